/*
 * Application subclass plus static helpers. onCreate records the singleton, initializes the ad
 * SDKs and, when a network is up, may fetch a remote app list before installing LockAdsClass. The
 * Context constructor is used only to open the payment database and start Stetho, so instances
 * made that way are not the running Application. The helpers convert date and time strings, hide
 * the keyboard, show a tooltip balloon, and show one random stored course as a notification.
 */
package paymentreminder.billreminder.trackpayment.P0UTL73;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import applist.AppConfig;
import applist.Course;
import applist.CourseNotifier;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.stetho.Stetho;
import com.google.android.gms.ads.MobileAds;
import com.skydoves.balloon.Balloon;

import app.db.AppHolder;
import app.db.PaymentDbHelper;
import app.db.StringDecryptor;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import paymentreminder.billreminder.trackpayment.R;

import com.google.gson.Gson;

public class RootApp extends Application {
    public static RootApp instance;

    /**
     * Set only by the Context constructor. The framework-created instance leaves it null.
     */
    public PaymentDbHelper repository;

    /**
     * Static and shared. onCreate resets it to empty, and each loadCourses call replaces it.
     */
    public static ArrayList<Course> courses;

    /**
     * Used where only database access is needed, as in the boot and alarm receivers.
     * Stetho.initialize runs on every such construction.
     */
    public RootApp(Context context) {

        repository = new PaymentDbHelper(context);
        Stetho.Initializer initializer;

        initializer = Stetho.newInitializerBuilder(context)
                .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(context))
                .enableDumpapp(Stetho.defaultDumperPluginsProvider(context))
                .build();

        Stetho.initialize(initializer);
    }

    public  RootApp() {
        super();
    }

    @SuppressLint("MissingPermission")

    @Override
    public final void onCreate() {
        // Set first so that getInstance and the instance-based preference edits below see this
        // object.
        instance = this;
        super.onCreate();
        MobileAds.initialize(this, new AdsInitListener());
        AudienceNetworkAds.initialize(this);
        AppLovinSdk.initializeSdk(this);
        courses = new ArrayList<>();
        String LOAD_APP_LIST = StringDecryptor.APP_LIST_PATH;
        SharedPreferences sharedPreferences = getSharedPreferences("MY_HOME_CASE", Context.MODE_PRIVATE);
        // A counter that is only touched while connected. The default of 20 makes the first
        // connected launch fetch and reset it to 0. The next 20 connected launches raise it back
        // to 20, so the fetch repeats once every 21 connected launches.
        int max_calls = sharedPreferences.getInt("isAppListLoad", 20);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            if (max_calls == 20) {
                SharedPreferences.Editor editor = instance.getSharedPreferences("MY_HOME_CASE", Context.MODE_PRIVATE).edit();
                editor.putInt("isAppListLoad", 0);
                editor.apply();
                // The request URL is the string from StringDecryptor.decrypt followed by
                // APP_LIST_PATH. AppConfig receives the app through AppHolder.
                String BASE_URL = StringDecryptor.decrypt();
                AppConfig appConfig = new AppConfig(new AppHolder(this));
                appConfig.execute(BASE_URL + LOAD_APP_LIST);
            } else {
                SharedPreferences.Editor editor = instance.getSharedPreferences("MY_HOME_CASE", Context.MODE_PRIVATE).edit();
                editor.putInt("isAppListLoad", max_calls + 1);
                editor.apply();
            }
        }
        // The constructor registers the object for lifecycle events, so no reference needs to be
        // kept here.
        new LockAdsClass(this);

    }

    /**
     * Parses and re-prints with the same pattern, which pads fields. Parsing is lenient, so
     * "32-01-2020" rolls over to "01-02-2020". Unparseable text throws ParseException.
     */
    public static String reformatDate(String dt) throws Exception {
        DateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();

        date = originalFormat.parse(dt);

        return targetFormat.format(date);
    }


    /**
     * Turns "yyyy-MM-dd" into "dd-MM-yyyy", for example "2020-07-09" into "09-07-2020". This uses
     * the default time zone for both steps.
     */
    public static String convertIsoToDisplayDate(String dt) throws Exception {
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();

        date = originalFormat.parse(dt);

        return targetFormat.format(date);
    }

    /**
     * Reverse of convertIsoToDisplayDate, so "09-07-2020" becomes "2020-07-09".
     */
    public static String convertDisplayToIsoDate(String dt) throws Exception {
        DateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();

        date = originalFormat.parse(dt);

        return targetFormat.format(date);
    }

    /**
     * Turns 24-hour "HH:mm" into 12-hour time with a marker: "14:05" becomes "02:05 PM", with the
     * marker text taken from the default locale.
     */
    public static String formatTime12h(String datetime) throws Exception {


        DateFormat originalFormat = new SimpleDateFormat("HH:mm");
        DateFormat targetFormat = new SimpleDateFormat("hh:mm aa");
        Date date = new Date();


        date = originalFormat.parse(datetime);

        return targetFormat.format(date);


    }


    /**
     * Returns null until onCreate has run.
     */
    public static synchronized RootApp getInstance() {
        return instance;
    }


    public static void hideKeyboard(FragmentActivity activity, ImageView imageView) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The ImageView only supplies the window token for the keyboard request.
        inputMethodManager.hideSoftInputFromWindow(imageView.getWindowToken(), 0);
    }

    public static void showBalloon(FragmentActivity activity, View anchor, String txt) {

        Balloon.Builder builder = new Balloon.Builder(activity);
        builder.setArrowSize(0);
        builder.setWidth(250);
        builder.setCornerRadius(10F);
        builder.setText(txt);
        builder.setTextColor(ContextCompat.getColor(activity, R.color.white));
        builder.setIconDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_alert_color_white));
        builder.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
        Balloon balloon = builder.build();
        // The balloon is placed below the anchor view, with no arrow since the arrow size is 0.
        balloon.showAlignBottom(anchor);
    }


    public final void showRandomCourseNotification(Context context) {
        // Reloads from preferences on every call, so newly saved courses are picked up. Nothing is
        // shown when none are stored.
        courses = loadCourses();
        if (courses.size() > 0) {
            Random random = new Random();
            // An index from 0 to size - 1. The size > 0 check keeps the bound positive, since
            // nextInt rejects zero.
            int randomIndex = random.nextInt(courses.size());
            CourseNotifier.show(context, courses.get(randomIndex).getTitle(), courses.get(randomIndex).getIcon(), courses.get(randomIndex).getBanner(), courses.get(randomIndex).getDescription(), courses.get(randomIndex).getLink());
        }
    }


    public final ArrayList<Course> loadCourses() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared preferences", MODE_PRIVATE);

        Gson gson = new Gson();
        // A missing key yields null, and Gson returns null for null input. The check below then
        // turns it into an empty list, so callers always get a non-null list, which is also stored
        // in the static field.
        String json = sharedPreferences.getString("courses", null);

        Type type = new CoursesTypeToken().getType();
        courses = (ArrayList<Course>) gson.fromJson(json, type);

        if (courses == null) {
            courses = new ArrayList<>();
        }

        return courses;
    }
}
