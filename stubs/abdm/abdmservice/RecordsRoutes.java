// Part of the ABDM stand-in (see AbdmService): the gateway's health-information calls for the
// address logged in (X token): token numbers given at a facility's desk, the bridge service's
// facilities and the profile share, the linked facilities with their care contexts, the consent
// requests by status with their details and the approval of a consent request.
package abdmservice;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RecordsRoutes extends AbdmArea {

    static final String GW = "/api/hiecm/";
    /** ABDM's UTC times, as the app reads them ("2026-12-17T04:10:00.000Z"). */
    static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Pattern SERVICE = Pattern.compile(GW + "gateway/v3/bridge-service/serviceId/([^/]+)");
    private static final Pattern CONSENT = Pattern.compile(GW + "consent/v3/request/([^/]+)(/approve)?");

    @Override
    Reply answer(AbdmData d, Call c) {
        if (!c.path().startsWith(GW) || c.path().startsWith(GW + "user-initiated-linking/") || c.path().contains("/govt-programs")
                || c.path().endsWith("/providers")) {
            return null;
        }
        if (!authorised(d, c)) return error(401, "Unauthorized");
        if (c.header("X-CM-ID").isEmpty()) return error(400, "X-CM-ID is required");
        Matcher service = SERVICE.matcher(c.path());
        if (c.method().equals("GET") && service.matches()) {
            AbdmData.Facility f = d.facility(service.group(1));
            if (f == null) return error(404, "No facility has the service id " + service.group(1));
            return reply(200, provider(f));
        }
        AbdmData.Session s = session(d, c, "X-token");
        if (s == null || s.address == null) return error(400, "X-token expired or invalid");
        AbdmData.Address a = s.address;
        switch (c.route()) {
            case "GET " + GW + "patient-share/v3/profile/getTokenDetails": {
                List<Object> list = new ArrayList<>();
                synchronized (d) {
                    for (AbdmData.ShareToken t : d.shareTokens) {
                        if (t.address != a) continue;
                        list.add(map("hipAddress", t.facility.name, "tokenNumber", String.valueOf(t.number), "id", d.shareTokens.indexOf(t) + 1,
                                "dateCreated", UTC.format(t.created), "hipId", t.facility.id, "expiresIn", t.expiresIn,
                                "patientId", a.address, "hipName", t.facility.name));
                    }
                }
                return reply(200, list);
            }
            case "POST " + GW + "patient-share/v3/share":
                return share(d, a, c.body());
            case "GET " + GW + "hip/v3/link/patient/links": {
                List<Object> links = new ArrayList<>();
                synchronized (d) {
                    for (AbdmData.Link l : d.links) {
                        if (l.address != a) continue;
                        List<Object> contexts = new ArrayList<>();
                        for (AbdmData.CareContext x : l.contexts) contexts.add(map("referenceNumber", x.reference, "display", x.display));
                        links.add(map("hip", map("id", l.facility.id, "name", l.facility.name), "referenceNumber", l.patientReference,
                                "display", a.name(), "careContexts", contexts, "dateCreated", UTC.format(l.created)));
                    }
                }
                return reply(200, map("patient", map("id", a.address, "links", links)));
            }
            case "GET " + GW + "consent/v3/request": {
                String status = c.query().get("status");
                int limit = Integer.parseInt(c.query().getOrDefault("limit", "10"));
                int offset = Integer.parseInt(c.query().getOrDefault("offset", "0"));
                List<Object> all = new ArrayList<>();
                synchronized (d) {
                    for (AbdmData.Consent x : d.consents) {
                        if (x.address == a && (status == null || status.equals(x.status))) all.add(consent(x));
                    }
                }
                List<Object> page = all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()));
                return reply(200, map("requests", new ArrayList<>(page), "size", all.size(), "limit", limit));
            }
            default:
                break;
        }
        Matcher m = CONSENT.matcher(c.path());
        if (!m.matches()) return null;
        if (c.method().equals("GET") && m.group(2) == null) {
            AbdmData.Consent x = d.consent(m.group(1));
            if (x == null || x.address != a) return error(404, "No such consent request");
            return reply(200, consent(x));
        }
        if (c.method().equals("POST") && m.group(2) != null) return approve(d, a, m.group(1), c.body());
        return null;
    }

    private static Map<String, Object> provider(AbdmData.Facility f) {
        // The id is the low 16 bits of the facility id's hash, and the creation, modification and
        // registration times are one fixed value for every facility, whereas the ABDM registry
        // returns each bridge service's own.
        return map("id", f.id.hashCode() & 0xffff, "isHiu", false, "serviceId", f.id, "active", true, "dateCreated", "2024-04-01T10:00:00.000Z",
                "isPhr", false, "dateModified", "2024-04-01T10:00:00.000Z", "endpoints", map("hipEndpoints", List.of()),
                "registerTime", "2024-04-01T10:00:00.000Z", "isHip", true, "bridgeId", "BRIDGE-" + f.programme, "name", f.name);
    }

    /** The profile shared at the facility's desk gives the next token number there. */
    private Reply share(AbdmData d, AbdmData.Address a, JsonObject b) {
        if (!"PROFILE_SHARE".equals(text(b, "intent"))) return error(400, "Invalid intent");
        AbdmData.Facility f = d.facility(text(object(b, "metaData"), "hipId"));
        if (f == null) return error(404, "Unknown facility");
        JsonObject patient = object(object(b, "profile"), "patient");
        if (!a.address.equals(text(patient, "abhaAddress"))) return error(400, "The profile is not of the ABHA address logged in");
        // Here the call only records the share and answers 202; the token number is read back
        // later through getTokenDetails rather than delivered to the caller.
        d.share(f, a);
        return reply(202, null);
    }

    private static Map<String, Object> consent(AbdmData.Consent x) {
        String created = UTC.format(x.created);
        return map("requestId", x.id, "createdAt", created, "lastUpdated", created, "status", x.status,
                "purpose", map("text", x.purposeText, "code", x.purposeCode, "refUri", "www.abdm.gov.in"),
                "patient", map("id", x.address.address), "hiu", map("id", x.hiuId),
                "requester", map("name", x.requester, "identifier", map("value", "REG-" + x.hiuId, "type", "REGNO", "system", "https://www.mciindia.org")),
                "hiTypes", x.hiTypes,
                "permission", map("accessMode", "VIEW", "dateRange", map("from", x.from, "to", x.to), "dataEraseAt", x.eraseAt,
                        "frequency", map("unit", "HOUR", "value", 1, "repeats", 0)));
    }

    /** The user approves the consent request the clinic made for a linked facility's records. */
    private Reply approve(AbdmData d, AbdmData.Address a, String id, JsonObject b) {
        if (b == null || !b.has("consents") || b.getAsJsonArray("consents").size() == 0) return error(400, "consents are required");
        for (JsonElement e : b.getAsJsonArray("consents")) {
            JsonObject consent = e.getAsJsonObject();
            AbdmData.Facility f = d.facility(text(object(consent, "hip"), "id"));
            if (f == null) return error(404, "Unknown facility");
            boolean linked = false;
            synchronized (d) {
                for (AbdmData.Link l : d.links) linked |= l.facility == f && l.address == a;
            }
            if (!linked) return error(400, "The facility is not linked to this ABHA address");
            if (d.consent(id) != null) return error(400, "The consent request is already approved");
            List<String> types = list(consent, "hiTypes");
            AbdmData.Consent x = d.addConsent(a, "GRANTED", text(object(consent, "requester"), "name"),
                    text(object(consent, "purpose"), "code"), text(object(consent, "purpose"), "text"), f, types.toArray(new String[0]));
            x.id = id;
            x.hiuId = text(object(consent, "hiu"), "id");
            JsonObject permission = object(consent, "permission");
            x.from = text(object(permission, "dateRange"), "from");
            x.to = text(object(permission, "dateRange"), "to");
            x.eraseAt = text(permission, "dataEraseAt");
        }
        return reply(202, null);
    }

    static String now() {
        return UTC.format(Instant.now());
    }
}
