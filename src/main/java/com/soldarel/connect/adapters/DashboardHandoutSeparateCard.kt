/*
 * View holder for a dashboard handout card. It looks up every child view once, when the holder is
 * built, and exposes each as a read-only property. A binding adapter can then set the doctor and
 * child pictures, date, handout image and titles, the like and favourite checkboxes, the share
 * action and the delete button without repeated findViewById calls.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

import de.hdodenhof.circleimageview.CircleImageView

class DashboardHandoutSeparateCard(view: View) : RecyclerView.ViewHolder(view){
    /**
     * Each lookup is assigned to a non-null type, so construction throws if the inflated layout
     * lacks any of these ids.
     */
    val imageViewDocPic : CircleImageView = view.findViewById(R.id.imageViewDocPic)
    val imageViewKidPic : CircleImageView = view.findViewById(R.id.imageViewKidPic)
    val textViewKidName : TextView = view.findViewById(R.id.textViewKidName)
    val textViewDateNotification : TextView = view.findViewById(R.id.textViewDateNotification)
    val imageViewHandout : ImageView = view.findViewById(R.id.imageViewHandout)
    val textViewHandoutTitle : TextView = view.findViewById(R.id.textViewHandoutTitle)
    val textViewHandoutName : TextView = view.findViewById(R.id.textViewHandoutName)
    val checkboxLike : CheckBox = view.findViewById(R.id.checkboxLike)
    val checkboxFavourite : CheckBox = view.findViewById(R.id.checkboxFavourite)
    val textViewShare : TextView = view.findViewById(R.id.textViewShare)
    val imageButtonDeleteCard : ImageButton = view.findViewById(R.id.imageButtonDeleteCard)
    /**
     * The card, share row and outer layout are exposed as containers, so callers can attach clicks
     * or change visibility for a whole region.
     */
    val cardViewHandout : CardView = view.findViewById(R.id.cardViewHandout)
    val layoutShare : LinearLayout = view.findViewById(R.id.layoutShare)
    val dashboardHandoutLayout : RelativeLayout = view.findViewById(R.id.dashboardHandoutLayout)

}
