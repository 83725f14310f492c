/*
 * Collects a payment's name, contact, email, amount, due date and reminder date and time. On
 * submit it validates the fields, inserts one row into tblPayment and, if the insert succeeds,
 * schedules a reminder alarm for the new row id. onCreateView binds the views, prefills name and
 * mobile from the arguments and sends every click to onClick. The date and time dialogs pass the
 * fragment to listener objects, and the per-field TextWatcher classes reset the labels after
 * validation errors. The public reminder fields are read only at submit time to build the alarm's
 * Calendar.
 */
package app.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;

import java.util.Calendar;

import app.db.PaymentRecord;
import hintlistener.DismissCallback;
import hintview.HintBubble;
import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;
import paymentreminder.billreminder.trackpayment.C0RIMDR4.AlarmReceiver1;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

/**
 * The fragment is its own OnClickListener, so one onClick that switches on the view id serves the
 * date and time fields, help, submit and back.
 */
public class AddPaymentFragment extends Fragment implements View.OnClickListener {

    public EditText nameInput, mobileInput, emailInput, amountInput;
    public TextView dueDateView, remindDateView, remindTimeView;
    public ImageView backButton, calendarIcon, remindMeIcon, remindTimeIcon, helpButton;
    /**
     * These are read on submit to build the reminder time. reminderMonth is held 1-based and is
     * decremented in place to Calendar's 0-based month.
     */
    public int reminderYear, reminderMonth, reminderDay, hourOfDay, minuteOfHour;
    /**
     * The label TextViews double as error displays: validation turns them red with a message, and
     * the field watchers restore them. dueDateError, remindDateError and remindTimeError sit under
     * the fields that have no keyboard input.
     */
    public TextView submitButton, titleView, nameLabel, mobileLabel, emailLabel, amountLabel, dueDateError, remindDateError, remindTimeError;
    /**
     * initialName and initialMobile hold the NAME and MOBILE arguments; reminderTime is written
     * unchanged into the reminder_time column on submit.
     */
    public String initialName, initialMobile, reminderTime;
    /**
     * Created on each view creation and changed only after a successful insert, where it is loaded
     * with the reminder fields before being handed to the alarm.
     */
    public Calendar reminderCalendar;
    /**
     * Its repository supplies the writable database used by submit.
     */
    public RootApp database;
    /**
     * 0 is saved as Payable and any other value as Receivable; as an int field it starts at 0, so
     * Payable is the default.
     */
    public int paymentType;
    public RadioGroup paymentTypeGroup;

    public AddPaymentFragment() {
        // Required empty public constructor
    }

