/*
 * Checks PaymentDbHelper against a database holding two rows: Rent, payable and unpaid, due 5
 * March 2026, and Phone, receivable and paid, due 20 January 2027. The first test reads them back
 * through every query and confirms that dates stored as yyyy-MM-dd come back as dd-MM-yyyy. The
 * second edits rows and checks that totals sum a single status and treat an empty amount as
 * nothing.
 */
package app.db;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import paymentreminder.billreminder.trackpayment.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaymentDbHelperTest {
    private PaymentDbHelper helper;
    private int rent, phone;

    @Before
    public void setUp() {
        helper = TestSupport.db();
        // Each test starts from these two rows; their ids are kept to compare with the records
        // read back.
        rent = TestSupport.insert("Rent", "Payable", "2026-03-05", "9:05", "Unpaid");
        phone = TestSupport.insert("Phone", "Receivable", "2027-01-20", "9:05", "Paid");
    }

    private static ArrayList<String> names(ArrayList<PaymentRecord> records) {
        ArrayList<String> names = new ArrayList<>();
        for (PaymentRecord record : records) names.add(record.name);
        return names;
    }

    @Test
    public void queriesReturnWholeRecordsWithTheirIds() {
        ArrayList<PaymentRecord> all = helper.getAllPayments();
        // Sorted newest date first, so 2027-01-20 comes before 2026-03-05.
        assertEquals("newest date first", "[Phone, Rent]", names(all).toString());
        // Index 1 is Rent. The mobile and email checked next are values the insert helper gives
        // every row.
        PaymentRecord record = all.get(1);
        assertEquals(rent, record.id);
        assertEquals("9876543210", record.mobile);
        assertEquals("a@b.co", record.email);
                assertEquals("Payable", record.amountType);
        // Stored as 2026-03-05 and returned reversed; the reminder date comes back equal to the
        // due date.
        assertEquals("05-03-2026", record.date);
        assertEquals("05-03-2026", record.reminderDate);
        assertEquals("9:05", record.reminderTime);
        assertEquals("Unpaid", record.paymentType);

        assertEquals("[Rent]", names(helper.getPaymentsByType("Unpaid")).toString());
        assertEquals(rent, helper.getPaymentsByType("Unpaid").get(0).id);
        // With true the test passes a whole day. With false it passes a month, where 2027-01 finds
        // Phone, or a year, where 2026 finds Rent.
        assertEquals("[Rent]", names(helper.getPaymentsByDate("2026-03-05", true)).toString());
        assertEquals("[Phone]", names(helper.getPaymentsByDate("2027-01", false)).toString());
        assertEquals("[Rent]", names(helper.getPaymentsByDate("2026", false)).toString());
        // The bounds enclose 5 March 2026, so only Rent falls inside; Phone's 2027 date does not.
        assertEquals("[Rent]", names(helper.getPaymentsBetweenDates("2026-03-01", "2026-03-07")).toString());
        assertEquals(phone, helper.getPaymentById(phone).id);
        assertEquals("20-01-2027", helper.getPaymentById(phone).date);
    }

    @Test
    public void updateChangesOneRowAndTotalsSumAStatus() {
        PaymentRecord record = helper.getPaymentById(rent);
        record.amount = "650.50";
        record.paymentType = "Paid";
        // Returns 1: only the row with the record's id changes, as the check on Phone's name
        // confirms.
        assertEquals(1, helper.updatePayment(record));
        assertEquals("650.50", helper.getPaymentById(rent).amount);
        assertEquals("Phone", helper.getPaymentById(phone).name);
        // Both rows are now Paid: 650.50 plus Phone's 500 gives 1150.50, with two decimals kept.
        assertEquals("1150.50", helper.getTotalPaidAmount("Paid"));
        PaymentRecord noAmount = helper.getPaymentById(phone);
        noAmount.amount = "";
        helper.updatePayment(noAmount);
        // An empty amount adds nothing, which leaves 650.50. With no Unpaid rows the total is the
        // string 0.
        assertEquals("650.50", helper.getTotalPaidAmount("Paid"));
        assertEquals("0", helper.getTotalPaidAmount("Unpaid"));
        assertTrue(helper.getPaymentsByType("Unpaid").isEmpty());
    }
}
