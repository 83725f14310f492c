/*
 * Shows an edit form for one stored payment record, loaded by the ID extra, and writes the changes
 * back. onCreate fills the inputs from the record and parses its reminder date (split on "-" as
 * day, month, year) and its time (split on ":" as hour, minute) into int fields. onClick handles
 * every tap. Update checks the fields in a fixed order, saves the record, then cancels and
 * reschedules the alarm keyed by recordId. Call, SMS and share hand off to other apps, and the
 * date and time labels open picker dialogs. The public fields are shared with the watcher and
 * listener classes, which are each built with this activity, and every exit through onBackPressed
 * opens HmActvty.
 */
package paymentreminder.billreminder.trackpayment.C0A58CT;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.db.PaymentRecord;

import app.listeners.AmountWatcher;
import app.listeners.ContactWatcher;
import app.listeners.DueDateClickListener;
import app.listeners.EmailWatcher;
import app.listeners.NameWatcher;
import app.listeners.PaymentStatusListener;
import app.listeners.PaymentTypeListener;
import app.listeners.ReminderDateClickListener;
import app.listeners.ReminderTimeClickListener;

import com.google.android.material.snackbar.Snackbar;

import java.util.Calendar;

import paymentreminder.billreminder.trackpayment.C0RIMDR4.AlarmReceiver1;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

/**
 * Activity that edits one payment record; it is its own click listener, so one onClick switch on
 * the view id handles every tappable view.
 */
public class UpdtPymntActvty extends AppCompatActivity implements View.OnClickListener {

    /**
     * Both are assigned twice in onCreate, once with 0 or 1 and again with a radio button view id,
     * and nothing in this class reads them afterwards.
     */
    public int paidState, paymentTypeId;
    /**
     * Holds "Unpaid" or "Paid", from the record in onCreate and from the checked paid-status
     * button on a successful update.
     */
    public String paidStatus;
    /**
     * Holds "Payable" or "Receivable" once set; the SMS and share texts read this field, not the
     * radio group, to choose their wording.
     */
    public String paymentType;
    /**
     * Reminder parts used to build the alarm; onCreate fills them from the stored record, and
     * reminderMonth keeps the month as parsed until the update step decrements it for Calendar.
     */
    public int reminderDay, reminderMonth, reminderYear, reminderHour, reminderMinute;
    /**
     * Parsed from the ID extra and used as the key when the alarm is cancelled and rescheduled, so
     * the old alarm for this record is replaced.
     */
    public int recordId;
    public String shareMessage;
    /**
     * Split results of the stored reminder date and time, kept only to be parsed into the int
     * fields above.
     */
    public String[] reminderDateParts, reminderTimeParts;
    /**
     * Stored reminder time in the record's own form; the screen shows the 12-hour form from
     * formatTime12h, so the update saves this field rather than the label text.
     */
    public String  reminderTime;

    /**
     * The record loaded in onCreate; the update edits this same object in place and passes it to
     * updatePayment.
     */
    public PaymentRecord paymentRecord;
    public RootApp rootApp;
    /**
     * Created once in onCreate; the update sets the date, time and second fields, so the
     * milliseconds stay as they were when getInstance ran.
     */
    public Calendar calendar;
    public AlarmReceiver1 alarmReceiver;
    public TextView nameErrorView, mobileErrorView, emailErrorView;
    public TextView amountErrorView;
    public TextView dueDateErrorView, reminderDateErrorView, reminderTimeErrorView;
    public TextView dueDateView, reminderDateView, reminderTimeView;
    public EditText nameInput, mobileInput, emailInput, amountInput;
    public RadioGroup paymentTypeGroup, paidTypeGroup;
    public LinearLayout callLayout, smsLayout, shareLayout;
    public TextView updateButton;
    public ImageView backButton;

