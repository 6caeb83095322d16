// Part of the ABDM stand-in (see AbdmService): log-ins on the PHR API. An OTP to a mobile, to an
// address's mobile or e-mail, or by an ABHA number (Aadhaar or mobile); an address and password;
// the choice of the address to log in to; and the profile of the address logged in (X token),
// with the refresh of that token.
package abdmservice;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class LoginRoutes extends AbdmArea {

    @Override
    Reply answer(AbdmData d, Call c) {
        String route = c.route();
        if (!route.contains(" " + PHR + "login/")) return null;
        if (!authorised(d, c)) return error(401, "Unauthorized");
        switch (route) {
            case "POST " + PHR + "login/request/otp":
                return otp(d, c.body());
            case "POST " + PHR + "login/verify":
                return object(c.body(), "authData") != null && object(object(c.body(), "authData"), "password") != null
                        ? password(d, c.body()) : verify(d, c.body());
            case "POST " + PHR + "login/search": {
                AbdmData.Address a = d.address(text(c.body(), "abhaAddress"));
                if (a == null) return error(404, "ABHA address not found");
                return reply(200, map("healthIdNumber", a.account == null ? null : a.account.number, "abhaAddress", a.address,
                        "authMethods", profile(a).get("authMethods"), "blockedAuthMethods", List.of(), "status", "ACTIVE"));
            }
            case "POST " + PHR + "login/verify/user":
                return verifyUser(d, c);
            case "GET " + PHR + "login/profile": {
                AbdmData.Session s = session(d, c, "X-token");
                if (s == null || s.address == null) return error(400, "Invalid X-token");
                return reply(200, profile(s.address));
            }
            case "GET " + PHR + "login/profile/request/token": {
                AbdmData.Session s = session(d, c, "R-token");
                if (s == null) return error(400, "Invalid R-token");
                return reply(200, map("tokens", tokens(s)));
            }
            default:
                return null;
        }
    }

    private Reply otp(AbdmData d, JsonObject b) {
        List<String> scope = list(b, "scope");
        String hint = text(b, "loginHint");
        if (empty(text(b, "loginId"))) return error(400, "loginId is required");
        // The loginId is only checked for presence: the person is always d.resident(), whereas
        // ABDM finds the account or address from the encrypted loginId that is sent.
        AbdmData.Resident r = d.resident();
        AbdmData.Txn t;
        String to;
        if (scope.equals(List.of("abha-address-login", "mobile-verify")) && "mobile-number".equals(hint)) {
            t = d.newTxn(scope, hint, text(b, "otpSystem"));
            to = "mobile number ending with ******" + r.mobile.substring(6);
        } else if ((scope.equals(List.of("abha-address-login", "mobile-verify")) || scope.equals(List.of("abha-address-login", "email-verify")))
                && "abha-address".equals(hint)) {
            List<AbdmData.Address> held = d.addressesOf(r);
            if (held.isEmpty()) return error(404, "ABHA address not found");
            AbdmData.Address a = held.get(held.size() - 1);
            boolean email = scope.contains("email-verify");
            if (email ? empty(a.email) : empty(a.mobile)) return error(400, "No " + (email ? "e-mail" : "mobile") + " is linked to this ABHA address");
            t = d.newTxn(scope, hint, text(b, "otpSystem"));
            t.address = a;
            to = email ? "e-mail " + a.email : "mobile number ending with ******" + a.mobile.substring(6);
        } else if ((scope.equals(List.of("abha-login", "aadhaar-verify")) || scope.equals(List.of("abha-login", "mobile-verify")))
                && "abha-number".equals(hint)) {
            if (d.account(r) == null) return error(404, "ABHA number not found");
            t = d.newTxn(scope, hint, text(b, "otpSystem"));
            t.account = d.account(r);
            to = (scope.contains("aadhaar-verify") ? "Aadhaar registered mobile number" : "mobile number") + " ending with ******" + r.mobile.substring(6);
        } else {
            return error(400, "Invalid scope or loginHint");
        }
        t.resident = r;
        return reply(200, map("txnId", t.id, "message", "OTP sent to " + to));
    }

    /** An OTP log-in: an address's OTP logs in to it; a mobile's or number's lists the addresses to choose from. */
    private Reply verify(AbdmData d, JsonObject b) {
        AbdmData.Txn t = otpTxn(d, b);
        if (t == null || t.verified) return error(400, "Invalid transaction");
        if (!list(b, "scope").equals(t.scopes)) return error(400, "Invalid scope");
        t.verified = true;
        if (t.address != null) {
            AbdmData.Session s = d.newSession(t.address.account, t.address, t);
            return reply(200, map("txnId", t.id, "authResult", "success", "message", "Login successful",
                    "users", List.of(profile(t.address)), "tokens", tokens(s)));
        }
        List<Object> users = new ArrayList<>();
        for (AbdmData.Address a : t.account != null ? t.account.addresses : d.addressesOf(t.resident)) users.add(profile(a));
        List<Object> accounts = new ArrayList<>();
        if (t.account != null) accounts.add(accountProfile(d, t.account));
        AbdmData.Session s = d.newSession(t.account, null, t);
        t.token = s.token;
        return reply(200, map("txnId", t.id, "authResult", "success", "message", "OTP verified successfully",
                "users", users, "accounts", accounts, "tokens", tokens(s)));
    }

    private Reply password(AbdmData d, JsonObject b) {
        if (!list(b, "scope").equals(List.of("abha-address-login", "password-verify"))) return error(400, "Invalid scope");
        JsonObject p = object(object(b, "authData"), "password");
        AbdmData.Address a = d.address(text(p, "abhaAddress"));
        if (a == null) return error(404, "ABHA address not found");
        if (a.password == null) return error(400, "No password is set for this ABHA address");
        if (empty(text(p, "password"))) return error(400, "password is required");
        // The password is only checked for being non-empty and is never compared with the one set
        // on the address, so any password logs in here, unlike ABDM, which rejects a wrong one.
        AbdmData.Session s = d.newSession(a.account, a, null);
        return reply(200, map("authResult", "success", "message", "Login successful", "tokens", tokens(s)));
    }

    /** Logs in to the address chosen among those the verified transaction listed (T-token: its token). */
    private Reply verifyUser(AbdmData d, Call c) {
        AbdmData.Txn t = d.txn(text(c.body(), "txnId"));
        AbdmData.Session ts = session(d, c, "T-token");
        if (t == null || !t.verified || ts == null || ts.txn != t) return error(400, "Invalid transaction");
        AbdmData.Address a = d.address(text(c.body(), "abhaAddress"));
        List<AbdmData.Address> held = t.account != null ? t.account.addresses : d.addressesOf(t.resident);
        if (a == null || !held.contains(a)) return error(400, "This ABHA address is not yours");
        AbdmData.Session s = d.newSession(a.account, a, t);
        return reply(200, tokens(s));
    }
}
