// Stands in for the app's backend (the API of network/ApiInterface.kt): the data it keeps, in
// memory: clinics, their doctors and pharmacies, users with their patients and appointments,
// handouts, the OTPs and sessions of the log-in, and the payment orders and pharmacy orders.
// seedDemo() adds the example user that the start and the tests use.
package com.soldarel.connect.backend;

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
    }

    public static class User {
        public String id, parentId, mobile, name, email, gender, dob, apiKey, authToken, deviceId, pushToken;
        /** The delivery address of orders. */
        public String address, area, city, state, postalCode;
        public int signInCount;
        public final List<Patient> patients = new ArrayList<>();
        /** Whether the user agreed to the tele-consultation consent. */
        public boolean consentAgreed;
    }

    public static class Patient {
        public String id, name, gender, dob, relation;
        public User parent;
        public final List<Doctor> doctors = new ArrayList<>();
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
    }

    public static class Handout {
        public String id, name, description, file, type, category;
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

    /** A partner who takes payments for a type of purchase ("consultation", "pharmacy" ...) and gives offers. */
    public static class Partner {
        public int id;
        public String name, contact, mobile, address, area, city, pincode, type;
        public boolean active, internal;
        public float discount, cashback, ownShare;
    }

    /** An order of the payment service, made before checkout; a payment is taken against it once. */
    public static class PaymentOrder {
        public String id, purpose;
        public Patient patient;
        public double amount;
        public boolean paid;
    }

    /** An order of a clinic's pharmacy: an appointment without a time slot, billed with the cart. */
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
    public final List<Partner> partners = new ArrayList<>();
    /** Appointments made before their payment; a payment moves one into appointments. */
    public final List<Appointment> unpaidAppointments = new ArrayList<>();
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

    public Partner addPartner(String name, String type, float discount, float cashback) {
        Partner p = new Partner();
        p.id = Integer.parseInt(newId());
        p.name = name;
        p.type = type;
        p.discount = discount;
        p.cashback = cashback;
        p.active = true;
        partners.add(p);
        return p;
    }

    public synchronized Partner partner(int id) {
        for (Partner p : partners) if (p.id == id) return p;
        return null;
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

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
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
        Partner care = addPartner("CarePlus Health", "consultation", 10f, 5f);
        care.contact = "Neha Joshi";
        care.mobile = "9800000030";
        care.address = "8 JM Road";
        care.area = "Deccan";
        care.city = "Pune";
        care.pincode = "411004";
        care.ownShare = 1f;
        return user;
    }
}
