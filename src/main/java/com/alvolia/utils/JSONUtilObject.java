/*
 * Turns flat argument lists into Gson JsonObject request bodies, one public builder per request.
 * Every builder passes alternating key and value arguments to the private body helper. That helper
 * converts each non-null value with one shared Gson and skips nulls, so an absent argument means
 * an absent key rather than a JSON null. Primitive arguments such as amounts and ratings can't be
 * null and so are always sent. paymentMetaData is the one builder that nests: it takes the gateway
 * order body and adds a metaData object.
 */
package com.alvolia.utils;

import com.alvolia.models.HostelInfoEntityPayment;
import com.alvolia.models.InstallmentInfoEntityPayment;
import com.alvolia.models.TransportInfoEntityPayment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.paynimo.android.payment.model.response.ResponsePayload;

import java.util.ArrayList;

/**
 * Builds the JSON request bodies. A null value leaves its key out.
 */
public final class JSONUtilObject {

    /**
     * One Gson instance serves every builder; Gson keeps no per-call state and can be shared
     * across threads.
     */
    private static final Gson GSON = new Gson();

    /**
     * The private constructor keeps the class to its static builders.
     */
    private JSONUtilObject() {
    }

    /** Pairs of key and value; values that are null are left out. */
    private static JsonObject body(Object... keyValues) {
        // keyValues must alternate key and value, with keys as Strings. An odd count throws
        // ArrayIndexOutOfBoundsException at the last key, and a non-String key throws
        // ClassCastException.
        JsonObject object = new JsonObject();
        // Stepping by two visits each key, and its value sits at i + 1.
        for (int i = 0; i < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            // toJsonTree turns a String into a JSON string, a number into a JSON number and a
            // model object into a nested object of its fields. Example: ("a", "x", "b", null, "c",
            // 2.5) gives {"a":"x","c":2.5}.
            if (value != null) object.add((String) keyValues[i], GSON.toJsonTree(value));
        }
        // Keys come out in the order given, since JsonObject keeps insertion order. With no
        // non-null value, the result is an empty object.
        return object;
    }

    /**
     * Account requests share this shape, and each caller fills only the fields its request needs.
     * For example, a register call sends name, email, phone, password, the three device values and
     * requestType, and leaves the others null.
     */
    public static JsonObject setRequestData(String _id, String name, String email, String phone, String password,
                                            String otp, String mobileID, String mobileTime, String mobileVersion,
                                            String referralCode, String requestType, String userType, String status,
                                            String message) {
        return body("_id", _id, "name", name, "email", email, "phone", phone, "password", password, "otp", otp,
                "mobileID", mobileID, "mobileTime", mobileTime, "mobileVersion", mobileVersion,
                "referralCode", referralCode, "requestType", requestType, "userType", userType, "status", status,
                "message", message);
    }

    /**
     * Both values are optional; with both null the body is {}.
     */
    public static JsonObject studentLogin(String entityId, String enrollmentNumber) {
        return body("entityId", entityId, "enrollmentNumber", enrollmentNumber);
    }

    /**
     * Any argument left null, such as a date bound, is omitted from the body.
     */
    public static JsonObject schoolDiary(String entityId, String session, String course, String stream, String batch,
                                         String section, String fromDate, String toDate,
                                         String notificationType) {
        return body("entityId", entityId, "session", session, "course", course, "stream", stream, "batch", batch,
                "section", section, "fromDate", fromDate, "toDate", toDate,
                "notificationType", notificationType);
    }

    /**
     * Sends the same device fields as the account requests, alongside the student's entity and
     * enrollment number.
     */
    public static JsonObject toStudent(String entityId, String enrollmentNumber, String mobileID, String mobileTime,
                                       String mobileVersion) {
        return body("entityId", entityId, "enrollmentNumber", enrollmentNumber, "mobileID", mobileID,
                "mobileTime", mobileTime, "mobileVersion", mobileVersion);
    }

    public static JsonObject getAssessmentMarksByStudent(String entityId, String session, String studentId,
                                                         String assessmentName, String assessmentModel) {
        return body("entityId", entityId, "session", session, "studentId", studentId,
                "assessmentName", assessmentName, "assessmentModel", assessmentModel);
    }

    public static JsonObject studentAttendance(String studentAttendance, String fromDate, String toDate) {
        return body("studentAttendance", studentAttendance, "fromDate", fromDate, "toDate", toDate);
    }