    /**
     * Main onCreate function which calls on activity created/called.
     *
     * @param savedInstanceState is Bundle object.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prevent screenshots and screen recording of this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Set the content layout.
        setContentView(R.layout.fragment_update_payment);

        TextView title = (TextView) findViewById(R.id.txtTitle);
        nameErrorView = (TextView) findViewById(R.id.inputLayoutName);
        nameInput = (EditText) findViewById(R.id.edtName);
        mobileErrorView = (TextView) findViewById(R.id.inputLayoutMobile);
        mobileInput = (EditText) findViewById(R.id.edtMobile);
        emailErrorView = (TextView) findViewById(R.id.inputLayoutEmail);
        emailInput = (EditText) findViewById(R.id.edtEmail);
        amountErrorView = (TextView) findViewById(R.id.inputLayoutPayment);
        amountInput = (EditText) findViewById(R.id.edtPayment);
        paymentTypeGroup = (RadioGroup) findViewById(R.id.rgPaymentType);

        ImageView calendarImg = (ImageView) findViewById(R.id.imgCalendar);
        dueDateView = (TextView) findViewById(R.id.txtDate);
        dueDateErrorView = (TextView) findViewById(R.id.tvv_due);

        ImageView remindMeImg = (ImageView) findViewById(R.id.imgRemindMe);
        reminderDateView = (TextView) findViewById(R.id.txtRemindDate);
        reminderDateErrorView = (TextView) findViewById(R.id.tvv_remindr);

        ImageView reminderImg = (ImageView) findViewById(R.id.imgRemindTime);
        reminderTimeView = (TextView) findViewById(R.id.txtRemindTime);
        reminderTimeErrorView = (TextView) findViewById(R.id.tvv_time);

        paidTypeGroup = (RadioGroup) findViewById(R.id.rgPaidType);
        callLayout = (LinearLayout) findViewById(R.id.llCall);
        smsLayout = (LinearLayout) findViewById(R.id.llSMS);
        shareLayout = (LinearLayout) findViewById(R.id.llShare);

        updateButton = (TextView) findViewById(R.id.btnUpdate);
        backButton = (ImageView) findViewById(R.id.im_back_button);

        // The repository used to load and update the record is reached through this instance.
        rootApp = new RootApp(this);

        // The keyboard starts hidden; focusInput later switches the mode to always visible when a
        // field fails validation.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // NAME and MOBILE only prefill the inputs; when ID is present the record's values
        // overwrite them.
        if (getIntent() != null) {
            if (getIntent().hasExtra("NAME")) {
                String name = getIntent().getExtras().getString("NAME");
                nameInput.setText(name);
            }

            if (getIntent().hasExtra("MOBILE")) {
                String mobile = getIntent().getExtras().getString("MOBILE");
                mobileInput.setText(mobile);
            }

            if (getIntent().hasExtra("ID")) {
                // The ID extra must be stored as a String holding a decimal integer, because
                // Bundle.getString yields null for any other type and Integer.parseInt then throws
                // a NumberFormatException.
                recordId = Integer.parseInt(getIntent().getExtras().getString("ID"));

                Log.e("ID : ", recordId + "");
                paymentRecord = rootApp.repository.getPaymentById(recordId);
                nameInput.setText(paymentRecord.name);
                mobileInput.setText(paymentRecord.mobile);
                emailInput.setText(paymentRecord.email);
                amountInput.setText(paymentRecord.amount);

                dueDateView.setText(paymentRecord.date);
                reminderDateView.setText(paymentRecord.reminderDate);
                reminderTime = paymentRecord.reminderTime;
                try {
                    // A failure here only prints the stack trace, leaving the time label as set in
                    // the layout while the raw reminderTime is still kept.
                    reminderTimeView.setText(RootApp.formatTime12h(reminderTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The reminder date is read as day-month-year, so "15-03-2024" gives day 15, month
                // 3 and year 2024 below; a time of "09:30" gives hour 9 and minute 30.
                reminderDateParts = paymentRecord.reminderDate.split("-");
                reminderTimeParts = paymentRecord.reminderTime.split(":");

                // The matching is case-insensitive; an empty value or any other text leaves the
                // radio group as the layout set it.
                if (!TextUtils.isEmpty(paymentRecord.amountType)) {
                    paymentType = paymentRecord.amountType;
                    if (paymentType.equalsIgnoreCase("Payable")) {
                        paymentTypeId = 0;
                        paymentTypeGroup.check(R.id.rbPayable);
                    } else if (paymentRecord.amountType.equalsIgnoreCase("Receivable")) {
                        paymentTypeId = 1;
                        paymentTypeGroup.check(R.id.rbReceivable);
                    }
                }

                // The button found here is only logged; the view id is written into paidState,
                // which the next block overwrites when the stored status matches.
                RadioButton rb = (RadioButton) findViewById(paidState = paymentTypeGroup.getCheckedRadioButtonId());
                Log.e("Payment ", rb.getText().toString());

                // Same pattern for the paid status: "Unpaid" checks rbUnPaid, "Paid" checks
                // rbPaid, and any other value leaves the group unchanged.
                if (!TextUtils.isEmpty(paymentRecord.paymentType)) {
                    paidStatus = paymentRecord.paymentType;
                    if (paidStatus.equalsIgnoreCase("Unpaid")) {
                        paidState = 0;
                        paidTypeGroup.check(R.id.rbUnPaid);
                    } else if (paymentRecord.paymentType.equalsIgnoreCase("Paid")) {
                        paidState = 1;
                        paidTypeGroup.check(R.id.rbPaid);
                    }
                }

                rb = (RadioButton) findViewById(paymentTypeId = paidTypeGroup.getCheckedRadioButtonId());
                Log.e("Paid ", rb.getText().toString());

                // These parses throw NumberFormatException or ArrayIndexOutOfBoundsException if
                // the stored date or time does not have the expected parts.
                reminderDay = Integer.parseInt(reminderDateParts[0]);
                reminderMonth = Integer.parseInt(reminderDateParts[1]);
                reminderYear = Integer.parseInt(reminderDateParts[2]);
                reminderHour = Integer.parseInt(reminderTimeParts[0]);
                reminderMinute = Integer.parseInt(reminderTimeParts[1]);
            }
        } else {
            onBackPressed();
        }

        // These watchers get the activity itself, so they can reach its public error views and
        // inputs.
        nameInput.addTextChangedListener(new NameWatcher(this));
        emailInput.addTextChangedListener(new EmailWatcher(this));
        mobileInput.addTextChangedListener(new ContactWatcher(this));
        amountInput.addTextChangedListener(new AmountWatcher(this));

        // The alarm receiver is used here only for its cancel and schedule methods.
        calendar = Calendar.getInstance();
        alarmReceiver = new AlarmReceiver1();

        updateButton.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        smsLayout.setOnClickListener(this);
        dueDateView.setOnClickListener(this);
        reminderDateView.setOnClickListener(this);
        reminderTimeView.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Both group listeners get the activity and the due date label, so a change of status or
        // type can touch the due date.
        paidTypeGroup.setOnCheckedChangeListener(new PaymentStatusListener(this, dueDateView));
        paymentTypeGroup.setOnCheckedChangeListener(new PaymentTypeListener(this, dueDateView));

        /** Remove a leading 0 or + character from the entered mobile number. */
        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only runs when the trimmed text has at least two characters, so a lone "0" or
                // "+" stays until a second character is typed.
                if (mobileInput.getText().toString().trim().length() > 1) {
                    String mobile = mobileInput.getText().toString().trim();
                    String firstChar = mobile.substring(0, 1);

                    // setText below fires this watcher again, so repeated leading characters are
                    // removed one per pass: "+0912" becomes "0912", then "912"; the new text is
                    // the trimmed one, so surrounding spaces are dropped as well.
                    if (firstChar.equalsIgnoreCase("0") || firstChar.equalsIgnoreCase("+")) {

                        String pNumber = mobile.substring(1, mobile.length());
                        // Replacing the text resets the cursor, which is why the selection is
                        // moved to the end right after.
                        mobileInput.setText(pNumber);

                        //Move cursor to the end of the text.
                        mobileInput.setSelection(mobileInput.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view is Current View.
     */
    @Override
    public void onClick(View view) {
        // Each case ends with break or return, so a tap never falls through into the next case.
        switch (view.getId()) {

            case R.id.btnUpdate:
                // Each check below runs only while flag is true, so only the first failing field
                // shows its error, and the record is saved only when every check passes.
                boolean flag = false;

                if (!TextUtils.isEmpty(nameInput.getText().toString().trim())) {
                    flag = true;
                } else {
                    nameErrorView.setTextColor(getResources().getColor(R.color.txt_red));
                    nameErrorView.setText("Please enter name");
                    focusInput(nameInput);
                }

                if (flag) {
                    // The mobile number must be non-empty and at least 10 characters after
                    // trimming; "98765" fails with the valid-number message, while "9876543210"
                    // passes.
                    if (TextUtils.isEmpty(mobileInput.getText().toString().trim())) {
                        mobileErrorView.setTextColor(getResources().getColor(R.color.txt_red));
                        mobileErrorView.setText("Please enter mobile");
                        focusInput(mobileInput);
                        flag = false;
                    } else if (mobileInput.getText().toString().trim().length() >= 10) {
                        flag = true;
                    } else {
                        mobileErrorView.setTextColor(getResources().getColor(R.color.txt_red));
                        mobileErrorView.setText("Please enter valid contact number");
                        focusInput(mobileInput);
                        flag = false;
                    }
                }

                if (flag) {
                    // Email is optional: an empty field passes, and a non-empty one must match the
                    // platform's EMAIL_ADDRESS pattern.
                    if (!TextUtils.isEmpty(emailInput.getText().toString().trim())) {
                        String email = emailInput.getText().toString().trim();
                        RootApp rootApp = RootApp.instance;

                        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            emailErrorView.setTextColor(getResources().getColor(R.color.txt_red));
                            emailErrorView.setText("Please enter valid email id");
                            focusInput(emailInput);
                            flag = false;
                        } else {
                            flag = true;
                        }
                    } else {
                        flag = true;
                    }
                }

                if (flag) {
                    if (!TextUtils.isEmpty(amountInput.getText().toString().trim())) {
                        flag = true;
                    } else {
                        amountErrorView.setTextColor(getResources().getColor(R.color.txt_red));
                        amountErrorView.setText("Please enter amount");
                        focusInput(amountInput);
                        flag = false;
                    }
                }

                if (flag) {
                    // The due date only needs to be non-empty; the reminder checks below instead
                    // compare with the placeholder labels "Reminder Date" and "Reminder Time",
                    // ignoring case.
                    if (!TextUtils.isEmpty(dueDateView.getText().toString())) {
                        flag = true;

                    } else {
                        dueDateErrorView.setText("Please select due date");
                        dueDateErrorView.setTextColor(getResources().getColor(R.color.txt_red));
                        Toast.makeText(UpdtPymntActvty.this, "Please select due date", Toast.LENGTH_LONG).show();
                        flag = false;
                    }
                }

                if (flag) {
                    if (!reminderDateView.getText().toString().equalsIgnoreCase("Reminder Date")) {
                        flag = true;

                    } else {
                        reminderDateErrorView.setText("Please select reminder date");
                        reminderDateErrorView.setTextColor(getResources().getColor(R.color.txt_red));
                        Toast.makeText(UpdtPymntActvty.this, "Please select reminder date", Toast.LENGTH_LONG).show();
                        flag = false;
                    }
                }

                if (flag) {
                    if (!reminderTimeView.getText().toString().equalsIgnoreCase("Reminder Time")) {
                        flag = true;

                    } else {
                        reminderTimeErrorView.setText("Please select reminder time");
                        reminderTimeErrorView.setTextColor(getResources().getColor(R.color.txt_red));
                        Toast.makeText(UpdtPymntActvty.this, "Please select reminder time", Toast.LENGTH_LONG).show();
                        flag = false;
                    }
                }

                if (flag) {
                    // All text values are stored trimmed; the reminder time comes from the field,
                    // not the 12-hour label.
                    paymentRecord.name = nameInput.getText().toString().trim();
                    paymentRecord.mobile = mobileInput.getText().toString().trim();
                    paymentRecord.email = emailInput.getText().toString().trim();
                    paymentRecord.amount = amountInput.getText().toString().trim();
                    // The company is always cleared on update, whatever the record held before.
                    paymentRecord.company = "";
                    paymentRecord.date = dueDateView.getText().toString().trim();
                    paymentRecord.reminderDate = reminderDateView.getText().toString().trim();
                    paymentRecord.reminderTime = reminderTime;

                    // The stored type is taken from the checked button's label: "Payable" stays
                    // "Payable", and any other label is saved as "Receivable".
                    RadioButton checkedType = (RadioButton) findViewById(paymentTypeGroup.getCheckedRadioButtonId());
                    paymentType = checkedType.getText().toString().equalsIgnoreCase("Payable") ? "Payable" : "Receivable";
                    paymentRecord.amountType = paymentType;

                    // Same rule for the status: a label equal to "Unpaid" saves "Unpaid", and any
                    // other label saves "Paid".
                    RadioButton checkedState = (RadioButton) findViewById(paidTypeGroup.getCheckedRadioButtonId());
                    paidStatus = checkedState.getText().toString().equalsIgnoreCase("Unpaid") ? "Unpaid" : "Paid";
                    paymentRecord.paymentType = paidStatus;

                    // A result above zero counts as success; on zero or less the record is not
                    // rescheduled and the user stays on the screen to retry.
                    if(rootApp.repository.updatePayment(paymentRecord) > 0){
                        // Calendar months are counted from 0, so the stored month is decremented
                        // first: month 3 becomes Calendar.MONTH 2, which is March. The field
                        // itself changes, and the activity is left right after through
                        // onBackPressed.
                        calendar.set(Calendar.MONTH, --reminderMonth);
                        calendar.set(Calendar.YEAR, reminderYear);
                        calendar.set(Calendar.DAY_OF_MONTH,(reminderDay));
                        calendar.set(Calendar.HOUR_OF_DAY, reminderHour);
                        calendar.set(Calendar.MINUTE, reminderMinute);
                        // Seconds are zeroed so the alarm fires at the start of the chosen minute.
                        calendar.set(Calendar.SECOND, 0);

                        // The earlier alarm under the same recordId is cancelled before the new
                        // time is scheduled, so the record keeps one reminder.
                        alarmReceiver.cancelAlarm(UpdtPymntActvty.this, recordId);
                        alarmReceiver.scheduleAlarm(UpdtPymntActvty.this, calendar, recordId);

                        Snackbar snackbar = Snackbar.make(dueDateView, "Record updated Successfully", Snackbar.LENGTH_SHORT);
                        snackbar.setBackgroundTint(getResources().getColor(R.color.black));
                        snackbar.show();
                        // The Snackbar is shown and the activity then leaves at once, through
                        // onBackPressed, to HmActvty.
                        onBackPressed();
                    } else {
                        Snackbar snackbar = Snackbar.make(dueDateView, "Cannot update Record. Please try again.", Snackbar.LENGTH_SHORT);
                        snackbar.setBackgroundTint(getResources().getColor(R.color.black));
                        snackbar.show();
                    }
                }
                break;

            //-------------------------------------------------------------------------------------

            case R.id.llCall:
                // On a valid number the case returns before focusInput, so focus and the keyboard
                // move only when the number is missing or too short.
                String callNumber = mobileInput.getText().toString().trim();
                Log.e("Call", "click");

                if (TextUtils.isEmpty(mobileInput.getText().toString().trim())) {
                    mobileInput.setError("Please enter Mobile");
                } else {
                    // This length is counted on the untrimmed text, unlike the update check, which
                    // trims first.
                    if (mobileInput.getText().toString().length() >= 10) {
                        Log.e("Call no ", mobileInput.getText().toString().trim());
                        callNumber = mobileInput.getText().toString().trim();

                        /**
                         * Call registered number from record using intent.
                         */
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL opens the dialer with the number filled in; the call is not
                        // placed until the user confirms it there.
                        callIntent.setData(Uri.parse("tel:" + callNumber));
                        startActivity(callIntent);
                        return;
                    } else {
                        mobileInput.setError("Please enter valid Mobile");
                    }
                }
                focusInput(mobileInput);
                break;


            case R.id.llSMS:

                Log.e("SMS", "click");
                // The message below is built before the number is checked, but it is only sent
                // when the number has at least 10 characters.
                callNumber = mobileInput.getText().toString().trim();

                // The same text is built again in the share case; a wording change needs both
                // places. "Receivable" asks the contact to pay, as in the reminder notification.
                if ("Receivable".equalsIgnoreCase(paymentType))
                    shareMessage = "Hi " + nameInput.getText().toString() + ",\nYou have to pay " + amountInput.getText().toString() + ",by " + dueDateView.getText().toString() + " to me.";
                else
                    shareMessage = "Hi " + nameInput.getText().toString() + ",\nI have to pay " + amountInput.getText().toString() + ",by " + dueDateView.getText().toString() + " to you.";

                if (TextUtils.isEmpty(mobileInput.getText().toString().trim())) {
                    mobileInput.setError("Please enter Mobile");
                    focusInput(mobileInput);
                } else {
                    if (mobileInput.getText().toString().length() >= 10) {
                        callNumber = mobileInput.getText().toString().trim();

                        /**
                         * Send the reminder text as SMS to the registered number using intent.
                         */
                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + callNumber));
                        // "sms_body" carries the prefilled text for the messaging app that handles
                        // the sms: URI.
                        sendIntent.putExtra("sms_body", shareMessage);
                        startActivity(sendIntent);
                        return;
                    } else {
                        mobileInput.setError("Please enter valid Mobile");
                        focusInput(mobileInput);
                    }
                }
                break;

            //-------------------------------------------------------------------------------------

            case R.id.llShare:

                if ("Receivable".equalsIgnoreCase(paymentType))
                    shareMessage = "Hi " + nameInput.getText().toString() + ",\nYou have to pay " + amountInput.getText().toString() + ",by " + dueDateView.getText().toString() + " to me.";
                else
                    shareMessage = "Hi " + nameInput.getText().toString() + ",\nI have to pay " + amountInput.getText().toString() + ",by " + dueDateView.getText().toString() + " to you.";

                /**
                 *  Share the reminder text with a store link through any app that accepts plain text.
                 */
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The store link ends with this app's own package name, so it points to its own
                // listing.
                String link = "Reminder using : http://play.google.com/store/apps/details?id=";
                String shareLinks = link + getPackageName();

                String shareText = shareMessage + "\n\n" + shareLinks;
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.setType("text/plain");
                // The chooser lets the user pick any app that accepts plain text, with a title
                // taken from the share_using string.
                startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_using)));
                break;

            //-------------------------------------------------------------------------------------

            case R.id.txtDate:

                // This dialog's button goes to DueDateClickListener; the reminder date dialog
                // below uses the same layout and button id but a different listener.
                final Dialog dialogDate = new Dialog(this);
                // Because the dialog is not cancelable, back and outside taps leave it open. The
                // dialog is handed to the listener so the button can close it.
                dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                dialogDate.setContentView(R.layout.datepicker_layout);
                dialogDate.setCancelable(false);
                dialogDate.getWindow().setGravity(Gravity.CENTER);
                dialogDate.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                final DatePicker datePickerFromDate = (DatePicker) dialogDate.findViewById(R.id.datePicker);
                ((Button) dialogDate.findViewById(R.id.btnDismissDate)).setOnClickListener(new DueDateClickListener(this, datePickerFromDate, dialogDate));
                dialogDate.show();
                break;

            //-------------------------------------------------------------------------------------

            case R.id.txtRemindDate:

                // Built like the due date dialog, with the same layout, not cancelable and full
                // width; only the listener on its button differs.
                final Dialog dialogRemindDate = new Dialog(this);
                dialogRemindDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogRemindDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                dialogRemindDate.setContentView(R.layout.datepicker_layout);
                dialogRemindDate.setCancelable(false);
                dialogRemindDate.getWindow().setGravity(Gravity.CENTER);
                dialogRemindDate.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                dialogRemindDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // The picker and the dialog are both handed to ReminderDateClickListener, which
                // receives the selected date and can close the dialog.
                final DatePicker datePickerRemindDate = (DatePicker) dialogRemindDate.findViewById(R.id.datePicker);
                ((Button) dialogRemindDate.findViewById(R.id.btnDismissDate)).setOnClickListener(new ReminderDateClickListener(this, datePickerRemindDate, dialogRemindDate));
                dialogRemindDate.show();
                break;

            //-------------------------------------------------------------------------------------

            case R.id.txtRemindTime:

                final Dialog dialogTime = new Dialog(this);
                dialogTime.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogTime.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                dialogTime.setContentView(R.layout.timepicker_layout);
                dialogTime.setCancelable(false);
                dialogTime.getWindow().setGravity(Gravity.CENTER);
                dialogTime.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                dialogTime.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                final TimePicker timePicker = (TimePicker) dialogTime.findViewById(R.id.timePicker);
                // The picker is set to 12-hour display, matching how the saved time is shown
                // through formatTime12h.
                timePicker.setIs24HourView(false);
                ((Button) dialogTime.findViewById(R.id.btnDismissTime)).setOnClickListener(new ReminderTimeClickListener(this, timePicker, dialogTime));
                dialogTime.show();
                break;

            //-------------------------------------------------------------------------------------

            case R.id.im_back_button:

                onBackPressed();
                break;

        }
    }

    /**
     * Used by the validation and the call and SMS checks to move the cursor to the failing input.
     */
    public final void focusInput(EditText input) {
        if (input.requestFocus()) {
            // Switches the keyboard mode set in onCreate to always visible, but only when the
            // input actually took focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first, and then HmActvty is started, so every exit
        // through this method, from the back button, a saved update or a missing intent, lands on
        // that screen.
        super.onBackPressed();
        startActivity(new Intent(this, HmActvty.class));
        // Finishing here keeps this edit screen out of the back stack once HmActvty is shown.
        finish();
    }
}
