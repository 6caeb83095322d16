// Stands in for the app's backend (the API of network/ApiInterface.kt): a small HTTP server on this
// machine (127.0.0.1) that answers the calls of the way in from its Store: the version check, the
// OTP log-in (with its limit on OTPs), creating an account, Home's dashboard and the log-out; and
// ordering medicines: the pharmacy's cart list, the patient's delivery address, the payment order
// and placing the order. The other areas' routes are classes of their own (Routes), asked in turn.
// The answers use the JSON names of the app's model classes (model/**); any other call gets 404.
package com.soldarel.connect.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend extends Routes {

    private static final Pattern PARENT = Pattern.compile("/parents/(\\w+)/(children/dashboard_details|activities)");
    private static final Pattern DOCTOR_HANDOUTS = Pattern.compile("/doctors/(\\w+)/trending_handouts");
    private static final Pattern PATIENT = Pattern.compile("/parents/(\\w+)/children/(\\d+)");
    private static final Pattern CART = Pattern.compile("/patient_app/(\\w+)/consumable_cart_list");

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The routes of the areas beside the way in, asked in turn. */
    private final List<Routes> areas = List.of(
            new RecordRoutes(),
            new BookingRoutes(),
            new AbdmRoutes(),
            new HealthRoutes(),
            new ActivityRoutes(),
            new FamilyRoutes(),
            new AbdmRecordRoutes(),
            new OrdersRoutes(),
            new RewardsRoutes());
    private volatile Store store = new Store();

    private Backend(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 at the port (0: any free one). */
    public static Backend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend backend = new Backend(server);
        backend.store.url = backend.url();
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Forgets all data and the requests seen. */
    public void reset() {
        store = new Store();
        store.url = url();
        requests.clear();
    }

    /** The requests received, as "METHOD /path". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(method + " " + path);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = null;
        if (method.equals("POST") || method.equals("PUT")) {
            body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        }
        Reply reply;
        try {
            reply = answer(store, method, path, query, body);
            for (int i = 0; reply == null && i < areas.size(); i++) reply = areas.get(i).answer(store, method, path, query, body);
            if (reply == null) reply = reply(404, map("message", "Not found: " + method + " " + path));
        } catch (RuntimeException e) {
            reply = reply(500, map("message", "Server error: " + e));
        }
        byte[] bytes = reply.bytes() != null ? reply.bytes() : gson.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.bytes() != null ? reply.type() : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    Reply answer(Store s, String method, String path, Map<String, String> query, JsonObject body) {
        String route = method + " " + path;
        switch (route) {
            case "GET /home/get_app_version":
                return reply(200, map("version", s.appVersion));
            case "GET /sessions/send_otp":
                return sendOtp(s, query.get("mobile"));
            case "POST /sessions/sign_in":
                return signIn(s, body.getAsJsonObject("session"));
            case "POST /non_members_from_mobile":
                return createAccount(s, body.getAsJsonObject("user"));
            case "DELETE /sessions/sign_out":
                // the app's requests carry no session key, so there is no session to end here
                return reply(200, map("message", "Signed out successfully"));
            case "GET /patient_app/clinic_doctors":
                return clinicDoctors(s, query.getOrDefault("app_id", ""));
            case "GET /trending_handouts":
                return reply(200, map("result", handouts(s.handouts)));
            case "GET /get_features":
                return features(s, query.getOrDefault("app_id", ""));
            case "POST /appointments/get_razorpay_order_id":
                return paymentOrder(s, body);
            case "POST /appointments/create_app_without_time_slot":
                return pharmacyOrder(s, body);
            default:
                break;
        }
        Matcher m = PARENT.matcher(path);
        if (method.equals("GET") && m.matches()) {
            Store.User user = s.userByParentId(m.group(1));
            if (user == null) return reply(404, map("message", "No such parent"));
            if (m.group(2).equals("activities")) return activities(s, user, query);
            return reply(200, map("message", "", "data", map("children", children(user))));
        }
        m = DOCTOR_HANDOUTS.matcher(path);
        if (method.equals("GET") && m.matches()) {
            Store.Doctor doctor = s.doctor(m.group(1));
            if (doctor == null) return reply(404, map("message", "No such doctor"));
            return reply(200, map("result", handouts(doctor.trending)));
        }
        m = PATIENT.matcher(path);
        if (method.equals("GET") && m.matches()) {
            Store.User user = s.userByParentId(m.group(1));
            Store.Patient p = s.patient(m.group(2));
            if (user == null || p == null || p.parent != user) return reply(404, map("message", "No such patient"));
            return reply(200, map("data", map("child", map("id", Long.parseLong(p.id), "name", p.name, "gender", p.gender,
                    "dob", p.dob, "parent_name", user.name, "mobile", user.mobile, "email", user.email,
                    "parent", map("id", Long.parseLong(user.parentId), "address_attributes", map("address", user.address,
                            "area", user.area, "city", user.city, "state", user.state, "postal_code", user.postalCode,
                            "country", user.country, "country_name", user.countryName, "state_name", user.stateName,
                            "address_line2", user.addressLine2, "district", user.district))))));
        }
        m = CART.matcher(path);
        if (method.equals("GET") && m.matches()) {
            Store.Clinic clinic = s.clinic(m.group(1));
            if (clinic == null) return reply(404, map("message", "No such clinic"));
            List<Object> result = new ArrayList<>();
            for (Store.Medicine d : clinic.pharmacy) {
                result.add(map("id", d.id, "bill_item_id", d.billItemId, "brand_name", d.brandName, "name", d.brandName,
                        "drug_formulation", d.formulation, "batch_no", d.batchNo, "expiry_date", d.expiryDate,
                        "mrp", d.mrp, "sell_price", d.mrp, "customer_discount", d.discount,
                        "customer_discount_type", d.discountType, "available_quantity", d.stock, "is_cart", true));
            }
            return reply(200, map("result", result));
        }
        return null;
    }

    /** A known number gets a new OTP; an unknown one is a new user: 401, and the app opens Create account. */
    private Reply sendOtp(Store s, String mobile) {
        if (mobile == null || s.userByMobile(mobile) == null) {
            return reply(401, map("message", "No account for this mobile number"));
        }
        if (!s.mayIssueOtp(mobile)) {
            return reply(200, map("message", "Too many OTP requests, try again in 10 minutes", "otp_multiple_attempt", true));
        }
        s.issueOtp(mobile);
        return reply(200, map("message", "OTP sent to " + mobile, "otp_multiple_attempt", false));
    }

    /** A payment order for a patient's purchase ({appointment: {child_id, purpose_of_visit}, amount} in rupees). */
    private Reply paymentOrder(Store s, JsonObject body) {
        JsonObject appointment = body.getAsJsonObject("appointment");
        Store.Patient patient = s.patient(text(appointment, "child_id"));
        if (patient == null) return reply(422, map("message", "No such patient"));
        if (!body.has("amount") || body.get("amount").getAsDouble() <= 0) return reply(422, map("message", "Nothing to pay"));
        Store.PaymentOrder order = s.addPaymentOrder(patient, body.get("amount").getAsDouble(), text(appointment, "purpose_of_visit"));
        return reply(200, map("data", map("id", order.id)));
    }

    /**
     * Places a pharmacy order (OrderMedicineRequest): the invoice's medicines of the clinic, paid
     * with billing_status "paid" and the payment {amount, order_id, id}, or cash on delivery.
     */
    private Reply pharmacyOrder(Store s, JsonObject body) {
        if (OrdersRoutes.isLabOrder(body)) return null; // a lab-test order: OrdersRoutes places it
        JsonObject appointment = body.getAsJsonObject("appointment");
        JsonObject payment = body.has("payment") ? body.getAsJsonObject("payment") : null;
        Store.Patient patient = s.patient(text(appointment, "child_id"));
        Store.Clinic clinic = s.clinic(text(appointment, "clinic_id"));
        if (patient == null || clinic == null) return reply(422, map("message", "No such patient or clinic"));
        Map<Store.Medicine, Integer> items = new LinkedHashMap<>();
        if (body.has("invoice")) {
            for (var line : body.getAsJsonArray("invoice")) {
                JsonObject item = line.getAsJsonObject();
                for (Store.Medicine d : clinic.pharmacy) {
                    if (String.valueOf(d.id).equals(text(item, "id"))) items.put(d, item.get("qty").getAsInt());
                }
            }
        }
        boolean paid = "paid".equals(text(body, "billing_status"));
        if (paid && text(payment, "id") == null) return reply(422, map("message", "A paid order needs its payment"));
        double amount = payment == null || !payment.has("amount") ? 0 : payment.get("amount").getAsDouble();
        Store.PharmacyOrder order = s.placePharmacyOrder(patient, clinic, items, amount, text(body, "delivery_address"),
                paid ? text(payment, "order_id") : null, paid ? text(payment, "id") : null);
        if (order == null) return reply(422, map("message", paid ? "The payment does not match an order" : "These items cannot be ordered"));
        return reply(200, map("message", "Order placed", "data", map("id", Long.parseLong(order.id))));
    }

    private Reply signIn(Store s, JsonObject session) {
        if (session.has("login")) return null; // the Google log-in (FamilyRoutes)
        Store.User u = s.signIn(text(session, "mobile"), text(session, "otp"), text(session, "device_id"),
                text(session, "notification_token"));
        if (u == null) return reply(401, map("message", "Invalid OTP"));
        return reply(200, map("message", "Signed in successfully", "data", map(
                "api_key", u.apiKey, "auth_token", u.authToken, "device_id", u.deviceId, "dob", u.dob,
                "email", u.email, "gender", u.gender, "id", u.id, "mobile", u.mobile, "name", u.name,
                "notification_token", u.pushToken, "os_type", "android", "profile_complete", true,
                "profile_image", "", "resource_id", u.parentId, "resource_type", "Parent", "role_name", "parent",
                "sign_in_count", u.signInCount, "terms_and_conditions", true, "username", u.mobile,
                "consent_form_agree", u.consentAgreed)));
    }

    /** Registers a new user by mobile number and sends an OTP to it. */
    private Reply createAccount(Store s, JsonObject user) {
        if ("google".equals(text(user, "provider"))) return null; // the Google sign-up (FamilyRoutes)
        String mobile = text(user, "mobile");
        if (mobile == null || mobile.isEmpty()) return reply(422, map("message", "Mobile number is required"));
        synchronized (s) {
            if (s.userByMobile(mobile) != null) return reply(422, map("message", "This mobile number already has an account"));
            s.addUser(mobile, text(user, "name"), text(user, "email"), text(user, "gender"), text(user, "dob"));
        }
        s.issueOtp(mobile);
        return reply(200, map("message", "OTP sent to " + mobile));
    }

    /** The doctors of the clinics of the app ids asked for (comma-separated). */
    private Reply clinicDoctors(Store s, String appIds) {
        List<String> ids = Arrays.asList(appIds.split(","));
        List<Object> doctors = new ArrayList<>();
        List<String> status = new ArrayList<>();
        Map<String, Object> personal = null;
        for (Store.Clinic c : s.clinics) {
            if (!ids.contains(c.appId)) continue;
            if (personal == null) {
                personal = map("id", c.id, "pharmacy_contact_1", c.pharmacy1, "pharmacy_contact_2", c.pharmacy2);
            }
            status.addAll(c.statusLines);
            for (Store.Doctor d : c.doctors) {
                doctors.add(map("resource_id", d.id, "gender", d.gender, "name", d.name, "profile_image", "",
                        "resource", map("id", d.id, "specialization", d.specialization, "education_ary", d.qualifications,
                                "is_doctor_online_feature", false, "is_doctor_online", false),
                        "address_attributes", address(c)));
            }
        }
        return reply(200, map("personalized_clinic_app", personal, "clinic_doctors", doctors, "clinic_app_status", status));
    }

    private Reply features(Store s, String appId) {
        Store.Clinic clinic = null;
        for (Store.Clinic c : s.clinics) if (c.appId.equals(appId)) clinic = c;
        boolean shop = clinic != null && clinic.eCommerce;
        return reply(200, map("data", map("eCommerce", shop, "is_point_enable", shop && clinic.points,
                "is_cash_on_delivery", clinic != null && clinic.cashOnDelivery, "is_abha", false)));
    }

    /**
     * The user's timeline, latest first: the patients' appointments (not cancelled, card not
     * deleted) and the other cards (ActivityRoutes); paged when page is given.
     */
    private Reply activities(Store s, Store.User user, Map<String, String> query) {
        List<Store.Appointment> list = new ArrayList<>();
        for (Store.Appointment a : s.appointments) {
            if (a.patient.parent == user && !a.cardDeleted && !"cancelled".equals(a.status)) list.add(a);
        }
        List<Map.Entry<LocalDateTime, Object>> cards = new ArrayList<>(ActivityRoutes.cards(s, user));
        for (Store.Appointment a : list) {
            Store.Doctor d = a.doctor;
            String start = time(a.start), end = time(a.end);
            cards.add(Map.entry(a.start, map("id", a.id, "title", "Appointment Created", "child_id", a.patient.id,
                    "parent_id", user.parentId, "resource_id", a.id, "resource_type", "Appointment",
                    "description", "Appointment with Dr. " + d.name + " for " + a.patient.name,
                    "created_at", start, "updated_at", start, "read", false,
                    "appointment", map("id", Long.parseLong(a.id), "start_time", start, "end_time", end,
                            "purpose_of_visit", a.purpose, "token_number", a.token, "status", a.status,
                            "show_video_consultation_link", a.purpose.matches("(Tele|Video)-consultation") ? "true" : null,
                            "teleconsultation_payment_link", a.paymentLink == null ? null : url() + a.paymentLink,
                            "bill_amount", a.billAmount, "bill_amount_received", a.billReceived, "cashback", a.cashbackPaid,
                            "points", a.pointsPaid, "appointment_invoice_no", a.invoice == null ? 0 : Long.parseLong(a.invoice.id)),
                    "content", map(
                            "appointment", map("clinic_id", d.clinic.id, "start_time", start, "end_time", end,
                                    "schedule", Store.schedule(a.start)),
                            "child", map("id", a.patient.id, "name", a.patient.name, "gender", a.patient.gender,
                                    "relationship", a.patient.relation, "profile_image", ""),
                            "clinic", map("id", d.clinic.id, "name", d.clinic.name, "address_attributes", address(d.clinic)),
                            "doctor", map("id", d.id, "name", d.name, "display_name", "Dr. " + d.name,
                                    "specialization", d.specialization, "qualifications", d.qualifications,
                                    "gender", d.gender, "profile_image", "")))));
        }
        cards.sort(Map.Entry.<LocalDateTime, Object>comparingByKey().reversed());
        if (query.containsKey("page")) {
            int perPage = Integer.parseInt(query.getOrDefault("per_page", "20"));
            int from = Math.min(cards.size(), (Integer.parseInt(query.get("page")) - 1) * perPage);
            cards = cards.subList(from, Math.min(cards.size(), from + perPage));
        }
        List<Object> activities = new ArrayList<>();
        for (Map.Entry<LocalDateTime, Object> card : cards) activities.add(card.getValue());
        return reply(200, map("activities", activities, "parent_children", children(user)));
    }

    private List<Object> children(Store.User user) {
        List<Object> list = new ArrayList<>();
        for (Store.Patient p : user.patients) {
            List<Object> doctors = new ArrayList<>();
            for (Store.Doctor d : p.doctors) {
                doctors.add(map("child_id", p.id, "doctor_id", d.id, "doctor_name", d.name, "doctor_profile_img", "",
                        "specialization", d.specialization, "doctor_gender", d.gender, "education_ary", d.qualifications,
                        "address_attributes", address(d.clinic), "clinic_id", d.clinic.id, "clinic_name", d.clinic.name));
            }
            list.add(map("id", p.id, "name", p.name, "gender", p.gender, "dob", HealthRoutes.dob(p.dob), "aadhaar_no", "",
                    "relevant_anthropometical_parameters", HealthRoutes.charts(p), "assigned_chart_type", p.chartType,
                    "profile_image", p.profileImage == null ? "" : p.profileImage, "child_mobile", p.mobile,
                    "is_active", true, "is_member", true,
                    "child_doctors", doctors, "assigned_child_doctors", doctors,
                    "child_parent", Collections.singletonList(map("child_id", p.id, "parent_id", user.parentId,
                            "relation", p.relation, "name", user.name, "mobile", user.mobile, "email", user.email))));
            ((Map<String, Object>) list.get(list.size() - 1)).put("abha_details", p.abhaDetails);
        }
        return list;
    }

    private List<Object> handouts(List<Store.Handout> handouts) {
        List<Object> list = new ArrayList<>();
        for (Store.Handout h : handouts) {
            list.add(map("id", h.id, "name", h.name, "short_description", h.description, "file", h.file,
                    "shareable_link", h.file, "handout_type", h.type, "category_name", h.category,
                    "mark_as_favourite", false, "mark_as_liked", false));
        }
        return list;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }
}
