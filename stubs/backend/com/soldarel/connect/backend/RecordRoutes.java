// Part of the backend stand-in (see Backend): a patient's records, prescriptions, certificates,
// templates and invoices: the lists, adding records (create_multiple, and one with clinic_id),
// deleting a record, the file URL of a record or an invoice, and the files themselves; and an
// appointment's invoice: creating it and updating how it was paid.
package com.soldarel.connect.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RecordRoutes extends Routes {

    private static final Pattern LIST = Pattern.compile("/?parents/(\\w+)/children/(\\d+)/(records|invoices)(/create_multiple)?");
    private static final Pattern ONE = Pattern.compile("/?parents/(\\w+)/children/(\\d+)/(records|invoices)/(\\d+)(/get_file_url)?");
    private static final Pattern FILE = Pattern.compile("/files/([\\w.-]+)");
    /** The types listed under "certificates"; the others come under "data". */
    private static final List<String> CERTIFICATES = List.of("Medical-certificate", "Leave-certificate", "Custom-Template", "Image-Section");

    @Override
    Reply answer(Store s, String method, String path, Map<String, String> query, JsonObject body) {
        Matcher m = FILE.matcher(path);
        if (method.equals("GET") && m.matches()) {
            byte[] bytes = s.files.get(m.group(1));
            if (bytes == null) return null;
            return file(bytes, m.group(1).endsWith(".pdf") ? "application/pdf" : "image/png");
        }
        m = LIST.matcher(path);
        if (m.matches()) {
            Store.Patient p = patient(s, m.group(1), m.group(2));
            if (p == null) return reply(404, map("message", "No such patient"));
            boolean records = m.group(3).equals("records");
            if (method.equals("GET") && m.group(4) == null) return records ? records(s, p) : invoices(s, p);
            if (method.equals("POST") && records && m.group(4) != null) return addRecords(s, p, body);
            if (method.equals("POST") && records) return uploadRecord(s, p, query.get("clinic_id"), body);
            if (method.equals("POST") && m.group(4) == null) return createInvoice(s, p, body);
            return null;
        }
        m = ONE.matcher(path);
        if (m.matches()) {
            Store.Patient p = patient(s, m.group(1), m.group(2));
            if (p == null) return reply(404, map("message", "No such patient"));
            if (m.group(3).equals("invoices")) {
                Store.Invoice i = s.invoice(m.group(4));
                if (i == null || i.patient != p) return reply(404, map("message", "No such invoice"));
                if (method.equals("GET") && m.group(5) != null) return reply(200, map("url", i.file));
                if (method.equals("PUT") && m.group(5) == null) return updateInvoice(s, i, body);
                return null;
            }
            Store.Record r = s.record(m.group(4));
            if (r == null || r.patient != p) return reply(404, map("message", "No such record"));
            if (method.equals("GET") && m.group(5) != null) return reply(200, map("url", r.file));
            if (method.equals("DELETE") && m.group(5) == null) {
                synchronized (s) {
                    s.records.remove(r);
                }
                return reply(200, map("message", "Record deleted successfully"));
            }
        }
        return null;
    }

    /** The app names the parent by its parent id on some screens and by the user's id on others. */
    private static Store.Patient patient(Store s, String parent, String child) {
        Store.Patient p = s.patient(child);
        return p != null && (parent.equals(p.parent.parentId) || parent.equals(p.parent.id)) ? p : null;
    }

    private Reply records(Store s, Store.Patient p) {
        List<Object> data = new ArrayList<>(), certificates = new ArrayList<>();
        synchronized (s) {
            for (Store.Record r : s.records) {
                if (r.patient != p) continue;
                (CERTIFICATES.contains(r.recordType) ? certificates : data).add(map("id", r.id, "child_id", p.id,
                        "appointment_id", "", "name", r.name, "record_type", r.recordType, "file_type", r.fileType,
                        "file", r.file, "test_date", r.testDate, "uploaded_by_user", r.uploadedByUser));
            }
        }
        return reply(200, map("data", data, "certificates", certificates));
    }

    private Reply invoices(Store s, Store.Patient p) {
        List<Object> data = new ArrayList<>();
        synchronized (s) {
            for (Store.Invoice i : s.invoices) if (i.patient == p) data.add(invoice(i));
        }
        return reply(200, map("data", data));
    }

    /** An invoice as the list (medicalHistory.Invoice) and the invoice calls (InvoiceResponse) read it. */
    private static Map<String, Object> invoice(Store.Invoice i) {
        return map("id", Long.parseLong(i.id), "child_id", Long.parseLong(i.patient.id),
                "appointment_id", i.appointment == null ? null : Long.parseLong(i.appointment.id), "invoice_date", i.invoiceDate,
                "file", i.file, "payment_mode", i.paymentMode, "split_amount", i.split, "billing_status", i.billingStatus);
    }

    /** Creates the invoice of the patient's appointment (CreateInvoiceRequest), pending, of its bill. */
    private Reply createInvoice(Store s, Store.Patient p, JsonObject body) {
        JsonObject asked = body == null || !body.has("invoice") ? new JsonObject() : body.getAsJsonObject("invoice");
        Store.Invoice invoice;
        synchronized (s) {
            Store.Appointment a = s.appointment(text(body, "appointment_id"));
            if (a == null || a.patient != p) return reply(422, map("message", "No such appointment"));
            if (a.invoice != null) return reply(422, map("message", "The appointment has an invoice"));
            String date = text(asked, "invoice_date");
            invoice = s.addInvoice(a, a.billAmount, date != null ? date : time(java.time.LocalDateTime.now()));
        }
        return reply(200, map("invoice", invoice(invoice)));
    }

    /** Updates how the invoice was paid (UpdateInvoiceRequest): status, mode and the split amounts. */
    private Reply updateInvoice(Store s, Store.Invoice invoice, JsonObject body) {
        JsonObject changed = body == null || !body.has("invoice") ? new JsonObject() : body.getAsJsonObject("invoice");
        synchronized (s) {
            if (text(changed, "billing_status") != null) invoice.billingStatus = text(changed, "billing_status");
            if (text(changed, "payment_mode") != null) invoice.paymentMode = text(changed, "payment_mode");
            if (changed.has("split_amount")) {
                for (Map.Entry<String, JsonElement> e : changed.getAsJsonObject("split_amount").entrySet()) {
                    invoice.split.put(e.getKey(), e.getValue().getAsDouble());
                }
            }
        }
        return reply(200, map("invoice", invoice(invoice)));
    }

    /** AddRecordRequest: {records: [{file, name, record_type, file_type, date, unique_id}]}. */
    private Reply addRecords(Store s, Store.Patient p, JsonObject body) {
        if (body == null || !body.has("records") || body.getAsJsonArray("records").size() == 0) {
            return reply(422, map("message", "No records to add"));
        }
        for (JsonElement e : body.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            if (text(r, "file") == null || text(r, "file").isEmpty()) return reply(422, map("message", "A record needs its file"));
        }
        for (JsonElement e : body.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            String file = text(r, "file");
            String name = text(r, "name");
            s.addRecord(p, name == null || name.isEmpty() ? file.substring(file.lastIndexOf('/') + 1) : name,
                    text(r, "record_type"), text(r, "file_type"), file, text(r, "date"), true);
        }
        return reply(200, map("message", "Records added successfully"));
    }

    /** UploadRecordsRequest: {upload_for, record: {name, type, url, date}}, for a clinic. */
    private Reply uploadRecord(Store s, Store.Patient p, String clinicId, JsonObject body) {
        JsonObject r = body == null || !body.has("record") ? null : body.getAsJsonObject("record");
        if (r == null || text(r, "url") == null || text(r, "url").isEmpty()) return reply(422, map("message", "The record needs its file"));
        if (clinicId == null || s.clinic(clinicId) == null) return reply(422, map("message", "No such clinic"));
        String url = text(r, "url");
        Store.Record record = s.addRecord(p, text(r, "name"), text(r, "type"), url.endsWith(".pdf") ? "PDF" : "Image", url, text(r, "date"), true);
        record.clinicId = clinicId;
        return reply(200, map("message", "Record uploaded successfully"));
    }
}
