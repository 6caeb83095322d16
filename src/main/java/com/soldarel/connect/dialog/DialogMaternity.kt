/*
 * Shows a bottom sheet of maternity service rows, and each row opens a web page with a fixed
 * address and title in a separate screen. Clicks go from initListener to openCustomWebView, which
 * starts the screen and then calls the forward transition helper. The sheet itself stays open
 * behind that screen. The binding is valid only between onCreateView and onDestroyView.
 */
package com.soldarel.connect.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.activity.CustomViewActivity
import com.soldarel.connect.databinding.DialogMaternityBinding
import com.soldarel.connect.util.AppAndroidUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DialogMaternity : BottomSheetDialogFragment() {
    private var _binding: DialogMaternityBinding? = null
    /**
     * This throws if read outside the view's lifetime, meaning before onCreateView or after
     * onDestroyView sets _binding to null.
     */
    private val binding: DialogMaternityBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogMaternityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    /**
     * The close icon only dismisses the sheet. Every other row pairs one fixed address with the
     * title passed alongside it; for example, the Delivery row passes the title "Delivery".
     */
    private fun initListener() {
        binding.ivClose.setOnClickListener { dismiss() }

        binding.tvAntenatalPrograms.setOnClickListener {
            openCustomWebView("https://clinic-a.example/best-clinic-for-pregnancy-checkup-by-gynecologist-in-mohali-punjab-india.html", "Antenatal Programs")
        }

        binding.tvDelivery.setOnClickListener {
            openCustomWebView("https://clinic-b.example/best-doctor-gynecologist-for-normal-csec-delivery-in-kharar-mohali-punjab-india", "Delivery")
        }

        binding.tvPregnancyManagement.setOnClickListener {
            openCustomWebView("https://clinic-b.example/best-doctor-gynecologist-for-pregnancy-management-in-kharar-mohali-punjab-india", "Pregnancy Management")
        }

        binding.tvMtpAbortion.setOnClickListener {
            openCustomWebView("https://clinic-a.example/best-hospital-doctor-cost-of-abortion-mtp-mohali-punjab-india.html", "MTP/Abortion")
        }

        binding.tvFamilyPlanning.setOnClickListener {
            openCustomWebView("https://clinic-b.example/best-doctor-gynecologist-for-family-planning-in-kharar-mohali-punjab-india", "Family Planning")
        }
    }

    private fun openCustomWebView(url: String, title: String) {
        // The intent is built from the host activity plus the address and title. The sheet is not
        // dismissed here, so it is still showing when the user comes back.
        startActivity(CustomViewActivity.getIntent(activity, url, title))
        AppAndroidUtils.startFwdAnimation(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment, which can outlive its view, from holding on to
        // the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        fun newInstance(): DialogMaternity {
            return DialogMaternity()
        }
    }
}
