/*
 * Part of the stand-in school server (see SchoolServer): one payment as api/view/payment shows it.
 */
package com.alvolia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.alvolia.server.SchoolServer.find;
import static com.alvolia.server.SchoolServer.str;

final class PaymentView {

    private PaymentView() {
    }

    static JsonObject of(JsonObject data, JsonObject payment, JsonObject entity) {
        JsonObject view = new JsonObject();
        view.addProperty("_id", str(payment, "_id"));
        view.addProperty("name", str(payment, "_id"));
        view.addProperty("orderId", str(payment, "_id"));
        view.addProperty("date", str(payment, "createdAt"));
        view.addProperty("status", str(payment, "status"));
        view.addProperty("paymentGateway", str(payment, "gateway"));
        view.addProperty("totalAmount", payment.get("totalAmount").getAsDouble());
        view.addProperty("paidAmount", String.valueOf(Math.round(payment.get("totalAmount").getAsDouble())));
        view.addProperty("studentName", str(payment, "studentName"));
        view.addProperty("studentEnrollmentNumber", str(payment, "enrollmentNumber"));
        view.addProperty("chargesAmount", "0");
        view.addProperty("taxAmount", "0");
        view.addProperty("chargesBearer", "1");
        JsonObject route = null;
        JsonArray routes = data.getAsJsonObject("transport").getAsJsonArray(str(payment, "entity"));
        if (routes != null) route = find(routes, "_id", str(payment, "transportId"));
        view.addProperty("transportAmount", route == null ? 0 : route.get("amount").getAsInt());
        JsonObject hostel = data.getAsJsonObject("hostels").getAsJsonObject(str(payment, "hostelId"));
        view.addProperty("hostel", hostel == null ? 0 : hostel.get("amount").getAsInt());
        String couponAmount = str(payment, "couponAmount");
        view.addProperty("couponAmount", couponAmount.isEmpty() ? 0 : (int) Double.parseDouble(couponAmount));
        JsonObject coupon = new JsonObject();
        coupon.addProperty("code", str(payment, "couponCode"));
        coupon.addProperty("value", couponAmount.isEmpty() ? 0 : (int) Double.parseDouble(couponAmount));
        JsonObject entityView = entity.deepCopy();
        entityView.add("coupon", coupon);
        view.add("entity", entityView);
        JsonObject installment = null;
        JsonArray installments = data.getAsJsonObject("installments").getAsJsonArray(str(payment, "courseId"));
        if (installments != null) installment = find(installments, "_id", str(payment, "installmentId"));
        JsonObject fine = installment == null || !installment.get("fine").isJsonObject() ? null : installment.getAsJsonObject("fine");
        view.addProperty("fineAmount", fine == null ? 0 : fine.get("value").getAsInt() * fine.get("days").getAsInt());
        JsonObject student = HomeRoutes.feeStudent(data.getAsJsonArray("feeStudents"), str(payment, "entity"), str(payment, "enrollmentNumber"));
        JsonObject meta = new JsonObject();
        meta.addProperty("installment", installment == null ? "Not Provided" : str(installment, "name"));
        meta.addProperty("course", str(student, "courseName"));
        view.add("meta", meta);
        return view;
    }
}
