/*
 * Shows one patient's record as a column of cards, each opening a section below it.
 * setUpDataWithView reads the extras, builds the shared patient record and age in the companion,
 * wires the cards and selects the first section. selectTab then shows one container and hides the
 * others. It creates each section's fragment only on the first visit and caches it by tab index.
 * getCard, getLabel and getContainer map the same index to the views of one section. The lab tests
 * open as a separate screen rather than a section, and the case paper and history fragments call
 * back into this activity.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.soldarel.connect.R
import com.soldarel.connect.activity.patient.LabTestsActivity
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityMedicalHistoryBinding
import com.soldarel.connect.fragments.CasePaperFragment
import com.soldarel.connect.fragments.GrowthChartFragment
import com.soldarel.connect.fragments.HandoutFragment
import com.soldarel.connect.fragments.MilestoneFragment
import com.soldarel.connect.fragments.PatientHistoryFragment
import com.soldarel.connect.fragments.VaccineFragment
import com.soldarel.connect.interfaces.PatientHistoryCallbackListener
import com.soldarel.connect.interfaces.SimpleCallbackListener
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.medicalHistory.GetChildInfoResponse
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants

/**
 * The patient's record, one section per card: case paper, growth chart, vaccines, milestones,
 * handouts, history and lab tests. Tapping a card opens its section and closes the others. The
 * fragments read the patient from the shared selectedChild, so it is set before any is added.
 */
