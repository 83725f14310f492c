/*
 * Edits one stored payment. onCreateView loads the record whose id arrives as the string argument
 * "ID", fills the inputs and both radio groups from it, and parses the stored reminder date and
 * time into int fields. onClick then handles every button: the update button validates fields in a
 * fixed order, copies them back into the same PaymentRecord and, when the repository reports
 * success, replaces the alarm for that payment id. The other branches share, text or dial the
 * contact, or open picker dialogs whose listeners receive this fragment. Field watchers reset the
 * labels that validation turns into red error messages.
 */
package app.payment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import java.util.Calendar;

import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;
import paymentreminder.billreminder.trackpayment.C0RIMDR4.AlarmReceiver1;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;
import app.db.PaymentRecord;

public class UpdatePaymentFragment extends Fragment implements View.OnClickListener{
    public View rootView;
   /**
    * Mobile input is read trimmed on save; the share, SMS and call branches read it again directly
    * from the view.
    */
   public EditText nameInput,mobileInput,amountInput,emailInput;
    /**
     * Labels double as error slots: validation turns them red with a prompt, and the text watchers
     * restore their normal wording.
     */
    public TextView updateButton, nameLabel,mobileLabel,amountLabel,emailLabel,reminderDateLabel,reminderTimeLabel,dueDateLabel,
    reminderDateText,reminderTimeText,dueDateText,titleText;
    public LinearLayout callButton,smsButton,shareButton;
    public RadioGroup paymentTypeGroup,paidTypeGroup;
    /**
     * paymentType holds "Payable" or "Receivable" and chooses the share and SMS wording;
     * paidStatus holds "Paid" or "Unpaid". They load from entry.amountType and entry.paymentType
     * respectively, so the names cross over.
     */
    public String paymentType, paidStatus;
    /**
     * Set to 0 or 1 from the type during loading, then replaced by the paid group's checked button
     * id, which is only used for logging.
     */
    public int paymentTypeIndex;
    /**
     * The record being edited: loaded once in onCreateView, changed in place on save and passed to
     * updatePayment. It is only set when arguments were given, so the save path needs them.
     */
    public PaymentRecord entry;
    public AlarmReceiver1 alarmReceiver;
    /**
     * Created as the current moment in onCreateView; the save path overwrites year, month, day,
     * hour, minute and second before scheduling.
     */
    public Calendar calendar;
    public ImageView backButton;
    /**
     * paymentId is both the database key and the alarm id. reminderMonth is held 1-based as parsed
     * and becomes 0-based only when the alarm is set.
     */
    public int paymentId,payableFlag,reminderDay,reminderMonth,reminderYear,reminderHour,reminderMinute;
    public String[] reminderDateParts,reminderTimeParts;
    /**
     * reminderTime keeps the stored, unformatted time string, which is written back as is on save;
     * the text view shows a 12-hour form of it.
     */
    public String reminderTime,smsMessage;
    /**
     * Created per view creation; its repository serves both the load in onCreateView and the
     * update in onClick.
     */
    public RootApp database;
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_update_payment, container, false);
        titleText=rootView.findViewById(R.id.txtTitle);
        nameLabel = rootView.findViewById(R.id.inputLayoutName);
        nameInput = rootView.findViewById(R.id.edtName);
        mobileLabel = rootView.findViewById(R.id.inputLayoutMobile);
        mobileInput = rootView.findViewById(R.id.edtMobile);
        emailLabel = rootView.findViewById(R.id.inputLayoutEmail);
        emailInput = rootView.findViewById(R.id.edtEmail);

        amountLabel = rootView.findViewById(R.id.inputLayoutPayment);
        amountInput = rootView.findViewById(R.id.edtPayment);
        paymentTypeGroup = rootView.findViewById(R.id.rgPaymentType);
        ImageView dueDateIcon = rootView.findViewById(R.id.imgCalendar);
        dueDateText = rootView.findViewById(R.id.txtDate);
        dueDateLabel=rootView.findViewById(R.id.tvv_due);
        ImageView remindDateIcon = rootView.findViewById(R.id.imgRemindMe);
        reminderDateText = rootView.findViewById(R.id.txtRemindDate);
       reminderDateLabel=rootView.findViewById(R.id.tvv_remindr);
        ImageView remindTimeIcon = rootView.findViewById(R.id.imgRemindTime);
        reminderTimeText = rootView.findViewById(R.id.txtRemindTime);
        reminderTimeLabel=rootView.findViewById(R.id.tvv_time);
        paidTypeGroup=rootView.findViewById(R.id.rgPaidType);

        callButton=rootView.findViewById(R.id.llCall);
        smsButton=rootView.findViewById(R.id.llSMS);
        shareButton=rootView.findViewById(R.id.llShare);
        updateButton = rootView.findViewById(R.id.btnUpdate);
        backButton=rootView.findViewById(R.id.im_back_button);

        database=new RootApp(getActivity());
        // Keeps the keyboard hidden when the screen opens; focusInput switches it to always
        // visible when validation focuses a field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Bundle paymentBundle=getArguments();
        if (paymentBundle!=null){
            // getString returns null when the key is absent, and parseInt throws on null or
            // non-numeric text, so a usable "ID" string is required.
            paymentId= Integer.parseInt(paymentBundle.getString("ID"));

            // The record for this id is expected to exist, because its fields are read directly
            // below.
            entry= database.repository.getPaymentById(paymentId);
            nameInput.setText(entry.name);
            mobileInput.setText(entry.mobile);
            emailInput.setText(entry.email);
            amountInput.setText(entry.amount);
            dueDateText.setText(entry.date);
            reminderDateText.setText(entry.reminderDate);
            this.reminderTime=entry.reminderTime;

            // Only the 12-hour formatting is guarded: a failure is printed and the time text is
            // left unset while loading continues.
            try {
                reminderTimeText.setText(RootApp.formatTime12h(reminderTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Dates are split on '-' as day, month, year and times on ':' as hour, minute,
            // matching the index order of the parses further down.
            reminderDateParts=entry.reminderDate.split("-");
            reminderTimeParts=entry.reminderTime.split(":");
            // Matching ignores case. A value other than the two known ones, or an empty one,
            // leaves the group's layout default checked and paymentType unset.
            if (!TextUtils.isEmpty(entry.amountType)){
                paymentType=entry.amountType;
                if (paymentType.equalsIgnoreCase("Payable")){
                    paymentTypeIndex=0;
                    paymentTypeGroup.check(R.id.rbPayable);
                }else if (entry.amountType.equalsIgnoreCase("Receivable")){
                    paymentTypeIndex=1;
                    paymentTypeGroup.check(R.id.rbReceivable);
                }
            }
            // payableFlag briefly holds the type group's checked button id so the log below can
            // read its label; getCheckedRadioButtonId gives -1 when nothing is checked, and the
            // lookup would then return null.
            payableFlag=paymentTypeGroup.getCheckedRadioButtonId();

            // find which RadioButton is checked
            Log.e("Payment ",((RadioButton) rootView.findViewById(payableFlag)).getText().toString());
            // After this block payableFlag is 0 for "Unpaid" and 1 for "Paid"; any other status
            // leaves the type-group button id from above. Share and SMS pick their wording from
            // paymentType, not from this value.
            if (!TextUtils.isEmpty(entry.paymentType)){
                // entry.paymentType carries the paid status, not the type, and is copied into
                // paidStatus.
                paidStatus=entry.paymentType;
                if (paidStatus.equalsIgnoreCase("Unpaid")){
                    payableFlag=0;
                    paidTypeGroup.check(R.id.rbUnPaid);
                }else if (entry.paymentType.equalsIgnoreCase("Paid")){
                    paidTypeGroup.check(R.id.rbPaid);
                    payableFlag=1;
                }
            }

            // Replaces the 0 or 1 set above with the paid group's checked button id, used only to
            // log its label.
            paymentTypeIndex = paidTypeGroup.getCheckedRadioButtonId();

                  // find which RadioButton is checked

            Log.e("Paid ",((RadioButton) rootView.findViewById(paymentTypeIndex)).getText().toString());

            // Each part must parse as an int. Parts 5, 3 and a four-digit year give reminderDay 5 and
            // reminderMonth 3; the month stays 1-based until the alarm is set.
            reminderDay=Integer.parseInt(reminderDateParts[0]);
            reminderMonth=Integer.parseInt(reminderDateParts[1]);
            reminderYear=Integer.parseInt(reminderDateParts[2]);
            // The hour goes to HOUR_OF_DAY at save, so it is taken as 24-hour: parts 18 and 30
            // schedule the alarm at 18:30.
            reminderHour=Integer.parseInt(reminderTimeParts[0]);
            reminderMinute=Integer.parseInt(reminderTimeParts[1]);



        }
        // Watchers are added after the stored values were set, so loading does not fire them or
        // reset any label.
        nameInput.addTextChangedListener(new NameTextWatcher2(this));

        emailInput.addTextChangedListener(new EmailTextWatcher2(this));

        // The mobile field gets two watchers: this one resets the label, and the anonymous one
        // below trims a leading '0' or '+'.
        mobileInput.addTextChangedListener(new ContactTextWatcher(this));
        amountInput.addTextChangedListener(new AmountTextWatcher2(this));
        calendar = Calendar.getInstance();// creating a new object of the class Calendar



        // Used only to cancel and schedule the reminder for paymentId after a successful update.
        alarmReceiver = new AlarmReceiver1();

        // One listener, this fragment, serves every button and tappable text; onClick dispatches
        // on the view id.
        updateButton.setOnClickListener(this);

        dueDateText.setOnClickListener(this);

        reminderDateText.setOnClickListener(this);
        reminderTimeText.setOnClickListener(this);
        callButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);

        backButton.setOnClickListener(this);
        // Radio listeners are attached after the initial check() calls above, so the loaded state
        // does not trigger them.
        paidTypeGroup.setOnCheckedChangeListener(new StatusRadioListener(this, rootView));
        paymentTypeGroup.setOnCheckedChangeListener(new PaymentTypeCheckedListener(this, rootView));
        // strip a leading "0" or "+" from the mobile number
        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                // Length and first character are both taken after trim, so blanks alone are left.
                if (mobileInput.getText().toString().trim().length()>1) {
                    // The text is trimmed before cutting, so surrounding blanks are dropped along
                    // with the leading character.
                    String mobileText = mobileInput.getText().toString().trim();

                    String firstCharacter = mobileText.substring(0, 1);


                    if (firstCharacter.equalsIgnoreCase("0")||firstCharacter.equalsIgnoreCase("+")){

                        // For "0123" this yields "123". setText re-enters this watcher, so "007"
                        // becomes "07" and then "7", stopping once the first character is neither
                        // '0' nor '+' or only one character is left.
                        String strippedMobile=mobileText.substring(1,mobileText.length());
                        mobileInput.setText(strippedMobile);
                        // Moves the cursor to the end, because setText replaces the content and
                        // the user would otherwise keep typing from the start.
                        mobileInput.setSelection(mobileInput.getText().length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return rootView;
    }

    @Override
    public final void onClick(View view) {

        switch (view.getId()){
            case R.id.btnUpdate:
                // Checks run as a chain, each only after every earlier one passed, so one click
                // flags and focuses at most one field.
                boolean isNameAvailable = false, isEmailAvailable = false, isAmountAvailable = false, isMobileAvailable = false;

                //validate name
                if (!TextUtils.isEmpty(nameInput.getText().toString().trim())) {
                    isNameAvailable = true;
                } else {
                    nameLabel.setTextColor(getActivity().getResources().getColor(R.color.txt_red));
                    nameLabel.setText("Please enter name");
                    // focusInput also raises the keyboard when the field accepts focus.
                    focusInput(nameInput);
                }
                if (isNameAvailable) {
                    if (TextUtils.isEmpty(mobileInput.getText().toString().trim())) {
                        mobileLabel.setTextColor(getActivity().getResources().getColor(R.color.txt_red));
                        mobileLabel.setText("Please enter mobile");
                        focusInput(mobileInput);
                    } else {
                        // Counts trimmed characters of any kind: "12345" has length 5 and is
                        // rejected, while any ten characters pass.
                        if (mobileInput.getText().toString().trim().length() < 10) {
                            mobileLabel.setTextColor(getActivity().getResources().getColor(R.color.txt_red));
                            mobileLabel.setText("Please enter valid contact number");
                            focusInput(mobileInput);
                        } else {
                            isMobileAvailable = true;
                        }
                    }
                    if (isMobileAvailable) {
                        // Email is optional: an empty field passes, a non-empty one must match the
                        // platform EMAIL_ADDRESS pattern.
                        if (!TextUtils.isEmpty(emailInput.getText().toString().trim())) {

                            String email = emailInput.getText().toString().trim();
                            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                isEmailAvailable = true;
                            } else {
                                emailLabel.setTextColor(getActivity().getResources().getColor(R.color.txt_red));
                                emailLabel.setText("Please enter valid email id");
                                focusInput(emailInput);
                            }

                        } else {
                            isEmailAvailable = true;

                        }
                        if (isEmailAvailable) {
                            if (!TextUtils.isEmpty(amountInput.getText().toString().trim())) {
                                isAmountAvailable = true;

                            } else {
                                amountLabel.setTextColor(getActivity().getResources().getColor(R.color.txt_red));
                                amountLabel.setText("Please enter amount");
                                focusInput(amountInput);
                            }
                            if (isAmountAvailable) {

                                // The due date only has to be non-empty, while the reminder date
                                // and time are rejected only while they still show their
                                // placeholder texts, compared ignoring case.
                                if (!TextUtils.isEmpty(dueDateText.getText().toString())) {
                                    boolean isDSAvailable=true;

                                    if (isDSAvailable) {


                                        if (!reminderDateText.getText().toString().equalsIgnoreCase("Reminder Date")){
                                          boolean   isRDAvailable= true;

                                            if (isRDAvailable) {

                                                if (!reminderTimeText.getText().toString().equalsIgnoreCase("Reminder Time")){
                                                boolean    isRTAvailable= true;
                                                    if (isRTAvailable) {

                                                        // Values are copied into the loaded record in place;
                                                        // company is always cleared to an empty string.
                                                        entry.name = nameInput.getText().toString().trim();
                                                        entry.mobile = mobileInput.getText().toString().trim();
                                                        entry.email = emailInput.getText().toString().trim();
                                                        entry.amount = amountInput.getText().toString().trim();
                                                        entry.company = "";
                                                        entry.date = dueDateText.getText().toString().trim();
                                                        entry.reminderDate = reminderDateText.getText().toString().trim();
                                                        // Takes the raw reminderTime field, not the text
                                                        // view, which shows the 12-hour form.
                                                        entry.reminderTime = reminderTime;
                                                        // The type is derived from the checked button's
                                                        // label: anything other than "Payable" is saved as
                                                        // "Receivable". Both groups need a checked button
                                                        // here, or findViewById returns null.
                                                        if (((RadioButton)rootView .findViewById(paymentTypeGroup.getCheckedRadioButtonId())).getText().toString().equalsIgnoreCase("Payable")){
                                                            paymentType="Payable";
                                                        }else {
                                                            paymentType="Receivable";
                                                        }
                                                        entry.amountType = paymentType;

                                                        // Likewise, any paid-group label other than "Unpaid"
                                                        // is saved as "Paid".
                                                        if (((RadioButton)rootView .findViewById(paidTypeGroup.getCheckedRadioButtonId())).getText().toString().equalsIgnoreCase("Unpaid")){
                                                            paidStatus="Unpaid";
                                                        }else {
                                                            paidStatus="Paid";
                                                        }
                                                        entry.paymentType = paidStatus;

                                                        // Only a result above zero counts as success; the
                                                        // alarm is touched only then.
                                                        if (database.repository.updatePayment(entry)>0) {

                                                            // Calendar months are 0-based, so stored month 3
                                                            // becomes 2. The pre-decrement also changes reminderMonth
                                                            // itself.
                                                            calendar.set(Calendar.MONTH, --reminderMonth);
                                                            // Year, day, hour and minute come from the values
                                                            // parsed in onCreateView unless a picker listener
                                                            // changed those fields in the meantime.
                                                            calendar.set(Calendar.YEAR, reminderYear);
                                                            calendar.set(Calendar.DAY_OF_MONTH, reminderDay);

                                                            calendar.set(Calendar.HOUR_OF_DAY, reminderHour);
                                                            calendar.set(Calendar.MINUTE, reminderMinute);
                                                            // Seconds are zeroed so the reminder falls on the
                                                            // start of the chosen minute.
                                                            calendar.set(Calendar.SECOND, 0);
                                                            // The alarm under this payment id is cancelled
                                                            // first, then one is scheduled for the new calendar
                                                            // time with the same id.
                                                            alarmReceiver.cancelAlarm(getActivity(), paymentId);
                                                            alarmReceiver.scheduleAlarm(getActivity(), calendar, paymentId);



                                                            Snackbar snackbar = Snackbar.make(dueDateText, "Record updated Successfully", Snackbar.LENGTH_SHORT);
                                                            snackbar.setBackgroundTint(getResources().getColor(R.color.black));
                                                            snackbar.show();
                                                            // Leaves the screen first and then shows the
                                                            // interstitial; the cast requires the host activity
                                                            // to be HmActvty.
                                                            getActivity().onBackPressed();
                                                            ((HmActvty)getActivity()).showInterstitial();

                                                        } else

                                                        {

                                                            // On failure the screen stays open with the entered
                                                            // values, so the user can retry.
                                                            Snackbar snackbar = Snackbar.make(dueDateText, "Cannot update Record. Please try again.", Snackbar.LENGTH_SHORT);
                                                            snackbar.setBackgroundTint(getResources().getColor(R.color.black));
                                                            snackbar.show();

                                                        }


                                                    }


                                                }
                                                else{
                                                    // The reminder date and time failures mark the label
                                                    // and also show a long toast, since those views are
                                                    // not editable fields that can take focus.
                                                    reminderTimeLabel.setText("Please select reminder time");
                                                    reminderTimeLabel.setTextColor(getActivity().getResources().getColor(R.color.txt_red));
                                                    Toast.makeText(getActivity(), "Please select reminder time", Toast.LENGTH_LONG).show();

                                                }
                                            }

                                        }else {
                                            reminderDateLabel.setText("Please select reminder date");
                                            reminderDateLabel.setTextColor(getActivity().getResources().getColor(R.color.txt_red));
                                            Toast.makeText(getActivity(), "Please select reminder date", Toast.LENGTH_LONG).show();

                                        }


                                    }
                                    } else {

                                        dueDateLabel.setText("Please select due date");
                                        dueDateLabel.setTextColor(getActivity().getResources().getColor(R.color.txt_red));

                                        Toast.makeText(getActivity(), "Please select due date", Toast.LENGTH_LONG).show();

                                    }

                            }

                        }

                    }
                }


                break;
            case R.id.im_back_button:
                // The back button simply delegates to the activity's back handling, without
                // saving.
                getActivity().onBackPressed();
                break;
            case  R.id.llShare:

                // Any type other than "Receivable" is worded as the user's own debt, as in the
                // reminder notification.
                if (!"Receivable".equalsIgnoreCase(paymentType)){
                    // The share text is built from the current field contents, not the saved
                    // record, so unsaved edits are included.
                    smsMessage="Hi "+nameInput.getText().toString()+",\n"+"I have to pay "+amountInput.getText().toString()+","+"by "+dueDateText.getText().toString()+" to you.";
                }else {
                    smsMessage="Hi "+nameInput.getText().toString()+",\n"+"You have to pay "+amountInput.getText().toString()+","+"by "+dueDateText.getText().toString()+" to me.";
                }

                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The app's package name is appended after the store link, so the shared text ends
                // with a details link for this app.
                String    shareBody = smsMessage+"\n\nReminder using : http://play.google.com/store/apps/details?id=" ;
                intent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody+getActivity().getPackageName());
                // A chooser lets the user pick any app that accepts plain text.
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_using)));
                break;
            case R.id.llSMS:

                Log.e("SMS", "click");
                // The number is trimmed, but the length check below uses the untrimmed text;
                // failures use setError on the input rather than its label.
                String smsNumber = mobileInput.getText().toString().trim();

                if (!"Receivable".equalsIgnoreCase(paymentType)){
                    smsMessage="Hi "+nameInput.getText().toString()+",\n"+"I have to pay "+amountInput.getText().toString()+","+"by "+dueDateText.getText().toString()+" to you.";
                }else {
                    smsMessage="Hi "+nameInput.getText().toString()+",\n"+"You have to pay "+amountInput.getText().toString()+","+"by "+dueDateText.getText().toString()+" to me.";
                }

                if (TextUtils.isEmpty(smsNumber)) {
                    mobileInput.setError("Please enter Mobile");
                    focusInput(mobileInput);
                } else {
                    if (mobileInput.getText().toString().length() < 10) {
                        mobileInput.setError("Please enter valid Mobile");
                        focusInput(mobileInput);
                    } else {
                        // ACTION_SENDTO with an sms: URI opens a messaging app addressed to the
                        // number with sms_body prefilled; nothing is sent from here.
                        Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + smsNumber));
                        sms.putExtra("sms_body", smsMessage);
                        startActivity(sms);
                    }
                }

                break;
            case  R.id.llCall:

               Log.e("Call","click");
                // In this branch, the break inside the else ends the case right after dialing, so
                // focusInput below runs only for an empty or short number.
                String phoneNumber = mobileInput.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    mobileInput.setError("Please enter Mobile");

                } else {
                    if (mobileInput.getText().toString().length() < 10) {
                        mobileInput.setError("Please enter valid Mobile");
                    } else {
                        Log.e("Call no ", phoneNumber);
                        // ACTION_DIAL only opens the dialer with the number filled in; no call is
                        // placed from here.
                        Intent intent1=new Intent(Intent.ACTION_DIAL);
                        intent1.setData(Uri.parse("tel:"+phoneNumber));
                        startActivity(intent1);
                        break;
                    }
                }
                focusInput(mobileInput);
                break;
            case R.id.txtDate:
                // The due-date picker opens in a dialog built from datepicker_layout.
                final Dialog  dateDialog = new Dialog(getActivity());

                dateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                dateDialog.setContentView(R.layout.datepicker_layout);
                // Not cancelable, so back and outside taps do not close it; it closes through its
                // button, whose listener gets this fragment, the picker and the dialog.
                dateDialog.setCancelable(false);

                Window  window1 = dateDialog.getWindow();
                WindowManager.LayoutParams wlp1 = window1.getAttributes();
                wlp1.gravity = Gravity.CENTER;
                // Clears the blur flag so the screen behind is not blurred while the dialog is
                // open.
                wlp1.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                window1.setAttributes(wlp1);
                // Applied after setContentView so the dialog spans the full width with height
                // fitting its content.
                dateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                DatePicker datePicker=dateDialog.findViewById(R.id.datePicker);
                Button btnDismiss=dateDialog.findViewById(R.id.btnDismissDate);
                btnDismiss.setOnClickListener(new SetDueDateClickListener(this, datePicker, dateDialog));
                dateDialog.show();
                break;

            case R.id.txtRemindDate:
                // Builds the same picker dialog as the due date, but hands it to
                // SetReminderDateClickListener instead.
                final Dialog  rdateDialog = new Dialog(getActivity());

                rdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rdateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                rdateDialog.setContentView(R.layout.datepicker_layout);
                rdateDialog.setCancelable(false);

                Window  rwindow1 = rdateDialog.getWindow();
                WindowManager.LayoutParams rwlp1 = rwindow1.getAttributes();
                rwlp1.gravity = Gravity.CENTER;
                rwlp1.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                rwindow1.setAttributes(rwlp1);
                rdateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                DatePicker rdatePicker=rdateDialog.findViewById(R.id.datePicker);
                Button rbtnDismiss=rdateDialog.findViewById(R.id.btnDismissDate);
                rbtnDismiss.setOnClickListener(new SetReminderDateClickListener(this, rdatePicker, rdateDialog));


                rdateDialog.show();
                break;

            case R.id.txtRemindTime:
                // Builds the same kind of dialog from timepicker_layout for the reminder time.
                final Dialog  timeDialog = new Dialog(getActivity());

                timeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                timeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                timeDialog.setContentView(R.layout.timepicker_layout);
                timeDialog.setCancelable(false);

                Window  window = timeDialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                window.setAttributes(wlp);
                timeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TimePicker timePicker=timeDialog.findViewById(R.id.timePicker);
                // Shows the picker in 12-hour mode; the listener for the done button receives the
                // picker to read the chosen time.
                timePicker.setIs24HourView(false);
                Button btnDone=timeDialog.findViewById(R.id.btnDismissTime);
                btnDone.setOnClickListener(new SetReminderTimeClickListener(this, timePicker, timeDialog));


                timeDialog.show();
                break;

        }
    }

    /**
     * Raises the keyboard only when the field actually took focus; the window then stays in
     * always-visible mode until the next onCreateView sets it back to hidden.
     */
    public final void focusInput(EditText t) {
        if (t.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set here because titleText is only looked up in onCreateView, which runs
        // before this callback.
        titleText.setText(getResources().getString(R.string.update_payment));
    }
}
