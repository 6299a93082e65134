/*
 * Covers the screens after log-in by starting each activity through Screens helpers, driving its
 * views and waiting for the school server's asynchronous answers. Server data is read and changed
 * directly through SchoolServerData, so a test can set up state the app then fetches, or check
 * what a request changed. Screens that run timers are built with an ActivityController so they can
 * be destroyed, and the test waits until the timer-thread count drops back. Pager pages exist only
 * after measure and layout, so tests size a pager before clicking a page.
 */
package com.alvolia;

import static com.alvolia.Screens.click;
import static com.alvolia.Screens.dialogText;
import static com.alvolia.Screens.row;
import static com.alvolia.Screens.server;
import static com.alvolia.Screens.start;
import static com.alvolia.Screens.startedScreen;
import static com.alvolia.Screens.texts;
import static com.alvolia.Screens.type;
import static com.alvolia.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvolia.config.App;
import com.alvolia.materialSearch.MaterialSearchView;
import com.alvolia.models.FAQ;
import com.alvolia.ui.activities.AboutAppActivity;
import com.alvolia.ui.activities.AppPaymentActivity;
import com.alvolia.ui.activities.HomeActivity;
import com.alvolia.ui.activities.HomeSelectedInstituteActivity;
import com.alvolia.ui.activities.InstituteListActivity;
import com.alvolia.ui.activities.InviteAndEarnActivity;
import com.alvolia.ui.activities.MainActivity;
import com.alvolia.ui.activities.RegisterActivity;
import com.alvolia.ui.activities.ScanActivity;
import com.alvolia.ui.activities.SelectEventActivity;
import com.alvolia.ui.fragments.ProfileFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The screens after log-in: linked students, adding and removing one, events, profile, help. */
@RunWith(AppTestRunner.class)
public class HomeTest {

    /**
     * The student list's adapter is set only once the server's answer has arrived, so callers wait
     * for it to become non-null before counting rows.
     */
    private static RecyclerView students(MainActivity main) {
        return main.findViewById(R.id.rvSelectStudent);
    }

    @Test
    public void theLinkedStudentsAreListedInBothModes() {
        Screens.logIn("asha@example.com", "secret123");
        MainActivity main = start(MainActivity.class);
        waitUntil(() -> students(main).getAdapter() != null);
        // The account logged in here has two linked students on the server, listed in this order.
        assertEquals(2, students(main).getAdapter().getItemCount());
        String first = texts(row(students(main), 0));
        String second = texts(row(students(main), 1));
        assertTrue(first, first.contains("Riya Rao") && first.contains("E100") && first.contains("City Public School"));
        assertTrue(second, second.contains("Meera Rao") && second.contains("R200"));
    }

    private static MainActivity mainWithStudents() {
        MainActivity main = start(MainActivity.class);
        waitUntil(() -> students(main).getAdapter() != null);
        return main;
    }

    @Test
    public void removingAStudentTakesItOffTheListAndTheServer() {
        // The new user starts with two linked students, since removing one is asserted to leave
        // one both in the list and on the server.
        Screens.newUser("fee", "p1", "E100", "p1", "E101");
        MainActivity main = mainWithStudents();
        row(students(main), 0).findViewById(R.id.ivRemoveStudent).performClick();
        waitUntil(() -> dialogText().contains("Student removed"));
        assertEquals(1, students(main).getAdapter().getItemCount());
        // The server-side count is read for the user id the app saved, proving the removal request
        // reached the server.
        assertEquals(1, SchoolServerData.user(App.getAppPreference().getSavedString("_id", "")).getAsJsonArray("students").size());
    }

