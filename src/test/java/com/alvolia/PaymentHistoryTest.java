/*
 * Exercises the payment history screens under Robolectric against an in-process server whose JSON
 * data the tests edit directly. payment appends records for the logged-in user to the server's
 * "payments" array, and serverPayment finds one again so a test can change its status between
 * screens. paymentsTab opens the institute home on its payments item, and tab pulls the pending or
 * failed child fragment out of the container. Tests then call onRefresh themselves and wait for
 * the list adapter to appear. payment must run after Screens.newUser, because it reads the saved
 * user id.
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

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvolia.config.App;
import com.alvolia.ui.activities.FeedbackActivity;
import com.alvolia.ui.activities.FullTransactionListHistoryActivity;
import com.alvolia.ui.activities.HomeSelectedInstituteActivity;
import com.alvolia.ui.activities.MainActivity;
import com.alvolia.ui.fragments.FailedFragment;
import com.alvolia.ui.fragments.PendingFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.Instant;

/** Pending and failed payments, one payment's detail, its status refresh, the receipt, feedback. */
@RunWith(AppTestRunner.class)
public class PaymentHistoryTest {

    /** A payment of the logged-in user, as the server keeps it, made the given hours ago. */
    private static String payment(String status, String gateway, double amount, int hoursAgo) {
        // The id is "HIST" plus the array's current size, so ids stay distinct while records are
        // only appended; the fourth record added to an empty array gets "HIST3".
        com.google.gson.JsonArray payments = Screens.server().data.getAsJsonArray("payments");
        JsonObject payment = new JsonObject();
        String id = "HIST" + payments.size();
        payment.addProperty("_id", id);
        // The owner comes from the saved "_id" preference, so this only ties the record to a user
        // once one is created or logged in; before that the default "" is stored.
        payment.addProperty("user", App.getAppPreference().getSavedString("_id", ""));
        payment.addProperty("entity", "p1");
        payment.addProperty("enrollmentNumber", "E100");
        payment.addProperty("studentName", "Riya Rao");
        payment.addProperty("gateway", gateway);
        payment.addProperty("totalAmount", amount);
        payment.addProperty("courseId", "c1");
        payment.addProperty("installmentId", "i1");
        payment.addProperty("status", status);
        // createdAt is now minus hoursAgo as an ISO-8601 instant, which lets tests fix the order
        // by age: a record made 1 hour ago is newer than one made 5 hours ago.
        payment.addProperty("createdAt", Instant.now().minus(Duration.ofHours(hoursAgo)).toString());
        payments.add(payment);
        return id;
    }

