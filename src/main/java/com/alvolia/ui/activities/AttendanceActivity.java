/*
 * Shows a student's attendance on a month calendar together with monthly and session totals. init
 * registers this activity with App as both attendance listeners, reads the saved token and
 * studentAttendance strings, and starts a chain of three steps. The per-day result paints present,
 * absent and leave dates as calendar decorators and asks for the month totals. The month result
 * fills the monthly views and asks for session totals using the saved session dates, and the
 * session result fills the session views. Each step is started from the previous callback, so the
 * order is fixed, and fields set in earlier steps (token, studentAttendance, monthStartDate,
 * monthEndDate) are read by later ones.
 */
package com.alvolia.ui.activities;

import android.icu.util.Calendar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.util.Pair;

import com.alvolia.R;
import com.alvolia.config.App;
import com.alvolia.interfaces.IPerDayAttendance;
import com.alvolia.interfaces.IStudentAttendance;
import com.alvolia.models.Absent;
import com.alvolia.models.Leave;
import com.alvolia.models.Percentage;
import com.alvolia.models.Present;
import com.alvolia.utils.EventDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;

public class AttendanceActivity extends BaseActivity implements View.OnClickListener, IPerDayAttendance, IStudentAttendance
{
    TextView tvMonth;
    RelativeLayout rl_home;
    CardView cvCircular;

    TextView tvMonthlyPercentage, tvMonthlyPresent, tvMonthlyAbsent, tvMonthlyLeaves;
    TextView tvSessionlyPercentage, tvSessionlyPresent, tvSessionlyAbsent, tvSessionlyLeaves;

    private static final String TAG = AttendanceActivity.class.getSimpleName();

    MaterialCalendarView calendarView;

    /**
     * Scratch list that perDayAttendance reuses to collect one group's dates at a time. setEvent
     * copies the dates into its own list, so clearing this afterwards does not touch decorators
     * already added.
     */
    final List<String> stringArrayList = new ArrayList<>();
    final List<String> grayDateList = Arrays.asList("2021-01-09", "2021-01-10", "2021-01-11", "2021-01-24", "2021-01-25", "2021-01-26", "2021-01-27", "2021-01-28", "2021-01-29");

    MenuItem action_settings, action_search;

    /**
     * Pattern used by getLocalDate. The range bounds in setData and every event date must follow
     * it, e.g. 2021-01-09.
     */
    final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Codes that setEvent uses to pick a drawable set: green selects the p_ drawables, red the r_
     * drawables and orange the l_ drawables. Any other value adds no decorators.
     */
    int green = 0;
    int red = 1;
    int orange = 2;

    String token;

    String studentAttendance;

    String monthStartDate;
    String monthEndDate;

    String activeSessionStartDate, activeSessionEndDate;

    @Override
    protected int getLayoutResourceId()
    {
        return R.layout.activity_calender;
    }

    @Override
    protected void onInit()
    {
        init();
    }

    /**
     * Views are looked up and listeners registered with App before getData starts the callback
     * chain whose steps write to those views.
     */
    private void init()
    {
        findToolBarIds();
        setupToolbar(true);
        setToolbarName("Attendance", false);

        setInterfaces();
        findViewIds();
        getData();
        setData();
        clickListeners();
    }

    private void setInterfaces()
    {
        App.getAppContext().setiStudentAttendance(this);
        App.getAppContext().setiPerDayAttendance(this);
    }

    private void findViewIds()
    {
        calendarView = findViewById(R.id.calendarView);

        tvMonthlyPresent = findViewById(R.id.tvMonthlyPresent);
        tvMonthlyAbsent = findViewById(R.id.tvMonthlyAbsent);
        tvMonthlyLeaves = findViewById(R.id.tvMonthlyLeaves);
        tvMonthlyPercentage = findViewById(R.id.tvMonthlyPercentage);

        tvSessionlyPresent = findViewById(R.id.tvSessionlyPresent);
        tvSessionlyAbsent = findViewById(R.id.tvSessionlyAbsent);
        tvSessionlyLeaves = findViewById(R.id.tvSessionlyLeaves);
        tvSessionlyPercentage = findViewById(R.id.tvSessionlyPercentage);

        tvMonth = findViewById(R.id.tvMonth);
    }

    /**
     * Missing preferences come back as empty strings and are passed on unchanged. The month range
     * is kept in fields because it is only used later, when the per-day callback asks for the
     * month totals.
     */
    private void getData()
    {
        token = App.getAppPreference().getSavedString("token", "");
        studentAttendance = App.getAppPreference().getSavedString("studentAttendance", "");

        Pair<String, String> dateRange = getDateRange();

        monthStartDate = dateRange.first;
        monthEndDate = dateRange.second;

        perDayAttendance(token, studentAttendance);
    }

