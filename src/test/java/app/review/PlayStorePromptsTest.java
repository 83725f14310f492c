/*
 * Checks how the home screen's in-app update and review requests end under Robolectric, first with
 * no Play Store package installed and then with one installed but no service to reach. In both
 * cases the failures are logged, HmActvty.reviewInfo stays null and no activity is started. A
 * third test passes completed tasks straight to ReviewTaskListener to check when the review dialog
 * activity is started.
 */
package app.review;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.listeners.ReviewTaskListener;
import app.task.Tasks;
import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static paymentreminder.billreminder.trackpayment.TestSupport.context;
import static paymentreminder.billreminder.trackpayment.TestSupport.home;

@RunWith(RobolectricTestRunner.class)
public class PlayStorePromptsTest {
    private static boolean logged(String tag, String text) {
        // This is a substring match, so the expected text can be part of a longer log message.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    /** Neither prompt reaches a dialog: the update request fails, the review task fails. */
    private static void assertBothRequestsFail(HmActvty home, String updateError) {
        assertTrue(logged("d", "Issue: ..."));
        assertTrue(logged("d", updateError));
        assertNull(home.reviewInfo);
        // getNextStartedActivity returns null when nothing was started, so neither an update flow
        // nor a review dialog was launched.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void withoutThePlayStoreBothRequestsFail() {
        HmActvty home = home();
        assertTrue(logged("PlayCore", "Play Store app is either not installed or not the official version"));
        assertTrue(new ReviewException().getMessage().contains("#PLAY_STORE_NOT_FOUND"));
        // The logged update error differs between the two cases: -9 here, and -100 once the store
        // package is installed.
        assertBothRequestsFail(home, "Install Error(-9)");
    }

    @Test
    public void withThePlayStoreTheServiceCallFails() {
        PackageInfo store = new PackageInfo();
        // Registers a package by this name with the shadow PackageManager, and that changes which
        // failure gets logged.
        store.packageName = "com.android.vending";
        shadowOf(context().getPackageManager()).installPackage(store);
        HmActvty home = home();
        assertTrue(logged("PlayCore", "error requesting in-app review for " + context().getPackageName()));
        assertBothRequestsFail(home, "Install Error(-100)");
    }

    private static ReviewInfo reviewInfo(PendingIntent confirmation, boolean showsNothing) {
        // The ReviewInfo overrides two members: d() supplies the PendingIntent expected back as
        // the dialog's confirmation_intent extra, and k() set to true leads the listener to start
        // nothing.
        return new ReviewInfo() {
            public PendingIntent d() { return confirmation; }
            public boolean k() { return showsNothing; }
        };
    }

    @Test
    public void aReviewInfoFromTheStoreLaunchesTheDialog() {
        HmActvty home = home();
        PendingIntent confirmation = PendingIntent.getActivity(context(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        new ReviewTaskListener(home).onComplete(Tasks.forResult(reviewInfo(confirmation, false)));
        Intent dialog = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(confirmation, dialog.getParcelableExtra("confirmation_intent"));

        // The first dialog was already taken off the started-activity queue, so the null below
        // means neither of these two calls started anything.
        new ReviewTaskListener(home).onComplete(Tasks.forResult(reviewInfo(confirmation, true)));
        new ReviewTaskListener(home).onComplete(Tasks.forException(new ReviewException()));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
