/*
 * Stand-in for material-calendarview 2.x (served by no registry): a month grid with a header that
 * moves between months within the minimum and maximum dates, and draws its decorators' backgrounds.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MaterialCalendarView extends LinearLayout {

    public static final int SHOW_ALL = 7;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TextView title;
    private final TextView previous;
    private final TextView next;
    private final GridLayout grid;
    private YearMonth month = YearMonth.now();
    private LocalDate minimumDate;
    private LocalDate maximumDate;
    private int showOtherDates;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        previous = cell("<");
        title = cell("");
        next = cell(">");
        header.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid);
        previous.setOnClickListener(v -> setCurrentMonth(month.minusMonths(1)));
        next.setOnClickListener(v -> setCurrentMonth(month.plusMonths(1)));
        draw();
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        draw();
    }

    public void addDecorators(DayViewDecorator... decorators) {
        Collections.addAll(this.decorators, decorators);
        draw();
    }

    public void invalidateDecorators() {
        draw();
    }

    public State state() {
        return new State();
    }

    /** Moves to the month only within the minimum and maximum dates. */
    private void setCurrentMonth(YearMonth target) {
        if (minimumDate != null && target.isBefore(YearMonth.from(minimumDate))) return;
        if (maximumDate != null && target.isAfter(YearMonth.from(maximumDate))) return;
        month = target;
        draw();
    }

    /** Each cell's text is the day of the month; days of other months are faded. */
    private void draw() {
        // The title is the month constant's capitalised name and the year, not the library's
        // localized month format.
        title.setText(month.getMonth() + " " + month.getYear());
        grid.removeAllViews();
        LocalDate first = month.atDay(1);
        // Sunday always opens the week here (Monday's value 1 steps back one day, Sunday's 7 gives
        // 0); the library follows the locale's first day of the week, and draws a weekday row,
        // which this stub has none of.
        LocalDate day = first.minusDays(first.getDayOfWeek().getValue() % 7);
        for (int i = 0; i < 42; i++, day = day.plusDays(1)) {
            boolean inMonth = YearMonth.from(day).equals(month);
            // Any nonzero flag shows other months' day numbers here, not only the library's
            // other-months bit.
            TextView view = cell(inMonth || showOtherDates != 0 ? String.valueOf(day.getDayOfMonth()) : "");
            if (!inMonth) view.setAlpha(0.4f);
            CalendarDay calendarDay = CalendarDay.from(day);
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(calendarDay)) {
                    DayViewFacade facade = new DayViewFacade();
                    decorator.decorate(facade);
                    view.setBackground(facade.background);
                }
            }
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(view, params);
        }
    }

    public class State {

        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {

        private LocalDate min;
        private LocalDate max;

        public StateBuilder setMinimumDate(LocalDate date) {
            min = date;
            return this;
        }

        public StateBuilder setMaximumDate(LocalDate date) {
            max = date;
            return this;
        }

        /** The month shown moves into the new range if it lies outside. */
        public void commit() {
            minimumDate = min;
            maximumDate = max;
            if (min != null && month.isBefore(YearMonth.from(min))) month = YearMonth.from(min);
            if (max != null && month.isAfter(YearMonth.from(max))) month = YearMonth.from(max);
            draw();
        }
    }
}
