// Part of the backend stand-in (see Backend): cashback and credit points: the user's amounts,
// redeeming them against an appointment's bill with an OTP (the appointment records what was
// paid; its invoice is RecordRoutes'), and the partners where bills are paid: the search, their
// offers, paying online (an order, then the transfer to the partner, earning cashback) and
// paying in cash (confirmed by an OTP, earning credit points).
package com.soldarel.connect.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RewardsRoutes extends Routes {

    private static final Pattern APPOINTMENT = Pattern.compile("/appointments/(\\d+)");
    private static final Pattern OFFERS = Pattern.compile("/partners/(\\d+)/offers");
    /** Partners within this distance of the location searched around are listed. */
    private static final double NEAR_KM = 5;

    @Override
    Reply answer(Store s, String method, String path, Map<String, String> query, JsonObject body) {
        switch (method + " " + path) {
            case "GET /get_cashback": {
                Store.User u = s.userById(query.getOrDefault("user_id", ""));
                return u == null ? reply(404, map("message", "No such user")) : reply(200, map("data", map("amount", u.cashback)));
            }
            case "GET /get_points": {
                Store.User u = s.userById(query.getOrDefault("user_id", ""));
                return u == null ? reply(404, map("message", "No such user")) : reply(200, map("data", map("points", u.points)));
            }
            case "POST /initiate_cashback":
                return initiate(s, body);
            case "PUT /redeem_cashback":
                return redeem(s, text(body, "cashback_txn_id"), "cashback", text(body, "otp"));
            case "PUT /verify_otp":
                return redeem(s, text(body, "point_txn_id"), "points", text(body, "otp"));
            case "POST /partners":
                return partners(s, body.has("filters") ? body.getAsJsonObject("filters") : new JsonObject());
            case "POST /orders":
                return order(s, body);
            case "POST /orders/transfer_to_partner":
                return transfer(s, body);
            case "POST /initiate_points":
                return initiatePoints(s, body);
            case "PUT /verify_add_points_otp": {
                Store.PartnerPayment p = s.confirmCash(text(body, "txn_id"), text(body, "otp"));
                if (p == null) return reply(422, map("message", "Invalid OTP"));
                return reply(200, map("data", map("points_earned", p.earned, "txn_id", p.id)));
            }
            default:
                break;
        }
        Matcher m = APPOINTMENT.matcher(path);
        if (method.equals("PUT") && m.matches() && body != null && body.has("is_cashback")) return paidByRewards(s, m.group(1), body);
        m = OFFERS.matcher(path);
        if (method.equals("POST") && m.matches()) {
            Store.Partner p = s.partner(Integer.parseInt(m.group(1)));
            if (p == null || !p.active) return reply(404, map("message", "No such partner"));
            return reply(200, map("offers", partner(p, null)));
        }
        return null;
    }

    /** Starts redeeming cashback (redeem_amount) or points (points_redeemed) against an appointment's bill. */
    private Reply initiate(Store s, JsonObject body) {
        Store.User user = s.userById(text(body, "user_id"));
        Store.Appointment a = s.appointment(text(body, "appointment_id"));
        if (user == null || a == null || a.patient.parent != user) return reply(422, map("message", "No such appointment"));
        boolean points = body.has("points_redeemed");
        double amount = body.get(points ? "points_redeemed" : "redeem_amount").getAsDouble();
        Store.Redemption r = s.startRedemption(user, a, points ? "points" : "cashback", amount);
        if (r == null) return reply(422, map("message", "Enter a valid redeem amount"));
        return reply(200, map("message", "OTP sent to " + user.mobile, "data", map(points ? "point_txn_id" : "cashback_txn_id", r.id)));
    }

    private Reply redeem(Store s, String txnId, String kind, String otp) {
        Store.Redemption r = s.redeem(txnId, kind, otp);
        if (r == null) return reply(422, map("message", "Invalid OTP"));
        return reply(200, map("message", "Redeemed " + r.amount));
    }

    /** Records on the appointment what cashback and points paid of its bill (UpdateAppointmentCashback). */
    private Reply paidByRewards(Store s, String id, JsonObject body) {
        JsonObject paid = body.getAsJsonObject("appointment");
        synchronized (s) {
            Store.Appointment a = s.appointment(id);
            if (a == null) return reply(404, map("message", "No such appointment"));
            double cashback = 0, points = 0;
            for (Store.Redemption r : s.redemptions) {
                if (r.appointment != a || !r.done) continue;
                if (r.kind.equals("cashback")) cashback += r.amount;
                else points += r.amount;
            }
            // what was redeemed by OTP, not what the call claims
            if (paid.has("cashback") && paid.get("cashback").getAsDouble() > cashback
                    || paid.has("points") && paid.get("points").getAsDouble() > points) {
                return reply(422, map("message", "More than was redeemed"));
            }
            a.cashbackPaid = cashback;
            a.pointsPaid = points;
            a.billReceived = cashback + points;
        }
        return reply(200, map("message", "Appointment updated"));
    }

    /** Active partners of the type, in the pincode or near the location when given, nearest first. */
    private Reply partners(Store s, JsonObject filters) {
        String type = text(filters, "type");
        String pincode = text(filters, "pincode");
        JsonObject at = filters.has("location") ? filters.getAsJsonObject("location") : null;
        List<Object[]> found = new ArrayList<>();
        synchronized (s) {
            for (Store.Partner p : s.partners) {
                if (!p.active || type != null && !type.equals(p.type)) continue;
                if (pincode != null && !pincode.equals(String.valueOf(p.pincode))) continue;
                Double km = at == null ? null : distance(at.get("lat").getAsDouble(), at.get("lng").getAsDouble(), p.lat, p.lng);
                if (km != null && km > NEAR_KM) continue;
                found.add(new Object[] {km == null ? 0.0 : km, partner(p, km)});
            }
        }
        found.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        List<Object> list = new ArrayList<>();
        for (Object[] f : found) list.add(f[1]);
        return reply(200, map("partners", list));
    }

    private static Map<String, Object> partner(Store.Partner p, Double km) {
        return map("id", p.id, "name", p.name, "contact_person_name", p.contactPerson, "primary_mobile_number", p.mobile,
                "mobile_number", List.of(p.mobile), "email", List.of(), "address", p.address, "pincode", p.pincode,
                "area", p.area, "city", p.city, "state", "Maharashtra", "country", "India", "is_active", p.active,
                "is_internal", p.internal, "partner_type", p.type, "soldarel_cashback_txn_percentage", p.appShare,
                "discount_percentage", p.discount, "cashback_percentage", p.cashback, "google_map_link", "",
                "lat", p.lat, "lng", p.lng, "created_at", "", "updated_at", "", "distance_in_km", km == null ? 0.0 : km);
    }

    /** Kilometres between two points (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** A bill to pay online at a partner (OrdersRequest): the order to pay, after the partner's discount. */
    private Reply order(Store s, JsonObject body) {
        Store.Partner p = body.has("partner_id") ? s.partner(body.get("partner_id").getAsInt()) : null;
        if (p == null || !p.active) return reply(404, map("message", "No such partner"));
        if (!body.has("amount") || body.get("amount").getAsDouble() <= 0) return reply(422, map("message", "Enter the bill amount"));
        Store.PartnerPayment o = s.payOnline(p, body.get("amount").getAsDouble());
        return reply(200, map("data", map("order_id", o.paymentOrderId, "txn_amount", String.valueOf(o.payable), "ecomm_txn_id", o.id)));
    }

    private Reply transfer(Store s, JsonObject body) {
        Store.Partner p = body.has("partner_id") ? s.partner(body.get("partner_id").getAsInt()) : null;
        Store.PartnerPayment o = s.transferToPartner(text(body, "ecomm_txn_id"), p, text(body, "payment_id"));
        if (o == null) return reply(422, map("message", "No such unpaid order"));
        return reply(200, map("data", map("cashback", o.earned, "ecomm_txn_id", o.id)));
    }

    /** A bill paid in cash at an internal partner (InitiatePoints): an OTP goes to the partner's counter. */
    private Reply initiatePoints(Store s, JsonObject body) {
        Store.User user = s.userById(text(body, "user_id"));
        Store.Partner p = body.has("partner_id") ? s.partner(body.get("partner_id").getAsInt()) : null;
        if (user == null || p == null) return reply(404, map("message", "No such user or partner"));
        Store.PartnerPayment o = s.payInCash(user, p, body.has("payable") ? body.get("payable").getAsDouble() : 0);
        if (o == null) return reply(422, map("message", "Cash payments earn points only at the clinic's own partners"));
        return reply(200, map("message", "OTP sent to " + p.mobile, "data", map("txn_id", o.id)));
    }
}
