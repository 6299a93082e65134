/*
 * Callback receiving transactions as a raw org.json JSONArray, not as parsed models.
 */
package com.alvolia.interfaces;

import org.json.JSONArray;

public interface ITransactionList {
    void transactionList(JSONArray transaction);
}
