/*
 * Main screen with a three-tab bottom bar that swaps fragments into a content container, plus ads
 * and in-app review requests. onCreate binds the views and shows the home fragment. It then starts
 * loading a banner and two interstitials, and starts two separate review-info requests whose
 * listeners run on the main-thread executor. showInterstitial alternates between the Google Mobile
 * Ads and MAX interstitials through the static showAdMobNext flag. A result with request code 1 is
 * read as a picked contact, reduced to a digits-only number and passed to AddPaymentFragment. On
 * the last back stack entry, Back must be pressed twice within two seconds to exit.
 */
package paymentreminder.billreminder.trackpayment.C0A58CT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import e.Logger;

import java.util.ArrayList;
import java.util.List;

import k4.Preconditions;
import k4.ClientConfig;

import k4.ReviewClientHolder;
import k4.ReviewManagerClient;

import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

import q4.m_2;

import app.review.ReviewDispatcher;
import app.review.ReviewException;
import app.review.ReviewManager;
import app.review.ReviewResultReceiver;
import app.review.RequestReviewTask;

import app.listeners.ReviewTaskListener;
import app.listeners.AppUpdateSuccessListener;
import app.listeners.BannerAdListener;
import app.listeners.InterstitialLoadCallback;
import app.listeners.InterstitialMaxListener;

import app.payment.FabMenuScreen;
import app.payment.AddPaymentFragment;
import app.payment.HistoryFragment;
import app.payment.SettingsFragment;

import app.task.Tasks;
import app.task.FailureListener;
import app.task.SuccessListener;
import app.task.TaskCompletionSource;
import app.task.TaskExecutors;
import app.task.Task;
import app.task.ExecutorCompleteListener;

import app.reminder.ReminderWakefulReceiver;

import app.db.StringDecryptor;

public class HmActvty extends AppCompatActivity implements View.OnClickListener {
    /**
     * Fades a tapped tab from full to 80% opacity; onClick starts this one instance on whichever
     * tab was tapped.
     */
    public AlphaAnimation clickAnimation;
    public RelativeLayout adsLayout, bannerAdLayout;
    public RelativeLayout homeTab, historyTab, settingsTab;
    public LinearLayout homeBackground, historyBackground, settingsBackground;
    public ImageView homeIcon, historyIcon, settingsIcon;
    public TextView homeLabel, historyLabel, settingsLabel;
    /**
     * Not assigned in this class; while it is null, showInterstitial falls through to the
     * notification fallback when AdMob is the chosen source.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public com.applovin.mediation.ads.MaxInterstitialAd maxInterstitialAd;
    public com.applovin.mediation.ads.MaxAdView maxBannerAd;
    public com.google.android.gms.ads.AdView bannerAd;

    public static int adClickCount = 0;
    /**
     * Static, so the alternation carries over between instances of this activity. True means the
     * next showInterstitial call tries the Google Mobile Ads interstitial, false means MAX.
     */
    public static boolean showAdMobNext = true;
    /**
     * Set by the first Back press on the last back stack entry, so that a second press exits. A
     * 2-second timer or onResume clears it.
     */
    public boolean exitOnNextBack = false;
    public ReviewManagerClient reviewManager;
    /**
     * launchReview does nothing while this is still null.
     */
    public ReviewInfo reviewInfo = null;
    public ReviewDispatcher inAppReviewManager;

    public HmActvty() {
        new ReminderWakefulReceiver();
    }

