/*
 * Drives the fee payment flow against the in-process server. paymentFor creates a fee-mode user,
 * opens the first student in the main list, goes to the institute home and presses pay, then open
 * starts the payment screen and idles 600 ms so delayed filling lands. withInstallment picks an
 * installment through openDialog and pickInDialog. chooseMode presses pay now, opens the modes
 * screen, keeps the rows' text in the static shownModes and clicks the matching mode. lastPayment
 * reads the newest server payment record, so tests can check what each gateway path created or
 * changed.
 */
package com.alvolia;

import static com.alvolia.Screens.click;
import static com.alvolia.Screens.dialogText;
import static com.alvolia.Screens.row;
import static com.alvolia.Screens.start;
import static com.alvolia.Screens.started;
import static com.alvolia.Screens.startedScreen;
import static com.alvolia.Screens.texts;
import static com.alvolia.Screens.type;
import static com.alvolia.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.config.App;
import com.alvolia.models.StudentRequest;
import com.alvolia.ui.activities.AppPaymentActivity;
import com.alvolia.ui.activities.FeesActivity;
import com.alvolia.ui.activities.HomeSelectedInstituteActivity;
import com.alvolia.ui.activities.MainActivity;
import com.alvolia.ui.activities.PaymentChargesActivity;
import com.phonepe.intent.sdk.api.PhonePe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** The dues prompt and the payment screen: installments, transport, hostel, amount, coupon, gateways. */
@RunWith(AppTestRunner.class)
public class PaymentTest {

