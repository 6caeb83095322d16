/*
 * Holds the app's shared constants in one Kotlin object, so any code reads them as
 * AppConstants.NAME with no instance or setup. Most entries are const val Strings, Ints or Longs:
 * key and type strings, status words, display labels, lowerCamelCase identifiers, phone numbers
 * and web links, plus a few Int codes and small numbers. Kotlin copies each const value into the
 * code that reads it at compile time, so a changed value reaches other modules only after they are
 * rebuilt. The remaining entries are plain val collections, built once when the object's class is
 * first initialised. The arrays among them are the only state here that can change at run time.
 */
package com.soldarel.connect.util

/**
 * A Kotlin object has exactly one instance, created on first use. Reading a const member does not
 * create it, because the value is already copied into the reader; reading one of the val lists or
 * arrays does, and that is when all of them are built together.
 */
object AppConstants {

    const val LINK = "LINK"
    /**
     * Int code, distinct from the other request-style Ints in this object (1239, 112, 126, 127,
     * 128 and 1231), so no two can be confused if one result handler sees them all. If used as an
     * Android request code with the AndroidX activity or fragment APIs, it must fit in the low 16
     * bits, 0 to 65535; 1943 does.
     */
    const val RESULT_TO_LOAD = 1943
    const val VIEW_RECORD = "VIEW_RECORD"

    const val LOGIN = "login"

    /**
     * Identifier strings like this are written in lowerCamelCase and, like every String here,
     * compare case-sensitively under ==. Changing one capital letter makes the value unequal to
     * any copy of it stored or received elsewhere, so these values are best treated as fixed once
     * in use.
     */
    const val DYOTIS_HEALTH_PVT_LTD = "dyotisHealthPvtLtd"

    const val HEALTH_AVENUE = "healthAvenue"
    const val KIDS_SOS_360 = "kidsSOS360"
    const val COLORS_CHILDRENS_HOSPITAL = "colorsChildrensHospital"
    const val NIRMAL_KIDS = "nirmalKids"

    /**
     * Kept as a String rather than a number, so its length and every digit are kept exactly and it
     * compares with other phone strings by ==, with no numeric conversion or overflow.
     */
    const val TEST_ACCOUNT = "9000000028"

    /**
     * Three lowercase labels. API_STAGE further down holds "stage", not "staging", so STAGING and
     * API_STAGE are different strings and cannot stand in for each other in a comparison.
     */
    const val WEB = "web"
    const val ANDROID = "android"
    const val STAGING = "staging"

    const val TRANSACTION_ID = "transaction_id"

    const val RESULT_TYPE = "RESULT_TYPE"

    const val VALUE = "value"

    /**
     * Single-letter gender codes. Only M and F have full-word partners (MALE and FEMALE below), so
     * mapping "T" to a word has no constant here; a when over these codes needs its own branch for
     * it.
     */
    const val GENDER_F = "F"
    const val GENDER_M = "M"
    const val GENDER_T = "T"

    const val MALE = "Male"
    const val FEMALE = "Female"

    /**
     * Differs from STORAGE_PERMISSION_REQUEST_CODE (1231) by 8 and from RESULT_TO_LOAD (1943) by
     * 704. The seven request-style Int codes in this object are pairwise distinct, which keeps a
     * single branch on the code unambiguous.
     */
    const val INTENT_RESULT = 1239

    const val FLAT = "flat"

    const val BOOKING_TYPE = "booking_type"

    /**
     * Starts with the word "at" and no leading space, so joining it after a name with + needs the
     * space added explicitly: "Clinic" + " " + this value, not "Clinic" + this value.
     */
    const val AT_TWACHA_CLINIC = "at Demo Skin Centre"

    const val ID = "id"

    const val BCURE_FOR_PATIENT = "bCureforpatient"

    const val PROFILE = "Profile"
    /**
     * Int shorthands for 0 to 6. The last one is named SIX, without the _I suffix the others
     * carry, so a search for the _I names finds only 0 to 5.
     */
    const val ZERO_I = 0
    const val ONE_I = 1
    const val TWO_I = 2
    const val THREE_I = 3
    const val FOUR_I = 4
    const val FIVE_I = 5
    const val SIX = 6

    /**
     * Long counterparts of 0 to 5. Kotlin never widens Int to Long implicitly, so these can be
     * passed where a Long parameter is required without calling toLong() on the Int versions.
     */
    const val ZERO_L = 0L
    const val ONE_L = 1L
    const val TWO_L = 2L
    const val THREE_L = 3L
    const val FOUR_L = 4L
    const val FIVE_L = 5L
    /**
     * Lowercase unit words. Months have both a singular (MONTH) and a plural (MONTHS) form, while
     * days, hours, minutes, weeks and years have only the plural, so a label such as "1 month"
     * versus "2 months" can be chosen from constants only for months.
     */
    const val DAYS = "days"
    const val HOURS = "hours"
    const val MINUTES = "minutes"
    const val MONTH = "month"
    const val MONTHS = "months"
    const val WEEKS = "weeks"
    const val YEARS = "years"

    /**
     * approved, failed and pending are lowercase while VERIFIED is upper case. String == is
     * case-sensitive, so each must be compared with text in the same case, or with equals(other,
     * ignoreCase = true), which would make "verified" and "VERIFIED" match.
     */
    const val APPROVED = "approved"
    const val FAILED = "failed"
    const val PENDING = "pending"
    const val VERIFIED = "VERIFIED"

    /**
     * CASHBACK holds "cash_back" with an underscore, while CASHBACK_PERCENTAGE, PATIENT_CASHBACK
     * and CASHBACK_POINTS spell "cashback" as one word, so a contains("cashback") test matches
     * those three but not CASHBACK itself.
     */
    const val CASHBACK_PERCENTAGE = "cashback_percentage"
    const val CASHBACK = "cash_back"
    const val PATIENT_CASHBACK = "patient_cashback"
    const val PAID = "paid"
    const val PERCENT = "Percent"

    const val MESSAGE = "message"
    /**
     * NONE_OF_ABOVE and OTHERS are display text with spaces and capitals, while OTHER_LIST is a
     * snake_case key; the two kinds are not interchangeable in comparisons.
     */
    const val NONE_OF_ABOVE = "None of above"
    const val OTHERS = "Others"
    const val OTHER_LIST = "other_list"

    const val USER = "user"
    const val MOBILE = "mobile"

    const val TYPE = "type"


    /**
     * VITALS equals its own name in capitals, while the vital-sign labels that follow are title
     * case with spaces. BLOOD_PRESSURE, declared much further down, uses the same title-case style
     * as these labels.
     */
    const val VITALS = "VITALS"

    const val TEMPERATURE = "Temperature"
    const val PULSE = "Pulse"
    const val WEIGHT = "Weight"
    const val HEIGHT = "Height"
    const val RESPIRATORY_RATE = "Respiratory Rate"
    const val OXYGEN_SATURATION = "Oxygen Saturation"
    const val HEAD_CIRC = "Head Circumference"


    /**
     * SERVICE holds "service" and SERVICE_POV holds "Service"; they differ only in the first
     * letter's case, so == tells them apart and equals(ignoreCase = true) does not.
     */
    const val SERVICE = "service"
    const val SERVICE_FEE = "service_fee"
    const val SERVICE_NAME = "service_name"

    const val SERVICE_POV = "Service"
    const val SUB_TYPE = "sub_type"

    /**
     * The value is "invoice_record", not "invoice", so code that matches on the stored text must
     * use this longer form; searching by the constant's name alone gives the wrong expectation.
     */
    const val INVOICE = "invoice_record"

    /**
     * snake_case key strings. ENTERED_BILL and TOTAL_BILL both end in "_bill", so an
     * endsWith("_bill") test matches both.
     */
    const val ENTERED_BILL = "entered_bill"
    const val TOTAL_BILL = "total_bill"
    const val POSTAL_ADDRESS = "postal_address"
    const val CREDIT_POINTS = "credit_points"
    const val CASHBACK_POINTS = "cashback_points"

    /**
     * Call-related values come in two styles: space-separated lowercase phrases (this one and
     * CALL_ANSWER, CALL_DECLINE, CALL_END) and upper-case values equal to their own names
     * (CALL_CANCEL_ACTION, CALL_RECEIVE_ACTION). The KEY_INITIATE_CONSULTATION_CALL_* group near
     * the end is a separate set of strings.
     */
    const val INCOMING_CALL_INITIATE = "incoming call initiate"

    const val CALL_CANCEL_ACTION = "CALL_CANCEL_ACTION"
    const val CALL_RECEIVE_ACTION = "CALL_RECEIVE_ACTION"

    /**
     * The two action values share the "action_" prefix, so startsWith("action_") matches both;
     * telling chat from call needs the full value.
     */
    const val ACTION_CHAT = "action_chat"
    const val ACTION_CALL = "action_call"

    /**
     * Short lowercase words. CALL holds "call", which is also the first word of CALL_ANSWER,
     * CALL_DECLINE and CALL_END, so startsWith(CALL) matches all four.
     */
    const val CALL = "call"
    const val DELETE = "delete"
    const val HOME = "home"
    const val CANCEL = "cancel"

    const val CALL_ANSWER = "call answer"
    const val CALL_DECLINE = "call decline"
    const val CALL_END = "call end"

    const val PATIENT_APP_STATUS_TIME = "patient_app_status_time"

    /**
     * Specialty labels compared as exact text. Several are near-duplicates that differ in spelling
     * or wording, for example "Orthopedic" here and "Orthopaedic Surgeon" below, so a lookup for
     * one spelling does not find the other.
     */
    const val INTERNAL_MEDICINE = "Internal Medicine"
    const val NUTRITION_DIETICIAN = "Nutritionist and Dietitian"
    const val CLINICAL_PSYCHOLOGIST = "Clinical Psychologist"
    const val PSYCHIATRIST = "Psychiatrist"
    const val GENERAL_PHYSICIAN = "General Physician"
    const val PSYCHOLOGIST = "Psychologist"
    const val INTEGRATED_WELLNESS = "Integrated Wellness"
    const val LIFESTYLE_MANAGEMENT = "Nutritionist and Lifestyle Management"
    const val ORTHOPEDIC = "Orthopedic"
    const val NUTRITIVE = "nutrithrive"
    /**
     * Relation labels are split between two places: these three here, and BROTHER, SISTER, FATHER,
     * GRAND_FATHER, MOTHER, GRAND_MOTHER and SELF further down. Together they make ten labels, so
     * a full list of relations has to gather both groups.
     */
    const val SPOUSE = "Spouse"
    const val SON = "Son"
    const val DAUGHTER = "Daughter"
    const val OBSTETRICS_AND_GYNAECOLOGY = "Obstetrics & Gynaecology"
    const val HSN = "hsn"
    const val CONSULTANT = "Consultant"
    const val ORTHOPEDIC_PHYSIOTHERAPY = "Orthopedic Physiotherapy"
    const val NEURO_PHYSIOTHERAPY = "Neurophysiotherapy"
    const val CONSULTANT_SPORTS_MEDICINE = "Consultant Sports Medicine"
    const val OBG_PHYSIOTHERAPIST = "OBG Physiotherapist"
    const val HEALTHY_MINDS_HEALTHY_LIVES = "healthyMindsHealthyLives"
    const val PHYSIOTHERAPIST = "Physiotherapist"
    const val HEALTH_PACKAGES = "Health Packages"
    const val OPHTHALMOLOGIST = "Ophthalmologist"
    const val OPTOMETRIST = "Optometrist"
    const val FUNCTIONAL_MEDICINE = "Functional Medicine"
    const val ORTHOPAEDIC_SURGEON = "Orthopaedic Surgeon"
    const val ORTHOPAEDIC_AND_SPINE_SURGEON = "Orthopaedic and Spine Surgeon"
    /**
     * The value uses " | " as a separator inside one String. split("|") gives "Orthopaedic Surgeon
     * " and " Knee Specialist" with the spaces kept, so each part needs trim() before display or
     * comparison.
     */
    const val ORTHOPAEDIC_SURGEON_KNEE_SPECIALIST = "Orthopaedic Surgeon | Knee Specialist"
    const val CONSULTANT_COSMETOLOGIST = "Consultant Cosmetologist"
    const val ONLINE_CONSULT_TWACHA_DERMATOLOGY = "Online Consult Demo Skin Centre"
    const val ALTERNATIVE_MEDICINES = "Alternative Medicines"
    const val BEHAVIORAL_COUNSELLOR = "Behavioral Counsellor"
    const val SENIOR_CONSULTANT = "Senior Consultant"
    const val GENERAL_PHYSICIAN_AND_SEXOLOGIST = "General Physician & Sexologist"
    const val SPINE_SURGERY = "Spine Surgery"
    const val HOME_CARE = "Home Care"
    const val CHILD_PSYCHOLOGIST = "Child Psychologist"
    const val SPEECH_THERAPIST = "Speech Therapist"
    const val OCCUPATIONAL_THERAPIST = "Occupational Therapist"
    const val SPECIAL_EDUCATOR = "Special educator"
    /**
     * Three roles in one String joined by " | ". split(" | ") returns exactly three parts without
     * surrounding spaces, whereas split("|") would keep a space on each side of the middle part.
     */
    const val DERMATOLOGIST_COSMETOLOGIST_SEXOLOGIST = "Dermatologist | Cosmetologist | Sexologist"
    const val DIABETOLOGIST = "Diabetologist"
    const val CARDIOLOGIST = "Cardiologist"
    const val DIETITIAN = "Dietitian"
    const val DIABETES_OBESITY_AND_SPORTS_MEDICINE = "Diabetes, Obesity and Sports Medicine"
    const val ONCOLOGIST = "Oncologist"
    const val PULMONOLOGIST = "Pulmonologist"
    const val RHEUMATOLOGIST = "Rheumatologist"
    const val OBSTETRICIAN_AND_GYNECOLOGIST = "Obstetrician & Gynecologist"
    const val PAEDIATRICIAN_AND_NEONATOLOGIST = "Paediatrician and Neonatologist"
    const val INFERTILITY_SPECIALIST = "Infertility Specialist"
    const val PATHOLOGY = "Pathology"
    const val RADIOLOGY = "Radiology"
    const val PHYSIOTHERAPY = "Physiotherapy"
    const val PAEDIATRICIAN = "Paediatrician"
    /**
     * One label that lists three roles separated by commas. It is a single String, not a list;
     * split(", ") gives three parts.
     */
    const val HOMEOPATHIC_PHYSICIAN = "Homeopathic Physician, Pranic Healer, Sound Healer"
    const val DIABETES_CLINIC = "Diabetes Clinic"
    const val WELLNESS_AND_LIFESTYLE_CONSULTANT = "Wellness & Lifestyle Consultant"
    const val HARSHITA_VERMA = "Person 39"
    const val TELE_CONSULTATION = "Tele-consultation"
    const val PATHOLOGIST = "Pathologist"
    /**
     * The names and values do not line up: CHILD holds "selected_child", DOCTOR holds
     * "child_doctor", and ARG_DOCTOR further down holds plain "doctor". The three are different
     * strings and cannot replace one another.
     */
    const val CHILD = "selected_child"
    const val DOCTOR = "child_doctor"
    const val DAKSH_HEART_CARE = "dakshHeartCare"
    const val NIKHIL_CHUGH = "Person 63"
    const val SUNSHINE_CHILDREN_HOSPITAL = "sunshineChildrenHospital"

