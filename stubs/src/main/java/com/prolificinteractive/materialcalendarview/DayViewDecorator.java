/*
 * Stand-in for material-calendarview 2.x (served by no registry): decides which days to decorate.
 */
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
