/*
 * Shows a GrowthChartFragment full screen in landscape and hands it the page position taken from
 * the launch intent. getIntent is the way in. onStop disposes the upload subscription and closes
 * the loader. On back, the isDataChanged flag decides whether the caller receives RESULT_OK.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.fragments.GrowthChartFragment
import com.soldarel.connect.model.CommonResponse
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import retrofit2.Response

class FullScreenGraphActivity : BaseActivity() {
    private var disposableUploadWeightHeight: Disposable? = null
    private var addUpdateWeightHeightApi: Observable<Response<CommonResponse<Any>>>? = null
    private var isDataChanged: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_graph)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // A missing intent or extra falls back to page 0.
        val pagePosition = intent?.extras?.getInt(ARG_PAGE_POSITION, 0) ?: 0
        val args = Bundle().apply {
            // The fragment reads the key "position", which differs from the ARG_PAGE_POSITION key
            // used on the intent.
            putInt("position", pagePosition)
        }
        val fragment = GrowthChartFragment().apply {
            arguments = args
        }
        // replace keeps a single chart in the container; commit runs asynchronously.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
    }

    override fun onStop() {
        super.onStop()
        // Disposing here drops any pending upload result once the screen is hidden, and
        // dismissLoader stops a loader from being left showing.
        disposableUploadWeightHeight?.dispose()
        dismissLoader()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // When data changed, the result is set and the activity finishes without calling super, so
        // the base back handling is skipped.
        if (isDataChanged) {
            setResult(RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val ARG_PAGE_POSITION = "ARG_PAGE_POSITION"
        private const val ARG_TAB_ID = "ARG_TAB_ID"
        fun getIntent(activity: Activity, selectedPagePosition: Int, selectedTabId: Int): Intent {
            val intent = Intent(activity, FullScreenGraphActivity::class.java)
            intent.putExtra(ARG_PAGE_POSITION, selectedPagePosition)
            intent.putExtra(ARG_TAB_ID, selectedTabId)  // Pass the selected tabId
            return intent
        }
    }
}
