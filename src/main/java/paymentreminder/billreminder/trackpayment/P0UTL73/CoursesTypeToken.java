/*
 * Gives Gson the full ArrayList<Course> type for RootApp.loadCourses.
 */
package paymentreminder.billreminder.trackpayment.P0UTL73;

import applist.Course;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CoursesTypeToken extends TypeToken<ArrayList<Course>> {
}