    /**
     * Present dates get the green set, absent dates the orange (l_) set and leave dates the red
     * (r_) set. Decorators are only added here, never removed, so each call adds four more per
     * group. One invalidateDecorators redraws them all, and then the month totals are requested to
     * continue the chain.
     */
    @Override
    public void perDayAttendance(ArrayList<Percentage> percentage, ArrayList<Present> present, ArrayList<Absent> absent, ArrayList<Leave> leave)
    {
        for (int i = 0; i < present.size(); i++)
        {
            String present_date = present.get(i).getDate();
            stringArrayList.add(present_date);
        }

        setEvent(stringArrayList, green);
        // Emptied after each group so the next setEvent call sees only its own dates.
        stringArrayList.clear();

        for (int i = 0; i < absent.size(); i++)
        {
            String absent_date = absent.get(i).getDate();
            stringArrayList.add(absent_date);
        }

        setEvent(stringArrayList, orange);
        stringArrayList.clear();

        for (int i = 0; i < leave.size(); i++)
        {
            String leave_date = leave.get(i).getDate();
            stringArrayList.add(leave_date);
        }

        setEvent(stringArrayList, red);
        calendarView.invalidateDecorators();

        monthAttendance(token, studentAttendance, monthStartDate, monthEndDate);
    }

    /**
     * Second step of the chain: shows the month totals, then reads the active session bounds from
     * preferences and asks for the session totals.
     */
    @Override
    public void month(String monthAtPercentage, String monthAtPresent, String monthAtAbsent, String monthAtLeaves)
    {
        setMonths(monthAtPercentage, monthAtPresent, monthAtAbsent, monthAtLeaves);

        activeSessionStartDate = App.getAppPreference().getSavedString("activeSessionStartDate", "");
        activeSessionEndDate = App.getAppPreference().getSavedString("activeSessionEndDate", "");

        String sessionStartDate = "", sessionEndDate = "";

        try
        {
            // If parsing fails, any value not yet parsed stays "", and the session request is still
            // sent.
            sessionStartDate = dateFormat.format(dateFormat.parse(activeSessionStartDate));
            sessionEndDate = dateFormat.format(dateFormat.parse(activeSessionEndDate));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        sessionAttendance(token, studentAttendance, sessionStartDate, sessionEndDate);
    }

    private void setMonths(String monthAtPercentage, String monthAtPresent, String monthAtAbsent, String monthAtLeaves)
    {
        tvMonthlyPercentage.setText(monthAtPercentage);
        tvMonthlyPresent.setText(monthAtPresent);
        tvMonthlyAbsent.setText(monthAtAbsent);
        tvMonthlyLeaves.setText(monthAtLeaves);
    }

    /**
     * Last step of the chain; nothing further is requested after the session totals are shown.
     */
    @Override
    public void session(String sessionAtPercentage, String sessionAtPresent, String sessionAtAbsent, String sessionAtLeaves)
    {
        setSessions(sessionAtPercentage, sessionAtPresent, sessionAtAbsent, sessionAtLeaves);
    }

    private void setSessions(String sessionAtPercentage, String sessionAtPresent, String sessionAtAbsent, String sessionAtLeaves)
    {
        tvSessionlyPercentage.setText(sessionAtPercentage);
        tvSessionlyPresent.setText(sessionAtPresent);
        tvSessionlyAbsent.setText(sessionAtAbsent);
        tvSessionlyLeaves.setText(sessionAtLeaves);
    }

    private void setData()
    {
        // Month.toString gives the enum constant's name, so the label reads in upper case, e.g.
        // JANUARY.
        Month current_month = LocalDate.now().getMonth();
        String month = current_month.toString();
        tvMonth.setText(month);

        // Previous and next month date show
        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);

        // Navigation starts at 2021-01-01; the far upper bound 9999-12-30 leaves the calendar
        // effectively open-ended.
        LocalDate minDate = getLocalDate("2021-01-01");
        LocalDate maxDate = getLocalDate("9999-12-30");

        calendarView.state().edit()
                .setMinimumDate(minDate)
                .setMaximumDate(maxDate)
                .commit();

        calendarView.invalidateDecorators();
    }

