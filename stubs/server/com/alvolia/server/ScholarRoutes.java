/*
 * Part of the stand-in school server (see SchoolServer): the school-records host - the student's
 * login and record, attendance, receipts, the school diary and assessments.
 */
package com.alvolia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import static com.alvolia.server.SchoolServer.error;
import static com.alvolia.server.SchoolServer.find;
import static com.alvolia.server.SchoolServer.ok;
import static com.alvolia.server.SchoolServer.str;

final class ScholarRoutes {

    private ScholarRoutes() {
    }

    static void register(SchoolServer server) {
        JsonObject scholar = server.scholarData();
        JsonArray entities = scholar.getAsJsonArray("entities");
        JsonArray students = scholar.getAsJsonArray("students");

        server.scholarLogin(request -> {
            JsonObject student = null;
            for (JsonElement element : students) {
                JsonObject s = element.getAsJsonObject();
                if (str(s, "entity").equals(request.b("entityId")) && str(s, "regNo").equalsIgnoreCase(request.b("enrollmentNumber"))) {
                    student = s;
                }
            }
            if (student == null) return error(404, "No student has this registration number at this school.");
            JsonObject entity = find(entities, "_id", str(student, "entity"));
            JsonObject entityView = new JsonObject();
            entityView.addProperty("_id", str(entity, "_id"));
            entityView.addProperty("qac", str(entity, "qac"));
            entityView.add("activeSession", entity.get("activeSession"));
            JsonObject body = new JsonObject();
            body.addProperty("_id", str(student, "_id"));
            body.addProperty("token", server.issueScholarToken(str(student, "_id")));
            body.addProperty("regNo", str(student, "regNo"));
            body.add("entity", entityView);
            return ok(body);
        });

        server.scholar("GET", "/api/view/student", request -> {
            JsonObject student = find(students, "_id", request.q("id"));
            if (student == null || student != request.caller) return error(404, "No such student.");
            JsonObject view = student.deepCopy();
            if (!view.has("status")) view.addProperty("status", true);
            return ok(view);
        });

        server.scholar("GET", "/api/view/studentAttendance", request -> {
            JsonArray days = scholar.getAsJsonObject("attendance").getAsJsonArray(request.q("id"));
            if (days == null) return error(404, "No attendance record.");
            JsonArray list = new JsonArray();
            for (JsonElement element : days) {
                JsonObject day = element.getAsJsonObject().deepCopy();
                day.addProperty("date", str(day, "date") + "T00:00:00.000Z");
                list.add(day);
            }
            return ok("attendanceData", list);
        });

        // totals of the days from fromDate to toDate, both yyyy-MM-dd (a longer ISO text is cut to its date)
        server.scholar("POST", "/api/studentSummary/studentAttendance", request -> {
            JsonArray days = scholar.getAsJsonObject("attendance").getAsJsonArray(request.b("studentAttendance"));
            if (days == null) return error(404, "No attendance record.");
            LocalDate from;
            LocalDate to;
            try {
                from = LocalDate.parse(datePart(request.b("fromDate")));
                to = LocalDate.parse(datePart(request.b("toDate")));
            } catch (DateTimeParseException e) {
                return error(422, "Dates must be yyyy-MM-dd.");
            }
            int present = 0;
            int absent = 0;
            int leave = 0;
            for (JsonElement element : days) {
                LocalDate date = LocalDate.parse(str(element.getAsJsonObject(), "date"));
                if (date.isBefore(from) || date.isAfter(to)) continue;
                String value = str(element.getAsJsonObject(), "value");
                if (value.equals("present")) present++;
                if (value.equals("absent")) absent++;
                if (value.equals("leave")) leave++;
            }
            int working = present + absent + leave;
            JsonObject body = new JsonObject();
            body.addProperty("totalPresent", present);
            body.addProperty("totalAbsent", absent);
            body.addProperty("totalLeave", leave);
            body.addProperty("totalWorking", working);
            body.addProperty("percentage", working == 0 ? 0 : Math.round(present * 100.0 / working));
            return ok(body);
        });

        server.scholar("GET", "/api/list/transaction", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : scholar.getAsJsonArray("receipts")) {
                JsonObject receipt = element.getAsJsonObject();
                if (!str(receipt, "student").equals(request.q("student"))) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[]{"_id", "receiptId", "totalPaidAmount", "date"}) row.addProperty(key, str(receipt, key));
                list.add(row);
            }
            return ok(list);
        });

        server.scholar("GET", "/api/view/transaction", request -> {
            JsonObject receipt = find(scholar.getAsJsonArray("receipts"), "_id", request.q("id"));
            if (receipt == null) return error(404, "No such receipt.");
            JsonObject student = find(students, "_id", str(receipt, "student"));
            JsonObject body = new JsonObject();
            JsonObject name = new JsonObject();
            name.addProperty("name", str(student, "name"));
            body.add("student", name);
            body.addProperty("studentRegNo", str(student, "regNo"));
            body.addProperty("receiptId", str(receipt, "receiptId"));
            body.addProperty("date", str(receipt, "date"));
            JsonObject details = new JsonObject();
            details.addProperty("paymentMode", str(receipt, "paymentMode"));
            body.add("paymentDetails", details);
            body.add("receipt", receipt.get("receipt"));
            return ok(body);
        });

        // the diary items of one type for the school, the class and, when given, the batch
        server.scholar("POST", "/api/list/schoolDiary", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : scholar.getAsJsonArray("diary")) {
                JsonObject item = element.getAsJsonObject();
                if (!str(item, "entity").equals(request.b("entityId"))
                        || !str(item, "notificationType").equals(request.b("notificationType"))
                        || !item.getAsJsonArray("course").toString().contains("\"" + request.b("course") + "\"")
                        || (!request.b("batch").isEmpty() && !str(item, "batch").equals(request.b("batch")))) {
                    continue;
                }
                list.add(item);
            }
            return ok(list);
        });

        server.scholar("GET", "/api/list/assessmentGroup", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : scholar.getAsJsonArray("assessmentGroups")) {
                JsonObject group = element.getAsJsonObject();
                if (str(group, "entity").equals(request.q("entity")) && str(group, "course").equals(request.q("course"))) {
                    list.add(group);
                }
            }
            return ok(list);
        });

        server.scholar("POST", "/api/getAssessmentMarksByStudent/assessmentMarks", request -> {
            for (JsonElement element : scholar.getAsJsonArray("marks")) {
                JsonObject marks = element.getAsJsonObject();
                if (str(marks, "student").equals(request.b("studentId"))
                        && str(marks, "assessmentName").equals(request.b("assessmentName"))) {
                    return ok(marks);
                }
            }
            return error(404, "Marks are not declared yet.");
        });
    }

    private static String datePart(String text) {
        return text.length() > 10 ? text.substring(0, 10) : text;
    }
}
