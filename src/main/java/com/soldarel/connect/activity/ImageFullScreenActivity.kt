/*
 * Shows a swipeable full-screen pager of the DoctorPictures passed in the launch intent, opening
 * at a chosen index. getIntent packs the list and the start position. setUpDataWithView builds one
 * ImageFullScreenFragment per picture, attaches the pager adapter and jumps to that index. A page
 * listener keeps the "n / total" label in step, and the back label hides the keyboard before going
 * back.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.soldarel.connect.adapters.ImageFullScreenPagerAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityImageFullScreenBinding
import com.soldarel.connect.fragments.ImageFullScreenFragment
import com.soldarel.connect.model.doctor.DoctorPictures
import com.soldarel.connect.util.AppAndroidUtils

class ImageFullScreenActivity : BaseActivity() {
    private lateinit var imageList: ArrayList<DoctorPictures>
    lateinit var binding: ActivityImageFullScreenBinding
    private lateinit var pagerAdapter: ImageFullScreenPagerAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // A missing position starts at index 0.
        var selectedPosition = intent?.getIntExtra("position", 0) ?: 0
        // A missing list becomes empty, which yields zero pages and a label of "1 / 0".
        imageList =
            intent?.getParcelableArrayListExtra<DoctorPictures>("MODEL_LIST") ?: arrayListOf()
        val fragments = arrayListOf<Fragment>()
        imageList.forEach { pictureModel ->
            fragments.add(
                ImageFullScreenFragment().apply {
                    arguments = Bundle().apply {
                        // Each fragment receives its own picture under the "MODEL" key.
                        putParcelable("MODEL", pictureModel)
                    }
                }
            )
        }
        // Existing child views are cleared before a new adapter is attached.
        binding.viewPagerImageList.removeAllViews()
        binding.viewPagerImageList.invalidate()
        pagerAdapter = ImageFullScreenPagerAdapter(supportFragmentManager, fragments)
        binding.viewPagerImageList.adapter = pagerAdapter
        // The index is set after the adapter so pages exist to select; opening at index 2 of 5
        // pictures shows "3 / 5".
        binding.viewPagerImageList.currentItem = selectedPosition
        binding.textViewCount.text = (selectedPosition + 1).toString() + " / " + fragments.size
        binding.viewPagerImageList.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
            // Page indices are zero-based, so one is added for the label.
            override fun onPageSelected(selectedPage: Int) {
                selectedPosition = selectedPage
                binding.textViewCount.text = (selectedPage + 1).toString() + " / " + fragments.size
            }

            override fun onPageScrollStateChanged(p0: Int) {}
        })
        binding.textViewBack.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            // This routes through the overridden onBackPressed below, so the button and system
            // back close the screen the same way.
            onBackPressed()
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    companion object {
        fun getIntent(
            activity: Activity,
            list: ArrayList<DoctorPictures>?,
            position: Int?
        ): Intent {
            val intent = Intent(activity, ImageFullScreenActivity::class.java)
            // A null position or list is tolerated here and replaced with 0 or an empty list when
            // the activity reads the intent.
            intent.putExtra("position", position)
            intent.putParcelableArrayListExtra("MODEL_LIST", list)
            return intent
        }
    }

}
