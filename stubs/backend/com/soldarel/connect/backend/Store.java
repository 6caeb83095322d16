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
        /** The rest of the address (state and country as codes with their names) and the photo. */
        public String addressLine2, district, stateName, country, countryName, profileImage;
        /** The number a change of mobile number sent its OTP to, until the OTP is checked. */
        public String newMobile;
        public final List<Patient> patients = new ArrayList<>();
    }

    public static class Patient {
        public String id, name, gender, dob, relation;
        public User parent;
        /** The patient's own mobile number (adults) and photo URL, or null. */
        public String mobile, profileImage;
        public final List<Doctor> doctors = new ArrayList<>();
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
    /** The app's constants (get_constants): its languages and, for pets, the species, name to code. */
    public final Map<String, String> languages = new LinkedHashMap<>();
    public final Map<String, String> species = new LinkedHashMap<>();
    /** Countries by code, and the states of a country by code. */
    public final Map<String, String> countries = new LinkedHashMap<>();
    public final Map<String, Map<String, String>> states = new HashMap<>();
    /** Family members removed (deactivated) or merged into another one. */
    public final List<Patient> formerPatients = new ArrayList<>();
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

    /** Signs in the user whose Google account the id token vouched for, with new keys. */
    public synchronized User signInWithGoogle(User u, String deviceId, String pushToken) {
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
        return user;
    }
}