    /**
     * Searches the server's payments by _id and returns the live JsonObject, so editing it changes
     * what the server answers next; an unknown id throws instead of returning null.
     */
    private static JsonObject serverPayment(String id) {
        for (com.google.gson.JsonElement element : Screens.server().data.getAsJsonArray("payments")) {
            if (element.getAsJsonObject().get("_id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        throw new IllegalArgumentException(id);
    }

    /** The payments tab, with its pending and failed lists pulled down to refresh. */
    private static HomeSelectedInstituteActivity paymentsTab() {
        HomeSelectedInstituteActivity host = start(HomeSelectedInstituteActivity.class);
        ((BottomNavigationView) host.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_payments);
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static <T extends Fragment> T tab(HomeSelectedInstituteActivity host, Class<T> kind) {
        // Walks the child fragments of whatever fragment sits in R.id.container and returns the
        // first instance of kind; if none matches it throws AssertionError, so a changed tab
        // layout fails loudly.
        for (Fragment page : host.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments()) {
            if (kind.isInstance(page)) return kind.cast(page);
        }
        throw new AssertionError("no " + kind);
    }

    @Test
    public void pendingAndFailedPaymentsAreListedNewestFirst() {
        Screens.newUser("fee", "p1", "E100");
        // Four records: created 5h ago, Pending 1h, failed 2h, paid 3h. The pending list must hold
        // both "created" and "Pending" (6000 first as the newer, then 4000), the failed list only
        // the 2500, and the paid one neither.
        payment("created", "paytm", 4000, 5);
        payment("Pending", "phonepe", 6000, 1);
        payment("failed", "paytm", 2500, 2);
        payment("paid", "paytm", 1000, 3);
        HomeSelectedInstituteActivity host = paymentsTab();
        PendingFragment pending = tab(host, PendingFragment.class);
        // onRefresh is called directly instead of swiping; the adapter is only set once the answer
        // arrives, hence the wait for a non-null adapter before counting rows.
        pending.onRefresh();
        RecyclerView pendingList = pending.getView().findViewById(R.id.rv_institution);
        waitUntil(() -> pendingList.getAdapter() != null);
        assertEquals(2, pendingList.getAdapter().getItemCount());
        assertTrue(texts(row(pendingList, 0)).contains("6000"));
        // The institute name is not in the payment record; it comes from the entity "p1" in the
        // server's data.
        assertTrue(texts(row(pendingList, 0)).contains("City Public School"));
        assertTrue(texts(row(pendingList, 1)).contains("4000"));
        FailedFragment failed = tab(host, FailedFragment.class);
        failed.onRefresh();
        RecyclerView failedList = failed.getView().findViewById(R.id.rv_institution);
        waitUntil(() -> failedList.getAdapter() != null);
        assertEquals(1, failedList.getAdapter().getItemCount());
        assertTrue(texts(row(failedList, 0)).contains("2500"));
    }

    @Test
    public void aRefreshThatFailsOrFindsNoNetworkStopsSpinning() {
        Screens.newUser("fee", "p1", "E100");
        HomeSelectedInstituteActivity host = paymentsTab();
        // Replacing the saved token with "expired" makes each refresh request fail; the loop
        // checks that both spinners stop after the error, and on timeout reports the fragment and
        // any dialog text.
        App.getAppPreference().saveString("authorization_token", "expired");
        for (Fragment page : java.util.Arrays.asList(tab(host, PendingFragment.class), tab(host, FailedFragment.class))) {
            SwipeRefreshLayout spinner = page.getView().findViewById(R.id.swipe_refresh_layout);
            ((SwipeRefreshLayout.OnRefreshListener) page).onRefresh();
            waitUntil(() -> !spinner.isRefreshing(), () -> page + " " + dialogText());
        }
        // After going offline the spinner is checked at once, with no wait, so the no-network path
        // must stop refreshing synchronously.
        Screens.offline();
        for (Fragment page : java.util.Arrays.asList(tab(host, PendingFragment.class), tab(host, FailedFragment.class))) {
            ((SwipeRefreshLayout.OnRefreshListener) page).onRefresh();
            assertEquals(false, ((SwipeRefreshLayout) page.getView().findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        }
    }

    @Test
    public void onePaymentsDetailIsShown() {
        Screens.newUser("fee", "p1", "E100");
        String id = payment("failed", "paytm", 2500, 1);
        HomeSelectedInstituteActivity host = paymentsTab();
        FailedFragment failed = tab(host, FailedFragment.class);
        failed.onRefresh();
        RecyclerView list = failed.getView().findViewById(R.id.rv_institution);
        waitUntil(() -> list.getAdapter() != null);
        // Tapping the row's entry layout must start the detail screen with the payment id under
        // "nameID"; Robolectric only records that intent, so the test starts the screen from it.
        row(list, 0).findViewById(R.id.ll_pending_entry).performClick();
        Intent toDetail = started(FullTransactionListHistoryActivity.class);
        assertEquals(id, toDetail.getStringExtra("nameID"));
        FullTransactionListHistoryActivity detail = start(FullTransactionListHistoryActivity.class, toDetail);
        // The student's name appears only after the detail has loaded from the server, so it
        // serves as the signal that the screen is filled.
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("Riya Rao"));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(id) && shown.contains("City Public School") && shown.contains("2500")
                && shown.contains("This transaction has failed"));
    }

    private static FullTransactionListHistoryActivity detail(String id, String status) {
        // Builds the intent the list would send, with "nameID", a status and an empty "class"
        // extra, then waits for the loaded details before returning.
        Intent intent = new Intent(App.getAppContext(), FullTransactionListHistoryActivity.class)
                .putExtra("nameID", id).putExtra("status", status).putExtra("class", "");
        FullTransactionListHistoryActivity detail = start(FullTransactionListHistoryActivity.class, intent);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("Riya Rao"));
        return detail;
    }

    @Test
    public void aPendingPaymentIsRefreshedThroughItsOwnGateway() {
        Screens.newUser("fee", "p1", "E100");
        String id = payment("Pending", "paytm", 3000, 1);
        FullTransactionListHistoryActivity detail = detail(id, "Pending");
        TextView label = detail.findViewById(R.id.txt_reciprt);
        assertEquals("Refresh", label.getText().toString());
        // Marking the server record paid before the tap makes the status check find it paid. The
        // label then turns from "Refresh" to "Receipt", a dialog reports the status, the status
        // label reads "Success", and a second tap opens the receipt with its share view.
        serverPayment(id).addProperty("status", "paid");
        click(detail, R.id.txt_reciprt);
        waitUntil(() -> "Receipt".equals(label.getText().toString()), () -> dialogText());
        assertTrue(Screens.anyDialogShows("The payment is paid."));
        assertEquals("Success", ((TextView) detail.findViewById(R.id.txt_success)).getText().toString());
        click(detail, R.id.txt_reciprt);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ctv_share) != null);
    }

    @Test
    public void aPaidReceiptIsSavedViewedAndShared() {
        Screens.newUser("fee", "p1", "E100");
        String id = payment("paid", "paytm", 3000, 1);
        FullTransactionListHistoryActivity detail = detail(id, "paid");
        click(detail, R.id.txt_reciprt);
        android.app.Dialog receipt = ShadowDialog.getLatestDialog();
        // Sharing must start a chooser that wraps an ACTION_SEND intent.
        receipt.findViewById(R.id.ctv_share).performClick();
        Intent share = Screens.lastStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        receipt.findViewById(R.id.ctv_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent view = Screens.lastStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
    }

    @Test
    public void aLowRatingAfterPayingAsksForFeedbackAndShowsThePayment() {
        Screens.newUser("fee", "p1", "E100");
        String id = payment("paid", "paytm", 3000, 1);
        // The saved "nameID" preference is the payment the rating refers to, and the "dialog"
        // extra set to "yes" makes MainActivity open the rating dialog.
        App.getAppPreference().saveString("nameID", id);
        start(MainActivity.class, new Intent(App.getAppContext(), MainActivity.class).putExtra("dialog", "yes"));
        android.app.Dialog rating = Screens.shownDialog(com.alvolia.dialogs.DialogFeedbackSmiles.class);
        SeekBar bar = rating.findViewById(R.id.simpleSeekBar);
        // Releasing the seek bar at its starting position must label the button "Like it"; moving
        // it to 10 and releasing must send a rating of 1.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals("Like it", ((TextView) rating.findViewById(R.id.btn_love)).getText().toString());
        bar.setProgress(10);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 10, true);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        rating.findViewById(R.id.btn_update).performClick();
        Intent toFeedback = started(FeedbackActivity.class);
        assertEquals(id, toFeedback.getStringExtra("nameID"));
        assertEquals(1, toFeedback.getIntExtra("rating", 0));
        FeedbackActivity feedback = start(FeedbackActivity.class, toFeedback);
        // Submitting with an empty text only sets an error on the input. After typing, submitting
        // stores the feedback on the server, with rating 1 and the payment id as the last record,
        // and opens that payment's detail.
        click(feedback, R.id.dx_submit_btn);
        assertTrue(((android.widget.EditText) feedback.findViewById(R.id.input_tell_us)).getError() != null);
        type(feedback, R.id.input_tell_us, "The payment took long.");
        click(feedback, R.id.dx_submit_btn);
        waitUntil(() -> startedScreen(FullTransactionListHistoryActivity.class));
        assertEquals(id, started(FullTransactionListHistoryActivity.class).getStringExtra("nameID"));
        com.google.gson.JsonArray all = Screens.server().data.getAsJsonArray("feedback");
        JsonObject sent = all.get(all.size() - 1).getAsJsonObject();
        assertEquals(1, sent.get("rating").getAsInt());
        assertEquals(id, sent.get("nameID").getAsString());
    }
}
