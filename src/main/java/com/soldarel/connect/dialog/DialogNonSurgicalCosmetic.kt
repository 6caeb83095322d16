/*
 * Shows a bottom sheet of non-surgical cosmetic treatment rows, and each row opens its own fixed
 * web page with a display title in a separate screen. initListener attaches one click handler per
 * row, and each treatment handler passes into openCustomWebView. That method starts the screen and
 * then calls the forward transition helper. The binding exists only from onCreateView to
 * onDestroyView, and listeners are set in onViewCreated after inflation.
 */
package com.soldarel.connect.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.activity.CustomViewActivity
import com.soldarel.connect.databinding.DialogNonSurgicalCosmeticBinding
import com.soldarel.connect.util.AppAndroidUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DialogNonSurgicalCosmetic : BottomSheetDialogFragment() {
    private var _binding: DialogNonSurgicalCosmeticBinding? = null
    private val binding: DialogNonSurgicalCosmeticBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL is combined with the shared bottom sheet theme and set in onCreate, which
        // runs before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogNonSurgicalCosmeticBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    private fun initListener() {
        // The close icon only dismisses the sheet. The treatment rows leave the sheet open behind
        // the page they start.
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvVaginalRejuvination.setOnClickListener {
            openCustomWebView("https://clinic-a.example/best-clinic-for-laser-vaginal-rejuvenation-treatment-in-mohali-punjab-india.html","Vaginal Rejuvination by Laser")
        }
        binding.tvLaserVulvarWhitening.setOnClickListener {
            openCustomWebView("https://clinic-a.example/best-clinic-for-laser-vulvar-whitening-treatment-in-mohali-punjab-india.html","Laser Vulvar Whitening")
        }
        binding.tvBotoxFillers.setOnClickListener {
            openCustomWebView("https://clinic-a.example/best-clinic-for-botox-fillers-injectibles-treatment-in-mohali-punjab-india","BOTOX & FILLERS")
        }
        binding.tvGSpotAmplification.setOnClickListener {
            openCustomWebView("https://clinic-a.example/best-clinic-for-laser-g-spot-amplification-treatment-in-mohali-punjab-india.html","G Spot Amplification")
        }
        binding.tvOShot.setOnClickListener {
            openCustomWebView("https://clinic-a.example/best-clinic-for-laser-o-shot-for-sexual-quality-enhancement-in-mohali-punjab-india.html","O-Shot")
        }
    }

    private fun openCustomWebView(url: String, title: String){
        // This uses the fragment's startActivity with the host activity as the context. The title
        // travels with the address into the launched screen.
        startActivity(CustomViewActivity.getIntent(activity,url,title))
        AppAndroidUtils.startFwdAnimation(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(): DialogNonSurgicalCosmetic {
            return DialogNonSurgicalCosmetic()
        }
    }
}
