/*
 * Exercises the main screens end to end under Robolectric: the splash hand-over, picking a contact
 * into the add form, tab switching and the two-step exit, and the home menu. It also covers the
 * history lists with their filters, row taps and deletion, the empty view, and every settings
 * card. Helpers find fragments through the home activity and read each RecyclerView's
 * HistoryAdapter payments, so checks see the data bound to a list rather than drawn rows.
 * AllTransactionsFragment keeps its list, popup and empty view in static fields, which the tests
 * read directly.
 */
package app.payment;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.security.Permission;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.db.PaymentRecord;
import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;
import paymentreminder.billreminder.trackpayment.C0RIMDR4.AlarmReceiver1;
import paymentreminder.billreminder.trackpayment.LanuchActvty;
import paymentreminder.billreminder.trackpayment.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static paymentreminder.billreminder.trackpayment.TestSupport.alarms;
import static paymentreminder.billreminder.trackpayment.TestSupport.click;
import static paymentreminder.billreminder.trackpayment.TestSupport.context;
import static paymentreminder.billreminder.trackpayment.TestSupport.db;
import static paymentreminder.billreminder.trackpayment.TestSupport.fragment;
import static paymentreminder.billreminder.trackpayment.TestSupport.home;
import static paymentreminder.billreminder.trackpayment.TestSupport.idle;
import static paymentreminder.billreminder.trackpayment.TestSupport.insert;