class MedicalHistoryActivity : BaseActivity(), SimpleCallbackListener<String>,
    PatientHistoryCallbackListener<String> {

    private lateinit var binding: ActivityMedicalHistoryBinding
    private var selectedChildren = Children()
    /**
     * Used when the intent has no "tab_type" extra.
     */
    private var selectedTabIndex = TAB_VACCINE
    private var isFromHomeServiceButton = false
    /**
     * A fragment made for a tab stays in this map for the life of the activity; later visits only
     * change its container's visibility.
     */
    private val fragments = HashMap<Int, Fragment>()

    companion object {
        // These indexes double as loop bounds, so TAB_LAB_TEST must stay the last and highest. The
        // three view mappings give the lab-test views for it through their else branches.
        const val TAB_CASE_PAPER = 0
        const val TAB_GROWTH_CHART = 1
        const val TAB_VACCINE = 2
        const val TAB_MILESTONE = 3
        const val TAB_HANDOUT = 4
        const val TAB_HISTORY = 5
        const val TAB_LAB_TEST = 6

        /**
         * The patient whose record is open. Shared by the section fragments and the screens they
         * open; set in onCreate from the "MODEL" extra.
         */
        var selectedChild = GetChildInfoResponse()

        /** The patient's age in whole months, from selectedChild.dob. */
        var patientAgeInMonth = 0

        /** Set when a section changed the patient, so the caller reloads its list on return. */
        var profileUpdated = false

        // The home service flag is not set here. Callers that want the single-section mode add it
        // themselves; otherwise it reads false.
        fun getIntent(activity: Activity, tabIndex: Int, children: Children?): Intent {
            val intent = Intent(activity, MedicalHistoryActivity::class.java)
            intent.putExtra("tab_type", tabIndex)
            intent.putExtra("MODEL", children)
            return intent
        }

        /**
         * Opens the lab tests of the patient shown by this screen, with their values fetched anew.
         */
        fun openLabTests(activity: MedicalHistoryActivity) {
            // This passes the Children read from the intent, not the shared selectedChild.
            activity.startActivity(LabTestsActivity.getIntent(activity, activity.selectedChildren))
            AppAndroidUtils.startFwdAnimation(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMedicalHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        selectedChildren = intent?.getParcelableExtra("MODEL") ?: Children()
        selectedTabIndex = intent?.getIntExtra("tab_type", TAB_VACCINE) ?: TAB_VACCINE
        isFromHomeServiceButton =
            intent?.getBooleanExtra(AppConstants.IS_FROM_HOME_SERVICE_BUTTON, false) ?: false
        // The companion outlives this activity, so the flag from an earlier visit is cleared
        // before the sections can set it again.
        profileUpdated = false
        // Only these fields are copied; any other field of GetChildInfoResponse keeps its default.
        selectedChild = GetChildInfoResponse(
            dob = selectedChildren.dob,
            gender = selectedChildren.gender,
            id = selectedChildren.id,
            name = selectedChildren.name,
            child_mobile = selectedChildren.child_mobile,
            profile_image = selectedChildren.profile_image,
            relevant_anthropometical_parameters = selectedChildren.relevant_anthropometical_parameters,
            assigned_chart_type = selectedChildren.assigned_chart_type,
            child_parent = selectedChildren.child_parent,
            child_doctors = selectedChildren.child_doctors
        )
        // Computed once each time the screen opens; the value stays in the companion.
        patientAgeInMonth = AppAndroidUtils.getTotalMonthsFromUTCdate(selectedChild.dob)

        binding.textViewTitle.text = selectedChild.name
        // A null or empty number hides the line instead of showing a blank one.
        if (selectedChild.child_mobile.isNullOrEmpty()) {
            binding.textViewChildMobileNo.visibility = View.GONE
        } else {
            binding.textViewChildMobileNo.visibility = View.VISIBLE
            binding.textViewChildMobileNo.text = selectedChild.child_mobile
        }

        binding.textViewCasePaper.text = getString(R.string.hint_case_paper)
        binding.textViewDetails.text = getString(R.string.hint_growth_and_vitals)
        binding.textViewDiagnose.text = getString(R.string.hint_vaccination)
        binding.textViewPrescribe.text = getString(R.string.milestones)
        binding.textViewInstruct.text = getString(R.string.hint_handouts)
        binding.textViewHistory.text = getString(R.string.hint_history)
        binding.textViewSummaryBill.text = getString(R.string.hint_lab_tests)

        binding.backButton.setOnClickListener { onBackPressed() }
        binding.backButton2.setOnClickListener { onBackPressed() }
        binding.imageViewCloseButton.setOnClickListener { onBackPressed() }

        binding.cardCasePaper.setOnClickListener { selectTab(TAB_CASE_PAPER) }
        binding.cardDetails.setOnClickListener { selectTab(TAB_GROWTH_CHART) }
        binding.cardDiagnose.setOnClickListener { selectTab(TAB_VACCINE) }
        binding.cardPrescribe.setOnClickListener { selectTab(TAB_MILESTONE) }
        binding.cardInstruct.setOnClickListener { selectTab(TAB_HANDOUT) }
        binding.cardHistory.setOnClickListener { selectTab(TAB_HISTORY) }
        // The summary card goes straight to the lab tests and skips the selection states that
        // selectTab sets.
        binding.cardSummary.setOnClickListener { openLabTests(this) }

        // Opened from a home service tile, the screen shows that one section alone.
        if (isFromHomeServiceButton) {
            // This loop includes TAB_LAB_TEST, so the summary card is also hidden unless the lab
            // tests were asked for. For example, tab_type 3 leaves only the milestone card.
            for (tab in TAB_CASE_PAPER..TAB_LAB_TEST) {
                getCard(tab).visibility = if (tab == selectedTabIndex) View.VISIBLE else View.GONE
            }
        }
        // If the lab tests were asked for, selectTab opens them at once and no section is shown
        // here.
        selectTab(selectedTabIndex)
    }

    /**
     * Shows the container of the given section, adding its fragment the first time, and hides
     * the other containers.
     */
    private fun selectTab(tabIndex: Int) {
        // The keyboard of the section being left is closed first.
        AppAndroidUtils.hideKeyboard(this)
        // Opening the lab tests leaves selectedTabIndex and every card as they were.
        if (tabIndex == TAB_LAB_TEST) {
            openLabTests(this)
            return
        }
        selectedTabIndex = tabIndex
        // until stops before TAB_LAB_TEST, so this loop never touches the lab-test views.
        for (tab in TAB_CASE_PAPER until TAB_LAB_TEST) {
            val isSelected = tab == tabIndex
            getCard(tab).isSelected = isSelected
            getLabel(tab).isSelected = isSelected
            getContainer(tab).visibility = if (isSelected) View.VISIBLE else View.GONE
        }
        val fragment = fragments[tabIndex]
        // A new fragment is placed with replace into its own container. commit schedules the
        // transaction rather than running it at once.
        if (fragment == null) {
            val newFragment = createFragment(tabIndex)
            fragments[tabIndex] = newFragment
            supportFragmentManager.beginTransaction()
                .replace(getContainer(tabIndex).id, newFragment)
                .commit()
        } else if (fragment is CasePaperFragment) {
            // The case paper is fetched again, as another section may have changed the patient.
            fragment.isShowMainLayout(true)
        }
    }

    private fun createFragment(tabIndex: Int): Fragment {
        return when (tabIndex) {
            // The case paper and history fragments get selectedChild as "MODEL" and this activity
            // as their listener. Their name changes and header taps therefore reach setData and
            // onPatientHistoryViewClick.
            TAB_CASE_PAPER -> CasePaperFragment().apply {
                arguments = Bundle().apply { putParcelable("MODEL", selectedChild) }
                setSimpleCallBackListener(this@MedicalHistoryActivity)
            }
            TAB_GROWTH_CHART -> GrowthChartFragment().apply {
                arguments = Bundle().apply { putInt("position", 0) }
            }
            // The vaccine and milestone sections get no arguments.
            TAB_VACCINE -> VaccineFragment()
            TAB_MILESTONE -> MilestoneFragment()
            TAB_HANDOUT -> HandoutFragment().apply {
                // The handout section gets the Children from the intent under "selected_child",
                // not selectedChild.
                arguments = Bundle().apply { putParcelable("selected_child", selectedChildren) }
            }
            else -> PatientHistoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("MODEL", selectedChild)
                    putInt("tab_type", 0)
                }
                setPatientHistoryCallbackListener(this@MedicalHistoryActivity)
            }
        }
    }

    /**
     * The three mappings must stay in step: each index picks the card, label and container of the
     * same section. Any index without its own branch gets the lab-test views.
     */
    private fun getCard(tabIndex: Int): LinearLayout {
        return when (tabIndex) {
            TAB_CASE_PAPER -> binding.cardCasePaper
            TAB_GROWTH_CHART -> binding.cardDetails
            TAB_VACCINE -> binding.cardDiagnose
            TAB_MILESTONE -> binding.cardPrescribe
            TAB_HANDOUT -> binding.cardInstruct
            TAB_HISTORY -> binding.cardHistory
            else -> binding.cardSummary
        }
    }

    private fun getLabel(tabIndex: Int): TextView {
        return when (tabIndex) {
            TAB_CASE_PAPER -> binding.textViewCasePaper
            TAB_GROWTH_CHART -> binding.textViewDetails
            TAB_VACCINE -> binding.textViewDiagnose
            TAB_MILESTONE -> binding.textViewPrescribe
            TAB_HANDOUT -> binding.textViewInstruct
            TAB_HISTORY -> binding.textViewHistory
            else -> binding.textViewSummaryBill
        }
    }

    private fun getContainer(tabIndex: Int): LinearLayout {
        return when (tabIndex) {
            TAB_CASE_PAPER -> binding.containerCasePaperFragment
            TAB_GROWTH_CHART -> binding.containerDetailsFragment
            TAB_VACCINE -> binding.containerDiagnoseFragment
            TAB_MILESTONE -> binding.containerPrescribeFragment
            TAB_HANDOUT -> binding.containerInstructFragment
            TAB_HISTORY -> binding.containerHistoryFragment
            else -> binding.containerSummariseBillFragment
        }
    }

    /** The case paper saved a new name. */
    override fun setData(data: String) {
        // Only the header changes; selectedChild keeps its old name.
        binding.textViewTitle.text = data
    }

    /** The patient's header in the history section was tapped: open the case paper. */
    override fun onPatientHistoryViewClick(data: String) {
        // In single-section mode the case paper card is hidden, so the tap does nothing.
        if (!isFromHomeServiceButton)
            selectTab(TAB_CASE_PAPER)
    }

    override fun onBackPressed() {
        // RESULT_OK makes the caller reload the patients it shows.
        if (profileUpdated) {
            setResult(RESULT_OK)
        }
        // finish is called directly, without super.onBackPressed. When no result is set, the
        // caller gets the default, canceled.
        finish()
        startBackAnimation(this)
    }
}
