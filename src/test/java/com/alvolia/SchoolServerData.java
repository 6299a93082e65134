package com.alvolia;

import com.google.gson.JsonObject;

/** Reading and changing the stand-in server's data from a test. */
final class SchoolServerData {

    private SchoolServerData() {
    }

    static JsonObject user(String id) {
        for (com.google.gson.JsonElement user : Screens.server().data.getAsJsonArray("users")) {
            if (id.equals(user.getAsJsonObject().get("_id").getAsString())) return user.getAsJsonObject();
        }
        throw new IllegalArgumentException(id);
    }
}
