package paymentreminder.billreminder.trackpayment.P0UTL73;

import applist.Course;

import e5.a_2;

import java.util.ArrayList;

/**
 * A concrete subclass keeps its generic type argument available at runtime, which loadCourses
 * needs to read ArrayList<Course>.
 */
public final class CoursesTypeToken extends a_2<ArrayList<Course>> {
}
