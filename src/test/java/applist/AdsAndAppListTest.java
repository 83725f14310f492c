/*
 * Checks the home screen's ads area when no ad network fills. The stored course list decides
 * whether the area shows at all, and its first course takes the place of the banner and, through
 * showInterstitial, appears as a notification. One test serves the list from a local HTTP server
 * to AppConfig and polls RootApp.loadCourses until the list is stored. Another counts
 * LockAdsClass's logged onStart calls to show that the app-open hook runs once per process start
 * and not once per activity.
 */
package applist;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.db.AppHolder;
import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;
import paymentreminder.billreminder.trackpayment.LanuchActvty;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static paymentreminder.billreminder.trackpayment.TestSupport.click;
import static paymentreminder.billreminder.trackpayment.TestSupport.context;
import static paymentreminder.billreminder.trackpayment.TestSupport.home;

@RunWith(RobolectricTestRunner.class)
public class AdsAndAppListTest {
    /**
     * Two identical entries: the fetched list keeps both, as the size check of 2 shows.
     */
    private static final String LIST = "[{\"title\":\"Notes\",\"description\":\"Write it down\",\"link\":\"https://example.com/notes\"},"
            + "{\"title\":\"Notes\",\"description\":\"Write it down\",\"link\":\"https://example.com/notes\"}]";

    private static void storeCourses(String json) {
        // commit() writes synchronously, so the home screen built right afterwards already reads
        // the list under this file and key.
        context().getSharedPreferences("shared preferences", Context.MODE_PRIVATE).edit().putString("courses", json).commit();
    }

    @Test
    public void withoutCoursesTheAdsAreaIsHidden() {
        HmActvty home = home();
        // With no stored courses the whole ads area is GONE, not just empty.
        assertEquals(View.GONE, home.adsLayout.getVisibility());
    }

    @Test
    public void noFillFallsBackToACourseBannerAndNotification() {
        storeCourses(LIST);
        HmActvty home = home();
        assertEquals(View.VISIBLE, home.adsLayout.getVisibility());
        // With no ad loaded, the banner area's first child is a course banner filled from the
        // first entry.
        View banner = home.bannerAdLayout.getChildAt(0);
        assertEquals("Notes", ((TextView) banner.findViewById(R.id.banner_title)).getText().toString());
        assertEquals("Write it down", ((TextView) banner.findViewById(R.id.banner_description)).getText().toString());
        // click also idles the main looper, so the started ACTION_VIEW activity is recorded by the
        // time it is read.
        click(banner.findViewById(R.id.rel_banner_ads_click));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/notes", open.getDataString());

        // showAdMobNext is a static flag that each showInterstitial call flips (true → false →
        // true here); setting it first keeps that sequence independent of earlier calls. By the
        // end, a notification for the first course has been posted.
        HmActvty.showAdMobNext = true;
        home.showInterstitial();
        assertEquals(false, HmActvty.showAdMobNext);
        home.showInterstitial();
        assertEquals(true, HmActvty.showAdMobNext);
        NotificationManager manager = context().getSystemService(NotificationManager.class);
        // "android.title" is the raw key behind Notification.EXTRA_TITLE.
        assertEquals("Notes", shadowOf(manager).getAllNotifications().get(0).extras.getString("android.title"));
        Intent link = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("https://example.com/notes", link.getDataString());
    }

    @Test
    public void appListIsFetchedStoredAndLoaded() throws Exception {
        // Port 0 lets the OS pick a free port, which the URL below reads back through
        // getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request to /list is answered with 200 and LIST as UTF-8, with its byte length sent
        // as the fixed content length.
        server.createContext("/list", exchange -> {
            byte[] body = LIST.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            RootApp app = RootApp.getInstance();
            new AppConfig(new AppHolder(app)).execute("http://127.0.0.1:" + server.getAddress().getPort() + "/list");
            // The fetch is not awaited; this loop polls loadCourses every 50 ms, up to 100 times
            // (about 5 s), until the list is stored.
            for (int i = 0; i < 100 && app.loadCourses().isEmpty(); i++) Thread.sleep(50);
            ArrayList<Course> courses = app.loadCourses();
            assertEquals(2, courses.size());
            assertEquals("https://example.com/notes", courses.get(0).getLink());
        } finally {
            // stop(0) closes the server at once, including when an assertion has failed.
            server.stop(0);
        }
    }

    /** Every RootApp of this JVM's tests has hooked one LockAdsClass to the one process lifecycle. */
    private static long onStartCalls() {
        // Counts only messages exactly equal to "onStart" under the lockAdsClass tag.
        return ShadowLog.getLogsForTag("lockAdsClass").stream().filter(log -> log.msg.equals("onStart")).count();
    }

    @Test
    public void appOpenHookRunsOncePerProcessStart() {
        // ProcessLifecycleOwner needs its provider started, and Robolectric does not start it from
        // the manifest.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.buildActivity(LanuchActvty.class).setup();
        long starts = onStartCalls();
        assertTrue(starts > 0);
        Robolectric.buildActivity(HmActvty.class).setup();
        // HmActvty is a second activity in the same process, so the count must stay as it was.
        assertEquals("a second activity is no new process start", starts, onStartCalls());
        // At least one debug entry shows that the hook found no ad to show.
        assertTrue(ShadowLog.getLogsForTag("lockAdsClass").stream().anyMatch(log -> log.type == Log.DEBUG && log.msg.equals("Can not show ad.")));
    }
}
