/*
 * Shows the family members eligible for an action and, when one is tapped, opens the screen that
 * the type extra names. The rows come from BaseFragment.childrenList filtered on aadhaar_no, not
 * from the MODEL extra. That filtered list replaces childrenList, so adapter positions index the
 * same data. onListItemClick picks a branch by type and passes the chosen child, plus the doctor
 * from the child_doctor extra in several branches. It then closes this screen, except for VACCINE
 * and OPEN_CHAT; OPEN_CHAT stays open behind a loader until onDataReceived dismisses it.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldarel.connect.R
import com.soldarel.connect.activity.cashback.RedeemCashbackActivity
import com.soldarel.connect.activity.cashback.RedeemCreditPointActivity
import com.soldarel.connect.activity.medicine.OrderMedicinesActivity
import com.soldarel.connect.activity.medicine.OrderMedicinesHistoryActivity
import com.soldarel.connect.activity.patient.LabTestsActivity
import com.soldarel.connect.activity.patient.VitalDetailsActivity
import com.soldarel.connect.activity.test.OrderLabTestActivity
import com.soldarel.connect.adapters.DoctorWithChildListAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.ActivitySelectPatientListBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.DataCallback
import com.soldarel.connect.util.OpenChatWithDoctor

class SelectPatientListActivity : BaseActivity(), OnListItemClickListener<Int>, DataCallback {
    private lateinit var binding: ActivitySelectPatientListBinding
    /**
     * Starts as the MODEL extra and is overwritten by the filtered list whenever that list is
     * non-empty.
     */
    private var childrenList: ArrayList<Children>? = ArrayList()
    /**
     * Action key read from the type extra. An absent extra leaves it empty, which matches no
     * branch of onListItemClick.
     */
    private var type = ""
    /**
     * Falls back to an empty ChildDoctor when the caller passes none.
     */
    private var mDoctor = ChildDoctor()
    /**
     * Request code for the vitals, lab-test, handouts and vaccine screens. The other launches use
     * AppConstants.INTENT_RESULT.
     */
    private val reqCodeUpdateScreen = 101
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectPatientListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.select_a_family_member))
        setUpDataWithView()
        checkPermissions()
        checkCallPermissions()
    }

    private fun setUpDataWithView() {
        startFwdAnimation(this)
        // Null when the extra is absent. The filtering below replaces it anyway if any member
        // qualifies.
        childrenList = intent?.getParcelableArrayListExtra("MODEL")
        type = intent?.extras?.getString("type") ?: ""
        mDoctor = intent?.getParcelableExtra<ChildDoctor>("child_doctor") ?: ChildDoctor()
        val tempList = ArrayList<Children>()
        // Members whose aadhaar_no is the literal "Empty" are left out, and the rest keep their
        // order from BaseFragment.childrenList.
        for (child in BaseFragment.childrenList) {
            if (child.aadhaar_no != "Empty")
                tempList.add(child)
        }
        // When nobody qualifies, the no-data text is shown and the retry text hidden. childrenList
        // then keeps the intent list, but no rows are displayed, so no click can index it.
        if (tempList.isEmpty()) {
            binding.recyclerViewChildrenList.visibility = View.GONE
            binding.layoutNoInternet.parent.visibility = View.VISIBLE
            binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
            binding.layoutNoInternet.textViewRetry.visibility = View.GONE
            binding.layoutNoInternet.textViewNoData.text =
                getString(R.string.hint_no_family_member_found)
        } else {
            // Keeps click positions aligned with the rows the adapter displays.
            childrenList = tempList
            binding.recyclerViewChildrenList.layoutManager = LinearLayoutManager(this)
            val adapterDoctorWithChild = DoctorWithChildListAdapter(tempList, this)
            binding.recyclerViewChildrenList.adapter = adapterDoctorWithChild
            binding.recyclerViewChildrenList.visibility = View.VISIBLE
            binding.layoutNoInternet.parent.visibility = View.GONE
        }

    }

    /**
     * item is a position in the displayed list, which setUpDataWithView also stores in
     * childrenList. Most branches index childrenList with it, and "VIEW_RECORD" passes the
     * position itself.
     */
    override fun onListItemClick(item: Int) {
        when (type) {
            "ORDER_MEDICINE" -> {
                startActivityForResult(
                    OrderMedicinesActivity.getIntent(
                        this,
                        childrenList?.get(item),
                        mDoctor
                    ), AppConstants.INTENT_RESULT)

            }
            "VITALS" -> {
                startActivityForResult(
                    VitalDetailsActivity.getIntent(this, childrenList?.get(item)),
                    reqCodeUpdateScreen
                )
            }
            "UPLOAD_RECORD" -> {
                startActivityForResult(
                    AddRecordsActivity.getIntent(
                        this,
                        childrenList?.get(item)?.id
                    ), AppConstants.INTENT_RESULT
                )
            }
            "patient_cashback" -> {
                startActivityForResult(
                    RedeemCashbackActivity.getIntent(
                        this,
                        childrenList?.get(item),
                        mDoctor
                    ),
                    AppConstants.INTENT_RESULT
                )
            }
            "LAB_TEST" -> {
                startActivityForResult(
                    LabTestsActivity.getIntent(
                        this,
                        childrenList?.get(item)!!
                    ),
                    reqCodeUpdateScreen
                )
            }
            "handouts" -> {
                // Marks the launch with IS_FROM_HOME_SERVICE_BUTTON set to true, as the VACCINE
                // branch also does.
                startActivityForResult(
                    MedicalHistoryActivity.getIntent(
                        this,
                        2,
                        childrenList?.get(item)
                    ).also { intent ->
                        intent.putExtra(
                            AppConstants.IS_FROM_HOME_SERVICE_BUTTON,
                            true
                        )
                    },
                    reqCodeUpdateScreen
                )
            }

            "OPEN_CHAT" -> {
                val openActivity = OpenChatWithDoctor()
                // The loader stays up until OpenChatWithDoctor reports back through
                // onDataReceived. This activity is passed both as the context and as the
                // DataCallback.
                showLoader()
                openActivity.openMessageActivity(this, this, mDoctor, childrenList?.get(item))
            }
            "ADD_DOCMEDX_DOCTOR" -> {
                addDocmedxDoctor(childrenList?.get(item), mDoctor)
            }
            "credit_points" -> {
                startActivityForResult(
                    RedeemCreditPointActivity.getIntent(
                        this,
                        childrenList?.get(item)!!,
                        mDoctor
                    ), AppConstants.INTENT_RESULT
                )
            }
            "VIEW_RECORD" -> {
                startActivity(MyRecordsActivity.getIntent(this, item))
            }
            "VACCINE" -> {
                // 216 months = 18 years
                if (AppAndroidUtils.getTotalMonthsFromUTCdate(childrenList?.get(item)?.dob)
                    < 216
                ) {
                    // A child aged 17 years 11 months gives 215 and takes this path. A child of
                    // exactly 18 years gives 216 and gets the age popup instead, which leaves this
                    // screen open.
                    startActivityForResult(
                        MedicalHistoryActivity.getIntent(
                            this,
                            MedicalHistoryActivity.TAB_VACCINE,
                            childrenList?.get(item)
                        ).also {
                            it.putExtra(AppConstants.IS_FROM_HOME_SERVICE_BUTTON, true)
                        },
                        reqCodeUpdateScreen
                    )
                    // Finishes here only on the under-18 path, because the shared finish after the
                    // when skips VACCINE.
                    finish()
                } else
                    AppAndroidUtils.messagePopUpDialog(
                        this,
                        "",
                        getString(R.string.hint_patient_age_above_18)
                    )
            }
            "save_report_in_record" -> {
                // Hands the child back to the caller under the MODEL key with RESULT_OK instead of
                // opening another screen.
                backWithSelectedPatient(childrenList?.get(item))
            }
            "ORDER_LAB_TEST" -> {
                startActivityForResult(
                    OrderLabTestActivity.getIntent(
                        this,
                        childrenList?.get(item)!!,
                        mDoctor
                    ), AppConstants.INTENT_RESULT
                )
            }
            "ORDER_MEDICINE_HISTORY" -> {
                startActivityForResult(
                    OrderMedicinesHistoryActivity.getIntent(
                        this,
                        childrenList?.get(item)
                    ), AppConstants.INTENT_RESULT
                )
            }
            "custom template" -> {
                // Uses childrenList!!, so this branch expects the list to be set.
                startActivity(TemplateActivity.getIntent(this, childrenList!![item].id))
            }
        }
        // Runs for every type, including one that matched no branch and launched nothing.
        AppAndroidUtils.startFwdAnimation(this)
        // An unmatched type still closes the screen. For example, type "" launches nothing and
        // finishes.
        if (type != "VACCINE" && type != "OPEN_CHAT")
            finish()
    }

    private fun backWithSelectedPatient(child: Children?) {
        val intent = Intent()
        intent.putExtra("MODEL", child)
        setResult(RESULT_OK, intent)
        finish()
        startBackAnimation(this)
    }

    companion object {
        /**
         * The keys written here are the ones setUpDataWithView reads. The list passed in is
         * stored, but the screen displays the filtered BaseFragment list instead whenever that
         * list is non-empty.
         */
        fun getIntent(
            activity: Activity?,
            childrenList: ArrayList<Children>?,
            type: String,
            doctor: ChildDoctor = ChildDoctor()
        ): Intent {
            return Intent(activity, SelectPatientListActivity::class.java).apply {
                putParcelableArrayListExtra("MODEL", childrenList)
                putExtra("type", type)
                putExtra("child_doctor", doctor)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }

    override fun onDataReceived(connectionSuccessfull: Boolean) {
        // Dismisses the OPEN_CHAT loader whether or not the connection succeeded.
        dismissLoader()
    }
}
