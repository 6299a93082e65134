/*
 * Decides which calendar days get the given background. The calendar asks shouldDecorate about
 * each day and calls decorate for the days it accepts.
 */
package com.alvolia.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Gives the given days one background drawable on the calendar.
 */
public class EventDecorator implements DayViewDecorator {

    private final Context context;
    private final int drawableResId;
    private final HashSet<CalendarDay> dates;

    public EventDecorator(Context context, int drawableResId, Collection<CalendarDay> dates) {
        this.context = context;
        this.drawableResId = drawableResId;
        // Copied into a HashSet, so later changes to the caller's collection have no effect, and
        // each lookup is a hash check on CalendarDay equality.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The drawable is fetched from the context each time decorate runs.
        view.setBackgroundDrawable(ContextCompat.getDrawable(context, drawableResId));
    }
}
