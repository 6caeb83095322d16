/*
 * Replaces the degree and specialization text for a doctor with fixed strings chosen by the
 * doctor's display name, and falls back to the values passed in when no rule matches. Each
 * function is one `when` chain of case-insensitive `contains` tests that runs top to bottom, so
 * the first pattern found anywhere in the name decides the result and no later branch is checked.
 * The two functions share no state and can be called in any order. Each keeps its own list, so a
 * name can be overridden in one function and fall through in the other. Some branches return an
 * empty string, which replaces the input rather than keeping it.
 */
package com.soldarel.connect.util

/**
 * DoctorDetailsUtils
 * 
 * Overrides the degree and specialization text shown for particular doctors,
 * matched by name (case-insensitive substring).
 */
object DoctorDetailsUtils {

    /**
     * Returns the override degree for doctorName, or doctorDegree unchanged, empty or not, when no
     * pattern occurs in it. Matching uses String.contains with ignoreCase, so a pattern matches
     * inside a longer name. The name is not trimmed or normalised, so a double space or an extra
     * dot inside the name keeps a multi-word pattern from matching.
     */
    fun getDegree(doctorName: String, doctorDegree: String): String {
        // Branches are tried in source order and the first true condition wins. The last group
        // before else maps several names and keywords to "", so callers get a blank degree for
        // those names even when doctorDegree holds text.
        return when {
            // Specific Name-based Exceptions for Degrees
            doctorName.contains("Anya Verlin", ignoreCase = true) -> "B.D.S, B.C.S.T, Msc(Yoga), O.F.I Member"
            doctorName.contains("Tomas Brevik", ignoreCase = true) -> "MBBS, DCH, FIAMS"
            // A pattern with a bare middle initial only matches that exact spelling. A name
            // written with a dot after the initial does not contain this string, so it skips this
            // branch and moves on to the following ones.
            doctorName.contains("Lorna K Pettig", ignoreCase = true) -> "MBBS, DGO, FAGE"
            doctorName.contains("Marta Quell", ignoreCase = true) -> "BPT, MPT (OBG), MIAP"
            doctorName.contains("Oskar Dunmore", ignoreCase = true) -> "MBBS, MS, DNB, MNAMS, FISS Korea"
            doctorName.contains("Felix Harrowgate", ignoreCase = true) -> "MBBS, DCH, MRCPCH, PGDPN"
            // This pattern ends in bare initials, so it matches any name that contains this run of
            // letters, whatever follows the last initial, for example a full surname after it.
            doctorName.contains("Bertram J L", ignoreCase = true) -> "MBBS, DNB"
            doctorName.contains("Ivo Castellan", ignoreCase = true) -> "D.N.B. (Psych.), D.P.M., MNAMS"
            doctorName.contains("Rolf Ashby", ignoreCase = true) -> "MBBS, MD, FRCP Edin"
            doctorName.contains("Gideon Park Whitlow", ignoreCase = true) -> "MBBS, FRSH, CCEBDM, CCGDM, ACMDC"
            doctorName.contains("Casimir Lode", ignoreCase = true) -> "MBBS, FCCCM, MRCP, PGP"
            // Two patterns joined by || share one result. Evaluation short-circuits, so the second
            // contains call only runs when the first one is false.
            doctorName.contains("Hedda Marlowe", ignoreCase = true) || 
            doctorName.contains("Pieter Vossen", ignoreCase = true) -> "MBBS, DGO"
            doctorName.contains("Emil Torvald", ignoreCase = true) -> "MBBS, MRCPCH, DCH (UK)"
            doctorName.contains("Greta Emmerich", ignoreCase = true) -> "MBBS, DRCOphth (UK)"
            doctorName.contains("Milo Van Aken", ignoreCase = true) -> "MBBS"
            doctorName.contains("Jonas Pellworth", ignoreCase = true) -> "MBBS, Diploma in Diabetes Mellitus"
            // This pattern and the one on the next branch share a surname but differ in the first
            // name, so neither is a substring of the other and each name reaches only its own
            // branch.
            doctorName.contains("Anton Halvers", ignoreCase = true) -> "MBBS, DNB, Fellowship in Neonatology"
            doctorName.contains("Sofie Halvers", ignoreCase = true) -> "MBBS, DGO, DNB"
            doctorName.contains("Linus Farrow", ignoreCase = true) -> "MBBS, D’Ortho, DNB Ortho"
            doctorName.contains("Cyril Banfield", ignoreCase = true) -> "MBBS, MD, MRCP, SCE (Endo. & Diab.)"
            doctorName.contains("Ruben Ellis Thorne", ignoreCase = true) -> "MBBS, M.D (Medicine) & D.M (Cardiology)"
            doctorName.contains("Henrik Colby", ignoreCase = true) -> "MBBS, DNB, DTCD, MNAMS, FCCP"
            // Short patterns made of an initial and a surname, on this branch and the next, match
            // any longer name that contains the fragment. A name that also contains a pattern
            // further down resolves here, because this branch comes first.
            doctorName.contains("R Wexford", ignoreCase = true) -> "BHMS, MSc (Psy), MSc (C&P)"
            doctorName.contains("Nora Fenwick", ignoreCase = true) || 
            doctorName.contains("T Amsel", ignoreCase = true) -> "BHMS, MSc (Psy)"
            // This pattern and the next contain the same words in a different order, so neither
            // string contains the other and a name matches at most one of them.
            doctorName.contains("Lukas Gerrit Odell", ignoreCase = true) -> "MBBS, MD, DNB Mumbai"
            doctorName.contains("Irene Lukas Odell", ignoreCase = true) -> "MBBS, DGO Mumbai"
            doctorName.contains("Dario Kessling", ignoreCase = true) -> "MBBS, DFM, PGDD, FID, FCMD"
            doctorName.contains("Basil Wintour", ignoreCase = true) -> "MBBS DCH MD MRCPCH (London)"
            // From here on, many patterns include a title such as "Dr." with its dot. A name
            // stored without the title skips these branches and returns doctorDegree, while a
            // lowercase "dr. " still matches because case is ignored.
            doctorName.contains("Dr. Arne Hollis", ignoreCase = true) -> "MEM , FAEM"
            doctorName.contains("Dr. Edgar P Lunn", ignoreCase = true) -> "DEM , MRCEM"
            doctorName.contains("Dr. Petra L Voss", ignoreCase = true) -> "BDS, Fellowship in Aesthetic Medicine, Consultant Aesthetic Physician"
            doctorName.contains("Dr. Mirela Strand", ignoreCase = true) -> "MS, FRCS MS, FRCS Ophthalmologist, Aesthetic Physician"
            doctorName.contains("Dr. Conrad Bexley", ignoreCase = true) -> "(BAMS, MD) Panchakarma expert, Senior Ayurveda Consultant in AYURVED HOSPITAL"
            doctorName.contains("Dr. Walter Presby", ignoreCase = true) -> "DNB, DCH, MNAP, FIAP"
            // The embedded \n makes the returned degree two lines of text.
            doctorName.contains("Dr. Helena R Maddox", ignoreCase = true) -> "MBBS, MD, FPCC\nFellowship in Pediatric Critical Care"
            doctorName.contains("Dr. Fabian Clerke", ignoreCase = true) -> "MBBS,MD(Gen Medicine),DNB(Gen Medicine), DM Neurology(NIMHANS)"
            doctorName.contains("Dr. J.K.Ormond", ignoreCase = true) -> "MBBS , MS (General Surgeon), DrNB (Surgical Oncologist)"
            doctorName.contains("Dr. Ula Brandt", ignoreCase = true) -> "MBBS , DCH, DNB (Pediatric), Fellowship in Neonatology"
            doctorName.contains("Dr. Magnus Tiller", ignoreCase = true) -> "MBBS, DNB, Interventional Cardiologist"
            doctorName.contains("Dr. Vera Lindqvist", ignoreCase = true) -> "MD (Medicine), DM (Neurology)"
            doctorName.contains("Dr. Quentin D Rowe", ignoreCase = true) -> "MBBS, MCPS, MRSH, PGDCC"
            // From this branch through the "Ms." entries below, the returned text lists languages
            // rather than degrees. getSpecialization returns qualification text for the same
            // patterns.
            doctorName.contains("Dr. Elias Marsh", ignoreCase = true) -> "Languages: English, Hindi, Telugu, Kannada, Nepalese"
            doctorName.contains("Dr. Leon Abbot", ignoreCase = true) -> "Languages : Tamil, English and Kannada"
            doctorName.contains("Dr. Clara Weston", ignoreCase = true) -> "Languages: Hindi, English, Bengali"
            doctorName.contains("Dr. Simon Pryce", ignoreCase = true) -> "Languages: Hindi, English"
            doctorName.contains("Dr. Victor Hale Brennan", ignoreCase = true) -> "Languages: Hindi and English"
            doctorName.contains("Dr. Ottilie F G", ignoreCase = true) -> "Languages: Kannada, English, Hindi"
            doctorName.contains("Dr. Rosalind B", ignoreCase = true) -> "Languages: English, Malayalam"
            doctorName.contains("Ms. Ingrid Folk", ignoreCase = true) -> "Languages: Hindi, Malayalam, English"
            // This pattern holds only a title and a first name, so it matches that title and first
            // name followed by any surname. The double space after the colon is returned verbatim.
            doctorName.contains("Ms. Lisbet", ignoreCase = true) -> "Languages:  English, Telugu, Hindi"
            doctorName.contains("Ms. Yvonne Carrick", ignoreCase = true) -> "Languages: English, Hindi, Kannada, Tulu"
            doctorName.contains("Dr. Hugo Stannard", ignoreCase = true) -> "Languages : Telugu, Hindi, English, Kannada"
            doctorName.contains("Benedikt Aurel", ignoreCase = true) -> "M.Sc.Nutrition and Dietetics"
            doctorName.contains("Dr. Alma Renwick", ignoreCase = true) -> "FMAS (UK), FICMCH, FACS (US), Gold Medallist"
            doctorName.contains("Dr. N Gustav Bell", ignoreCase = true) -> "Consultant Orthopaedic Surgeon\nJOINT REPLACEMENT & SPORTS SURGEON"
            doctorName.contains("Dr. Martin Karl Ostrow", ignoreCase = true) -> "MBBS, MS, MCh, DNB, MNAMS, FAIS, FICS, FMAS, FPSU, Fellow (Ped. Urology, USA)"
            doctorName.contains("Dr. Elsa Ostrow", ignoreCase = true) -> "MBBS, DNB, MNAMS, PGDMLS, Fellowship in Assisted Reproduction"
            doctorName.contains("Dr. Judit Falk", ignoreCase = true) -> "DNB, DOMS, FCMS (AEH MDU), MNAMS"
            doctorName.contains("Dr. Kasper Matthias Falk", ignoreCase = true) -> "MBBS, MD, DM"
            doctorName.contains("Dr. Otto Greer", ignoreCase = true) -> "MBBS, MD (Medicine), IDCCM, DFID, PGDGM"
            doctorName.contains("Lennart Mole", ignoreCase = true) -> "B.P.T., M.I.A.P., I.A.C.N."
            doctorName.contains("Severin Crane", ignoreCase = true) -> "MBBS, DCH, FELLOW IAP (NEONATOLOGY)"
            doctorName.contains("Margit Ivory", ignoreCase = true) -> "The Hair and Shape Clinic"
            doctorName.contains("Beatrix Noel Fenn", ignoreCase = true) -> "MBBS, DCH (MGM Mumbai), FIAP (Fernadez), PGPN (Boston, USA), Neonatal Fellowship CPD (UK), Advance Neonatal Fellowship (Singapore)"
            doctorName.contains("Liesel Ambrose", ignoreCase = true) -> "Bach Flower Registered Practitioner - IPHM Accredited Trainer - UK"
            doctorName.contains("Zelda Q", ignoreCase = true) -> "Diploma in BFRP - UK"
            // The pipe characters are literal separators inside the returned text, not
            // alternatives: contains does plain substring matching, not regex matching.
            doctorName.contains("Roland Pike", ignoreCase = true) -> "MBBS | MD (Internal Medicine) | DNB (Cardiology)"
            // The group returning "" comes right after this branch, so it is reached only when
            // every pattern above has failed. For example, a name that contains both a pattern
            // above and the word "Pathology" keeps the degree from above, not a blank one.
            doctorName.contains("Astrid Pike", ignoreCase = true) -> "MBBS | Fellowship in Cosmetology & LASER | PG Diploma in Dermatology (DDV)"
            
            // Entries that show no degree
            doctorName.contains("Pathology", ignoreCase = true) ||
            doctorName.contains("at Twacha Clinic", ignoreCase = true) ||
            doctorName.contains("Ferris Lowell", ignoreCase = true) ||
            doctorName.contains("Wilma Thatcher", ignoreCase = true) ||
            doctorName.contains("Dora Kingsley", ignoreCase = true) ||
            doctorName.contains("Paula Renner", ignoreCase = true) ||
            doctorName.contains("Ansel Grove Hart", ignoreCase = true) ||
            doctorName.contains("Edwin Lars Norcott", ignoreCase = true) ||
            doctorName.contains("Integrated Wellness", ignoreCase = true) ||
            doctorName.contains("yashonandan hospital", ignoreCase = true) ||
            doctorName.contains("jivi", ignoreCase = true) -> {
                ""
            }

            else -> doctorDegree
        }
    }

