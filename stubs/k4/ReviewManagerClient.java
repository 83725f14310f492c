/*
 * Stand-in for the Play Store's in-app review and update client (Play Core). The served review
 * and app-update libraries keep the members called here internal, so they can't take its place.
 * Called members only. It checks for real whether the Play Store app is installed; the service
 * itself can't be reached from here, so update and review requests fail, as on a phone without
 * the store.
 */
package k4;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.review.ReviewInfo;

import app.task.Task;
import app.task.TaskFailureException;
import app.task.Tasks;
import q4.p_2;

public final class ReviewManagerClient {
    public final ClientConfig config;

    public ReviewManagerClient(ClientConfig config) {
        this.config = config;
    }

    /** Asks the store for update information; fails, as the store's service can't be reached. */
    public Task<ReviewInfo> requestReviewFlow() {
        // Always returns an already failed task without contacting the store, unlike Play Core,
        // which asks the Play Store service.
        return Tasks.forException(new TaskFailureException(p_2.b(config.context)
                ? "Install Error(-100): the Play Store service can't be reached from this build"
                : "Install Error(-9): The Play Store app is either not installed or not the official version."));
    }

    public void b(a_2 info, Activity activity) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(info.a(c_2.c()).getIntentSender(), 0, null, 0, 0, 0);
    }
}