    /**
     * Title-case state words. APPROVED_REVOKED and APPROVED_GRANTED carry the APPROVED_ prefix,
     * but their values "Revoked" and "Granted" have nothing in common with APPROVED's lowercase
     * "approved".
     */
    const val APPROVED_REVOKED = "Revoked"
    const val APPROVED_GRANTED = "Granted"
    const val REQUESTS_DENIED = "Denied"
    const val REQUESTS_REQUESTED = "Requested"
    const val REQUESTS_EXPIRED = "Expired"

    const val JIVI = "jivi"

    /**
     * POSITION is a lowercase key, while PULL_RECORDS is title-case display text with a space.
     */
    const val POSITION = "position"
    const val PULL_RECORDS = "Pull Records"

    const val IS_FROM_HOME_SERVICE_BUTTON = "IS_FROM_HOME_SERVICE_BUTTON"

    /**
     * Holds only the literal text "api_key", the same text as its lowercase name.
     */
    const val API_KEY = "api_key"
    const val AGE = "age"

    const val CLAGS = "cLags"
    const val CURE1 = "cure"

    /**
     * Phone numbers are kept as Strings. Some values in this object have 10 digits and others 12,
     * so any code that turns them into dial or chat links has to handle both lengths.
     */
    const val DOCTOR_BULAO_PHONE_NUMBER = "9000000012"
    const val SKINFINITY_DERMA_CLINIC_WHATSAPP = "919000000026"
    const val DR_VIPER_AAROGYA = "drPerson135"
    const val DR_ACHARYA_CONTACT = "919000000013"
    /**
     * The three course links that follow are declared in the same order as the three course titles
     * in the array near the end of the object, and each link's path words match its title, so
     * index 0, 1 and 2 of that array pair with COURSE_1, COURSE_2 and COURSE_3.
     */
    const val DR_ACHARYA_REVIEW = "https://short.example/review-05"
    const val DR_ACHARYA_COURSE_1 = "https://chiro-clinic.example/treatments/chiropractic-treatment"
    const val DR_ACHARYA_COURSE_2 = "https://chiro-clinic.example/treatments/l4-and-l5-disc-problem"
    const val DR_ACHARYA_COURSE_3 = "https://chiro-clinic.example/treatments/lower-back-pain-treatment"
    const val DR_ACHARYA_LOCATION = "https://maps.example/loc-02"

    const val DR_RAJU_KANAK_CONTACT = "9000000016"
    const val DR_RAJU_KANAK_WHATSAPP = "9000000017"
    const val DR_RAJU_KANAK_REVIEW = "https://short.example/review-07"
    const val DR_RAJU_KANAK_LOCATION = "https://maps.example/loc-04"

    /**
     * Same digits as the WhatsApp number declared just above it, so the two constants are equal
     * under == even though their names differ.
     */
    const val SAI_CHILDREN_CLINIC_CONTACT = "9000000017"
    const val SAI_CHILDREN_CLINIC_REVIEW = "https://short.example/review-10"
    const val SAI_CHILDREN_CLINIC_LOCATION = "https://maps.example/loc-06"

    const val DR_KAUSHAL_NEURO_PHONE = "9000000015"
    const val DR_KAUSHAL_NEURO_REVIEW = "https://short.example/review-06"
    const val DR_KAUSHAL_NEURO_YOUTUBE = "https://youtube.example/@page-07"
    const val DR_KAUSHAL_NEURO_INSTAGRAM = "https://instagram.example/page-07"
    const val DR_KAUSHAL_NEURO_FACEBOOK = "https://facebook.example/page-07/"
    const val DR_KAUSHAL_NEURO_WEBSITE = "https://neuro-clinic.example/"
    /**
     * The four brain-treatment links here are declared stroke, tumor, migraine, head injury, which
     * is the reverse of the four-label brain array near the end (Head Injury first). Pairing by
     * position therefore needs an explicit mapping. The four spine links that follow are declared
     * in the same order as their label array.
     */
    const val DR_KAUSHAL_NEURO_STROKE = "https://neuro-clinic.example/brain-stroke/"
    const val DR_KAUSHAL_NEURO_TUMOR = "https://neuro-clinic.example/brain-tumor-surgery/"
    const val DR_KAUSHAL_NEURO_MIGRANE = "https://neuro-clinic.example/migraine/"
    const val DR_KAUSHAL_NEURO_HEAD_INJURY = "https://neuro-clinic.example/head-injury/"
    const val DR_KAUSHAL_NEURO_SPINAL_INJURY = "https://neuro-clinic.example/spinal-inury/"
    const val DR_KAUSHAL_NEURO_LUMBAR = "https://neuro-clinic.example/lumbar-spine-surgery/"
    const val DR_KAUSHAL_NEURO_CERVICAL = "https://neuro-clinic.example/cervical-spine-surgery/"
    const val DR_KAUSHAL_NEURO_ENDOSCOPIC = "https://neuro-clinic.example/endoscopic-spine-surgery/"

    /**
     * Two WhatsApp-style numbers followed by social links. The matching two-label contact array
     * near the end lists the orthopedic entry first and the dermatology entry second, in the same
     * order as these two numbers.
     */
    const val MELAN_AND_STRIDE_ORTHO = "919000000025"
    const val MELAN_AND_STRIDE_DERMAT = "919000000024"
    const val MELAN_AND_STRIDE_REVIEW = "https://short.example/review-09"
    const val MELAN_AND_STRIDE_INSTAGRAM = "https://instagram.example/page-09"
    const val MELAN_AND_STRIDE_YOUTUBE = "https://youtube.example/@page-09"
    const val MELAN_AND_STRIDE_WEB = "www.skin-ortho.example"

    const val SAI_CHILDREN_CLINIC = "saiChildrensClinic"

    /**
     * Five numbers declared in the same order as the five labels of the contact array with this
     * prefix near the end, so array index 0 to 4 pairs with them in turn.
     */
    const val AAYAT_PEDIATRIC_AHMEDABAD = "919000000005"
    const val AAYAT_PEDIATRIC_DHOLKA = "919000000006"
    const val AAYAT_GYNAC_AHMEDABAD = "919000000002"
    const val AAYAT_GYNAC_DHOLKA = "919000000003"
    const val AAYAT_IVF = "919000000004"
    const val AAYAT_REVIEW = "https://short.example/review-02"
    const val AAYAT_FACEBOOK = "https://facebook.example/page-01"
    const val DR_FARDEEN_AAYAT_INSTAGRAM = "https://instagram.example/person104"
    const val DR_ABDUL_AAYAT_INSTAGRAM = "https://instagram.example/person105"
    const val DR_ABDUL_AAYAT_FACEBOOK = "https://facebook.example/person105/"
    const val AAYAT_INSTAGRAM = "https://instagram.example/page-01"
    const val AAYAT_YOUTUBE = "https://youtube.example/@person104"

    const val THYSELF_BACH_FLOWER_REVIEW = "https://short.example/review-11"
    const val THYSELF_BACH_FLOWER_WEBSITE = "https://flower-therapy.example"
    const val THYSELF_BACH_FLOWER_LINKEDIN = "https://short.example/linkedin-02"
    const val THYSELF_BACH_FLOWER_INSTAGRAM = "https://instagram.example/page-11"
    const val THYSELF_BACH_FLOWER_YOUTUBE = "https://youtube.example/@page-11"

    /**
     * The WhatsApp value here is the phone value with two leading digits added, so the 12-digit
     * form can be built from the 10-digit one by prefixing, but not the other way round without
     * stripping those digits.
     */
    const val MEENAKSHI_CLINIC_PHONE = "9000000023"
    const val MEENAKSHI_CLINIC_WHATSAPP = "919000000023"
    const val MEENAKSHI_CLINIC_FACEBOOK = "https://facebook.example/page-08/"
    const val MEENAKSHI_CLINIC_LOCATION = "https://maps.example/loc-05"
    const val MEENAKSHI_CLINIC_INSTAGRAM = "https://instagram.example/page-08/"
    const val MEENAKSHI_CLINIC_GMP = "https://short.example/review-08"
    const val MEENAKSHI_CLINIC_WEB = "https://child-clinic.example/"

    /**
     * Social links declared Facebook, Instagram, YouTube, while the three-label social array with
     * this prefix near the end lists Instagram, Youtube, Facebook, so the array index cannot be
     * used directly as a declaration-order index.
     */
    const val ALPHA_MIND_CLINIC_PHONE = "919000000008"
    const val ALPHA_MIND_CLINIC_WEB = "https://www.mind-clinic.example/"
    const val ALPHA_MIND_CLINIC_URL = "https://short.example/kgs-01"
    const val ALPHA_MIND_CLINIC_FACEBOOK = "https://facebook.example/page-03/"
    const val ALPHA_MIND_CLINIC_INSTAGRAM = "https://instagram.example/page-03"
    const val ALPHA_MIND_CLINIC_YOUTUBE = "https://youtube.example/@page-03"

    /**
     * Declared Facebook, Instagram, YouTube, Web, in the same order as the four labels of the
     * social array with this prefix near the end (Facebook, Instagram, Youtube, Website).
     */
    const val DR_H_KAUR_FACEBOOK = "https://facebook.example/person116/"
    const val DR_H_KAUR_INSTAGRAM = "https://instagram.example/person116/"
    const val DR_H_KAUR_YOUTUBE = "https://youtube.example/@person116"
    const val DR_H_KAUR_WEB = "https://doctor-site.example/"
    const val DR_H_KAUR_URL = "https://short.example/kgs-06"
    const val DR_H_KAUR_WHATSAPP = "919000000014"

