/*
 * Listens to the MAX banner that BannerAdListener creates as a fallback. When it loads, it is
 * placed in the banner container. When it fails, a randomly chosen entry from RootApp.courses is
 * inflated into the ads_banner layout instead, or the ads area is hidden if the list is empty.
 * Only the load events do anything; the display, click and expand callbacks are empty.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.bumptech.glide.Glide;

import java.util.Random;

import app.db.BannerClickListener;
import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

public class BannerAdViewListener implements MaxAdViewAdListener {
    public final HmActvty activity;

    public BannerAdViewListener(final HmActvty activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        activity.bannerAdLayout.removeAllViews();
        activity.bannerAdLayout.addView(activity.maxBannerAd);
        activity.bannerAdLayout.invalidate();
        activity.adsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {

        RootApp rootApp = RootApp.getInstance();
        View layout = null;

        LayoutInflater inflater = LayoutInflater.from(activity);
        View bannerView = inflater.inflate(R.layout.ads_banner, null, false);
        // The list is reloaded on every failure and stored in the static RootApp.courses, so any
        // other code reading that field sees this fresh list.
        RootApp.courses = rootApp.loadCourses();

        // Fall back to a random in-house banner when there is one to show
        if (RootApp.courses.size() > 0) {

            // nextInt returns a value from 0 to size minus 1, so with three courses the index is
            // 0, 1 or 2. The same index drives the title, description, image and click target, so
            // they always refer to one course.
            int courseIndex = new Random().nextInt(RootApp.courses.size());
            final ImageView banner_logo = bannerView.findViewById(R.id.banner_logo);

            final TextView banner_title = bannerView.findViewById(R.id.banner_title);
            // Prefixing an empty string turns a null title or description into the text "null"
            // instead of throwing.
            banner_title.setText("" + RootApp.courses.get(courseIndex).title);

            final TextView description = bannerView.findViewById(R.id.banner_description);
            description.setText("" + RootApp.courses.get(courseIndex).description);

            Glide.with(activity).load(RootApp.courses.get(courseIndex).imageUrl).into(banner_logo);

            // The click listener receives the same index, so it acts on the course being shown.
            bannerView.findViewById(R.id.rel_banner_ads_click).setOnClickListener(new BannerClickListener(activity, courseIndex));
            layout = bannerView;
        }

        // layout stays null only when the list is empty. In that case the whole ads area is hidden
        // rather than left blank.
        if (layout != null) {
            activity.bannerAdLayout.removeAllViews();
            activity.bannerAdLayout.invalidate();
            activity.adsLayout.setVisibility(View.VISIBLE);
            activity.bannerAdLayout.addView(layout);
        } else
            activity.adsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {

    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {

    }

    @Override
    public void onAdClicked(final MaxAd ad) {

    }

    @Override
    public void onAdExpanded(final MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {

    }
}