    /**
     * Render Help
     */
    public final void showHint(View view, String title, String content) {
        // Clearing isHomeCase is what stops onCreateView from showing the introductory hint again;
        // apply() updates the in-memory value at once and writes to disk in the background.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("MY_HOME_CASE", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isHomeCase", false);
        editor.apply();
        HintBubble hintBubble = new HintBubble(getActivity(), view);
        hintBubble.gravityMode = 1;
        hintBubble.dismissMode = 1;
        hintBubble.setTitle(title);
        hintBubble.setContentText(content);
        hintBubble.setTitleTextSize(14);
        hintBubble.setContentTextSize(12);
        hintBubble.dismissCallback = new DismissCallback() {
        };
        // Sized to match its parent, so it spans the decor view it is added to below.
        hintBubble.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        hintBubble.setClickable(false);
        // Overlay the hint on top of the whole activity window
        ((ViewGroup) ((Activity) hintBubble.getContext()).getWindow().getDecorView()).addView(hintBubble);
        // Fades the bubble in from transparent to opaque over 400 ms; fillAfter keeps the final
        // opacity after the animation ends.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(400);
        animation.setFillAfter(true);
        hintBubble.startAnimation(animation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_payment, container, false);

        // A new RootApp is built each time the view is created, and submit uses it for the insert.
        database = new RootApp(getActivity());

        if (this.getUserVisibleHint()) {
            ((HmActvty) getActivity()).getClass();
        }

        titleView = (TextView) rootView.findViewById(R.id.txtTitle);
        helpButton = (ImageView) rootView.findViewById(R.id.im_help);
        nameLabel = (TextView) rootView.findViewById(R.id.inputLayoutName);
        nameInput = (EditText) rootView.findViewById(R.id.edtName);
        mobileLabel = (TextView) rootView.findViewById(R.id.inputLayoutMobile);
        mobileInput = (EditText) rootView.findViewById(R.id.edtMobile);
        emailLabel = (TextView) rootView.findViewById(R.id.inputLayoutEmail);
        paymentTypeGroup = (RadioGroup) rootView.findViewById(R.id.rgPaymentType);
        emailInput = (EditText) rootView.findViewById(R.id.edtEmail);
        amountInput = (EditText) rootView.findViewById(R.id.edtPayment);
        amountLabel = (TextView) rootView.findViewById(R.id.inputLayoutPayment);
        calendarIcon = (ImageView) rootView.findViewById(R.id.imgCalendar);
        dueDateView = (TextView) rootView.findViewById(R.id.txtDate);
        dueDateError = (TextView) rootView.findViewById(R.id.tvv_due);
        remindMeIcon = (ImageView) rootView.findViewById(R.id.imgRemindMe);
        remindDateView = (TextView) rootView.findViewById(R.id.txtRemindDate);
        remindDateError = (TextView) rootView.findViewById(R.id.tvv_remindr);
        remindTimeIcon = (ImageView) rootView.findViewById(R.id.imgRemindTime);
        remindTimeView = (TextView) rootView.findViewById(R.id.txtRemindTime);
        remindTimeError = (TextView) rootView.findViewById(R.id.tvv_time);
        submitButton = (TextView) rootView.findViewById(R.id.btnSubmit);
        backButton = (ImageView) rootView.findViewById(R.id.im_back_button);

        // Keeps the keyboard hidden when the form opens; focusField later switches the window to
        // always-visible after a validation error.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Get the arguments back from the bundle
        Bundle bundle = this.getArguments();
        // The prefill happens before the text watchers are attached below, so it neither resets
        // labels nor strips a leading 0 or + from the mobile number.
        if (bundle != null) {
            initialName = bundle.getString("NAME");
            initialMobile = bundle.getString("MOBILE");
            nameInput.setText(initialName);
            mobileInput.setText(initialMobile);
        }

        this.reminderCalendar = Calendar.getInstance();

        dueDateView.setOnClickListener(this);
        remindDateView.setOnClickListener(this);
        remindTimeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        paymentTypeGroup.setOnCheckedChangeListener(new PaymentTypeListener(this, rootView));

        // Reset the field labels when the user edits a field
        nameInput.addTextChangedListener(new NameTextWatcher(this));
        emailInput.addTextChangedListener(new EmailTextWatcher(this));
        mobileInput.addTextChangedListener(new MobileTextWatcher(this));
        amountInput.addTextChangedListener(new AmountTextWatcher(this));

        // For removing first char validation of Mobile number
        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips one leading 0 or + whenever the trimmed text is longer than one
                // character. setText re-enters this method, so repeated prefixes are removed one
                // per pass: 00987 becomes 0987 and then 987. A lone 0 or + stays, because the
                // length must exceed 1, and surrounding spaces are dropped because the trimmed
                // text is written back.
                if (mobileInput.getText().toString().trim().length() > 1) {
                    String actualString = mobileInput.getText().toString().trim();
                    String string = actualString.substring(0, 1);
                    if (string.equalsIgnoreCase("0") || string.equalsIgnoreCase("+")) {
                        actualString = actualString.substring(1, actualString.length());
                        mobileInput.setText(actualString);
                        // setText replaces the content and resets the selection, so the cursor is
                        // moved back to the end.
                        mobileInput.setSelection(mobileInput.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The flag defaults to true when it is missing, so this hint appears until showHint has
        // run once and cleared it.
        if (getActivity().getSharedPreferences("MY_HOME_CASE", Context.MODE_PRIVATE).getBoolean("isHomeCase", true)) {
            showHint(nameInput, "Custom Post", "Create custom post for your requirement");
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // set title
        titleView.setText(getResources().getString(R.string.add_payment));
    }

    // Handle all the click events here
    @Override
    public void onClick(View view) {

        // The three picker cases build the same dialog and differ only in the layout and in the
        // listener attached to its button.
        switch (view.getId()) {

            // The dialog is not cancelable, so back presses and outside taps don't close it;
            // closing is left to the button, whose DueDateListener receives the picker and the
            // dialog.
            case R.id.txtDate: {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
                dialog.setContentView(R.layout.datepicker_layout);
                dialog.setCancelable(false);

                Window window = dialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                // Clears the blur-behind flag and centers the window; setLayout then stretches it
                // to full width with content height.
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                window.setAttributes(wlp);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                DatePicker dp = (DatePicker) dialog.findViewById(R.id.datePicker);

                Button btnDsmiss = (Button) dialog.findViewById(R.id.btnDismissDate);
                btnDsmiss.setOnClickListener(new DueDateListener(this, dp, dialog));

                dialog.show();

                break;
            }

            // The same dialog as for the due date, but its button gets a ReminderDateListener.
            case R.id.txtRemindDate: {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
                dialog.setContentView(R.layout.datepicker_layout);
                dialog.setCancelable(false);

                Window window = dialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                window.setAttributes(wlp);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                DatePicker dp = (DatePicker) dialog.findViewById(R.id.datePicker);

                Button btnDsmiss = (Button) dialog.findViewById(R.id.btnDismissDate);
                btnDsmiss.setOnClickListener(new ReminderDateListener(this, dp, dialog));

                dialog.show();

                break;
            }

            // The time dialog follows the same pattern with the time picker layout and a
            // ReminderTimeListener.
            case R.id.txtRemindTime: {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
                dialog.setContentView(R.layout.timepicker_layout);
                dialog.setCancelable(false);

                Window timeWindow = dialog.getWindow();
                WindowManager.LayoutParams wlp = timeWindow.getAttributes();
                wlp.gravity = Gravity.CENTER;
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                timeWindow.setAttributes(wlp);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                final TimePicker timePicker = (TimePicker) dialog.findViewById(R.id.timePicker);
                // Shows a 12-hour clock with an AM/PM selector.
                timePicker.setIs24HourView(false);
                Button btnDismissTime = (Button) dialog.findViewById(R.id.btnDismissTime);

                btnDismissTime.setOnClickListener(new ReminderTimeListener(this, timePicker, dialog));

                dialog.show();
                break;
            }

            // Shows the help bubble on the name field; like every showHint call, this also clears
            // the first-launch flag.
            case R.id.im_help:
                showHint(nameInput, "Bill Name", "Enter your bill name for everyone's reference ex. Austen, Boeree, Swiggy,etc.");
                break;

            case R.id.btnSubmit: {
                // Each check below runs only while isValid is still true, so only the first
                // failing field gets its error and focus, and the fields after it keep their
                // labels.
                boolean isValid = true;

                // The name must be non-empty after trimming.
                if (!TextUtils.isEmpty(nameInput.getText().toString().trim())) {

                } else {
                    nameLabel.setTextColor(getActivity().getResources().getColor(R.color.txt_red));
                    nameLabel.setText("Please enter name");
                    focusField(nameInput);
                    isValid = false;
                }

                if (isValid) {
                    if (!TextUtils.isEmpty(mobileInput.getText().toString().trim())) {
                        // The number needs at least 10 characters after trimming, and the
                        // characters themselves are not checked. 98765 fails with the valid-number
                        // message, while an empty field gets the enter-mobile message.
                        if (mobileInput.getText().toString().trim().length() >= 10) {

                        } else {
                            mobileLabel.setTextColor(getActivity().getResources().getColor(R.color.txt_red));
                            mobileLabel.setText("Please enter valid contact number");
                            focusField(mobileInput);
                            isValid = false;
                        }
                    } else {
                        mobileLabel.setTextColor(getActivity().getResources().getColor(R.color.txt_red));
                        mobileLabel.setText("Please enter mobile");
                        focusField(mobileInput);
                        isValid = false;
                    }
                }

                if (isValid) {
                    if (!TextUtils.isEmpty(emailInput.getText().toString().trim())) {
                        String email = emailInput.getText().toString().trim();
                        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        } else {
                            emailLabel.setTextColor(getActivity().getResources().getColor(R.color.txt_red));
                            emailLabel.setText("Please enter valid email id");
                            focusField(emailInput);
                            isValid = false;
                        }
                    }
                }

                if (isValid) {
                    // The amount only needs to be non-empty; its text is stored as entered, not
                    // parsed.
                    if (!TextUtils.isEmpty(amountInput.getText().toString().trim())) {

                    } else {
                        amountLabel.setTextColor(getActivity().getResources().getColor(R.color.txt_red));
                        amountLabel.setText("Please enter amount");
                        focusField(amountInput);
                        isValid = false;
                    }
                }

                if (isValid) {
                    // The three picker fields can't take keyboard focus, so a failure writes red
                    // text to the matching error view and shows a Toast instead.
                    if (!dueDateView.getText().toString().equalsIgnoreCase("")) {

                    } else {
                        dueDateError.setText("Please select due date");
                        dueDateError.setTextColor(getActivity().getResources().getColor(R.color.txt_red));
                        Toast.makeText(getActivity(), "Please select due date", Toast.LENGTH_SHORT).show();
                        isValid = false;
                    }
                }

                if (isValid) {
                    if (!remindDateView.getText().toString().equalsIgnoreCase("")) {

                    } else {
                        remindDateError.setText("Please select reminder date");
                        remindDateError.setTextColor(getActivity().getResources().getColor(R.color.txt_red));
                        Toast.makeText(getActivity(), "Please select reminder date", Toast.LENGTH_SHORT).show();
                        isValid = false;
                    }
                }

                if (isValid) {
                    if (!remindTimeView.getText().toString().equalsIgnoreCase("")) {

                    } else {
                        remindTimeError.setText("Please select reminder time");
                        remindTimeError.setTextColor(getActivity().getResources().getColor(R.color.txt_red));
                        Toast.makeText(getActivity(), "Please select reminder time", Toast.LENGTH_SHORT).show();
                        isValid = false;
                    }
                }

                if (isValid) {
                    // Every row added here starts as Unpaid with an empty company.
                    PaymentRecord record = new PaymentRecord();
                    record.name = nameInput.getText().toString().trim();
                    record.mobile = mobileInput.getText().toString().trim();
                    record.email = emailInput.getText().toString().trim();
                    record.amount = amountInput.getText().toString().trim();
                    record.amountType = paymentType == 0 ? "Payable" : "Receivable";
                    record.company = "";
                    record.date = dueDateView.getText().toString().trim();
                    record.reminderDate = remindDateView.getText().toString().trim();
                    record.reminderTime = reminderTime;
                    record.paymentType = "Unpaid";

                    SQLiteDatabase sqdb = database.repository.getWritableDatabase();

                    ContentValues values = new ContentValues();
                    values.put("name", record.name);
                    values.put("mobile", record.mobile);
                    values.put("email", record.email);
                    values.put("amount", record.amount);
                    values.put("amount_type", record.amountType);
                    values.put("company", record.company);
                    values.put("reminder_time", record.reminderTime);
                    // Display dates are converted before saving. If a conversion throws, the stack
                    // trace is printed, that column is left out of the row, and the insert still
                    // goes ahead.
                    try {
                        values.put("date", RootApp.convertDisplayToIsoDate(record.date));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        values.put("reminder_date", RootApp.convertDisplayToIsoDate(record.reminderDate));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    values.put("payment_type", record.paymentType);

                    // insert row
                    long rowId = sqdb.insert("tblPayment", null, values);
                    sqdb.close();
                    Log.e("Insert :", rowId + "");
                    sqdb.close();
                    // SQLiteDatabase.insert returns the new row id, or -1 on error, so only a
                    // positive id counts as success and leads to the alarm.
                    if ((int) rowId > 0) {
                        // Turns the 1-based month into Calendar's 0-based one and stores it back
                        // into reminderMonth. For example, 3 becomes 2 (MARCH).
                        this.reminderCalendar.set(Calendar.MONTH, --reminderMonth);
                        this.reminderCalendar.set(Calendar.YEAR, reminderYear);
                        this.reminderCalendar.set(Calendar.DATE, reminderDay);
                        this.reminderCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        this.reminderCalendar.set(Calendar.MINUTE, minuteOfHour);
                        this.reminderCalendar.set(Calendar.SECOND, 0);

                        // The alarm gets the assembled calendar and the row id cast to int.
                        AlarmReceiver1 alarm = new AlarmReceiver1();
                        alarm.scheduleAlarm(getActivity(), this.reminderCalendar, (int) rowId);

                        // The snackbar is anchored on dueDateView and shown before onBackPressed
                        // leaves the form.
                        Snackbar snackbar = Snackbar.make(dueDateView, "Record added Successfully", Snackbar.LENGTH_SHORT);
                        snackbar.setBackgroundTint(getResources().getColor(R.color.colorAccent));
                        snackbar.show();

                        ((HmActvty) getActivity()).onBackPressed();
                        ((HmActvty) getActivity()).showInterstitial();
                    } else {
                        // On failure the form stays open with its input, so the user can submit
                        // again.
                        Snackbar snackbar = Snackbar.make(dueDateView, "Cannot insert Record. Please try again.", Snackbar.LENGTH_SHORT);
                        snackbar.setBackgroundTint(getResources().getColor(R.color.colorAccent));
                        snackbar.show();
                    }
                }

                break;
            }

            case R.id.im_back_button: {
                // Leaves the form by popping the activity's fragment back stack; nothing is saved.
                getActivity().getSupportFragmentManager().popBackStack();
            }
            break;
        }
    }

    /**
     * Focuses the given field and shows the keyboard.
     */
    public final void focusField(EditText editText) {
        // Only when the field actually takes focus is the window's keyboard mode switched to
        // always visible, replacing the hidden mode set in onCreateView.
        if (editText.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && this.isResumed()) {
            ((HmActvty) getActivity()).getClass();
        }
    }
}
