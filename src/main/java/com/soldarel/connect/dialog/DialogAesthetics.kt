/*
 * A bottom sheet inflates its layout through view binding, styles itself with
 * R.style.BottomSheetDialog and closes when its close icon is tapped. The companion object holds
 * the shared list name plus a long run of handlers. Each handler takes the fragment instance and
 * sends one fixed destination to one place: the in-app web view activity, the host activity's
 * browser or dial pad, or a WhatsApp chat. The binding is valid only between onCreateView and
 * onDestroyView, so anything that reads binding must run inside that window. Handlers that cast
 * the host with as? BaseActivity do nothing when the fragment has no host or the host is some
 * other activity type.
 */
package com.soldarel.connect.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.soldarel.connect.R
import com.soldarel.connect.activity.CustomViewActivity
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.DialogAestheticsBinding
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppConstants
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.min

/**
 * Extends the Material bottom sheet fragment, so showing and dismissing it go through the fragment
 * manager and it is drawn as a sheet from the bottom of the screen.
 */
class DialogAesthetics : BottomSheetDialogFragment() {

    /**
     * Everything here is shared by every instance of the sheet, not owned by any one of them.
     */
    companion object {
        private var LIST_NAME = ""
        /**
         * Each call overwrites the one shared field before the fragment is built, so whichever
         * value was passed last is the one held for every instance. For example, calling it with
         * "A" and then with "B" leaves the field set to "B" for both fragments.
         */
        fun newInstance(value: String): DialogAesthetics {
            LIST_NAME = value
            return DialogAesthetics()
        }

        private fun laserHairRemovalPage(instance: DialogAesthetics, view: View) {
            instance.openCustomWebView(
                "https://www.aesthetic-clinic.example/best-clinic-for-laser-hair-removal-in-mohali-punjab-india.html",
                "Laser Hair Removal"
            )
        }

        private fun laserScarReductionPage(instance: DialogAesthetics, view: View) {
            instance.openCustomWebView(
                "https://www.aesthetic-clinic.example/best-clinic-for-laser-scar-reduction-treatment-in-mohali-punjab-india.html",
                "Lase Scar/ Stretch Mark Reduction"
            )
        }

        private fun laserVulvarWhiteningPage(instance: DialogAesthetics, view: View) {
            instance.openCustomWebView(
                "https://aesthetic-clinic.example/best-clinic-for-laser-vulvar-whitening-treatment-in-mohali-punjab-india.html",
                "Laser Vulvar Whitening"
            )
        }

        private fun chemicalPeelsPage(instance: DialogAesthetics, view: View) {
            instance.openCustomWebView(
                "https://www.aesthetic-clinic.example/best-clinic-for-chemical-peels-treatment-in-mohali-punjab-india.html",
                "Chemical Peels"
            )
        }

        private fun botoxFillersPage(instance: DialogAesthetics, view: View) {
            instance.openCustomWebView(
                "https://www.aesthetic-clinic.example/best-clinic-for-botox-fillers-injectibles-treatment-in-mohali-punjab-india",
                "Botox Fillers and Injectibles"
            )
        }

        private fun laserVaginalRejuvenationPage(instance: DialogAesthetics, view: View) {
            instance.openCustomWebView(
                "https://www.aesthetic-clinic.example/best-clinic-for-laser-vaginal-rejuvenation-treatment-in-mohali-punjab-india.html",
                "Laser Vaginal Rejuvenation"
            )
        }

        private fun labPricing1(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://lab-center.example/lab-pricing/#1")
        }

        private fun labPricing2(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://lab-center.example/lab-pricing/#2")
        }

        private fun labPricing3(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://lab-center.example/lab-pricing/#3")
        }

        private fun dialNumber1(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("9000000001")
        }

        private fun dialNumber2(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("9000000002")
        }

        private fun dialNumber3(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("9000000003")
        }

        private fun dialNumber4(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("9000000004")
        }

        private fun dialNumber5(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("9000000004")
        }

        private fun dialNumber6(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("9000000004")
        }

        private fun dialNumber7(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("9000000004")
        }

        private fun dialNumber8(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("9000000004")
        }

        private fun dialNumber9(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("9000000004")
        }

        private fun dialNumber10(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("9000000004")
        }

        private fun dialNumber11(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("9000000004")
        }

        private fun dialNumber12(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("9000000004")
        }

        private fun amazonProduct1(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.amazon.in/Example-Gummy-Product-One/dp/B000000001/")
        }

        private fun amazonProduct2(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.amazon.in/Example-Gummy-Product-Two/dp/B000000002/")
        }

        private fun amazonProduct3(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.amazon.in/Example-Gummy-Product-Three/dp/B000000003/")
        }

        private fun amazonProduct4(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.amazon.in/Example-Gummy-Product-Four/dp/B000000004/")
        }

        private fun googleKnowledge1(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://g.co/kgs/example1")
        }

        private fun googleKnowledge2(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://g.co/kgs/example2")
        }

        private fun googleKnowledge3(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://g.co/kgs/example3")
        }

        private fun googleKnowledge4(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://g.co/kgs/example4")
        }

        private fun searchAppLink(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://search.app/example1")
        }

        private fun facebookDoctorOne(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.facebook.com/people/Example-Doctor-One/100000000000001/")
        }

        private fun instagramDoctorOne(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.instagram.com/example_doctor_one/")
        }

        private fun youtubeDoctorOne(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.youtube.com/@ExampleDoctorOne")
        }

        private fun doctorOneSite(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://doctor-one.example/")
        }

        private fun facebookSkinClinic(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.facebook.com/exampleskinclinic/")
        }

        private fun instagramSkinClinic(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.instagram.com/exampleskinclinic/")
        }

        private fun youtubeSkinClinic(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.youtube.com/c/ExampleSkinClinic")
        }

        private fun linkedinSkinClinic(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.linkedin.com/company/exampleskinclinic/")
        }

        private fun xSkinClinic(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://x.com/exampleskinclinic")
        }

        private fun mapsSkinClinic(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.google.com/maps?q=12,+Example+Street+,+Example+City-1")
        }

        private fun facebookHairTransplant(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.facebook.com/examplehairclinic")
        }

        private fun instagramHairClinic(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.instagram.com/example.hair.clinic/")
        }

        private fun youtubeHairTransplant(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.youtube.com/@ExampleHairClinic")
        }

        private fun bitLinkPackages(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://bit.ly/example1")
        }

        private fun skinClinicPackages(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://skin-clinic.example/packages/")
        }

        private fun skinClinicWowInclusive(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://skin-clinic.example/wow-inclusive/")
        }

        private fun skinClinicLatestOffers(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://skin-clinic.example/latest-offers/")
        }

        private fun tinyUrlLink1(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://tinyurl.com/example01")
        }

        private fun tinyUrlLink2(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://tinyurl.com/example02")
        }

        private fun instagramSpineClinic(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.instagram.com/examplespineclinic")
        }

        private fun youtubeSpineClinic(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.youtube.com/@examplespineclinic")
        }

        private fun facebookSpineClinic(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.facebook.com/examplespineclinic")
        }

        private fun facebookSpineClinicShare(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.facebook.com/share/example01/?mibextid=LQQJ4d")
        }

        private fun instagramMotherCare(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.instagram.com/examplemothercare?igsh=example&utm_source=qr")
        }

        private fun youtubeMotherCare(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://youtube.com/@examplemothercare?si=example")
        }

        private fun motherCareWebsite(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.mother-care.example/")
        }

        private fun mapsMotherCare(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://maps.app.goo.gl/example1")
        }

        private fun headInjuryPage(instance: DialogAesthetics, view: View) {
            val title = instance.getString(R.string.head_injury)
            instance.openCustomWebView("https://neuro-clinic.example/head-injury/", title)
        }

        private fun migrainePage(instance: DialogAesthetics, view: View) {
            val title = instance.getString(R.string.migrane)
            instance.openCustomWebView("https://neuro-clinic.example/migraine/", title)
        }

        private fun brainTumorSurgeryPage(instance: DialogAesthetics, view: View) {
            val title = instance.getString(R.string.brain_tumor_surgery)
            instance.openCustomWebView(
                "https://neuro-clinic.example/brain-tumor-surgery/",
                title
            )
        }

        private fun brainStrokePage(instance: DialogAesthetics, view: View) {
            val title = instance.getString(R.string.brain_stroke)
            instance.openCustomWebView("https://neuro-clinic.example/brain-stroke/", title)
        }

        private fun spinalInjuryPage(instance: DialogAesthetics, view: View) {
            val title = instance.getString(R.string.spinal_injury)
            instance.openCustomWebView("https://neuro-clinic.example/spinal-inury/", title)
        }

        private fun lumbarSpinePage(instance: DialogAesthetics, view: View) {
            val title = instance.getString(R.string.lumbar_spine_clinic)
            instance.openCustomWebView(
                "https://neuro-clinic.example/lumbar-spine-surgery/",
                title
            )
        }

        private fun cervicalSpinePage(instance: DialogAesthetics, view: View) {
            val title = instance.getString(R.string.cervical_spine_clinic)
            instance.openCustomWebView(
                "https://neuro-clinic.example/cervical-spine-surgery/",
                title
            )
        }

        private fun endoscopicSpinePage(instance: DialogAesthetics, view: View) {
            val title = instance.getString(R.string.endoscopic_spine_surgery)
            instance.openCustomWebView(
                "https://neuro-clinic.example/endoscopic-spine-surgery/",
                title
            )
        }

        private fun whatsAppChat1(instance: DialogAesthetics, view: View) {
            AppCommonUtils.openWhatsAppChat(instance.requireContext(), "919000000005")
        }

        private fun whatsAppChat2(instance: DialogAesthetics, view: View) {
            AppCommonUtils.openWhatsAppChat(instance.requireContext(), "919000000006")
        }

        private fun dialClinic1(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("919000000005")
        }

        private fun dialClinic2(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("919000000006")
        }

        private fun youtubeFootClinic(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.youtube.com/@ExampleFootClinic")
        }

        private fun instagramFootClinic(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.instagram.com/example_foot_clinic")
        }

        private fun footClinicSite(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("www.foot-clinic.example")
        }

        private fun whatsAppChat3(instance: DialogAesthetics, view: View) {
            AppCommonUtils.openWhatsAppChat(instance.requireContext(), "919000000007")
        }

        private fun whatsAppChat4(instance: DialogAesthetics, view: View) {
            AppCommonUtils.openWhatsAppChat(instance.requireContext(), "919000000008")
        }

        private fun whatsAppChat5(instance: DialogAesthetics, view: View) {
            AppCommonUtils.openWhatsAppChat(instance.requireContext(), "919000000009")
        }

        private fun whatsAppChat6(instance: DialogAesthetics, view: View) {
            AppCommonUtils.openWhatsAppChat(instance.requireContext(), "919000000010")
        }

        private fun whatsAppChat7(instance: DialogAesthetics, view: View) {
            AppCommonUtils.openWhatsAppChat(instance.requireContext(), "919000000011")
        }

        private fun dialClinic3(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("919000000007")
        }

        private fun dialClinic4(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("919000000008")
        }

        private fun dialClinic5(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("919000000009")
        }

        private fun dialClinic6(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("919000000010")
        }

        private fun dialClinic7(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openDialPad("919000000011")
        }

        private fun instagramDoctorThree(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.instagram.com/exampledoctorthree")
        }

        private fun facebookDoctorThree(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.facebook.com/people/Example-Doctor-Three/100000000000003/")
        }

        private fun instagramDoctorFour(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.instagram.com/exampledoctorfour")
        }

        private fun youtubeDoctorFour(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.youtube.com/@exampledoctorfour")
        }

        private fun instagramHospitalTwo(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.instagram.com/examplehospitaltwo")
        }

        private fun facebookHospitalTwo(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.facebook.com/profile.php?id=100000000000004")
        }

        private fun chiropracticCoursePage(instance: DialogAesthetics, view: View) {
            instance.openCustomWebView(
                "https://spine-care.example/treatments/chiropractic-treatment",
                AppConstants.DR_ACHARYA_COURSES[0]
            )
        }

        private fun l4L5CoursePage(instance: DialogAesthetics, view: View) {
            instance.openCustomWebView(
                "https://spine-care.example/treatments/l4-and-l5-disc-problem",
                AppConstants.DR_ACHARYA_COURSES[1]
            )
        }

        private fun lowerBackCoursePage(instance: DialogAesthetics, view: View) {
            instance.openCustomWebView(
                "https://spine-care.example/treatments/lower-back-pain-treatment",
                AppConstants.DR_ACHARYA_COURSES[2]
            )
        }

        private fun flowerRemedySite(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://flower-remedy.example")
        }

        private fun instagramFlowerRemedy(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.instagram.com/exampleflowerremedy")
        }

        private fun youtubeFlowerRemedy(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.youtube.com/@exampleflowerremedy")
        }

        private fun tinyUrlLink3(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://tinyurl.com/example03")
        }

        private fun tinyUrlLink4(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://tinyurl.com/example04")
        }

        private fun tinyUrlLink5(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://tinyurl.com/example05")
        }

        private fun facebookHospitalOne(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.facebook.com/examplehospitalone")
        }

        private fun instagramHospitalOne(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://www.instagram.com/examplehospitalone")
        }

        private fun hospitalOneSite(instance: DialogAesthetics, view: View) {
            (instance.activity as? BaseActivity)?.openExternalBrowser("https://hospital-one.example/")
        }
    }

