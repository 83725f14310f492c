/*
 * When the task succeeds, stores its result on the activity as a ReviewInfo and asks the activity
 * to launch the review. A failed task is ignored.
 */
package app.listeners;

import com.google.android.play.core.review.ReviewInfo;

import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;
import app.task.OnCompleteListener;
import app.task.Task;

public class ReviewTaskListener implements OnCompleteListener {
    public final HmActvty activity;

    public ReviewTaskListener(final HmActvty activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // We can get the ReviewInfo object
            activity.reviewInfo = (ReviewInfo) task.getResult();
            activity.launchReview();
        }
    }
}
