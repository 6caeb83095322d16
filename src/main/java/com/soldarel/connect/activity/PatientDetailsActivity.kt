/*
 * Shows one family member's case paper and history as two fragments that both stay attached, with
 * only one of their containers visible at a time. getIntent packs the card to open first, the
 * history tab and the member. setUpDataWithView reads them back, copies the member into the
 * GetChildInfoResponse that both fragments receive as "MODEL", commits both fragments, wires the
 * headers and finally calls showCard. showCard is the only place that flips the containers and the
 * arrow; the header taps, the history fragment's callback and startup all go through it.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityPatientDetailsBinding
import com.soldarel.connect.fragments.CasePaperFragment
import com.soldarel.connect.fragments.PatientHistoryFragment
import com.soldarel.connect.interfaces.PatientHistoryCallbackListener
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.medicalHistory.GetChildInfoResponse

/**
 * A family member's case paper and medical history, each under its own header. Tapping a header
 * opens that part and closes the other.
 */
class PatientDetailsActivity : BaseActivity(), PatientHistoryCallbackListener<String> {

    private lateinit var binding: ActivityPatientDetailsBinding
    /**
     * Starts empty and is replaced in setUpDataWithView before either fragment is built, so the
     * fragments always get the copied member.
     */
    private var selectedChildren = GetChildInfoResponse()
    /**
     * Kept so showCard can tell the case paper whether it is open; null until setUpDataWithView
     * runs, hence the safe call there.
     */
    private var casePaperFragment: CasePaperFragment? = null
    private var historyFragment: PatientHistoryFragment? = null

    companion object {
        const val CARD_CASE_PAPER = 0
        const val CARD_HISTORY = 1

        /**
         * selectedCard is the part opened first (CARD_CASE_PAPER or CARD_HISTORY), historyTab the
         * history tab shown first (prescriptions, records, invoices, certificates, templates).
         */
        fun getIntent(activity: Activity?, selectedCard: Int, historyTab: Int, children: Children): Intent {
            val intent = Intent(activity, PatientDetailsActivity::class.java)
            // These keys must match the ones setUpDataWithView reads; a mismatched key falls back
            // to the defaults there (case paper, tab 0, an empty Children).
            intent.putExtra("type", selectedCard)
            intent.putExtra("tab_type", historyTab)
            intent.putExtra("MODEL", children)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPatientDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // Without a "MODEL" extra an empty Children is used, so every copied field below is
        // whatever its default is and the toolbar title may end up empty.
        val children = intent?.getParcelableExtra("MODEL") ?: Children()
        val selectedCard = intent?.getIntExtra("type", CARD_CASE_PAPER) ?: CARD_CASE_PAPER
        val historyTab = intent?.getIntExtra("tab_type", 0) ?: 0
        selectedChildren = GetChildInfoResponse(
            dob = children.dob,
            gender = children.gender,
            id = children.id,
            name = children.name,
            child_mobile = children.child_mobile,
            profile_image = children.profile_image,
            relevant_anthropometical_parameters = children.relevant_anthropometical_parameters,
            assigned_chart_type = children.assigned_chart_type,
            child_parent = children.child_parent,
            child_doctors = children.child_doctors
        )
        setUpActivityToolBar(binding.toolbarLayout, selectedChildren.name ?: "")
        binding.casePaperTitle.text = getString(R.string.hint_case_paper)
        binding.cardHistoryLabel.text = getString(R.string.hint_history)

        casePaperFragment = CasePaperFragment().apply {
            arguments = Bundle().apply { putParcelable("MODEL", this@PatientDetailsActivity.selectedChildren) }
        }
        historyFragment = PatientHistoryFragment().apply {
            arguments = Bundle().apply {
                putParcelable("MODEL", selectedChildren)
                putInt("tab_type", historyTab)
            }
            // Lets the history fragment call onPatientHistoryViewClick, which switches back to the
            // case paper.
            setPatientHistoryCallbackListener(this@PatientDetailsActivity)
        }
        // Both fragments are placed at once into separate containers, so switching cards only
        // changes visibility and neither fragment is recreated.
        supportFragmentManager.beginTransaction()
            .replace(binding.containerCasePaperFragment.id, casePaperFragment!!)
            .replace(binding.containerHistoryFragment.id, historyFragment!!)
            .commit()

        // The first header toggles: with the case paper open a tap shows the history, otherwise it
        // shows the case paper.
        binding.card0.setOnClickListener {
            if (binding.containerCasePaperFragment.visibility == View.VISIBLE)
                showCard(CARD_HISTORY)
            else
                showCard(CARD_CASE_PAPER)
        }
        // The history header only ever opens the history, even when the history is already open.
        binding.cardHistory.setOnClickListener { showCard(CARD_HISTORY) }
        showCard(selectedCard)
    }

    private fun showCard(card: Int) {
        // Any value other than CARD_CASE_PAPER shows the history, so card 1, or an unexpected 5,
        // both open the history.
        val showCasePaper = card == CARD_CASE_PAPER
        binding.containerCasePaperFragment.visibility = if (showCasePaper) View.VISIBLE else View.GONE
        binding.containerHistoryFragment.visibility = if (showCasePaper) View.GONE else View.VISIBLE
        // The arrow points up (rotated 180) while the case paper is open and down while the
        // history is open.
        binding.imageViewDownArrow.rotation = if (showCasePaper) 180f else 0f
        // The case paper is fetched again each time it is opened.
        casePaperFragment?.isShowMainLayout(showCasePaper)
    }

    /** The patient's header in the history was tapped: open the case paper. */
    override fun onPatientHistoryViewClick(data: String) {
        // The string passed in is not used; any tap from the history returns to the case paper.
        showCard(CARD_CASE_PAPER)
    }
}