    /**
     * Backing field for the binding: it is null before onCreateView and after onDestroyView, and
     * it holds the inflated views only in between.
     */
    private var _binding: DialogAestheticsBinding? = null
    /**
     * Unwraps the backing field with !!, so reading binding outside the view lifetime throws a
     * NullPointerException instead of handing back stale views.
     */
    private val binding get() = _binding!!

    /**
     * setStyle has to be called here, before the dialog is created, because the style and theme
     * are read when the dialog is built; a later call would not restyle an existing dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL keeps the standard dialog frame and title handling, and the theme supplies
        // the bottom sheet look.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    /**
     * Returns a non-null root, so the fragment always has a view once this has run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself, and attaching it here as well would add it twice. The container is
        // still passed so that the root's layout params are resolved against it.
        _binding = DialogAestheticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listeners are wired here rather than in onCreateView, so the view hierarchy is fully created
     * and returned before any listener refers to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    /**
     * Only the close icon gets a listener here.
     */
    private fun initListener() {
        // dismiss() takes the sheet down through the fragment manager, which then runs
        // onDestroyView and so clears the binding.
        binding.ivClose.setOnClickListener { dismiss() }
    }

    /**
     * Opens the in-app web view activity with the given page and toolbar title, and then applies
     * the forward transition helper to the same host activity.
     */
    private fun openCustomWebView(url: String, title: String) {
        // Passes activity as is, so it may be null when the fragment is detached. The intent
        // builder receives that value directly, and startActivity itself needs the fragment to be
        // attached to a host.
        startActivity(CustomViewActivity.getIntent(activity, url, title))
        // Runs right after the launch and against the same host activity that started it.
        AppAndroidUtils.startFwdAnimation(activity)
    }

