/*
 * Bottom sheet listing the members of the shared BaseFragment.childrenList that have an Aadhaar
 * number, with the fragment itself acting as the row click listener. A tap opens registration or
 * login for that member, then closes the sheet.
 */
package com.soldarel.connect.fragments.abdm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.activity.abdm.AbdmLoginActivity
import com.soldarel.connect.activity.abdm.AbdmRegisterActivity
import com.soldarel.connect.adapters.abdm.AbdmStatusListAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmUsersBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AbdmUsersFragment : BottomSheetDialogFragment(), OnListItemClickListener<Children> {
    private var _binding: FragmentAbdmUsersBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun getTheme(): Int {
        return R.style.NoBackgroundDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmUsersBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog_purple)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The literal "Empty" marks a member with no Aadhaar number. Such members are left out,
        // and every other member is kept in its original order.
        val filterList: ArrayList<Children> = arrayListOf()
        BaseFragment.childrenList.forEach {
            if (it.aadhaar_no != "Empty") filterList.add(it)
        }
        // If every member is filtered out, no adapter is set and the list stays blank.
        if (filterList.isNotEmpty()) {
            val adapter = AbdmStatusListAdapter(filterList, this)
            binding.rvList.adapter = adapter
        }
    }

    override fun onListItemClick(item: Children) {
        // Only an explicit false opens registration. Both true and null go to login: abha_details
        // = null opens AbdmLoginActivity.
        val intent: Intent = if (item.abha_details == false) {
            AbdmRegisterActivity.getIntent(requireActivity(), item)
        } else {
            AbdmLoginActivity.getIntent(requireActivity(), item)
        }
        startActivity(intent)
        // Runs after startActivity so the transition applies to the activity being opened.
        AppAndroidUtils.startFwdAnimation(requireActivity())
        // The sheet closes once the next screen has been started.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