    @Test
    public void aStudentIsAddedFromTheInstituteList() {
        Screens.newUser("fee");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.dxAddStudent);
        Intent toHome = Screens.started(HomeActivity.class);
        // Timer threads are counted before the screen opens; after it is destroyed the test waits
        // for the same count, which shows the screen stopped its timers.
        long timers = Screens.timerThreads();
        // Built through a controller rather than start so it can be paused, stopped and destroyed
        // at the end.
        ActivityController<HomeActivity> shown = Robolectric.buildActivity(HomeActivity.class, toHome).setup();
        HomeActivity home = shown.get();
        waitUntil(() -> ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter() != null);
        ViewPager slides = home.findViewById(R.id.view_pager);
        assertEquals(2, slides.getAdapter().getCount());
        assertEquals(false, Screens.preparedMenu(home).findItem(R.id.action_logout).isVisible());
        // Without a measure and layout pass the pager has created no page views, and the loop
        // below would find no children.
        slides.measure(1080, 600);
        slides.layout(0, 0, 1080, 600);
        for (int i = 0; i < slides.getChildCount(); i++) {
            // Only the page whose text contains "Pay fees online" is clicked, whichever position
            // the pager gave it.
            if (texts(slides.getChildAt(i)).contains("Pay fees online")) slides.getChildAt(i).findViewById(R.id.image).performClick();
        }
        Intent toSlide = Screens.started(SelectEventActivity.class);
        assertEquals("Pay fees online", toSlide.getStringExtra("name"));
        // That slide passes an empty image address, not a missing extra, which would read as null.
        assertEquals("", toSlide.getStringExtra("image_url"));
        click(home, R.id.tv_search_institute);
        // The home screen is torn down here, before the institute list opens.
        shown.pause().stop().destroy();
        waitUntil(() -> Screens.timerThreads() == timers);
        InstituteListActivity list = start(InstituteListActivity.class, Screens.started(InstituteListActivity.class));
        RecyclerView institutes = list.findViewById(R.id.rv_institute_list);
        waitUntil(() -> institutes.getAdapter() != null);
        assertTrue(texts(row(institutes, 0)).contains("Apex Academy"));
        assertTrue(texts(row(institutes, 1)).contains("City Public School"));
        MaterialSearchView search = list.findViewById(R.id.search_view);
        // Typing "city" into the search box is expected to filter the two institutes down to one
        // at once.
        search.showSearch();
        ((EditText) search.getChildAt(0)).setText("city");
        assertEquals(1, institutes.getAdapter().getItemCount());
        row(institutes, 0).findViewById(R.id.liner_bg).performClick();
        HomeSelectedInstituteActivity selected = start(HomeSelectedInstituteActivity.class, Screens.started(HomeSelectedInstituteActivity.class));
        // Before a student is added, the chosen institute shows neither the word Events nor its
        // event pager.
        assertEquals(false, texts(selected.getWindow().getDecorView()).contains("Events") || selected.findViewById(R.id.view_pager).isShown());
        // An unknown enrolment number is tried first so the refusal dialog is checked before the
        // real number succeeds.
        type(selected, R.id.ctv_school_number, "NOPE1");
        click(selected, R.id.dx_add_student);
        waitUntil(() -> dialogText().contains("No student has this enrolment number"));
        type(selected, R.id.ctv_school_number, "E101");
        click(selected, R.id.dx_add_student);
        waitUntil(() -> dialogText().contains("Student added"));
        MainActivity back = mainWithStudents();
        // The newly added student is expected at the top of the refreshed list.
        assertTrue(texts(row(students(back), 0)).contains("Kabir Rao"));
    }

    @Test
    public void aVerifiedUserOfflineSeesNoVerifyLineAndNoSlider() {
        Screens.newUser("fee");
        // Both verification flags are set on the server's record before the user logs in again, so
        // the app fetches them already true.
        JsonObject user = SchoolServerData.user(App.getAppPreference().getSavedString("_id", ""));
        user.addProperty("phoneVerified", "true");
        user.addProperty("emailVerified", "true");
        Screens.logIn(user.get("email").getAsString(), "pass1234");
        // From here on the app sees no connection; with the user verified, neither the verify line
        // nor the slider shows, and the institute search ends on the no-data view.
        Screens.offline();
        HomeActivity home = start(HomeActivity.class);
        assertEquals(false, texts(home.getWindow().getDecorView()).toLowerCase().contains("verify"));
        assertEquals(false, home.findViewById(R.id.view_pager).isShown());
        InstituteListActivity list = start(InstituteListActivity.class);
        MaterialSearchView search = list.findViewById(R.id.search_view);
        search.showSearch();
        ((EditText) search.getChildAt(0)).setText("city");
        search.closeSearch();
        assertTrue(list.findViewById(R.id.tv_no_data).isShown());
    }

    @Test
    public void offlineTheStudentsAndAFeeStudentAskForTheConnection() {
        Screens.logIn("asha@example.com", "secret123");
        MainActivity main = mainWithStudents();
        Screens.offline();
        // Offline, tapping a student is expected to show the connection message and no progress
        // dialog; starting the main screen again offline is checked the same way.
        row(students(main), 0).findViewById(R.id.rlSelectStudent).performClick();
        assertTrue(Screens.anyDialogShows("Please check your internet connection!"));
        assertEquals(false, Screens.anyDialogShows("Please wait..."));
        // Clearing the record of shown dialogs lets the second check see only what starting the
        // main screen shows.
        ShadowDialog.reset();
        start(MainActivity.class);
        assertTrue(Screens.anyDialogShows("Please check your internet connection!"));
        assertEquals(false, Screens.anyDialogShows("Please wait..."));
    }

    @Test
    public void aScannedCodeOpensThatInstitute() {
        Screens.newUser("fee");
        // Opened in add-student mode through the studentStructure extra.
        HomeActivity home = start(HomeActivity.class, new Intent(App.getAppContext(), HomeActivity.class).putExtra("studentStructure", "addStudent"));
        // Camera permission is granted first, as the scan click is asserted to open ScanActivity.
        shadowOf(home).grantPermissions(Manifest.permission.CAMERA);
        click(home, R.id.tv_scan_institute);
        assertTrue(startedScreen(ScanActivity.class));
        ScanActivity scan = start(ScanActivity.class);
        // The scanner's answer comes back in the SCAN_RESULT extra; the code QAC3 is expected to
        // resolve to institute p3, Apex Academy, whose id and name the app saves.
        Intent result = new Intent().putExtra("SCAN_RESULT", "QAC3");
        // The result is delivered against the last started intent, as the scanner's request would
        // be.
        shadowOf(scan).receiveResult(Screens.lastStarted(), android.app.Activity.RESULT_OK, result);
        waitUntil(() -> startedScreen(HomeSelectedInstituteActivity.class));
        assertEquals("p3", App.getAppPreference().getSavedString("odErpEntityId", ""));
        assertEquals("Apex Academy, Andheri, Mumbai", App.getAppPreference().getSavedString("college_name", ""));
    }

    @Test
    public void aFeeStudentOpensItsInstituteEventsAndDues() {
        Screens.logIn("asha@example.com", "secret123");
        MainActivity main = mainWithStudents();
        row(students(main), 0).findViewById(R.id.rlSelectStudent).performClick();
        waitUntil(() -> startedScreen(HomeSelectedInstituteActivity.class));
        long timers = Screens.timerThreads();
        ActivityController<HomeSelectedInstituteActivity> shown = Robolectric.buildActivity(HomeSelectedInstituteActivity.class, Screens.started(HomeSelectedInstituteActivity.class)).setup();
        HomeSelectedInstituteActivity selected = shown.get();
        ViewPager events = selected.findViewById(R.id.view_pager);
        waitUntil(() -> events.getAdapter() != null);
        events.measure(1080, 600);
        events.layout(0, 0, 1080, 600);
        // The first event page is expected to be Annual Day, whose FAQ list travels as a
        // Serializable extra.
        events.getChildAt(0).findViewById(R.id.image).performClick();
        waitUntil(() -> startedScreen(SelectEventActivity.class));
        Intent toEvent = Screens.started(SelectEventActivity.class);
        assertEquals("Annual Day", toEvent.getStringExtra("name"));
        assertEquals("When is it?", ((ArrayList<FAQ>) toEvent.getSerializableExtra("faqArrayList")).get(0).getQuestion());
        SelectEventActivity event = start(SelectEventActivity.class, toEvent);
        assertTrue(texts(event.getWindow().getDecorView()).contains("Annual Day"));
        click(selected, R.id.dx_pay_fees);
        waitUntil(() -> startedScreen(AppPaymentActivity.class));
        Intent toPay = Screens.started(AppPaymentActivity.class);
        // The amount due is carried as text, so "12000" is compared as a string.
        assertEquals("12000", ((ArrayList<com.alvolia.models.StudentRequest>) toPay.getSerializableExtra("entityArrayList")).get(0).getAmountDue());
        // Replacing the enrolment number with one the server lacks makes the same button show a
        // not-found dialog instead.
        type(selected, R.id.ctv_school_number, "UNKNOWN");
        click(selected, R.id.dx_pay_fees);
        waitUntil(() -> dialogText().contains("Student not found"));
        shown.pause().stop().destroy();
        waitUntil(() -> Screens.timerThreads() == timers);
    }

    /**
     * Selects a bottom-navigation tab and idles the main looper so the tab's fragment is in place
     * before its views are looked up.
     */
    private static HomeSelectedInstituteActivity tab(int item) {
        HomeSelectedInstituteActivity host = start(HomeSelectedInstituteActivity.class);
        ((BottomNavigationView) host.findViewById(R.id.navigation)).setSelectedItemId(item);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void theProfileIsShownRefreshedAndEdited() {
        Screens.newUser("fee");
        String id = App.getAppPreference().getSavedString("_id", "");
        HomeSelectedInstituteActivity host = tab(R.id.nav_profile);
        EditText name = host.findViewById(R.id.ctv_name);
        assertEquals("Ravi Kumar", name.getText().toString());
        // The name is changed only on the server, so seeing it in the field proves the refresh
        // fetched it again.
        SchoolServerData.user(id).addProperty("name", "Ravi K");
        ((ProfileFragment) host.getSupportFragmentManager().findFragmentById(R.id.container)).onRefresh();
        waitUntil(() -> "Ravi K".equals(name.getText().toString()));
        // Calling the edit listener App holds opens the edit dialog, which is then the latest one
        // shown.
        App.getAppContext().getiShowProfileEdit().showEditButton(true);
        android.app.Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.ctv_check_email)).setText("ravi.new@example.com");
        edit.findViewById(R.id.dx_update_button).performClick();
        waitUntil(() -> dialogText().contains("Verification link has been sent on your email"));
        // The new email must be stored both on the server and in the saved preferences.
        assertEquals("ravi.new@example.com", SchoolServerData.user(id).get("email").getAsString());
        assertEquals("ravi.new@example.com", App.getAppPreference().getSavedString("email", ""));
    }

    @Test
    public void theProfileLeadsToAboutInviteAndLogout() {
        Screens.newUser("fee");
        HomeSelectedInstituteActivity host = tab(R.id.nav_profile);
        click(host, R.id.ll_mobile_verification);
        assertTrue(startedScreen(com.alvolia.ui.activities.UpdateLoginActivity.class));
        click(host, R.id.cv_profile);
        assertTrue(startedScreen(AboutAppActivity.class));
        AboutAppActivity about = start(AboutAppActivity.class);
        // The About screen is expected to show the version text 1.0.
        assertTrue(texts(about.getWindow().getDecorView()).contains("1.0"));
        click(host, R.id.cv_invite);
        Intent toInvite = Screens.started(InviteAndEarnActivity.class);
        InviteAndEarnActivity noCode = start(InviteAndEarnActivity.class, toInvite);
        // Without a referCode extra the invite button is expected to close the screen.
        click(noCode, R.id.dx_invite_btn);
        assertTrue(noCode.isFinishing());
        InviteAndEarnActivity invite = start(InviteAndEarnActivity.class, toInvite.putExtra("referCode", "RAVI10"));
        click(invite, R.id.dx_invite_btn);
        // With a code the button starts a send intent whose text carries that code.
        Intent share = Screens.lastStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("RAVI10"));
        click(host, R.id.cv_logout);
        assertTrue(startedScreen(RegisterActivity.class));
        assertEquals("false", App.getAppPreference().getSavedString("is_logged_in", ""));
    }

    @Test
    public void helpHandsTheFormToWhatsApp() {
        Screens.newUser("fee");
        HomeSelectedInstituteActivity host = tab(R.id.nav_help);
        // A WhatsApp conversation activity with an https VIEW filter is registered so the help
        // form's intent has an activity to resolve to.
        android.content.ComponentName whatsApp = new android.content.ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        shadowOf(App.getAppContext().getPackageManager()).addActivityIfNotPresent(whatsApp);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(App.getAppContext().getPackageManager()).addIntentFilterForActivity(whatsApp, filter);
        type(host, R.id.ctv_name, "Ravi");
        type(host, R.id.ctv_phone, "9000000001");
        type(host, R.id.ctv_email, "new@example.com");
        type(host, R.id.ctv_message, "Fee receipt missing");
        click(host, R.id.dx_submit_button);
        // The form's fields travel in the text query parameter of the started intent's address,
        // each under its own label.
        String text = Screens.lastStarted().getData().getQueryParameter("text");
        assertTrue(text, text.contains("Phone: 9000000001") && text.contains("Email: new@example.com")
                && text.contains("Message: Fee receipt missing"));
    }
}