@RunWith(RobolectricTestRunner.class)
public class HomeHistorySettingsTest {
    /**
     * Today's date in the stored yyyy-MM-dd form, so a row inserted with it passes the today and
     * this-week filters.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The adapter's payments list holds the current filter result in display order.
        for (PaymentRecord record : ((HistoryAdapter) list.getAdapter()).payments) names.add(record.name);
        return names;
    }

    private static HistoryFragment history(HmActvty home) {
        // The tests rely on the tab's fragment being present as soon as the click returns.
        click(home.findViewById(R.id.rl_history));
        return fragment(home, HistoryFragment.class);
    }

    private static void card(int id) {
        // The filter cards live in the popup held in AllTransactionsFragment.balloon, so the
        // filter button must be tapped first.
        click(AllTransactionsFragment.balloon.getContentView().findViewById(id));
    }

    /**
     * Works on the latest dialog. Its month picker is one-based, so 3 selects March.
     */
    private static void pickPeriod(int month, int year) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.monthPicker)).setValue(month);
        ((NumberPicker) dialog.findViewById(R.id.yearPicker)).setValue(year);
        click(dialog.findViewById(R.id.btnOk));
    }

    @Test
    public void splashHandsOverToHomeAfterTwoAndAHalfSeconds() {
        LanuchActvty splash = Robolectric.buildActivity(LanuchActvty.class).setup().get();
        // Advancing the main looper by 2500 ms lets the delayed hand-over run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(HmActvty.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void contactPickedOpensTheAddFormFilledIn() {
        // Registers the fake provider under the contacts authority, so the app's query of the
        // returned URI reaches it.
        Robolectric.setupContentProvider(PickedContact.class, "com.android.contacts");
        HmActvty home = home();
        Intent pick = new Intent(Intent.ACTION_PICK);
        home.startActivityForResult(pick, 1);
        // Feeds back a picker result as if the contacts app had returned data row 7.
        shadowOf(home).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/7")));
        idle();
        AddPaymentFragment form = fragment(home, AddPaymentFragment.class);
        assertEquals("Ann", form.nameInput.getText().toString());
        // Spaces and the plus sign are dropped, and only the last ten of the number's eleven
        // digits are kept.
        assertEquals("the last ten digits", "6502530000", form.mobileInput.getText().toString());
    }

    /** The contacts provider's answer for one picked phone number. */
    public static class PickedContact extends ContentProvider {
        /**
         * Ignores the URI and the selection; every query gets the same single row with number, id
         * and display name.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            cursor.addRow(new Object[]{"+1 650 253 0000", "7", "Ann"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void tabsOpenTheirFragmentsAndBackTwiceExits() {
        HmActvty home = home();
        // Home opens on the menu tab; the history tab then colours its own label blue.
        assertNotNull(fragment(home, FabMenuScreen.class));
        assertNotNull(history(home));
        assertEquals(context().getColor(R.color.txt_blue), home.historyLabel.getCurrentTextColor());
        click(home.findViewById(R.id.rl_setting));
        assertNotNull(fragment(home, SettingsFragment.class));
        // Leaving history for settings turns its label light again.
        assertEquals(context().getColor(R.color.txt_light), home.historyLabel.getCurrentTextColor());
        click(home.findViewById(R.id.rl_home));
        assertNotNull(fragment(home, FabMenuScreen.class));
        // Returning home replaces the settings fragment rather than stacking on it.
        assertNull(fragment(home, SettingsFragment.class));
        assertEquals(context().getColor(R.color.txt_blue), home.homeLabel.getCurrentTextColor());

        home.onBackPressed();
        // The first back press only shows the exit toast and keeps the activity.
        assertEquals(context().getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        SecurityManager previous = System.getSecurityManager();
        // A temporary security manager turns System.exit into a SecurityException so the test JVM
        // survives. checkPermission is left empty so the manager can be installed and later
        // removed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The second press finishes the activity before calling System.exit, as isFinishing
            // shows in the catch.
            home.onBackPressed();
            fail("the second press ends the process");
        } catch (SecurityException expected) {
            assertTrue(home.isFinishing());
        } finally {
            // Restored in finally, so later tests run without the exit guard.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void homeMenuOpensTheAddFormAndTheContactPicker() {
        HmActvty home = home();
        FabMenuScreen screen = fragment(home, FabMenuScreen.class);
        // The logo toggles the options block: the first tap hides it and the second shows it
        // again.
        click(screen.fabIcon);
        assertEquals(View.GONE, screen.optionsLayout.getVisibility());
        click(screen.fabIcon);
        assertEquals(View.VISIBLE, screen.optionsLayout.getVisibility());
        // Child 0 of the menu layout holds the mini buttons; child 1 is the main button that opens
        // them.
        android.view.ViewGroup miniFabs = (android.view.ViewGroup) screen.fabLayout.getChildAt(0);
        click(screen.fabLayout.getChildAt(1));
        assertTrue(screen.fabLayout.isOptionsMenuOpened());
        click(miniFabs.getChildAt(1));
        // Mini item 1 starts the contact picker for a result and closes the menu.
        assertEquals(Intent.ACTION_PICK, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        assertFalse(screen.fabLayout.isOptionsMenuOpened());
        click(screen.fabLayout.getChildAt(1));
        // After the menu is reopened, mini item 0 opens the add form.
        click(miniFabs.getChildAt(0));
        assertNotNull(fragment(home, AddPaymentFragment.class));
    }

    @Test
    public void listsFilterOpenAndDelete() {
        // One unpaid row due today and two rows from 2020, one paid and one unpaid.
        int dueToday = insert("Rent", "Payable", today, "9:00", "Unpaid");
        int paid = insert("Phone", "Receivable", "2020-03-10", "9:00", "Paid");
        insert("Water", "Payable", "2020-07-04", "9:00", "Unpaid");
        HmActvty home = home();
        HistoryFragment history = history(home);
        RecyclerView all = AllTransactionsFragment.recyclerView;
        // The all list runs newest date first.
        assertEquals("[Rent, Water, Phone]", names(all).toString());
        history.viewPager.setCurrentItem(1);
        idle();
        // The paid tab holds only Phone; its fragment is found among HistoryFragment's child
        // fragments once the pager has moved.
        assertEquals("[Phone]", names(fragment(home, HistoryFragment.class).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaidFragment).map(f -> ((PaidFragment) f).recyclerView).findFirst().get()).toString());
        history.viewPager.setCurrentItem(2);
        idle();
        // The unpaid tab lists oldest date first, the reverse of the all list.
        assertEquals("[Water, Rent]", names(history.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UnpaidTransactionsFragment).map(f -> ((UnpaidTransactionsFragment) f).recyclerView).findFirst().get()).toString());
        history.viewPager.setCurrentItem(0);
        idle();
        // Read again after paging back, so the filters are checked on the list that is now shown.
        all = AllTransactionsFragment.recyclerView;

        click(history.filterButton);
        // Card 2 keeps rows due today and card 3 rows due this week; only Rent qualifies for
        // either.
        card(R.id.card_2);
        assertEquals("today", "[Rent]", names(all).toString());
        click(history.filterButton);
        card(R.id.card_3);
        assertEquals("this week", "[Rent]", names(all).toString());
        click(history.filterButton);
        card(R.id.card_4);
        // Card 4 asks for a month and a year; March 2020 leaves Phone.
        pickPeriod(3, 2020);
        assertEquals("a month", "[Phone]", names(all).toString());
        click(history.filterButton);
        card(R.id.card_5);
        pickPeriod(1, 2020);
        // Card 5 uses only the year 2020, and this result runs oldest first.
        assertEquals("a year", "[Phone, Water]", names(all).toString());
        click(history.filterButton);
        card(R.id.card_1);
        // Card 1 reloads every row and restores the full list.
        assertEquals("all", "[Rent, Water, Phone]", names(all).toString());

        // Measuring and laying out the list makes it create row views that can be clicked.
        all.measure(0, 0);
        all.layout(0, 0, 480, 800);
        click(all.getChildAt(2).findViewById(R.id.llMain));
        // Tapping the paid row at index 2 opens no edit page and shows a popup instead.
        assertNull("a paid row opens no edit page", fragment(home, UpdatePaymentFragment.class));
        PopupWindow balloon = shadowOf((android.app.Application) context()).getLatestPopupWindow();
        assertTrue(balloon.isShowing());
        balloon.dismiss();
        click(all.getChildAt(0).findViewById(R.id.llMain));
        // Tapping the unpaid row opens the edit page with its id as a string argument.
        assertEquals(String.valueOf(dueToday), fragment(home, UpdatePaymentFragment.class).getArguments().getString("ID"));
        home.onBackPressed();
        idle();

        // An alarm is scheduled for the paid row so the test can show that deleting it cancels the
        // alarm.
        new AlarmReceiver1().scheduleAlarm(home, java.util.Calendar.getInstance(), paid);
        click(all.getChildAt(2).findViewById(R.id.txtDeleteBtn));
        // Card 2 of the delete popup confirms the deletion.
        click(shadowOf((android.app.Application) context()).getLatestPopupWindow().getContentView().findViewById(R.id.card_2));
        assertEquals("[Rent, Water]", names(all).toString());
        // A missing id gives back a record with a null name rather than null.
        assertNull(db().getPaymentById(paid).name);
        // Deleting the row also cancels its alarm.
        assertTrue(alarms(paid).isEmpty());
    }

    @Test
    public void emptyDatabaseShowsTheEmptyView() {
        history(home());
        // With no rows, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, AllTransactionsFragment.errorLayout.getVisibility());
        assertEquals(View.GONE, AllTransactionsFragment.recyclerView.getVisibility());
    }

    private static Intent shared(HmActvty home) {
        // Every share goes through a chooser; the real intent is carried in its EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void settingsCardsStartTheirPages() {
        HmActvty home = home();
        click(home.findViewById(R.id.rl_setting));
        SettingsFragment settings = fragment(home, SettingsFragment.class);
        int[] targets = {R.id.share_fb, R.id.share_insta, R.id.share_whats, R.id.share_twitr, R.id.share_any};
        // Each sheet button targets one app package; the last, null, leaves the choice to the
        // user.
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp", "com.twitter.android", null};
        for (int i = 0; i < targets.length; i++) {
            click(settings.shareCard);
            Dialog sheet = ShadowDialog.getLatestDialog();
            click(sheet.findViewById(targets[i]));
            // Each choice closes the sheet, and the shared text ends with the store page link for
            // this app's package.
            assertFalse(sheet.isShowing());
            Intent share = shared(home);
            assertEquals(packages[i], share.getPackage());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));
        }
        // Rate opens the store page for this package; more apps opens a developer page.
        click(settings.rateCard);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().endsWith("?id=paymentreminder.billreminder.trackpayment"));
        click(settings.moreAppCard);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().contains("/developer?id="));
        click(settings.helpCard);
        // Help opens a chooser wrapping a mailto intent.
        assertEquals("mailto:support@billapp.example", shared(home).getDataString());

        click(settings.privacyCard);
        TermsPrivacyFragment page = fragment(home, TermsPrivacyFragment.class);
        // Privacy and terms share one fragment, which sets its title and loads a bundled HTML
        // asset into the WebView.
        assertEquals(context().getString(R.string.privacypol), page.titleText.getText().toString());
        assertEquals("file:///android_asset/privacypolicyofapp.html", shadowOf((WebView) page.rootView.findViewById(R.id.webview)).getLastLoadedUrl());
        // The close icon removes the page from the screen.
        click(page.rootView.findViewById(R.id.iv_close));
        assertNull(fragment(home, TermsPrivacyFragment.class));
        click(settings.termCard);
        page = fragment(home, TermsPrivacyFragment.class);
        assertEquals(context().getString(R.string.termcon), page.titleText.getText().toString());
        assertEquals("file:///android_asset/termsofservices.html", shadowOf((WebView) page.rootView.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
