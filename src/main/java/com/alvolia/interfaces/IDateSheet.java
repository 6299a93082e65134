/*
 * Callback through which an implementer receives a list of DateSheet models.
 */
package com.alvolia.interfaces;

import com.alvolia.models.DateSheet;

import java.util.ArrayList;

public interface IDateSheet {
    void dateSheetList(ArrayList<DateSheet> dateSheet);
}
