/*
 * Part of the stand-in school server (see SchoolServer): fee structures, coupons, gateway charges,
 * and the payments the app starts. No gateway is reached: a payment is "created" when the app
 * starts it and becomes "paid" or "failed" only as the app reports the gateway's answer.
 */
package com.alvolia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import static com.alvolia.server.SchoolServer.error;
import static com.alvolia.server.SchoolServer.find;
import static com.alvolia.server.SchoolServer.ok;
import static com.alvolia.server.SchoolServer.str;

final class PaymentRoutes {

    private PaymentRoutes() {
    }

    static void register(SchoolServer server) {
        JsonObject data = server.data;
        JsonArray institutes = data.getAsJsonArray("institutes");
        if (!data.has("payments")) data.add("payments", new JsonArray());
        JsonArray payments = data.getAsJsonArray("payments");

        server.api("GET", "/api/list/installment", true, request -> {
            JsonArray list = new JsonArray();
            JsonArray installments = data.getAsJsonObject("installments").getAsJsonArray(request.q("course"));
            if (installments != null) {
                for (JsonElement element : installments) {
                    JsonObject row = new JsonObject();
                    row.addProperty("_id", str(element.getAsJsonObject(), "_id"));
                    row.addProperty("name", str(element.getAsJsonObject(), "name"));
                    list.add(row);
                }
            }
            return ok("data", list);
        });

        server.api("GET", "/api/list/transport", true, request -> {
            JsonArray routes = data.getAsJsonObject("transport").getAsJsonArray(request.q("entity"));
            return ok("data", routes == null ? new JsonArray() : routes);
        });

        // the breakdown of the chosen installment, transport route and hostel, and their total
        server.api("POST", "/api/info/payment", true, request -> {
            JsonObject installment = null;
            JsonArray installments = data.getAsJsonObject("installments").getAsJsonArray(request.b("courseId"));
            if (installments != null) installment = find(installments, "_id", request.b("installmentId"));
            JsonObject body = new JsonObject();
            JsonArray components = new JsonArray();
            int total = 0;
            body.addProperty("fine", "No Data");
            if (installment != null) {
                for (JsonElement element : installment.getAsJsonArray("components")) {
                    JsonObject component = element.getAsJsonObject().deepCopy();
                    component.addProperty("type", "component");
                    total += component.get("amount").getAsInt() * component.get("mul").getAsInt();
                    components.add(component);
                }
                JsonElement fine = installment.get("fine");
                if (fine != null && fine.isJsonObject()) {
                    body.add("fine", fine);
                    total += fine.getAsJsonObject().get("value").getAsInt() * fine.getAsJsonObject().get("days").getAsInt();
                }
            }
            body.add("components", components);
            JsonObject transport = charge(0, 0);
            JsonArray routes = data.getAsJsonObject("transport").getAsJsonArray(request.b("entityId"));
            JsonObject route = routes == null ? null : find(routes, "_id", request.b("transportId"));
            if (route != null) transport = charge(route.get("amount").getAsInt(), route.get("mul").getAsInt());
            JsonObject hostel = data.getAsJsonObject("hostels").getAsJsonObject(request.b("hostelId"));
            hostel = hostel == null ? charge(0, 0) : hostel;
            total += transport.get("amount").getAsInt() * transport.get("mul").getAsInt()
                    + hostel.get("amount").getAsInt() * hostel.get("mul").getAsInt();
            body.add("transport", transport);
            body.add("hostel", hostel);
            body.addProperty("lateFine", 0);
            body.addProperty("total", total);
            return ok(body);
        });

        server.api("POST", "/api/apply/coupon", true, request -> {
            JsonArray coupons = data.getAsJsonObject("coupons").getAsJsonArray(request.b("entityId"));
            JsonObject coupon = coupons == null ? null : find(coupons, "code", request.b("couponCode"));
            if (coupon == null) return error(404, "Invalid coupon");
            double amount = Double.parseDouble(request.b("totalAmount"));
            double value = Double.parseDouble(str(coupon, "value"));
            double off = str(coupon, "type").equals("percent") ? amount * value / 100 : value;
            JsonObject applied = new JsonObject();
            applied.addProperty("_id", str(coupon, "_id"));
            applied.addProperty("value", str(coupon, "value"));
            applied.addProperty("type", str(coupon, "type"));
            applied.addProperty("finalAmount", Math.max(0, amount - off));
            return ok("data", applied);
        });

        // payments of the same amount for the same student paid within the last hour
        server.api("POST", "/api/recentPaymentCheck/payment", true, request -> {
            int count = 0;
            Instant hourAgo = Instant.now().minus(1, ChronoUnit.HOURS);
            for (JsonElement element : payments) {
                JsonObject payment = element.getAsJsonObject();
                if (str(payment, "status").equals("paid") && str(payment, "entity").equals(request.b("entityId"))
                        && str(payment, "enrollmentNumber").equalsIgnoreCase(request.b("enrollmentNumber"))
                        && payment.get("totalAmount").getAsDouble() == Double.parseDouble(request.b("totalAmount"))
                        && Instant.parse(str(payment, "createdAt")).isAfter(hourAgo)) {
                    count++;
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("count", count);
            return ok(body);
        });

        // each payment mode of the institute's charges category, with its bank charge on this amount
        server.api("POST", "/api/apply/chargesCategory", true, request -> {
            JsonObject institute = find(institutes, "_id", request.b("entityId"));
            if (institute == null || !institute.has("chargesCategory")) return error(404, "No payment modes for this institute.");
            double amount = Double.parseDouble(request.b("totalAmount"));
            JsonArray list = new JsonArray();
            for (JsonElement gateway : institute.getAsJsonObject("chargesCategory").getAsJsonArray("gateway")) {
                for (JsonElement element : gateway.getAsJsonObject().getAsJsonArray("paymentMode")) {
                    JsonObject mode = element.getAsJsonObject();
                    double rate = Double.parseDouble(str(mode, "charges"));
                    double charge = str(mode, "chargesType").equals("percent") ? amount * rate / 100 : rate;
                    JsonObject row = new JsonObject();
                    row.addProperty("gatewayName", str(gateway.getAsJsonObject(), "gatewayName"));
                    row.addProperty("paymentModeName", str(mode, "paymentModeName"));
                    row.addProperty("chargesBearer", str(mode, "chargesBearer"));
                    row.addProperty("charges", String.format("%.2f", charge));
                    list.add(row);
                }
            }
            return ok("data", list);
        });

        server.api("POST", "/api/initiateTxn/payment", true, request -> {
            JsonObject institute = find(institutes, "_id", request.b("entityId"));
            if (institute == null) return error(404, "No such institute.");
            double amount = Double.parseDouble(request.b("totalAmount"));
            if (amount <= 0) return error(422, "The amount must be above 0.");
            String orderId = "ORD" + (1001 + payments.size());
            JsonObject payment = new JsonObject();
            payment.addProperty("_id", orderId);
            payment.addProperty("user", str(request.caller, "_id"));
            payment.addProperty("entity", str(institute, "_id"));
            payment.addProperty("enrollmentNumber", request.b("enrollmentNumber"));
            payment.addProperty("studentName", request.b("studentName"));
            payment.addProperty("gateway", request.b("gateway"));
            payment.addProperty("paymentMode", request.b("paymentMode"));
            payment.addProperty("totalAmount", amount);
            payment.addProperty("couponCode", request.b("couponCode"));
            payment.addProperty("couponAmount", request.b("couponAmount"));
            payment.addProperty("installmentId", request.b("installmentId"));
            payment.addProperty("courseId", request.b("courseId"));
            payment.addProperty("transportId", request.b("transportId"));
            payment.addProperty("hostelId", request.b("hostelId"));
            payment.addProperty("status", "created");
            payment.addProperty("createdAt", Instant.now().toString());
            payments.add(payment);
            return ok(GatewayOrders.order(request.b("gateway"), orderId, amount, request.caller));
        });

        // the gateway's answer as the app reports it
        server.api("POST", "/api/process/payment", true, request -> {
            String orderId = request.b("orderId");
            if (orderId.isEmpty() && request.body.has("response")) {
                orderId = str(request.body.getAsJsonObject("response"), "merchantTransactionIdentifier");
            }
            JsonObject payment = find(payments, "_id", orderId);
            if (payment == null) return error(404, "No such payment.");
            payment.addProperty("status", GatewayOrders.paid(request.body) ? "paid" : "failed");
            payment.addProperty("paidAt", Instant.now().toString());
            JsonObject name = new JsonObject();
            name.addProperty("name", orderId);
            return ok("data", name);
        });

        server.api("POST", "/api/list/payment", true, request -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : payments) {
                JsonObject payment = element.getAsJsonObject();
                if (!str(payment, "user").equals(str(request.caller, "_id"))) continue;
                JsonObject row = payment.deepCopy();
                row.add("entity", entityView(find(institutes, "_id", str(payment, "entity"))));
                list.add(row);
            }
            return ok("data", list);
        });

        server.api("GET", "/api/view/payment", true, request -> {
            JsonObject payment = find(payments, "_id", request.q("id"));
            if (payment == null || !str(payment, "user").equals(str(request.caller, "_id"))) return error(404, "No such payment.");
            return ok("data", PaymentView.of(data, payment, entityView(find(institutes, "_id", str(payment, "entity")))));
        });

        server.api("POST", "/api/checkTxnStatus/payment", true, request -> {
            JsonObject payment = find(payments, "_id", request.b("transactionName"));
            if (payment == null) return error(404, "No such payment.");
            if (!str(payment, "gateway").equalsIgnoreCase(request.b("gateway"))) {
                return error(422, "This payment was not made through " + request.b("gateway") + ".");
            }
            JsonObject status = new JsonObject();
            status.addProperty("status", str(payment, "status"));
            status.addProperty("message", "The payment is " + str(payment, "status") + ".");
            return ok("data", status);
        });
    }

    private static JsonObject charge(int amount, int mul) {
        JsonObject charge = new JsonObject();
        charge.addProperty("amount", amount);
        charge.addProperty("mul", mul);
        return charge;
    }

    private static JsonObject entityView(JsonObject institute) {
        JsonObject entity = new JsonObject();
        entity.addProperty("_id", str(institute, "_id"));
        entity.addProperty("name", str(institute, "name"));
        return entity;
    }
}
