/*
 * Stand-in for the Airpay payment SDK, which no registry serves: one transaction's result fields.
 * No transaction is ever made here.
 */
package com.airpay.airpaysdk_simplifiedotp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Transaction implements Serializable {

    /**
     * Nothing in these stubs puts a value in this map, so every getter below returns null, unlike
     * the SDK, whose transactions carry the payment result's fields.
     */
    final Map<String, String> fields = new HashMap<>();

    public String getBANKNAME() {
        return fields.get("BANKNAME");
    }

    public String getBILLEDAMOUNT() {
        return fields.get("BILLEDAMOUNT");
    }

    public String getCARDISSUER() {
        return fields.get("CARDISSUER");
    }

    public String getCHMOD() {
        return fields.get("CHMOD");
    }

    public String getCONTACTNO() {
        return fields.get("CONTACTNO");
    }

    public String getCUSTOMVAR() {
        return fields.get("CUSTOMVAR");
    }

    public String getEMAIL() {
        return fields.get("EMAIL");
    }

    public String getFULLNAME() {
        return fields.get("FULLNAME");
    }

    public String getISRISK() {
        return fields.get("ISRISK");
    }

    public String getMERCHANTKEY() {
        return fields.get("MERCHANTKEY");
    }

    public String getMERCHANTPOSTTYPE() {
        return fields.get("MERCHANTPOSTTYPE");
    }

    public String getMERCHANTTRANSACTIONID() {
        return fields.get("MERCHANTTRANSACTIONID");
    }

    public String getMERCHANT_NAME() {
        return fields.get("MERCHANT_NAME");
    }

    public String getSECUREHASH() {
        return fields.get("SECUREHASH");
    }

    public String getSETTLEMENT_DATE() {
        return fields.get("SETTLEMENT_DATE");
    }

    public String getSTATUS() {
        return fields.get("STATUS");
    }

    public String getSTATUSMSG() {
        return fields.get("STATUSMSG");
    }

    public String getSURCHARGE() {
        return fields.get("SURCHARGE");
    }

    public String getTRANSACTIONAMT() {
        return fields.get("TRANSACTIONAMT");
    }

    public String getTRANSACTIONID() {
        return fields.get("TRANSACTIONID");
    }

    public String getTRANSACTIONSTATUS() {
        return fields.get("TRANSACTIONSTATUS");
    }

    public String getTRANSACTIONVARIANT() {
        return fields.get("TRANSACTIONVARIANT");
    }

    public String getTXN_CURRENCY_CODE() {
        return fields.get("TXN_CURRENCY_CODE");
    }

    public String getTXN_DATE_TIME() {
        return fields.get("TXN_DATE_TIME");
    }

    public String getTXN_MODE() {
        return fields.get("TXN_MODE");
    }
}
