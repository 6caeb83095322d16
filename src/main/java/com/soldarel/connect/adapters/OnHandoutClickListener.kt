package com.soldarel.connect.adapters

import com.soldarel.connect.model.handouts.HandoutData

/**
 * Told which handout card the user tapped.
 */
interface OnHandoutClickListener {
    fun onHandoutClick(item: HandoutData)
}
