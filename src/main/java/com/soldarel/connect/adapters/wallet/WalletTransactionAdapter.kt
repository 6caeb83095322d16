/*
 * Binds a list of wallet transactions to RecyclerView rows. onCreateViewHolder inflates
 * row_wallet_transaction and wraps it in a WalletTransactionViewHolder. onBindViewHolder then
 * copies the name, date and amount of the item at each position into that holder's text views.
 */
package com.soldarel.connect.adapters.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.pay.WalletTransactionModel

class WalletTransactionAdapter(private var itemList: ArrayList<WalletTransactionModel>) :
    RecyclerView.Adapter<WalletTransactionViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WalletTransactionViewHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_wallet_transaction, parent, false)
        return WalletTransactionViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: WalletTransactionViewHolder,
        position: Int
    ) {
        val walletTransactionModel: WalletTransactionModel = itemList[position]
        holder.tvName.text = walletTransactionModel.name
        holder.tvDate.text = walletTransactionModel.date
        // Shows mrp after the rupee sign and a space, so an mrp of 250 is shown as "₹ 250".
        holder.tvAmount.text = "\u20B9 " + walletTransactionModel.mrp
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
