/*
 * Advances the home fragment's status list by one item each time the timer fires, wrapping to the
 * start after the last item; the work is posted to the given handler so the view calls run on that
 * handler's thread.
 */
package com.soldarel.connect.fragments

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.TimerTask

class FreeFlowScrollTask(
    private val scrollHandler: Handler,
    private val layoutManager: LinearLayoutManager,
    private val fragment: HomeFragment
) :
    TimerTask() {

    override fun run() {
        scrollHandler.post {
            try {

                val currentItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastItemIndex = (fragment.statusAdapter?.itemCount ?: 0) - 1
                // With 5 items lastItemIndex is 4, so position 2 scrolls to 3 and position 4 goes
                // back to 0; with no adapter lastItemIndex is -1.
                val scrollTo =
                    if (currentItemPosition < lastItemIndex) currentItemPosition + 1 else 0

                if (currentItemPosition == lastItemIndex) {

                    fragment.binding.recyclerViewStatus.smoothScrollToPosition(0)
                } else {

                    fragment.binding.recyclerViewStatus.smoothScrollToPosition(scrollTo)

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
