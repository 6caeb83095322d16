// Part of the backend stand-in (see Backend): the ABDM health records the clinic keeps for its
// patients (phr_my_records, view_consent_data) and the consent requests it makes to pull a
// patient's records from a linked facility (consent_requests_init, then phr_on_init_callback with
// the consent request's id at ABDM, which the user approves there). ABDM's answers to a linking
// from a new facility come to its callbacks (abdm_callbacks/phr_on_*), which the app reads back
// (phr_callback_data).
package com.soldarel.connect.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class AbdmRecordRoutes extends Routes {

    @Override
    Reply answer(Store s, String method, String path, Map<String, String> query, JsonObject body) {
        switch (method + " " + path) {
            case "GET /phr_my_records": {
                Store.Patient p = s.patient(query.get("child_id"));
                if (p == null) return reply(404, map("message", "No such patient"));
                List<Store.PhrRecord> held = new ArrayList<>();
                synchronized (s) {
                    for (Store.PhrRecord r : s.phrRecords) if (r.patient == p) held.add(r);
                }
                held.sort(Comparator.comparing((Store.PhrRecord r) -> r.date).reversed());
                List<Object> list = new ArrayList<>();
                for (Store.PhrRecord r : held) list.add(map("id", Integer.valueOf(r.id), "record_date", time(r.date), "hip_name", r.hipName));
                return reply(200, map("data", map("consent_records", list)));
            }
            case "GET /view_consent_data": {
                Store.PhrRecord r = s.phrRecord(query.get("record_id"));
                if (r == null) return reply(404, map("message", "No such record"));
                return reply(200, map("data", map("id", Integer.valueOf(r.id), "context_reference", r.contextReference,
                        "bundle_object", r.bundle, "consent_type", r.consentType, "record_date", time(r.date), "hip_name", r.hipName,
                        "abha_details", map("abha_address", r.patient.abhaAddress, "abha_number", r.patient.abhaNumber))));
            }
            case "POST /abha/m3/abdm_callbacks/consent_requests_init": {
                JsonObject consent = body == null || !body.has("consent") ? null : body.getAsJsonObject("consent");
                JsonObject hip = consent == null || !consent.has("hip") ? null : consent.getAsJsonObject("hip");
                if (text(hip, "id") == null) return reply(422, map("message", "The facility (hip) is required"));
                if (!consent.has("careContexts") || consent.getAsJsonArray("careContexts").size() == 0) {
                    return reply(422, map("message", "No records of this facility are linked"));
                }
                Store.PhrConsentRequest c = s.addPhrConsentRequest(text(hip, "id"), null, body);
                return reply(200, map("data", map("id", Integer.valueOf(c.id)), "message", "Consent request sent"));
            }
            case "GET /phr_on_init_callback": {
                Store.PhrConsentRequest found = null;
                synchronized (s) {
                    for (Store.PhrConsentRequest c : s.phrConsentRequests) if (c.id.equals(query.get("id"))) found = c;
                }
                if (found == null) return reply(404, map("message", "No such consent request"));
                return reply(200, map("data", map("consentRequest", map("id", found.consentId))));
            }
            case "GET /phr_callback_data": {
                JsonObject result = s.phrCallback(query.get("health_id"), query.get("request_type"));
                return reply(200, result != null ? result : map("message", "The facility has not answered yet"));
            }
            default:
                break;
        }
        if (method.equals("POST") && path.startsWith("/abdm_callbacks/phr_on_")) {
            if (text(body, "health_id") == null) return reply(422, map("message", "health_id is required"));
            s.keepPhrCallback(text(body, "health_id"), path.substring("/abdm_callbacks/".length()), body);
            return reply(200, map("message", "Received"));
        }
        return null;
    }
}
