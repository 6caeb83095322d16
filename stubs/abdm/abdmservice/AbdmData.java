// Part of the ABDM stand-in (see AbdmService): the one place of its data, in memory. The people
// behind the phone (residents, as Aadhaar knows them), their ABHA numbers, their ABHA addresses,
// the OTP transactions, the sessions' tokens and the states with their districts.
package abdmservice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AbdmData {

    /** A person as Aadhaar knows them: the KYC that an ABHA number is made from. */
    public static class Resident {
        public String firstName, lastName, gender, dob, mobile, address, stateCode, districtCode, pinCode;

        public String name() {
            return firstName + " " + lastName;
        }
    }

    /** An ABHA number (14 digits, 91-xxxx-xxxx-xxxx), made from a resident's KYC. */
    public static class Account {
        public String number;
        public Resident resident;
        /** The mobile ABDM verified for it; the Aadhaar one unless another was verified. */
        public boolean otherMobileVerified;
        public final List<Address> addresses = new ArrayList<>();
    }

    /** An ABHA address (name@sbx) with its profile; its account when an ABHA number holds it. */
    public static class Address {
        public String address, firstName, middleName, lastName, gender, dayOfBirth, monthOfBirth, yearOfBirth;
        public String mobile, email, line, stateCode, stateName, districtCode, districtName, pinCode;
        /** As sent: encrypted with ABDM's public key, which the stand-in cannot read. */
        public String password;
        public Account account;
        public Resident resident;
        /** The profile photo (Base64 JPEG) set by an update; the new mobile or e-mail verified, as sent (encrypted). */
        public String photo, mobileChanged, emailChanged;

        public String name() {
            String middle = middleName == null || middleName.isEmpty() ? "" : middleName + " ";
            return firstName + " " + middle + lastName;
        }
    }

    /** An OTP transaction: what was asked (scopes, login hint) and whom it is for. */
    public static class Txn {
        public String id = UUID.randomUUID().toString(), loginHint, otpSystem;
        public List<String> scopes = new ArrayList<>();
        public Resident resident;
        public Account account;
        public Address address;
        public boolean verified;
        /** The token given at verification, which the next step of the same transaction shows. */
        public String token;
    }

    /** Whom a session token (X token) stands for. */
    public static class Session {
        public String token = UUID.randomUUID().toString(), refreshToken = UUID.randomUUID().toString();
        public Account account;
        public Address address;
        public Txn txn;
    }

    public static class State {
        public String code, name;
        public final Map<String, String> districts = new LinkedHashMap<>();
    }

    public final List<Resident> residents = new ArrayList<>();
    public final List<Account> accounts = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final Map<String, Txn> txns = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final List<String> bearers = new ArrayList<>();
    public final List<State> states = new ArrayList<>();
    private long nextNumber = 1234_5678_9012L;

    /**
     * The resident an encrypted identifier (Aadhaar number, mobile, ABHA number or address) is
     * taken for: ABDM's keys can't be read here, so it is the person the stand-in holds.
     */
    public synchronized Resident resident() {
        return residents.get(0);
    }

    public synchronized Txn txn(String id) {
        return id == null ? null : txns.get(id);
    }

    public synchronized Txn newTxn(List<String> scopes, String loginHint, String otpSystem) {
        Txn t = new Txn();
        if (scopes != null) t.scopes.addAll(scopes);
        t.loginHint = loginHint;
        t.otpSystem = otpSystem;
        txns.put(t.id, t);
        return t;
    }

    public synchronized Session newSession(Account account, Address address, Txn txn) {
        Session s = new Session();
        s.account = account;
        s.address = address;
        s.txn = txn;
        sessions.put(s.token, s);
        return s;
    }

    /** The session of a token sent as "Bearer <token>" (or bare), or null. */
    public synchronized Session session(String header) {
        if (header == null) return null;
        String token = header.startsWith("Bearer ") ? header.substring(7) : header;
        Session s = sessions.get(token);
        if (s != null) return s;
        for (Session x : sessions.values()) if (x.refreshToken.equals(token)) return x;
        return null;
    }

    public synchronized String newBearer() {
        String b = UUID.randomUUID().toString();
        bearers.add(b);
        return b;
    }

    /** The resident's ABHA number, or null before the enrolment. */
    public synchronized Account account(Resident r) {
        for (Account a : accounts) if (a.resident == r) return a;
        return null;
    }

    /** Makes the resident's ABHA number from the KYC. */
    public synchronized Account enrol(Resident r) {
        Account a = new Account();
        String n = String.valueOf(nextNumber++);
        a.number = "91-" + n.substring(0, 4) + "-" + n.substring(4, 8) + "-" + n.substring(8, 12);
        a.resident = r;
        accounts.add(a);
        return a;
    }

    public synchronized Address address(String name) {
        if (name == null) return null;
        String full = name.contains("@") ? name : name + "@sbx";
        for (Address a : addresses) if (a.address.equalsIgnoreCase(full)) return a;
        return null;
    }

    /** A new address with the resident's KYC as its profile; null when the name is taken. */
    public synchronized Address addAddress(Resident r, Account account, String name) {
        if (address(name) != null) return null;
        Address a = new Address();
        a.address = name.contains("@") ? name : name + "@sbx";
        a.resident = r;
        a.account = account;
        if (r != null) {
            a.firstName = r.firstName;
            a.lastName = r.lastName;
            a.gender = r.gender;
            String[] dob = r.dob.split("-");
            a.dayOfBirth = dob[0];
            a.monthOfBirth = dob[1];
            a.yearOfBirth = dob[2];
            a.mobile = r.mobile;
            a.line = r.address;
            a.stateCode = r.stateCode;
            a.districtCode = r.districtCode;
            a.stateName = state(r.stateCode).name;
            a.districtName = state(r.stateCode).districts.get(r.districtCode);
            a.pinCode = r.pinCode;
        }
        addresses.add(a);
        if (account != null) account.addresses.add(a);
        return a;
    }

    /** The addresses the resident holds, by ABHA number or by mobile. */
    public synchronized List<Address> addressesOf(Resident r) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) if (a.resident == r) list.add(a);
        return list;
    }

    public synchronized State state(String code) {
        for (State s : states) if (s.code.equals(code)) return s;
        return null;
    }

    private void addState(String code, String name, String... districts) {
        State s = new State();
        s.code = code;
        s.name = name;
        for (int i = 0; i < districts.length; i += 2) s.districts.put(districts[i], districts[i + 1]);
        states.add(s);
    }

    /** The resident of the example family and the states and districts. */
    public AbdmData seedDemo() {
        addState("27", "MAHARASHTRA", "519", "Pune", "518", "Mumbai", "520", "Nagpur");
        addState("29", "KARNATAKA", "572", "Bengaluru Urban", "573", "Mysuru");
        addState("33", "TAMIL NADU", "603", "Chennai", "604", "Coimbatore");
        Resident r = new Resident();
        r.firstName = "Meera";
        r.lastName = "Kumar";
        r.gender = "F";
        r.dob = "02-06-2018";
        r.mobile = "9876543210";
        r.address = "12 Lake Road, Baner";
        r.stateCode = "27";
        r.districtCode = "519";
        r.pinCode = "411045";
        residents.add(r);
        return this;
    }

    /** For tests of the log-ins: the resident already has an ABHA number and this address. */
    public Address seedAbha(String name) {
        Resident r = resident();
        Account a = account(r) != null ? account(r) : enrol(r);
        return addAddress(r, a, name);
    }

    // My ABHA: the facilities (HIPs) and what they hold, token numbers, consents, switch tokens.

    /** A health facility the bridge service knows, in a government programme. */
    public static class Facility {
        public String id, name, programme, programmeName;
        /** The care contexts it holds for a person, by their ABHA address (what discovery finds). */
        public final Map<String, List<CareContext>> held = new LinkedHashMap<>();
    }

    public static class CareContext {
        public String reference, display;

        public CareContext(String reference, String display) {
            this.reference = reference;
            this.display = display;
        }
    }

    /** An address's link to a facility: the patient's reference there and the care contexts linked. */
    public static class Link {
        public Facility facility;
        public Address address;
        public String patientReference;
        public java.time.Instant created = java.time.Instant.now();
        public final List<CareContext> contexts = new ArrayList<>();
    }

    /** A token number a facility gave when the profile was shared at its desk. */
    public static class ShareToken {
        public Facility facility;
        public Address address;
        public int number;
        public java.time.Instant created = java.time.Instant.now();
        public long expiresIn = 1800;
    }

    /** A consent request of a health information user for an address's records; approved ones name a facility. */
    public static class Consent {
        public String id = UUID.randomUUID().toString(), status, purposeCode, purposeText, requester, hiuId;
        public Address address;
        public Facility hip;
        public List<String> hiTypes = new ArrayList<>();
        public java.time.Instant created = java.time.Instant.now();
        public String from, to, eraseAt;
    }

    /** A user-initiated linking: what discovery found, what was chosen, and the OTP the facility sent. */
    public static class Linking {
        public String id = UUID.randomUUID().toString(), linkRef, otp;
        public Facility facility;
        public Address address;
        public final List<CareContext> found = new ArrayList<>(), chosen = new ArrayList<>();
        public boolean confirmed;
    }

    public final List<Facility> facilities = new ArrayList<>();
    public final List<Link> links = new ArrayList<>();
    public final List<ShareToken> shareTokens = new ArrayList<>();
    public final List<Consent> consents = new ArrayList<>();
    public final List<Linking> linkings = new ArrayList<>();
    /** The clinic's bridge (its callback URL, with a trailing "/"), where the gateway posts the linking steps' results. */
    public String bridgeUrl;
    /** Sessions opened by a switch of profile. */
    public final List<Session> switched = new ArrayList<>();

    public synchronized Facility facility(String id) {
        for (Facility f : facilities) if (f.id.equals(id)) return f;
        return null;
    }

    public synchronized Facility addFacility(String id, String name, String programme, String programmeName) {
        Facility f = new Facility();
        f.id = id;
        f.name = name;
        f.programme = programme;
        f.programmeName = programmeName;
        facilities.add(f);
        return f;
    }

    /** The facility links the care contexts to the address (a new link or the one it has). */
    public synchronized Link link(Facility f, Address a, List<CareContext> contexts) {
        Link link = null;
        for (Link l : links) if (l.facility == f && l.address == a) link = l;
        if (link == null) {
            link = new Link();
            link.facility = f;
            link.address = a;
            link.patientReference = "PID-" + (1000 + links.size());
            links.add(link);
        }
        for (CareContext c : contexts) if (!link.contexts.contains(c)) link.contexts.add(c);
        return link;
    }

    /** The profile shared at a facility's desk: the next token number of the day there. */
    public synchronized ShareToken share(Facility f, Address a) {
        ShareToken t = new ShareToken();
        t.facility = f;
        t.address = a;
        t.number = 1;
        for (ShareToken x : shareTokens) if (x.facility == f) t.number = Math.max(t.number, x.number + 1);
        shareTokens.add(t);
        return t;
    }

    public synchronized Consent consent(String id) {
        for (Consent c : consents) if (c.id.equals(id)) return c;
        return null;
    }

    public synchronized Consent addConsent(Address a, String status, String requester, String purposeCode, String purposeText, Facility hip, String... hiTypes) {
        Consent c = new Consent();
        c.address = a;
        c.status = status;
        c.requester = requester;
        c.hiuId = "HIU-" + requester.replaceAll("[^A-Za-z]", "").toUpperCase();
        c.purposeCode = purposeCode;
        c.purposeText = purposeText;
        c.hip = hip;
        c.hiTypes.addAll(List.of(hiTypes));
        c.from = "2024-01-01T00:00:00.000Z";
        c.to = "2026-12-31T00:00:00.000Z";
        c.eraseAt = "2027-12-31T00:00:00.000Z";
        consents.add(c);
        return c;
    }

    /** The facilities of the programmes, each holding records of the example resident under the address. */
    public AbdmData seedFacilities(Address a) {
        Facility sunrise = addFacility("SBX_001492", "Sunrise Children's Clinic", "PMJAY", "Ayushman Bharat PM-JAY");
        Facility city = addFacility("SoldarelTestingHIP", "City Diagnostics", "CGHS", "Central Government Health Scheme");
        addFacility("SBX_002210", "Lakeview Hospital", "PMJAY", "Ayushman Bharat PM-JAY");
        sunrise.held.put(a.address, new ArrayList<>(List.of(new CareContext("OP-1024", "OP consultation, 5 Dec"),
                new CareContext("OP-1051", "OP consultation, 12 Dec"))));
        city.held.put(a.address, new ArrayList<>(List.of(new CareContext("DR-311", "Haemogram report"))));
        link(sunrise, a, List.of(sunrise.held.get(a.address).get(0)));
        addConsent(a, "REQUESTED", "Lakeview Hospital", "CAREMGT", "Care Management", null, "Prescription", "DiagnosticReport");
        addConsent(a, "GRANTED", "City Diagnostics", "CAREMGT", "Care Management", city, "DiagnosticReport");
        return this;
    }
}
