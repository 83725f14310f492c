/*
 * Shows payment records in a RecyclerView using itemview_history cards. Binding splits each
 * record's dd-MM-yyyy date into a day plus month-name label and a month-year label. It colours the
 * amount and status image by paymentType and shows a subtitle for amountType. Each bind attaches
 * new click listeners that capture the adapter and the row position. Those listeners reach back
 * into payments, dbHelper, alarmReceiver and context, which are kept as public fields. The
 * constructor builds its own RootApp and AlarmReceiver1 from the given activity.
 */
package app.payment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.db.PaymentRecord;
import paymentreminder.billreminder.trackpayment.C0RIMDR4.AlarmReceiver1;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

/**
 * Binds PaymentRecord rows into itemview_history cards. The list is held by reference, so removals
 * made by DeletePaymentClickListener change what getItemCount() reports.
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<PaymentRecord> payments;
    public final Context context;
    /**
     * Gives DeletePaymentClickListener its database through the repository field.
     */
    public final RootApp dbHelper;
    public final AlarmReceiver1 alarmReceiver;

    /**
     * Set by the owning fragment after construction; PaidFragment assigns itself.
     */
    public ItemClickListener listener;

    /**
     * The activity is kept as context. DeletePaymentClickListener later casts it to HmActvty, so
     * the adapter has to be created with that activity.
     */
    public HistoryAdapter(ArrayList<PaymentRecord> payments, androidx.fragment.app.FragmentActivity context) {
        this.payments = payments;
        this.context = context;
        dbHelper = new RootApp(context);
        alarmReceiver = new AlarmReceiver1();
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // attachToRoot is false: RecyclerView attaches the row itself, and the parent is passed
        // only so layout params are applied.
        return new HistoryViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.itemview_history, recyclerView, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        holder.nameText.setText(payments.get(position).name);

        try {
            // Expects three dash-separated parts in day-month-year order. Day 05 of month 03 gives
            // "05 Mar" in monthText and "03-" plus the year in dateRangeText.
            String[] dayMonthYear = payments.get(position).date.split("-");
            String dueDateString = payments.get(position).date;

            String monthName;
            try {
                SimpleDateFormat parser = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date d = parser.parse(dueDateString);
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);
                // The month name uses the default locale, so the abbreviation follows the device
                // language, while parsing above uses English.
                SimpleDateFormat month_date = new SimpleDateFormat("MMM");
                monthName = month_date.format(cal.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                // A parse failure is printed and leaves monthName as null for the label below.
                monthName = null;
            }
            holder.monthText.setText(dayMonthYear[0] + " " + monthName);

            String monthYear = dayMonthYear[1] + "-" + dayMonthYear[2];
            holder.dateRangeText.setText(monthYear);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.amountText.setText(payments.get(position).amount);

        // typeText is shown for Payable or Receivable, and subtitleText names which one. Any other
        // or empty amountType hides typeText but keeps its space, because INVISIBLE is used rather
        // than GONE.
        if (!TextUtils.isEmpty(payments.get(position).amountType)) {
            holder.typeText.setVisibility(View.VISIBLE);
            if (payments.get(position).amountType.equals("Payable"))
                holder.subtitleText.setText(" is Payable");
            else if (payments.get(position).amountType.equals("Receivable"))
                holder.subtitleText.setText(" is Receivable");
            else
                holder.typeText.setVisibility(View.INVISIBLE);
        } else {
            holder.typeText.setVisibility(View.INVISIBLE);
        }
        holder.statusImage.setVisibility(View.VISIBLE);

        // An empty paymentType sets the red drawable as the view background, whereas the Unpaid
        // and Paid branches set it as the image source.
        if (TextUtils.isEmpty(payments.get(position).paymentType))
            holder.statusImage.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_status_red));
        else {
            holder.statusImage.setVisibility(View.VISIBLE);
            // Unpaid gives a red status and red amount, and Paid gives green ones. Each also
            // overwrites typeText's text, while its visibility still comes from amountType. Any
            // other value hides the status image.
            if (payments.get(position).paymentType.equals("Unpaid")) {
                holder.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_status_red));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.txt_red));
                holder.typeText.setText("Unpaid");
            } else if (payments.get(position).paymentType.equals("Paid")) {
                holder.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_status_green));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.txt_green));
                holder.typeText.setText(" Paid ");
            } else {
                holder.statusImage.setVisibility(View.INVISIBLE);
                holder.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_status_white));
            }
        }

        // The position is fixed at bind time, so these listeners stay correct after a delete only
        // because the following rows are rebound.
        final PaymentItemClickListener itemClickListener =
                new PaymentItemClickListener(this, position);
        holder.mainLayout.setOnClickListener(itemClickListener);

        final PaymentOptionsClickListener optionsClickListener =
                new PaymentOptionsClickListener(this, position);
        // The txtDeleteBtn view opens PaymentOptionsClickListener rather than deleting directly.
        holder.deleteButton.setOnClickListener(optionsClickListener);
    }

    /**
     * A host fragment implements this to receive the tapped record.
     */
    public interface ItemClickListener {
        void onItemClick(PaymentRecord payment);
    }

    /**
     * Looks up the row's views once per inflated layout, so rebinding a recycled row skips
     * findViewById.
     */
    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView monthText;
        public final TextView dateRangeText;
        public final TextView subtitleText;
        public final TextView amountText;
        public final TextView typeText;
        public final TextView deleteButton;
        public final ImageView statusImage;
        public final LinearLayout mainLayout;

        public HistoryViewHolder(View view) {
            super(view);

            statusImage = view.findViewById(R.id.imgStatus);
            nameText = view.findViewById(R.id.txtName);
            // txtDate1 holds the day and month name; txtDate holds the month-year part.
            monthText = view.findViewById(R.id.txtDate1);
            dateRangeText = view.findViewById(R.id.txtDate);
            amountText = view.findViewById(R.id.txtPayment);
            subtitleText = view.findViewById(R.id.txtSubPaymentDec);
            typeText = view.findViewById(R.id.txtPaymentType);
            deleteButton = view.findViewById(R.id.txtDeleteBtn);
            mainLayout = view.findViewById(R.id.llMain);
        }
    }

}