    const val MELAN_AND_STRIDE_CLINIC = "melanAndStrideClinic"
    const val TWACHA = "twacha"
    const val SKINQURE = "skinqure"

    /**
     * Declared Facebook, Twitter, YouTube, Instagram, LinkedIn, Web and so on, while the six-label
     * social array with this prefix lists Facebook, Instagram, Youtube, Linkedin, Twitter, Map.
     * The offer links are declared Latest, Packages, Wow, while the offer array lists Packages,
     * Wow Inclusives, Latest Offers. Both pairings therefore need explicit mapping.
     */
    const val SKINQURE_FACEBOOK = "https://facebook.example/page-10/"
    const val SKINQURE_TWITTER = "https://x.example/page-10"
    const val SKINQURE_YOUTUBE = "https://youtube.example/c/page-10"
    const val SKINQURE_INSTAGRAM = "https://instagram.example/page-10/"
    const val SKINQURE_LINKEDIN = "https://linkedin.example/company/page-10/"
    const val SKINQURE_WEB = "https://skin-clinic.example/"
    const val SKINQURE_LATEST = "https://skin-clinic.example/latest-offers/"
    const val SKINQURE_PACKAGES = "https://skin-clinic.example/packages/"
    const val SKINQURE_WOW = "https://skin-clinic.example/wow-inclusive/"
    const val SKINQURE_MAP = "https://maps.example/loc-07"

    /**
     * Declared Facebook, Instagram, YouTube, LinkedIn, in the same order as the four labels of the
     * social array with this prefix near the end.
     */
    const val SKINQURE_JANGID_FACEBOOK = "https://facebook.example/person45"
    const val SKINQURE_JANGID_INSTAGRAM = "https://instagram.example/person45/"
    const val SKINQURE_JANGID_YOUTUBE = "https://youtube.example/@person45"
    const val SKINQURE_JANGID_LINKEDIN = "https://short.example/linkedin-01"

    const val TULI_DIAGNOSTIC = "tuliDiagnostic"
    const val TULI_DIAGNOSTIC_REVIEW = "https://short.example/review-12"
    /**
     * Differs from JIVI only in letter case ("JIVI" versus "jivi"). == keeps the two apart, while
     * equals(other, ignoreCase = true) treats them as the same value.
     */
    const val JIVII = "JIVI"

    const val PETSWOOF = "petswoof"
    const val PETSWOOF_URL = "https://pet-clinic.example/qr/index.php?branch_id=BRANCH_ID"

    const val LMSHC_PHONE_NUMBER = "9000000020"
    const val LMSHC_PHONE_NUMBER2 = "9000000021"
    const val LMSHC_PHONE_NUMBER3 = "9000000022"
    const val LMSHC_BASIC_HEALTH_SCREEN = "https://health-centre.example/lab-pricing/#1"
    const val LMSHC_OTHER_HEALTH_PACKAGE = "https://health-centre.example/lab-pricing/#2"
    const val LMSHC_COMPRENHENSIVE_HEALTH_PACKAGE = "https://health-centre.example/lab-pricing/#3"

    /**
     * Plain https product links. The four gummy links are declared calcium, immuno, iron, vitamin,
     * while the four-name gummy array near the end lists Iron, Vitamin, Immuno, Calcium, so
     * position in that array does not match declaration order here.
     */
    const val NEOGRAFT_MEDICINE_LINK = "https://store.hair-clinic.example/"
    const val CHUBEARS_CALCIUM_GUMMY_LINK =
        "https://www.amazon.in/Chubears-Calcium-Plus-Vitamin-Gummy/dp/B01N8QO7NZ/"
    const val CHUBEARS_IMMUNO_GUMMY_LINK =
        "https://www.amazon.in/Chubears-Immuno-Bites-Gummy-Kids/dp/B0CNM6DQZC/"
    const val CHUBEARS_IRON_GUMMY_LINK =
        "https://www.amazon.in/Chubears-technology-EFFECTIVE-vegetarian-specialist/dp/B09D96DZPG/"
    const val CHUBEARS_VITAMIN_GUMMY_LINK =
        "https://www.amazon.in/CHUBEARS-Multivitamins-Pediatrician-formulated-strawberry/dp/B092ZJJ3M5/"


    const val BLOOD_PRESSURE = "Blood Pressure"

    /**
     * "LINK" is contained in "DE_LINK", so a contains(LINK) or endsWith(LINK) test also matches
     * DE_LINK; telling them apart needs ==.
     */
    const val DE_LINK = "DE_LINK"
    const val REFUND = "Refund"
    const val REVIEW = "review"
    const val LAB_TEST = "LAB_TEST"
    const val VIEW_DETAILS = "View Details"
    const val VIDEO = "Video"

    /**
     * Both values equal their own names, and "PAYMENT_" is a shared prefix, so only the full
     * string separates success from fail.
     */
    const val PAYMENT_SUCCESS = "PAYMENT_SUCCESS"
    const val PAYMENT_FAIL = "PAYMENT_FAIL"
    const val BROTHER = "Brother"
    const val SISTER = "Sister"
    const val FATHER = "Father"
    const val GRAND_FATHER = "Grand Father"
    const val MOTHER = "Mother"
    const val GRAND_MOTHER = "Grand Mother"
    const val SELF = "Self"

    /**
     * ORDER_MEDICINE is a prefix of ORDER_MEDICINE_HISTORY, so startsWith(ORDER_MEDICINE) matches
     * both; check the longer value first or compare with ==. HEALTH_CARE alone is lowercase.
     */
    const val HEALTH_CARE = "health_care"
    const val ORDER_MEDICINE_HISTORY = "ORDER_MEDICINE_HISTORY"
    const val ORDER_MEDICINE = "ORDER_MEDICINE"
    const val ORDER_LAB_TEST = "ORDER_LAB_TEST"
    const val VACCINE = "VACCINE"
    const val SEARCH_DOCTOR = "SEARCH_DOCTOR"

    const val CM_ID = "sbx"
    const val HIU_ID = "YOUR_HIU_ID"

    const val PHYSIO_4_U = "physioGetBackInMotion"
    const val ALPHA_MIND_CLINIC = "alphaMindClinic"
    const val FAMPHY_CLINIC = "famphyClinics"
    const val EYE_TODAY_VISION = "eyetodayvision"

    /**
     * PDF holds "PDF" in capitals, while FORMAT_PDF below holds "pdf", so the two are unequal
     * under ==. IMAGE holds "Image", which is unrelated to the FORMAT_JPG and IMAGE_JPEG strings.
     */
    const val PDF = "PDF"
    const val IMAGE = "Image"
    const val NAME = "name"
    const val TULIP_HOSPITAL = "tulipHospital"

    const val GKNP_HOSPITAL = "gKNPhospital"

    const val DHANYA_DOCTOR_CHAMBER = "dhanyaDoctorsChamber"
    const val ISHA_KIDS_CLINIC = "childrensPracticePerson31"
    const val ISHA_TEAM_CONSULTATION = "9000000019"
    const val ISHA_HEALTH_FACILITY = "ishaHealthFacility"

    /**
     * Lowercase "consultation". The related labels CONSULTATION_PAYMENT, VIDEO_CONSULTATION and
     * ONLINE_VIDEO_CONSULTATION are written in other cases, so contains(CONSULTATION) is
     * case-sensitive and finds none of them.
     */
    const val CONSULTATION = "consultation"

    const val PRESCRIPTION = "Prescription"
    const val DOCMEDX = "docmedx"
    const val CUDDLES_N_CARE = "cuddlesncare"
    const val MIDTOWN_CLINIC = "midtownClinic"
    const val RAINBOW_CHILD_CARE = "rainbowChildCare"
    const val DR_NAKHATE_CHILD_CARE_CLINIC = "drPerson123"
    const val DR_GANESH_CHILD_CARE = "drPerson113"
    const val NURTURE_CHILD_CLINIC = "nurtureChildClinic"
    const val NIRA_CHILD_CLINIC = "niraChildClinic"
    const val ADVAITHA_CDC = "advaithaCdc"
    const val THUNGA_HOSPITAL = "thungaHospital"

    const val LITTLE_ANGELS_CHILD_CLINIC = "littleAngelsChildClinic"
    const val METNOIA_NEWHEALTH = "metnoiaNewhealth"

    /**
     * Same value as the team-consultation number declared earlier in this object, so the two
     * constants are equal under ==.
     */
    const val ISHA_HEALTH_FACILITY_MEDICINE = "9000000019"
    const val ISHA_HEALTH_FACILITY_LAB = "9000000018"
    const val DERMATOCARE = "dermatocare"
    const val DR_SUNIEL_PEDIATRICIAN = "drPerson131"
    const val DR_NIKHIL_KHATTAR = "drPerson124"
    const val DR_HEENA = "drPerson115"
    const val DR_SANDIP_GUPTA_AT_BABY_HELP = "drPerson130"
    const val DR_PILANKARS_ORTHO_CLINIC = "drPerson126"
    const val RAINBOW_KIDS_CLINIC = "rainbowKidsClinic"
    const val DOCTOR_BULAO = "doctorBulao"
    const val BHAGWAT_HOSPITAL = "bhagwatHospital"
    const val DR_SUNEET_KAUR = "drPerson34"
    const val DR_JIGAR_GANDHI = "drPerson118"
    const val PET_EXPERTZ = "petExpertz"
    const val VISHUDH_KAYA = "vishudhKaya"
    const val DR_ASHISH_AGRAWAL = "drPerson109"
    const val RX_HPATHY = "rxHpathy"
    const val DR_IVN_KIRANMAYE = "Dr. Person 23"
    const val DR_VIVEK_WARADE = "Dr. Person 36"
    const val DR_VIVEK_WARADE_EDUCATION = "DEM , MRCEM"
    const val DR_IVN_KIRANMAYE_EDUCATION = "MBBS , DCH, DNB (Pediatric), Fellowship in Neonatology"
    const val DR_RAVI_PRATAP = "Dr. Person 32"
    const val DR_SWARNAS = "drPerson132"
    const val DR_DANEJ_CLINIC = "drPerson112"
    const val DR_POOJA_KHAN = "Dr. Person 27"
    const val DR_KAMAL_KISHORE_VERMA = "drPerson48"
    const val DR_TAPANS_BEYOND_MOVEMENT_CLINIC = "drPerson133"
    const val DR_MERCHANT_ANAVRIN_MENTAL_HEALTH_SERVICE = "drPerson56"
    const val MAHESH_NEURO_CENTRE = "maheshNeuroCentre"
    const val DR_RAJ_BONDRE_MD = "drPerson128"
    const val DR_GAURAV_MAHAJAN = "consultWithDrPerson114"
    const val PSYCHOLOGIST_BACH_FLOWER = "Psychologist, Bach Flower Therapist"
    const val INSIGHT_THE_MIND_CLINIC = "insightTheMindClinic"
    const val KNEEO_RAHUL_BADE = "drPerson136"
    const val MUKESH_DADERWAL = "Dr. Person 60"
    const val MUKESH_DADERWAL_EDUCATION = "MBBS, MD Psychiatry (NIMHANS)"
    const val MUKESH_DADERWAL_LANGUAGE = "Languages: Hindi and English"
    const val SOLDAREL_CONNECT = "soldarelConnect"
    const val DR_JEETENDRA_GAVHANE = "Dr. Person 24"
    const val DR_JEETENDRA_GAVHANE_EDUCATION = "DNB, DCH, MNAP, FIAP"
    const val TANISHA_SHETTY = "Ms. Person 97"
    const val TANISHA_SHETTY_EDUCATION = "M.Sc (Manipal), M.Phil. (Clinical Psychology) (NIMHANS)"
    const val TANISHA_SHETTY_LANGUAGE = "Languages: English, Hindi, Kannada, Tulu"
    const val NISHCHALA = "Ms. Person 64"
    const val NISHCHALA_EDUCATION = "M.Phil in Clinical Psychology (NIMHANS)"
    const val NISHCHALA_LANGUAGE = "Languages:  English, Telugu, Hindi"
    const val RIYAA_K = "Person 78"
    const val RIYAA_K_EDUCATION = "Diploma in BFRP - UK"
    const val RIYAA_K_SPECIALIZATION = "Therapist"
    const val DR_VALENSHA_SURONG = "Dr. Person 35"
    const val DR_VALENSHA_SURONG_EDUCATION = "MS, FRCS MS, FRCS Ophthalmologist, Aesthetic Physician"
    const val DR_MOSUM_T_TARH = "Dr. Person 26"
    const val DR_MOSUM_T_TARH_EDUCATION = "BDS, Fellowship in Aesthetic Medicine, Consultant Aesthetic Physician"
    /**
     * Environment labels "production" and "stage". Neither equals STAGING's "staging", declared
     * near the top.
     */
    const val API_PRODUCTION = "production"
    const val API_STAGE = "stage"