    /**
     * Carries both the password change fields and the device fields; a caller can pass null for
     * the password fields to leave them out.
     */
    public static JsonObject getProfileData(String _id, String oldPassword, String newPassword, String confirmPassword,
                                            String mobileID, String mobileTime, String mobileVersion) {
        return body("_id", _id, "oldPassword", oldPassword, "newPassword", newPassword,
                "confirmPassword", confirmPassword, "mobileID", mobileID, "mobileTime", mobileTime,
                "mobileVersion", mobileVersion);
    }

    /**
     * rating is an int, so it is always present; a rating of 0 is sent as 0, not dropped.
     */
    public static JsonObject toFeedBack(String message, int rating, String nameID, String deviceName,
                                        String deviceVersion, String _id, String mobileID, String mobileTime,
                                        String mobileVersion) {
        return body("message", message, "rating", rating, "nameID", nameID, "deviceName", deviceName,
                "deviceVersion", deviceVersion, "_id", _id, "mobileID", mobileID, "mobileTime", mobileTime,
                "mobileVersion", mobileVersion);
    }

    /**
     * totalAmount is a primitive double and is always sent, 0.0 included.
     */
    public static JsonObject setRecentPaymentCheckData(String _id, String entityId, String enrollmentNumber,
                                                       String email, String userMobile, double totalAmount) {
        return body("_id", _id, "entityId", entityId, "enrollmentNumber", enrollmentNumber, "email", email,
                "userMobile", userMobile, "totalAmount", totalAmount);
    }

    public static JsonObject toPaymentInfo(String entityId, String enrollmentNumber, String entityName, String courseId,
                                           String installmentId, String transportId, String hostelId, String mobileID,
                                           String mobileTime, String mobileVersion) {
        return body("entityId", entityId, "enrollmentNumber", enrollmentNumber, "entityName", entityName,
                "courseId", courseId, "installmentId", installmentId, "transportId", transportId,
                "hostelId", hostelId, "mobileID", mobileID, "mobileTime", mobileTime, "mobileVersion", mobileVersion);
    }

    /**
     * The coupon code goes together with the device fields, and totalAmount is always present.
     */
    public static JsonObject toPaymentCoupon(String entityId, String couponCode, double totalAmount, String mobileID,
                                             String mobileTime, String mobileVersion) {
        return body("entityId", entityId, "couponCode", couponCode, "totalAmount", totalAmount,
                "mobileID", mobileID, "mobileTime", mobileTime, "mobileVersion", mobileVersion);
    }

    /**
     * Takes every toPaymentGatewayOrder argument plus four meta strings.
     */
    public static JsonObject paymentMetaData(String _id, String userMobile, double totalAmount, String courseId,
                                             String enrollmentNumber, String entityId, String hostelId,
                                             String installmentId, int lateFine, String studentName, String gateway,
                                             double amount, double amount1, String transportId, String email,
                                             ArrayList<InstallmentInfoEntityPayment> installments,
                                             HostelInfoEntityPayment hostel, TransportInfoEntityPayment transport,
                                             String mobileID, String mobileTime, String mobileVersion,
                                             String metaInstallment, String metaCourse, String metaHostel,
                                             String metaTransport, double installmentAmount, String couponId,
                                             String couponAmount, String couponCode, String userEmail,
                                             String paymentMode, String integrationType) {
        // The order body is built first with the same arguments in the same order, so both bodies
        // match apart from metaData.
        JsonObject object = toPaymentGatewayOrder(_id, userMobile, totalAmount, courseId, enrollmentNumber, entityId,
                hostelId, installmentId, lateFine, studentName, gateway, amount, amount1, transportId, email,
                installments, hostel, transport, mobileID, mobileTime, mobileVersion, installmentAmount, couponId,
                couponAmount, couponCode, userEmail, paymentMode, integrationType);
        // metaData is always added, even when all four meta strings are null; it is then an empty
        // object {}.
        JsonObject meta = body("metaInstallment", metaInstallment, "metaCourse", metaCourse,
                "metaHostel", metaHostel, "metaTransport", metaTransport);
        // add replaces any earlier value for the key, but the order body has no metaData key, so
        // nothing is lost.
        object.add("metaData", meta);
        return object;
    }

