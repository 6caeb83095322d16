/*
 * Finds a wallet transaction row's name, date and amount text views once, so each adapter bind
 * sets text without searching the view again.
 */
package com.soldarel.connect.adapters.wallet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class WalletTransactionViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val tvName: TextView = view.findViewById(R.id.tv_name)
    val tvDate: TextView = view.findViewById(R.id.tv_date)
    val tvAmount: TextView = view.findViewById(R.id.tv_amount)
}
