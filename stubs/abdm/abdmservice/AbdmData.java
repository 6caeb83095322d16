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
}
