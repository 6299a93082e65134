/*
 * Robolectric tests that open a parent's linked school student from the student list and check the
 * school home, its tabs and the screens it leads to against the server's data. openSchoolStudent
 * and schoolHomeOfMeera are the shared entry paths, and SchoolRecordsTest calls them as well.
 * Screens does the work underneath: it starts activities, runs the main looper until network
 * answers arrive, and reads back started intents and shown text. Tests that change the server's
 * data or the default time zone do so before opening the home, and the time zone is put back
 * afterwards.
 */
package com.alvolia;

import static com.alvolia.Screens.click;
import static com.alvolia.Screens.dialogText;
import static com.alvolia.Screens.row;
import static com.alvolia.Screens.start;
import static com.alvolia.Screens.started;
import static com.alvolia.Screens.startedScreen;
import static com.alvolia.Screens.texts;
import static com.alvolia.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvolia.config.App;
import com.alvolia.ui.activities.AppPaymentActivity;
import com.alvolia.ui.activities.AttendanceActivity;
import com.alvolia.ui.activities.FeesActivity;
import com.alvolia.ui.activities.LibraryActivity;
import com.alvolia.ui.activities.MainActivity;
import com.alvolia.ui.activities.ScholarMainActivity;
import com.alvolia.ui.activities.TransactionFeesDetailsActivity;
import com.alvolia.ui.activities.TransportActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A school-records student: the school login, the dashboard, profile, calendar, attendance, transport, fees. */
@RunWith(AppTestRunner.class)
public class SchoolHomeTest {

