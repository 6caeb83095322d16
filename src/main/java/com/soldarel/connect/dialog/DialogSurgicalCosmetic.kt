/*
 * Lets the user pick one of five surgical treatment pages. Each tap opens that page's web address
 * and title in a separate activity with the app's forward transition, while the sheet itself stays
 * open. The binding exists only between onCreateView and onDestroyView. Listeners are attached
 * once the view has been created.
 */
package com.soldarel.connect.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.activity.CustomViewActivity
import com.soldarel.connect.databinding.DialogSurgicalCosmeticBinding
import com.soldarel.connect.util.AppAndroidUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of surgical treatments, shown from DialogCosmeticGynecology on its child manager;
 * each row opens a page in CustomViewActivity.
 */
class DialogSurgicalCosmetic : BottomSheetDialogFragment() {
    /**
     * Null before onCreateView and after onDestroyView; reading binding at those times throws.
     */
    private var _binding: DialogSurgicalCosmeticBinding? = null
    private val binding: DialogSurgicalCosmeticBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, for the BottomSheetDialog theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attach false, since the dialog places the returned root itself.
        _binding = DialogSurgicalCosmeticBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    /**
     * Called from onViewCreated, so each listener is set on the freshly inflated views. Only
     * ivClose dismisses the sheet; a row tap leaves it open beneath the new activity.
     */
    private fun initListener() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvLabiaplasty.setOnClickListener {
            openCustomWebView("https://clinic-a.example/best-clinic-for-labiaplasty-treatment-in-mohali-punjab-india.html","Labiaplasty")
        }
        binding.tvVaginoplasty.setOnClickListener {
            openCustomWebView("https://clinic-a.example/best-clinic-for-vaginoplasty-treatment-in-mohali-punjab-india.html","Vaginoplasty")
        }
        binding.tvHymenoplasty.setOnClickListener {
            openCustomWebView("https://clinic-a.example/best-clinic-for-hymenoplasty-treatment-in-mohali-punjab-india.html","Hymenoplasty")
        }
        binding.tvClitoralHoodectomy.setOnClickListener {
            openCustomWebView("https://clinic-a.example/best-clinic-for-clitoral-hoodectomy-treatment-in-mohali-punjab-india.html","Clitoral Hoodectomy")
        }
        binding.tvLabiaMajoraFatGrafting.setOnClickListener {
            openCustomWebView("https://clinic-a.example/best-clinic-for-labia-majora-fat-grafting-treatment-in-mohali-punjab-india.html","Labia Majora Fat Grafting")
        }
    }

    /**
     * Starts CustomViewActivity from the fragment with the page address and title, then runs the
     * forward animation on the host activity, in the same order the other screens here use after a
     * launch.
     */
    private fun openCustomWebView(url: String, title: String){
        startActivity(CustomViewActivity.getIntent(activity,url,title))
        AppAndroidUtils.startFwdAnimation(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the views can be collected while the fragment instance lives on.
        _binding = null
    }

    companion object {
        /**
         * Takes no arguments, because every page address and title is fixed in initListener.
         */
        fun newInstance(): DialogSurgicalCosmetic {
            return DialogSurgicalCosmetic()
        }
    }
}
