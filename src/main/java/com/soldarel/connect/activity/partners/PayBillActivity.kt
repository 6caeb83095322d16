/*
 * Shows a menu of four bill categories. Each card opens PartnersActivity with a fixed category
 * string, which that screen sends as the type in its partner filter. Back navigation plays the
 * shared back animation.
 */
package com.soldarel.connect.activity.partners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityPayBillBinding
import com.soldarel.connect.util.AppAndroidUtils

class PayBillActivity : BaseActivity() {

    companion object {
        /**
         * The intent carries no extras; this screen needs no input.
         */
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, PayBillActivity::class.java)
        }
    }

    private lateinit var binding: ActivityPayBillBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayBillBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarTitle.text = getString(R.string.pay_bills)

        initListener()
        setUpDataWithView()
    }

    private fun initListener() {
        // These strings, "consultation", "pharmacy", "lab" and "health_care", reach
        // PartnersActivity as its type extra unchanged. Changing one changes which partners that
        // screen requests.
        binding.cardViewConsultation.setOnClickListener {
            startActivity(PartnersActivity.getIntent(this, "consultation"))
            AppAndroidUtils.startFwdAnimation(this)
        }

        binding.cardViewPharmacy.setOnClickListener {
            startActivity(PartnersActivity.getIntent(this, "pharmacy"))
            AppAndroidUtils.startFwdAnimation(this)
        }

        binding.cardViewLab.setOnClickListener {
            startActivity(PartnersActivity.getIntent(this, "lab"))
            AppAndroidUtils.startFwdAnimation(this)
        }

        binding.cardViewHealthCare.setOnClickListener {
            startActivity(PartnersActivity.getIntent(this, "health_care"))
            AppAndroidUtils.startFwdAnimation(this)
        }
    }

    private fun setUpDataWithView() {

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back animation runs after super.onBackPressed has begun finishing the screen.
        startBackAnimation(this)
    }
}