    /**
     * Returns the override specialization, or doctorSpcialization unchanged when no rule matches.
     * It also takes doctorId because one branch tests the id instead of the name. All other
     * branches test only the name, with the same ordered, case-insensitive substring matching as
     * getDegree.
     */
    fun getSpecialization(
        doctorId: String,
        doctorName: String,
        doctorSpcialization: String
    ): String {
        // Order differs from getDegree for shared keywords. Here "Pathology" is tested near the
        // top and yields "Pathologist" even if the name also contains a later pattern, while
        // getDegree maps the same word to "" only after every name pattern has failed.
        return when {
            // Specialization Exceptions
            doctorName.contains("Anya Verlin", ignoreCase = true) -> "Wellness & Lifestyle Consultant"
            // Five name patterns share this result, and a name containing any one of them returns
            // it. A name that contains none of them moves on to the next branch.
            doctorName.contains("Tomas Brevik", ignoreCase = true) ||
            doctorName.contains("Felix Harrowgate", ignoreCase = true) ||
            doctorName.contains("Emil Torvald", ignoreCase = true) ||
            doctorName.contains("Lukas Gerrit Odell", ignoreCase = true) ||
            doctorName.contains("Basil Wintour", ignoreCase = true) -> "Paediatrician"
            doctorName.contains("Lorna K Pettig", ignoreCase = true) -> "Infertility Specialist"
            doctorName.contains("Marta Quell", ignoreCase = true) -> "OBG Physiotherapist"
            doctorName.contains("Pathology", ignoreCase = true) -> "Pathologist"
            doctorName.contains("Oskar Dunmore", ignoreCase = true) -> "Orthopaedic and Spine Surgeon"
            doctorName.contains("Bertram J L", ignoreCase = true) -> "Orthopaedic Surgeon | Knee Specialist"
            doctorName.contains("Ivo Castellan", ignoreCase = true) -> "Psychiatrist"
            doctorName.contains("at Twacha Clinic", ignoreCase = true) -> "Dermatologist | Cosmetologist | Sexologist"
            // Three patterns share one result here. Listing them in one branch keeps that
            // specialization text in a single place.
            doctorName.contains("Rolf Ashby", ignoreCase = true) ||
            doctorName.contains("Casimir Lode", ignoreCase = true) ||
            doctorName.contains("Cyril Banfield", ignoreCase = true) -> "Internal Medicine"
            doctorName.contains("Gideon Park Whitlow", ignoreCase = true) ||
            doctorName.contains("Jonas Pellworth", ignoreCase = true) -> "General Physician"
            doctorName.contains("Hedda Marlowe", ignoreCase = true) ||
            doctorName.contains("Irene Lukas Odell", ignoreCase = true) ||
            doctorName.contains("Sofie Halvers", ignoreCase = true) -> "Obstetrician & Gynecologist"
            doctorName.contains("Greta Emmerich", ignoreCase = true) -> "Ophthalmologist"
            doctorName.contains("Milo Van Aken", ignoreCase = true) -> "Functional Medicine"
            doctorName.contains("Ferris Lowell", ignoreCase = true) -> "Diabetes, Obesity and Sports Medicine"
            doctorName.contains("Wilma Thatcher", ignoreCase = true) ||
            doctorName.contains("Dora Kingsley", ignoreCase = true) ||
            doctorName.contains("Paula Renner", ignoreCase = true) -> "Psychologist"
            doctorName.contains("Anton Halvers", ignoreCase = true) -> "Paediatrician and Neonatologist"
            doctorName.contains("Linus Farrow", ignoreCase = true) -> "Orthopaedic Surgeon"
            doctorName.contains("Ruben Ellis Thorne", ignoreCase = true) -> "Cardiologist"
            doctorName.contains("Henrik Colby", ignoreCase = true) -> "Pulmonologist"
            doctorName.contains("Ansel Grove Hart", ignoreCase = true) -> "General Physician & Sexologist"
            doctorName.contains("Pieter Vossen", ignoreCase = true) -> "Rheumatologist"
            // This short pattern sits before the consultant group on the next branch, the same
            // order as in getDegree, so a name containing both fragments resolves to this first
            // branch in both functions.
            doctorName.contains("R Wexford", ignoreCase = true) -> "Senior Consultant"
            doctorName.contains("Nora Fenwick", ignoreCase = true) ||
            doctorName.contains("T Amsel", ignoreCase = true) -> "Consultant"
            doctorName.contains("Edwin Lars Norcott", ignoreCase = true) -> "Alternative Medicines"
            doctorName.contains("Dario Kessling", ignoreCase = true) -> "Diabetologist"
            // These four branches blank the specialization. A generic word such as "Dietitian"
            // matches any name that contains it in any case, unless an earlier branch has already
            // matched.
            doctorName.contains("Arthritis Clinic", ignoreCase = true) -> ""
            doctorName.contains("Diabetes Clinic", ignoreCase = true) -> ""
            doctorName.contains("Dietitian", ignoreCase = true) -> ""
            doctorName.contains("jivi", ignoreCase = true) -> ""
            doctorName.contains("Integrated Wellness", ignoreCase = true) -> "Beauty and Wellness"
            doctorName.contains("Dr. Barnaby Cole", ignoreCase = true) -> "Consultant Sports Medicine"
            doctorName.contains("Dr. Celeste Cole", ignoreCase = true) -> "Consultant Cosmetologist"
            // This branch tests the id, not the name, and still by substring, so any id containing
            // these four digits anywhere matches, e.g. "16807" or "68071". ignoreCase has no
            // effect on digits. Because it sits after the name branches above, a name matched
            // earlier wins over the id.
            doctorId.contains("6807", ignoreCase = true) -> "Homeopathic Physician, Pranic Healer, Sound Healer"
            // From here through the "Ms." entries, this function returns qualification text. The
            // branches in getDegree with the same patterns return language lists instead.
            doctorName.contains("Dr. Elias Marsh", ignoreCase = true) -> "MBBS, MD Psychiatry (NIMHANS)"
            doctorName.contains("Dr. Leon Abbot", ignoreCase = true) -> "MBBS, MD Psychiatry (NIMHANS)"
            doctorName.contains("Dr. Clara Weston", ignoreCase = true) -> "MBBS, MD Psychiatry (NIMHANS), DM Addiction Psychiatry (AIIMS)"
            doctorName.contains("Dr. Simon Pryce", ignoreCase = true) -> "MBBS, MD Psychiatry, DM Addiction Psychiatry (NIMHANS)"
            doctorName.contains("Dr. Victor Hale Brennan", ignoreCase = true) -> "MBBS, MD Psychiatry (NIMHANS)"
            doctorName.contains("Dr. Ottilie F G", ignoreCase = true) -> "MBBS, MD Psychiatry (NIMHANS)"
            doctorName.contains("Dr. Rosalind B", ignoreCase = true) -> "MBBS, MD Psychiatry (NIMHANS)"
            doctorName.contains("Ms. Ingrid Folk", ignoreCase = true) -> "B.A, MSc, M.Phil in Clinical Psychology (National Forensic Science University)"
            doctorName.contains("Ms. Lisbet", ignoreCase = true) -> "M.Phil in Clinical Psychology (NIMHANS)"
            doctorName.contains("Ms. Yvonne Carrick", ignoreCase = true) -> "M.Sc (Manipal), M.Phil. (Clinical Psychology) (NIMHANS)"
            doctorName.contains("Dr. Hugo Stannard", ignoreCase = true) -> "MBBS, MD Psychiatry, Post Doctoral Fellowship in Community Psychiatry (NIMHANS)"
            doctorName.contains("Benedikt Aurel", ignoreCase = true) -> "Nutritionist and Dietitian"
            // The \n splits the result into two lines, the qualification and then the role.
            doctorName.contains("Dr. Ansgar Whitby", ignoreCase = true) -> "MD Medicine\nConsultant Physician"
            doctorName.contains("Rhea V Sorensen", ignoreCase = true) -> "Psychologist, Bach Flower Therapist"
            doctorName.contains("Minna R. Holloway", ignoreCase = true) -> "Nutritionist and Lifestyle Management"
            // The square brackets and the pipe inside brackets are literal characters of the
            // result, with no meaning to the matching.
            doctorName.contains("Dr. N Gustav Bell", ignoreCase = true) -> "MS [Ortho], MCh [ortho] UK, Dip.SEM-GB&I, MFSEM [UK], FFSEM [|]"
            doctorName.contains("Dr. Ignatz Wren", ignoreCase = true) -> "Oncologist"
            doctorName.contains("Dr. Martin Karl Ostrow", ignoreCase = true) -> "Pediatric Urologist and Pediatric Surgeon"
            doctorName.contains("Dr. Elsa Ostrow", ignoreCase = true) -> "Gynaecologist, Infertility Specialist, Laparoscopy, High Risk Obstetrics"
            doctorName.contains("Dr. Judit Falk", ignoreCase = true) -> "Ophthalmologist and Cornea Consultant"
            doctorName.contains("Dr. Kasper Matthias Falk", ignoreCase = true) -> "Consultant Neurologist"
            doctorName.contains("Dr. Otto Greer", ignoreCase = true) -> "General Physician, Intensivist & Diabetologist"
            doctorName.contains("Lennart Mole", ignoreCase = true) -> "Senior Physiotherapist"
            doctorName.contains("Alaric Dunne", ignoreCase = true) -> "High-Performance Coach, Holistic Mentor, HTC NLP & NAC Expert"
            doctorName.contains("Odile Marchetti", ignoreCase = true) -> "Child Psychologist"
            doctorName.contains("Selma Hartigan", ignoreCase = true) -> "B.A.M.S., F.A.N (Fellowship In Applied Nutrition, Apollo Hospitals)"

            doctorName.contains("Margit Ivory", ignoreCase = true) -> "Senior Medical Officer"
            doctorName.contains("Vivian Lorne Achterberg", ignoreCase = true) -> "M.B.B.S., M.S. (Ophthalmology), DNB, FPOS, Phaco Surgeon, Paediatric Ophthalmologist & Squint Surgeon"
            // The two \n characters make this result three lines, with the qualifications first.
            doctorName.contains("Rupert Lorne Achterberg", ignoreCase = true) -> "MBBS, MD (Medicine), DM (Cardiology), FSCAI (USA)\nGold Medalist\nConsultant and Interventional Cardiologist"
            doctorName.contains("Beatrix Noel Fenn", ignoreCase = true) -> "Consultant Neonatologist & Pediatrician"

            // This pattern ends in a single letter, so it matches any name containing this first
            // name followed by a space and any word that begins with that letter.
            doctorName.contains("Zelda Q", ignoreCase = true) -> "Therapist"

            doctorName.contains("Cornelius Brack", ignoreCase = true) -> "Senior Spine & Pain Specialist"
            doctorName.contains("Theo Lindgren", ignoreCase = true) -> "Senior Regenerative Medicine, Sports and MSK Pain Specialist"
            // The en dash is returned verbatim, so text compared against this result elsewhere
            // must use the same character and not a hyphen.
            doctorName.contains("Fritz Alderton", ignoreCase = true) -> "Senior Consultant – Interventional Pain Management and Palliative Care"
            
            // This pattern and the next share a surname, so the differing first names are what
            // keep each name on its own branch.
            doctorName.contains("Roland Pike", ignoreCase = true) -> "Consultant Physician & Interventional Cardiologist"
            // After this branch, place and organisation keywords map to "", but only when every
            // pattern above has failed. Any name that contains one of those place words, such as a
            // city name, then gets a blank specialization instead of doctorSpcialization.
            doctorName.contains("Astrid Pike", ignoreCase = true) -> "Skin, Hair & Cosmetology Specialist"

            // Entries that show no specialization
            doctorName.contains("Kolkata", ignoreCase = true) || 
            doctorName.contains("Prayagraj", ignoreCase = true) ||
            doctorName.contains("Ranchi", ignoreCase = true) ||
            doctorName.contains("Lucknow", ignoreCase = true) ||
            doctorName.contains("Lagos, Nigeria", ignoreCase = true) ||
            doctorName.contains("yashonandan hospital", ignoreCase = true) ||
            doctorName.contains("Tuli Diagnostic", ignoreCase = true) -> ""

            else -> doctorSpcialization
        }
    }

}
