// Part of the ABDM stand-in (see AbdmService): enrolment. On the HIP API an ABHA number is made
// from an Aadhaar OTP (the resident's KYC), another mobile is verified for it, addresses are
// suggested and made for it, and its card is drawn; on the PHR API an ABHA address is registered
// with a mobile or an ABHA number OTP and made with a password. A taken address is refused.
package abdmservice;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class EnrolmentRoutes extends AbdmArea {

    @Override
    Reply answer(AbdmData d, Call c) {
        String route = c.route();
        if (!route.contains(" " + HIP + "enrollment/") && !route.contains(" " + PHR + "enrollment/")
                && !route.equals("GET " + HIP + "profile/account/abha-card")) {
            return null;
        }
        if (!authorised(d, c)) return error(401, "Unauthorized");
        switch (route) {
            case "POST " + HIP + "enrollment/request/otp":
                return hipOtp(d, c.body());
            case "POST " + HIP + "enrollment/enrol/byAadhaar":
                return byAadhaar(d, c.body());
            case "POST " + HIP + "enrollment/auth/byAbdm":
                return byAbdm(d, c.body());
            case "GET " + HIP + "enrollment/enrol/suggestion": {
                AbdmData.Txn t = d.txn(c.header("Transaction_id").isEmpty() ? null : c.header("Transaction_id").get(0));
                if (t == null || !t.verified || t.account == null) return error(400, "Invalid transaction");
                AbdmData.Resident r = t.account.resident;
                return reply(200, map("txnId", t.id, "abhaAddressList", suggestions(d, r.firstName, r.lastName, r.dob.substring(6))));
            }
            case "POST " + HIP + "enrollment/enrol/abha-address":
                return enrolAddress(d, c.body());
            case "GET " + HIP + "profile/account/abha-card": {
                AbdmData.Session s = session(d, c, "X-TOKEN");
                if (s == null || s.account == null) return error(401, "Invalid X-TOKEN");
                return file(card(d, s.account), "image/png");
            }
            case "GET " + PHR + "enrollment/isExists":
                return reply(200, d.address(c.query().get("abhaAddress")) != null);
            case "POST " + PHR + "enrollment/request/otp":
                return phrOtp(d, c.body());
            case "POST " + PHR + "enrollment/verify":
                return phrVerify(d, c.body());
            case "POST " + PHR + "enrollment/suggestion": {
                JsonObject b = c.body();
                AbdmData.Txn t = d.txn(text(b, "txnId"));
                if (t == null || !t.verified) return error(400, "Invalid transaction");
                if (empty(text(b, "firstName"))) return error(400, "firstName is required");
                return reply(200, map("txnId", t.id, "abhaAddressList",
                        suggestions(d, text(b, "firstName"), text(b, "lastName"), text(b, "yearOfBirth"))));
            }
            case "POST " + PHR + "enrollment/enrol":
                return enrol(d, c.body());
            default:
                return null;
        }
    }

    /** The Aadhaar OTP of an enrolment, or the OTP to another mobile for the new ABHA number. */
    private Reply hipOtp(AbdmData d, JsonObject b) {
        List<String> scope = list(b, "scope");
        if (empty(text(b, "loginId"))) return error(400, "loginId is required");
        if (scope.equals(List.of("abha-enrol")) && "aadhaar".equals(text(b, "loginHint")) && "aadhaar".equals(text(b, "otpSystem"))) {
            // The Aadhaar number in loginId is only checked for presence, and the resident comes
            // from d.resident() whatever it holds, whereas ABDM sends the OTP to the mobile
            // registered with that Aadhaar number.
            AbdmData.Txn t = d.newTxn(scope, "aadhaar", "aadhaar");
            t.resident = d.resident();
            return reply(200, map("txnId", t.id, "message",
                    "OTP sent to Aadhaar registered mobile number ending with ******" + t.resident.mobile.substring(6)));
        }
        if (scope.equals(List.of("abha-enrol", "mobile-verify")) && "mobile".equals(text(b, "loginHint"))) {
            // the finished Aadhaar enrolment's transaction, or on a resend the earlier mobile OTP's
            AbdmData.Txn enrol = d.txn(text(b, "txnId"));
            if (enrol == null || enrol.account == null || !enrol.verified && !"mobile".equals(enrol.loginHint)) {
                return error(400, "Invalid transaction");
            }
            AbdmData.Txn t = d.newTxn(scope, "mobile", text(b, "otpSystem"));
            t.account = enrol.account;
            t.resident = enrol.resident;
            return reply(200, map("txnId", t.id, "message", "OTP sent to the mobile number given"));
        }
        return error(400, "Invalid scope or loginHint");
    }

    private Reply byAadhaar(AbdmData d, JsonObject b) {
        JsonObject otp = object(object(b, "authData"), "otp");
        AbdmData.Txn t = d.txn(text(otp, "txnId"));
        if (t == null || !"aadhaar".equals(t.loginHint) || t.verified) return error(400, "Invalid transaction");
        // Any non-empty otpValue is accepted here, whereas ABDM compares the encrypted OTP with
        // the one it sent and refuses a wrong one.
        if (empty(text(otp, "otpValue"))) return error(400, "otpValue is required");
        if (!"abha-enrollment".equals(text(object(b, "consent"), "code"))) return error(400, "Consent is required");
        String mobile = text(otp, "mobile");
        if (mobile == null || !mobile.matches("[6-9]\\d{9}")) return error(400, "Invalid mobile");
        AbdmData.Account a = d.account(t.resident);
        boolean isNew = a == null;
        if (isNew) {
            // a new number gets its default address, the number's digits
            a = d.enrol(t.resident);
            d.addAddress(t.resident, a, a.number.replace("-", ""));
        }
        t.verified = true;
        t.account = a;
        AbdmData.Session s = d.newSession(a, null, t);
        return reply(200, map("message", isNew ? "Account created successfully" : "This account already exist",
                "txnId", t.id, "tokens", tokens(s), "ABHAProfile", accountProfile(d, a), "isNew", isNew));
    }

    private Reply byAbdm(AbdmData d, JsonObject b) {
        AbdmData.Txn t = otpTxn(d, b);
        if (t == null || !"mobile".equals(t.loginHint) || t.account == null) return error(400, "Invalid transaction");
        if (!list(b, "scope").equals(t.scopes)) return error(400, "Invalid scope");
        t.verified = true;
        t.account.otherMobileVerified = true;
        return reply(200, map("message", "Mobile number is now successfully linked to your Account", "txnId", t.id,
                "authResult", "success", "accounts", List.of(map("ABHANumber", t.account.number, "name", t.account.resident.name()))));
    }

    private Reply enrolAddress(AbdmData d, JsonObject b) {
        AbdmData.Txn t = d.txn(text(b, "txnId"));
        if (t == null || !t.verified || t.account == null) return error(400, "Invalid transaction");
        String name = text(b, "abhaAddress");
        if (empty(name) || name.contains("@")) return error(400, "Invalid ABHA address");
        AbdmData.Address a = d.addAddress(t.account.resident, t.account, name);
        if (a == null) return error(400, "ABHA address already exists");
        return reply(200, map("txnId", t.id, "healthIdNumber", t.account.number, "preferredAbhaAddress", a.address));
    }

    /** The OTP of a registration: to a mobile, or by an ABHA number (Aadhaar or its mobile). */
    private Reply phrOtp(AbdmData d, JsonObject b) {
        List<String> scope = list(b, "scope");
        String hint = text(b, "loginHint");
        if (empty(text(b, "loginId"))) return error(400, "loginId is required");
        // As with the Aadhaar OTP, loginId is only checked for presence, and the mobile or ABHA
        // number it carries never chooses the resident.
        AbdmData.Resident r = d.resident();
        if (scope.equals(List.of("abha-address-enroll", "mobile-verify")) && "mobile-number".equals(hint)) {
            AbdmData.Txn t = d.newTxn(scope, hint, text(b, "otpSystem"));
            t.resident = r;
            return reply(200, map("txnId", t.id, "message", "OTP sent to mobile number ending with ******" + r.mobile.substring(6)));
        }
        if ((scope.equals(List.of("abha-login", "aadhaar-verify")) || scope.equals(List.of("abha-login", "mobile-verify")))
                && "abha-number".equals(hint)) {
            if (d.account(r) == null) return error(404, "ABHA number not found");
            AbdmData.Txn t = d.newTxn(scope, hint, text(b, "otpSystem"));
            t.resident = r;
            t.account = d.account(r);
            String via = scope.contains("aadhaar-verify") ? "Aadhaar registered mobile number" : "mobile number";
            return reply(200, map("txnId", t.id, "message", "OTP sent to " + via + " ending with ******" + r.mobile.substring(6)));
        }
        return error(400, "Invalid scope or loginHint");
    }

    /** Verifies a registration's OTP: the addresses the mobile or number holds, and tokens for the next step. */
    private Reply phrVerify(AbdmData d, JsonObject b) {
        AbdmData.Txn t = otpTxn(d, b);
        if (t == null || t.verified || !"otp".equals(list(object(b, "authData"), "authMethods").stream().findFirst().orElse(null))) {
            return error(400, "Invalid transaction");
        }
        if (!list(b, "scope").equals(t.scopes)) return error(400, "Invalid scope");
        t.verified = true;
        List<Object> users = new ArrayList<>();
        List<AbdmData.Address> held = t.account != null ? t.account.addresses : d.addressesOf(t.resident);
        for (AbdmData.Address a : held) users.add(profile(a));
        List<Object> accounts = new ArrayList<>();
        if (t.account != null) accounts.add(accountProfile(d, t.account));
        AbdmData.Session s = d.newSession(t.account, null, t);
        t.token = s.token;
        return reply(200, map("txnId", t.id, "authResult", "success", "message", "OTP verified successfully",
                "users", users, "accounts", accounts, "tokens", tokens(s)));
    }

    /** Makes an ABHA address with a password from the profile details. */
    private Reply enrol(AbdmData d, JsonObject b) {
        AbdmData.Txn t = d.txn(text(b, "txnId"));
        if (t == null || !t.verified) return error(400, "Invalid transaction");
        JsonObject p = object(b, "phrDetails");
        String name = text(p, "abhaAddress");
        if (empty(name) || !name.endsWith("@sbx")) return error(400, "Invalid ABHA address");
        for (String field : new String[] {"firstName", "gender", "yearOfBirth", "stateCode", "districtCode", "pinCode", "password"}) {
            if (empty(text(p, field))) return error(400, field + " is required");
        }
        AbdmData.Address a = d.addAddress(null, t.account, name);
        if (a == null) return error(400, "ABHA address already exists");
        a.resident = t.resident;
        a.firstName = text(p, "firstName");
        a.middleName = text(p, "middleName");
        a.lastName = text(p, "lastName");
        a.gender = text(p, "gender");
        a.dayOfBirth = text(p, "dayOfBirth");
        a.monthOfBirth = text(p, "monthOfBirth");
        a.yearOfBirth = text(p, "yearOfBirth");
        // the mobile came encrypted: it is the one the transaction's OTP went to
        a.mobile = empty(text(p, "mobile")) ? null : t.resident.mobile;
        a.line = text(p, "address");
        a.stateCode = text(p, "stateCode");
        a.stateName = text(p, "stateName");
        a.districtCode = text(p, "districtCode");
        a.districtName = text(p, "districtName");
        a.pinCode = text(p, "pinCode");
        a.password = text(p, "password");
        AbdmData.Session s = d.newSession(t.account, a, t);
        return reply(200, map("txnId", t.id, "message", "ABHA address created successfully", "tokens", tokens(s)));
    }

    /** Free addresses made from the name and the year of birth. */
    private static List<String> suggestions(AbdmData d, String first, String last, String year) {
        String f = first.toLowerCase().replaceAll("[^a-z0-9]", "");
        String l = last == null ? "" : last.toLowerCase().replaceAll("[^a-z0-9]", "");
        String y = year == null ? "" : year;
        Set<String> all = new LinkedHashSet<>(List.of(f + "." + l, f + l + y, f + "_" + y, l + "." + f, f + "." + l + y));
        List<String> free = new ArrayList<>();
        for (String s : all) if (s.length() >= 8 && s.length() <= 18 && d.address(s) == null) free.add(s);
        return free;
    }

    private static byte[] card(AbdmData d, AbdmData.Account a) {
        java.util.Map<String, Object> p = accountProfile(d, a);
        List<String> lines = new ArrayList<>();
        lines.add("Name: " + p.get("name"));
        lines.add("ABHA number: " + a.number);
        List<?> phr = (List<?>) p.get("phrAddress");
        lines.add("ABHA address: " + (phr.isEmpty() ? "-" : phr.get(0)));
        lines.add("Gender: " + p.get("gender") + "   Date of birth: " + p.get("dob"));
        lines.add("Mobile: " + p.get("mobile"));
        return Cards.card("Ayushman Bharat Health Account", lines);
    }
}
