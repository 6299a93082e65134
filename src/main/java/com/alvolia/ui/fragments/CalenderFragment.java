/*
 * Shows a month calendar limited to 2021 and marks a fixed set of dates with backgrounds shaped by
 * where each date sits in a run of consecutive days. onInit calls the empty getData and then
 * setData. setData binds the calendar, sets its date bounds, passes the pink date list to setEvent
 * and refreshes the decorators. setEvent turns the strings into dates, splits them into four
 * groups and gives each group its own drawable through setDecor. Each setDecor call registers
 * another EventDecorator, so decorators from repeated setEvent calls stack up.
 */
package com.alvolia.ui.fragments;

import android.icu.util.Calendar;

import androidx.cardview.widget.CardView;

import com.alvolia.R;
import com.alvolia.utils.EventDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.LocalDate;

public class CalenderFragment extends BaseFragment {

    /*   * logging tag for class*/
    private static final String TAG = CalenderFragment.class.getName();

    /**
     * Strings must match DATE_FORMAT. Entries that fail to parse are dropped by setEvent.
     */
    final List<String> pinkDateList = Arrays.asList("2021-01-01", "2021-01-03", "2021-01-04"
            , "2021-01-05", "2021-01-06");

    final List<String> grayDateList = Arrays.asList("2021-01-09",
            "2021-01-10", "2021-01-11", "2021-01-24", "2021-01-25", "2021-01-26"
            , "2021-01-27", "2021-01-28", "2021-01-29");

    final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Values passed as setEvent's state. Only pink is tested there, so any other value selects the
     * l_ drawables.
     */
    int pink = 0;
    int gray = 1;

    CardView cvCircular;


    MaterialCalendarView calendarView;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_calender;
    }

    @Override
    protected void onInit() {
        getData();
        setData();
    }

    private void setData() {
        calendarView = viewOfLayout.findViewById(R.id.calendarView);
        calendarView.setShowOtherDates(7);

        LocalDate minDate = getLocalDate("2021-01-01");
        LocalDate maxDate = getLocalDate("2021-12-31");

        // The minimum and maximum only take effect when commit() runs on the edited state.
        calendarView.state().edit().setMinimumDate(minDate).setMaximumDate(maxDate).commit();

        setEvent(pinkDateList, pink);

        // Makes the calendar re-run its decorators so the ones just added appear.
        calendarView.invalidateDecorators();

    }

    void setEvent(List<String> dateList, int state) {
        List<LocalDate> localDates = new ArrayList<>();
        for (String date: dateList) {
            LocalDate localDate = getLocalDate(date);
            if (localDate != null) {
                localDates.add(localDate);
            }
        }

        // Grouping worked through the pink list: 01-01 has neither neighbour and is independent.
        // 01-03 has only the following day and goes to rightDay. 01-04 and 01-05 have both and go
        // to centerDay. 01-06 has only the preceding day and goes to leftDay.
        List<CalendarDay> leftDay;
        List<CalendarDay> centerDay;
        List<CalendarDay> rightDay;
        List<CalendarDay> independentDay;

        leftDay = new ArrayList<>();
        centerDay = new ArrayList<>();
        rightDay = new ArrayList<>();
        independentDay = new ArrayList<>();

        // classify each date by whether its neighbouring days are also in the list
        for (LocalDate date: localDates) {
            boolean next = false;
            boolean previous = false;

            // Compares every date with every other, which is quadratic in list size. A repeated
            // date is classified once per copy and added to its group each time.
            for (LocalDate localDate: localDates) {
                // Despite its name, next is set when the day before date is in the list.
                if (date.isEqual(localDate.plusDays(1))) {
                    next = true;
                }

                // Despite its name, previous is set when the day after date is in the list.
                if (localDate.isEqual(date.plusDays(1))) {
                    previous = true;
                }

            }


            if (next && previous) {
                centerDay.add(CalendarDay.from(date));
            } else if (next) {
                leftDay.add(CalendarDay.from(date));
            } else if (previous) {
                rightDay.add(CalendarDay.from(date));
            } else {
                independentDay.add(CalendarDay.from(date));
            }
        }


        if (state == pink) {
            setDecor(centerDay, R.drawable.p_center);
            setDecor(leftDay, R.drawable.p_left);
            setDecor(rightDay, R.drawable.p_right);
            setDecor(independentDay, R.drawable.p_independent);
        } else {
            setDecor(centerDay, R.drawable.l_center);
            setDecor(leftDay, R.drawable.l_left);
            setDecor(rightDay, R.drawable.l_right);
            setDecor(independentDay, R.drawable.l_independent);
        }

    }

    /**
     * A group can be empty. It still gets a decorator, which then matches no day.
     */
    void setDecor(List<CalendarDay> dates, int drawable) {
        calendarView.addDecorators(
                new EventDecorator(getActivity(), drawable, dates)
        );
    }

    /**
     * Returns null for text that does not parse, and callers must handle that. The default lenient
     * SimpleDateFormat rolls out-of-range fields over instead of rejecting them.
     */
    public LocalDate getLocalDate(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);

        LocalDate localDate = null;
        try {
            Date date = sdf.parse(strDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            // Calendar months start at zero and LocalDate months start at one, hence the +1. For
            // "2021-01-05", MONTH is 0 and becomes 1.
            localDate = LocalDate.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            // unparsable date yields null
        }
        return localDate;
    }

    @Override
    protected void onSuccessResponse(String data, boolean status) {

    }

    private void getData() {
    }
}
