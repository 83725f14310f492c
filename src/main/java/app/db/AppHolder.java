package app.db;

import android.content.Context;

import applist.ActionListener;
import applist.Course;

import com.google.gson.Gson;

import java.util.ArrayList;

import paymentreminder.billreminder.trackpayment.P0UTL73.CoursesTypeToken;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;

public final class AppHolder implements ActionListener {

    public final RootApp app;

    public AppHolder(RootApp app) {
        this.app = app;
    }

    /**
     * Stores the fetched list where RootApp.loadCourses reads it; a body that is no such list
     * throws before anything is stored.
     */
    @Override
    public void onListLoaded(String json) {
        Gson gson = new Gson();
        ArrayList<Course> list = gson.fromJson(json, new CoursesTypeToken().getType());
        app.getSharedPreferences("shared preferences", Context.MODE_PRIVATE).edit()
                .putString("courses", gson.toJson(list)).apply();
    }
}
