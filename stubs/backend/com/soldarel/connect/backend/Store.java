// Stands in for the app's backend (the API of network/ApiInterface.kt): the data it keeps, in
// memory: clinics, their doctors and pharmacies, users with their patients and appointments,
// handouts, the OTPs and sessions of the log-in, and the payment orders and pharmacy orders.
// seedDemo() adds the example user that the start and the tests use.
package com.soldarel.connect.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    public static class Clinic {
        public String id, appId, name, city, postalCode, pharmacy1, pharmacy2;
        public boolean eCommerce, points;
        public final List<String> statusLines = new ArrayList<>();
        public final List<Doctor> doctors = new ArrayList<>();
        /** What the clinic's pharmacy sells (its cart list). */
        public final List<Medicine> pharmacy = new ArrayList<>();
    }

    public static class Medicine {
        public int id, billItemId;
        public String brandName, formulation, batchNo, expiryDate;
        /** discountType "Percent" (of mrp) or "flat" (rupees off), per unit. */
        public String discountType;
        public float mrp, discount;
        public double stock;
    }

    public static class Doctor {
        public String id, name, gender, specialization;
        public List<String> qualifications;
        public Clinic clinic;
        public final List<Handout> trending = new ArrayList<>();
    }

    public static class User {
        public String id, parentId, mobile, name, email, gender, dob, apiKey, authToken, deviceId, pushToken;
        /** The delivery address of orders. */
        public String address, area, city, state, postalCode;
        public int signInCount;
        public final List<Patient> patients = new ArrayList<>();
    }

    public static class Patient {
        public String id, name, gender, dob, relation;
        public User parent;
        public final List<Doctor> doctors = new ArrayList<>();
        /** Whether the patient has an ABHA address saved here (abha_details); null: not known. */
        public Boolean abhaDetails;
        public String abhaAddress, abhaClinicId;
    }

    public static class Appointment {
        public String id, purpose, status;
        public Patient patient;
        public Doctor doctor;
        public LocalDateTime start, end;
        public int token;
    }

    public static class Handout {
        public String id, name, description, file, type, category;
    }

    /** An order of the payment service, made before checkout; a payment is taken against it once. */
    public static class PaymentOrder {
        public String id, purpose;
        public Patient patient;
        public double amount;
        public boolean paid;
    }

    /** An order of a clinic's pharmacy: an appointment without a time slot, billed with the cart. */
    /** A health record a facility shared with the clinic over ABDM (phr_my_records, view_consent_data). */
    public static class PhrRecord {
        public String id, hipName, consentType, contextReference;
        public Patient patient;
        public LocalDateTime date;
        /** The record's content in the app's names (bundle_object). */
        public Map<String, Object> bundle;
    }

    /** A consent request the clinic made to pull a patient's records from a linked facility. */
    public static class PhrConsentRequest {
        public String id, consentId, hipId, abhaAddress;
        /** The request as the app sent it (its consent part is what the user approves). */
        public JsonObject request;
    }

    public static class PharmacyOrder {
        public String id, deliveryAddress, billingStatus, paymentMode, paymentOrderId, paymentId;
        public Patient patient;
        public Clinic clinic;
        public double amount;
        /** The medicines ordered and their quantities. */
        public final Map<Medicine, Integer> items = new LinkedHashMap<>();
    }

    /** The OTP limit: at most 3 OTPs are sent to a number within 10 minutes; a 4th request is refused. */
    public static final int OTPS_ALLOWED = 3;
    public static final Duration OTP_WINDOW = Duration.ofMinutes(10);

    /** The latest app version; the app asks for an update when it is above its own. */
    public String appVersion = "2.63";
    public final List<Clinic> clinics = new ArrayList<>();
    public final List<User> users = new ArrayList<>();
    public final List<Appointment> appointments = new ArrayList<>();
    /** Handouts of no doctor: the general trending ones. */
    public final List<Handout> handouts = new ArrayList<>();
    public final List<PaymentOrder> paymentOrders = new ArrayList<>();
    public final List<PharmacyOrder> pharmacyOrders = new ArrayList<>();
    public final List<PhrRecord> phrRecords = new ArrayList<>();
    public final List<PhrConsentRequest> phrConsentRequests = new ArrayList<>();
    /** ABDM's latest answer to each linking step, by ABHA address and step (phr_on_discover ...). */
    private final Map<String, JsonObject> phrCallbacks = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    /** When OTPs were sent, by mobile number (those within OTP_WINDOW). */
    private final Map<String, List<Instant>> otpsSent = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 100;

    private synchronized String newId() {
        return String.valueOf(++nextId);
    }

    public Clinic addClinic(String name, String appId, String city, String postalCode) {
        Clinic c = new Clinic();
        c.id = newId();
        c.name = name;
        c.appId = appId;
        c.city = city;
        c.postalCode = postalCode;
        clinics.add(c);
        return c;
    }

    public Doctor addDoctor(Clinic clinic, String name, String gender, String specialization, String... qualifications) {
        Doctor d = new Doctor();
        d.id = newId();
        d.name = name;
        d.gender = gender;
        d.specialization = specialization;
        d.qualifications = Arrays.asList(qualifications);
        d.clinic = clinic;
        clinic.doctors.add(d);
        return d;
    }

    public Medicine addMedicine(Clinic clinic, String brandName, String formulation, float mrp, float discount,
                                String discountType, double stock) {
        Medicine m = new Medicine();
        m.id = Integer.parseInt(newId());
        m.billItemId = Integer.parseInt(newId());
        m.brandName = brandName;
        m.formulation = formulation;
        m.mrp = mrp;
        m.discount = discount;
        m.discountType = discountType;
        m.stock = stock;
        m.batchNo = "B" + m.id;
        m.expiryDate = LocalDate.now().plusYears(1).toString();
        clinic.pharmacy.add(m);
        return m;
    }

    public synchronized User addUser(String mobile, String name, String email, String gender, String dob) {
        User u = new User();
        u.id = newId();
        u.parentId = newId();
        u.mobile = mobile;
        u.name = name;
        u.email = email;
        u.gender = gender;
        u.dob = dob;
        users.add(u);
        return u;
    }

    public Patient addPatient(User parent, String name, String gender, String dob, String relation, Doctor... doctors) {
        Patient p = new Patient();
        p.id = newId();
        p.name = name;
        p.gender = gender;
        p.dob = dob;
        p.relation = relation;
        p.parent = parent;
        p.doctors.addAll(Arrays.asList(doctors));
        parent.patients.add(p);
        return p;
    }

    public Appointment addAppointment(Patient patient, Doctor doctor, LocalDateTime start, String purpose, int token) {
        Appointment a = new Appointment();
        a.id = newId();
        a.patient = patient;
        a.doctor = doctor;
        a.start = start;
        a.end = start.plusMinutes(15);
        a.purpose = purpose;
        a.status = "scheduled";
        a.token = token;
        appointments.add(a);
        return a;
    }

    /** A handout of the doctor's trending list, or a general one when doctor is null. */
    public Handout addHandout(Doctor doctor, String name, String description, String file) {
        Handout h = new Handout();
        h.id = newId();
        h.name = name;
        h.description = description;
        h.file = file;
        h.type = "pdf";
        h.category = doctor == null ? "General" : doctor.specialization;
        (doctor == null ? handouts : doctor.trending).add(h);
        return h;
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public synchronized User userByParentId(String parentId) {
        for (User u : users) if (u.parentId.equals(parentId)) return u;
        return null;
    }

    public Clinic clinic(String id) {
        for (Clinic c : clinics) if (c.id.equals(id)) return c;
        return null;
    }

    public synchronized Patient patient(String id) {
        for (User u : users) for (Patient p : u.patients) if (p.id.equals(id)) return p;
        return null;
    }

    public Doctor doctor(String id) {
        for (Clinic c : clinics) for (Doctor d : c.doctors) if (d.id.equals(id)) return d;
        return null;
    }

    /**
     * Counts an OTP request for the number: true when an OTP may be sent, false past the limit
     * (OTPS_ALLOWED sent within the last OTP_WINDOW). A refused request is not counted.
     */
    public synchronized boolean mayIssueOtp(String mobile) {
        Instant now = Instant.now();
        List<Instant> sent = otpsSent.computeIfAbsent(mobile, k -> new ArrayList<>());
        sent.removeIf(t -> t.isBefore(now.minus(OTP_WINDOW)));
        if (sent.size() >= OTPS_ALLOWED) return false;
        sent.add(now);
        return true;
    }

    /** A new 4-digit OTP for the mobile number (what the SMS would carry); it replaces the last one. */
    public synchronized String issueOtp(String mobile) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, otp);
        return otp;
    }

    /** The OTP last issued for the mobile number and not yet used, or null. */
    public synchronized String otpFor(String mobile) {
        return otps.get(mobile);
    }

    /** Signs the user in when the OTP is the one issued (it is used up), with new keys. */
    public synchronized User signIn(String mobile, String otp, String deviceId, String pushToken) {
        User u = userByMobile(mobile);
        if (u == null || otp == null || !otp.equals(otps.get(mobile))) return null;
        otps.remove(mobile);
        u.apiKey = token();
        u.authToken = token();
        u.deviceId = deviceId;
        u.pushToken = pushToken;
        u.signInCount++;
        return u;
    }

    /** A payment order for the patient's purchase, amount in rupees. */
    public synchronized PaymentOrder addPaymentOrder(Patient patient, double amount, String purpose) {
        PaymentOrder o = new PaymentOrder();
        o.id = "order_" + token().substring(0, 14);
        o.patient = patient;
        o.amount = amount;
        o.purpose = purpose;
        paymentOrders.add(o);
        return o;
    }

    /**
     * Places a pharmacy order of the medicines and quantities, taking them from stock. A paid one
     * needs the payment order made for the patient and amount, not paid yet, which it uses up; an
     * unpaid one is cash on delivery. Returns null when the order cannot be placed.
     */
    public synchronized PharmacyOrder placePharmacyOrder(Patient patient, Clinic clinic, Map<Medicine, Integer> items,
            double amount, String address, String paymentOrderId, String paymentId) {
        if (items.isEmpty()) return null;
        for (Map.Entry<Medicine, Integer> e : items.entrySet()) {
            if (!clinic.pharmacy.contains(e.getKey()) || e.getValue() < 1 || e.getValue() > e.getKey().stock) return null;
        }
        PaymentOrder paidWith = null;
        if (paymentId != null) {
            for (PaymentOrder o : paymentOrders) if (o.id.equals(paymentOrderId)) paidWith = o;
            if (paidWith == null || paidWith.paid || paidWith.patient != patient || Math.abs(paidWith.amount - amount) > 0.001) {
                return null;
            }
            paidWith.paid = true;
        }
        for (Map.Entry<Medicine, Integer> e : items.entrySet()) e.getKey().stock -= e.getValue();
        PharmacyOrder o = new PharmacyOrder();
        o.id = newId();
        o.patient = patient;
        o.clinic = clinic;
        o.items.putAll(items);
        o.amount = amount;
        o.deliveryAddress = address;
        o.paymentOrderId = paidWith == null ? null : paidWith.id;
        o.paymentId = paymentId;
        o.billingStatus = paidWith == null ? "pending" : "paid";
        o.paymentMode = paidWith == null ? "Cash" : "Online";
        pharmacyOrders.add(o);
        return o;
    }

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    public synchronized PhrRecord addPhrRecord(Patient patient, String hipName, LocalDateTime date, String consentType,
                                               String contextReference, Map<String, Object> bundle) {
        PhrRecord r = new PhrRecord();
        r.id = newId();
        r.patient = patient;
        r.hipName = hipName;
        r.date = date;
        r.consentType = consentType;
        r.contextReference = contextReference;
        r.bundle = bundle;
        phrRecords.add(r);
        return r;
    }

    public synchronized void keepPhrCallback(String healthId, String type, JsonObject body) {
        phrCallbacks.put(healthId + " " + type, body);
    }

    public synchronized JsonObject phrCallback(String healthId, String type) {
        return phrCallbacks.get(healthId + " " + type);
    }

    public synchronized PhrRecord phrRecord(String id) {
        for (PhrRecord r : phrRecords) if (r.id.equals(id)) return r;
        return null;
    }

    /** A consent request for the records at a facility; ABDM names it (consentId) in its answer. */
    public synchronized PhrConsentRequest addPhrConsentRequest(String hipId, String abhaAddress, JsonObject request) {
        PhrConsentRequest c = new PhrConsentRequest();
        c.id = newId();
        c.consentId = java.util.UUID.randomUUID().toString();
        c.hipId = hipId;
        c.abhaAddress = abhaAddress;
        c.request = request;
        phrConsentRequests.add(c);
        return c;
    }

    /**
     * The example data: a clinic (of the given app id) with two doctors, a user with mobile
     * 9876543210 and two patients, an appointment today and one tomorrow, handouts, and the
     * clinic's pharmacy with three medicines (one out of stock).
     */
    public User seedDemo(String appId) {
        Clinic clinic = addClinic("Sunrise Children's Clinic", appId, "Pune", "411001");
        clinic.pharmacy1 = "9800000001";
        clinic.statusLines.add("Open today from 9 am to 8 pm");
        clinic.statusLines.add("Flu vaccines are available");
        Doctor asha = addDoctor(clinic, "Asha Rao", "female", "Pediatrician", "MBBS", "MD");
        Doctor vikram = addDoctor(clinic, "Vikram Mehta", "male", "General Physician", "MBBS");
        addMedicine(clinic, "Calpol 250 Suspension", "Suspension", 60f, 10f, "Percent", 20);
        addMedicine(clinic, "Electral ORS Sachet", "Powder", 22f, 0f, null, 50);
        addMedicine(clinic, "Zincovit Drops", "Drops", 95f, 5f, "flat", 0);
        User user = addUser("9876543210", "Ravi Kumar", "ravi@example.com", "male", "1986-03-14");
        user.address = "12 MG Road";
        user.area = "Camp";
        user.city = "Pune";
        user.state = "Maharashtra";
        user.postalCode = "411001";
        Patient meera = addPatient(user, "Meera Kumar", "female", "2018-06-02", "Daughter", asha);
        Patient arjun = addPatient(user, "Arjun Kumar", "male", "2021-11-20", "Son", asha, vikram);
        LocalDateTime today = LocalDate.now().atTime(LocalTime.of(Math.min(LocalTime.now().getHour() + 1, 23), 0));
        addAppointment(meera, asha, today, "Consultation", 7);
        addAppointment(arjun, vikram, today.plusDays(1), "Vaccination", 3);
        addHandout(asha, "Fever in children", "What to do when your child has a fever", "https://handouts.example/fever.pdf");
        addHandout(null, "Healthy eating", "Meals for growing children", "https://handouts.example/eating.pdf");
        addHandout(null, "Good sleep", "Sleep habits by age", "https://handouts.example/sleep.pdf");
        meera.abhaDetails = false;
        addPhrRecord(meera, "Sunrise Children's Clinic", today.minusDays(12), "OPConsultation", "OP-1024",
                Map.of("patient", Map.of("name", "Meera Kumar", "gender", "female", "dob", "2018-06-02", "mobile", "9876543210"),
                        "organization", Map.of("name", "Sunrise Children's Clinic", "licence_number", "MH-PUN-4471", "mobile", "02026110011", "email", "care@sunrise.example"),
                        "practitioner", Map.of("name", "Dr. Asha Rao", "licence_number", "MMC-55213"),
                        "chief_complaints", List.of(Map.of("clinical_status", "Active", "text", "Fever for two days", "recorded_date", "2026-12-05"),
                                Map.of("clinical_status", "Recurrence", "text", "Wheezing in winter", "recorded_date", "2025-12-10")),
                        "allergies", List.of(Map.of("clinical_status", "active", "verification_status", "confirmed", "text", "Peanuts", "recorded_date", "2024-03-01", "note", "Hives")),
                        "service_request", List.of(Map.of("status", "active", "intent", "order", "category", "Laboratory", "text", "Complete blood count")),
                        "medication_request", List.of(Map.of("status", "active", "intent", "order", "medication", "Paracetamol 250 mg", "authored_on", "2026-12-05",
                                "dosages", List.of(Map.of("instruction", "5 ml every 6 hours when fever", "route", "Oral")))),
                        "observations", List.of(Map.of("text", "Body temperature", "value", 38.6, "unit", "Cel")),
                        "document", Map.of("name", "Prescription", "code", "OPConsultation", "title", "Prescription of 5 Dec")));
        addPhrRecord(meera, "City Diagnostics", today.minusDays(40), "DiagnosticReport", "DR-311",
                Map.of("patient", Map.of("name", "Meera Kumar", "gender", "female", "dob", "2018-06-02", "mobile", "9876543210"),
                        "organization", Map.of("name", "City Diagnostics", "licence_number", "MH-PUN-9032", "mobile", "02026550022", "email", "lab@citydiag.example"),
                        "practitioner", Map.of("name", "Dr. Nitin Joshi", "licence_number", "MMC-60114"),
                        "document", Map.of("name", "Haemogram", "code", "DiagnosticReport", "title", "Haemogram report")));
        return user;
    }
}
