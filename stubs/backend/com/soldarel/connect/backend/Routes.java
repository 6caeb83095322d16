// Part of the backend stand-in (see Backend): the routes of one area of the API, and the helpers
// that every area's answers share. An area answers the calls it knows and null for the others.
package com.soldarel.connect.backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

abstract class Routes {

    /** The app's UTC format (AppAndroidUtils.UTCFormat). */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    /** The answer to a call of this area, or null when the call is not one of its own. */
    abstract Reply answer(Store s, String method, String path, Map<String, String> query, JsonObject body);

    /** A JSON answer, or with bytes and their content type a file. */
    record Reply(int code, Object body, byte[] bytes, String type) {
    }

    static Reply reply(int code, Object body) {
        return new Reply(code, body, null, null);
    }

    static Reply file(byte[] bytes, String type) {
        return new Reply(200, null, bytes, type);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static String text(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    static String time(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).format(TIME);
    }

    static Map<String, Object> address(Store.Clinic c) {
        return map("city", c.city, "postal_code", c.postalCode, "country", "IN", "country_name", "India");
    }
}
