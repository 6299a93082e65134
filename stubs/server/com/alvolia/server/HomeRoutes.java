/*
 * Part of the stand-in school server (see SchoolServer): the user's linked students, institutes,
 * slides and events, the fee lookup, the profile, help and feedback.
 */
package com.alvolia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.alvolia.server.SchoolServer.error;
import static com.alvolia.server.SchoolServer.find;
import static com.alvolia.server.SchoolServer.message;
import static com.alvolia.server.SchoolServer.ok;
import static com.alvolia.server.SchoolServer.str;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(SchoolServer server) {
        JsonArray users = server.data.getAsJsonArray("users");
        JsonArray institutes = server.data.getAsJsonArray("institutes");
        JsonArray feeStudents = server.data.getAsJsonArray("feeStudents");

        server.api("GET", "/api/getStudents/user", true, request -> {
            JsonObject user = find(users, "_id", request.q("id"));
            if (user == null) return error(404, "No such user.");
            JsonArray students = new JsonArray();
            for (JsonElement element : user.getAsJsonArray("students")) {
                JsonObject link = element.getAsJsonObject();
                JsonObject institute = find(institutes, "_id", str(link, "entity"));
                JsonObject student = feeStudent(feeStudents, str(link, "entity"), str(link, "enrollmentNumber"));
                JsonObject row = new JsonObject();
                row.addProperty("_id", str(link, "entity") + "-" + str(link, "enrollmentNumber"));
                row.addProperty("enrollmentNumber", str(link, "enrollmentNumber"));
                row.addProperty("studentName", str(student, "name"));
                row.addProperty("entityName", str(institute, "name"));
                row.addProperty("course", str(student, "course"));
                row.addProperty("mode", str(link, "mode"));
                row.addProperty("odPayEntityId", str(link, "entity"));
                row.addProperty("odErpEntityId", str(institute, "erpEntity"));
                students.add(row);
            }
            JsonObject body = new JsonObject();
            body.addProperty("_id", str(user, "_id"));
            body.add("students", students);
            return ok(body);
        });

        server.api("DELETE", "/api/removeStudent/user", true, request -> {
            JsonArray links = request.caller.getAsJsonArray("students");
            for (int i = 0; i < links.size(); i++) {
                JsonObject link = links.get(i).getAsJsonObject();
                if (str(link, "entity").equals(request.q("odPayEntityId"))
                        && str(link, "enrollmentNumber").equalsIgnoreCase(request.q("enrollmentNumber"))) {
                    links.remove(i);
                    return message("Student removed");
                }
            }
            return error(404, "This student is not linked to you.");
        });

        server.api("POST", "/api/mapStudent/user", true, request -> {
            if (feeStudent(feeStudents, request.b("entityId"), request.b("enrollmentNumber")) == null) {
                return error(404, "No student has this enrolment number at this institute.");
            }
            JsonArray links = request.caller.getAsJsonArray("students");
            for (JsonElement element : links) {
                JsonObject link = element.getAsJsonObject();
                if (str(link, "entity").equals(request.b("entityId"))
                        && str(link, "enrollmentNumber").equalsIgnoreCase(request.b("enrollmentNumber"))) {
                    return error(409, "This student is already added.");
                }
            }
            JsonObject link = new JsonObject();
            link.addProperty("entity", request.b("entityId"));
            link.addProperty("enrollmentNumber", request.b("enrollmentNumber"));
            link.addProperty("mode", request.b("mode").isEmpty() ? "fee" : request.b("mode"));
            links.add(link);
            return message("Student added");
        });

        server.api("GET", "/api/getConfig/user", true, request -> {
            JsonObject institute = find(institutes, "_id", request.q("odPayEntityId"));
            if (institute == null) return error(404, "No such institute.");
            JsonObject body = new JsonObject();
            body.addProperty("auroScholar", str(institute, "auroScholar"));
            return ok(body);
        });

        // the student's dues; none, or no such student, is an empty list
        server.api("POST", "/api/search/student", true, request -> {
            JsonArray found = new JsonArray();
            JsonObject student = feeStudent(feeStudents, request.b("entityId"), request.b("enrollmentNumber"));
            if (student != null && Double.parseDouble(str(student, "amountDue")) > 0) {
                JsonObject row = student.deepCopy();
                JsonObject entity = find(institutes, "_id", str(student, "entity")).deepCopy();
                row.remove("entity");
                row.add("entity", entity);
                found.add(row);
            }
            return ok("data", found);
        });

        server.api("GET", "/api/list/mobileSlider", true, request -> ok("data", server.data.getAsJsonArray("slides")));

        server.api("GET", "/api/open/entity", false, request -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : institutes) list.add(publicInstitute(element.getAsJsonObject()));
            return ok("data", list);
        });

        // an institute by its QR code (its qac) or its id
        server.api("GET", "/api/openEntityView/entity", true, request -> {
            JsonObject institute = find(institutes, "qac", request.q("id"));
            if (institute == null) institute = find(institutes, "_id", request.q("id"));
            return institute == null ? error(404, "No institute has this code.") : ok("data", publicInstitute(institute));
        });

        server.api("GET", "/api/list/event", true, request -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : server.data.getAsJsonArray("events")) {
                JsonObject event = element.getAsJsonObject();
                if (!str(event, "entity").equals(request.q("entity"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("_id", str(event, "_id"));
                row.addProperty("name", str(event, "name"));
                if (event.has("poster")) row.addProperty("poster", str(event, "poster"));
                list.add(row);
            }
            return ok("data", list);
        });

        server.api("GET", "/api/view/event", true, request -> {
            JsonObject event = find(server.data.getAsJsonArray("events"), "_id", request.q("id"));
            if (event == null) return error(404, "No such event.");
            JsonObject view = event.deepCopy();
            JsonObject entity = new JsonObject();
            entity.addProperty("_id", str(event, "entity"));
            view.add("entity", entity);
            return ok("data", view);
        });

        server.api("GET", "/api/view/user", true, request -> {
            JsonObject user = find(users, "_id", request.q("id"));
            if (user == null) return error(404, "No such user.");
            JsonObject view = user.deepCopy();
            view.remove("passwordHash");
            view.remove("students");
            return ok("data", view);
        });

        server.api("POST", "/api/edit/user", true, request -> {
            JsonObject user = request.caller;
            if (!request.b("name").isEmpty()) user.addProperty("name", request.b("name"));
            if (!request.b("email").isEmpty() && !request.b("email").equalsIgnoreCase(str(user, "email"))) {
                JsonObject other = find(users, "email", request.b("email"));
                if (other != null && other != user) return error(409, "This email is already registered.");
                user.addProperty("email", request.b("email"));
                user.addProperty("emailVerified", "false");
            }
            return message("Profile updated");
        });

        server.api("POST", "/api/sendVerificationEmail/verification", true,
                request -> message("Verification email sent to " + request.b("email")));

        server.api("POST", "/api/add/contact", true, request -> message("We will contact you soon."));

        server.api("POST", "/api/add/feedback", true, request -> {
            JsonArray feedback = server.data.has("feedback") ? server.data.getAsJsonArray("feedback") : new JsonArray();
            server.data.add("feedback", feedback);
            feedback.add(request.body);
            return message("Thank you for your feedback");
        });
    }

    static JsonObject feeStudent(JsonArray feeStudents, String entity, String enrollmentNumber) {
        for (JsonElement element : feeStudents) {
            JsonObject student = element.getAsJsonObject();
            if (str(student, "entity").equals(entity) && str(student, "enrollmentNumber").equalsIgnoreCase(enrollmentNumber)) {
                return student;
            }
        }
        return null;
    }

    private static JsonObject publicInstitute(JsonObject institute) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"_id", "name", "qac", "logo"}) row.addProperty(key, str(institute, key));
        return row;
    }
}
