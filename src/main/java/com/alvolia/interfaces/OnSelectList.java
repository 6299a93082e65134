/*
 * Selection callback taking a list entry's name, code and id strings plus its position.
 */
package com.alvolia.interfaces;

public interface OnSelectList {
    void onSelectList(String listName, String listCode, String listId, int listPosition);
}