    /** Opens the linked school-records student at this row of the student list. */
    static MainActivity openSchoolStudent(int rowIndex) {
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rvSelectStudent);
        // The adapter is only set once the student list has come back from the server, so clicking
        // before this would find no rows.
        waitUntil(() -> list.getAdapter() != null);
        // The rows follow the order in which the server lists the user's students, and row() lays
        // the list out first so the row's view exists.
        row(list, rowIndex).findViewById(R.id.rlSelectStudent).performClick();
        return main;
    }

    /** Asha's Meera (R200) has dues: the dialog comes first, and Later leads to the school home. */
    static ScholarMainActivity schoolHomeOfMeera() {
        // logIn also clears the intents recorded so far, so the startedScreen check below only
        // sees what this flow started.
        Screens.logIn("asha@example.com", "secret123");
        openSchoolStudent(1);
        // The same amount appears later as the fee screen's due amount for this student.
        waitUntil(() -> dialogText().contains("Rs. 8000"));
        // Idling after the click runs the posted work, so the start of ScholarMainActivity is
        // recorded before the check.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDismiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records the started intent and does not create the activity, so the
        // next line builds a fresh instance of the home.
        assertTrue(startedScreen(ScholarMainActivity.class));
        return start(ScholarMainActivity.class);
    }

    @Test
    public void aStudentWithDuesIsAskedToPayThenSeesTheSchoolHome() {
        ScholarMainActivity home = schoolHomeOfMeera();
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Meera Rao") && shown.contains("Class 8 A"));
        assertEquals("st1", App.getAppPreference().getSavedString("studentId", ""));
    }

    @Test
    public void aStudentWithoutDuesGoesStraightToTheSchoolHome() {
        // A freshly registered user with a single linked student, R201 of entity p2, which makes
        // that student row 0.
        Screens.newUser("erp", "p2", "R201");
        openSchoolStudent(0);
        waitUntil(() -> startedScreen(ScholarMainActivity.class));
        // An empty string means no dialog is showing, so no dues prompt came up on the way to the
        // home.
        assertEquals("", dialogText());
        ScholarMainActivity home = start(ScholarMainActivity.class);
        assertTrue(texts(home.getWindow().getDecorView()).contains("Arjun Rao"));
    }

    @Test
    public void aRecordTheSchoolMarksInactiveLeavesNoSpinner() {
        Screens.newUser("erp", "p2", "R202");
        openSchoolStudent(0);
        // shownDialog returns the last ProgressDialog shown in this test, or null if none was
        // shown.
        android.app.ProgressDialog spinner = Screens.shownDialog(android.app.ProgressDialog.class);
        assertTrue(spinner.isShowing());
        waitUntil(() -> !spinner.isShowing());
        // The registration number is not saved for a record the school reports as inactive.
        assertEquals("", App.getAppPreference().getSavedString("RegNo", ""));
    }

    @Test
    public void aWrongRegistrationNumberShowsTheSchoolsMessage() {
        Screens.newUser("erp", "p2", "R999");
        openSchoolStudent(0);
        waitUntil(() -> dialogText().contains("No student has this registration number"));
    }

    /**
     * Selecting the bottom navigation item and then idling lets the switch to that tab finish
     * before the caller reads its views.
     */
    private static ScholarMainActivity tab(ScholarMainActivity home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void theProfileTabsShowTheRecord() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // The date of birth must read the same in a zone west of UTC. The finally block restores
        // the old default so later tests in the same JVM are unaffected.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            profileTabsShowTheRecord();
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    private static void profileTabsShowTheRecord() {
        ScholarMainActivity home = tab(schoolHomeOfMeera(), R.id.nav_profile);
        ViewPager pages = home.findViewById(R.id.viewPager);
        assertEquals("Student", pages.getAdapter().getPageTitle(0));
        assertEquals("Personal", pages.getAdapter().getPageTitle(1));
        assertEquals("R200", ((TextView) home.findViewById(R.id.tvRegNo)).getText().toString());
        // Idling after the page change lets the Personal page build its views, which findViewById
        // on the activity then reaches.
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2013-05-01", ((TextView) home.findViewById(R.id.tvDOB)).getText().toString());
        assertEquals("Vikram Rao", ((TextView) home.findViewById(R.id.tvFatherName)).getText().toString());
    }

    /** The month the calendar shows, as its header says. */
    private static String month(MaterialCalendarView calendar) {
        // Child 0 of the calendar is the header row. Its child 1 is the title, and its child 0 is
        // the previous-month arrow clicked in the calendar test.
        return ((TextView) ((ViewGroup) calendar.getChildAt(0)).getChildAt(1)).getText().toString();
    }

    /** The days of the shown month that carry a background. */
    private static List<String> decorated(MaterialCalendarView calendar) {
        List<String> days = new ArrayList<>();
        // Child 1 of the calendar holds one view per day cell of the shown month.
        ViewGroup grid = (ViewGroup) calendar.getChildAt(1);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // Requiring full opacity leaves out dimmed cells that still carry a background.
            if (cell.getBackground() != null && cell.getAlpha() == 1f) days.add(((TextView) cell).getText().toString());
        }
        return days;
    }

    @Test
    public void theCalendarMarksTheSchoolsDays() {
        ScholarMainActivity home = tab(schoolHomeOfMeera(), R.id.nav_calendar);
        MaterialCalendarView calendar = home.findViewById(R.id.calendarView);
        assertEquals("DECEMBER 2021", month(calendar));
        ViewGroup header = (ViewGroup) calendar.getChildAt(0);
        // Eleven clicks on the previous arrow step back from DECEMBER 2021 to JANUARY 2021.
        for (int i = 0; i < 11; i++) header.getChildAt(0).performClick();
        assertEquals("JANUARY 2021", month(calendar));
        assertTrue(decorated(calendar).containsAll(java.util.Arrays.asList("1", "3", "6")));
    }

    /** Meera's days: the 1st, 2nd and 7th of this month present, the 3rd absent, the 4th on leave. */
    private static void attendanceThisMonth() {
        org.threeten.bp.LocalDate first = org.threeten.bp.LocalDate.now().withDayOfMonth(1);
        com.google.gson.JsonObject school = Screens.server().data.getAsJsonObject("scholar");
        com.google.gson.JsonObject session = school.getAsJsonArray("entities").get(0).getAsJsonObject().getAsJsonObject("activeSession");
        // The session runs from three months before this month to six months after, so every date
        // marked below falls inside it.
        session.addProperty("startDate", first.minusMonths(3) + "T00:00:00.000Z");
        session.addProperty("endDate", first.plusMonths(6) + "T00:00:00.000Z");
        com.google.gson.JsonArray days = new com.google.gson.JsonArray();
        // Each pair is an offset in days from the 1st, then a mark. Offset -1 is the last day of
        // the previous month, and 0, 1 and 6 are the 1st, 2nd and 7th. The session therefore holds
        // 4 present, 1 absent and 1 leave, while this month holds 3 present.
        String[][] marks = {{"-1", "present"}, {"0", "present"}, {"1", "present"}, {"2", "absent"}, {"3", "leave"}, {"6", "present"}};
        for (String[] mark : marks) {
            com.google.gson.JsonObject day = new com.google.gson.JsonObject();
            day.addProperty("date", first.plusDays(Integer.parseInt(mark[0])).toString());
            day.addProperty("value", mark[1]);
            days.add(day);
        }
        // JsonObject.add replaces any days already stored under att1.
        school.getAsJsonObject("attendance").add("att1", days);
    }

    @Test
    public void attendanceShowsTheMonthAndTheSessionTotals() {
        // The server data is changed first, so every later attendance request already sees these
        // days.
        attendanceThisMonth();
        schoolHomeOfMeera();
        AttendanceActivity attendance = start(AttendanceActivity.class);
        // The session totals arrive with the server's answer, so the checks wait until one of them
        // has text.
        waitUntil(() -> ((TextView) attendance.findViewById(R.id.tvSessionlyPresent)).getText().length() > 0);
        assertEquals("4", ((TextView) attendance.findViewById(R.id.tvSessionlyPresent)).getText().toString());
        assertEquals("1", ((TextView) attendance.findViewById(R.id.tvSessionlyAbsent)).getText().toString());
        assertEquals("1", ((TextView) attendance.findViewById(R.id.tvSessionlyLeaves)).getText().toString());
        // 4 present out of 6 marked days is 66.67 per cent, shown as 67.
        assertEquals("67", ((TextView) attendance.findViewById(R.id.tvSessionlyPercentage)).getText().toString());
        // The present day at offset -1 belongs to the previous month, which leaves the 1st, 2nd
        // and 7th for this month.
        assertEquals("3", ((TextView) attendance.findViewById(R.id.tvMonthlyPresent)).getText().toString());
        List<String> marked = decorated(attendance.findViewById(R.id.calendarView));
        // The 1st, 3rd and 4th are the present, absent and leave days, and each one carries a
        // background.
        assertTrue(marked.toString(), marked.containsAll(java.util.Arrays.asList("1", "3", "4")));
    }

    @Test
    public void transportLibraryAndTheWebOpac() {
        ScholarMainActivity home = schoolHomeOfMeera();
        TransportActivity transport = start(TransportActivity.class);
        assertEquals("College Road Gate", ((TextView) transport.findViewById(R.id.tvPickupPoint)).getText().toString());
        assertEquals("Route 3 - Gangapur", ((TextView) transport.findViewById(R.id.tvRoute)).getText().toString());
        assertNotNull(start(LibraryActivity.class));
        click(home, R.id.cvWebOpak);
        // The OPAC click opens no screen of the app, so the last intent is read whatever its
        // component.
        Intent opac = Screens.lastStarted();
        assertEquals(com.alvolia.api.ApiEndPoints.SCHOLAR_WEB_OPAK_URL, opac.getDataString());
    }

    @Test
    public void feesShowTheDuesReceiptsAndTheirHeads() {
        schoolHomeOfMeera();
        FeesActivity fees = start(FeesActivity.class);
        RecyclerView receipts = fees.findViewById(R.id.rvFeeDetail);
        waitUntil(() -> receipts.getAdapter() != null);
        assertEquals("Rs. 8000", ((TextView) fees.findViewById(R.id.tvDueFees)).getText().toString());
        assertTrue(texts(row(receipts, 0)).contains("RCPT-001"));
        row(receipts, 0).findViewById(R.id.llRows).performClick();
        Intent toDetail = started(TransactionFeesDetailsActivity.class);
        assertEquals("rc1", toDetail.getStringExtra("_id"));
        // The controller is kept so the activity can be paused and resumed below.
        org.robolectric.android.controller.ActivityController<TransactionFeesDetailsActivity> detail =
                org.robolectric.Robolectric.buildActivity(TransactionFeesDetailsActivity.class, toDetail).setup();
        RecyclerView heads = detail.get().findViewById(R.id.rvTransactionFeeDetail);
        waitUntil(() -> heads.getAdapter() != null);
        RecyclerView.Adapter<?> first = heads.getAdapter();
        // Resuming makes the screen set a new adapter, and the wait compares instances so the
        // checks read the list built after the resume.
        detail.pause().resume();
        waitUntil(() -> heads.getAdapter() != first);
        assertEquals(2, heads.getAdapter().getItemCount());
        assertTrue(texts(row(heads, 0)).contains("Tuition"));
        // The pay button is on the fees screen, which is still alive after the detail screen was
        // built.
        click(fees, R.id.dx_pay_fees);
        waitUntil(() -> startedScreen(AppPaymentActivity.class));
    }
}
