// Part of the backend stand-in (see Backend): the family and the account. The Google log-in and
// sign-up (the Google id token's payload names the account; its signature is not checked here),
// the app's languages and species, adding a family member, a patient's QR code (a PNG that zxing
// draws, sent as a data URI), merging two members, the account's profile, a patient's profile,
// photo, removal and address (with the countries and their states), and a change of the mobile
// number. OTPs come from the Store, as the log-in's do.
package com.soldarel.connect.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class FamilyRoutes extends Routes {

    private static final Pattern CHILDREN = Pattern.compile("/parents/(\\w+)/children");
    private static final Pattern CHILD = Pattern.compile("/parents/(\\w+)/(children|child_info)/(\\w+)(/delete_profile_image|/deactivate_child)?");
    private static final Pattern QR = Pattern.compile("/children/(\\w+)/generate_qr_code");
    private static final Pattern USER = Pattern.compile("/users/(\\w+)(/send_otp_to_merge_child|/send_otp_to_port_mobile_no|/validate_otp_and_update_user)?");

    private final Gson gson = new Gson();

    @Override
    Reply answer(Store s, String method, String path, Map<String, String> query, JsonObject body) {
        String route = method + " " + path;
        switch (route) {
            case "POST /sessions/sign_in":
                return googleSignIn(s, body.getAsJsonObject("session"));
            case "POST /non_members_from_mobile":
                return googleSignUp(s, body.getAsJsonObject("user"));
            case "GET /home/get_constants":
                if ("available_languages".equals(query.get("keys"))) return reply(200, map("available_languages", s.languages));
                if ("species".equals(query.get("keys"))) return reply(200, map("species", s.species));
                return null;
            case "GET /countries":
                return reply(200, map("countries", s.countries));
            case "GET /states":
                Map<String, String> states = s.states.get(query.getOrDefault("country", ""));
                if (states == null) return reply(404, map("message", "No such country"));
                return reply(200, map("states", states));
            case "POST /children/merge_children":
                return merge(s, body);
            default:
                break;
        }
        Matcher m = CHILDREN.matcher(path);
        if (method.equals("POST") && m.matches()) {
            Store.User user = s.userByParentId(m.group(1));
            if (user == null) return reply(404, map("message", "No such parent"));
            return addPatient(s, user, body.getAsJsonObject("child"));
        }
        m = CHILD.matcher(path);
        if (m.matches()) {
            Store.User user = s.userByParentId(m.group(1));
            Store.Patient p = s.patient(m.group(3));
            boolean info = m.group(2).equals("child_info");
            String action = m.group(4) == null ? "" : m.group(4);
            if (user == null || p == null || p.parent != user) return reply(404, map("message", "No such patient"));
            if (info) return null;
            if (method.equals("PUT") && action.isEmpty()) return updatePatient(p, body.getAsJsonObject("child"));
            if (method.equals("DELETE") && action.equals("/delete_profile_image")) {
                p.profileImage = null;
                return reply(200, map("message", "Profile photo deleted"));
            }
            if (method.equals("PUT") && action.equals("/deactivate_child")) {
                s.removePatient(p);
                return reply(200, map("message", p.name + " is removed from your family"));
            }
            return null;
        }
        m = QR.matcher(path);
        if (method.equals("GET") && m.matches()) {
            Store.User user = s.userByParentId(query.getOrDefault("parent_id", ""));
            Store.Patient p = s.patient(m.group(1));
            if (user == null || p == null || p.parent != user) return reply(404, map("message", "No such patient"));
            return reply(200, map("data", "data:image/png;base64," + Base64.getEncoder().encodeToString(qrCode(p))));
        }
        m = USER.matcher(path);
        if (method.equals("PUT") && m.matches()) {
            Store.User user = s.userById(m.group(1));
            if (user == null) return reply(404, map("message", "No such user"));
            String action = m.group(2) == null ? "" : m.group(2);
            switch (action) {
                case "/send_otp_to_merge_child":
                    return mergeOtp(s, user, body);
                case "/send_otp_to_port_mobile_no":
                    return newMobileOtp(s, user, body);
                case "/validate_otp_and_update_user":
                    return changeMobile(s, user, body);
                default:
                    return updateUser(user, body.getAsJsonObject("user"));
            }
        }
        return null;
    }

    /** Signs in the account of the Google id token's email; 404 for a token of another account, 401 for no account. */
    private Reply googleSignIn(Store s, JsonObject session) {
        String email = text(session, "login");
        if (email == null || !email.equalsIgnoreCase(googleEmail(text(session, "id_token")))) {
            return reply(404, map("message", "Invalid token"));
        }
        Store.User u = s.userByEmail(email);
        if (u == null) return reply(401, map("message", "No account for this email"));
        s.signInWithGoogle(u, text(session, "device_id"), text(session, "notification_token"));
        return reply(200, map("message", "Signed in successfully", "data", map(
                "api_key", u.apiKey, "auth_token", u.authToken, "device_id", u.deviceId, "dob", u.dob,
                "email", u.email, "gender", u.gender, "id", u.id, "mobile", u.mobile, "name", u.name,
                "notification_token", u.pushToken, "os_type", "android", "profile_complete", true,
                "profile_image", u.profileImage == null ? "" : u.profileImage, "resource_id", u.parentId,
                "resource_type", "Parent", "role_name", "parent", "sign_in_count", u.signInCount,
                "terms_and_conditions", true, "username", u.email)));
    }

    /** Registers a new user with the email of a Google account; the mobile number is optional. */
    private Reply googleSignUp(Store s, JsonObject user) {
        String email = text(user, "email");
        String mobile = text(user, "mobile");
        if (email == null || !email.equalsIgnoreCase(googleEmail(text(user, "id_token")))) {
            return reply(422, map("message", "The Google account does not match"));
        }
        synchronized (s) {
            if (s.userByEmail(email) != null) return reply(422, map("message", "This email already has an account"));
            if (mobile != null && s.userByMobile(mobile) != null) {
                return reply(422, map("message", "This mobile number already has an account"));
            }
            s.addUser(mobile == null ? "" : mobile, text(user, "name"), email, text(user, "gender"), text(user, "dob"));
        }
        return reply(200, map("message", "Account created for " + email));
    }

    /** The email of a Google id token (header.payload.signature, the payload's "email"), or null. */
    private String googleEmail(String idToken) {
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        if (parts.length != 3) return null;
        try {
            JsonObject payload = gson.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), JsonObject.class);
            return "https://accounts.google.com".equals(text(payload, "iss")) ? text(payload, "email") : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Reply addPatient(Store s, Store.User user, JsonObject child) {
        String name = text(child, "name");
        if (name == null || name.isBlank()) return reply(422, map("message", "Name is required"));
        if (text(child, "dob") == null || text(child, "gender") == null) return reply(422, map("message", "Date of birth and gender are required"));
        Store.Patient p = s.addPatient(user, name.trim(), text(child, "gender"), text(child, "dob"), text(child, "relation"));
        p.mobile = orNull(text(child, "mobile"));
        p.profileImage = orNull(text(child, "profile_image"));
        return reply(200, map("message", p.name + " is added to your family"));
    }

    /** A patient's profile (GetChildInfoResponse). */
    /** Changes a patient's profile (the fields sent), or the address of the patient's parent. */
    private Reply updatePatient(Store.Patient p, JsonObject child) {
        if (child.has("parent")) {
            JsonObject a = child.getAsJsonObject("parent").getAsJsonObject("address_attributes");
            Store.User u = p.parent;
            u.address = text(a, "address");
            u.addressLine2 = text(a, "address_line2");
            u.area = text(a, "area");
            u.city = text(a, "city");
            u.district = text(a, "district");
            u.state = text(a, "state");
            u.stateName = text(a, "state_name");
            u.country = text(a, "country");
            u.countryName = text(a, "country_name");
            u.postalCode = text(a, "postal_code");
            return reply(200, map("message", "Address updated", "data", map("address_attributes", a)));
        }
        if (child.has("name")) {
            String name = text(child, "name");
            if (name == null || name.isBlank()) return reply(422, map("message", "Name is required"));
            p.name = name.trim();
        }
        if (text(child, "gender") != null) p.gender = text(child, "gender");
        if (text(child, "dob") != null) p.dob = text(child, "dob");
        if (text(child, "relation") != null) p.relation = text(child, "relation");
        if (child.has("mobile")) p.mobile = orNull(text(child, "mobile"));
        if (child.has("profile_image")) p.profileImage = orNull(text(child, "profile_image"));
        return reply(200, map("message", "Profile updated"));
    }

    private Reply updateUser(Store.User u, JsonObject user) {
        if (user.has("name") && (text(user, "name") == null || text(user, "name").isBlank())) {
            return reply(422, map("message", "Name is required"));
        }
        if (text(user, "name") != null) u.name = text(user, "name").trim();
        if (text(user, "email") != null) u.email = text(user, "email").trim();
        if (text(user, "gender") != null) u.gender = text(user, "gender");
        if (text(user, "dob") != null) u.dob = text(user, "dob");
        if (user.has("profile_image")) u.profileImage = orNull(text(user, "profile_image"));
        return reply(200, map("message", "Profile updated"));
    }

    /** Sends the OTP for merging the family member child_name to new_mobile_no. */
    private Reply mergeOtp(Store s, Store.User u, JsonObject body) {
        if (patientNamed(u, text(body, "child_name")) == null) return reply(404, map("message", "No such family member"));
        String mobile = text(body, "new_mobile_no");
        if (mobile == null || mobile.isEmpty()) return reply(422, map("message", "A mobile number is required"));
        s.issueOtp(mobile);
        return reply(200, map("message", "OTP sent to " + mobile));
    }

    /** Merges child_to_be_merged into source_child once the OTP sent to mobile_no is given. */
    private Reply merge(Store s, JsonObject body) {
        Store.User u = s.userByParentId(text(body, "parent_id"));
        Store.Patient source = s.patient(text(body, "source_child"));
        Store.Patient merged = s.patient(text(body, "child_to_be_merged"));
        if (u == null || source == null || merged == null || source.parent != u || merged.parent != u) {
            return reply(404, map("message", "No such family member"));
        }
        if (source == merged) return reply(422, map("message", "Pick two different family members"));
        if (!body.has("otp") || !s.useOtp(text(body, "mobile_no"), String.format("%04d", body.get("otp").getAsInt()))) {
            return reply(422, map("message", "Invalid OTP"));
        }
        synchronized (s) {
            for (Store.Doctor d : merged.doctors) if (!source.doctors.contains(d)) source.doctors.add(d);
            for (Store.Appointment a : s.appointments) if (a.patient == merged) a.patient = source;
            if (source.mobile == null) source.mobile = merged.mobile;
            s.removePatient(merged);
        }
        return reply(200, map("message", merged.name + " is merged into " + source.name));
    }

    /** Sends an OTP to the new number and lists the patients of the old and the new number. */
    private Reply newMobileOtp(Store s, Store.User u, JsonObject body) {
        String mobile = text(body, "new_mobile_no");
        if (mobile == null || !mobile.matches("\\d{10}")) return reply(422, map("message", "Enter a valid mobile number"));
        if (mobile.equals(u.mobile)) return reply(422, map("message", "This is already your mobile number"));
        u.newMobile = mobile;
        s.issueOtp(mobile);
        Store.User other = s.userByMobile(mobile);
        return reply(200, map("message", "OTP sent to " + mobile, "data", map("old_user_children", children(u),
                "new_mobile_no_children", other == null ? List.of() : children(other))));
    }

    /** With the OTP sent to the new number, it becomes the user's; the patients of that number join the family. */
    private Reply changeMobile(Store s, Store.User u, JsonObject body) {
        String mobile = text(body, "new_mobile_no");
        if (mobile == null || !mobile.equals(u.newMobile) || !body.has("otp")
                || !s.useOtp(mobile, String.format("%04d", body.get("otp").getAsInt()))) {
            return reply(422, map("message", "Invalid OTP"));
        }
        synchronized (s) {
            Store.User other = s.userByMobile(mobile);
            if (other != null && other != u) {
                for (Store.Patient p : other.patients) p.parent = u;
                u.patients.addAll(other.patients);
                other.patients.clear();
                s.users.remove(other);
            }
            u.mobile = mobile;
            u.newMobile = null;
        }
        return reply(200, map("message", "Mobile number updated"));
    }

    private static List<Object> children(Store.User u) {
        List<Object> list = new ArrayList<>();
        for (Store.Patient p : u.patients) list.add(map("name", p.name, "gender", p.gender, "dob", p.dob));
        return list;
    }

    private static Store.Patient patientNamed(Store.User u, String name) {
        for (Store.Patient p : u.patients) if (p.name.equals(name)) return p;
        return null;
    }

    private static String orNull(String value) {
        return value == null || value.isBlank() ? null : value.trim();
    }

    /** The patient's QR code: a PNG of its ids and name. */
    static byte[] qrCode(Store.Patient p) {
        String content = new Gson().toJson(map("child_id", p.id, "parent_id", p.parent.parentId, "name", p.name));
        return Files.qr(content);
    }
}
