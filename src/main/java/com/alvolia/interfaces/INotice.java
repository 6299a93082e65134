/*
 * Callback through which an implementer receives a list of Notice models.
 */
package com.alvolia.interfaces;

import com.alvolia.models.Notice;

import java.util.ArrayList;

public interface INotice {
    void noticeList(ArrayList<Notice> noticeList);
}