    const val TAJUDDIN_HYDER = "Person 96"
    const val TAJUDDIN_HYDER_EDUCATION = "MBBS, FCCCM, MRCP, PGP"

    const val KUMAR_VIVEKANAND = "Person 51"
    const val KUMAR_VIVEKANAND_EDUCATION = "MBBS, Diploma in Diabetes Mellitus"

    const val S_DEVI = "Person 95"

    const val NOORUL_HASAN = "Dr. Person 65"
    const val NOORUL_HASAN_EDUCATION = "MBBS, MD Psychiatry (NIMHANS)"
    const val NOORUL_HASAN_LANGUAGE = "Languages : Tamil, English and Kannada"

    const val SYED_MAJID_ALI = "Person 94"

    const val DR_INDHRA_NEDUMARAN = "drPerson117"

    const val DR_RAJESH_KHANNA = "Person 31"
    /**
     * Display text that includes a "Working Days: " prefix and slash-separated day abbreviations.
     * split("/") on the part after ": " gives three day names.
     */
    const val WORKING_MON_TUE_WED = "Working Days: Mon/Tue/Wed"
    const val WORKING_THRUS_FRI_SAT = "Working Days: Thrus/Fri/Sat"

    /**
     * The embedded \n splits this label into two lines wherever it is shown as text: a name line
     * and a booking line.
     */
    const val RAJESH_KHANNA = "Dr. Person 31 \nBook an Appointment"
    const val RAJESH_SWARNAKAR = "Person 73"
    const val RAJESH_SWARNAKAR_EDUCATION = "MBBS, DNB, DTCD, MNAMS, FCCP"

    const val GANGURDE_HOSPITAL = "gangurdehospital"

    const val KISHORE_BHOGALE = "Person 50"
    /**
     * The second and third specialization values begin with ", ", so joining all three with plain
     * + gives one comma-separated line, "A" + ", B" + ", C" = "A, B, C". Joining them with an
     * extra separator such as joinToString(", ") would double the commas.
     */
    const val KISHORE_BHOGALE_SPECIALIZATION1 = "High-Performance Coach"
    const val KISHORE_BHOGALE_SPECIALIZATION2 = ", Holistic Mentor"
    const val KISHORE_BHOGALE_SPECIALIZATION3 = ", HTC NLP & NAC Expert"

    const val DR_PANKAJ_VERMA = "drPerson125"

    const val HEDDA_CLINIC_ONLINE = "heddacliniconline"

    const val PRACHI_AMBOLKAR = "Person 68"
    const val PRACHI_AMBOLKAR_SPECIALIZATION = "B.A.M.S., F.A.N (Fellowship In Applied Nutrition, Apollo Hospitals)"
    const val PRACHI_AMBOLKAR_INSTAGRAM = "https://instagram.example/person68/"
    const val PRACHI_AMBOLKAR_FACEBOOK = "https://facebook.example/person68/"

    const val SARLA_GALA = "Person 82"
    const val SARLA_GALA_SPECIALIZATION = "Dietitian & Nutritionist"

    /**
     * Upper-case mode words. Unlike most status values here, they are written in capitals, so a
     * comparison with lowercase "online" fails under ==.
     */
    const val ONLINE = "ONLINE"
    const val OFFLINE = "OFFLINE"

    const val LMSHC = "lmshc"
    const val ANNAAMALAI = "annaamalai"
    const val GEETHA_ANIMAL = "geethaAnimalCareHospital"
    const val TULIP_HOSPITAL_FACEBOOK = "https://facebook.example/page-12"
    const val TULIP_HOSPITAL_WEB = "https://hospital-01.example/"
    const val TULIP_HOSPITAL_INSTAGRAM = "https://instagram.example/page-12"
    const val TULIP_HOSPITAL_LOCATION = "https://maps.example/loc-08"
    const val TULIP_HOSPITAL_REVIEW = "https://reviews.example/rate-us?businessId=00001"

    const val VIP_PHYSION = "vipPhysioAndRehabHospital"
    const val SHEKHAR_MANE = "Person 86"
    const val SHEKHAR_MANE_EDUCATION = "MBBS, DCH, FIAMS"

    const val DILKASH_TASNEEM = "Person 17"
    const val BASIVIREDDY_HARIPRIYA = "Person 10"

    const val KAVITA_DANGRA = "Dr. Person 49"
    const val KAVITA_DANGRA_EDUCATION = "DNB, DOMS, FCMS (AEH MDU), MNAMS"
    const val KAVITA_DANGRA_SPECIALIZATION = "Ophthalmologist and Cornea Consultant"

    const val SUSHMA_KULKARNI_DESHMUKH = "Person 92"
    const val SUSHMA_KULKARNI_DESHMUKH_SPECIALIZATION =
        "M.B.B.S., M.S. (Ophthalmology), DNB, FPOS, Phaco Surgeon, Paediatric Ophthalmologist & Squint Surgeon"

    const val VIKRANT_VAIJANATH_DESHMUKH = "Person 101"
    /**
     * Two \n breaks give this value three lines when shown: the degree list, an award line and a
     * role line.
     */
    const val VIKRANT_VAIJANATH_DESHMUKH_SPECIALIZATION =
        "MBBS, MD (Medicine), DM (Cardiology), FSCAI (USA)\nGold Medalist\nConsultant and Interventional Cardiologist"

    const val PRIYANKA_SAHA = "Dr. Person 70"
    const val PRIYANKA_SAHA_EDUCATION =
        "MBBS, MD Psychiatry (NIMHANS), DM Addiction Psychiatry (AIIMS)"
    const val PRIYANKA_SAHA_LANGUAGE = "Languages: Hindi, English, Bengali"

    const val DR_AMBRISH_PANDEY = "Dr. Person 20"
    const val DR_AMBRISH_PANDEY_EDUCATION =
        "(BAMS, MD) Panchakarma expert, Senior Ayurveda Consultant in AYURVED HOSPITAL"

    const val DR_KRISHNA_THALAGAVARA = "drPerson121"

    const val PARIKSHIT_SAGDEO = "Person 66"
    const val RANJEET_KARGAR = "Person 76"
    const val RANJEET_KARGAR_EDUCATION = "MBBS, DNB, Fellowship in Neonatology"
    const val NIHARIKA_KARGAR = "Person 62"
    const val NIHARIKA_KARGAR_EDUCATION = "MBBS, DGO, DNB"

    const val SANVEDANA_DANEJ = "Person 80"
    const val SANVEDANA_DANEJ_EDUCATION =
        "MBBS | Fellowship in Cosmetology & LASER | PG Diploma in Dermatology (DDV)"
    const val MANGESH_DANEJ_EDUCATION = "MBBS | MD (Internal Medicine) | DNB (Cardiology)"
    const val SANVEDANA_DANEJ_SPECIALIZATION = "Skin, Hair & Cosmetology Specialist"
    const val MANGESH_DANEJ = "Person 57"
    const val MANGESH_DANEJ_SPECIALIZATION = "Consultant Physician & Interventional Cardiologist"

    const val RAHUL_RANE = "Person 72"
    const val RAHUL_RANE_EDUCATION = "MBBS, MS, DNB, MNAMS, FISS Korea"

    const val BRIGHT_HEALTH_CLINIC = "brightHealthClinic"

    const val NEUROMIND_HEALTH = "neuroMindHealth"
    const val SHARAT_KUMAR = "Dr. Person 84"
    const val SHARAT_KUMAR_EDUCATION =
        "Consultant Orthopaedic Surgeon\nJOINT REPLACEMENT & SPORTS SURGEON"
    const val SHARAT_KUMAR_SPECIALIZATION =
        "MS [Ortho], MCh [ortho] UK, Dip.SEM-GB&I, MFSEM [UK], FFSEM [|]"

    const val HEMRAJ_KARVIR = "Dr. Person 41"
    const val HEMRAJ_KARVIR_EDUCATION = "MBBS, MCPS, MRSH, PGDCC"

    /**
     * A qualification string not tied to any one name. The education value declared just below
     * starts with this same text and adds one more degree, so startsWith(BHMS_MSC_PSY_EDUCATION)
     * is true for both.
     */
    const val BHMS_MSC_PSY_EDUCATION = "BHMS, MSc (Psy)"

    const val B_ANANTHARAMAN = "Person 11"
    const val B_ANANTHARAMAN_EDUCATION = "BHMS, MSc (Psy), MSc (C&P)"

    const val SURBHI_SOOD = "Person 91"
    const val SURBHI_SOOD_EDUCATION = "B.D.S, B.C.S.T, Msc(Yoga), O.F.I Member"

    const val SARAH_KHWAJA = "Person 81"

    const val KALYAN_MITRA = "Person 47"
    const val KALYAN_MITRA_EDUCATION = "MBBS, MD, FRCP Edin"

    const val DR_H_KAUR = "drPerson116"

    const val SWATI_SARDA = "Dr. Person 93"
    const val SWATI_SARDA_EDUCATION = "MBBS, DNB, MNAMS, PGDMLS, Fellowship in Assisted Reproduction"
    const val SWATI_SARDA_SPECIALIZATION = "Gynaecologist, Infertility Specialist, Laparoscopy, High Risk Obstetrics"
    /**
     * A shared qualification string. Another education value above, "MBBS, DGO, DNB", begins with
     * it, so a prefix test on this value matches that one too.
     */
    const val MBBS_DGO_EDUCATION = "MBBS, DGO"

    const val REGISTER = "register"
    /**
     * The values split into full MIME types (IMAGE_JPEG, APPLICATION_PDF, VIDEO_MP4) and bare
     * extensions without a dot (FORMAT_*). "video/mp4".substringAfter('/') gives "mp4", equal to
     * FORMAT_MP4, but "image/jpeg" gives "jpeg", not FORMAT_JPG's "jpg". A file name needs the dot
     * added: "scan" + "." + FORMAT_JPG = "scan.jpg".
     */
    const val IMAGE_JPEG = "image/jpeg"
    const val FORMAT_MP4 = "mp4"
    const val FORMAT_JPG = "jpg"
    const val FORMAT_PDF = "pdf"
    /**
     * Four request-style codes: 112 for the permission code and the consecutive 126, 127 and 128
     * for document, video and image. None equals STORAGE_PERMISSION_REQUEST_CODE (1231), so the
     * two permission codes are separate values.
     */
    const val REQUEST_CODE_PERMISSION = 112
    const val REQUEST_CODE_DOCUMENT = 126
    const val REQUEST_CODE_VIDEO = 127
    const val REQUEST_CODE_IMAGE = 128
    const val ZIPCLINIK = "zipclinik"

    const val ADITI_GOURANG_SHROFF = "Person 02"
    const val ADITI_GOURANG_SHROFF_EDUCATION = "MBBS, DCH (MGM Mumbai), FIAP (Fernadez), PGPN (Boston, USA), Neonatal Fellowship CPD (UK), Advance Neonatal Fellowship (Singapore)"
    const val ADITI_GOURANG_SHROFF_SPECIALIZATION = "Consultant Neonatologist & Pediatrician"
    const val VAISHALI_S_MANE = "Person 99"
    const val VAISHALI_S_MANE_EDUCATION = "MBBS, DGO, FAGE"

    const val REEMOL_ALEX = "Person 77"
    const val REEMOL_ALEX_EDUCATION = "MBBS, DRCOphth (UK)"

    const val RUPALI_GANGWAR = "Person 79"

    const val MADHUR_CHADHA = "Person 55"
    const val MADHUR_CHADHA_SPECIALIZATION =
        "Senior Regenerative Medicine, Sports and MSK Pain Specialist"

    const val MADHUJEET_GUPTA = "Person 54"
    const val MADHUJEET_GUPTA_SPECIALIZATION = "Senior Spine & Pain Specialist"

    const val RENEW_HEALTHCARE = "renewHealthcare"

    const val SKIN_SERIES = "skinSeries"

    const val SORABH_GARG = "Person 89"
    const val SORABH_GARG_SPECIALIZATION =
        "Senior Consultant – Interventional Pain Management and Palliative Care"

