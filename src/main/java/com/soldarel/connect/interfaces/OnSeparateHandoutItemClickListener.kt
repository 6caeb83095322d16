package com.soldarel.connect.interfaces

import com.soldarel.connect.model.handouts.HandoutData

/**
 * The actions of a handout row in a patient's handout list: open, delete, like, favourite.
 */
interface OnSeparateHandoutItemClickListener {
    fun onSeparateHandoutItemClick(item: HandoutData)
    fun onDeleteHandoutCard(item: Pair<Int, HandoutData>)
    fun onClickOfLikeButton(isChecked: Boolean, item: Pair<Int, HandoutData>)
    fun onClickOfFavouriteButton(isChecked: Boolean, item: Pair<Int, HandoutData>)
}
