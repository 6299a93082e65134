/*
 * Callback through which an implementer receives a list of PendingList models.
 */
package com.alvolia.interfaces;

import com.alvolia.models.PendingList;

import java.util.ArrayList;

public interface IPendingList {
    void pendingList(ArrayList<PendingList> arrayList);
}