    const val DHARAMAPAL_G_K = "Person 16"
    const val DHARAMAPAL_G_K_EDUCATION = "MBBS, DNB"

    const val ADITHYA_SUNKA = "Dr. Person 01"
    const val ADITHYA_SUNKA_EDUCATION = "MBBS, MD Psychiatry (NIMHANS)"
    const val ADITHYA_SUNKA_LANGUAGE = "Languages: English, Hindi, Telugu, Kannada, Nepalese"

    const val SOUNDARYA_KRISHNAMOORTHI = "Person 90"
    const val SOUNDARYA_KRISHNAMOORTHI_EDUCATION =
        "Bach Flower Registered Practitioner - IPHM Accredited Trainer - UK"

    const val DR_PRIYANKA_AMONKAR = "Dr. Person 29"
    const val DR_PRIYANKA_AMONKAR_EDUCATION =
        "MBBS, MD, FPCC\nFellowship in Pediatric Critical Care"

    const val AKKI_HOSPITAL_ILKAL = "akkiHospitalIlkal"

    const val DR_TARIQUE_AND_DILKASH_CLINIC = "drPerson134"

    const val DR_MANOJ_AGARWAL = "drPerson122"
    const val DR_MANOJ_AGARWAL_FACEBOOK = "https://facebook.example/person122"
    const val DR_MANOJ_AGARWAL_INSTAGRAM = "https://instagram.example/person122"

    const val HEMANT_SALUJA = "Person 40"
    const val HARMONY_HOMEOPATHY = "harmonyHomoeopathy"
    const val AARAMBH = "aarambh"
    /**
     * "Child" in title case, unlike the snake_case CHILD key "selected_child" and CHILD_ID
     * "child_id", so it is a label and not a key.
     */
    const val CHILD_TYPE = "Child"

    const val SD_HOMEOPATHY_CLINIC = "sdHomeopathyClinic"
    const val SUJAY_HOSPITAL_AND_RESEARCH_CENTER = "Demo Medical Institute"

    const val AROGYAM_THERAPY = "arogyamTherapy"

    const val HEALTH_PLUS_INDE = "healthPlusInde"

    /**
     * listOf returns a read-only List, so callers cannot add, remove or replace entries through
     * this reference. The 41 names are in ascending String order, so binarySearch on this list
     * finds an exact name; the lookup is case-sensitive.
     */
    val dogBreeds: List<String> = listOf(
        "Affenpinscher",
        "American Eskimo",
        "Australian Cattle Dog",
        "Basset Hound",
        "Beagle",
        "Bichon Frise",
        "Border Collie",
        "Border Terrier",
        "Boxer",
        "Brussels Griffon",
        "Bulldog",
        "Cavalier King Charles Spaniel",
        "Chihuahua",
        "Cocker Spaniel",
        "Dachshund",
        "Dalmatian",
        "French Bulldog",
        "German Shepherd",
        "Golden Retriever",
        "Great Dane",
        "Indian Pariah Dog",
        "Indian Spitz",
        "Italian Greyhound",
        "Labrador Retriever",
        "Maltese",
        "Mastiff",
        "Miniature Pinscher",
        "Mudhol Hound",
        "Papillon",
        "Pekingese",
        "Pomeranian",
        "Pug",
        "Rajapalayam",
        "Rottweiler",
        "Saint Bernard",
        "Shetland Sheepdog",
        "Shih Tzu",
        "Siberian Husky",
        "Toy Poodle",
        "Whippet",
        "Yorkshire Terrier"
    )

    /**
     * 15 names in two separately sorted runs: the first nine run from Abyssinian to Tonkinese Cat,
     * then a second run starts again at American Bobtail. The list as a whole is not sorted, so it
     * must be sorted before any binarySearch; contains works as it is.
     */
    val catBreeds: List<String> = listOf(
        "Abyssinian",
        "Birman Cat",
        "Bombay Cat",
        "Himalayan Cat",
        "Oriental Shorthair",
        "Ragdoll Cat",
        "Rusty-Spotted Cat",
        "Siamese Cat",
        "Tonkinese Cat",
        "American Bobtail",
        "Bengal Cat",
        "Maine Coon",
        "Persian Cat",
        "Sphynx Cat",
        "Turkish Van"
    )
    /**
     * Three exact title strings. The second joins its words with hyphens instead of spaces, so a
     * match against it must use that hyphenated form; an exact == comparison on a title with
     * spaces will not match.
     */
    val handoutsToRemove: List<String> = listOf(
        "Colds and Coughs in Adults: Managing Viral Infections",
        "How-to-Prevent-High-Blood-Pressure",
        "Coronavirus disease (COVID-19): Home care for families and caregivers"
    )

    /**
     * snake_case key strings. TYPE_VALUE holds "type_value", which starts with TYPE's "type", so a
     * prefix test with TYPE matches it too.
     */
    const val ECOMMERCE_FEATURE = "ecommerce_feature"

    const val TYPE_VALUE = "type_value"
    const val ANGELLIFE = "angellife"

    /**
     * Separators differ inside this group: MOBILE_NUMBER and MOBILE_VERIFY use hyphens, while
     * MOBILE_OTP, UPDATE_MOBILE and the others use underscores. Each value must be copied exactly,
     * since "mobile_number" is not equal to "mobile-number".
     */
    const val MOBILE_NUMBER = "mobile-number"
    const val MOBILE_OTP = "mobile_otp"
    const val MOBILE_VERIFY = "mobile-verify"
    const val UPDATE_MOBILE = "update_mobile"
    const val UPDATE_VALUE = "update_value"
    const val UPDATE_PROFILE = "update_profile"
    const val IS_FROM_SERVICE = "is_from_service"
    const val IS_EDIT = "is_edit"
    const val IS_ADD = "is_add"
    const val VIJETHA_HOSPITAL = "vijethaHospital"
    const val NATHANI_CLINIC = "nathaniClinic"

    /**
     * Mixed spellings and separators in this group: most values use hyphens, some use underscores,
     * and CREATE_ABHA and MY_ABHA are upper case. AADHAR_OTP and AUTH_AADHAR spell "aadhar", while
     * AADHAAR, AADHAAR_VERIFY and AADHAAR_ENROL use "aadhaar", so each value has to be taken
     * exactly as written.
     */
    const val ABHA_NUMBER = "abha-number"
    const val AUTH_ABHA = "auth_abha"
    const val ABHA_NUMBER_MOBILE = "abha-number-mobile"
    const val CREATE_ABHA = "CREATE_ABHA"
    const val MY_ABHA = "MY_ABHA"
    const val ABHA_NUMBER_AADHAR = "abha-number-aadhar"
    const val AADHAR_OTP = "aadhar_otp"
    /**
     * OTP_ABDM holds "abdm", the same value as ABDM declared near the end of the object, so the
     * two constants are equal under == and a branch on one also catches the other.
     */
    const val OTP_ABDM = "abdm"
    const val AADHAAR = "aadhaar"
    const val AUTH_AADHAR = "auth_aadhar"
    const val ABHA_ADDRESS = "abha-address"
    const val ABHA_ADDRESS_EMAIL = "abha-address-email"

    const val EMAIL_OTP = "email_otp"
    const val AADHAAR_VERIFY = "aadhaar-verify"
    const val ABHA_ADDRESS_LOGIN = "abha-address-login"
    const val ABHA_ADDRESS_ENROLL = "abha-address-enroll"
    const val ABHA_ADDRESS_MOBILE = "abha-address-mobile"
    const val AADHAAR_ENROL = "aadhaar-enrol"
    /**
     * Same value as AADHAAR above. In a when over strings, two branches with equal constants
     * cannot both run: the first matching branch wins, and Kotlin warns about the duplicate label.
     */
    const val OTP_AADHAAR = "aadhaar"
    const val ABHA_LOGIN = "abha-login"
    const val ADD_DOCMEDX_DOCTOR = "ADD_DOCMEDX_DOCTOR"
    const val ADD_NIRMAL_KIDS_DOCTOR = "ADD_NIRMAL_KIDS_DOCTOR"

    const val FROM = "from"

    /**
     * A second permission-style code. It differs from REQUEST_CODE_PERMISSION (112), so results
     * for the two are told apart only by which code was used.
     */
    const val STORAGE_PERMISSION_REQUEST_CODE = 1231

    const val UPLOAD_RECORD = "UPLOAD_RECORD"

    /**
     * Equals the type part of APPLICATION_PDF: "application/pdf".substringBefore('/') gives
     * "application", so comparing that result with LOWER_APPLICATION is true.
     */
    const val LOWER_APPLICATION = "application"
    const val APPLICATION_PDF = "application/pdf"

    const val RESOURCE_ID = "resource_id"

    /**
     * MODEL is a prefix of MODEL_LIST, so startsWith(MODEL) matches both; compare with == to tell
     * a single entry from the list key.
     */
    const val MODEL = "MODEL"
    const val MODEL_LIST = "MODEL_LIST"
    const val REGISTER_MOBILE = "register_mobile"
    const val LOGIN_MOBILE = "login_mobile"
    /**
     * Three display labels with different capitalisation: "Add Your Doctor" is in title case while
     * the other two are in sentence case. They are separate strings and do not compare equal
     * ignoring case either, because the words differ.
     */
    const val ADD_YOUR_DOCTOR = "Add Your Doctor"
    const val ADD_YOUR_NEXT_DOCTOR = "Add your next doctor"
    const val FIND_YOUR_DOCTOR = "Find your doctor"
    /**
     * The base key is a prefix of the answer, decline and end keys, so
     * startsWith(KEY_INITIATE_CONSULTATION_CALL) is true for all four. Test the three longer keys
     * first or compare with == to tell them apart.
     */
    const val KEY_INITIATE_CONSULTATION_CALL = "unique_key_2134_initiate_consultation_call"
    const val KEY_INITIATE_CONSULTATION_CALL_ANSWER = "unique_key_2134_initiate_consultation_call_answer"
    const val KEY_INITIATE_CONSULTATION_CALL_DECLINE = "unique_key_2134_initiate_consultation_call_decline"
    const val KEY_INITIATE_CONSULTATION_CALL_END = "unique_key_2134_initiate_consultation_call_end"

    const val VIDEO_MP4 = "video/mp4"
    /**
     * Three differently written consultation labels: "Video-consultation" with a hyphen,
     * TELE_CONSULTATION "Tele-consultation", and "Online Video Consultation" with spaces. No two
     * of them are equal, even ignoring case.
     */
    const val VIDEO_CONSULTATION = "Video-consultation"
    const val CHILD_ID = "child_id"

    const val HEALING_EDGE_WELLNESS_CENTRE = "healingEdgeWellnessCentre"
    const val RATHOD_SKIN_SOLUTION = "rathodSkinSolution"

    const val FITSOL_CLINIC = "fitSolClinic"

    const val TAB_TYPE = "tab_type"

    const val MEETING_LINK = "meeting_link"
    const val ONLINE_VIDEO_CONSULTATION = "Online Video Consultation"
    const val QR_SCAN = "qr_scan"
    /**
     * Two lowerCamelCase values that share the "callingFrom" prefix, so only the last word
     * separates platform from app.
     */
    const val CALLING_FROM_PLATFORM = "callingFromPlatform"
    const val CALLING_FROM_APP = "callingFromApp"
    /**
     * arrayOf creates a mutable Array held once by this object, so any caller can overwrite an
     * element and every other reader then sees the change; the List properties above cannot be
     * changed that way. The four names are in a different order from the declaration order of the
     * four gummy links above.
     */
    val GUMMIES_LIST = arrayOf(
        "Chubears Iron Gummy",
        "Chubears VITAMIN Gummy",
        "Chubears Immuno Bites Gummy",
        "Chubears Calcium Plus Vitamin D Gummy"
    )
    /**
     * Instagram, Youtube, Facebook: a different order from the declaration order of the matching
     * social links above (Facebook first), so position in this array is not a declaration index.
     */
    val ALPHA_MIND_SOCIAL_MEDIA = arrayOf(
        "Instagram",
        "Youtube",
        "Facebook"
    )
    val DR_H_KAUR_SOCIAL_MEDIA = arrayOf(
        "Facebook",
        "Instagram",
        "Youtube",
        "Website"
    )

