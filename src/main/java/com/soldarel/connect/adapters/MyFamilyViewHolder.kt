/*
 * Holds the views of one row_my_family row, looked up once when the holder is created, so
 * MyFamilyAdapter can bind the name, relation, picture and barcode tap without calling
 * findViewById again.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class MyFamilyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewChildPic: ImageView = view.findViewById(R.id.imageViewChildPic)
    val textViewChildName: TextView = view.findViewById(R.id.textViewChildName)
    val textViewRelation: TextView = view.findViewById(R.id.textViewRelation)
    val textViewBarcode: TextView = view.findViewById(R.id.textViewBarcode)
    val cardViewDoctor: CardView = view.findViewById(R.id.cardViewDoctor)
}
