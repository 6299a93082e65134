/*
 * Callback taking a doneMoreAgain string together with a transaction id string.
 */
package com.alvolia.interfaces;

public interface IOnDoneMoreAgain {


    void optDoneMoreAgainTrans(String doneMoreAgain, String transactionId);

}
