// Stands in for the LiveHealth lab service (LiveHealthApiClient): a small HTTP server on this
// machine (127.0.0.1) with the lab's tests and profiles and the bills registered, in memory. It
// answers the two calls the app makes: the list of tests and profiles (GET /getAllTestsAndProfiles)
// and registering a patient's bill for tests (POST /LHRegisterBillAPI/{token}/), both for the
// lab's token alone.
package com.soldarel.connect.livehealth;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LiveHealthLab {

    /** A test or a profile (a group of tests) of the lab, its amount in rupees. */
    public static class Test {
        public int id, amount;
        public String name, code, dictionaryId, integrationCode, category, department;
        public boolean profile;
    }

    /** A patient registered with a bill for tests. */
    public static class Bill {
        public String fullName, mobile, gender, dob;
        public int age, organization;
        public String totalAmount;
        public final List<Test> tests = new ArrayList<>();
    }

    private final HttpServer server;
    private final String token;
    private final Gson gson = new Gson();
    public final List<Test> tests = Collections.synchronizedList(new ArrayList<>());
    public final List<Bill> bills = Collections.synchronizedList(new ArrayList<>());

    private LiveHealthLab(HttpServer server, String token) {
        this.server = server;
        this.token = token;
    }

    /** Starts on 127.0.0.1 at any free port, for the lab token the app holds. */
    public static LiveHealthLab start(String token) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        LiveHealthLab lab = new LiveHealthLab(server, token);
        server.createContext("/", lab::handle);
        server.start();
        return lab;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Forgets the bills and holds the example tests and profiles. */
    public void reset() {
        bills.clear();
        tests.clear();
        addTest("Haemoglobin", "HB01", 150, "Haematology", false);
        addTest("Blood Sugar Fasting", "BSF01", 120, "Biochemistry", false);
        addTest("Lipid Profile", "LIP01", 650, "Biochemistry", true);
    }

    public Test addTest(String name, String code, int amount, String department, boolean profile) {
        Test t = new Test();
        t.id = 5000 + tests.size() + 1;
        t.name = name;
        t.code = code;
        t.amount = amount;
        t.department = department;
        t.category = profile ? "Profile" : "Test";
        t.dictionaryId = "D" + t.id;
        t.integrationCode = "-";
        t.profile = profile;
        tests.add(t);
        return t;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        int code;
        Object body;
        if (method.equals("GET") && path.equals("/getAllTestsAndProfiles")) {
            boolean known = query != null && URLDecoder.decode(query, StandardCharsets.UTF_8).equals("token=" + token);
            code = known ? 200 : 403;
            body = known ? map("code", 200, "testList", testList()) : map("code", 403, "message", "Unknown lab token");
        } else if (method.equals("POST") && path.equals("/LHRegisterBillAPI/" + token + "/")) {
            JsonObject request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            String message = register(request);
            code = message == null ? 200 : 422;
            body = message == null ? map("code", 200, "message", "Bill registered") : map("code", 422, "message", message);
        } else {
            code = 404;
            body = map("code", 404, "message", "Not found: " + method + " " + path);
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private List<Object> testList() {
        List<Object> list = new ArrayList<>();
        synchronized (tests) {
            for (Test t : tests) {
                list.add(map("testID", t.id, "dictionaryId", t.dictionaryId, "integrationCode", t.integrationCode,
                        "isProfile", t.profile ? 1 : 0, "testAmount", t.amount, "testCategory", t.category,
                        "testCode", t.code, "testName", t.name, "departmentName", t.department));
            }
        }
        return list;
    }

    /** Registers the bill (LiveHealthBookTestRequest); the reason when it is refused, else null. */
    private String register(JsonObject request) {
        if (request == null || !request.has("billDetails")) return "billDetails is required";
        JsonObject details = request.getAsJsonObject("billDetails");
        Bill bill = new Bill();
        bill.fullName = text(request, "fullName");
        bill.mobile = text(request, "mobile");
        bill.gender = text(request, "gender");
        bill.dob = text(request, "dob");
        bill.age = request.has("age") ? request.get("age").getAsInt() : 0;
        bill.organization = details.has("organizationIdLH") ? details.get("organizationIdLH").getAsInt() : 0;
        bill.totalAmount = text(details, "totalAmount");
        if (bill.fullName == null || bill.fullName.isEmpty() || bill.mobile == null) return "fullName and mobile are required";
        int total = 0;
        for (JsonElement e : details.has("testList") ? details.getAsJsonArray("testList") : new com.google.gson.JsonArray()) {
            int id = e.getAsJsonObject().get("testID").getAsInt();
            Test found = null;
            for (Test t : tests) if (t.id == id) found = t;
            if (found == null) return "Unknown test " + id;
            bill.tests.add(found);
            total += found.amount;
        }
        if (bill.tests.isEmpty()) return "No tests to book";
        if (!String.valueOf(total).equals(bill.totalAmount)) return "The total does not match the tests";
        bills.add(bill);
        return null;
    }

    private static String text(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
