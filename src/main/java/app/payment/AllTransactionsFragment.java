/*
 * Shows a list of payment records that a spinner can narrow to today, the current week, a chosen
 * month or a chosen year. onCreateView loads all payments from the repository into the static
 * transactions list and binds a HistoryAdapter to it. onItemSelected and the month/year dialog
 * replace transactions with a filtered query and call refreshList, which copies the results into
 * the adapter or shows the empty-state layout instead. The view, adapter, repository holder and
 * list are static so the static dialog and refresh methods can reach them, so onCreateView must
 * run before either is called. Tapping a row shows a balloon for settled payments or opens the
 * editor for that record.
 */
package app.payment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.balloon.Balloon;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.db.PaymentRecord;
import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

public class AllTransactionsFragment extends Fragment implements HistoryAdapter.ItemClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Kept so onItemClick can anchor its balloons to this fragment's layout.
     */
    public View rootView;
    public static FragmentActivity activity;

    public static final String dateFormat = "yyyy-MM-dd";
    /**
     * Period string built by the OK button of the month/year dialog and passed to
     * getPaymentsByDate.
     */
    public static String selectedPeriod;
    public static RootApp rootApp;
    public static ArrayList<PaymentRecord> transactions = new ArrayList<>();
    public static RecyclerView recyclerView;
    public static HistoryAdapter adapter;
    public static LinearLayout errorLayout;
    /**
     * Today's date in yyyy-MM-dd, fixed when the view is created and used by the "today" spinner
     * position.
     */
    public static String currentDate;
    public static Balloon balloon;

    @Override
    public final void onItemClick(PaymentRecord model) {
        // A blank payment type skips the settled checks and goes straight to the editor. When the
        // type is "Paid" in any letter case, amountType is also read, so it must not be null then.
        if (!TextUtils.isEmpty(model.paymentType)) {
            if (model.paymentType.equalsIgnoreCase("Paid") && model.amountType.equalsIgnoreCase("Payable")) {
                RootApp.showBalloon(getActivity(), rootView, "Payment already paid to " + model.name);
            } else if (model.paymentType.equalsIgnoreCase("Paid") && model.amountType.equalsIgnoreCase("Receivable")) {
                RootApp.showBalloon(getActivity(), rootView, "Payment already received from " + model.name);
            } else {
                // Any record that is not settled opens UpdatePaymentFragment, with the record id
                // passed as a string under the "ID" key.
                Log.e("Intent ID : ", "" + model.id);
                String value = String.valueOf(model.id);
                Fragment m = new UpdatePaymentFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ID", value);
                m.setArguments(bundle);
                ((HmActvty) getActivity()).showFragmentWithBackStack(m);
            }
        } else {
            Log.e("Intent ID : ", "" + model.id);
            String value = String.valueOf(model.id);
            Fragment m = new UpdatePaymentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ID", value);
            m.setArguments(bundle);
            ((HmActvty) getActivity()).showFragmentWithBackStack(m);
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.all_fragment, container, false);
        activity = getActivity();
        errorLayout = rootView.findViewById(R.id.llError);
        recyclerView = rootView.findViewById(R.id.recyclerPaid);
        rootApp = new RootApp(activity);

        currentDate = new SimpleDateFormat(AllTransactionsFragment.dateFormat).format(Calendar.getInstance().getTime());

        transactions.clear();
        // The list is reloaded each time the view is created, so coming back to this screen shows
        // all payments again whatever filter was used before.
        transactions = rootApp.repository.getAllPayments();
        if (transactions.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            // The adapter is only created when there is data, and refreshList works on this
            // adapter, so it needs one to exist.
            adapter = new HistoryAdapter(transactions, getActivity());
            adapter.listener = this;
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Dates of the current week, starting at the calendar's first day of week.
    public static ArrayList getWeekDates(String dateFormat) {
        ArrayList dates = new ArrayList();
        DateFormat formatter = null;
        Calendar calendar = Calendar.getInstance();
        // Moving to the first day of the week stays inside the current week. For example, on a
        // Thursday with a Sunday start, the list runs from the Sunday before to the Saturday
        // after.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        formatter = new SimpleDateFormat(dateFormat);
        for (int i = 0; i < 7; i++) {
            Log.e("dateTag", formatter.format(calendar.getTime()));
            dates.add(formatter.format(calendar.getTime()));
            // Adding one day at a time lets Calendar roll into the next month or year, so a week
            // that crosses a month end still gives seven consecutive dates.
            calendar.add(Calendar.DAY_OF_WEEK, 1);
        }
        return dates;
    }

    /**
     * Builds a modal month/year picker. When isInDetail is true it shows the month column and
     * filters by year and month; when false it hides the month and filters by year alone.
     */
    public static void showMonthYearPicker(final boolean isInDetail) {
        Log.e("Create dialog :", "no");

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.setContentView(R.layout.numberpicker_layout);
        // Back presses and outside taps don't close the dialog, so only OK or Cancel do, and both
        // reload transactions.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        Calendar calendar = Calendar.getInstance();

        LinearLayout llMonth = dialog.findViewById(R.id.llMonth);
        LinearLayout llYear = dialog.findViewById(R.id.llYear);

        final NumberPicker monthPicker = (NumberPicker) dialog.findViewById(R.id.monthPicker);
        final NumberPicker yearPicker = (NumberPicker) dialog.findViewById(R.id.yearPicker);

        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar months are zero-based while the picker runs from 1 to 12, hence the +1.
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);

        int year = calendar.get(Calendar.YEAR);
        // Years range from fifty before the current year up to 2099, and the picker starts at the
        // current year.
        yearPicker.setMinValue(calendar.get(Calendar.YEAR) - 50);
        yearPicker.setMaxValue(2099);
        yearPicker.setValue(year);
        if (isInDetail) llMonth.setVisibility(View.VISIBLE);
        else llMonth.setVisibility(View.GONE);
        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String m = "";
                if (isInDetail) {
                    // Single-digit months are padded, so month 3 gives "03" and the period reads
                    // as the year, a dash and "03", matching the yyyy-MM form.
                    if (monthPicker.getValue() < 10) {
                        m = "0" + monthPicker.getValue();
                    } else {
                        m = String.valueOf(monthPicker.getValue());
                    }
                    selectedPeriod = yearPicker.getValue() + "-" + m;
                } else {
                    // m is still empty in this branch, so the period is the year alone.
                    selectedPeriod = yearPicker.getValue() + m;
                }

                // Replaces the shared list with the records for the chosen period and redraws it
                // before the dialog closes.
                transactions = rootApp.repository.getPaymentsByDate(selectedPeriod, false);
                refreshList();
                dialog.dismiss();
            }
        });

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel drops any filter and shows all payments again.
                transactions = rootApp.repository.getAllPayments();
                refreshList();
            }
        });
        dialog.show();
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner positions 0 to 4 map to all payments, today, this week, a month and a year.
        if (position == 0) {
            transactions = rootApp.repository.getAllPayments();
        } else if (position == 1) {
            transactions = rootApp.repository.getPaymentsByDate(currentDate, true);
        } else if (position == 2) {
            ArrayList dates = getWeekDates(dateFormat);
            // The week filter passes the first and last of the seven dates as the bounds of the
            // query.
            transactions = rootApp.repository.getPaymentsBetweenDates((String) dates.get(0), (String) dates.get(dates.size() - 1));
        } else if (position == 3) {
            // The two picker positions only open the dialog here. transactions is unchanged, so
            // the refresh below redraws the current list until OK or Cancel replaces it.
            showMonthYearPicker(true);
        } else if (position == 4) {
            showMonthYearPicker(false);
        }
        // Runs for every position, including any outside 0 to 4, which just redraw the current
        // list.
        refreshList();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Copies the current transactions into the adapter's own list and notifies it. When there are
     * no records it hides the list and shows the error layout, leaving the adapter's list
     * untouched.
     */
    public static void refreshList() {
        if (transactions.size() > 0) {
            adapter.payments.clear();
            adapter.payments.addAll(transactions);
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
