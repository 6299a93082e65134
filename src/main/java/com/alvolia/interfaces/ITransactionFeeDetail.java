/*
 * Callback through which an implementer receives a list of TransactionFeesDetail models.
 */
package com.alvolia.interfaces;

import com.alvolia.models.TransactionFeesDetail;

import java.util.ArrayList;

public interface ITransactionFeeDetail {
    void transactionFeeDetail(ArrayList<TransactionFeesDetail> transactions);
}
