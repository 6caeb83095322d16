// Stands in for the app's backend (the API of network/ApiInterface.kt): the data it keeps, in
// memory: clinics, their doctors and pharmacies, users with their patients and appointments,
// handouts, the OTPs and sessions of the log-in, and the payment orders and pharmacy orders.
// Also the timeline's other cards (activities), the queues of doctors' sessions and the consents.
// seedDemo() adds the example user that the start and the tests use.
package com.soldarel.connect.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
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
        /** Booking: the phone, the sessions (local times), the fees and how a visit is paid. */
        public String mobile, address, area;
        public LocalTime morningStart = LocalTime.of(7, 0), morningEnd = LocalTime.of(13, 0);
        public LocalTime eveningStart = LocalTime.of(13, 0), eveningEnd = LocalTime.of(23, 30);
        public int slotMinutes = 30;
        public long videoFee, teleFee;
        /** The amount to pay before an in-clinic visit (0: none), and the ways it may be paid. */
        public float prepay;
        public boolean payNow, payAtClinic;
        public final List<String> purposes = new ArrayList<>();
        public final List<Service> services = new ArrayList<>();
        public final List<Department> departments = new ArrayList<>();
        public String landline, email;
        /** What the clinic's lab offers (its test cart list). */
        public final List<LabCartTest> labCart = new ArrayList<>();
        public boolean cashOnDelivery;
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
        /** The clinics where the doctor sees patients, the own clinic first. */
        public final List<Clinic> clinics = new ArrayList<>();
        /** The profile (doctor_info): biography, links and clinic photos (paths this backend serves). */
        public String bio, website, linkedin, twitter, facebook, instagram, youtube;
        public final List<String> pictures = new ArrayList<>();
        /** Patients' testimonials: {name, text}. */
        public final List<String[]> testimonials = new ArrayList<>();
        /** An inactive doctor is found by search but not offered. */
        public boolean inactive;
    }

    public static class User {
        public String id, parentId, mobile, name, email, gender, dob, apiKey, authToken, deviceId, pushToken;
        /** The delivery address of orders. */
        public String address, area, city, state, postalCode;
        public int signInCount;
        /** The rest of the address (state and country as codes with their names) and the photo. */
        public String addressLine2, district, stateName, country, countryName, profileImage;
        /** The number a change of mobile number sent its OTP to, until the OTP is checked. */
        public String newMobile;
        /** The cashback (rupees) and credit points the user holds. */
        public double cashback, points;
        public final List<Patient> patients = new ArrayList<>();
        /** Whether the user agreed to the tele-consultation consent. */
        public boolean consentAgreed;
    }

    public static class Patient {
        public String id, name, gender, dob, relation;
        public User parent;
        /** The patient's own mobile number (adults) and photo URL, or null. */
        public String mobile, profileImage;
        public final List<Doctor> doctors = new ArrayList<>();
        /** Whether the patient has an ABHA address saved here (abha_details); null: not known. */
        public Boolean abhaDetails;
        public String abhaAddress, abhaClinicId;
        /** The ABHA number the patient's ABDM health records came under. */
        public String abhaNumber;
        /** The growth chart standard the patient's doctor assigned (IAP or WHO). */
        public String chartType = "IAP";
        /** The vaccines given, with the date given (UTC text). */
        public final Map<Vaccine, String> vaccinesGiven = new LinkedHashMap<>();
        public final List<Anthropometry> anthropometries = new ArrayList<>();
        public final List<ChildMilestone> milestones = new ArrayList<>();
        /** The handouts the doctors gave the patient. */
        public final List<Handout> handouts = new ArrayList<>();
        public final List<LabValue> labValues = new ArrayList<>();
        /** The handouts the patient liked and marked as favourite. */
        public final List<Handout> liked = new ArrayList<>(), favourites = new ArrayList<>();
    }

    public static class Appointment {
        public String id, purpose, status;
        public Patient patient;
        public Doctor doctor;
        public LocalDateTime start, end;
        public int token;
        /** Booking: where, which session, what for, and its payment (a paid one has its order). */
        public Clinic clinic;
        public String schedule, paymentOrderId, paymentId, paymentLink;
        public Service service;
        public Partner partner;
        public double fee;
        public boolean paid;
        /** True once its timeline card is deleted. */
        public boolean cardDeleted;
        /** The bill, what was received for it, and what cashback and points paid of it. */
        public double billAmount, billReceived, cashbackPaid, pointsPaid;
        public Invoice invoice;
    }

    public static class Handout {
        public String id, name, description, file, type, category;
        /** A picture path this backend serves. */
        public String banner;
    }

    /**
     * A card of a user's activity timeline other than an appointment's: its title gives the kind
     * ("Handout", "Appointment Prescription", "Appointment Invoice", "Chat Notification", "Doctor
     * added", "Child Added", or any other for a common notice).
     */
    public static class Activity {
        public String id, title, description, file;
        public User user;
        public Patient patient;
        public Doctor doctor;
        public Handout handout;
        public LocalDateTime at;
    }

    /**
     * The queue of a doctor's session (schedule) at a clinic on a day. Its pause window is
     * [pauseStart, pauseEnd]: a pause runs while pauseEnd is before pauseStart.
     */
    public static class Queue {
        public Clinic clinic;
        public Doctor doctor;
        public LocalDate date;
        public String schedule;
        public boolean started;
        public LocalDateTime pauseStart, pauseEnd;
        /** The token being seen now (0: none yet). */
        public int currentToken;
    }

    /** A service a clinic offers, with the doctors who give it and their fees. */
    public static class Service {
        public String id, name, description, bookingType;
        public Clinic clinic;
        public final Map<Doctor, String> fees = new LinkedHashMap<>();
    }

    /** A department of a clinic: its doctors and its services. */
    public static class Department {
        public String id, name, description;
        public Clinic clinic;
        public final List<Doctor> doctors = new ArrayList<>();
        public final List<Service> services = new ArrayList<>();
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
        /** null while open, "cancel" once cancelled. */
        public String reportStatus;
        public LocalDateTime placed = LocalDateTime.now();
        /** The medicines ordered and their quantities. */
        public final Map<Medicine, Integer> items = new LinkedHashMap<>();
    }

    /** A patient's record: type "Record", "Prescription", "Medical-certificate", "Leave-certificate", "Custom-Template" or "Image-Section". */
    public static class Record {
        public String id, name, recordType, fileType, file, testDate, clinicId;
        public Patient patient;
        public boolean uploadedByUser;
    }

    /**
     * A patient's invoice and its file; billing status "paid" or "pending". An appointment's
     * invoice has its bill and how it was paid (split amounts by cashback and points).
     */
    public static class Invoice {
        public String id, invoiceDate, file, billingStatus, paymentMode;
        public Patient patient;
        public Appointment appointment;
        public double amount;
        public final Map<String, Double> split = new LinkedHashMap<>();
    }

    /** A vaccine of the schedule, due at startWeeks of age, shown in its age group. */
    public static class Vaccine {
        public String id, name, shortName, group, handoutUrl;
        public int startWeeks;
    }

    /** One set of a patient's measures, captured on captureDate (UTC text); a value is empty when not measured. */
    public static class Anthropometry {
        public String id, weight = "", height = "", headCircumference = "", temperature = "", heartRate = "",
                respiratoryRate = "", bloodPressure = "", oxygenSaturation = "", captureDate;
        /** "Parent" when the parent recorded it, else the clinic role ("Doctor"), and the name. */
        public String recordedByRole, recordedBy;
    }

    /** A milestone of an age group, expected at ageMonths. */
    public static class Milestone {
        public String id, name, group;
        public int ageMonths;
    }

    /** A milestone a patient achieved on date (UTC text), with a photo URL or "". */
    public static class ChildMilestone {
        public Milestone milestone;
        public String date, file;
    }

    /** A lab test a doctor follows (id), with the doctor's setting of it (settingId): unit and normal range. */
    public static class LabTest {
        public int id, settingId;
        public String name, unit, min, max;
        public Doctor doctor;
    }

    /** A value of a lab test recorded for a patient on date, by updatedBy (a name). */
    public static class LabValue {
        public int id;
        public LabTest test;
        public String value, date, updatedBy;
        public int updatedById;
    }

    /** A lab test a clinic's lab offers (its test cart list); discount is in rupees, per test. */
    public static class LabCartTest {
        public int id;
        public String name;
        public float amount, discount;
        public boolean laboratory, radiology;
    }

    /** An order of a clinic's lab: an appointment without a time slot, billed with the tests. */
    public static class LabOrder {
        public String id, deliveryAddress, billingStatus, paymentMode, paymentOrderId, paymentId, source, reportStatus;
        public LocalDateTime placed = LocalDateTime.now();
        public Patient patient;
        public Clinic clinic;
        public double amount;
        public final Map<LabCartTest, Integer> items = new LinkedHashMap<>();
    }

    /**
     * A redemption of cashback or credit points against an appointment's invoice, waiting for
     * its OTP; kind is "cashback" or "points".
     */
    public static class Redemption {
        public String id, kind, otp;
        public User user;
        public Appointment appointment;
        public double amount;
        public boolean done;
    }

    /** A partner (pharmacy, lab, consultation, health care) where the user pays a bill. */
    public static class Partner {
        public int id, pincode;
        public String name, contactPerson, mobile, address, area, city, type;
        public boolean internal, active = true;
        /** Percentages of the bill: the discount, the cashback, and the app's share of the cashback. */
        public float discount, cashback, appShare;
        public double lat, lng;
    }

    /**
     * A bill paid at a partner: online (an order of the payment service, then handed to the
     * partner, earning cashback) or in cash (confirmed by an OTP, earning credit points).
     */
    public static class PartnerPayment {
        public String id, paymentOrderId, paymentId, otp;
        public Partner partner;
        public User user;
        public boolean online, done;
        public double billed, payable, earned;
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
    public final List<Record> records = new ArrayList<>();
    public final List<Invoice> invoices = new ArrayList<>();
    /** Files the backend serves at url + "/files/" + name: real bytes and their type. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The backend's address (Backend sets it), for the URLs of its files. */
    public String url = "";
    public final List<Partner> partners = new ArrayList<>();
    /** Appointments made before their payment; a payment moves one into appointments. */
    public final List<Appointment> unpaidAppointments = new ArrayList<>();
    /** The vaccination schedule, the milestones of every age group and the doctors' lab tests. */
    public final List<Vaccine> vaccines = new ArrayList<>();
    public final List<Milestone> milestones = new ArrayList<>();
    public final List<LabTest> labTests = new ArrayList<>();
    public final List<Activity> activities = new ArrayList<>();
    public final List<Queue> queues = new ArrayList<>();
    /** The length of a moved appointment whose end is not given. */
    public static final int SLOT_MINUTES = 15;
    /** The app's constants (get_constants): its languages and, for pets, the species, name to code. */
    public final Map<String, String> languages = new LinkedHashMap<>();
    public final Map<String, String> species = new LinkedHashMap<>();
    /** Countries by code, and the states of a country by code. */
    public final Map<String, String> countries = new LinkedHashMap<>();
    public final Map<String, Map<String, String>> states = new HashMap<>();
    /** Family members removed (deactivated) or merged into another one. */
    public final List<Patient> formerPatients = new ArrayList<>();
    public final List<PhrRecord> phrRecords = new ArrayList<>();
    public final List<PhrConsentRequest> phrConsentRequests = new ArrayList<>();
    /** ABDM's latest answer to each linking step, by ABHA address and step (phr_on_discover ...). */
    private final Map<String, JsonObject> phrCallbacks = new HashMap<>();
    public final List<LabOrder> labOrders = new ArrayList<>();
    public final List<Redemption> redemptions = new ArrayList<>();
    public final List<PartnerPayment> partnerPayments = new ArrayList<>();
    /** The user who signed in last: the app's partner orders name no user, so their cashback is this user's. */
    public User signedIn;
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
        d.clinics.add(clinic);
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
        p.dob = utcDate(dob);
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

    public Vaccine addVaccine(String name, String shortName, String group, int startWeeks) {
        Vaccine v = new Vaccine();
        v.id = newId();
        v.name = name;
        v.shortName = shortName;
        v.group = group;
        v.startWeeks = startWeeks;
        v.handoutUrl = "https://handouts.example/vaccines/" + shortName.toLowerCase().replaceAll("[^a-z0-9]+", "-") + ".pdf";
        vaccines.add(v);
        return v;
    }

    /** Records a set of measures; values maps the JSON names (weight, height, ...) to text. */
    public synchronized Anthropometry addAnthropometry(Patient patient, String role, String by, String captureDate,
                                                       Map<String, String> values) {
        Anthropometry a = new Anthropometry();
        a.id = newId();
        a.recordedByRole = role;
        a.recordedBy = by;
        a.captureDate = captureDate;
        setMeasures(a, values);
        patient.anthropometries.add(a);
        return a;
    }

    /** Sets the measures given (a name left out keeps its value). */
    public synchronized void setMeasures(Anthropometry a, Map<String, String> values) {
        if (values.containsKey("weight")) a.weight = values.get("weight");
        if (values.containsKey("height")) a.height = values.get("height");
        if (values.containsKey("head_circumference")) a.headCircumference = values.get("head_circumference");
        if (values.containsKey("temperature")) a.temperature = values.get("temperature");
        if (values.containsKey("heart_rate")) a.heartRate = values.get("heart_rate");
        if (values.containsKey("respiratory_rate")) a.respiratoryRate = values.get("respiratory_rate");
        if (values.containsKey("blood_pressure")) a.bloodPressure = values.get("blood_pressure");
        if (values.containsKey("oxygen_saturation")) a.oxygenSaturation = values.get("oxygen_saturation");
    }

    public Milestone addMilestone(String group, int ageMonths, String name) {
        Milestone m = new Milestone();
        m.id = newId();
        m.group = group;
        m.ageMonths = ageMonths;
        m.name = name;
        milestones.add(m);
        return m;
    }

    /** Records (or changes) the date a patient achieved a milestone, and its photo. */
    public synchronized ChildMilestone achieveMilestone(Patient patient, Milestone milestone, String date, String file) {
        ChildMilestone c = childMilestone(patient, milestone.id);
        if (c == null) {
            c = new ChildMilestone();
            c.milestone = milestone;
            patient.milestones.add(c);
        }
        c.date = date;
        c.file = file == null ? "" : file;
        return c;
    }

    public synchronized ChildMilestone childMilestone(Patient patient, String milestoneId) {
        for (ChildMilestone c : patient.milestones) if (c.milestone.id.equals(milestoneId)) return c;
        return null;
    }

    public Milestone milestone(String id) {
        for (Milestone m : milestones) if (m.id.equals(id)) return m;
        return null;
    }

    /** A handout a doctor gave the patient. */
    public Handout addPatientHandout(Patient patient, String name, String description, String category, String file) {
        Handout h = new Handout();
        h.id = newId();
        h.name = name;
        h.description = description;
        h.file = file;
        h.type = "pdf";
        h.category = category;
        patient.handouts.add(h);
        return h;
    }

    public LabTest addLabTest(Doctor doctor, String name, String unit, String min, String max) {
        LabTest t = new LabTest();
        t.id = Integer.parseInt(newId());
        t.settingId = Integer.parseInt(newId());
        t.doctor = doctor;
        t.name = name;
        t.unit = unit;
        t.min = min;
        t.max = max;
        labTests.add(t);
        return t;
    }

    public synchronized LabValue addLabValue(Patient patient, LabTest test, String value, String date, String byName, int byId) {
        LabValue v = new LabValue();
        v.id = Integer.parseInt(newId());
        v.test = test;
        v.value = value;
        v.date = date;
        v.updatedBy = byName;
        v.updatedById = byId;
        patient.labValues.add(v);
        return v;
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
        signedIn = u;
        return u;
    }

    /** Signs in the user whose Google account the id token vouched for, with new keys. */
    public synchronized User signInWithGoogle(User u, String deviceId, String pushToken) {
        u.apiKey = token();
        u.authToken = token();
        u.deviceId = deviceId;
        u.pushToken = pushToken;
        u.signInCount++;
        signedIn = u;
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

    /** A record of the patient; file is its URL. */
    public synchronized Record addRecord(Patient patient, String name, String recordType, String fileType, String file,
                                         String testDate, boolean uploadedByUser) {
        Record r = new Record();
        r.id = newId();
        r.patient = patient;
        r.name = name;
        r.recordType = recordType;
        r.fileType = fileType;
        r.file = file;
        r.testDate = testDate;
        r.uploadedByUser = uploadedByUser;
        records.add(r);
        return r;
    }

    public synchronized Record record(String id) {
        for (Record r : records) if (r.id.equals(id)) return r;
        return null;
    }

    public synchronized Invoice addInvoice(Patient patient, String invoiceDate, String file, String billingStatus) {
        Invoice i = new Invoice();
        i.id = newId();
        i.patient = patient;
        i.invoiceDate = invoiceDate;
        i.file = file;
        i.billingStatus = billingStatus;
        i.paymentMode = "Cash";
        invoices.add(i);
        return i;
    }

    /** Keeps a file the backend serves and gives its URL. */
    public synchronized String addFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return url + "/files/" + name;
    }

    public Service addService(Clinic clinic, String name, String description, String bookingType) {
        Service v = new Service();
        v.id = newId();
        v.clinic = clinic;
        v.name = name;
        v.description = description;
        v.bookingType = bookingType;
        clinic.services.add(v);
        return v;
    }

    public Department addDepartment(Clinic clinic, String name, String description) {
        Department d = new Department();
        d.id = newId();
        d.clinic = clinic;
        d.name = name;
        d.description = description;
        clinic.departments.add(d);
        return d;
    }

    /** The start times of the doctor's slots at the clinic that are booked or held for a payment. */
    public synchronized List<LocalDateTime> takenSlots(Doctor doctor, Clinic clinic) {
        List<LocalDateTime> taken = new ArrayList<>();
        for (List<Appointment> list : List.of(appointments, unpaidAppointments)) {
            for (Appointment a : list) if (a.doctor == doctor && a.clinic == clinic && a.schedule != null) taken.add(a.start);
        }
        return taken;
    }

    /**
     * Books the doctor at the clinic for the patient: in a free slot of a session (schedule
     * "Morning" or "Evening"), or without a slot (schedule null). An unpaid one waits for its
     * payment in unpaidAppointments. Returns null when the slot is taken.
     */
    public synchronized Appointment book(Patient patient, Doctor doctor, Clinic clinic, LocalDateTime start,
            LocalDateTime end, String schedule, String purpose, boolean unpaid) {
        if (schedule != null && takenSlots(doctor, clinic).contains(start)) return null;
        Appointment a = addAppointment(patient, doctor, start, purpose, 0);
        if (end != null) a.end = end;
        a.clinic = clinic;
        a.schedule = schedule;
        int token = 1;
        for (Appointment b : appointments) if (b != a && b.doctor == doctor && b.start.toLocalDate().equals(start.toLocalDate())) token++;
        a.token = token;
        if (unpaid) {
            appointments.remove(a);
            unpaidAppointments.add(a);
        }
        return a;
    }

    /** Takes the payment of an unpaid appointment against its payment order, once. */
    public synchronized boolean payAppointment(String appointmentId, String paymentOrderId, String paymentId, double amount) {
        for (Appointment a : unpaidAppointments) {
            if (!a.id.equals(appointmentId)) continue;
            PaymentOrder order = null;
            for (PaymentOrder o : paymentOrders) if (o.id.equals(paymentOrderId)) order = o;
            if (order == null || order.paid || !order.id.equals(a.paymentOrderId) || Math.abs(order.amount - amount) > 0.001) return false;
            order.paid = true;
            a.paid = true;
            a.paymentId = paymentId;
            unpaidAppointments.remove(a);
            appointments.add(a);
            return true;
        }
        return false;
    }

    /** The doctor asks the patient to pay a tele-consultation: an appointment with a payment link. */
    public Appointment requestTeleConsultationPayment(Patient patient, Doctor doctor, LocalDateTime start, double fee) {
        Appointment a = addAppointment(patient, doctor, start, "Tele-consultation", 0);
        a.clinic = doctor.clinic;
        a.fee = fee;
        a.paymentLink = "/tele-consultation-payment/" + a.id;
        return a;
    }

    /** The day at midnight here, in the app's UTC format. */
    public static String utc(LocalDate day) {
        return Routes.time(day.atStartOfDay());
    }

    /** A timeline card of the user's (of the patient's, when given). */
    public synchronized Activity addActivity(User user, Patient patient, Doctor doctor, Handout handout, String title,
                                             String description, LocalDateTime at) {
        Activity a = new Activity();
        a.id = newId();
        a.user = user;
        a.patient = patient;
        a.doctor = doctor;
        a.handout = handout;
        a.title = title;
        a.description = description;
        a.at = at;
        activities.add(a);
        return a;
    }

    /** Deletes the user's timeline card of the id (an appointment's card is the appointment's id); false if none. */
    public synchronized boolean deleteActivity(User user, String id) {
        if (activities.removeIf(a -> a.user == user && a.id.equals(id))) return true;
        Appointment a = appointment(id);
        if (a == null || a.patient.parent != user || a.cardDeleted) return false;
        a.cardDeleted = true;
        return true;
    }

    public synchronized Appointment appointment(String id) {
        for (Appointment a : appointments) if (a.id.equals(id)) return a;
        return null;
    }

    /** "Morning" for a start before 14:00, else "Evening". */
    public static String schedule(LocalDateTime start) {
        return start.getHour() < 14 ? "Morning" : "Evening";
    }

    /** The doctor's appointment (not cancelled, not the one given) that starts at the time, or null. */
    public synchronized Appointment bookedAt(Doctor doctor, LocalDateTime start, Appointment except) {
        for (Appointment a : appointments) {
            if (a != except && a.doctor == doctor && !"cancelled".equals(a.status) && a.start.equals(start)) return a;
        }
        return null;
    }

    /** Moves the appointment to the slot; the reason it cannot, or null when moved. */
    public synchronized String reschedule(Appointment a, LocalDateTime start, LocalDateTime end) {
        if (!start.isAfter(LocalDateTime.now())) return "This slot has already passed";
        if (bookedAt(a.doctor, start, a) != null) return "This slot is already booked";
        a.start = start;
        a.end = end.isAfter(start) ? end : start.plusMinutes(SLOT_MINUTES);
        return null;
    }

    /** The queue of the doctor's session at the clinic on the day (made, not started, when first asked). */
    public synchronized Queue queue(Clinic clinic, Doctor doctor, LocalDate date, String schedule) {
        for (Queue q : queues) {
            if (q.clinic == clinic && q.doctor == doctor && q.date.equals(date) && q.schedule.equalsIgnoreCase(schedule)) return q;
        }
        Queue q = new Queue();
        q.clinic = clinic;
        q.doctor = doctor;
        q.date = date;
        q.schedule = schedule;
        queues.add(q);
        return q;
    }

    /** The clinic starts the queue: the first token is called. */
    public synchronized void startQueue(Queue q, int firstToken) {
        q.started = true;
        q.currentToken = firstToken;
        q.pauseStart = q.pauseEnd = LocalDateTime.now().truncatedTo(ChronoUnit.MILLIS);
    }

    /** The doctor pauses the queue (an emergency) until resumeQueue. */
    public synchronized void pauseQueue(Queue q) {
        q.pauseStart = LocalDateTime.now().truncatedTo(ChronoUnit.MILLIS);
        if (q.pauseEnd == null || !q.pauseEnd.isBefore(q.pauseStart)) q.pauseEnd = q.pauseStart.minusSeconds(1);
    }

    public synchronized void resumeQueue(Queue q) {
        q.pauseEnd = LocalDateTime.now().truncatedTo(ChronoUnit.MILLIS);
    }

    /** A handout of any list (general or a doctor's trending), or null. */
    public synchronized Handout handout(String id) {
        for (Handout h : handouts) if (h.id.equals(id)) return h;
        for (Clinic c : clinics) for (Doctor d : c.doctors) for (Handout h : d.trending) if (h.id.equals(id)) return h;
        return null;
    }

    /** Marks or unmarks the handout as liked (like) or favourite (else) for the patient. */
    public synchronized void markHandout(Patient p, Handout h, boolean like, boolean marked) {
        List<Handout> list = like ? p.liked : p.favourites;
        list.remove(h);
        if (marked) list.add(h);
    }

    /** Doctors of every clinic whose name contains the text, ignoring case. */
    public synchronized List<Doctor> searchDoctors(String text) {
        List<Doctor> found = new ArrayList<>();
        for (Clinic c : clinics) for (Doctor d : c.doctors) if (d.name.toLowerCase().contains(text.toLowerCase())) found.add(d);
        return found;
    }

    /** Assigns the doctor to the patient, with a "Doctor added" card; false if already assigned. */
    public synchronized boolean assignDoctor(Patient p, Doctor d) {
        if (p.doctors.contains(d)) return false;
        p.doctors.add(d);
        addActivity(p.parent, p, d, null, "Doctor added", "Dr. " + d.name + " is now " + p.name + "'s doctor", LocalDateTime.now());
        return true;
    }

    /** A plain date (yyyy-MM-dd) as the app's UTC time at its midnight; other values as they are. */
    static String utcDate(String dob) {
        if (dob == null || !dob.matches("\\d{4}-\\d{2}-\\d{2}")) return dob;
        return Routes.time(LocalDate.parse(dob).atStartOfDay());
    }

    public synchronized User userByEmail(String email) {
        for (User u : users) if (email != null && email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    public synchronized User userById(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    /** Uses up the OTP last issued for the mobile number: true when it is that one. */
    public synchronized boolean useOtp(String mobile, String otp) {
        if (mobile == null || otp == null || !otp.equals(otps.get(mobile))) return false;
        otps.remove(mobile);
        return true;
    }

    /** Takes the patient out of the family (deactivated); it stays among the former patients. */
    public synchronized void removePatient(Patient p) {
        p.parent.patients.remove(p);
        formerPatients.add(p);
    }

    public LabCartTest addLabCartTest(Clinic clinic, String name, float amount, float discount, boolean radiology) {
        LabCartTest t = new LabCartTest();
        t.id = Integer.parseInt(newId());
        t.name = name;
        t.amount = amount;
        t.discount = discount;
        t.radiology = radiology;
        t.laboratory = !radiology;
        clinic.labCart.add(t);
        return t;
    }

    /**
     * Places a lab-test order of the clinic's tests. A paid one needs the payment order made for
     * the patient and amount, not paid yet, which it uses up; an unpaid one is paid in cash.
     * Returns null when the order cannot be placed.
     */
    public synchronized LabOrder placeLabOrder(Patient patient, Clinic clinic, Map<LabCartTest, Integer> items, double amount,
            String address, String source, String paymentOrderId, String paymentId) {
        if (items.isEmpty()) return null;
        for (Map.Entry<LabCartTest, Integer> e : items.entrySet()) {
            if (!clinic.labCart.contains(e.getKey()) || e.getValue() < 1) return null;
        }
        PaymentOrder paidWith = null;
        if (paymentId != null) {
            paidWith = unpaidOrder(paymentOrderId, patient, amount);
            if (paidWith == null) return null;
            paidWith.paid = true;
        }
        LabOrder o = new LabOrder();
        o.id = newId();
        o.patient = patient;
        o.clinic = clinic;
        o.items.putAll(items);
        o.amount = amount;
        o.deliveryAddress = address;
        o.source = source;
        o.paymentOrderId = paidWith == null ? null : paidWith.id;
        o.paymentId = paymentId;
        o.billingStatus = paidWith == null ? "pending" : "paid";
        o.paymentMode = paidWith == null ? "Cash" : "Online";
        labOrders.add(o);
        return o;
    }

    /** The payment order of the id, made for the patient and amount and not paid yet, or null. */
    private PaymentOrder unpaidOrder(String id, Patient patient, double amount) {
        for (PaymentOrder o : paymentOrders) {
            if (o.id.equals(id) && !o.paid && o.patient == patient && Math.abs(o.amount - amount) <= 0.001) return o;
        }
        return null;
    }

    /**
     * Cancels an open pharmacy or lab order (its appointment id is the order's id): its medicines
     * go back to stock and a paid one is refunded. False when there is no such open order.
     */
    public synchronized boolean cancelOrder(String id) {
        for (PharmacyOrder o : pharmacyOrders) {
            if (!o.id.equals(id) || o.reportStatus != null) continue;
            for (Map.Entry<Medicine, Integer> e : o.items.entrySet()) e.getKey().stock += e.getValue();
            o.reportStatus = "cancel";
            if (o.billingStatus.equals("paid")) o.billingStatus = "Refund";
            return true;
        }
        for (LabOrder o : labOrders) {
            if (!o.id.equals(id) || o.reportStatus != null) continue;
            o.reportStatus = "cancel";
            if (o.billingStatus.equals("paid")) o.billingStatus = "Refund";
            return true;
        }
        return false;
    }

    /** A new invoice of the appointment's bill, pending, without a file yet. */
    public synchronized Invoice addInvoice(Appointment appointment, double amount, String invoiceDate) {
        Invoice i = addInvoice(appointment.patient, invoiceDate, null, "pending");
        i.appointment = appointment;
        i.amount = amount;
        appointment.invoice = i;
        return i;
    }

    public synchronized Invoice invoice(String id) {
        for (Invoice i : invoices) if (i.id.equals(id)) return i;
        return null;
    }

    /**
     * Starts redeeming the user's cashback or points ("cashback" or "points") against the
     * appointment's bill, with a new OTP. Null when the amount is not positive, is more than the
     * user holds or than is left of the bill.
     */
    public synchronized Redemption startRedemption(User user, Appointment appointment, String kind, double amount) {
        double held = kind.equals("cashback") ? user.cashback : user.points;
        if (amount <= 0 || amount > held || amount > appointment.billAmount - appointment.billReceived) return null;
        Redemption r = new Redemption();
        r.id = "txn_" + token().substring(0, 12);
        r.kind = kind;
        r.user = user;
        r.appointment = appointment;
        r.amount = amount;
        r.otp = String.format("%04d", random.nextInt(10000));
        redemptions.add(r);
        return r;
    }

    /** Completes the redemption when the OTP is its own: the user's balance drops by its amount. */
    public synchronized Redemption redeem(String txnId, String kind, String otp) {
        for (Redemption r : redemptions) {
            if (!r.id.equals(txnId) || !r.kind.equals(kind) || r.done || !r.otp.equals(otp)) continue;
            double held = kind.equals("cashback") ? r.user.cashback : r.user.points;
            if (r.amount > held) return null;
            if (kind.equals("cashback")) r.user.cashback -= r.amount;
            else r.user.points -= r.amount;
            r.done = true;
            return r;
        }
        return null;
    }

    public Partner addPartner(String type, String name, String area, int pincode, double lat, double lng,
                              float discount, float cashback, float appShare, boolean internal) {
        Partner p = new Partner();
        p.id = Integer.parseInt(newId());
        p.type = type;
        p.name = name;
        p.contactPerson = "Counter of " + name;
        p.mobile = "98200" + String.format("%05d", p.id);
        p.area = area;
        p.address = area + ", Pune";
        p.city = "Pune";
        p.pincode = pincode;
        p.lat = lat;
        p.lng = lng;
        p.discount = discount;
        p.cashback = cashback;
        p.appShare = appShare;
        p.internal = internal;
        partners.add(p);
        return p;
    }

    public synchronized Partner partner(int id) {
        for (Partner p : partners) if (p.id == id) return p;
        return null;
    }

    /**
     * A bill to pay online at the partner: the partner's discount comes off, and an order of
     * the payment service is made for what is left.
     */
    public synchronized PartnerPayment payOnline(Partner partner, double billed) {
        PartnerPayment p = new PartnerPayment();
        p.id = "etx_" + token().substring(0, 12);
        p.partner = partner;
        p.user = signedIn;
        p.online = true;
        p.billed = billed;
        p.payable = Math.round((billed - billed * partner.discount / 100) * 100) / 100.0;
        p.paymentOrderId = addPaymentOrder(null, p.payable, "Partner").id;
        partnerPayments.add(p);
        return p;
    }

    /**
     * Hands the paid bill to the partner: its payment order is paid and the user earns the
     * partner's cashback on the bill less the app's share. Null when there is no such unpaid bill.
     */
    public synchronized PartnerPayment transferToPartner(String id, Partner partner, String paymentId) {
        for (PartnerPayment p : partnerPayments) {
            if (!p.id.equals(id) || p.partner != partner || p.done || !p.online || paymentId == null) continue;
            for (PaymentOrder o : paymentOrders) if (o.id.equals(p.paymentOrderId)) o.paid = true;
            p.paymentId = paymentId;
            p.earned = Math.round(p.billed * (partner.cashback - partner.appShare)) / 100.0;
            p.user.cashback += p.earned;
            p.done = true;
            return p;
        }
        return null;
    }

    /** A bill paid in cash at an internal partner, waiting for its OTP; it earns credit points. */
    public synchronized PartnerPayment payInCash(User user, Partner partner, double payable) {
        if (!partner.internal || payable <= 0) return null;
        PartnerPayment p = new PartnerPayment();
        p.id = "ptx_" + token().substring(0, 12);
        p.partner = partner;
        p.user = user;
        p.payable = payable;
        p.billed = payable;
        p.otp = String.format("%04d", random.nextInt(10000));
        partnerPayments.add(p);
        return p;
    }

    /** Confirms a cash bill by its OTP: the user earns its points. Null on a wrong OTP. */
    public synchronized PartnerPayment confirmCash(String id, String otp) {
        for (PartnerPayment p : partnerPayments) {
            if (!p.id.equals(id) || p.online || p.done || !p.otp.equals(otp)) continue;
            p.earned = Math.round(p.payable * p.partner.cashback) / 100.0;
            p.user.points += p.earned;
            p.done = true;
            return p;
        }
        return null;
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
        String pdf = addFile("report.pdf", Files.pdf("Blood test report: Meera Kumar"));
        String png = addFile("xray.png", Files.png(0xff3366cc));
        String time = Routes.time(LocalDate.now().minusDays(10).atTime(10, 0));
        addRecord(meera, "Blood test report", "Record", "PDF", pdf, time, true);
        addRecord(meera, "Chest X-ray", "Record", "Image", png, time, true);
        addRecord(meera, "Fever prescription", "Prescription", "PDF", pdf, time, false);
        addRecord(meera, "Fitness certificate", "Medical-certificate", "PDF", pdf, time, false);
        addRecord(meera, "Leave for fever", "Leave-certificate", "PDF", pdf, time, false);
        addRecord(meera, "Diet chart", "Custom-Template", "PDF", pdf, time, false);
        addRecord(meera, "Scanned report", "Image-Section", "Image", png, time, false);
        addRecord(arjun, "Vaccination prescription", "Prescription", "Image", png, time, false);
        addInvoice(meera, time, pdf, "paid");
        addInvoice(meera, time, pdf, "pending");
        addInvoice(arjun, time, png, "paid");
        clinic.mobile = "9800000010";
        clinic.address = "4 FC Road";
        clinic.area = "Shivajinagar";
        clinic.videoFee = 500;
        clinic.teleFee = 300;
        clinic.purposes.addAll(List.of("Consultation", "Vaccination", "Follow up", "Video-consultation", "Tele-consultation"));
        Clinic baner = addClinic("Sunrise Clinic Baner", appId + ".baner", "Pune", "411045");
        baner.mobile = "9800000020";
        baner.address = "22 Baner Road";
        baner.area = "Baner";
        baner.prepay = 200f;
        baner.payNow = true;
        baner.payAtClinic = true;
        baner.purposes.addAll(List.of("Follow up", "Vaccination"));
        asha.clinics.add(baner);
        Service nebulization = addService(clinic, "Nebulization", "Breathing treatment for wheezing and asthma", "pay_later");
        nebulization.fees.put(asha, "250");
        Service ear = addService(clinic, "Ear piercing", "Safe ear piercing for children", "pay_later");
        ear.fees.put(vikram, "400");
        Department pediatrics = addDepartment(clinic, "Pediatrics", "Care for children from birth to 18 years");
        pediatrics.doctors.add(asha);
        pediatrics.services.add(nebulization);
        Department general = addDepartment(clinic, "General Medicine", "Everyday illnesses of the whole family");
        general.doctors.add(vikram);
        general.services.add(ear);
        meera.abhaDetails = false;
        seedHealth(asha, vikram, meera, arjun);
        // the timeline's other cards, a doctor's profile and a clinic that this app does not list
        Handout fever = asha.trending.get(0);
        fever.banner = "/files/handout-" + fever.id + ".png";
        LocalDateTime now = LocalDateTime.now();
        addActivity(user, meera, asha, fever, "Handout", "Dr. Asha Rao shared a handout with Meera", now.minusDays(1));
        addActivity(user, meera, asha, null, "Appointment Prescription", "Meera's prescription is ready", now.minusDays(2)).file =
                "/files/prescription.pdf";
        addActivity(user, meera, asha, null, "Appointment Invoice", "Meera's invoice is ready", now.minusDays(2).minusHours(1)).file =
                "/files/invoice.pdf";
        addActivity(user, arjun, vikram, null, "Chat Notification", "Dr. Vikram Mehta: How is Arjun today?", now.minusDays(3));
        addActivity(user, arjun, vikram, null, "Doctor added", "Dr. Vikram Mehta is now Arjun's doctor", now.minusDays(4));
        addActivity(user, arjun, null, null, "Child Added", "Arjun was added to your family", now.minusDays(5));
        addActivity(user, meera, null, null, "Vaccination Reminder", "Meera's MMR booster is due next week", now.minusDays(6));
        asha.bio = "Pediatrician with 12 years of practice in child health and vaccination.";
        asha.website = "https://asha-rao.example";
        asha.linkedin = "https://linkedin.example/asha-rao";
        asha.facebook = "https://facebook.example/sunrise-clinic";
        asha.pictures.add("/files/clinic-1.png");
        asha.pictures.add("/files/clinic-2.png");
        asha.testimonials.add(new String[] {"Priya S.", "Dr. Rao is patient and explains everything."});
        asha.testimonials.add(new String[] {"Anil K.", "Our son loves his visits."});
        clinic.landline = "020-24001234";
        clinic.email = "care@sunrise.example";
        Clinic lotus = addClinic("Lotus Skin Clinic", "other-app", "Pune", "411004");
        addDoctor(lotus, "Kavita Shah", "female", "Dermatologist", "MBBS", "DDVL");
        addDoctor(lotus, "Kavita Joshi", "female", "Dermatologist", "MBBS").inactive = true;
        user.stateName = "Maharashtra";
        user.country = "IN";
        user.countryName = "India";
        languages.put("English", "en");
        languages.put("Hindi", "hi-IN");
        languages.put("Marathi", "mr-IN");
        languages.put("Tamil", "ta-IN");
        species.put("dog", "Dog");
        species.put("cat", "Cat");
        countries.put("IN", "India");
        countries.put("NP", "Nepal");
        states.put("IN", new LinkedHashMap<>(Map.of("MH", "Maharashtra", "KA", "Karnataka", "GJ", "Gujarat")));
        states.put("NP", new LinkedHashMap<>(Map.of("P3", "Bagmati")));
        // the number ABDM gives Meera at her enrolment (the first it makes)
        meera.abhaNumber = "91-1234-5678-9012";
        addPhrRecord(meera, "Sunrise Children's Clinic", today.minusDays(12), "OPConsultation", "OP-1024",
                Map.of("patient", Map.of("name", "Meera Kumar", "gender", "female", "dob", "2018-06-02", "mobile", "9876543210"),
                        "organization", Map.of("name", "Sunrise Children's Clinic", "licence_number", "MH-PUN-4471", "mobile", "02026110011", "email", "care@sunrise.example"),
                        "practitioner", Map.of("name", "Dr. Asha Rao", "licence_number", "MMC-55213"),
                        "chief_complaints", List.of(Map.of("clinical_status", "Active", "text", "Fever for two days", "recorded_date", "2026-12-05T10:30:00+05:30"),
                                Map.of("clinical_status", "Recurrence", "text", "Wheezing in winter", "recorded_date", "2025-12-10T09:00:00+05:30")),
                        "allergies", List.of(Map.of("clinical_status", "active", "verification_status", "confirmed", "text", "Peanuts", "recorded_date", "2024-03-01T11:15:00+05:30", "note", "Hives")),
                        "service_request", List.of(Map.of("status", "active", "intent", "order", "category", "Laboratory", "text", "Complete blood count")),
                        "medication_request", List.of(Map.of("status", "active", "intent", "order", "medication", "Paracetamol 250 mg", "authored_on", "2026-12-05T10:45:00+05:30",
                                "dosages", List.of(Map.of("instruction", "5 ml every 6 hours when fever", "route", "Oral")))),
                        "observations", List.of(Map.of("text", "Body temperature", "value", 38.6, "unit", "Cel")),
                        "document", Map.of("name", "Prescription", "code", "OPConsultation", "title", "Prescription of 5 Dec")));
        addPhrRecord(meera, "City Diagnostics", today.minusDays(40), "DiagnosticReport", "DR-311",
                Map.of("patient", Map.of("name", "Meera Kumar", "gender", "female", "dob", "2018-06-02", "mobile", "9876543210"),
                        "organization", Map.of("name", "City Diagnostics", "licence_number", "MH-PUN-9032", "mobile", "02026550022", "email", "lab@citydiag.example"),
                        "practitioner", Map.of("name", "Dr. Nitin Joshi", "licence_number", "MMC-60114"),
                        "document", Map.of("name", "Haemogram", "code", "DiagnosticReport", "title", "Haemogram report")));
        clinic.eCommerce = true;
        clinic.points = true;
        clinic.cashOnDelivery = true;
        addLabCartTest(clinic, "Complete Blood Count", 400f, 50f, false);
        addLabCartTest(clinic, "Thyroid Profile", 650f, 0f, false);
        addLabCartTest(clinic, "Chest X-Ray", 500f, 0f, true);
        user.cashback = 120;
        user.points = 80;
        for (Appointment a : appointments) if (a.patient == meera) a.billAmount = 500;
        addPartner("pharmacy", "Sunrise Clinic Pharmacy", "Camp", 411001, 18.5196, 73.8777, 0f, 10f, 0f, true);
        addPartner("pharmacy", "Wellness Medicos", "Camp", 411001, 18.5150, 73.8800, 10f, 8f, 2f, false);
        addPartner("pharmacy", "Green Cross Chemists", "Aundh", 411007, 18.5590, 73.8070, 10f, 6f, 1f, false);
        addPartner("lab", "Precise Diagnostics", "Camp", 411001, 18.5170, 73.8790, 10f, 5f, 1f, false);
        return user;
    }
    /**
     * The health records: the vaccination schedule (Meera missed MMR 3; HPV and Tdap are ahead of
     * her), her measures (four by Dr. Asha Rao, one by her parent), milestones of every age group
     * (four of them achieved), three handouts, and the lab tests of both doctors with her values.
     */
    private void seedHealth(Doctor asha, Doctor vikram, Patient meera, Patient arjun) {
        Object[][] schedule = {{"Birth", 0, "BCG", "OPV 0", "Hepatitis B 1"}, {"6 Weeks", 6, "DTaP 1", "IPV 1", "PCV 1"},
                {"10 Weeks", 10, "DTaP 2", "IPV 2"}, {"14 Weeks", 14, "DTaP 3", "IPV 3", "PCV 2"}, {"9 Months", 39, "MMR 1"},
                {"12 Months", 52, "Hepatitis A 1"}, {"15 Months", 65, "MMR 2", "Varicella 1"}, {"18 Months", 78, "DTaP Booster 1"},
                {"4-6 Years", 208, "DTaP Booster 2", "MMR 3"}, {"9-14 Years", 468, "HPV 1"}, {"10-12 Years", 520, "Tdap"}};
        for (Object[] group : schedule) {
            for (int i = 2; i < group.length; i++) {
                Vaccine v = addVaccine(group[i] + " vaccine", (String) group[i], (String) group[0], (Integer) group[1]);
                if (v.shortName.equals("Varicella 1")) v.handoutUrl = "";
                for (Patient p : List.of(meera, arjun)) {
                    LocalDate due = LocalDate.parse(p.dob.substring(0, 10)).plusWeeks(v.startWeeks).plusDays(3);
                    if (v.startWeeks <= 78 || (p == meera && !v.shortName.equals("MMR 3") && v.startWeeks <= 208)) {
                        p.vaccinesGiven.put(v, utc(due));
                    }
                }
            }
        }
        LocalDate born = LocalDate.parse(meera.dob.substring(0, 10));
        Object[][] measures = {{12, "9.1", "75"}, {36, "14", "96"}, {72, "20.5", "116"}, {84, "22.9", "121.5"}};
        for (Object[] m : measures) {
            addAnthropometry(meera, "Doctor", asha.name, utc(born.plusMonths((Integer) m[0])),
                    Map.of("weight", (String) m[1], "height", (String) m[2]));
        }
        addAnthropometry(meera, "Parent", meera.parent.name, utc(LocalDate.now().minusMonths(3)),
                Map.of("weight", "25.1", "height", "128", "temperature", "98.6"));
        Object[][] groups = {{"0-3 Months", 2, "Smiles at people", 3, "Holds head up"},
                {"4-6 Months", 4, "Rolls over", 6, "Sits with support"}, {"7-12 Months", 9, "Crawls", 12, "Says mama or dada"},
                {"1-2 Years", 15, "Walks alone", 24, "Uses two-word phrases"}, {"2-3 Years", 30, "Kicks a ball", 36, "Rides a tricycle"},
                {"3-5 Years", 48, "Hops on one foot", 60, "Writes some letters"}};
        for (Object[] g : groups) {
            for (int i = 1; i < g.length; i += 2) {
                Milestone m = addMilestone((String) g[0], (Integer) g[i], (String) g[i + 1]);
                if (m.ageMonths <= 6) achieveMilestone(meera, m, utc(born.plusMonths(m.ageMonths)), "");
            }
        }
        addPatientHandout(meera, "Healthy teeth", "Brushing and check-ups for children", "Dental", "https://handouts.example/teeth.pdf");
        addPatientHandout(meera, "Screen time for children", "How much is too much", "Pediatrics", "https://handouts.example/screens.pdf");
        addPatientHandout(meera, "After a vaccine", "Fever and soreness after a vaccine", "Vaccines", "https://handouts.example/after-vaccine.pdf");
        LabTest hb = addLabTest(asha, "Haemoglobin", "g/dL", "11.5", "15.5");
        LabTest vitaminD = addLabTest(asha, "Vitamin D", "ng/mL", "30", "100");
        addLabTest(vikram, "Fasting blood sugar", "mg/dL", "70", "100");
        java.time.format.DateTimeFormatter midnightUtc = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'00:00:00.000'Z'");
        addLabValue(meera, hb, "11.2", LocalDate.now().minusMonths(6).format(midnightUtc), "Dr. " + asha.name, Integer.parseInt(asha.id));
        addLabValue(meera, hb, "12.1", LocalDate.now().minusMonths(1).format(midnightUtc), meera.parent.name, Integer.parseInt(meera.parent.id));
        addLabValue(meera, vitaminD, "24", LocalDate.now().minusMonths(1).format(midnightUtc), meera.parent.name, Integer.parseInt(meera.parent.id));
    }
}
