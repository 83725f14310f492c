package app.listeners;

import com.google.android.play.core.review.ReviewInfo;

import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;
import app.task.r_2;

public class ReviewTaskListener implements v4.a_2 {
    public final HmActvty activity;

    public ReviewTaskListener(final HmActvty activity) {
        this.activity = activity;
    }

    @Override
    public void b(r_2 task) {
        // Only a successful task replaces reviewInfo; on failure the activity keeps whatever value
        // it already had.
        if (task.c()) {
            // We can get the ReviewInfo object
            activity.reviewInfo = (ReviewInfo) task.b();
        }
    }
}
