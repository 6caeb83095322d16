// Part of the ABDM stand-in (see AbdmService): linking records from a new facility, as the user
// starts it (the gateway's user-initiated linking). The programmes and providers to choose from;
// discovery of the care contexts the facility holds for the address logged in; the link's start,
// for which the facility sends an OTP; and its confirmation with that OTP. Each step's result goes
// to the clinic's bridge (its callback URL, AbdmData.bridgeUrl), where the app reads it.
package abdmservice;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LinkingRoutes extends AbdmArea {

    private static final String GW = RecordsRoutes.GW;
    private static final String LINKING = GW + "user-initiated-linking/v3/";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    Reply answer(AbdmData d, Call c) {
        String route = c.route();
        if (!route.equals("GET " + GW + "gateway/v3/govt-programs") && !route.equals("GET " + GW + "gateway/v3/providers")
                && !c.path().startsWith(LINKING)) {
            return null;
        }
        if (!authorised(d, c)) return error(401, "Unauthorized");
        if (c.header("X-CM-ID").isEmpty()) return error(400, "X-CM-ID is required");
        switch (route) {
            case "GET " + GW + "gateway/v3/govt-programs": {
                List<Object> list = new ArrayList<>();
                for (AbdmData.Facility f : d.facilities) list.add(programme(f));
                list.add(map("id", 9000, "identifier", map("id", "ABDM-HIU", "name", "Health Information User registry"),
                        "facilityType", List.of("HIU"), "isHIP", false, "attributes", map()));
                return reply(200, list);
            }
            case "GET " + GW + "gateway/v3/providers": {
                String name = c.query().getOrDefault("name", "").toLowerCase();
                List<Object> list = new ArrayList<>();
                for (AbdmData.Facility f : d.facilities) if (f.name.toLowerCase().contains(name)) list.add(programme(f));
                return reply(200, list);
            }
            default:
                break;
        }
        AbdmData.Session s = session(d, c, "X-token");
        if (s == null || s.address == null) return error(400, "X-token expired or invalid");
        AbdmData.Address a = s.address;
        switch (route) {
            case "POST " + LINKING + "patient/care-context/discover":
                return discover(d, a, c.body());
            case "POST " + LINKING + "link/care-context/init":
                return init(d, a, c.body());
            case "POST " + LINKING + "link/care-context/confirm":
                return confirm(d, a, c.body());
            default:
                return null;
        }
    }

    private static Map<String, Object> programme(AbdmData.Facility f) {
        // The numeric id here is made from the facility id's hash code (modulo 10000, made
        // non-negative), not the registry's own number for the programme, as ABDM returns.
        return map("id", Math.abs(f.id.hashCode() % 10000), "identifier", map("id", f.id, "name", f.name),
                "facilityType", List.of("Hospital"), "isHIP", true, "attributes", map("programme", f.programme, "programmeName", f.programmeName));
    }

    /** The care contexts the facility holds for the address and has not linked yet. */
    private Reply discover(AbdmData d, AbdmData.Address a, JsonObject b) {
        AbdmData.Facility f = d.facility(text(object(b, "hip"), "id"));
        if (f == null) return error(404, "Unknown facility");
        AbdmData.Linking l = new AbdmData.Linking();
        l.facility = f;
        l.address = a;
        List<AbdmData.CareContext> linked = new ArrayList<>();
        synchronized (d) {
            for (AbdmData.Link x : d.links) if (x.facility == f && x.address == a) linked.addAll(x.contexts);
            for (AbdmData.CareContext x : f.held.getOrDefault(a.address, List.of())) if (!linked.contains(x)) l.found.add(x);
            d.linkings.add(l);
        }
        if (l.found.isEmpty()) {
            callback(d, "phr_on_discover", a, map("error", "No unlinked records of " + a.address + " at " + f.name));
        } else {
            callback(d, "phr_on_discover", a, map("data", map("transactionId", l.id, "patient",
                    List.of(patient(l, l.found)), "createdAt", Instant.now().toString(), "action", "DISCOVER")));
        }
        return reply(202, null);
    }

    private static Map<String, Object> patient(AbdmData.Linking l, List<AbdmData.CareContext> contexts) {
        List<Object> list = new ArrayList<>();
        for (AbdmData.CareContext x : contexts) list.add(map("referenceNumber", x.reference, "display", x.display));
        return map("referenceNumber", "PID-" + l.address.address, "display", l.address.name(), "careContexts", list,
                "hiType", "OPConsultation", "count", list.size());
    }

    /** The chosen care contexts; the facility sends an OTP to the address's mobile. */
    private Reply init(AbdmData d, AbdmData.Address a, JsonObject b) {
        AbdmData.Linking l = linking(d, text(b, "transactionId"));
        if (l == null || l.address != a) return error(400, "Invalid transactionId");
        if (!b.has("patient")) return error(400, "patient is required");
        l.chosen.clear();
        for (JsonElement p : b.getAsJsonArray("patient")) {
            for (JsonElement x : p.getAsJsonObject().getAsJsonArray("careContexts")) {
                String reference = text(x.getAsJsonObject(), "referenceNumber");
                for (AbdmData.CareContext found : l.found) if (found.reference.equals(reference)) l.chosen.add(found);
            }
        }
        if (l.chosen.isEmpty()) return error(400, "No care context chosen");
        l.linkRef = "LINK-" + l.id.substring(0, 8);
        l.otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        callback(d, "phr_on_init", a, map("data", map("transactionId", l.id, "link", map("referenceNumber", l.linkRef,
                "authenticationType", "DIRECT", "meta", map("communicationMedium", "MOBILE",
                        "communicationHint", a.mobile == null ? "" : "******" + a.mobile.substring(6),
                        "communicationExpiry", Instant.now().plusSeconds(600).toString())))));
        return reply(202, null);
    }

    /** The OTP the facility sent links the chosen care contexts to the address. */
    private Reply confirm(AbdmData d, AbdmData.Address a, JsonObject b) {
        AbdmData.Linking found = null;
        synchronized (d) {
            for (AbdmData.Linking l : d.linkings) if (l.linkRef != null && l.linkRef.equals(text(b, "linkRefNumber"))) found = l;
        }
        if (found == null || found.address != a || found.confirmed) return error(400, "Invalid linkRefNumber");
        if (!found.otp.equals(text(b, "token"))) return error(400, "Invalid OTP");
        found.confirmed = true;
        d.link(found.facility, a, found.chosen);
        callback(d, "phr_on_confirm", a, map("data", map("transactionId", found.id, "patient", List.of(patient(found, found.chosen)),
                "action", "CONFIRM")));
        return reply(202, null);
    }

    private static AbdmData.Linking linking(AbdmData d, String id) {
        synchronized (d) {
            for (AbdmData.Linking l : d.linkings) if (l.id.equals(id)) return l;
        }
        return null;
    }

    /** Posts a step's result to the clinic's bridge, as the gateway calls it back. */
    private static void callback(AbdmData d, String type, AbdmData.Address a, Map<String, Object> result) {
        if (d.bridgeUrl == null) return;
        Map<String, Object> body = map("health_id", a.address);
        body.putAll(result);
        HttpRequest request = HttpRequest.newBuilder(URI.create(d.bridgeUrl + "abdm_callbacks/" + type))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(new Gson().toJson(body))).build();
        try {
            // A failed post of the callback surfaces as an UncheckedIOException from the route,
            // while the gateway in ABDM answers the call itself and delivers the result
            // separately.
            HttpClient.newBuilder().proxy(HttpClient.Builder.NO_PROXY).build().send(request, HttpResponse.BodyHandlers.discarding());
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
