/*
 * Stores payment reminders in one SQLite table and maps its rows to PaymentRecord objects. The
 * list and lookup methods build a query, walk the cursor from its first row and copy each column
 * into a new PaymentRecord, turning both date columns into display form with
 * RootApp.convertIsoToDisplayDate; updatePayment goes the other way with
 * RootApp.convertDisplayToIsoDate. Date arguments to the queries are bound as passed, so callers
 * must already give them in the stored form. Amounts stay text throughout and are parsed only when
 * getTotalPaidAmount sums them.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;

import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;

public final class PaymentDbHelper extends SQLiteOpenHelper {

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Amounts are TEXT and both date columns have DATE, that is numeric, affinity; id is
        // assigned by AUTOINCREMENT and is the key that getPaymentById and updatePayment match on.
        db.execSQL("CREATE TABLE tblPayment(id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,mobile TEXT,email TEXT,amount TEXT,amount_type TEXT,company TEXT,date DATE,reminder_date DATE,reminder_time TEXT,payment_type TEXT)");
    }

    public PaymentDbHelper(Context context) {
        // Opens the database file "payment" at schema version 1; raising that number makes
        // onUpgrade run, which discards every stored row.
        super(context, "payment", null, 1);
    }

    /**
     * Adds up the amount column of each row whose payment_type equals whichPayment and returns the
     * sum as plain decimal text. BigDecimal keeps the larger scale of its inputs, so rows "12.50"
     * and "7.5" give "20.00". No matching rows gives "0", and so do matching rows whose amounts
     * are all empty or null.
     */
    public String getTotalPaidAmount(String whichPayment) {
        String totalAmount = "";
        String cmd = "SELECT amount FROM tblPayment WHERE payment_type = ?";
        Cursor cursor = getWritableDatabase().rawQuery(cmd, new String[]{String.valueOf(whichPayment)});
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            BigDecimal amount = BigDecimal.ZERO;
            do {
                // Amounts are stored as text: a decimal part is kept and an empty one adds nothing.
                String value = cursor.getString(cursor.getColumnIndex("amount"));
                // Surrounding whitespace is trimmed first, because BigDecimal rejects it; any
                // other non-numeric text throws NumberFormatException out of the method.
                if (!TextUtils.isEmpty(value)) amount = amount.add(new BigDecimal(value.trim()));
            } while (cursor.moveToNext());
            // toPlainString keeps exponent notation out of the result: a stored "1E3" adds up to
            // text "1000", not "1E+3".
            totalAmount = amount.toPlainString();
            Log.e("getTotalPaidAmount", "" + amount);
        } else {
            totalAmount = String.valueOf(0);
            Log.e("getTotalPaidAmount", "0");
        }
        cursor.close();
        return totalAmount;
    }

    /**
     * Returns the rows whose stored date lies between dateFrom and dateTo, with both ends
     * included. The bounds are not converted here, so they must be in the same form as the stored
     * column. When nothing matches, the list comes back empty.
     */
    public ArrayList<PaymentRecord> getPaymentsBetweenDates(String dateFrom, String dateTo) {
        ArrayList<PaymentRecord> paymentList = new ArrayList<>();
        Log.e("getPaymentBy start : ", dateFrom);
        Log.e("getPaymentByDate end : ", dateTo);
        String cmd = "SELECT * FROM tblPayment WHERE date BETWEEN ? AND ?";
        Cursor cursor = getWritableDatabase().rawQuery(cmd,
                new String[]{String.valueOf(dateFrom), String.valueOf(dateTo)});
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                PaymentRecord datas = new PaymentRecord();
                datas.id = cursor.getInt(cursor.getColumnIndex("id"));
                datas.name = cursor.getString(cursor.getColumnIndex("name"));
                datas.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                datas.email = cursor.getString(cursor.getColumnIndex("email"));
                datas.amount = cursor.getString(cursor.getColumnIndex("amount"));
                datas.amountType = cursor.getString(cursor.getColumnIndex("amount_type"));
                datas.company = cursor.getString(cursor.getColumnIndex("company"));
                datas.reminderTime = cursor.getString(cursor.getColumnIndex("reminder_time"));
                // A date that is missing or fails to convert is caught here, so the record is
                // still added, with its date left as PaymentRecord sets it.
                try {
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    Log.e("Date DB ", date);
                    datas.date = RootApp.convertIsoToDisplayDate(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The reminder date is caught separately, so a bad value in one date column
                // doesn't cost the record its other date.
                try {
                    String reminderDate = cursor.getString(cursor.getColumnIndex("reminder_date"));
                    Log.e("Reminder Date DB ", reminderDate);
                    datas.reminderDate = RootApp.convertIsoToDisplayDate(reminderDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                datas.paymentType = cursor.getString(cursor.getColumnIndex("payment_type"));
                paymentList.add(datas);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return paymentList;
    }

    /**
     * Chooses one of three filters on the stored date and sorts ascending by it. With getAll set,
     * only an exact match counts. Otherwise a searchDate containing "-" is cut to its first two
     * hyphen-separated parts and matched anywhere in the date: "x-y-z" becomes "%x-y-%", so the
     * third part is ignored. A searchDate without "-" is matched as a whole, anywhere in the date.
     */
    public ArrayList<PaymentRecord> getPaymentsByDate(String searchDate, boolean getAll) {
        ArrayList<PaymentRecord> paymentList = new ArrayList<>();
        String cmd = null;
        String[] args;
        SQLiteDatabase db = getWritableDatabase();
        if (getAll) {
            cmd = "SELECT * FROM tblPayment WHERE date = ? ORDER BY date ASC";
            args = new String[]{String.valueOf(searchDate)};
        } else if (searchDate.contains("-")) {
            String parts[] = searchDate.split("-");
            cmd = "SELECT * FROM tblPayment WHERE date LIKE ? ORDER BY date ASC";
            args = new String[]{"%" + parts[0] + "-" + parts[1] + "-%"};
            Log.e("Query ", cmd);
        } else {
            cmd = "SELECT * FROM tblPayment WHERE date LIKE ? ORDER BY date ASC";
            args = new String[]{"%" + searchDate + "%"};
            Log.e("Query ", cmd);
        }
        Cursor cursor = db.rawQuery(cmd, args);
        Log.e("Count ", "" + cursor.getCount());
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                // Same column-to-field mapping as getPaymentsBetweenDates, with each date
                // conversion failure caught on its own.
                PaymentRecord datas = new PaymentRecord();
                datas.id = cursor.getInt(cursor.getColumnIndex("id"));
                datas.name = cursor.getString(cursor.getColumnIndex("name"));
                datas.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                datas.email = cursor.getString(cursor.getColumnIndex("email"));
                datas.amount = cursor.getString(cursor.getColumnIndex("amount"));
                datas.amountType = cursor.getString(cursor.getColumnIndex("amount_type"));
                datas.company = cursor.getString(cursor.getColumnIndex("company"));
                datas.reminderTime = cursor.getString(cursor.getColumnIndex("reminder_time"));
                try {
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    Log.e("Date DB ", date);
                    datas.date = RootApp.convertIsoToDisplayDate(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String reminderDate = cursor.getString(cursor.getColumnIndex("reminder_date"));
                    Log.e("Reminder Date DB ", reminderDate);
                    datas.reminderDate = RootApp.convertIsoToDisplayDate(reminderDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                datas.paymentType = cursor.getString(cursor.getColumnIndex("payment_type"));
                paymentList.add(datas);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return paymentList;
    }

    /**
     * Returns every row, sorted descending by the stored date value; an empty table gives an empty
     * list.
     */
    public ArrayList<PaymentRecord> getAllPayments() {
        ArrayList<PaymentRecord> getpaymentList = new ArrayList<>();
        String cmd = "SELECT * FROM tblPayment ORDER BY date DESC";
        Cursor cursor = getWritableDatabase().rawQuery(cmd, null);
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                PaymentRecord datas = new PaymentRecord();
                datas.id = cursor.getInt(cursor.getColumnIndex("id"));
                datas.name = cursor.getString(cursor.getColumnIndex("name"));
                datas.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                datas.email = cursor.getString(cursor.getColumnIndex("email"));
                datas.amount = cursor.getString(cursor.getColumnIndex("amount"));
                datas.amountType = cursor.getString(cursor.getColumnIndex("amount_type"));
                datas.company = cursor.getString(cursor.getColumnIndex("company"));
                datas.reminderTime = cursor.getString(cursor.getColumnIndex("reminder_time"));
                try {
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    Log.e("Date DB ", date);
                    datas.date = RootApp.convertIsoToDisplayDate(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String reminderDate = cursor.getString(cursor.getColumnIndex("reminder_date"));
                    Log.e("Reminder Date DB ", reminderDate);
                    datas.reminderDate = RootApp.convertIsoToDisplayDate(reminderDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                datas.paymentType = cursor.getString(cursor.getColumnIndex("payment_type"));
                getpaymentList.add(datas);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return getpaymentList;
    }

    /**
     * Returns the rows whose payment_type matches whichPayment exactly, ascending by date;
     * getTotalPaidAmount sums over this same set of rows.
     */
    public ArrayList<PaymentRecord> getPaymentsByType(String whichPayment) {
        ArrayList<PaymentRecord> paymentList = new ArrayList<>();
        String cmd = "SELECT * FROM tblPayment WHERE payment_type = ?" + " ORDER BY date ASC";
        Cursor cursor = getWritableDatabase().rawQuery(cmd, new String[]{String.valueOf(whichPayment)});
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                PaymentRecord datas = new PaymentRecord();
                datas.id = cursor.getInt(cursor.getColumnIndex("id"));
                datas.name = cursor.getString(cursor.getColumnIndex("name"));
                datas.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                datas.email = cursor.getString(cursor.getColumnIndex("email"));
                datas.amount = cursor.getString(cursor.getColumnIndex("amount"));
                datas.amountType = cursor.getString(cursor.getColumnIndex("amount_type"));
                datas.company = cursor.getString(cursor.getColumnIndex("company"));
                datas.reminderTime = cursor.getString(cursor.getColumnIndex("reminder_time"));
                try {
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    Log.e("Date DB ", date);
                    datas.date = RootApp.convertIsoToDisplayDate(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String reminderDate = cursor.getString(cursor.getColumnIndex("reminder_date"));
                    Log.e("Reminder Date DB ", reminderDate);
                    datas.reminderDate = RootApp.convertIsoToDisplayDate(reminderDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                datas.paymentType = cursor.getString(cursor.getColumnIndex("payment_type"));
                paymentList.add(datas);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return paymentList;
    }

    /**
     * Looks up one row by id and copies it into a fresh PaymentRecord. When nothing matches, that
     * fresh record comes back with no column copied rather than null, so callers have to inspect
     * its fields. The int id is concatenated into the SQL instead of being bound, and -1 is turned
     * into an empty command string in place of a query.
     */
    public PaymentRecord getPaymentById(int paymentId) {
        PaymentRecord datas = new PaymentRecord();
        String cmd = paymentId == -1 ? "" : "SELECT * FROM tblPayment WHERE id = " + paymentId;
        Cursor cursor = getWritableDatabase().rawQuery(cmd, null);
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            // id is the primary key, so at most one row matches and this loop fills the record
            // once.
            do {
                datas.id = cursor.getInt(cursor.getColumnIndex("id"));
                datas.name = cursor.getString(cursor.getColumnIndex("name"));
                datas.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                datas.email = cursor.getString(cursor.getColumnIndex("email"));
                datas.amount = cursor.getString(cursor.getColumnIndex("amount"));
                datas.amountType = cursor.getString(cursor.getColumnIndex("amount_type"));
                datas.company = cursor.getString(cursor.getColumnIndex("company"));
                datas.reminderTime = cursor.getString(cursor.getColumnIndex("reminder_time"));
                try {
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    Log.e("Date DB ", date);
                    datas.date = RootApp.convertIsoToDisplayDate(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String reminderDate = cursor.getString(cursor.getColumnIndex("reminder_date"));
                    Log.e("Reminder Date DB ", reminderDate);
                    datas.reminderDate = RootApp.convertIsoToDisplayDate(reminderDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                datas.paymentType = cursor.getString(cursor.getColumnIndex("payment_type"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return datas;
    }

    /**
     * Writes every field of data over the row whose id equals data.id and returns the number of
     * rows changed: 1 when that row exists, 0 when it doesn't.
     */
    public int updatePayment(PaymentRecord data) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("name", data.name);
        cv.put("mobile", data.mobile);
        cv.put("email", data.email);
        cv.put("amount", data.amount);
        cv.put("amount_type", data.amountType);
        cv.put("company", data.company);
        cv.put("reminder_time", data.reminderTime);
        // A date that can't be converted is left out of the update, so that column keeps its
        // previously stored value.
        try {
            cv.put("date", RootApp.convertDisplayToIsoDate(data.date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            cv.put("reminder_date", RootApp.convertDisplayToIsoDate(data.reminderDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        cv.put("payment_type", data.paymentType);
        int id = db.update("tblPayment", cv, "id = " + data.id, null);
        // Closes the connection after the write; the next getWritableDatabase call from any method
        // opens it again.
        db.close();
        return id;
    }

    /**
     * Runs when the constructor's version number is raised: the table is dropped with all its rows
     * and recreated empty using the onCreate schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("DROP TABLE IF EXISTS tblPayment");
        db.execSQL("CREATE TABLE tblPayment(id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,mobile TEXT,email TEXT,amount TEXT,amount_type TEXT,company TEXT,date DATE,reminder_date DATE,reminder_time TEXT,payment_type TEXT)");
    }
}
