// Stands in for the two AWS services the app's uploads use (aws/AWSFileUtils): S3 and the Cognito
// identity service, on this machine (127.0.0.1). S3: each object put is kept in memory under its
// bucket and key (path-style: /bucket/key) with its content type, and a GET serves it back. Cognito
// is a sign-in service, so a plain stand-in: GetId gives a new identity id of the pool asked for and
// GetCredentialsForIdentity temporary credentials for it, enough for the SDK to sign its requests;
// no signature is checked.
package awsservices;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AwsServices {

    /** An object in a bucket. */
    public record S3Object(byte[] bytes, String contentType) {
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    /** The objects by "bucket/key". */
    private final Map<String, S3Object> objects = new ConcurrentHashMap<>();
    /** The identity ids handed out, with their pool. */
    private final Map<String, String> identities = new ConcurrentHashMap<>();

    private AwsServices(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 at the port (0: any free one). */
    public static AwsServices start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AwsServices aws = new AwsServices(server);
        server.createContext("/", aws::handle);
        server.start();
        return aws;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The object under the bucket and key, or null. */
    public S3Object object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    /** The keys held, as "bucket/key". */
    public Set<String> keys() {
        return objects.keySet();
    }

    /** Forgets the objects and identities. */
    public void reset() {
        objects.clear();
        identities.clear();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
            if (target != null) cognito(exchange, target);
            else s3(exchange);
        }
    }

    private void cognito(HttpExchange exchange, String target) throws IOException {
        JsonObject body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        Map<String, Object> answer = new LinkedHashMap<>();
        if (target.endsWith(".GetId")) {
            String pool = body.get("IdentityPoolId").getAsString();
            String id = pool.split(":")[0] + ":" + UUID.randomUUID();
            identities.put(id, pool);
            answer.put("IdentityId", id);
        } else if (target.endsWith(".GetCredentialsForIdentity") && identities.containsKey(body.get("IdentityId").getAsString())) {
            answer.put("IdentityId", body.get("IdentityId").getAsString());
            answer.put("Credentials", Map.of("AccessKeyId", "ASIA" + hex(6), "SecretKey", hex(20), "SessionToken", hex(32),
                    "Expiration", System.currentTimeMillis() / 1000 + 3600));
        } else {
            send(exchange, 400, "application/x-amz-json-1.1",
                    gson.toJson(Map.of("__type", "ResourceNotFoundException", "message", "Unknown identity or call")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/x-amz-json-1.1", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void s3(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(1);
        String method = exchange.getRequestMethod();
        if (method.equals("PUT")) {
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            if (exchange.getRequestHeaders().containsKey("x-amz-decoded-content-length")) bytes = unchunk(bytes);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            objects.put(key, new S3Object(bytes, type == null ? "application/octet-stream" : type));
            exchange.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
            send(exchange, 200, null, new byte[0]);
        } else if (method.equals("GET") || method.equals("HEAD")) {
            S3Object o = objects.get(key);
            if (o == null) {
                send(exchange, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            exchange.getResponseHeaders().set("ETag", "\"" + md5(o.bytes()) + "\"");
            send(exchange, 200, o.contentType(), method.equals("HEAD") ? null : o.bytes());
        } else {
            send(exchange, 405, "application/xml", "<Error><Code>MethodNotAllowed</Code></Error>".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The data of a signed streaming body (aws-chunked): chunks of "hex-size;chunk-signature=...\r\n" data "\r\n". */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < body.length) {
            int lineEnd = i;
            while (body[lineEnd] != '\r') lineEnd++;
            String header = new String(body, i, lineEnd - i, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0], 16);
            if (size == 0) break;
            out.write(body, lineEnd + 2, size);
            i = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes == null || bytes.length == 0 ? -1 : bytes.length);
        if (bytes != null && bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) s.append(String.format("%02x", b));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(int n) {
        StringBuilder s = new StringBuilder();
        for (char c : UUID.randomUUID().toString().replace("-", "").repeat(2).toCharArray()) if (s.length() < n * 2) s.append(c);
        return s.toString().toUpperCase();
    }
}
