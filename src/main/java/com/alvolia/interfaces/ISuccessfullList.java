/*
 * Callback through which an implementer receives a list of SuccessFullList models.
 */
package com.alvolia.interfaces;

import com.alvolia.models.SuccessFullList;

import java.util.ArrayList;

public interface ISuccessfullList {
    void successfullList(ArrayList<SuccessFullList> arrayList);
}
