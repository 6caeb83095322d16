package com.soldarel.connect.model.pay

/**
 * A wallet transaction: what was bought, when, and its amount in rupees.
 */
data class WalletTransactionModel(
    val id: Int,
    val name: String,
    val date: String,
    val mrp: Int
)