    /**
     * Splits the dates into runs so that consecutive days can be drawn as one joined shape. A day
     * inside a run gets the center drawable, the two ends get the left and right drawables, and a
     * day standing alone gets the independent one. Strings that fail to parse are dropped first.
     * The neighbour check compares every pair of dates, so the work grows with the square of the
     * list size.
     */
    void setEvent(List<String> events, int color)
    {

        /**
         * 'arrayListEvents' is the list of dates parsed from the event strings.
         */
        List<LocalDate> arrayListEvents = new ArrayList<>();
        for (String event : events)
        {
            LocalDate dt = getLocalDate(event);
            if (dt != null)
            {
                arrayListEvents.add(dt);
            }
        }

        /**
         * 'leftSide' is for dates whose previous day is also in the list
         * 'rightSide' is for dates whose next day is also in the list
         * 'bothSide' is for dates whose previous and next day are both in the list
         * 'separate' is for dates with neither neighbour in the list
         */

        List<CalendarDay> leftSide = new ArrayList<>();
        List<CalendarDay> rightSide = new ArrayList<>();
        List<CalendarDay> bothSide = new ArrayList<>();
        List<CalendarDay> separate = new ArrayList<>();

        for (LocalDate localDate : arrayListEvents)
        {
            // isAvailOnNext becomes true when the day before localDate is in the list, and
            // isAvailOnPrv when the day after is. For the 5th, 6th and 7th: the 5th has only a
            // following day (rightSide), the 6th has both (bothSide) and the 7th only a preceding
            // day (leftSide). A repeated date never counts as its own neighbour, but it is added
            // to its group twice.
            boolean isAvailOnNext = false;
            boolean isAvailOnPrv = false;
            for (LocalDate localDateEvent : arrayListEvents)
            {

                LocalDate nextDate = localDateEvent.plusDays(1);
                if (localDate.isEqual(nextDate))
                {
                    isAvailOnNext = true;
                }

                LocalDate prvDate = localDate.plusDays(1);
                if (localDateEvent.isEqual(prvDate))
                {
                    isAvailOnPrv = true;
                }
            }

            if (isAvailOnNext && isAvailOnPrv)
            {
                bothSide.add(CalendarDay.from(localDate));
            }
            else if (isAvailOnNext)
            {
                leftSide.add(CalendarDay.from(localDate));
            }
            else if (isAvailOnPrv)
            {
                rightSide.add(CalendarDay.from(localDate));
            }
            else
            {
                separate.add(CalendarDay.from(localDate));
            }
        }

        if (color == green)
        {
            setDecor(bothSide, R.drawable.p_center);

            setDecor(leftSide, R.drawable.p_left);

            setDecor(rightSide, R.drawable.p_right);

            setDecor(separate, R.drawable.p_independent);
        }
        else if (color == red)
        {
            setDecor(bothSide, R.drawable.r_center);

            setDecor(leftSide, R.drawable.r_left);

            setDecor(rightSide, R.drawable.r_right);

            setDecor(separate, R.drawable.r_independent);
        }
        else if (color == orange)
        {
            setDecor(bothSide, R.drawable.l_center);

            setDecor(leftSide, R.drawable.l_left);

            setDecor(rightSide, R.drawable.l_right);

            setDecor(separate, R.drawable.l_independent);
        }
    }

    /**
     * Wraps one list in a new EventDecorator with the given drawable. An empty list still adds a
     * decorator.
     */
    void setDecor(List<CalendarDay> arrayList, int layout)
    {
        calendarView.addDecorators(new EventDecorator(getApplicationContext(), layout, arrayList));
    }

    /**
     * Parses with SimpleDateFormat, then reads the fields through an icu Calendar in the default
     * time zone, the same zone the format uses, so the day does not shift. Calendar.MONTH counts
     * from 0, hence the +1. Parsing is lenient by default, so 2021-02-30 becomes 2021-03-02. Any
     * exception, including unparseable or null text, returns null, and callers must check for it
     * as setEvent does.
     */
    public LocalDate getLocalDate(String getEventDate)
    {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
        LocalDate localDate = null;
        Date date;
        try
        {
            date = format.parse(getEventDate);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            localDate = LocalDate.of(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
        }
        catch (Exception e)
        {
            return null;
        }

        return localDate;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.scholar_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Runs before every display of the menu, so both items are hidden each time. The findItem
        // results are used without a null check, so the menu must contain both ids.
        super.onPrepareOptionsMenu(menu);
        action_settings = menu.findItem(R.id.action_settings);
        action_search = menu.findItem(R.id.action_search);
        action_settings.setVisible(false);
        action_search.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Settings is consumed with no action, the up arrow closes the screen, and any other item
        // goes to the superclass.
        switch (item.getItemId())
        {
            case R.id.action_settings:
                return true;
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void clickListeners()
    {

    }

    @Override
    public void onClick(View v)
    {

    }
}
