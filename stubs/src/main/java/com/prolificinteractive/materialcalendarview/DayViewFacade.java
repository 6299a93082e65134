/*
 * Stand-in for material-calendarview 2.x (served by no registry): what a decorator may change on a
 * day's cell.
 */
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

public class DayViewFacade {

    Drawable background;

    public void setBackgroundDrawable(Drawable drawable) {
        background = drawable;
    }
}
