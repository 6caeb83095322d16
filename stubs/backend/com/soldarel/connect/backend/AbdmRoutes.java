// Part of the backend stand-in (see Backend): the ABDM calls the app makes to its own backend.
// Saving a patient's ABHA address (create_abha_address_from_phr) marks the patient as having one
// (abha_details in the patients' lists).
package com.soldarel.connect.backend;

import com.google.gson.JsonObject;

import java.util.Map;

class AbdmRoutes extends Routes {

    @Override
    Reply answer(Store s, String method, String path, Map<String, String> query, JsonObject body) {
        if (!(method + " " + path).equals("POST /create_abha_address_from_phr")) return null;
        Store.Patient p = s.patient(query.get("child_id"));
        if (p == null) return reply(404, map("message", "No such patient"));
        String address = query.get("abdm_addr");
        if (address == null || address.isEmpty()) return reply(422, map("message", "ABHA address is required"));
        synchronized (s) {
            p.abhaAddress = address;
            p.abhaClinicId = query.get("clinic_id");
            p.abhaDetails = true;
        }
        return reply(200, map("message", "ABHA address saved"));
    }
}
