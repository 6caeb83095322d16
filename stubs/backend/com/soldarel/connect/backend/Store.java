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
        /** What the clinic's lab offers (its test cart list). */
        public final List<LabTest> lab = new ArrayList<>();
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
    }

    public static class User {
        public String id, parentId, mobile, name, email, gender, dob, apiKey, authToken, deviceId, pushToken;
        /** The delivery address of orders. */
        public String address, area, city, state, postalCode;
        public int signInCount;
        /** The cashback (rupees) and credit points the user holds. */
        public double cashback, points;
        public final List<Patient> patients = new ArrayList<>();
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
        /** The bill, what was received for it, and what cashback and points paid of it. */
        public double billAmount, billReceived, cashbackPaid, pointsPaid;
        public Invoice invoice;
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

    /** A lab test a clinic's lab offers (its test cart list); discount is in rupees, per test. */
    public static class LabTest {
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
        public final Map<LabTest, Integer> items = new LinkedHashMap<>();
    }

    /** An appointment's invoice and how it was paid (split amounts by cashback and points). */
    public static class Invoice {
        public int id;
        public Appointment appointment;
        public String billingStatus, paymentMode;
        public double amount;
        public final Map<String, Double> split = new LinkedHashMap<>();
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
    public final List<LabOrder> labOrders = new ArrayList<>();
    public final List<Invoice> invoices = new ArrayList<>();
    public final List<Redemption> redemptions = new ArrayList<>();
    public final List<Partner> partners = new ArrayList<>();
    public final List<PartnerPayment> partnerPayments = new ArrayList<>();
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

    public LabTest addLabTest(Clinic clinic, String name, float amount, float discount, boolean radiology) {
        LabTest t = new LabTest();
        t.id = Integer.parseInt(newId());
        t.name = name;
        t.amount = amount;
        t.discount = discount;
        t.radiology = radiology;
        t.laboratory = !radiology;
        clinic.lab.add(t);
        return t;
    }

    /**
     * Places a lab-test order of the clinic's tests. A paid one needs the payment order made for
     * the patient and amount, not paid yet, which it uses up; an unpaid one is paid in cash.
     * Returns null when the order cannot be placed.
     */
    public synchronized LabOrder placeLabOrder(Patient patient, Clinic clinic, Map<LabTest, Integer> items, double amount,
            String address, String source, String paymentOrderId, String paymentId) {
        if (items.isEmpty()) return null;
        for (Map.Entry<LabTest, Integer> e : items.entrySet()) {
            if (!clinic.lab.contains(e.getKey()) || e.getValue() < 1) return null;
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

    public synchronized Appointment appointment(String id) {
        for (Appointment a : appointments) if (a.id.equals(id)) return a;
        return null;
    }

    public synchronized User userById(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    /** A new invoice of the appointment's bill, pending. */
    public synchronized Invoice addInvoice(Appointment appointment, double amount) {
        Invoice i = new Invoice();
        i.id = Integer.parseInt(newId());
        i.appointment = appointment;
        i.amount = amount;
        i.billingStatus = "pending";
        i.paymentMode = "Cash";
        invoices.add(i);
        appointment.invoice = i;
        return i;
    }

    public synchronized Invoice invoice(int id) {
        for (Invoice i : invoices) if (i.id == id) return i;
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
        p.online = true;
        p.billed = billed;
        p.payable = Math.round((billed - billed * partner.discount / 100) * 100) / 100.0;
        p.paymentOrderId = addPaymentOrder(null, p.payable, "Partner").id;
        partnerPayments.add(p);
        return p;
    }

    /**
     * Hands the paid bill to the partner: its payment order is paid and the bill earns the
     * partner's cashback less the app's share. Null when there is no such unpaid bill.
     */
    public synchronized PartnerPayment transferToPartner(String id, Partner partner, String paymentId) {
        for (PartnerPayment p : partnerPayments) {
            if (!p.id.equals(id) || p.partner != partner || p.done || !p.online || paymentId == null) continue;
            for (PaymentOrder o : paymentOrders) if (o.id.equals(p.paymentOrderId)) o.paid = true;
            p.paymentId = paymentId;
            p.earned = Math.round(p.billed * (partner.cashback - partner.appShare)) / 100.0;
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
        clinic.eCommerce = true;
        clinic.points = true;
        clinic.cashOnDelivery = true;
        addLabTest(clinic, "Complete Blood Count", 400f, 50f, false);
        addLabTest(clinic, "Thyroid Profile", 650f, 0f, false);
        addLabTest(clinic, "Chest X-Ray", 500f, 0f, true);
        user.cashback = 120;
        user.points = 80;
        for (Appointment a : appointments) if (a.patient == meera) a.billAmount = 500;
        addPartner("pharmacy", "Sunrise Clinic Pharmacy", "Camp", 411001, 18.5196, 73.8777, 0f, 10f, 0f, true);
        addPartner("pharmacy", "Wellness Medicos", "Camp", 411001, 18.5150, 73.8800, 10f, 8f, 2f, false);
        addPartner("pharmacy", "Green Cross Chemists", "Aundh", 411007, 18.5590, 73.8070, 10f, 6f, 1f, false);
        addPartner("lab", "Precise Diagnostics", "Camp", 411001, 18.5170, 73.8790, 10f, 5f, 1f, false);
        return user;
    }
}
