// Part of the backend stand-in (see Backend): the routes of the activity timeline, appointments,
// handouts and doctors: the timeline's cards other than appointments, deleting a card, cancelling
// and rescheduling an appointment with the free slots of a doctor's session, the queue of a
// session, liking and favouriting handouts, searching and adding doctors, a doctor's profile and
// testimonials, the tele-consultation consent, and the files (pictures, PDFs) the cards point to.
package com.soldarel.connect.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


class ActivityRoutes extends Routes {

    private static final Pattern ACTIVITY = Pattern.compile("/parents/(\\w+)/activities/(\\w+)");
    private static final Pattern APPOINTMENT = Pattern.compile("/appointments/(\\d+)");
    private static final Pattern ASSIGN_HANDOUT = Pattern.compile("/handouts/(\\w+)/assign_handout_to_child");
    private static final Pattern ADD_DOCTOR = Pattern.compile("/parents/(\\w+)/children/(\\w+)/add_doctor");
    private static final Pattern DOCTOR_INFO = Pattern.compile("/doctor_info/(\\w+)");
    private static final Pattern TESTIMONIALS = Pattern.compile("/doctors/(\\w+)/testimonials");
    private static final Pattern FILE = Pattern.compile("/files/([\\w.-]+)\\.(png|pdf)");

    @Override
    Reply answer(Store s, String method, String path, Map<String, String> query, JsonObject body) {
        String route = method + " " + path;
        switch (route) {
            case "GET /queues/get_queue":
                return queue(s, query);
            case "GET /users/search":
                return searchDoctors(s, query);
            default:
                break;
        }
        Matcher m = ACTIVITY.matcher(path);
        if (method.equals("DELETE") && m.matches()) {
            Store.User user = s.userByParentId(m.group(1));
            if (user == null || !s.deleteActivity(user, m.group(2))) return reply(404, map("message", "No such activity"));
            return reply(200, map("message", "Activity deleted successfully"));
        }
        m = APPOINTMENT.matcher(path);
        if (m.matches() && method.equals("DELETE")) {
            Store.Appointment a = s.appointment(m.group(1));
            if (a == null || "cancelled".equals(a.status)) return reply(404, map("message", "No such appointment"));
            a.status = "cancelled";
            return reply(200, map("message", "Appointment cancelled successfully"));
        }
        if (m.matches() && method.equals("PUT") && body != null && body.has("appointment")
                && text(body.getAsJsonObject("appointment"), "start_time") != null) {
            return reschedule(s, s.appointment(m.group(1)), body.getAsJsonObject("appointment"));
        }
        m = ASSIGN_HANDOUT.matcher(path);
        if (method.equals("POST") && m.matches()) return markHandout(s, s.handout(m.group(1)), body);
        m = ADD_DOCTOR.matcher(path);
        if (method.equals("PUT") && m.matches()) {
            Store.User user = s.userByParentId(m.group(1));
            Store.Patient p = s.patient(m.group(2));
            Store.Doctor d = s.doctor(text(body, "doctor_id"));
            if (user == null || p == null || p.parent != user || d == null) return reply(404, map("message", "No such patient or doctor"));
            if (!s.assignDoctor(p, d)) return reply(422, map("message", "Dr. " + d.name + " is already " + p.name + "'s doctor"));
            return reply(200, map("message", "Dr. " + d.name + " has been added to " + p.name + "'s doctors"));
        }
        m = DOCTOR_INFO.matcher(path);
        if (method.equals("GET") && m.matches()) {
            Store.Doctor d = s.doctor(m.group(1));
            if (d == null) return reply(404, map("message", "No such doctor"));
            List<Object> pictures = new ArrayList<>();
            for (int i = 0; i < d.pictures.size(); i++) pictures.add(map("image", s.url + d.pictures.get(i), "position", i));
            return reply(200, map("website_url", d.website, "twitter", d.twitter, "facebook", d.facebook,
                    "instagram", d.instagram, "linkedin", d.linkedin, "youtube_channel", d.youtube, "bio_data", d.bio,
                    "pictures", pictures));
        }
        m = TESTIMONIALS.matcher(path);
        if (method.equals("GET") && m.matches()) {
            Store.Doctor d = s.doctor(m.group(1));
            if (d == null) return reply(404, map("message", "No such doctor"));
            List<Object> result = new ArrayList<>();
            for (String[] t : d.testimonials) result.add(map("name", t[0], "description", t[1]));
            return reply(200, map("result", result));
        }
        m = FILE.matcher(path);
        if (method.equals("GET") && m.matches()) {
            // Files are not stored here, unlike a real file route, which serves the stored file: a
            // PNG is made from the name's hash with its alpha forced to full, and a PDF from the
            // name itself, so any name that fits the pattern gets a file instead of a 404.
            return m.group(2).equals("png") ? file(Files.png(0xff000000 | m.group(1).hashCode()), "image/png") : file(Files.pdf(m.group(1)), "application/pdf");
        }
        return null;
    }

