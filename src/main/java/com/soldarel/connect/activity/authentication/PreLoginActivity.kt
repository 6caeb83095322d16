/*
 * Shows a five-page introductory slider before login, with a row of dot indicators that follows
 * the selected page. onCreate builds the pages, hands them to PreLoginPagerAdapter and draws the
 * dots for page 0. After that, a page-change listener redraws the dots on each selection. It also
 * wraps the pager from one end to the other when the user pulls past the first or last page. The
 * login handler opens LoginActivity on top of this screen.
 */
package com.soldarel.connect.activity.authentication

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.soldarel.connect.R
import com.soldarel.connect.adapters.PreLoginPagerAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityPreLoginBinding
import com.soldarel.connect.model.other.PreLogin

class PreLoginActivity : BaseActivity() {
    private lateinit var binding: ActivityPreLoginBinding
    /**
     * Only the size of this array is read, by addBottomDots, to decide how many dots to draw; it
     * has to match the adapter's page count or dots[currentPage] can go out of range.
     */
    private var layouts: IntArray? = null
    private var mCurrentPosition = 0
    /**
     * Previous scroll state, read before it is overwritten so the listener knows how the pager
     * reached idle.
     */
    private var mScrollState = 0
    private var dots: Array<TextView?> = arrayOfNulls(5)
    private var launcherList: MutableList<PreLogin> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        startFwdAnimation(this)
        setUpPreLoginSlider()
    }

    /**
     * This activity is not finished, so back from LoginActivity returns to the slider.
     */
    fun onLoginButtonClick(view: View) {
        startActivity(Intent(this, LoginActivity::class.java))
        overridePendingTransition(R.anim.slide_up_info, R.anim.slide_up)
    }

    private fun setUpPreLoginSlider() {
        val preLogin1 = PreLogin()
        preLogin1.drawable = ContextCompat.getDrawable(
                this,
     R.drawable.logo
        )
        preLogin1.title = getString(R.string.msg_slide_1_title)
        preLogin1.description = getString(R.string.msg_slide_1_description)
        val preLogin2 = PreLogin()
        preLogin2.drawable = ContextCompat.getDrawable(
                this,
    R.drawable.logo
        )
        preLogin2.title = getString(R.string.msg_slide_2_title)
        preLogin2.description = getString(R.string.msg_slide_2_description)
        val preLogin3 = PreLogin()
        preLogin3.drawable = ContextCompat.getDrawable(
                this,
     R.drawable.logo
        )
        preLogin3.title = getString(R.string.msg_slide_3_title)
        preLogin3.description = getString(R.string.msg_slide_3_description)
        val preLogin4 = PreLogin()
        preLogin4.drawable = ContextCompat.getDrawable(
                this,
     R.drawable.logo
        )
        preLogin4.title = getString(R.string.msg_slide_4_title)
        preLogin4.description = getString(R.string.msg_slide_4_description)
        val preLogin5 = PreLogin()
        preLogin5.drawable = ContextCompat.getDrawable(
                this,
    R.drawable.logo
        )
        preLogin5.title = getString(R.string.msg_slide_5_title)
        preLogin5.description = getString(R.string.msg_slide_5_description)
        launcherList.add(preLogin1)
        launcherList.add(preLogin2)
        launcherList.add(preLogin3)
        launcherList.add(preLogin4)
        launcherList.add(preLogin5)
        val preLoginPagerAdapter = PreLoginPagerAdapter(launcherList)
        binding.viewPager.adapter = preLoginPagerAdapter
        // Assigned before addBottomDots runs, since that method dereferences layouts with !!.
        layouts = intArrayOf(
                R.layout.row_pre_login,
                R.layout.row_pre_login,
                R.layout.row_pre_login,
                R.layout.row_pre_login,
                R.layout.row_pre_login
        )
        addBottomDots(0)
        binding.viewPager.addOnPageChangeListener(viewPagerPageChangeListener)
    }

    /**
     * Rebuilds the indicator row from scratch: old views are removed, one bullet per page is added
     * in the inactive color, then the current page's dot is recolored active. Both color arrays
     * are indexed by currentPage, so with five pages and currentPage 3 each array needs an entry
     * at index 3.
     */
    private fun addBottomDots(currentPage: Int) {
        dots = arrayOfNulls(
                layouts!!.size
        )
        val colorsActive = resources.getIntArray(R.array.array_white_active)
        val colorsInactive = resources.getIntArray(R.array.array_dot_inactive)
        binding.layoutDots.removeAllViews()

        for (i in dots.indices) {
            dots[i] = TextView(this)
            dots[i]!!.text = Html.fromHtml("&#8226;")
            dots[i]!!.textSize = 35f
            dots[i]!!.setTextColor(colorsInactive[currentPage])
            binding.layoutDots.addView(dots[i])
        }

        if (dots.isNotEmpty()) dots[currentPage]!!.setTextColor(colorsActive[currentPage])
    }

    private val viewPagerPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            mCurrentPosition = position
            addBottomDots(mCurrentPosition)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        // handleScrollState runs before mScrollState is updated, so it sees the previous state;
        // swapping the two lines would make an ordinary swipe onto the last page jump straight
        // back to page 0.
        override fun onPageScrollStateChanged(state: Int) {
            handleScrollState(state)
            mScrollState = state
        }

        private fun handleScrollState(state: Int) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                setNextItemIfNeeded()
            }
        }

        private fun setNextItemIfNeeded() {
            // Idle reached from SETTLING means a swipe finished on a page; idle reached directly
            // from DRAGGING, as when the user pulls past an end page and lets go, triggers the
            // wrap.
            if (!isScrollStateSettling) {
                handleSetNextItem()
            }
        }

        private val isScrollStateSettling: Boolean
            private get() = mScrollState == ViewPager.SCROLL_STATE_SETTLING

        // Wraps around: the first page jumps to the last one, the last page back to the first
        private fun handleSetNextItem() {
            // With five pages lastPosition is 4: idle on page 0 jumps to 4, idle on page 4 jumps
            // to 0, and pages 1 to 3 stay put; the unanimated jump still fires onPageSelected,
            // which redraws the dots.
            val lastPosition = binding.viewPager.adapter!!.count - 1
            if (mCurrentPosition == 0) binding.viewPager.setCurrentItem(
                    lastPosition,
                    false
            ) else if (mCurrentPosition == lastPosition) binding.viewPager.setCurrentItem(
                    0,
                    false
            )
        }
    }
}