    /**
     * Gson serialises installments, hostel and transport from their fields: the list becomes a
     * JSON array and each model a nested object. Null models are left out.
     */
    public static JsonObject toPaymentGatewayOrder(String _id, String userMobile, double totalAmount, String courseId,
                                                  String enrollmentNumber, String entityId, String hostelId,
                                                  String installmentId, int lateFine, String studentName,
                                                  String gateway, double amount, double amount1, String transportId,
                                                  String email, ArrayList<InstallmentInfoEntityPayment> installments,
                                                  HostelInfoEntityPayment hostel,
                                                  TransportInfoEntityPayment transport, String mobileID,
                                                  String mobileTime, String mobileVersion, double installmentAmount,
                                                  String couponId, String couponAmount, String couponCode,
                                                  String userEmail, String paymentMode, String integrationType) {
        // totalAmount, lateFine, amount, amount1 and installmentAmount are primitives and so
        // always present. Every other key is present only when its argument is non-null.
        return body("_id", _id, "userMobile", userMobile, "totalAmount", totalAmount, "courseId", courseId,
                "enrollmentNumber", enrollmentNumber, "entityId", entityId, "hostelId", hostelId,
                "installmentId", installmentId, "lateFine", lateFine, "studentName", studentName,
                "gateway", gateway, "amount", amount, "amount1", amount1, "transportId", transportId,
                "email", email, "installments", installments, "hostel", hostel, "transport", transport,
                "mobileID", mobileID, "mobileTime", mobileTime, "mobileVersion", mobileVersion,
                "installmentAmount", installmentAmount, "couponId", couponId, "couponAmount", couponAmount,
                "couponCode", couponCode, "userEmail", userEmail, "paymentMode", paymentMode,
                "integrationType", integrationType);
    }

    /**
     * payload must be non-null, with a payment method and a transaction, since the status code is
     * read through them before body runs. A null anywhere on that path throws
     * NullPointerException.
     */
    public static JsonObject toPaynimoSuccess(ResponsePayload payload, String email, String entityId,
                                               String userMobile, String mobileID, String mobileTime,
                                               String mobileVersion, String paymentGateway) {
        // The whole payload is also sent under "response", serialised field by field by Gson.
        return body("orderId", payload.getMerchantTransactionIdentifier(),
                "status", payload.getPaymentMethod().getPaymentTransaction().getStatusCode(),
                "response", payload, "email", email, "entityId", entityId, "userMobile", userMobile,
                "mobileID", mobileID, "mobileTime", mobileTime, "mobileVersion", mobileVersion,
                "paymentGateway", paymentGateway);
    }

    /**
     * Holds the result fields of several gateways in one method. Whatever the caller passes as
     * null is omitted, so only the fields it supplies are sent.
     */
    public static JsonObject paymentOnSuccess(String orderId, String paymentGateway, String paymentId,
                                              String mobileID, String mobileTime, String mobileVersion, String status,
                                              String checksumHash, String bankName, String paytmOrderId,
                                              String txnAmount, String txnDate, String mid, String txnId,
                                              String respCode, String paymentMode, String bankTxnId, String currency,
                                              String gatewayName, String respMsg, String txToken,
                                              String transactionStatus, String transactionMessage,
                                              String razorpayPaymentId) {
        return body("orderId", orderId, "paymentGateway", paymentGateway, "paymentId", paymentId,
                "mobileID", mobileID, "mobileTime", mobileTime, "mobileVersion", mobileVersion, "status", status,
                "checksumHash", checksumHash, "bankName", bankName, "paytmOrderId", paytmOrderId,
                "txnAmount", txnAmount, "txnDate", txnDate, "mid", mid, "txnId", txnId, "respCode", respCode,
                "paymentMode", paymentMode, "bankTxnId", bankTxnId, "currency", currency,
                "gatewayName", gatewayName, "respMsg", respMsg, "txToken", txToken,
                "transactionStatus", transactionStatus, "transactionMessage", transactionMessage,
                "razorpayPaymentId", razorpayPaymentId);
    }

    public static JsonObject paymentHistory(String transactionName, String gateway, String mobileID,
                                            String mobileTime, String mobileVersion) {
        return body("transactionName", transactionName, "gateway", gateway, "mobileID", mobileID,
                "mobileTime", mobileTime, "mobileVersion", mobileVersion);
    }

    public static JsonObject mapStudent(String userId, String entityId, String enrollmentNumber, String mode) {
        return body("userId", userId, "entityId", entityId, "enrollmentNumber", enrollmentNumber, "mode", mode);
    }

    /**
     * Only _id, name and email are sent, and any of them that is null drops out.
     */
    public static JsonObject sendVerificationData(String _id, String name, String email) {
        return body("_id", _id, "name", name, "email", email);
    }
}
