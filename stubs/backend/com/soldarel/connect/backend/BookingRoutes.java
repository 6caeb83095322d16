// Part of the backend stand-in (see Backend): booking and paying for appointments. It answers a
// doctor's clinics for a date, the free slots of a session (booked ones leave the list), the
// purposes of visit, creating an appointment, the paid consultations (an appointment held with a
// payment order until appointment_paid takes the payment; through a consultation partner, of
// RewardsRoutes' partners, with its offer), the tele-consultation consent, the clinics' services
// and departments, and the tele-consultation payment page with its completed page.
package com.soldarel.connect.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class BookingRoutes extends Routes {

    private static final Pattern CLINICS = Pattern.compile("/clinics_for_doctor/(\\w+)");
    private static final Pattern PAID = Pattern.compile("/appointments/(\\d+)/appointment_paid");
    private static final Pattern CONSENT = Pattern.compile("/parents/(\\w+)/accept_consent_agreement");
    private static final Pattern PAY_PAGE = Pattern.compile("/tele-consultation-payment(-completed)?/(\\d+)");

    @Override
    Reply answer(Store s, String method, String path, Map<String, String> query, JsonObject body) {
        switch (method + " " + path) {
            case "GET /appointment_slots":
                return slots(s, query);
            case "GET /purpose_of_visits": {
                Store.Clinic clinic = s.clinic(query.getOrDefault("clinic_id", ""));
                if (clinic == null) return reply(404, map("message", "No such clinic"));
                return reply(200, map("purpose_of_visits", clinic.purposes));
            }
            case "POST /appointments":
                return create(s, body.getAsJsonObject("appointment"));
            case "POST /appointments/verify_buy_consultation_slot":
                return verifySlot(s, body.getAsJsonObject("appointment"));
            case "POST /appointments/buy_consultation_available":
                return consultationAvailable(s, body.getAsJsonObject("appointment"));
            case "POST /appointments/parent_buy_consultation":
                return buyConsultation(s, body);
            case "GET /patient_app/clinic_services":
                return services(s, query.getOrDefault("app_id", ""));
            case "GET /patient_app/clinic_departments":
                return departments(s, query.getOrDefault("app_id", ""));
            default:
                break;
        }
        Matcher m = CLINICS.matcher(path);
        if (method.equals("GET") && m.matches()) {
            Store.Doctor doctor = s.doctor(m.group(1));
            if (doctor == null) return reply(404, map("message", "No such doctor"));
            LocalDate date = date(query.get("date"));
            List<Object> list = new ArrayList<>();
            for (Store.Clinic c : doctor.clinics) list.add(clinic(c, doctor, date));
            return reply(200, list);
        }
        m = PAID.matcher(path);
        if (method.equals("POST") && m.matches()) return paid(s, m.group(1), body);
        m = CONSENT.matcher(path);
        if (method.equals("GET") && m.matches()) {
            Store.User user = s.userByParentId(m.group(1));
            if (user == null) return reply(404, map("message", "No such parent"));
            user.consentAgreed = true;
            return reply(200, map("message", "Consent accepted"));
        }
        m = PAY_PAGE.matcher(path);
        if (method.equals("GET") && m.matches()) return payPage(s, m.group(2), m.group(1) != null);
        return null;
    }

    /** A clinic of the doctor as GetClinicListResponse: sessions on the date, fees, other doctors, purposes. */
    private Map<String, Object> clinic(Store.Clinic c, Store.Doctor doctor, LocalDate date) {
        List<Object> others = new ArrayList<>();
        for (Store.Doctor d : c.doctors) {
            if (d == doctor) continue;
            others.add(map("name", d.name, "gender", d.gender, "profile_image", "", "resource_id", d.id,
                    "is_active", true, "is_available_for_day", true,
                    "resource", map("id", d.id, "specialization", d.specialization, "qualifications", d.qualifications)));
        }
        List<Object> days = new ArrayList<>();
        for (DayOfWeek day : DayOfWeek.values()) {
            days.add(map("day", day.getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH),
                    "is_active_morning", true, "is_active_evening", true));
        }
        return map("id", c.id, "name", c.name, "logo", "", "mobile", c.mobile, "landline", c.landline, "email", c.email,
                "address", map("address", c.address, "area", c.area, "city", c.city, "postal_code", c.postalCode),
                "consultation_time", map("is_active_morning", true, "is_active_evening", true,
                        "morning_start_time", time(date.atTime(c.morningStart)), "morning_end_time", time(date.atTime(c.morningEnd)),
                        "evening_start_time", time(date.atTime(c.eveningStart)), "evening_end_time", time(date.atTime(c.eveningEnd))),
                "current_status", map("video_consultation_fee", c.videoFee, "tele_consultation_fee", c.teleFee,
                        "minimum_amt_to_pay_before_appt", c.prepay, "pay_now", c.payNow, "pay_at_clinic", c.payAtClinic,
                        "is_available_in_morning", true, "is_available_in_evening", true),
                "doctor_info", map("video_consultation_fee", c.videoFee, "tele_consultation_fee", c.teleFee),
                "other_doctors", others, "clinic_working_day", days, "custom_purpose_of_visits", new ArrayList<>(),
                "blocked_slots", new ArrayList<>());
    }

    /** The free slots of the doctor at the clinic on the date: of one session, or of both for a video visit. */
    private Reply slots(Store s, Map<String, String> query) {
        Store.Doctor doctor = s.doctor(query.getOrDefault("doctor_id", ""));
        Store.Clinic clinic = s.clinic(query.getOrDefault("clinic_id", ""));
        if (doctor == null || clinic == null || !doctor.clinics.contains(clinic)) return reply(404, map("message", "No such doctor or clinic"));
        LocalDate date = date(query.get("appointment_date"));
        String schedule = query.getOrDefault("schedule", "");
        Map<String, Object> status = map("is_available_in_morning", true, "is_available_in_evening", true);
        Map<String, Object> answer = map("clinic", map("id", clinic.id, "name", clinic.name, "current_status", status));
        if (schedule.isEmpty()) {
            answer.put("online_appointment_slots", map(
                    "morning_slot", map("slots", free(s, doctor, clinic, date, "Morning")),
                    "evening_slot", map("slots", free(s, doctor, clinic, date, "Evening"))));
        } else {
            answer.put("appointment_slots", map("slots", free(s, doctor, clinic, date, schedule)));
        }
        return reply(200, answer);
    }

    private List<Object> free(Store s, Store.Doctor doctor, Store.Clinic clinic, LocalDate date, String schedule) {
        boolean morning = schedule.equalsIgnoreCase("Morning");
        LocalTime from = morning ? clinic.morningStart : clinic.eveningStart;
        LocalTime to = morning ? clinic.morningEnd : clinic.eveningEnd;
        List<LocalDateTime> taken = s.takenSlots(doctor, clinic);
        List<Object> list = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (LocalDateTime t = date.atTime(from); !t.plusMinutes(clinic.slotMinutes).isAfter(date.atTime(to)); t = t.plusMinutes(clinic.slotMinutes)) {
            if (t.isBefore(now) || taken.contains(t)) continue;
            list.add(map("available", true, "start_time", time(t), "end_time", time(t.plusMinutes(clinic.slotMinutes)),
                    "schedule", morning ? "Morning" : "Evening"));
        }
        return list;
    }

    /** Books an in-clinic visit (Confirm or Pay at Clinic) in a free slot. */
    private Reply create(Store s, JsonObject a) {
        Store.Patient patient = s.patient(text(a, "child_id"));
        Store.Doctor doctor = s.doctor(text(a, "doctor_id"));
        Store.Clinic clinic = s.clinic(text(a, "clinic_id"));
        if (patient == null || doctor == null || clinic == null || !doctor.clinics.contains(clinic)) {
            return reply(422, map("message", "No such patient, doctor or clinic"));
        }
        if (text(a, "start_time") == null || text(a, "purpose_of_visit") == null) return reply(422, map("message", "Time slot and purpose of visit are required"));
        Store.Appointment booked = s.book(patient, doctor, clinic, parse(text(a, "start_time")), parse(text(a, "end_time")),
                text(a, "schedule"), text(a, "purpose_of_visit"), false);
        if (booked == null) return reply(422, map("message", "This time slot is already booked"));
        String serviceId = text(a, "clinic_service_id");
        for (Store.Service v : clinic.services) if (v.id.equals(serviceId)) booked.service = v;
        return reply(200, map("message", "Appointment created", "data", map("id", Long.parseLong(booked.id))));
    }

    private Reply verifySlot(Store s, JsonObject a) {
        Store.Doctor doctor = s.doctor(text(a, "doctor_id"));
        Store.Clinic clinic = s.clinic(text(a, "clinic_id"));
        if (doctor == null || clinic == null || text(a, "start_time") == null) return reply(422, map("message", "No such doctor or clinic"));
        if (s.takenSlots(doctor, clinic).contains(parse(text(a, "start_time")))) return reply(422, map("message", "This time slot is already booked"));
        return reply(200, map("message", "The slot is free"));
    }

    /** Whether the doctor gives the consultation (a tele or video fee is set at the clinic). */
    private Reply consultationAvailable(Store s, JsonObject a) {
        Store.Doctor doctor = s.doctor(text(a, "doctor_id"));
        Store.Clinic clinic = s.clinic(text(a, "clinic_id"));
        if (doctor == null || clinic == null || !doctor.clinics.contains(clinic)) return reply(422, map("message", "No such doctor or clinic"));
        long fee = "Video-consultation".equals(text(a, "purpose_of_visit")) ? clinic.videoFee : clinic.teleFee;
        if (fee <= 0) return reply(422, map("message", "The doctor gives no online consultations"));
        return reply(200, map("data", map("id", clinic.id)));
    }

    /**
     * A paid consultation: the appointment is held unpaid with a payment order of the amount;
     * through a partner the order is of the amount less the partner's discount, with its cashback.
     */
    private Reply buyConsultation(Store s, JsonObject body) {
        JsonObject a = body.getAsJsonObject("appointment");
        Store.Patient patient = s.patient(text(a, "child_id"));
        Store.Doctor doctor = s.doctor(text(a, "doctor_id"));
        Store.Clinic clinic = s.clinic(text(a, "clinic_id"));
        if (patient == null || doctor == null || clinic == null || !doctor.clinics.contains(clinic)) {
            return reply(422, map("message", "No such patient, doctor or clinic"));
        }
        double amount = body.has("amount") && !body.get("amount").isJsonNull() ? body.get("amount").getAsDouble() : 0;
        if (amount <= 0) return reply(422, map("message", "Nothing to pay"));
        Store.Partner partner = body.has("partner_id") && !body.get("partner_id").isJsonNull() ? s.partner(body.get("partner_id").getAsInt()) : null;
        String start = text(a, "start_time");
        boolean slot = start != null && !start.isEmpty();
        LocalDateTime at = slot ? parse(start) : date(text(a, "appointment_date")).atTime(LocalTime.now().withSecond(0).withNano(0));
        Store.Appointment held = s.book(patient, doctor, clinic, at, slot ? parse(text(a, "end_time")) : null,
                slot ? text(a, "schedule") : null, text(a, "purpose_of_visit"), true);
        if (held == null) return reply(422, map("message", "This time slot is already booked"));
        double discount = partner == null ? 0 : amount * partner.discount / 100;
        Store.PaymentOrder order = s.addPaymentOrder(patient, amount - discount, text(a, "purpose_of_visit"));
        held.fee = amount;
        held.partner = partner;
        held.paymentOrderId = order.id;
        Map<String, Object> answer = map("appointment", map("id", Long.parseLong(held.id)), "order", map("id", order.id));
        if (partner != null) {
            answer.put("cahsback_details", map("raz_order_id", order.id, "partner_discount", discount,
                    "cashback_amount", amount * (partner.cashback - partner.appShare) / 100, "total_amount", order.amount,
                    "txn_amount", order.amount, "ecomm_txn_id", "TXN" + held.id));
        }
        return reply(200, answer);
    }

    /** Takes the payment of a held appointment: payment {amount, order_id, id} or, through a partner, {payment_id, ...}. */
    private Reply paid(Store s, String id, JsonObject body) {
        JsonObject p = body.getAsJsonObject("payment");
        String paymentId = text(p, "id") != null ? text(p, "id") : text(p, "payment_id");
        Store.Appointment held = null;
        synchronized (s) {
            for (Store.Appointment a : s.unpaidAppointments) if (a.id.equals(id)) held = a;
        }
        if (held == null) return reply(404, map("message", "No appointment waits for this payment"));
        double amount = held.partner == null ? Double.parseDouble(text(p, "amount")) : held.fee * (1 - held.partner.discount / 100);
        if (paymentId == null || !s.payAppointment(id, text(p, "order_id"), paymentId, amount)) {
            return reply(422, map("message", "The payment does not match the appointment's order"));
        }
        Map<String, Object> transfer = held.partner == null ? null
                : map("cashback", held.fee * (held.partner.cashback - held.partner.appShare) / 100, "ecomm_txn_id", "TXN" + held.id);
        return reply(200, map("message", "Payment received", "data", transfer));
    }

    private Reply services(Store s, String appId) {
        List<Object> list = new ArrayList<>();
        for (Store.Clinic c : s.clinics) if (c.appId.equals(appId)) for (Store.Service v : c.services) list.add(service(v));
        return reply(200, map("clinic_services", list));
    }

    private Map<String, Object> service(Store.Service v) {
        List<Object> doctors = new ArrayList<>();
        for (Map.Entry<Store.Doctor, String> e : v.fees.entrySet()) {
            Store.Doctor d = e.getKey();
            doctors.add(map("id", Integer.parseInt(v.id), "doctor_id", Integer.parseInt(d.id), "fee", e.getValue(),
                    "doctor_details", map("id", Integer.parseInt(d.id), "name", d.name, "gender", d.gender, "profile_image", "",
                            "address_attributes", address(d.clinic), "resource", doctorResource(d))));
        }
        return map("id", Integer.parseInt(v.id), "clinic_id", Integer.parseInt(v.clinic.id), "clinic_name", v.clinic.name,
                "service_name", v.name, "name", v.name, "description", v.description, "banner_image", "",
                "service", map("banner_image", "", "icon", ""), "doctors", doctors, "booking_type", v.bookingType);
    }

    private Reply departments(Store s, String appId) {
        List<Object> list = new ArrayList<>();
        for (Store.Clinic c : s.clinics) {
            if (!c.appId.equals(appId)) continue;
            for (Store.Department d : c.departments) {
                List<Object> doctors = new ArrayList<>();
                for (Store.Doctor doc : d.doctors) {
                    doctors.add(map("resource_id", doc.id, "gender", doc.gender, "name", doc.name, "profile_image", "",
                            "resource", doctorResource(doc), "address_attributes", address(doc.clinic)));
                }
                List<Object> services = new ArrayList<>();
                for (Store.Service v : d.services) services.add(service(v));
                list.add(map("department_name", d.name, "name", d.name, "description", d.description, "banner_image", "",
                        "department", map("banner_image", ""), "doctors", doctors, "clinic_services", services));
            }
        }
        return reply(200, map("clinic_departments", list));
    }

    private static Map<String, Object> doctorResource(Store.Doctor d) {
        return map("id", d.id, "specialization", d.specialization, "education_ary", d.qualifications,
                "is_doctor_online_feature", false, "is_doctor_online", false);
    }

    /** The page a payment link opens: the fee and a Pay link to the completed page, which ends the visit. */
    private Reply payPage(Store s, String id, boolean completed) {
        Store.Appointment a = null;
        synchronized (s) {
            for (Store.Appointment b : s.appointments) if (b.id.equals(id) && b.paymentLink != null) a = b;
        }
        if (a == null) return reply(404, map("message", "No such payment link"));
        String html = completed
                ? "<html><body><h1>Tele-consultation payment completed</h1></body></html>"
                : "<html><body><h1>Tele-consultation with Dr. " + a.doctor.name + " for " + a.patient.name + "</h1>"
                        + "<p>Amount: INR " + Math.round(a.fee) + "</p>"
                        + "<a id=\"pay\" href=\"/tele-consultation-payment-completed/" + a.id + "\">Pay</a></body></html>";
        return file(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** The day of an app date ("2026-05-04T00:00:00.000+0530", its '+' read as a space, or "2026-05-04"). */
    private static LocalDate date(String value) {
        return value == null || value.length() < 10 ? LocalDate.now() : LocalDate.parse(value.substring(0, 10));
    }

    private static LocalDateTime parse(String value) {
        return ZonedDateTime.parse(value.replace(' ', '+'), TIME).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
    }
}