    /**
     * Five branch labels. Entries 0, 2 and 3 equal KOLKATA, RANCHI and LUCKNOW declared below,
     * while entries 1 and 4 are spelled differently from PRAYAGRAJ and LAGOS, so == between this
     * array and those constants matches only three of the five.
     */
    val ANGELLIFE_BRANCHES = arrayOf(
        "Kolkata",
        "Prayaraj",
        "Ranchi",
        "Lucknow",
        "Lagos (Nigeria)"
    )
    /**
     * Two branch labels; the second adds a parenthesised locality to the first. The same text
     * followed by "(" is a prefix test that matches only the second.
     */
    val VIDA_THE_SPINE_CLINIC_BRANCHES = arrayOf(
        "Demo Back Care",
        "Demo Back Care (Hadapsar)"
    )

    val SKINQURE_JANGID_SOCIAL_MEDIA = arrayOf(
        "Facebook",
        "Instagram",
        "Youtube",
        "Linkedin"
    )
    /**
     * Six labels whose order differs from that of the URL constants sharing this prefix, where
     * Twitter comes second and the map link last, so a label's index does not give its URL without
     * a mapping.
     */
    val SKINQURE_SOCIAL_MEDIA = arrayOf(
        "Facebook",
        "Instagram",
        "Youtube",
        "Linkedin",
        "Twitter",
        "Map"
    )
    /**
     * Packages, Wow Inclusives, Latest Offers, while the matching links are declared Latest,
     * Packages, Wow, so positions do not line up.
     */
    val SKINQURE_OFFER = arrayOf(
        "Packages",
        "Wow Inclusives",
        "Latest Offers"
    )
    /**
     * Facebook, Instagram, Youtube, Website, Map, while the matching links further down are
     * declared Facebook, Instagram, Map, Website, YouTube, so only the first two positions agree.
     */
    val DR_BORKAR_SOCIAL_MEDIA = arrayOf(
        "Facebook",
        "Instagram",
        "Youtube",
        "Website",
        "Map"
    )
    /**
     * Head Injury first and Brain Stroke last: the reverse of the declaration order of the four
     * brain links above. "Migrane" matches the spelling in the matching constant's name.
     */
    val DR_KAUSHAL_NEURO_BRAIN_TREATMENT = arrayOf(
        "Head Injury",
        "Migrane",
        "Brain Tumor Surgery",
        "Brain Stroke"
    )
    /**
     * Spinal, Lumbar, Cervical, Endoscopic, in the same order as the four spine links declared
     * above, so index i pairs with the i-th of those.
     */
    val DR_KAUSHAL_NEURO_SPINE_TREATMENT = arrayOf(
        "Spinal Injury",
        "Lumbar Spine Surgery",
        "Cervical Spine Surgery",
        "Endoscopic Spine Surgery"
    )
    val MELAN_AND_STRIDE_CONTACTS = arrayOf(
        "For Orthopedic related queries",
        "For Dermat related queries"
    )
    /**
     * Youtube then Instagram, the reverse of the declaration order of the two matching links
     * above.
     */
    val MELAN_AND_STRIDE_SOCIAL_MEDIA = arrayOf(
        "Youtube",
        "Instagram"
    )
    val AAYAT_CONTACTS = arrayOf(
        "Pediatric - Ahmedabad",
        "Pediatric - Dholka",
        "Gynaecologist - Ahmedabad",
        "Gynaecologist - Dholka",
        "IVF & Fertility"
    )
    /**
     * Six labels covering three accounts with two platforms each. Their order differs from the
     * declaration order of the six matching links above, so a mapping is needed rather than an
     * index.
     */
    val AAYAT_SOCIAL_MEDIA = arrayOf(
        "Dr. Person 105 - Instagram",
        "Dr. Person 105 - Facebook",
        "Dr. Person 104 - Instagram",
        "Dr. Person 104 - Youtube",
        "Demo Women's Centre - Instagram",
        "Demo Women's Centre - Facebook"
    )
    val DR_ACHARYA_COURSES = arrayOf(
        "Chiropractor Treatment for Sciatica",
        "L4 and L5 Disc Problem",
        "Lower Back Pain Treatment"
    )
    /**
     * Website, Instagram, Youtube, LinkedIn, while the matching links are declared review,
     * website, LinkedIn, Instagram, YouTube, so positions do not line up.
     */
    val THYSELF_BACH_FLOWER_SOCIAL_MEDIA = arrayOf(
        "Website",
        "Instagram",
        "Youtube",
        "LinkedIn"
    )
    /**
     * Two display names, each with a "Dr. " prefix. That prefix makes them unequal to bare name
     * values without it.
     */
    val CARDIO_VISION_DOCTOR_LIST = arrayOf(
        "Dr. Person 101",
        "Dr. Person 92"
    )

    /**
     * Facebook, Instagram, Website, while the matching links are declared Facebook, web,
     * Instagram, so only the first position lines up.
     */
    val TULIP_HOSPITAL_SOCIAL_MEDIA = arrayOf(
        "Facebook",
        "Instagram",
        "Website"
    )

    const val IAS_MEDICARE = "iasMedicare"
    const val MEDILAB_DIAGNOSTICS = "medilabDiagnostics"
    /**
     * City labels. LAGOS holds "Lagos, Nigeria" with a comma, while the branch array above holds
     * "Lagos (Nigeria)" in parentheses, so the two are unequal under ==.
     */
    const val KOLKATA = "Kolkata"
    const val PRAYAGRAJ = "Prayagraj"
    const val RANCHI = "Ranchi"
    const val LUCKNOW = "Lucknow"
    const val LAGOS = "Lagos, Nigeria"

    const val ETERNELLE_AESTHETICS = "Demo Beauty Studio"

    const val ASK_DR_JAIN = "askDrPerson138"

    /**
     * A const val may be a concatenation of String literals, which Kotlin joins at compile time.
     * The result contains two \n breaks, so it shows as three lines. The final escape pair is one
     * UTF-16 surrogate pair, so it adds 2 to length but is a single code point.
     */
    const val LMSHC_Branches = ("DEMO GROUP\n" +
            "HEALTH  RE-DEFINED\n" +
            "Locations \uD83D\uDD0D")

    /**
     * Two display labels that both end in " Clinic"; they are separated by a blank line but are
     * otherwise independent values.
     */
    const val ROHINI_CLINIC = "Rohini Clinic"


    const val PITAMPURA_CLINIC = "Pitampura Clinic"

    const val ROYAL_DERMA = "royalDerma"
    const val ROYAL_DERMA_URL = "https://skin-shop.example/"

    const val HAPPIER_VAGINAS = "happierVaginas"
    /**
     * URL constants from here on use mixed-case names with a _URL suffix, unlike the upper-case
     * names elsewhere. Their values are plain https strings that Kotlin stores unchanged.
     */
    const val Labiaplasty_URL =
        "https://women-care.example/best-doctor-surgeon-for-labiaplasty-surgery-in-kharar-mohali-punjab-india.html"
    const val Vaginoplasty_URL =
        "https://gyn-clinic.example/best-hospital-doctor-cost-of-vaginoplasty-surgery-mohali-punjab-india.html"
    const val Laser_Vaginal_Rejuvenation_URL =
        "https://www.gyn-clinic.example/best-clinic-for-laser-vaginal-rejuvenation-treatment-in-mohali-punjab-india.html"
    const val Aesth_Laser_Vulvar_Whitening_URL =
        "https://www.gyn-clinic.example/best-clinic-for-laser-vulvar-whitening-treatment-in-mohali-punjab-india.html"
    const val Lase_Scar_Stretch_Mark_Reduction_URL =
        "https://www.gyn-clinic.example/best-clinic-for-laser-scar-reduction-treatment-in-mohali-punjab-india.html"
    const val Botox_Fillers_Injectibles_URL =
        "https://www.gyn-clinic.example/best-clinic-for-botox-fillers-injectibles-treatment-in-mohali-punjab-india"
    const val Chemical_Peels_URL =
        "https://www.gyn-clinic.example/best-clinic-for-chemical-peels-treatment-in-mohali-punjab-india.html"
    const val Laser_Hair_Removal_URL =
        "https://www.gyn-clinic.example/best-clinic-for-laser-hair-removal-in-mohali-punjab-india.html"

    const val Medisyn_URL = "https://women-care.example/"
    const val Laparoscopy_URL =
        "https://www.gyn-clinic.example/best-hospital-doctor-cost-of-laparoscopic-gynec-surgery-mohali-punjab-india.html"
    const val Hymenoplasty_URL =
        "https://gyn-clinic.example/best-hospital-doctor-cost-of-hymen-repair-virginity-surgery-mohali-punjab-india.html"
    const val Delivery_URL =
        "https://women-care.example/best-doctor-gynecologist-for-normal-csec-delivery-in-kharar-mohali-punjab-india"
    const val Family_Planning_URL =
        "https://women-care.example/best-doctor-gynecologist-for-family-planning-in-kharar-mohali-punjab-india"
    const val Physiotherapy_URL =
        "https://www.gyn-clinic.example/best-clinic-for-pregnancy-checkup-by-gynecologist-in-mohali-punjab-india.html"
    const val Reproductive_Medicine_URL =
        "https://www.women-care.example/best-doctor-gynecologist-for-treatment-of-infertility-in-kharar-mohali-punjab-india"
    const val G_Spot_Amplification_URL =
        "https://gyn-clinic.example/best-clinic-for-laser-g-spot-amplification-treatment-in-mohali-punjab-india.html"
    const val MTP_Abortion_URL =
        "https://gyn-clinic.example/best-hospital-doctor-cost-of-abortion-mtp-mohali-punjab-india.html"
    const val Clitoral_Hoodectomy_URL =
        "https://gyn-clinic.example/best-hospital-doctor-cost-of-clitoral-hoodectomy-surgery-mohali-punjab-india.html"
    const val Antenatal_Programs_URL =
        "https://gyn-clinic.example/best-clinic-for-pregnancy-checkup-by-gynecologist-in-mohali-punjab-india.html"
    const val Pregnancy_Management_URL =
        "https://women-care.example/best-doctor-gynecologist-for-pregnancy-management-in-kharar-mohali-punjab-india"
    const val O_Shot_URL =
        "https://gyn-clinic.example/best-clinic-for-laser-o-shot-for-sexual-quality-enhancement-in-mohali-punjab-india.html"

    const val AVNI_CLINIC = "avniClinic"

    const val AMARYA_HEALTHCARE = "amaryaHealthcare"
    const val AMARYA_HEALTHCARE_URL = "https://healthcare-01.example/"

    /**
     * Two 12-digit numbers, the same length as the WhatsApp-style numbers elsewhere in this object
     * and two digits longer than the 10-digit phone values.
     */
    const val ANGELLIFE_PHONE = "919000000009"
    const val ANGELLIFE_PHONE2 = "919000000010"

    const val AS_LIFELINE = "asLifeline"
    const val AS_LIFELINE_REVIEW = "https://reviews.example/r/02/review"
    /**
     * Five branch links declared Lagos, Prayagraj, Ranchi, Lucknow, Kolkata, while the five-label
     * branch array above starts with Kolkata, so array position does not match declaration order.
     */
    const val ANGELLIFE_LAGOS_URL = "https://short.example/search-01"
    const val ANGELLIFE_PRAYAGRAJ_URL = "https://short.example/kgs-04"
    const val ANGELLIFE_RANCHI_URL = "https://short.example/kgs-05"
    const val ANGELLIFE_LUCKNOW_URL = "https://short.example/kgs-03"
    const val ANGELLIFE_KOLKATA_URL = "https://short.example/kgs-02"

    const val AAYAT_WOMEN_AND_CHILD_HOSPITAL = "aayatWomenAndChildHospital"

    const val ALEX_DANIEL = "Person 05"
    const val ALEX_DANIEL_EDUCATION = "MBBS, MRCPCH, DCH (UK)"

    const val THE_GP_CLINIC = "theGPClinique"


    const val DR_LOKANATH_SEEPANA = "Dr. Person 25"
    const val DR_LOKANATH_SEEPANA_EDUCATION = "MBBS, DNB, Interventional Cardiologist"

    const val JANAKI_SUBRAMANIAN = "Person 44"
    /**
     * Two https form links. The path words "complaint" and "warranty" tell them apart; both share
     * the same form host.
     */
    const val AASTHA_DENTAL_COMPLAIN_TAB = "https://forms.example/form/complaint-01"
    const val AASTHA_DENTAL_WARRANTY_CLAIM = "https://forms.example/form/warranty-01"


    const val WELLNESS_CENTAURI = "wellnessCentauri"
    const val MANE_MULTISPECIALITY_HOSPITAL = "maneMultispecialityHospital"

