// Part of the ABDM stand-in (see AbdmService): the profile of the address logged in (X token) on
// the PHR API: its QR code and its card (PNG images drawn from the profile), its update, the OTPs
// that link or unlink an ABHA number, the change of its password, the switch to another address
// of the same person, and the log-out.
package abdmservice;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class ProfileRoutes extends AbdmArea {

    private static final String P = PHR + "login/profile/";

    @Override
    Reply answer(AbdmData d, Call c) {
        if (!c.path().startsWith(P)) return null;
        if (!authorised(d, c)) return error(401, "Unauthorized");
        if (c.route().equals("POST " + P + "verify/switch-profile/user")) return switchTo(d, c);
        AbdmData.Session s = session(d, c, "X-token");
        if (s == null || s.address == null) return error(400, "X-token expired or invalid");
        AbdmData.Address a = s.address;
        switch (c.route()) {
            case "GET " + P + "qrCode":
                return file(qr(d, a), "image/png");
            case "GET " + P + "phrCard":
                // The card is drawn here by Cards.card from a few profile fields as plain lines of
                // text, rather than being the card image ABDM issues for the address.
                return file(Cards.card("ABHA address", List.of("Name: " + a.name(), "ABHA address: " + a.address,
                        "ABHA number: " + (a.account == null ? "-" : a.account.number),
                        "Gender: " + a.gender + "   Date of birth: " + dob(a), "Mobile: " + (a.mobile == null ? "-" : a.mobile))), "image/png");
            case "GET " + P + "switch-profile": {
                List<Object> users = new ArrayList<>();
                for (AbdmData.Address x : d.addressesOf(a.resident)) {
                    if (x == a) continue;
                    users.add(map("abhaAddress", x.address, "fullName", x.name(), "abhaNumber", x.account == null ? null : x.account.number,
                            "status", "ACTIVE", "kycStatus", x.account != null ? "VERIFIED" : "PENDING"));
                }
                AbdmData.Txn t = d.newTxn(List.of("abha-address-profile", "switch-profile"), "abha-address", null);
                t.resident = a.resident;
                t.verified = true;
                AbdmData.Session ts = d.newSession(null, null, t);
                return reply(200, map("txnId", t.id, "users", users,
                        "tokens", map("token", ts.token, "switchProfileEnabled", d.switched.contains(s))));
            }
            case "POST " + P + "updateProfile":
                return update(a, c.body());
            case "POST " + P + "request/otp":
                return otp(d, a, c.body());
            case "POST " + P + "verify":
                return verify(d, a, c.body());
            case "POST " + P + "link":
            case "POST " + P + "deLink":
                return link(d, a, c.body(), c.path().endsWith("/link"));
            case "GET " + P + "request/logout":
                synchronized (d) {
                    d.sessions.remove(s.token);
                }
                return reply(200, map("message", "Logged out successfully", "timestamp", RecordsRoutes.now()));
            default:
                return null;
        }
    }

    /** The QR code ABDM shows for an address: its profile as JSON. */
    private static byte[] qr(AbdmData d, AbdmData.Address a) {
        String text = new com.google.gson.Gson().toJson(map("hidn", a.account == null ? "" : a.account.number, "hid", a.address,
                "name", a.name(), "gender", a.gender, "dob", dob(a), "mobile", a.mobile, "address", a.line,
                "district_name", a.districtName, "state name", a.stateName));
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Reply update(AbdmData.Address a, JsonObject b) {
        for (String field : new String[] {"address", "stateCode", "districtCode", "pinCode"}) {
            if (b.has(field) && empty(text(b, field))) return error(400, field + " must not be empty");
        }
        synchronized (a) {
            if (text(b, "address") != null) a.line = text(b, "address");
            if (text(b, "stateCode") != null) {
                a.stateCode = text(b, "stateCode");
                a.stateName = text(b, "stateName");
            }
            if (text(b, "districtCode") != null) {
                a.districtCode = text(b, "districtCode");
                a.districtName = text(b, "districtName");
            }
            if (text(b, "pinCode") != null) a.pinCode = text(b, "pinCode");
            if (text(b, "profilePhoto") != null) a.photo = text(b, "profilePhoto");
        }
        Map<String, Object> p = profile(a);
        p.put("profilePhoto", a.photo);
        return reply(200, p);
    }

    /** An OTP to change the mobile or e-mail, or to link or unlink the ABHA number. */
    private static Reply otp(AbdmData d, AbdmData.Address a, JsonObject b) {
        List<String> scope = list(b, "scope");
        if (empty(text(b, "loginId"))) return error(400, "loginId is required");
        AbdmData.Txn t;
        String to;
        if (scope.equals(List.of("abha-address-profile", "mobile-verify")) && "mobile-number".equals(text(b, "loginHint"))) {
            t = d.newTxn(scope, "mobile-number", text(b, "otpSystem"));
            to = "the new mobile number";
        } else if (scope.equals(List.of("abha-address-profile", "email-verify")) && "email".equals(text(b, "loginHint"))) {
            t = d.newTxn(scope, "email", text(b, "otpSystem"));
            to = "the new e-mail";
        } else if ((scope.equals(List.of("abha-login", "aadhaar-verify")) || scope.equals(List.of("abha-login", "mobile-verify")))
                && "abha-number".equals(text(b, "loginHint"))) {
            // The loginId is only kept as the transaction's token; the ABHA number is taken from
            // the logged-in address's resident rather than looked up from the loginId, as ABDM
            // does.
            AbdmData.Account account = d.account(a.resident);
            if (account == null) return error(404, "ABHA number not found");
            t = d.newTxn(scope, "abha-number", text(b, "otpSystem"));
            t.account = account;
            to = "mobile number ending with ******" + account.resident.mobile.substring(6);
        } else {
            return error(400, "Invalid scope or loginHint");
        }
        t.address = a;
        t.resident = a.resident;
        t.token = text(b, "loginId");
        return reply(200, map("txnId", t.id, "message", "OTP sent to " + to));
    }

    private static Reply verify(AbdmData d, AbdmData.Address a, JsonObject b) {
        List<String> scope = list(b, "scope");
        if (scope.equals(List.of("abha-address-profile", "password-verify"))) {
            JsonObject p = object(object(b, "authData"), "password");
            // The new password is stored as it is sent, with no OTP and no check of the old
            // password; ABDM expects the password to arrive encrypted.
            if (!a.address.equals(text(p, "abhaAddress"))) return error(400, "The ABHA address is not the one logged in");
            if (empty(text(p, "password"))) return error(400, "password is required");
            a.password = text(p, "password");
            return reply(200, map("message", "Password updated successfully", "authResult", "success"));
        }
        AbdmData.Txn t = otpTxn(d, b);
        if (t == null || t.verified || t.address != a) return error(400, "Invalid transaction");
        if (!scope.equals(t.scopes)) return error(400, "Invalid scope");
        t.verified = true;
        if (t.account == null) {
            // the new mobile or e-mail came encrypted: the profile keeps that it changed
            if (t.scopes.contains("mobile-verify")) a.mobileChanged = t.token;
            else a.emailChanged = t.token;
            return reply(200, map("txnId", t.id, "message", "Profile updated successfully", "authResult", "success"));
        }
        AbdmData.Session s = d.newSession(t.account, a, t);
        List<Object> users = new ArrayList<>();
        for (AbdmData.Address x : t.account.addresses) users.add(map("abhaAddress", x.address, "fullName", x.name(), "abhaNumber", t.account.number));
        return reply(200, map("txnId", t.id, "message", "OTP verified successfully", "authResult", "success", "tokens", tokens(s), "users", users));
    }

    private static Reply link(AbdmData d, AbdmData.Address a, JsonObject b, boolean link) {
        AbdmData.Txn t = d.txn(text(b, "txnId"));
        if (t == null || !t.verified || t.account == null || t.address != a) return error(400, "Invalid transaction");
        if (!(link ? "LINK" : "DE_LINK").equals(text(b, "action"))) return error(400, "Invalid action");
        synchronized (d) {
            if (link) {
                if (a.account != null) return error(400, "An ABHA number is already linked");
                a.account = t.account;
                t.account.addresses.add(a);
            } else {
                if (a.account != t.account) return error(400, "This ABHA number is not linked");
                t.account.addresses.remove(a);
                a.account = null;
            }
        }
        return reply(200, map("authResult", "success", "message", link ? "ABHA number linked successfully" : "ABHA number unlinked successfully"));
    }

    /** Logs in to another address of the same person with the switch token (T-token). */
    private static Reply switchTo(AbdmData d, Call c) {
        AbdmData.Session ts = session(d, c, "T-token");
        AbdmData.Txn t = d.txn(text(c.body(), "txnId"));
        if (ts == null || t == null || ts.txn != t) return error(400, "Invalid transaction");
        AbdmData.Address a = d.address(text(c.body(), "abhaAddress"));
        if (a == null || a.resident != t.resident) return error(400, "This ABHA address is not yours");
        AbdmData.Session s = d.newSession(a.account, a, t);
        d.switched.add(s);
        return reply(200, tokens(s));
    }
}
