// Part of the ABDM stand-in (see AbdmService): the routes of one area of the ABDM API, and the
// helpers their answers share (the JSON of a profile, a transaction's checks). An area answers the
// calls it knows and null for the others.
package abdmservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

abstract class AbdmArea {

    static final String PHR = "/abha/api/v3/phr/app/";
    static final String HIP = "/abha/api/v3/";

    /** A request: its method, path, query, headers and JSON body (POST). */
    record Call(String method, String path, Map<String, String> query, Headers headers, JsonObject body) {
        String route() {
            return method + " " + path;
        }

        /** A header's values (a client may send one twice). */
        List<String> header(String name) {
            List<String> v = headers.get(name);
            return v == null ? List.of() : v;
        }
    }

    /** A JSON answer, or with bytes and their content type a file. */
    record Reply(int code, Object body, byte[] bytes, String type) {
    }

    abstract Reply answer(AbdmData d, Call c);

    static Reply reply(int code, Object body) {
        return new Reply(code, body, null, null);
    }

    static Reply file(byte[] bytes, String type) {
        return new Reply(200, null, bytes, type);
    }

    static Reply error(int code, String message) {
        return reply(code, map("code", "ABDM-" + code, "message", message));
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static String text(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    static JsonObject object(JsonObject o, String name) {
        return o == null || !o.has(name) || !o.get(name).isJsonObject() ? null : o.getAsJsonObject(name);
    }

    static List<String> list(JsonObject o, String name) {
        List<String> list = new ArrayList<>();
        if (o == null || !o.has(name) || !o.get(name).isJsonArray()) return list;
        JsonArray a = o.getAsJsonArray(name);
        for (JsonElement e : a) list.add(e.getAsString());
        return list;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** Every call but the session's needs the bearer token the gateway gave. */
    static boolean authorised(AbdmData d, Call c) {
        for (String h : c.header("Authorization")) {
            if (h.startsWith("Bearer ") && d.bearers.contains(h.substring(7))) return true;
        }
        return false;
    }

    /** The session of the X token sent in the header (the first known one), or null. */
    static AbdmData.Session session(AbdmData d, Call c, String header) {
        for (String h : c.header(header)) {
            AbdmData.Session s = d.session(h);
            if (s != null) return s;
        }
        return null;
    }

    static Map<String, Object> tokens(AbdmData.Session s) {
        return map("token", s.token, "expiresIn", 1800, "refreshToken", s.refreshToken, "refreshExpiresIn", 1296000);
    }

    /** "02-06-2018" from the profile's parts. */
    static String dob(AbdmData.Address a) {
        return a.dayOfBirth + "-" + a.monthOfBirth + "-" + a.yearOfBirth;
    }

    /** An ABHA address's profile, in AbdmUser's names. */
    static Map<String, Object> profile(AbdmData.Address a) {
        Map<String, Object> m = map("abhaAddress", a.address, "fullName", a.name(), "name", a.name(),
                "firstName", a.firstName, "middleName", a.middleName, "lastName", a.lastName,
                "dayOfBirth", a.dayOfBirth, "monthOfBirth", a.monthOfBirth, "yearOfBirth", a.yearOfBirth,
                "dateOfBirth", dob(a), "gender", a.gender, "email", a.email, "mobile", a.mobile,
                "address", a.line, "stateName", a.stateName, "stateCode", a.stateCode,
                "districtName", a.districtName, "districtCode", a.districtCode, "pinCode", a.pinCode,
                "status", "ACTIVE", "kycStatus", a.account != null ? "VERIFIED" : "PENDING",
                "authMethods", a.password != null ? List.of("MOBILE_OTP", "PASSWORD") : List.of("MOBILE_OTP"));
        if (a.account != null) {
            m.put("abhaNumber", a.account.number);
            m.put("ABHANumber", a.account.number);
        }
        return m;
    }

    /** An ABHA number's profile (ABHAProfile of the enrolment), from the resident's KYC. */
    static Map<String, Object> accountProfile(AbdmData d, AbdmData.Account a) {
        AbdmData.Resident r = a.resident;
        List<String> phr = new ArrayList<>();
        for (AbdmData.Address x : a.addresses) phr.add(x.address);
        AbdmData.State s = d.state(r.stateCode);
        String[] dob = r.dob.split("-");
        return map("ABHANumber", a.number, "firstName", r.firstName, "middleName", "", "lastName", r.lastName,
                "name", r.name(), "dob", r.dob, "dayOfBirth", dob[0], "monthOfBirth", dob[1], "yearOfBirth", dob[2],
                "gender", r.gender, "mobile", r.mobile, "address", r.address, "stateCode", r.stateCode,
                "stateName", s.name, "districtCode", r.districtCode, "districtName", s.districts.get(r.districtCode),
                "pinCode", r.pinCode, "pincode", r.pinCode, "phrAddress", phr, "abhaType", "STANDARD", "abhaStatus", "ACTIVE", "kycStatus", "VERIFIED");
    }

    /** The OTP part of a verification ({authData: {otp: {txnId, otpValue}}}): its transaction, if the OTP came. */
    static AbdmData.Txn otpTxn(AbdmData d, JsonObject body) {
        JsonObject otp = object(object(body, "authData"), "otp");
        if (otp == null || empty(text(otp, "otpValue"))) return null;
        return d.txn(text(otp, "txnId"));
    }
}