    const val WITH_LOVE_WE_CARE = "withLoveWeCare"

    const val SARIN_SKIN = "sarinSkin"
    const val MAXX_HEALTHCARE = "Demo Care Centre (Batla-house)"
    const val AL_HAYAT_CLINIC = "Demo Care Centre (Shaheen Bagh)"

    const val AARUDRAAS_HOMOEOPATHY = "aarudraasHomoeopathy"
    const val AASTHA_DENTAL = "aasthaDental"
    const val AASTHA_DENTAL_FEE = "https://images.example/files/fee-01.jpg"
    /**
     * A geo: URI with coordinates 0,0 and a q= query. In the geo form that Android map apps
     * accept, 0,0 together with q means search for the query text rather than show the point at
     * 0,0.
     */
    const val AASTHA_DENTAL_LOCATION_URL = "geo:0,0?q=Demo+Location+01"
    const val AASTHA_DENTAL_PHONE_NUMBER = "9000000001"
    const val AASTHA_DENTAL_REVIEW = "https://reviews.example/r/01/review"
    const val AASTHA_HOSPITAL = "aasthaHospital"
    const val ABDM = "abdm"
    const val ADVAITHA_CDC_INSTAGRAM = "https://instagram.example/page-02/?utm_source=qr"
    const val ADVAITHA_CDC_WHATSAPP = "919000000007"
    const val ADVAITHA_CDC_YOUTUBE = "https://youtube.example/@page-02"
    const val AKHILA_PANDA = "Dr. Person 03"
    const val AKHILA_PANDA_EDUCATION = "MD (Medicine), DM (Neurology)"
    const val AKSHAYA_BALAJI = "Person 04"
    const val ALI_CLINIC = "aliClinic"
    const val ALOK_KUMAR_SINGH = "Person 06"
    const val ALOK_KUMAR_SINGH_EDUCATION = "MBBS, M.D (Medicine) & D.M (Cardiology)"
    const val ANANDAM_MIND_CLINIC = "anandamMindClinic"
    const val ANGEL_HEALTH_CENTER = "angelHealthCenter"
    const val ANGEL_HEALTH_CENTER_FACEBOOK = "https://facebook.example/page-04"
    const val ANGEL_HEALTH_CENTER_INSTAGRAM = "https://instagram.example/page-04"
    const val ANGEL_HEALTH_CENTER_YOUTUBE = "https://youtube.example/@page-04"
    const val ANIRBAN_DEY = "Person 07"
    const val ANIRBAN_DEY_EDUCATION = "MBBS, MD, MRCP, SCE (Endo. & Diab.)"
    const val ANWARULLAH_KHAN = "Person 08"
    const val ANWARULLAH_KHAN_EDUCATION = "MBBS, DCH, FELLOW IAP (NEONATOLOGY)"
    const val APOORVA_BHARADWAJ = "Person 09"
    /**
     * Lowercase keys. ARG_DOCTOR and ARG_PATIENT hold "doctor" and "patient", not "arg_doctor" or
     * "arg_patient", so the ARG_ part exists only in the names.
     */
    const val APPOINTMENT = "appointment"
    const val APP_NAME = "app_name"
    const val ARG_DOCTOR = "doctor"
    const val ARG_PATIENT = "patient"
    const val AROGYDHAM = "arogydham"
    const val ARTHRITIS_CLINIC = "Arthritis Clinic"
    const val ARYAN_CHILD_HEALTHCARE_CENTRE = "aryanChildHealthcareCentre"
    const val AYURMANTRA_AYURVEDA_WELLNESS = "ayurmantraAyurvedaWellness"
    const val BEAUTY_AND_WELLNESS = "Beauty and Wellness"
    const val BOOK_AN_APPOINTMENT = "Book an Appointment"
    /**
     * Ends with a space so a name can be added with +: BOOK_AN_APPOINTMENT_WITH + "Dr. A" gives
     * "Book an Appointment with Dr. A". BOOK_AN_APPOINTMENT above has no trailing space.
     */
    const val BOOK_AN_APPOINTMENT_WITH = "Book an Appointment with "
    const val BOTOX_FILLERS_URL =
        "https://gyn-clinic.example/best-clinic-for-botox-fillers-injectibles-treatment-in-mohali-punjab-india"
    const val CALL_TYPE = "call_type"
    const val CARDIO_VISION = "cardioVision"
    const val CARDIO_VISION_CONTACT = "919000000011"
    const val CARDIO_VISION_LOCATION = "https://maps.example/loc-01"
    const val CARDIO_VISION_REVIEW = "https://short.example/review-03"
    const val CARDIO_VISION_SUSHMA_REVIEW = "https://short.example/review-04"
    const val CAREBUDDY = "carebuddy"
    const val CASH = "Cash"
    const val CHANDANA_CHAUHAN = "Person 12"
    const val CHANDANA_CHAUHAN_EDUCATION = "Demo Trichology Studio"
    const val CHANDANA_CHAUHAN_SPECIALIZATION = "Senior Medical Officer"
    const val CHARAK_CLINICS = "charakClinics"
    const val CHATHIPATI_KARTHIKEYUDU = "Person 13"
    const val CHATHIPATI_KARTHIKEYUDU_EDUCATION = "M.Sc.Nutrition and Dietetics"
    const val CLINIC = "clinic"
    const val CLINIC_ID = "clinic_id"
    const val CLINIC_SERVICE_ID = "clinic_service_id"
    const val CONSULTATION_PAYMENT = "Consultation Payment"
    const val COUNSELLING_PSYCHOLOGIST = "Counselling psychologist"
    /**
     * Lowercase location field keys. COUNTRY, LATITUDE, LONGITUDE, LOCALITY, PINCODE and STATE are
     * spread alphabetically through this block rather than grouped together.
     */
    const val COUNTRY = "country"
    const val CUDDLES_CARE_CLINIC = "cuddlesCareClinic"
    const val CURE1_LOGO_PATH = "file:///android_res/drawable/cure1_logo.jpeg"
    const val CURE_4_PAIN = "cure4pain"
    const val CURE_4_PAIN_URL = "https://supplements.pain-care.example"
    const val CUSTOM_TEMPLATE = "custom template"
    const val DAWA_MART = "dawaMart"
    const val DELNAAZ_CHANDUWADIA = "Person 14"
    const val DENTAL_HUBB = "dentalHubb"
    const val DERMATOCARE_ACNE = "https://www.skin-store.example/product-tag/acne"
    const val DERMATOCARE_AGEING = "https://www.skin-store.example/product-tag/anti-ageing"
    const val DERMATOCARE_DANDRUFF = "https://www.skin-store.example/product-tag/dandruff"
    const val DERMATOCARE_EARLY_GREYING = "https://www.skin-store.example/product-tag/grey-hair"
    const val DERMATOCARE_HAIR_LOSS_IN_FEMALES = " https://www.skin-store.example/product-tag/diffuse-hair-loss"
    const val DERMATOCARE_HIVES = "https://www.skin-store.example/product-tag/hives"
    const val DERMATOCARE_MALE_PATTERN_BALDNESS = "https://www.skin-store.example/product-tag/androgenetic-alopecia"
    const val DERMATOCARE_PIGMENTATION = "https://www.skin-store.example/product-tag/skin-lightening"
    const val DERMATOCARE_SENSITIVE_SKIN = "https://www.skin-store.example/product-tag/sensitive-skin"
    const val DERMATOCARE_WEBSITE = "https://www.skin-store.example"
    const val DERMATOCARE_YOUTUBE = "https://youtube.example/@person139"
    const val DHANANJAY_SANGLE = "Person 15"
    const val DHANANJAY_SANGLE_EDUCATION = "MBBS, MD, DNB Mumbai"
    const val DHOLKA = "dholka"
    const val DINESH_SARDA = "Dr. Person 18"
    const val DINESH_SARDA_EDUCATION = "MBBS, MS, MCh, DNB, MNAMS, FAIS, FICS, FMAS, FPSU, Fellow (Ped. Urology, USA)"
    const val DINESH_SARDA_SPECIALIZATION = "Pediatric Urologist and Pediatric Surgeon"
    const val DOB = "dob"
    const val DODUL_MONDAL = "Dr. Person 19"
    const val DR_ABOLI = "drPerson107"
    const val DR_ACHARYA = "drPerson108"
    const val DR_ANUSUYA = "thendralWomensSpecialityClinic"
    const val DR_ARJIT_MOHAPTRA = "drPerson106"
    const val DR_ARJIT_MOHAPTRA_JAGANNATH_HOSPITAL = "Demo General Centre"
    const val DR_ARJIT_MOHAPTRA_PEDIATRIC_CLINIC = "Dr.Person 106 Kids Practice"
    const val DR_A_N_SEKHAR = "Dr. Person 21"
    const val DR_A_N_SEKHAR_EDUCATION = "MBBS , MS (General Surgeon), DrNB (Surgical Oncologist)"
    const val DR_BORKARS_MOTHER_CARE = "drPerson110"
    const val DR_BORKAR_FACEBOOK = "https://facebook.example/share/page-06/"
    const val DR_BORKAR_INSTAGRAM = "https://instagram.example/page-06"
    const val DR_BORKAR_MAP = "https://maps.example/loc-03"
    const val DR_BORKAR_WEBSITE = "https://www.mother-care.example/"
    const val DR_BORKAR_YOUTUBE = "https://youtube.example/@page-06"
    const val DR_CHAITANYA_BUVAS = "drPerson111"
    const val DR_FARHEEN_RADHNAPURI = "person 104"
    const val DR_IMRAN_KHAN = "Dr. Person 22"
    const val DR_KADAM_HEART_CLINIC_AND_DIAGNOSTIC_CENTRE = "drPerson119"
    const val DR_KAUSHAL_NEURO_CLINIC = "drPerson120"
    const val DR_PRIYANKA = "Dr. Person 28"
    const val DR_RAHUL_RANE = "drPerson72"
    const val DR_RAHUL_VERMA = "Dr. Person 30"
    const val DR_RAHUL_VERMA_EDUCATION = "MBBS, MD Psychiatry, DM Addiction Psychiatry (NIMHANS)"
    const val DR_RAHUL_VERMA_LANGUAGE = "Languages: Hindi, English"
    const val DR_RAJESH_KHANNA_2 = "Person 31 2"
    const val DR_RAJESH_KHANNA_3 = "Person 31 3"
    const val DR_RAJESH_KHANNA_4 = "Person 31 4"
    const val DR_RAJU_KANAK = "drPerson127"
    const val DR_RAVI_PRATAP_EDUCATION = "MEM , FAEM"
    const val DR_REDDYS_CLINIC = "drPerson129"
    const val DR_SUMANT_BALGANDI = "Dr. Person 33"
    const val DR_SUMANT_BALGANDI_EDUCATION = "MBBS,MD(Gen Medicine),DNB(Gen Medicine), DM Neurology(NIMHANS)"
    const val DR_SUNEET_KAUR_MALHOTRA = "Dr Person 34"
    const val EMAIL = "email"
    const val EN1_NEURO_SERVICES = "en1NeuroServices"
    const val E_PLUS_CLINIC = "ePlusClinicAndTrichosmo"
    const val GAYATRI_SANGLE = "Person 37"
    const val GAYATRI_SANGLE_EDUCATION = "MBBS, DGO Mumbai"
    const val GURU_NANAK_HOSPITAL = "guruNanakHospital"
    const val HAMIDA_RASHID = "Person 38"
    const val HANDOUTS = "handouts"
    const val HIMANSHU_SINGH = "Person 42"
    const val HIMANSHU_SINGH_EDUCATION = "MBBS, D\u2019Ortho, DNB Ortho"
    const val ISHA_KIDS_CLINIC_NAME = "Demo Children's Practice"
    const val ISHA_KIDS_CLINIC_URL = "https://web.orangehealth.in/public/order?partner_code=YOUR_PARTNER_CODE&city=HYD"
    /**
     * IS_REMOVE, together with IS_EDIT, IS_ADD and IS_FROM_SERVICE above, uses the "is_"
     * snake_case style; the earlier IS_FROM_HOME_SERVICE_BUTTON instead equals its own upper-case
     * name.
     */
    const val IS_REMOVE = "is_remove"
    const val JANAKI_N = "Person 43"
    const val JANGID = "Person 45"
    const val JIGNESH_LODHARI = "Dr. Person 46"
    const val JIGNESH_LODHARI_EDUCATION = "MD Medicine\nConsultant Physician"
    const val KAMAL_KISHORE_VERMA = "Person 48"
    const val KARDIOLOGY_KLINIC_AND_REHAB = "kardiologyKlinicAndRehab"
    const val KHANDELWAL_HORMONE_CLINIC = "khandelwalHormoneClinic"
    const val KHANDELWAL_HOSPITAL_BETMA = "khandelwalHospitalBetma"
    const val KILKARI_PAEDIATRIC = "kilkariPaediatric"
    const val KIMS_CUDDLES_HOSPITAL = "Demo Mother & Child Centre"
    const val KUNAL_BONDE = "Dr. Person 52"
    const val KUNAL_BONDE_EDUCATION = "MBBS, MD (Medicine), IDCCM, DFID, PGDGM"
    const val KUNAL_BONDE_SPECIALIZATION = "General Physician, Intensivist & Diabetologist"
    const val LAB = "lab"
    const val LATITUDE = "latitude"
    const val LENNY_DA_COSTA = "Person 53"
    const val LENNY_DA_COSTA_EDUCATION = "MBBS"
    const val LOCALITY = "locality"
    const val LONGITUDE = "longitude"
    const val Labia_Majora_Fat_Grafting_URL =
        "https://gyn-clinic.example/best-clinic-for-labia-majora-fat-grafting-in-mohali-punjab-india.html"
    const val Laser_Vulvar_Whitening_URL =
        "https://gyn-clinic.example/best-clinic-for-laser-vulvar-whitening-treatment-in-mohali-punjab-india.html"
    const val MALIK_MERCHANT = "Person 56"
    const val MALIK_MERCHANT_EDUCATION = "D.N.B. (Psych.), D.P.M., MNAMS"
    const val MANJUSHREE_M_S = "Dr. Person 58"
    const val MANJUSHREE_M_S_EDUCATION = "MBBS, MD Psychiatry (NIMHANS)"
    const val MANJUSHREE_M_S_LANGUAGE = "Languages: Kannada, English, Hindi"
    const val MARHAM_HERBAL = "marhamHerbal"
    const val MATRITVA_CLINIC = "matritvaClinic"
    const val MEENAKSHI_CLINIC = "meenakshiClinic"
    const val MENDADKARS_CHILD_HEALTHS_ERVICES = "mendadkarsChildHealthServices"
    const val METABOLIC_DICE = "metabolicDice"
    const val MIRAAN_HOSPITAL = "miraanHospital"
    const val MUDIT_SABHARWAL = "Person 59"
    const val MUDIT_SABHARWAL_EDUCATION = "MBBS, DFM, PGDD, FID, FCMD"
    const val MYSTERIOUS_MIND = "mysteriousMinds"
    const val NEOGRAFT_HAIR_CLINIC = "neograftHairClinic"
    const val NIDHI_YADHAV = "Ms. Person 61"
    const val NIDHI_YADHAV_EDUCATION = "B.A, MSc, M.Phil in Clinical Psychology (National Forensic Science University)"
    const val NIDHI_YADHAV_LANGUAGE = "Languages: Hindi, Malayalam, English"
    const val ODISHA_DIAGNOSTICS = "odishaDiagnostics"
    const val OJAS_VERVE = "ojasVerve"
    /**
     * Equals its own name in capitals, like PROFILE_SHARE below, unlike the lowercase keys around
     * it.
     */
    const val OPEN_CHAT = "OPEN_CHAT"
    const val ORAL_CANCER_CARE = "oralCancerClinic"
    const val ORTHO_PLANET_DR_ABHIJIT_KALE = "drPerson137"
    const val OTP = "otp"
    const val OXYCURE_WELLNESS = "oxycureWellness"
    const val PARENT_ID = "parent_id"
    const val PASSWORD = "password"
    const val PAVAN_APPLE_DENTAL_CARE = "pavanAppleDentalCare"
    const val PETALS_CLINIC_WAGHOLI_PUNE = "petalsClinicWagholiPune"
    const val PHADKE_HOSPITAL = "phadkeHospital"
    const val PHARMACY = "pharmacy"
    /**
     * Two keys that differ only in their final digit, so a startsWith("pharmacy_number_") test
     * matches both and PHARMACY's plain "pharmacy" is a prefix of each.
     */
    const val PHARMACY_NO_1 = "pharmacy_number_1"
    const val PHARMACY_NO_2 = "pharmacy_number_2"
    const val PHYSIOWEB = "physioweb"
    const val PINCODE = "pincode"
    const val POULAMI_KHAN_DEY = "Person 67"
    const val PRACHUR_AGRAWAL = "Person 69"
    const val PRACHUR_AGRAWAL_EDUCATION = "MBBS, DCH, MRCPCH, PGDPN"
    const val PROFILE_SHARE = "PROFILE_SHARE"
    const val RAHUL_PATLEY = "Dr. Person 71"
    const val RAHUL_PATLEY_EDUCATION = "MBBS, MD Psychiatry, Post Doctoral Fellowship in Community Psychiatry (NIMHANS)"
    const val RAHUL_PATLEY_LANGUAGE = "Languages : Telugu, Hindi, English, Kannada"
    const val RAHUL_VERMA = "Person 30"
    const val RAMANI_RANJAN = "Person 74"
    const val RAMANI_RANJAN_EDUCATION = "MBBS DCH MD MRCPCH (London)"
    const val RAMESH_RAJA_PRABHOO = "Person 75"
    const val RAMESH_RAJA_PRABHOO_EDUCATION = "MBBS, FRSH, CCEBDM, CCGDM, ACMDC"
    const val RECORD = "Record"
    /**
     * A Long count; read as seconds, 600 is 10 minutes (600 / 60). Being Long, it fits a Long
     * parameter with no toLong() conversion.
     */
    const val REMOTE_CONFIG_CACHE_TIME_SECONDS = 600L
    const val REQUESTS = "requests"
    /**
     * REQUESTS holds lowercase "requests" and REQUEST_FROM holds camelCase "requestFrom", while
     * the REQUESTS_* state labels near the top are title-case words; none of these compare equal.
     */
    const val REQUEST_FROM = "requestFrom"
    const val SAMPOORNA_WELLNESS = "sampoornaWellness"
    const val SAMPOORNA_WELLNESS_CONSENT_FORM = "https://forms.example/form/consent-01"
    const val SANGALE_HOSPITAL = "sangleHospital"
    /**
     * snake_case keys. SAVE_REPORT_IN_RECORD contains "record" in lowercase, while RECORD above
     * holds "Record", so a case-sensitive contains(RECORD) does not match it.
     */
    const val SAVE_REPORT_IN_RECORD = "save_report_in_record"
    const val SELECTED_DATE = "selected_date"
    const val SHALINI_NAIR = "Person 83"
    const val SHALINI_NAIR_EDUCATION = "BPT, MPT (OBG), MIAP"
    const val SHARMEE_DIVAN = "Person 85"
    const val SHEMEENA_K = "Dr. Person 87"
    const val SHEMEENA_K_EDUCATION = "MBBS, MD Psychiatry (NIMHANS)"
    const val SHEMEENA_K_LANGUAGE = "Languages: English, Malayalam"
    const val SHRIDHA_HOSPITAL = "shridhaHospital"
    const val SIHHAT_CLINIC = "sihhatClinick"
    /**
     * The embedded \n splits this heading into a name line and a "Locations" line.
     */
    const val SKINFINITY = "DEMO DERMA\nLocations"
    const val SKINFINITY_DERMA_CLINIC = "skinfinityDermaClinic"
    const val SOCIAL_MEDIA = "social_media"
    const val SOMA_MUKHERJEE = "Dr. Person 88"
    const val SOMA_MUKHERJEE_EDUCATION = "FMAS (UK), FICMCH, FACS (US), Gold Medallist"
    const val SPARSH_CHILDREN_HOSPITAL = "sparshChildrensHospital"
    const val SPIRITUAL_HOMEPOTHY = "spiritualhomeopathy"
    const val SRI_SHIVAPRIYA_CLINIC = "sriShivapriyaaClinic"
    const val SRI_VED_VARDAAN = "sriVedVardaan"
    const val STATE = "state"
    const val STAY_WELL_AND_SMILE = "stayWellAndSmile"
    const val SUN_ORTHOPAEDIC_CENTRE = "sunOrthopaedicCentre"
    const val SURAT_KIDS_TEAM = "Demo Paediatric Group"
    const val SVASTHYA = "svasthya"
    const val SWASTIK_CARE_CLINIC = "swastikCareClinic"
    const val SWIKRITI_CHILDRENS_CLINIC = "swikritiChildrensClinic"
    const val SWIKRITI_CHILDRENS_CLINIC_PHONE_NUMBER = "9000000027"
    const val TAP_THE_DOCTOR = "taptheDoctor"
    const val TARUN_SACHDEVA = "Person 98"
    const val THE_MEDIHELP_HOSPITAL = "theMedihelpHospital"
    const val THE_ONCOLOGIST = "theOncologist"
    const val THUDIYALUR = "Demo Smile Care, Thudiyalur"
    const val THYSELF_BACH_FLOWER = "thyselfBachFlower"
    const val TINY_BLESSINGS = "tinyBlessingsClinic"
    const val TOKEN = "token"
    /**
     * TRENDING_HANDOUTS ends with HANDOUTS's value "handouts", so endsWith(HANDOUTS) matches both
     * keys.
     */
    const val TRENDING_HANDOUTS = "trending_handouts"
    const val TRIVENI_DENTAL = "triveniDental"
    const val TULI = "Demo Lab Services"
    /**
     * Same "update_" snake_case pattern as UPDATE_MOBILE, UPDATE_VALUE and UPDATE_PROFILE above,
     * so startsWith("update_") matches all four.
     */
    const val UPDATE_EMAIL = "update_email"
    const val VASANT_DANGRA = "Dr. Person 100"
    const val VASANT_DANGRA_EDUCATION = "MBBS, MD, DM"
    const val VASANT_DANGRA_SPECIALIZATION = "Consultant Neurologist"
    const val VELOCITY = "vElocity"
    const val VIDA_THE_SPINE_CLINIC = "vidaTheSpineClinic"
    const val VIDA_THE_SPINE_CLINIC_FACEBOOK = "https://facebook.example/page-13"
    const val VIDA_THE_SPINE_CLINIC_INSTAGRAM = "https://instagram.example/page-13"
    const val VIDA_THE_SPINE_CLINIC_REVIEW = "https://short.example/review-13"
    const val VIDA_THE_SPINE_CLINIC_REVIEW_HADIPSAR = "https://short.example/review-14"
    const val VIDA_THE_SPINE_CLINIC_WHATSAPP = "919000000029"
    const val VIDA_THE_SPINE_CLINIC_YOUTUBE = "https://youtube.example/@page-13"
    const val VIJETHA = "Demo Multispeciality Centre"
    const val Vaginal_Rejuvination_by_Laser_URL =
        "https://gyn-clinic.example/best-clinic-for-laser-vaginal-rejuvenation-treatment-in-mohali-punjab-india.html"
    const val WELLNESS_HEALTHCARE = "wellnessHealthcare"
    /**
     * One display sentence that includes an opening-hours range in parentheses; it is a single
     * String, not separate time values.
     */
    const val YASHONANDANHOSPITAL_TIMING =
        "Book an Appointment for your child with doctor at Demo Kids Centre (10:00 AM - 09:00 PM)"
    const val YASHONANDAN_HOSPITAL = "yashonandanHospital"
    const val YASHONANDAN_HOSPITAL_DOCTOR = "yashonandan hospital"
    const val YASHONANDAN_HOSPITAL_FACEBOOK = "https://facebook.example/share/page-14"
    const val YASHONANDAN_HOSPITAL_INSTAGRAM = "https://instagram.example/page-14"
    const val YASHONANDAN_HOSPITAL_LOGO2_PATH = "file:///android_res/drawable/yashonandan_nicu.png.png"
    const val YASHONANDAN_HOSPITAL_LOGO_PATH = "file:///android_res/drawable/yashonandan_opd_timing.png"
    const val YASHONANDAN_HOSPITAL_YOUTUBE = "https://youtube.example/@page-14"
    const val YOGESH_PAWAR = "Person 102"
    const val YOGESH_PAWAR_EDUCATION = "B.P.T., M.I.A.P., I.A.C.N."
    const val YOGESH_PAWAR_SPECIALIZATION = "Senior Physiotherapist"
    const val YUGAL_KISHORE_UPADHYAY = "Person 103"
}