    /** The payment screen for this fee-mode student of a new user, reached from its institute's home. */
    static AppPaymentActivity paymentFor(String entity, String number) {
        // The new user owns the student with this entity and number; row 0 is assumed to be that
        // student.
        Screens.newUser("fee", entity, number);
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rvSelectStudent);
        waitUntil(() -> list.getAdapter() != null);
        row(list, 0).findViewById(R.id.rlSelectStudent).performClick();
        waitUntil(() -> startedScreen(HomeSelectedInstituteActivity.class));
        // Starts the institute home from the recorded intent, so it receives the extras the
        // student list passed.
        HomeSelectedInstituteActivity selected = start(HomeSelectedInstituteActivity.class, started(HomeSelectedInstituteActivity.class));
        click(selected, R.id.dx_pay_fees);
        waitUntil(() -> startedScreen(AppPaymentActivity.class));
        return open(started(AppPaymentActivity.class));
    }

    /** Starts the payment screen and lets its delayed filling and first answers arrive. */
    static AppPaymentActivity open(Intent intent) {
        AppPaymentActivity pay = start(AppPaymentActivity.class, intent);
        // The screen fills some fields after a delay, so 600 ms of looper time must pass before
        // tests read them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Screens.waitUntil(() -> true);
        return pay;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view until it opens a dialog of this kind (its list may still be loading). */
    private static void openDialog(Activity activity, int id, Class<? extends Dialog> kind) {
        waitUntil(() -> {
            // Taps again on every attempt, because a tap made while the list is still loading may
            // open nothing or a different dialog; stops only when the latest dialog is of kind and
            // showing.
            click(activity, id);
            return kind.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing();
        }, () -> ShadowDialog.getLatestDialog() + " " + dialogText());
    }

    /** Picks the row with this text in the list of the dialog showing now. */
    private static void pickInDialog(int listId, String rowText) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(listId);
        // Matches rows by contained text and taps the first match. The tap goes to the first
        // descendant with a listener, because the row root may have none. An unmatched text
        // throws.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(rowText)) {
                clickable(row(list, i)).performClick();
                // Idling after the tap applies the selection to the payment screen before the
                // caller checks it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + rowText);
    }

    /** The view in the row that listens for taps. */
    private static android.view.View clickable(android.view.View view) {
        // Depth-first search in child order; returns the view itself if it listens, otherwise the
        // first listening descendant, or null if none does.
        if (view.hasOnClickListeners()) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View child = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (child != null) return child;
            }
        }
        return null;
    }

    /** Opens the student at this row of the list, and pays from the dues prompt. */
    private static Intent payDues(MainActivity main, int rowIndex) {
        // Clearing recorded intents makes started(...) return the payment screen from this tap
        // rather than an earlier one.
        Screens.forgetStarted();
        row(main.findViewById(R.id.rvSelectStudent), rowIndex).findViewById(R.id.rlSelectStudent).performClick();
        waitUntil(() -> dialogText().contains("Rs. 8000"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dx_pay_fees).performClick();
        waitUntil(() -> startedScreen(AppPaymentActivity.class));
        return started(AppPaymentActivity.class);
    }

    @Test
    public void theDuesPromptLeadsToThePaymentScreen() {
        Screens.logIn("asha@example.com", "secret123");
        MainActivity main = SchoolHomeTest.openSchoolStudent(1);
        waitUntil(() -> dialogText().contains("Rs. 8000"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dx_pay_fees).performClick();
        waitUntil(() -> startedScreen(AppPaymentActivity.class));
        @SuppressWarnings("unchecked")
        ArrayList<StudentRequest> dues = (ArrayList<StudentRequest>) started(AppPaymentActivity.class).getSerializableExtra("entityArrayList");
        assertEquals("8000", dues.get(0).getAmountDue());
        AppPaymentActivity pay = open(started(AppPaymentActivity.class));
        assertTrue(dialogText().contains("Pay before the 10th to avoid a fine."));
        assertEquals("Meera Rao", text(pay, R.id.text_name));
        assertEquals("Green Valley School", text(pay, R.id.txt_view_institue_name));
        assertEquals("Proceed To Pay - ₹ 8000.0", text(pay, R.id.dx_proceed));
        com.google.gson.JsonArray schools = Screens.server().data.getAsJsonArray("institutes");
        com.google.gson.JsonObject school = schools.get(1).getAsJsonObject();
        // Copying the first institute's chargesCategory onto the second makes the next payment
        // intent carry chargeCategory "true". The finally block removes it, so the following check
        // sees "false" and an empty gateway list, whether or not the assertion passed.
        school.add("chargesCategory", schools.get(0).getAsJsonObject().get("chargesCategory"));
        try {
            assertEquals("true", payDues(main, 1).getStringExtra("chargeCategory"));
        } finally {
            school.remove("chargesCategory");
        }
        Intent again = payDues(main, 1);
        assertEquals("false", again.getStringExtra("chargeCategory"));
        assertEquals(0, ((ArrayList<?>) again.getSerializableExtra("gatewayName")).size());
    }

    @Test
    public void withNoDuesThereIsNothingToPay() {
        // An erp-mode user with no dues: the fees screen shows "Rs. 0", and pay only shows the
        // no-pending-fees message.
        Screens.newUser("erp", "p2", "R201");
        SchoolHomeTest.openSchoolStudent(0);
        waitUntil(() -> startedScreen(com.alvolia.ui.activities.ScholarMainActivity.class));
        FeesActivity fees = start(FeesActivity.class);
        waitUntil(() -> text(fees, R.id.tvDueFees).length() > 0);
        assertEquals("Rs. 0", text(fees, R.id.tvDueFees));
        click(fees, R.id.dx_pay_fees);
        waitUntil(() -> dialogText().contains("You have no pending fees"));
    }

    @Test
    public void anInstallmentShowsItsBreakdownWithTheFineAndTheHostel() {
        AppPaymentActivity pay = paymentFor("p1", "E100");
        // The hostel charge of 1200 must be loaded before the installment is picked. Term 1 then
        // shows 5530, and tapping it lists tuition, library and a fine.
        waitUntil(() -> text(pay, R.id.txt_hostel_info).equals("₹ 1200"));
        openDialog(pay, R.id.linear_installment, com.alvolia.dialogs.CustomLinearInstallmentDialog.class);
        pickInDialog(R.id.rv_installment_info, "Term 1");
        waitUntil(() -> text(pay, R.id.txt_installment_info).equals("₹ 5530"), () -> text(pay, R.id.txt_installment_info) + "|" + texts(pay.getWindow().getDecorView()));
        click(pay, R.id.txt_installment_info);
        String breakdown = dialogText();
        assertTrue(breakdown, breakdown.contains("Tuition") && breakdown.contains("Library") && breakdown.contains("Fine"));
    }

    @Test
    public void aTransportRouteShowsItsCharge() {
        AppPaymentActivity pay = paymentFor("p1", "E100");
        waitUntil(() -> pay.findViewById(R.id.transport_drop_icon).getVisibility() == android.view.View.VISIBLE);
        openDialog(pay, R.id.linear_transportation, com.alvolia.dialogs.DialogTransportation.class);
        pickInDialog(R.id.rv_transport, "Route 2 - Baner");
        // Picking the route sets its name on the screen and a transport charge that contains 1000.
        waitUntil(() -> text(pay, R.id.txt_transport_info).contains("1000"));
        assertEquals("Route 2 - Baner", text(pay, R.id.text_transport));
    }

    @Test
    public void theAmountIsTheInstallmentTheMinimumOrAnotherNotBelowIt() {
        // Term 2 shows 7700, and the minimum option 2000. An "other" amount of 1500 is below that
        // minimum, so choosing a mode only shows the error and the pay button stays enabled.
        AppPaymentActivity pay = withInstallment("Term 2", "7700");
        click(pay, R.id.radioMinimum);
        assertEquals("Proceed To Pay - ₹ 2000", text(pay, R.id.dx_proceed_to_pay));
        click(pay, R.id.radioOther);
        type(pay, R.id.input_other, "1500");
        chooseMode(pay, "UPI");
        waitUntil(() -> dialogText().contains("Please select greater than min amount."));
        assertTrue(pay.findViewById(R.id.dx_proceed_to_phonepe).isEnabled());
    }

    @Test
    public void aCouponLowersTheAmountAndAnUnknownOneIsRefused() {
        AppPaymentActivity pay = withInstallment("Term 2", "7700");
        // An unknown code "NOPE" is refused; FLAT500 takes 500 off 7700, so 7200 must appear.
        click(pay, R.id.btn_apply_promocode);
        type(pay, R.id.input_amount_promo_first, "NOPE");
        click(pay, R.id.txt_apply_coupon_first);
        waitUntil(() -> dialogText().contains("Invalid coupon"));
        type(pay, R.id.input_amount_promo_first, "FLAT500");
        click(pay, R.id.txt_apply_coupon_first);
        waitUntil(() -> texts(pay.getWindow().getDecorView()).contains("7200"));
    }

    /** Pays Term 2 (or Term 1) of E100 through the modes screen with the given mode. */
    private static AppPaymentActivity startPayment(String mode) {
        return startPayment(mode, "Term 2", "7700");
    }

    private static AppPaymentActivity startPayment(String mode, String installment, String amount) {
        // The amount passed in must appear on the proceed button before a mode is chosen, which
        // confirms the installment was applied.
        AppPaymentActivity pay = withInstallment(installment, amount);
        chooseMode(pay, mode);
        return pay;
    }

    /** The payment screen of E100 with this installment picked and its amount shown. */
    private static AppPaymentActivity withInstallment(String installment, String amount) {
        AppPaymentActivity pay = paymentFor("p1", "E100");
        openDialog(pay, R.id.linear_installment, com.alvolia.dialogs.CustomLinearInstallmentDialog.class);
        pickInDialog(R.id.rv_installment_info, installment);
        waitUntil(() -> text(pay, R.id.dx_proceed_to_pay).contains(amount));
        return pay;
    }

    /**
     * Written by each chooseMode call and read by theModesShowTheirBankCharges. Being static, it
     * keeps the rows of the last call, even one from another test.
     */
    private static String shownModes;

    /** Pay now, then this mode on the modes screen, whose rows are kept in shownModes. */
    private static void chooseMode(AppPaymentActivity pay, String mode) {
        click(pay, R.id.dx_pay_now);
        waitUntil(() -> startedScreen(PaymentChargesActivity.class));
        PaymentChargesActivity modes = start(PaymentChargesActivity.class, started(PaymentChargesActivity.class));
        ListView list = modes.findViewById(R.id.lvPaymentModes);
        // Rows containing "bank charges" mean the charge list has arrived. The first item whose
        // text starts with mode is clicked; if none does, nothing is clicked.
        waitUntil(() -> texts(list).contains("bank charges"));
        shownModes = texts(list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().startsWith(mode)) {
                shadowOf(list).performItemClick(i);
                break;
            }
        }
    }

    /** A field of the payment the server created last, or "" before any. */
    private static String lastPayment(String key) {
        com.google.gson.JsonArray payments = Screens.server().data.getAsJsonArray("payments");
        // Returning "" for an empty array lets waitUntil conditions poll before any record exists;
        // a record without the key would throw.
        if (payments.size() == 0) return "";
        return payments.get(payments.size() - 1).getAsJsonObject().get(key).getAsString();
    }

    @Test
    public void theModesShowTheirBankCharges() {
        startPayment("Netbanking");
        // The modes show their charges of 0.00, 115.50 and 10.00. Choosing Netbanking must leave a
        // record with status "created", that gateway and paymentMode "Netbanking".
        assertTrue(shownModes, shownModes.contains("UPI (phonepe)  bank charges ₹ 0.00")
                && shownModes.contains("Card (paytm)  bank charges ₹ 115.50")
                && shownModes.contains("Netbanking (paytm)  bank charges ₹ 10.00"));
        waitUntil(() -> "created".equals(lastPayment("status")) && "paytm".equals(lastPayment("gateway")));
        assertEquals("Netbanking", lastPayment("paymentMode"));
    }

    @Test
    public void eachGatewayStandInAnswersUnpaid() {
        // UPI goes to the PhonePe SDK's transaction activity. A cancelled result re-enables the
        // pay button and leaves the record at "created".
        AppPaymentActivity phonepe = startPayment("UPI");
        waitUntil(() -> startedScreen(PhonePe.TransactionActivity.class));
        assertEquals("phonepe", lastPayment("gateway"));
        shadowOf(phonepe).receiveResult(started(PhonePe.TransactionActivity.class), Activity.RESULT_CANCELED, new Intent());
        assertTrue(phonepe.findViewById(R.id.dx_proceed_to_phonepe).isEnabled());
        assertEquals("created", lastPayment("status"));
    }

    @Test
    public void aPaidAnswerIsRecordedAsPaidAndWarnsAboutARepeat() {
        // Term 1 totals 6730. A RESULT_OK with txnResult "SUCCESS" marks the record paid, saves
        // its id as "nameID", and opens MainActivity with the rating dialog extra. Paying the same
        // installment again then warns that the payment may already have been deducted.
        AppPaymentActivity phonepe = startPayment("UPI", "Term 1", "6730");
        waitUntil(() -> startedScreen(PhonePe.TransactionActivity.class));
        String orderId = lastPayment("_id");
        shadowOf(phonepe).receiveResult(started(PhonePe.TransactionActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("txnResult", "SUCCESS"));
        waitUntil(() -> startedScreen(MainActivity.class));
        assertEquals("paid", lastPayment("status"));
        assertEquals(orderId, App.getAppPreference().getSavedString("nameID", ""));
        assertEquals("yes", started(MainActivity.class).getStringExtra("dialog"));
        AppPaymentActivity again = withInstallment("Term 1", "6730");
        click(again, R.id.dx_pay_now);
        waitUntil(() -> dialogText().contains("If payment has been deducted"));
    }

    @Test
    public void theOtherGatewaysAnswerUnpaidToo() {
        startPayment("Wallet");
        waitUntil(() -> startedScreen(com.airpay.airpaysdk_simplifiedotp.AirpayActivity.class));
        assertEquals("airpay", lastPayment("gateway"));
        // This student's screen pays from the proceed button directly. The failed answer must
        // re-enable it and show the "Payment not taken" toast.
        AppPaymentActivity razorpay = paymentFor("p2", "R200");
        click(razorpay, R.id.dx_proceed_to_pay);
        waitUntil(() -> "razorpay".equals(lastPayment("gateway")) && razorpay.findViewById(R.id.dx_proceed_to_pay).isEnabled());
        assertEquals("Payment failed:  Payment not taken", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        AppPaymentActivity paynimo = paymentFor("p3", "A300");
        click(paynimo, R.id.dx_proceed_to_pay);
        waitUntil(() -> startedScreen(com.paynimo.android.payment.PaymentModesActivity.class));
        // A cancelled result from the payment modes activity must show "Transaction Aborted by
        // User" and leave the record at "created".
        shadowOf(paynimo).receiveResult(started(com.paynimo.android.payment.PaymentModesActivity.class), Activity.RESULT_CANCELED, new Intent());
        assertTrue(dialogText().contains("Transaction Aborted by User"));
        assertEquals("created", lastPayment("status"));
    }

    @Test
    public void aLateFineIsShownApartFromTheInstallment() {
        AppPaymentActivity pay = paymentFor("p3", "A300");
        // 5150 is the installment plus the fine, 5000*1 + 3*50 = 5000 + 150, and the breakdown
        // must list both lines separately.
        assertEquals("₹ 5150", text(pay, R.id.txt_installment_info));
        click(pay, R.id.txt_installment_info);
        String breakdown = dialogText();
        assertTrue(breakdown, breakdown.contains("Term 1") && breakdown.contains("5000*1= 5000")
                && breakdown.contains("Fine") && breakdown.contains("3*50= 150"));
    }

    @Test
    public void theLateFineIsSplitOffTheDuesOnTheOtherFlexibleScreens() {
        AppPaymentActivity fixed = paymentFor("p4", "T400");
        click(fixed, R.id.txt_installment_info);
        // Same split on two more institutes: 3000 + 2*50 = 3100, and 2000 + 3*20 = 2060.
        assertTrue(dialogText(), dialogText().contains("3000*1= 3000") && dialogText().contains("2*50= 100"));
        AppPaymentActivity flexible = paymentFor("p5", "H500");
        click(flexible, R.id.txt_installment_info);
        assertTrue(dialogText(), dialogText().contains("2000*1= 2000") && dialogText().contains("3*20= 60"));
    }

    @Test
    public void theDetailsAreReviewedBeforePaying() {
        AppPaymentActivity pay = paymentFor("p3", "A300");
        // The review screen is fed the same dues list the payment screen received, and both
        // screens must hide logout in their prepared menus.
        Intent review = new Intent(App.getAppContext(), com.alvolia.ui.activities.FeeDetailsActivity.class)
                .putExtra("entityArrayList", pay.getIntent().getSerializableExtra("entityArrayList"));
        com.alvolia.ui.activities.FeeDetailsActivity details = start(com.alvolia.ui.activities.FeeDetailsActivity.class, review);
        assertEquals("Dev Shah", text(details, R.id.input_student));
        assertEquals("Apex Academy", text(details, R.id.input_institue_name));
        assertTrue(!Screens.preparedMenu(details).findItem(R.id.action_logout).isVisible());
        assertTrue(!Screens.preparedMenu(pay).findItem(R.id.action_logout).isVisible());
        // Choosing a class before proceeding starts the payment screen with message "feeDetails"
        // and the student's name. Opening it must show that name and the register number.
        details.selectedInstitute("c9", "Class 9");
        click(details, R.id.dx_proceed_btn);
        Intent toPay = started(AppPaymentActivity.class);
        assertEquals("feeDetails", toPay.getStringExtra("message"));
        assertEquals("Dev Shah", toPay.getStringExtra("inputStudent"));
        AppPaymentActivity reviewed = open(toPay);
        assertEquals("Dev Shah", text(reviewed, R.id.text_name));
        assertEquals("A300", text(reviewed, R.id.text_register_no));
    }
}
