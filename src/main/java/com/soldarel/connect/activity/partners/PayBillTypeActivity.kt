/*
 * Lets the user pick how to pay a partner's bill and opens the partner details screen in that
 * mode. The partner id arrives as an intent extra built by getIntent, is read once in onCreate,
 * and is passed unchanged to PartnersDetailsActivity by both card click handlers, together with
 * "ONLINE" or "OFFLINE".
 */
package com.soldarel.connect.activity.partners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityPayBillTypeBinding
import com.soldarel.connect.util.AppAndroidUtils

class PayBillTypeActivity : BaseActivity() {

    private lateinit var binding: ActivityPayBillTypeBinding

    private var partnerId: Int? = null

    companion object {
        /**
         * Stores the id under "resource_id", the same key onCreate reads back.
         */
        fun getIntent(activity: Activity, partnerId: Int?): Intent {
            val intent = Intent(activity, PayBillTypeActivity::class.java)
            intent.putExtra("resource_id", partnerId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayBillTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no extras partnerId stays null, but Bundle.getInt returns 0 when extras exist and
        // the key is absent, so 0 can also reach PartnersDetailsActivity.
        partnerId = intent?.extras?.getInt("resource_id")
        binding.toolbarTitle.text = getString(R.string.select_pay_option)
        initListener()
    }

    private fun initListener() {
        binding.cvPayOnline.setOnClickListener {
            startActivity(PartnersDetailsActivity.getIntent(this, partnerId, "ONLINE"))
            // The forward transition runs after startActivity so that it applies to the launch
            // just made.
            AppAndroidUtils.startFwdAnimation(this)
        }

        binding.cvPayCash.setOnClickListener {
            startActivity(PartnersDetailsActivity.getIntent(this, partnerId, "OFFLINE"))
            AppAndroidUtils.startFwdAnimation(this)
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this@PayBillTypeActivity)
    }
}
