/*
 * Lists the family members kept in the shared BaseFragment.childrenList and routes the user to
 * merging, adding, detail or QR code screens. setUpDataWithView rebuilds the list from that shared
 * data. It also decides which action is offered: the merge button when more than one member
 * remains, and the add-member link otherwise. Taps on a list item arrive with a type string that
 * picks the destination screen.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.soldarel.connect.R
import com.soldarel.connect.adapters.MyFamilyAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.ActivityMyFamilyBinding
import com.soldarel.connect.interfaces.OnListItemClickTypeListener
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants

class MyFamilyActivity : BaseActivity(), OnListItemClickTypeListener<Children> {
    companion object {
        fun getIntent(
            activity: Activity
        ): Intent {
            return Intent(activity, MyFamilyActivity::class.java)
        }
    }
    private lateinit var binding: ActivityMyFamilyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyFamilyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActivityToolBar(binding.toolbarLayout,getString(R.string.menu_my_family))
        setUpDataWithView()
        // This runs after setUpDataWithView, so with no network the no-internet message replaces
        // whatever that call showed. The retry link stays hidden here, so its listener is reached
        // only if the link is made visible elsewhere.
        if(!AppAndroidUtils.isNetWorkAvailable()){
            binding.layoutNoInternet.parent.visibility = View.VISIBLE
            binding.layoutNoInternet.textViewNoData.text= getString(R.string.no_internet_connection)
            binding.layoutNoInternet.textViewRetry.visibility = View.GONE
            binding.layoutNoInternet.textViewRetry.setOnClickListener{
                AppAndroidUtils.hideKeyboard(this)
                setUpDataWithView()
            }
        }

        binding.buttonMergePatient.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            // The unfiltered childrenList is passed, including members that setUpDataWithView hid.
            startActivity(MergeFamilyMemberActivity.getIntent(this,BaseFragment.childrenList))
            AppAndroidUtils.startFwdAnimation(this)
        }
        binding.textViewAddFamilyMember.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            startActivityForResult(Intent(this,AddPatientActivity::class.java),
                AppConstants.INTENT_RESULT)
            AppAndroidUtils.startFwdAnimation(this)
        }
    }

    private fun setUpDataWithView() {
        val updatedList=ArrayList<Children>()

        for (data in BaseFragment.childrenList){
            // The comparison is case-sensitive, and a null aadhaar_no is not equal to "Empty", so
            // that member is kept. For example, of three children where one has aadhaar_no
            // "Empty", two are shown and the merge button appears.
            if(! data.aadhaar_no.equals("Empty")) {
                updatedList.add(data)
            }
        }

        val listAdapter= MyFamilyAdapter(updatedList,this)
        binding.recyclerViewChildrenList.adapter=listAdapter
        if(updatedList.size>1) {
            binding.buttonMergePatient.visibility = View.VISIBLE
            binding.textViewAddFamilyMember.visibility = View.GONE
        }
        else{
            binding.buttonMergePatient.visibility = View.GONE
            binding.textViewAddFamilyMember.visibility = View.VISIBLE
        }

        if (updatedList.isEmpty()){
            binding.layoutNoInternet.parent.visibility = View.VISIBLE
            binding.recyclerViewChildrenList.visibility = View.GONE
            binding.layoutNoInternet.textViewNoData.text= getString(R.string.hint_no_family_member_found)
        }else{
            binding.layoutNoInternet.parent.visibility = View.GONE
            binding.recyclerViewChildrenList.visibility = View.VISIBLE
        }

    }


    override fun onListItemClick(item: Children, string: String) {
        // Nothing happens while the shared list is empty. Type strings other than "doctor" and
        // "patient" are ignored.
        if(BaseFragment.childrenList.size>0){
            if (string== "doctor"){
                startActivityForResult(PatientDetailsActivity.getIntent(this,PatientDetailsActivity.CARD_HISTORY,0,item),
                    101)
                overridePendingTransition(R.anim.slide_up_info, R.anim.slide_up)

            }else if(string== "patient"){
                startActivity(PatientQRCodeActivity.getIntent(this,item))
                overridePendingTransition(R.anim.slide_up_info, R.anim.slide_up)
            }
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }

}
