// Stands in for the ABDM services the app calls (AbdmApiClient): the ABHA PHR app API
// (/abha/api/v3/phr/app/...), the ABHA HIP API (/abha/api/v3/...) and the gateway (/gateway/...,
// /cm/...), one small HTTP server on this machine (127.0.0.1) with its data in memory (AbdmData).
// ABDM is an identity service, and the app encrypts the OTP, the mobile, the Aadhaar and ABHA
// numbers, the address of an OTP log-in and the password with ABDM's public keys, which cannot be
// read here: the stand-in takes such a value for the transaction it belongs to (an OTP, once it is
// there, for the OTP sent; a mobile or number for the resident it holds) and checks what it can
// read: the bearer token, the transaction, the scopes, the login hint's kind, the plain address.
// The areas of the API answer in turn (AbdmArea); any other call gets 404.
package abdmservice;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbdmService {

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The areas of the API, asked in turn. */
    private final List<AbdmArea> areas = List.of(
            new GatewayRoutes(),
            new EnrolmentRoutes(),
            new LoginRoutes(),
            new ProfileRoutes(),
            new RecordsRoutes(),
            new LinkingRoutes());
    private volatile AbdmData data = new AbdmData().seedDemo();

    private AbdmService(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 at the port (0: any free one). */
    public static AbdmService start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AbdmService service = new AbdmService(server);
        server.createContext("/", service::handle);
        server.start();
        return service;
    }

    /** The host the app's three ABDM base URLs are pointed at, with its trailing "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public AbdmData data() {
        return data;
    }

    /** Forgets all data but the seed, and the requests seen. */
    public void reset() {
        data = new AbdmData().seedDemo();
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
        AbdmArea.Call call = new AbdmArea.Call(method, path, query(exchange.getRequestURI().getRawQuery()),
                exchange.getRequestHeaders(), null);
        if (method.equals("POST") || method.equals("PUT")) {
            call = new AbdmArea.Call(method, path, call.query(), call.headers(),
                    gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class));
        }
        AbdmArea.Reply reply = null;
        try {
            for (int i = 0; reply == null && i < areas.size(); i++) reply = areas.get(i).answer(data, call);
            if (reply == null) reply = AbdmArea.reply(404, AbdmArea.map("message", "Not found: " + method + " " + path));
        } catch (RuntimeException e) {
            reply = AbdmArea.reply(500, AbdmArea.map("message", "Server error: " + e));
        }
        byte[] bytes = reply.bytes() != null ? reply.bytes() : gson.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.bytes() != null ? reply.type() : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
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