    /**
     * The tag is the fragment's class name, so at most one fragment of each class is added. A
     * repeat request does nothing when popBackStackImmediate finds the tag's back stack entry (and
     * returns to it) or a fragment with that tag already exists.
     */
    public final void showFragmentWithBackStack(Fragment frag) {
        String fragmentTag = frag.getClass().getName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.popBackStackImmediate(fragmentTag, 0) || fragmentManager.findFragmentByTag(fragmentTag) != null) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.full_Content, frag, fragmentTag);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack(fragmentTag);
        ft.commit();
    }

    /**
     * Uses the same duplicate rule as showFragmentWithBackStack, but targets flContent with slide
     * animations. The tabs use it, so tapping the tab already on the back stack pops back to that
     * entry instead of adding another.
     */
    public final void replaceFragment(Fragment fragment) {
        String fragmentTag = fragment.getClass().getName();
        Log.e("fragmentTag", "" + fragmentTag);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.popBackStackImmediate(fragmentTag, 0) || fragmentManager.findFragmentByTag(fragmentTag) != null) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // setCustomAnimations affects only operations added after it, so it must come before
        // replace.
        ft.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        ft.replace(R.id.flContent, fragment, fragmentTag);
        ft.addToBackStack(fragmentTag);
        ft.commit();
    }
    @SuppressLint("Range")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every added fragment receives every result, whatever its request code, before the
        // activity handles its own case.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        // Request code 1 is treated as a picked contact. The returned URI is queried for ID,
        // display name and phone number columns, and only the first row is read.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Uri contactData = data.getData();
                Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                cursor.moveToFirst();
                // @SuppressLint("Range") on this method silences the lint warning that
                // getColumnIndex can return -1 before it is passed to getString.
                int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int phoneIndexid = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                String Id = cursor.getString(phoneIndexid);
                String name = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String number = cursor.getString(phoneIndex);
                cursor.close();
                Log.e("phone number", number);
                StringBuilder s = new StringBuilder();
                // Keeps only digit characters, so spaces, dashes, parentheses and a leading + are
                // dropped; each character is also printed to standard output.
                for (int i = 0; i < number.length(); i++) {
                    if (Character.isDigit(number.charAt(i))) {
                        s.append(number.charAt(i));
                        System.out.println(number.charAt(i) + " is a digit.");
                    } else {
                        System.out.println(number.charAt(i) + " not a digit.");
                    }

                }
                // When more than 10 digits remain, only the last 10 are kept, dropping a country
                // code or trunk prefix. For example, "+44 7700 900123" becomes "447700900123" (12
                // digits) and then "7700900123".
                if (s.toString().length() > 10) {
                    s = new StringBuilder(s.toString().substring(s.length() - 10, s.toString().length()));
                    Log.e("new Mobile ", s.toString());
                }

                // The contact's display name goes under NAME and the trimmed digits under MOBILE.
                // The fragment is then shown in full_Content with its own back stack entry.
                Bundle data1 = new Bundle();
                data1.putString("NAME", name);
                data1.putString("MOBILE", s.toString());
                Fragment newFragment = new AddPaymentFragment();
                newFragment.setArguments(data1);

                showFragmentWithBackStack(newFragment);
            }
        }
    }
    @Override
    public final void onBackPressed() {
        // Check back stack entries
        int entryCount = getSupportFragmentManager().getBackStackEntryCount();

        // A count of 1 is the single remaining entry, which is the home fragment added in onCreate
        // when nothing else is stacked. Popping it would leave the container empty, so exiting
        // needs a second press instead.
        if (entryCount == 1) {
            if (exitOnNextBack) {
                finish();
                // System.exit ends the whole process after finish, not just this activity.
                System.exit(0);
            } else {
                exitOnNextBack = true;
                Toast.makeText(this, getString(R.string.exit), Toast.LENGTH_SHORT).show();
                // Resets the flag after 2000 ms, so both presses must fall within that window. The
                // Handler posts to this thread's looper.
                new Handler().postDelayed(() -> exitOnNextBack = false, 2000);
            }
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_home);
        adsLayout = findViewById(R.id.rel_adslayout);
        bannerAdLayout = findViewById(R.id.bnr_ads);
        clickAnimation = new AlphaAnimation(1f, 0.8f);
        RelativeLayout mainView = findViewById(R.id.mainView);
        homeTab = findViewById(R.id.rl_home);
        historyTab = findViewById(R.id.rl_history);
        settingsTab = findViewById(R.id.rl_setting);
        LinearLayout bottomLayout = findViewById(R.id.bottom_tool);
        homeBackground = findViewById(R.id.ll_home_bg);
        historyBackground = findViewById(R.id.ll_history_bg);
        settingsBackground = findViewById(R.id.ll_settings_bg);
        homeIcon = findViewById(R.id.img_tab_1);
        homeLabel = findViewById(R.id.txt_tab_1);
        historyIcon = findViewById(R.id.img_tab_2);
        historyLabel = findViewById(R.id.txt_tab_2);
        settingsIcon = findViewById(R.id.img_tab_3);
        settingsLabel = findViewById(R.id.txt_tab_3);
        homeTab.setOnClickListener(this);
        historyTab.setOnClickListener(this);
        settingsTab.setOnClickListener(this);
        // The home fragment becomes the first back stack entry, which the count of 1 in
        // onBackPressed depends on.
        replaceFragment(new FabMenuScreen());

        new RootApp(this);
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.FULL_BANNER);
        String pageSuffix = StringDecryptor.pageSuffix;
        bannerAd.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new BannerAdListener(this));
        // Loads asynchronously, and InterstitialLoadCallback receives the result along with this
        // activity.
        InterstitialAd.load(this, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID",
                new AdRequest.Builder().build(), new InterstitialLoadCallback(this));

        // Initialize MAX Interstitial
        maxInterstitialAd = new MaxInterstitialAd("YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID", this);
        maxInterstitialAd.setListener(new InterstitialMaxListener(this));
        // Loading starts now so that isReady can be true by the time showInterstitial checks it.
        maxInterstitialAd.loadAd();

        // Lazily create the shared review client holder
        ReviewClientHolder holder;
        // Locking on the class makes the null check and creation one step, so concurrent callers
        // share a single ReviewClientHolder kept in the static Preconditions.instance.
        synchronized (Preconditions.class) {
            if (Preconditions.instance == null) {
                Context appContext = getApplicationContext();
                // Prefers the application context, since a static holder built from the activity
                // would keep the activity reachable after it is destroyed. The activity is used
                // only when getApplicationContext returns null.
                ClientConfig config = new ClientConfig(appContext == null ? this : appContext, 0);
                Preconditions.instance = new ReviewClientHolder(config);
            }
            holder = Preconditions.instance;
        }
        // The provider's object is cast here, outside the try below, so a different type would
        // throw ClassCastException out of onCreate.
        reviewManager = (ReviewManagerClient) holder.provider.get();

        SharedPreferences shPrf = getSharedPreferences("AppLangPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = shPrf.edit();
        try {
            // First review-info request. Success goes to AppUpdateSuccessListener and failure is
            // only logged, both on the main-thread executor.
            Task<ReviewInfo> request = reviewManager.requestReviewFlow();
            request.listeners.addListener(new SuccessListener(TaskExecutors.mainThreadExecutor, new AppUpdateSuccessListener(this)));
            // Called after each listener is added so that the listener still runs when the task
            // has already completed.
            request.notifyIfComplete();
            request.listeners.addListener(new FailureListener(TaskExecutors.mainThreadExecutor, taskUpdate1 -> {
                Log.i("d", "Issue: ..." + taskUpdate1.toString());
            }));
            request.notifyIfComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Context context = getApplicationContext();
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext; // Only use the application context if it's not null
        }
        // Second, independent review path through ReviewDispatcher and ReviewManager; its main
        // handler is later used by launchReview.
        inAppReviewManager = new ReviewDispatcher(new ReviewManager(context));
        // Request the review info from the Play Store service
        ReviewManager reviewService = inAppReviewManager.manager;
        Logger logger = ReviewManager.LOGGER;
        logger.logFormatted("requestInAppReview (%s)", reviewService.packageName);
        m_2 connection = reviewService.connector;
        Task<ReviewInfo> task;
        // With no connector, the request fails at once with a ReviewException task and the store
        // service is never contacted.
        if (connection == null) {
            logger.logMessage("Play Store app is either not installed or not the official version");
            task = Tasks.forException(new ReviewException());
        } else {
            TaskCompletionSource source = new TaskCompletionSource();
            // source is handed both to RequestReviewTask and to execute, and only source.task is
            // awaited.
            connection.execute(new RequestReviewTask(reviewService, source, source), source);
            task = source.task;
        }
        // Both branches end in a task whose completion ReviewTaskListener handles on the
        // main-thread executor.
        task.listeners.addListener(new ExecutorCompleteListener(TaskExecutors.mainThreadExecutor, new ReviewTaskListener(this)));
        task.notifyIfComplete();
    }

    /**
     * Launches the review dialog; ReviewTaskListener calls it once it has set reviewInfo.
     */
    public final void launchReview() {
        if (reviewInfo != null) {
            // at this point - the review dialog shows up at the screen
            Task<Void> task1;
            // When reviewInfo.k() is true, no dialog activity is started and the result is an
            // already successful task.
            if (reviewInfo.k()) {
                task1 = Tasks.forResult(null);
            } else {
                // PlayCoreDialogWrapperActivity receives reviewInfo.d() as the confirmation
                // intent, the current system UI visibility flags, and a receiver that reports to
                // launchSource on inAppReviewManager's main handler.
                Intent intent = new Intent(this, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.d());
                intent.putExtra("window_flags", getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource launchSource = new TaskCompletionSource();
                intent.putExtra("result_receiver", new ReviewResultReceiver(inAppReviewManager.mainHandler, launchSource));
                startActivity(intent);
                task1 = launchSource.task;
            }
            // The completion listener is empty, so the outcome of the review flow is not acted on.
            task1.listeners.addListener(new ExecutorCompleteListener(TaskExecutors.mainThreadExecutor, completedTask -> {
            }));
            task1.notifyIfComplete();
        }
    }

    /**
     * The flag flips before the ad check, so the next call moves to the other source even when the
     * chosen ad was missing. Example: flag true and interstitialAd null gives flag false and the
     * notification fallback, and the next call tries MAX.
     */
    public final void showInterstitial() {
        if (showAdMobNext) {
            showAdMobNext = false;
            if (interstitialAd != null) {
                interstitialAd.show(this);
                return;
            }
        } else {
            showAdMobNext = true;
            if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                maxInterstitialAd.showAd();
                return;
            }
        }
        // Reached only when the chosen source had nothing to show; the other source is not tried
        // in the same call.
        RootApp.getInstance().showRandomCourseNotification(this);
    }

    /**
     * Resets all three tabs to a white background with light icon and text, then highlights tab 1,
     * 2 or 3 (home, history, settings). Any other number leaves all three unselected.
     */
    public final void selectTab(int tab) {
        homeBackground.setBackgroundColor(this.getResources().getColor(R.color.white));
        historyBackground.setBackgroundColor(this.getResources().getColor(R.color.white));
        settingsBackground.setBackgroundColor(this.getResources().getColor(R.color.white));
        homeIcon.setColorFilter(this.getResources().getColor(R.color.txt_light), android.graphics.PorterDuff.Mode.SRC_IN);
        historyIcon.setColorFilter(this.getResources().getColor(R.color.txt_light), android.graphics.PorterDuff.Mode.SRC_IN);
        settingsIcon.setColorFilter(this.getResources().getColor(R.color.txt_light), android.graphics.PorterDuff.Mode.SRC_IN);
        homeLabel.setTextColor(this.getResources().getColor(R.color.txt_light));
        historyLabel.setTextColor(this.getResources().getColor(R.color.txt_light));
        settingsLabel.setTextColor(this.getResources().getColor(R.color.txt_light));
        TextView selectedLabel = null;
        if (tab == 1) {
            homeBackground.setBackground(this.getResources().getDrawable(R.drawable.tab_background_selected));
            homeIcon.setColorFilter(this.getResources().getColor(R.color.txt_blue), android.graphics.PorterDuff.Mode.SRC_IN);
            selectedLabel = homeLabel;
        } else if (tab == 2) {
            historyBackground.setBackground(this.getResources().getDrawable(R.drawable.tab_background_selected));
            historyIcon.setColorFilter(this.getResources().getColor(R.color.txt_blue), android.graphics.PorterDuff.Mode.SRC_IN);
            selectedLabel = historyLabel;
        } else if (tab == 3) {
            settingsBackground.setBackground(this.getResources().getDrawable(R.drawable.tab_background_selected));
            settingsIcon.setColorFilter(this.getResources().getColor(R.color.txt_blue), android.graphics.PorterDuff.Mode.SRC_IN);
            selectedLabel = settingsLabel;
        } else {
            // Returning here skips the final setTextColor, which would otherwise run on a null
            // label.
            return;
        }
        selectedLabel.setTextColor(this.getResources().getColor(R.color.txt_blue));
    }

    @Override
    public void onClick(View btnClick) {
        btnClick.startAnimation(clickAnimation);
        Fragment selectedFragment = null;
        // Each tap builds a new fragment, and replaceFragment discards it when one of that class
        // is already on the back stack or added.
        switch (btnClick.getId()) {
            case R.id.rl_home:
                selectTab(1);
                selectedFragment = new FabMenuScreen();
                break;
            case R.id.rl_history:
                selectTab(2);
                selectedFragment = new HistoryFragment();
                break;
            case R.id.rl_setting:
                selectTab(3);
                selectedFragment = new SettingsFragment();
                break;
        }
        if (selectedFragment != null)
            replaceFragment(selectedFragment);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears any pending first press, so that Back after returning to this screen needs two
        // presses again.
        exitOnNextBack = false;

    }
}