    /** The user's timeline cards other than appointments, with their times. */
    static List<Map.Entry<LocalDateTime, Object>> cards(Store s, Store.User user) {
        List<Map.Entry<LocalDateTime, Object>> cards = new ArrayList<>();
        synchronized (s) {
            for (Store.Activity a : s.activities) {
                if (a.user != user) continue;
                String at = time(a.at);
                Map<String, Object> content = map("child", a.patient == null ? null : child(a.patient),
                        "doctor", a.doctor == null ? null : doctor(a.doctor));
                Map<String, Object> card = map("id", a.id, "title", a.title, "child_id", a.patient == null ? null : a.patient.id,
                        "parent_id", user.parentId, "resource_id", a.id, "resource_type", a.title, "description", a.description,
                        "created_at", at, "updated_at", at, "read", false, "content", content);
                switch (a.title) {
                    case "Handout":
                        Store.Handout h = a.handout;
                        content.putAll(map("handout_id", h.id, "name", h.name, "file", h.file, "shareable_link", h.file,
                                "handout_type", h.type, "banner", h.banner == null ? "" : s.url + h.banner));
                        card.put("deleted_handout", false);
                        card.put("handout", map("mark_as_liked", a.patient.liked.contains(h),
                                "mark_as_favourite", a.patient.favourites.contains(h)));
                        break;
                    case "Appointment Prescription":
                        content.put("file", s.url + a.file);
                        break;
                    case "Appointment Invoice":
                        content.put("invoice_file", s.url + a.file);
                        break;
                    case "Chat Notification":
                        // a chat card carries its time in milliseconds and the last message's label
                        card.put("created_at", String.valueOf(a.at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
                        card.put("updated_at", "New message");
                        break;
                    case "Child Added":
                        content.putAll(map("name", a.patient.name, "gender", a.patient.gender,
                                "relationship", a.patient.relation, "profile_image", ""));
                        break;
                    default:
                        break;
                }
                cards.add(Map.entry(a.at, card));
            }
        }
        return cards;
    }

    private Reply reschedule(Store s, Store.Appointment a, JsonObject slot) {
        if (a == null || "cancelled".equals(a.status)) return reply(404, map("message", "No such appointment"));
        LocalDateTime start = dateTime(text(slot, "start_time")), end = dateTime(text(slot, "end_time"));
        if (start == null) return reply(422, map("message", "start_time is not a time"));
        String refused = s.reschedule(a, start, end == null ? start : end);
        if (refused != null) return reply(422, map("message", refused));
        return reply(200, map("message", "Appointment updated successfully"));
    }

    /** The queue of the session: its tokens (the one being seen, the next), started and paused. */
    private Reply queue(Store s, Map<String, String> query) {
        Store.Clinic c = s.clinic(query.getOrDefault("clinic", ""));
        Store.Doctor d = s.doctor(query.getOrDefault("doctor", ""));
        LocalDate day = date(query.get("date"));
        String schedule = query.getOrDefault("schedule", "");
        if (c == null || d == null || day == null || schedule.isEmpty()) return reply(404, map("message", "No such queue"));
        Store.Queue q = s.queue(c, d, day, schedule);
        List<Object> tokens = new ArrayList<>();
        synchronized (s) {
            for (Store.Appointment a : s.appointments) {
                if (a.doctor != d || d.clinic != c || !a.start.toLocalDate().equals(day) || "cancelled".equals(a.status)
                        || !Store.schedule(a.start).equalsIgnoreCase(schedule)) continue;
                tokens.add(map("id", Long.parseLong(a.id), "token_number", a.token,
                        "is_ongoing", q.started && a.token == q.currentToken, "is_next", q.started && a.token == q.currentToken + 1));
            }
        }
        boolean paused = q.pauseStart != null && q.pauseEnd != null && q.pauseEnd.isBefore(q.pauseStart);
        return reply(200, map("data", map("appointments", tokens, "queue_started", q.started, "queue_paused", paused,
                "schedule", q.schedule, "specialization", d.specialization, "clinics_doctor", map(
                        "queue_pause_start_time", q.pauseStart == null ? null : time(q.pauseStart),
                        "queue_pause_end_time", q.pauseEnd == null ? null : time(q.pauseEnd)))));
    }

    /** Likes ({child_id, mark_as_like}) or favourites ({child_id, mark_as_favourite}) a handout for a patient. */
    private Reply markHandout(Store s, Store.Handout h, JsonObject body) {
        Store.Patient p = s.patient(text(body, "child_id"));
        if (h == null || p == null) return reply(404, map("message", "No such handout or patient"));
        boolean like = body.has("mark_as_like");
        boolean marked = body.get(like ? "mark_as_like" : "mark_as_favourite").getAsBoolean();
        s.markHandout(p, h, like, marked);
        String message = like ? (marked ? "Handout liked" : "Handout unliked")
                : (marked ? "Handout added to favourites" : "Handout removed from favourites");
        return reply(200, map("message", message, "handout", map("mark_as_liked", p.liked.contains(h),
                "mark_as_favourite", p.favourites.contains(h))));
    }

    /** Doctors by name (search_by=name, resource_type=Doctor); only_approved leaves out none here, all are approved. */
    private Reply searchDoctors(Store s, Map<String, String> query) {
        String text = query.getOrDefault("search_val", "").trim();
        if (!"Doctor".equals(query.get("resource_type")) || text.isEmpty()) return reply(422, map("message", "Nothing to search for"));
        List<Object> found = new ArrayList<>();
        for (Store.Doctor d : s.searchDoctors(text)) {
            found.add(map("name", d.name, "gender", d.gender, "profile_image", "", "is_active", !d.inactive,
                    "resource_id", d.id, "resource", map("id", d.id, "specialization", d.specialization,
                            "education_ary", d.qualifications)));
        }
        return reply(200, found);
    }

    static Map<String, Object> child(Store.Patient p) {
        return map("id", p.id, "name", p.name, "gender", p.gender, "relationship", p.relation, "profile_image", "");
    }

    static Map<String, Object> doctor(Store.Doctor d) {
        return map("id", d.id, "name", d.name, "display_name", "Dr. " + d.name, "specialization", d.specialization,
                "qualifications", d.qualifications, "gender", d.gender, "profile_image", "");
    }

    /** A time in the app's UTC format, or null. */
    private static LocalDateTime dateTime(String text) {
        try {
            return text == null ? null : ZonedDateTime.parse(text, TIME).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static LocalDate date(String text) {
        LocalDateTime t = dateTime(text);
        return t == null ? null : t.toLocalDate();
    }
}
