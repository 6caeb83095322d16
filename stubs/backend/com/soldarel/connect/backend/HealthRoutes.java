// Part of the backend stand-in (see Backend): the routes of a patient's health record, answered
// from Store: the patient's info, the vaccination chart with due dates from the date of birth,
// anthropometries (list, chart with percentile curves, add, update, delete), milestones by age
// group, the patient's handouts and a search over them, and lab tests with their values.
package com.soldarel.connect.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class HealthRoutes extends Routes {

    private static final Pattern CHILD_INFO = Pattern.compile("/parents/(\\w+)/child_info/(\\d+)");
    private static final Pattern VACCINES = Pattern.compile("/vaccinations/(\\d+)");
    private static final Pattern ANTHROPOMETRIES = Pattern.compile("/children/(\\d+)/anthropometries(?:/(\\d+))?");
    private static final Pattern MILESTONES = Pattern.compile(
            "/parents/(\\w+)/children/(\\d+)/milestones(/milestone_achieved|/(\\d+)/update_child_milestone)?");
    private static final Pattern HANDOUTS = Pattern.compile("/parents/(\\w+)/children/(\\d+)/handouts(?:/(\\d+))?");
    private static final Pattern LAB = Pattern.compile(
            "/parents/(\\w+)/children/(\\d+)/child_lab_trends(?:/(patient_lab_tests|\\d+))?");

    /** The measures charted: before five years, and from five. */
    static final List<String> YOUNG_CHARTS = List.of("Weight", "Height", "Head Circumference");
    static final List<String> CHARTS = List.of("Weight", "Height", "BMI");

    /** Reference medians of each measure at the standard ages (months): up to 60, and 60 to 216. */
    private static final int[] AGES_YOUNG = {0, 6, 12, 18, 24, 30, 36, 42, 48, 54, 60};
    private static final int[] AGES_OLD = {60, 72, 84, 96, 108, 120, 132, 144, 156, 168, 180, 192, 204, 216};
    private static final Map<String, double[][]> MEDIANS = Map.of(
            "weight", new double[][] {{3.2, 7.3, 8.9, 10.2, 11.5, 12.7, 13.9, 15.0, 16.1, 17.2, 18.2},
                    {18.2, 20.2, 22.4, 25.0, 28.2, 31.9, 36.0, 40.5, 44.5, 47.5, 49.5, 51.0, 52.0, 53.0}},
            "height", new double[][] {{49.1, 65.7, 74.0, 80.7, 86.4, 91.0, 95.1, 99.0, 102.7, 106.2, 109.4},
                    {109.4, 115.1, 121.0, 126.6, 132.5, 138.6, 144.9, 151.2, 156.4, 159.8, 161.7, 162.5, 162.9, 163.1}},
            "head circumference", new double[][] {{33.9, 42.2, 44.9, 46.2, 47.2, 47.9, 48.5, 49.0, 49.3, 49.7, 50.0}, null},
            "bmi", new double[][] {{13.3, 16.9, 16.4, 15.8, 15.7, 15.5, 15.4, 15.3, 15.3, 15.3, 15.2},
                    {15.2, 15.3, 15.4, 15.7, 16.1, 16.6, 17.2, 18.0, 18.8, 19.6, 20.2, 20.7, 21.0, 21.3}});
    private static final Map<String, Double> SPREAD = Map.of("weight", 0.12, "height", 0.04, "head circumference", 0.03, "bmi", 0.09);
    private static final Map<String, String> UNITS = Map.of("weight", "KG", "height", "CM", "head circumference", "CM", "bmi", "KG/M2");
    /** The percentiles (JSON name, label, z-score, colour). */
    private static final Object[][] PERCENTILES = {{"percentile_3rd", "3rd", -1.881, "#E57373"},
            {"percentile_5th", "5th", -1.645, "#FFB74D"}, {"percentile_10th", "10th", -1.282, "#FFF176"},
            {"percentile_25th", "25th", -0.674, "#AED581"}, {"percentile_50th", "50th", 0.0, "#4CAF50"},
            {"percentile_71st", "71st", 0.553, "#81C784"}, {"percentile_75th", "75th", 0.674, "#AED581"},
            {"percentile_90th", "90th", 1.282, "#FFF176"}, {"percentile_95th", "95th", 1.645, "#FFB74D"},
            {"percentile_97th", "97th", 1.881, "#E57373"}};

    @Override
    Reply answer(Store s, String method, String path, Map<String, String> query, JsonObject body) {
        Matcher m = CHILD_INFO.matcher(path);
        if (method.equals("GET") && m.matches()) {
            Store.Patient p = patient(s, m.group(1), m.group(2));
            return p == null ? notFound() : reply(200, childInfo(p));
        }
        m = VACCINES.matcher(path);
        if (method.equals("GET") && m.matches()) {
            Store.Patient p = s.patient(m.group(1));
            return p == null ? notFound() : vaccinations(s, p);
        }
        m = ANTHROPOMETRIES.matcher(path);
        if (m.matches()) {
            Store.Patient p = s.patient(m.group(1));
            if (p == null) return notFound();
            if (m.group(2) == null) {
                if (method.equals("GET")) {
                    return "chart".equals(query.get("for")) ? chart(p, query.getOrDefault("chart_type", "")) : measures(p);
                }
                if (method.equals("POST")) return addMeasures(s, p, body.getAsJsonObject("anthropometry"));
                return null;
            }
            Store.Anthropometry a = null;
            for (Store.Anthropometry x : p.anthropometries) if (x.id.equals(m.group(2))) a = x;
            if (a == null) return reply(404, map("message", "No such record"));
            if (!"parent".equalsIgnoreCase(a.recordedByRole)) return reply(403, map("message", "Only records you made can be changed"));
            if (method.equals("PUT")) return changeMeasures(s, p, a, body.getAsJsonObject("anthropometry"));
            if (method.equals("DELETE")) {
                synchronized (s) {
                    p.anthropometries.remove(a);
                }
                return reply(200, map("message", "Record deleted successfully"));
            }
            return null;
        }
        m = MILESTONES.matcher(path);
        if (m.matches()) {
            Store.Patient p = patient(s, m.group(1), m.group(2));
            if (p == null) return notFound();
            if (m.group(3) == null) return method.equals("GET") ? milestones(s, p) : null;
            if (method.equals("POST") && m.group(4) == null) return achieve(s, p, query.get("milestone_id"), body, false);
            if (method.equals("PUT") && m.group(4) != null) return achieve(s, p, m.group(4), body, true);
            return null;
        }
        m = HANDOUTS.matcher(path);
        if (m.matches()) {
            Store.Patient p = patient(s, m.group(1), m.group(2));
            if (p == null) return notFound();
            if (method.equals("GET") && m.group(3) == null) {
                return reply(200, map("child_handouts", handouts(p.handouts), "favourites", new ArrayList<>()));
            }
            String handout = m.group(3);
            if (method.equals("DELETE") && handout != null) {
                synchronized (s) {
                    if (!p.handouts.removeIf(h -> h.id.equals(handout))) return reply(404, map("message", "No such handout"));
                }
                return reply(200, map("message", "Handout deleted successfully"));
            }
            return null;
        }
        if (method.equals("GET") && path.equals("/handouts/search")) {
            Store.Patient p = s.patient(query.getOrDefault("child_id", ""));
            if (p == null) return notFound();
            String words = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            List<Store.Handout> found = new ArrayList<>();
            for (Store.Handout h : p.handouts) {
                if ((h.name + " " + h.description + " " + h.category).toLowerCase(Locale.ROOT).contains(words)) found.add(h);
            }
            return reply(200, map("result", handouts(found)));
        }
        m = LAB.matcher(path);
        if (m.matches()) {
            Store.Patient p = patient(s, m.group(1), m.group(2));
            if (p == null) return notFound();
            if (method.equals("POST") && "patient_lab_tests".equals(m.group(3))) return labTests(s, p, body);
            if (method.equals("POST") && m.group(3) == null) return addLabValues(s, p, body);
            if (m.group(3) == null || m.group(3).equals("patient_lab_tests")) return null;
            Store.LabValue v = null;
            for (Store.LabValue x : p.labValues) if (String.valueOf(x.id).equals(m.group(3))) v = x;
            if (v == null) return reply(404, map("message", "No such value"));
            if (method.equals("PUT")) {
                String value = text(body.getAsJsonObject("child_lab_trend"), "value");
                if (!number(value)) return reply(422, map("message", "Enter the value as a number"));
                synchronized (s) {
                    v.value = value;
                }
                return reply(200, map("message", "Lab value updated successfully"));
            }
            if (method.equals("DELETE")) {
                synchronized (s) {
                    p.labValues.remove(v);
                }
                return reply(200, map("message", "Lab value deleted successfully"));
            }
        }
        return null;
    }

    /** The patient of the parent in the path; the app names the parent by its parent id or its user id. */
    private static Store.Patient patient(Store s, String parent, String child) {
        Store.Patient p = s.patient(child);
        if (p == null || !(p.parent.parentId.equals(parent) || p.parent.id.equals(parent))) return null;
        return p;
    }

    private static Reply notFound() {
        return reply(404, map("message", "No such patient"));
    }

    /** A date of birth ("yyyy-MM-dd", or already in the app's UTC format) in the app's UTC format. */
    static String dob(String day) {
        return day == null || day.length() != 10 ? day : Store.utc(LocalDate.parse(day));
    }

    private static LocalDate born(Store.Patient p) {
        return LocalDate.parse(p.dob.substring(0, 10));
    }

    /** The measures charted for the patient's age. */
    static List<String> charts(Store.Patient p) {
        return months(p, LocalDate.now()) <= 60 ? YOUNG_CHARTS : CHARTS;
    }

    private static long months(Store.Patient p, LocalDate day) {
        return ChronoUnit.MONTHS.between(born(p), day);
    }

    private static LocalDate day(String utc) {
        return OffsetDateTime.parse(utc, TIME).atZoneSameInstant(ZoneId.systemDefault()).toLocalDate();
    }

    private static Map<String, Object> childInfo(Store.Patient p) {
        Store.User u = p.parent;
        return map("id", p.id, "name", p.name, "gender", p.gender, "dob", dob(p.dob), "child_mobile", p.mobile,
                "profile_image", p.profileImage == null ? "" : p.profileImage, "relevant_anthropometical_parameters", charts(p), "assigned_chart_type", p.chartType,
                "parent_relation", p.relation, "child_parent", List.of(map("child_id", p.id, "parent_id", u.parentId,
                        "relation", p.relation, "name", u.name, "mobile", u.mobile, "email", u.email)));
    }

    /**
     * The schedule by age group, each vaccine due at its age from the date of birth: given
     * ("immunized", with the date given), past due ("Not immunized on time") or ahead ("Still
     * have time for immunization"). The current group is the latest one the patient has reached.
     */
    private static Reply vaccinations(Store s, Store.Patient p) {
        LocalDate born = born(p), today = LocalDate.now();
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        String current = "";
        for (Store.Vaccine v : s.vaccines) {
            LocalDate due = born.plusWeeks(v.startWeeks);
            if (!due.isAfter(today)) current = v.group;
            String given = p.vaccinesGiven.get(v);
            String status = given != null ? "immunized" : due.isBefore(today) ? "Not immunized on time" : "Still have time for immunization";
            groups.computeIfAbsent(v.group, k -> new ArrayList<>()).add(map("id", Integer.parseInt(v.id), "name", v.name,
                    "display_name", v.shortName, "short_name", v.shortName, "given", given != null, "date_unknown", false,
                    "status", status, "vaccination_date", given != null ? given : Store.utc(due), "handout_url", v.handoutUrl,
                    "is_one_off", false, "start_age", v.startWeeks + " weeks"));
        }
        return reply(200, map("current_age_group", current, "non_one_off_vaccines", groups));
    }

    private static Map<String, Object> measures(Store.Anthropometry a) {
        return map("id", a.id, "weight", a.weight, "height", a.height, "head_circumference", a.headCircumference,
                "temperature", a.temperature, "heart_rate", a.heartRate, "respiratory_rate", a.respiratoryRate,
                "blood_pressure", a.bloodPressure, "oxygen_saturation", a.oxygenSaturation, "capture_date", a.captureDate,
                "recorded_by_role", a.recordedByRole, "recorded_by", a.recordedBy);
    }

    /** The patient's records, latest first. */
    private static Reply measures(Store.Patient p) {
        List<Store.Anthropometry> list = new ArrayList<>(p.anthropometries);
        list.sort(Comparator.comparing((Store.Anthropometry a) -> a.captureDate).reversed());
        List<Object> result = new ArrayList<>();
        for (Store.Anthropometry a : list) result.add(measures(a));
        return reply(200, map("anthropometries", result));
    }

    /** The measures the request holds (AddAnthropometry's names), those sent as null left out. */
    private static Map<String, String> values(JsonObject a) {
        Map<String, String> values = new HashMap<>();
        for (String name : List.of("weight", "height", "head_circumference", "temperature", "heart_rate", "respiratory_rate",
                "blood_pressure", "oxygen_saturation")) {
            String v = text(a, name);
            if (v != null) values.put(name, v.trim());
        }
        return values;
    }

    private static Reply addMeasures(Store s, Store.Patient p, JsonObject a) {
        Map<String, String> values = values(a);
        if (values.values().stream().allMatch(String::isEmpty)) return reply(422, map("message", "Enter at least one value"));
        String date = text(a, "capture_date");
        LocalDate day;
        try {
            day = day(date);
        } catch (DateTimeParseException | NullPointerException e) {
            return reply(422, map("message", "capture_date is missing or not a date"));
        }
        if (day.isAfter(LocalDate.now()) || day.isBefore(born(p))) {
            return reply(422, map("message", "The date must lie between the date of birth and today"));
        }
        s.addAnthropometry(p, "Parent", p.parent.name, date, values);
        return reply(200, map("message", "Anthropometry added successfully"));
    }

    private static Reply changeMeasures(Store s, Store.Patient p, Store.Anthropometry a, JsonObject body) {
        Map<String, String> values = values(body);
        if (values.values().stream().allMatch(String::isEmpty)) return reply(422, map("message", "Enter at least one value"));
        s.setMeasures(a, values);
        String date = text(body, "capture_date");
        if (date != null) {
            synchronized (s) {
                a.captureDate = date;
            }
        }
        return reply(200, map("message", "Anthropometry updated successfully"));
    }

    /**
     * The chart of one measure: for each age band, the percentile curves at the standard ages
     * (the reference median scaled by the measure's spread at each percentile's z-score) and the
     * patient's own values at their ages in months. Both lists start at birth.
     */
    private static Reply chart(Store.Patient p, String chartType) {
        String type = chartType.toLowerCase(Locale.ROOT);
        double[][] medians = MEDIANS.get(type);
        if (medians == null) return reply(422, map("message", "No growth chart for " + chartType));
        return reply(200, map("chart_data", map("unit", UNITS.get(type),
                "less_than_five", band(p, type, AGES_YOUNG, medians[0], SPREAD.get(type)),
                "greater_than_five", medians[1] == null ? null : band(p, type, AGES_OLD, medians[1], SPREAD.get(type)))));
    }

    private static Map<String, Object> band(Store.Patient p, String type, int[] ages, double[] medians, double spread) {
        Map<String, Object> band = new LinkedHashMap<>();
        List<String> standardAges = new ArrayList<>();
        for (int age : ages) standardAges.add(String.valueOf(age));
        band.put("standard_ages", standardAges);
        for (Object[] pc : PERCENTILES) {
            List<String> values = new ArrayList<>();
            for (double median : medians) values.add(String.format(Locale.ROOT, "%.1f", median * (1 + spread * (Double) pc[2])));
            band.put((String) pc[0], map("name", pc[1], "color", pc[3], "values", values));
        }
        List<Store.Anthropometry> records = new ArrayList<>(p.anthropometries);
        records.sort(Comparator.comparing(a -> a.captureDate));
        List<String> agesOfCapture = new ArrayList<>(List.of("0"));
        List<String> values = new ArrayList<>(List.of(""));
        for (Store.Anthropometry a : records) {
            String value = value(a, type);
            long months = months(p, day(a.captureDate));
            if (value.isEmpty() || months < ages[0] || months > ages[ages.length - 1]) continue;
            agesOfCapture.add(String.valueOf(months));
            values.add(value);
        }
        band.put("age_of_capture", agesOfCapture);
        band.put("data", map("name", p.name, "color", "#1565C0", "values", values));
        return band;
    }

    /** The record's value of the measure; BMI from its weight and height. */
    private static String value(Store.Anthropometry a, String type) {
        switch (type) {
            case "weight":
                return a.weight;
            case "height":
                return a.height;
            case "head circumference":
                return a.headCircumference;
            default:
                if (!number(a.weight) || !number(a.height)) return "";
                double m = Double.parseDouble(a.height) / 100;
                return String.format(Locale.ROOT, "%.1f", Double.parseDouble(a.weight) / (m * m));
        }
    }

    private static boolean number(String s) {
        return s != null && s.trim().matches("\\d+(\\.\\d+)?");
    }

    /** Milestones by age group, each with the patient's record of it (date achieved, photo) if any. */
    private static Reply milestones(Store s, Store.Patient p) {
        long age = months(p, LocalDate.now());
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        String current = "";
        for (Store.Milestone m : s.milestones) {
            if (m.ageMonths <= age || current.isEmpty()) current = m.group;
            groups.computeIfAbsent(m.group, k -> new ArrayList<>()).add(milestone(p, m, s.childMilestone(p, m.id)));
        }
        return reply(200, map("current_age_group", current, "milestones", groups));
    }

    private static Map<String, Object> milestone(Store.Patient p, Store.Milestone m, Store.ChildMilestone c) {
        return map("id", m.id, "milestone_id", c == null ? "" : m.id, "name", m.name, "age", m.ageMonths + " months",
                "achieved", c != null, "date_achieved", c == null ? "" : c.date, "file", c == null ? "" : c.file,
                "child_id", c == null ? "" : p.id);
    }

    /** Marks a milestone achieved (or, when changing, changes the record): a date from birth to today. */
    private static Reply achieve(Store s, Store.Patient p, String milestoneId, JsonObject body, boolean change) {
        Store.Milestone m = milestoneId == null ? null : s.milestone(milestoneId);
        if (m == null) return reply(404, map("message", "No such milestone"));
        if (change && s.childMilestone(p, m.id) == null) return reply(404, map("message", "This milestone is not recorded yet"));
        JsonObject milestone = body.getAsJsonObject("milestone");
        String date = text(milestone, "date");
        LocalDate day;
        try {
            day = day(date);
        } catch (DateTimeParseException | NullPointerException e) {
            return reply(422, map("message", "Select the date the milestone was achieved"));
        }
        if (day.isAfter(LocalDate.now()) || day.isBefore(born(p))) {
            return reply(422, map("message", "The date must lie between the date of birth and today"));
        }
        Store.ChildMilestone c = s.achieveMilestone(p, m, date, text(milestone, "file"));
        return reply(200, map("message", change ? "Milestone updated successfully" : "Milestone added successfully",
                "child_milestone", milestone(p, m, c)));
    }

    private static List<Object> handouts(List<Store.Handout> handouts) {
        List<Object> list = new ArrayList<>();
        for (Store.Handout h : handouts) {
            list.add(map("id", h.id, "name", h.name, "short_description", h.description, "file", h.file,
                    "shareable_link", h.file, "handout_type", h.type, "category_name", h.category,
                    "mark_as_favourite", false, "mark_as_liked", false));
        }
        return list;
    }

    /**
     * The lab tests of the doctors asked for that the patient sees, with the doctors' settings of
     * them (unit, range) and the patient's values.
     */
    private static Reply labTests(Store s, Store.Patient p, JsonObject body) {
        List<String> doctorIds = new ArrayList<>();
        if (body != null && body.has("doctor_ids")) for (JsonElement e : body.getAsJsonArray("doctor_ids")) doctorIds.add(e.getAsString());
        List<Object> tests = new ArrayList<>(), settings = new ArrayList<>(), values = new ArrayList<>();
        for (Store.LabTest t : s.labTests) {
            if (!doctorIds.contains(t.doctor.id) || !p.doctors.contains(t.doctor)) continue;
            tests.add(map("id", t.id, "name", t.name, "test_name", t.name));
            settings.add(map("id", t.settingId, "test_id", t.id, "name", t.name, "unit", t.unit, "min_unit", t.min, "max_unit", t.max));
        }
        for (Store.LabValue v : p.labValues) {
            values.add(map("id", v.id, "test_id", v.test.id, "test_name", v.test.name, "name", v.test.name, "value", v.value,
                    "date", v.date, "updated_by", v.updatedBy, "updated_by_id", v.updatedById, "child_id", Integer.parseInt(p.id)));
        }
        return reply(200, map("child_tests", tests, "doctor_lab_trend_tests", settings, "child_lab_trends", values));
    }

    /** Saves the values of the patient's tests, each a number with its date. */
    private static Reply addLabValues(Store s, Store.Patient p, JsonObject body) {
        List<Object[]> found = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("child_lab_trends")) {
            JsonObject v = e.getAsJsonObject();
            Store.LabTest test = null;
            for (Store.LabTest t : s.labTests) if (String.valueOf(t.id).equals(text(v, "test_id")) && p.doctors.contains(t.doctor)) test = t;
            if (test == null) return reply(422, map("message", "No such lab test"));
            if (!number(text(v, "value"))) return reply(422, map("message", "Enter the value of " + test.name + " as a number"));
            if (text(v, "date") == null) return reply(422, map("message", "Select the date of the test"));
            found.add(new Object[] {test, text(v, "value").trim(), text(v, "date")});
        }
        if (found.isEmpty()) return reply(422, map("message", "Enter a value for at least one test"));
        for (Object[] f : found) {
            s.addLabValue(p, (Store.LabTest) f[0], (String) f[1], (String) f[2], p.parent.name, Integer.parseInt(p.parent.id));
        }
        return reply(200, map("message", "Lab values saved successfully"));
    }
}
