// Part of the backend stand-in (see Backend): the orders of a patient beside the medicine order
// itself: the clinic lab's test cart list and lab-test orders, the order history and cancelling
// an order (its refund), and changing the delivery address.
package com.soldarel.connect.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class OrdersRoutes extends Routes {

    private static final Pattern TEST_CART = Pattern.compile("/patient_app/(\\w+)/test_cart_list");
    private static final Pattern REFUND = Pattern.compile("/appointments/(\\w+)/refund_online_payment");
    private static final Pattern PATIENT = Pattern.compile("/parents/(\\w+)/children/(\\d+)");

    @Override
    Reply answer(Store s, String method, String path, Map<String, String> query, JsonObject body) {
        String route = method + " " + path;
        if (route.equals("GET /patient_app/child_pharmacy_orders")) return history(s, query.get("child_id"));
        if (route.equals("POST /appointments/create_app_without_time_slot") && isLabOrder(body)) return labOrder(s, body);
        Matcher m = TEST_CART.matcher(path);
        if (method.equals("GET") && m.matches()) {
            Store.Clinic clinic = s.clinic(m.group(1));
            if (clinic == null) return reply(404, map("message", "No such clinic"));
            List<Object> result = new ArrayList<>();
            for (Store.LabCartTest t : clinic.labCart) {
                result.add(map("id", t.id, "name", t.name, "mrp", t.amount, "sell_price", t.amount, "customer_amount", t.amount,
                        "customer_discount", t.discount, "laboratory", t.laboratory, "radiology", t.radiology,
                        "type", "Test", "is_cart", true));
            }
            return reply(200, map("result", result));
        }
        m = REFUND.matcher(path);
        if (method.equals("GET") && m.matches()) {
            if (!s.cancelOrder(m.group(1))) return reply(422, map("message", "This order cannot be cancelled"));
            return reply(200, map("message", "Your order has been cancelled"));
        }
        m = PATIENT.matcher(path);
        if (method.equals("PUT") && m.matches() && address(body) != null) return changeAddress(s, m.group(1), m.group(2), address(body));
        return null;
    }

    /** A lab-test order: its invoice lines are tests. */
    static boolean isLabOrder(JsonObject body) {
        if (body == null || !body.has("invoice") || body.getAsJsonArray("invoice").size() == 0) return false;
        return "Test".equals(text(body.getAsJsonArray("invoice").get(0).getAsJsonObject(), "type"));
    }

    /** Places a lab-test order (OrderTestRequest), paid with its payment or in cash. */
    private Reply labOrder(Store s, JsonObject body) {
        JsonObject appointment = body.getAsJsonObject("appointment");
        JsonObject payment = body.has("payment") ? body.getAsJsonObject("payment") : null;
        Store.Patient patient = s.patient(text(appointment, "child_id"));
        Store.Clinic clinic = s.clinic(text(appointment, "clinic_id"));
        if (patient == null || clinic == null) return reply(422, map("message", "No such patient or clinic"));
        Map<Store.LabCartTest, Integer> items = new LinkedHashMap<>();
        for (JsonElement line : body.getAsJsonArray("invoice")) {
            JsonObject item = line.getAsJsonObject();
            for (Store.LabCartTest t : clinic.labCart) if (String.valueOf(t.id).equals(text(item, "id"))) items.put(t, item.get("qty").getAsInt());
        }
        boolean paid = "paid".equals(text(body, "billing_status"));
        if (paid && text(payment, "id") == null) return reply(422, map("message", "A paid order needs its payment"));
        double amount = payment == null || !payment.has("amount") ? 0 : payment.get("amount").getAsDouble();
        Store.LabOrder order = s.placeLabOrder(patient, clinic, items, amount, text(body, "delivery_address"),
                text(body, "source"), paid ? text(payment, "order_id") : null, paid ? text(payment, "id") : null);
        if (order == null) return reply(422, map("message", paid ? "The payment does not match an order" : "These tests cannot be ordered"));
        return reply(200, map("message", "Order placed", "data", map("id", Long.parseLong(order.id))));
    }

    /** The patient's pharmacy and lab orders (OrderHistory), latest first. */
    private Reply history(Store s, String childId) {
        Store.Patient patient = s.patient(childId == null ? "" : childId);
        if (patient == null) return reply(404, map("message", "No such patient"));
        List<Object[]> orders = new ArrayList<>();
        synchronized (s) {
            for (Store.PharmacyOrder o : s.pharmacyOrders) {
                if (o.patient != patient) continue;
                List<Object> items = new ArrayList<>();
                double total = 0, discount = 0;
                for (Map.Entry<Store.Medicine, Integer> e : o.items.entrySet()) {
                    Store.Medicine d = e.getKey();
                    double off = "Percent".equals(d.discountType) ? d.mrp / 100 * d.discount : d.discount;
                    total += d.mrp * e.getValue();
                    discount += off * e.getValue();
                    items.add(map("id", d.id, "qty", e.getValue(), "mrp", d.mrp, "brand_name", d.brandName, "name", d.brandName,
                            "type", "Drugs", "customer_discount", d.discount, "customer_discount_type", d.discountType,
                            "total", (d.mrp - off) * e.getValue()));
                }
                orders.add(new Object[] {o.placed, entry(o.id, patient, o.placed, o.paymentMode, o.reportStatus, o.billingStatus,
                        "pharmacy", total, o.amount, discount, items, o.clinic, o.deliveryAddress)});
            }
            for (Store.LabOrder o : s.labOrders) {
                if (o.patient != patient) continue;
                List<Object> items = new ArrayList<>();
                double total = 0, discount = 0;
                for (Map.Entry<Store.LabCartTest, Integer> e : o.items.entrySet()) {
                    Store.LabCartTest t = e.getKey();
                    total += t.amount * e.getValue();
                    discount += t.discount * e.getValue();
                    items.add(map("id", t.id, "qty", e.getValue(), "mrp", t.amount, "name", t.name, "type", "Test",
                            "customer_discount", t.discount, "total", (t.amount - t.discount) * e.getValue()));
                }
                orders.add(new Object[] {o.placed, entry(o.id, patient, o.placed, o.paymentMode, o.reportStatus, o.billingStatus,
                        o.source, total, o.amount, discount, items, o.clinic, o.deliveryAddress)});
            }
        }
        orders.sort(Comparator.comparing((Object[] o) -> (java.time.LocalDateTime) o[0]).reversed());
        List<Object> result = new ArrayList<>();
        for (Object[] o : orders) result.add(o[1]);
        return reply(200, map("result", result));
    }

    private static Map<String, Object> entry(String id, Store.Patient patient, java.time.LocalDateTime placed, String mode,
            String reportStatus, String billingStatus, String source, double billed, double paid, double discount,
            List<Object> items, Store.Clinic clinic, String address) {
        return map("id", Long.parseLong(id), "child_id", Long.parseLong(patient.id), "appointment_id", Long.parseLong(id),
                "invoice_date", time(placed), "payment_mode", mode, "report_status", reportStatus,
                "billing_status", billingStatus, "source", source, "amount_billed", billed, "final_amount", paid,
                "final_discount", discount, "items", items, "pharmacy_contact_1", clinic.pharmacy1,
                "pharmacy_contact_2", clinic.pharmacy2, "delivery_address", address);
    }

    /** The address_attributes of an address change (UpdatePatient), or null for other updates. */
    private static JsonObject address(JsonObject body) {
        if (body == null || !body.has("child") || !body.getAsJsonObject("child").has("parent")) return null;
        JsonObject parent = body.getAsJsonObject("child").getAsJsonObject("parent");
        return parent.has("address_attributes") ? parent.getAsJsonObject("address_attributes") : null;
    }

    /** Replaces the parent's delivery address, which the next orders use. */
    private Reply changeAddress(Store s, String parentId, String childId, JsonObject a) {
        Store.User user = s.userByParentId(parentId);
        Store.Patient p = s.patient(childId);
        if (user == null || p == null || p.parent != user) return reply(404, map("message", "No such patient"));
        String postalCode = text(a, "postal_code");
        if (text(a, "address") == null || postalCode == null || !postalCode.matches("\\d{6}")) {
            return reply(422, map("message", "Address and a 6-digit pin code are required"));
        }
        synchronized (s) {
            user.address = text(a, "address");
            user.area = text(a, "area");
            user.city = text(a, "city");
            if (text(a, "state") != null) user.state = text(a, "state");
            user.postalCode = postalCode;
        }
        return reply(200, map("message", "Address updated", "data", map("id", Long.parseLong(p.id))));
    }
}
