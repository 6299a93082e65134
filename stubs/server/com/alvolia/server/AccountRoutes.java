/*
 * Part of the stand-in school server (see SchoolServer): the app version check and the account
 * paths - login, register, forgot password, the mobile one-time code and the password change.
 */
package com.alvolia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.alvolia.server.SchoolServer.error;
import static com.alvolia.server.SchoolServer.find;
import static com.alvolia.server.SchoolServer.hash;
import static com.alvolia.server.SchoolServer.message;
import static com.alvolia.server.SchoolServer.ok;
import static com.alvolia.server.SchoolServer.str;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(SchoolServer server) {
        JsonArray users = server.data.getAsJsonArray("users");

        // 209 tells an app older than the current version to update
        server.api("POST", "/api/checkMobileUpdate", true, request -> {
            JsonObject app = server.data.getAsJsonObject("app");
            int version;
            try {
                version = Integer.parseInt(request.b("mobileVersion"));
            } catch (NumberFormatException e) {
                version = 0;
            }
            if (version >= app.get("currentVersion").getAsInt()) return message("Up to date");
            JsonObject body = new JsonObject();
            body.addProperty("message", str(app, "message"));
            body.addProperty("action", str(app, "action"));
            return new SchoolServer.Reply(209, body);
        });

        server.api("POST", "/login", false, request -> {
            JsonObject user = request.b("email").isEmpty() ? find(users, "phone", request.b("phone"))
                    : find(users, "email", request.b("email"));
            if (user == null || !hash(request.b("password")).equals(str(user, "passwordHash"))) {
                return error(401, "Invalid email or password.");
            }
            return loggedIn(server, user, "Login successful");
        });

        server.api("POST", "/register", false, request -> {
            if (request.b("name").isEmpty() || request.b("email").isEmpty() || request.b("phone").isEmpty()
                    || request.b("password").isEmpty()) {
                return error(422, "Name, email, phone and password are required.");
            }
            if (find(users, "email", request.b("email")) != null) return error(409, "This email is already registered.");
            if (find(users, "phone", request.b("phone")) != null) return error(409, "This phone number is already registered.");
            JsonObject user = new JsonObject();
            user.addProperty("_id", "u" + (users.size() + 1));
            user.addProperty("name", request.b("name"));
            user.addProperty("email", request.b("email"));
            user.addProperty("phone", request.b("phone"));
            user.addProperty("passwordHash", hash(request.b("password")));
            user.addProperty("userType", "parent");
            user.addProperty("status", "true");
            user.addProperty("phoneVerified", "false");
            user.addProperty("emailVerified", "false");
            user.add("students", new JsonArray());
            users.add(user);
            return loggedIn(server, user, "Registered successfully");
        });

        server.api("POST", "/forgot", false, request -> find(users, "email", request.b("email")) == null
                ? error(404, "No account has this email.")
                : message("Reset instructions sent to " + request.b("email")));

        server.api("POST", "/sendLoginOTP", false, request -> sendOtp(server, users, request));
        server.api("POST", "/resendLoginOTP", false, request -> sendOtp(server, users, request));

        server.api("POST", "/loginWithOTP", false, request -> {
            JsonObject user = find(users, "phone", request.b("phone"));
            if (user == null || !server.checkOtp(request.b("phone"), request.b("otp"))) {
                return error(422, "The code is wrong or has expired.");
            }
            user.addProperty("phoneVerified", "true");
            return message("Mobile number verified");
        });

        server.api("POST", "/api/change-password/user", true, request -> {
            JsonObject user = request.caller;
            if (!hash(request.b("oldPassword")).equals(str(user, "passwordHash"))) {
                return error(422, "Old password incorrect");
            }
            if (!request.b("newPassword").equals(request.b("confirmPassword"))) {
                return error(422, "The new passwords do not match.");
            }
            user.addProperty("passwordHash", hash(request.b("newPassword")));
            return message("Password changed");
        });
    }

    private static SchoolServer.Reply sendOtp(SchoolServer server, JsonArray users, SchoolServer.Request request) {
        if (find(users, "phone", request.b("phone")) == null) return error(404, "No account has this phone number.");
        server.newOtp(request.b("phone"));
        return message("A code was sent to " + request.b("phone"));
    }

    /** The user without the password hash, and a new token. */
    private static SchoolServer.Reply loggedIn(SchoolServer server, JsonObject user, String message) {
        JsonObject view = user.deepCopy();
        view.remove("passwordHash");
        view.remove("students");
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("token", server.issueToken(str(user, "_id")));
        body.add("data", view);
        return ok(body);
    }
}
