package com.alvolia.interfaces;

public interface IOnDoneMoreAgain {


    /**
     * Overrides must use this exact spelling, optDoneMoreAgianTrans, taking two strings.
     */
    void optDoneMoreAgianTrans(String doneMoreAgian, String transactionId);

}
