/*
 * Part of the stand-in school server (see SchoolServer): the order each payment gateway's app SDK
 * is started with, and whether a reported gateway answer means paid. No gateway is reached; the
 * keys are the server's own stand-ins.
 */
package com.alvolia.server;

import com.google.gson.JsonObject;

import static com.alvolia.server.SchoolServer.str;

final class GatewayOrders {

    private GatewayOrders() {
    }

    static JsonObject order(String gateway, String orderId, double amount, JsonObject user) {
        String rupees = String.format("%.2f", amount);
        JsonObject order = new JsonObject();
        order.addProperty("paymentGateway", gateway);
        switch (gateway.toLowerCase()) {
            case "razorpay":
                order.addProperty("id", orderId);
                order.addProperty("entity", "order");
                order.addProperty("amount", Math.round(amount * 100));
                order.addProperty("amount_paid", 0);
                order.addProperty("key", "stand-in-key");
                order.addProperty("receipt", orderId);
                break;
            case "paynimo":
                order.addProperty("mobilePaynimo", "stand-in-merchant");
                order.addProperty("merchantTransactionIdentifier", orderId);
                order.addProperty("amount", rupees);
                order.addProperty("schemeCode", "FEES");
                JsonObject transaction = new JsonObject();
                transaction.addProperty("dateTime", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " 00:00:00");
                JsonObject method = new JsonObject();
                method.add("paymentTransaction", transaction);
                order.add("paymentMethod", method);
                break;
            case "phonepe":
                JsonObject phonepe = new JsonObject();
                for (String key : new String[]{"merchantId", "merchantUserId", "salt", "strBase64", "checksum", "xCallbackURL", "message", "shortName"}) {
                    phonepe.addProperty(key, "stand-in");
                }
                phonepe.addProperty("transactionId", orderId);
                phonepe.addProperty("merchantOrderId", orderId);
                phonepe.addProperty("amount", rupees);
                phonepe.addProperty("mobileNumber", str(user, "phone"));
                phonepe.addProperty("email", str(user, "email"));
                phonepe.addProperty("saltIndex", 1);
                order.add("data", phonepe);
                break;
            case "paytm":
                order.addProperty("redirectUrl", "");
                JsonObject paytm = new JsonObject();
                for (String key : new String[]{"MID", "CHANNEL_ID", "WEBSITE", "INDUSTRY_TYPE_ID", "PAYMENT_MODE_ONLY", "AUTH_MODE",
                        "PAYMENT_TYPE_ID", "BANK_CODE", "CHECKSUMHASH", "CALLBACK_URL"}) {
                    paytm.addProperty(key, "stand-in");
                }
                paytm.addProperty("ORDER_ID", orderId);
                paytm.addProperty("CUST_ID", str(user, "_id"));
                paytm.addProperty("TXN_AMOUNT", rupees);
                paytm.addProperty("MOBILE_NO", str(user, "phone"));
                paytm.addProperty("EMAIL", str(user, "email"));
                order.add("paytmParams", paytm);
                break;
            case "airpay":
                order.addProperty("redirectUrl", "");
                order.addProperty("username", "stand-in");
                order.addProperty("password", "stand-in");
                order.addProperty("secret", "stand-in");
                JsonObject airpay = new JsonObject();
                for (String key : new String[]{"buyerLastName", "buyerAddress", "buyerCity", "buyerState", "buyerPinCode", "customvar",
                        "txnsubtype", "token", "wallet", "chmod", "stringParam", "privatekey", "md5Param", "checksum", "mercid"}) {
                    airpay.addProperty(key, "");
                }
                airpay.addProperty("buyerEmail", str(user, "email"));
                airpay.addProperty("buyerPhone", str(user, "phone"));
                airpay.addProperty("buyerFirstName", str(user, "name"));
                airpay.addProperty("buyerCountry", "India");
                airpay.addProperty("orderid", orderId);
                airpay.addProperty("amount", rupees);
                airpay.addProperty("currency", "356");
                airpay.addProperty("isocurrency", "INR");
                order.add("airpayData", airpay);
                break;
            default:
                break;
        }
        return order;
    }

    /**
     * A reported answer means paid when it says so: Paytm's STATUS TXN_SUCCESS, Airpay's transaction
     * status 200, Paynimo's status code 0300, or for Razorpay and PhonePe, which report only
     * success, a report without a status.
     */
    static boolean paid(JsonObject report) {
        if (report.has("transactionStatus")) return str(report, "transactionStatus").equals("200");
        if (report.has("status")) {
            String status = str(report, "status");
            return status.equals("TXN_SUCCESS") || status.equals("0300");
        }
        return !str(report, "paymentGateway").equalsIgnoreCase("paytm");
    }
}