    /**
     * Fills up to ten preset text views in order, making each one visible and setting its text and
     * background color.
     */
    private fun addItemInList(itemsInList: Array<String>, color: Int) {
        // The order of this array decides which text view shows which entry. Index 0 goes to the
        // first view listed and index 9 to the last.
        val listOfTextView = arrayOf(
            binding.tvLaserHairRemoval, binding.tvLaseScarStretchMarkReduction,
            binding.tvLaserVulvarWhitening, binding.tvChemicalPeels,
            binding.tvBotoxFillersInjectibles, binding.tvLaserVaginalRejuvenation,
            binding.textViewSeven, binding.textViewEight, binding.textViewNine,
            binding.textViewTen
        )
        // min caps the loop at the shorter of the ten views and the given entries, so neither
        // array is read past its end. With 3 entries, i runs from 0 to 2 and views 3 to 9 are left
        // as they were. With 12 entries, only the first 10 are shown. An empty array leaves every
        // view as it was.
        for (i in 0 ..< min(10, itemsInList.size)) {
            listOfTextView[i].visibility = View.VISIBLE
            listOfTextView[i].text = itemsInList[i]
            // color is a color resource id, not a packed color value. ContextCompat.getColor
            // resolves it against the current context and theme, and requireContext() throws if
            // the fragment is not attached.
            listOfTextView[i].setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    color
                )
            )
        }
    }

    /**
     * The view hierarchy is destroyed here while the fragment object may live on, for example on
     * the back stack. Dropping the binding means the fragment holds no references to views that
     * are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Once this runs, binding throws until onCreateView inflates a new layout.
        _binding = null
    }
}
