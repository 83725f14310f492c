/*
 * A plain mutable holder with no logic of its own; screens and the database helper read and write
 * its public fields directly.
 */
package app.db;

/**
 * One row of tblPayment. Dates are held as dd-MM-yyyy, reminderTime as H:mm; amountType is
 * Payable or Receivable and paymentType is the status, Unpaid or Paid.
 */
public class PaymentRecord {
    public int id;
    public String name, mobile, email, amount, amountType, company, date, reminderDate, reminderTime, paymentType;
}
