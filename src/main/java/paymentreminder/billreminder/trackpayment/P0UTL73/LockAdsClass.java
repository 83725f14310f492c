/*
 * Shows an app-open ad each time the app process comes to the foreground. The constructor
 * registers the object for both per-activity callbacks and process lifecycle events. The activity
 * callbacks keep currentActivity pointing at the latest started or resumed activity. On process
 * ON_START, the cached ad is shown on that activity, or a load starts. Loading is asynchronous, so
 * a foreground event with nothing cached only requests an ad, and a later one can show it.
 */
package paymentreminder.billreminder.trackpayment.P0UTL73;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.db.LockAdCallback;
import app.db.StringDecryptor;

public class LockAdsClass implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so it is shared by every instance. onStart reads it so that no second ad is shown
     * over one already on screen.
     */
    public static boolean adShowing = false;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final Application application;
    public Activity currentActivity;

    public LockAdsClass(Application myApplication) {
        this.application = myApplication;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    public final void loadAd() {
        // Do not load an ad if one is already available.
        if (appOpenAd != null) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(appOpenAd);
                        // The cache is filled only here. A failed load leaves appOpenAd null, so
                        // the next onStart tries again.
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }


                };
        AdRequest request = new AdRequest.Builder().build();
        String appListPath = StringDecryptor.APP_LIST_PATH;
        AppOpenAd.load(
                application, "ca-app-pub-0000000000000000/0000000000", request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }


    /**
     * Runs on the process ON_START event. When an ad is cached it shows on currentActivity.
     * Otherwise loadAd is called so an ad may be ready next time.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if (!adShowing && appOpenAd != null) {
            Log.d("lockAdsClass", "Will show ad.");
            LockAdCallback fullScreenContentCallback =
                    new LockAdCallback(this);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

            appOpenAd.show(currentActivity);
        } else {
            Log.d("lockAdsClass", "Can not show ad.");
            loadAd();
        }
        Log.d("lockAdsClass", "onStart");
    }


    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared so a destroyed activity is not kept. The next started or resumed activity sets
        // it again.
        currentActivity = null;

    }
}
