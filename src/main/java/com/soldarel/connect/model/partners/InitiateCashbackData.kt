package com.soldarel.connect.model.partners

/**
 * cashback_txn_id is set for a cashback redemption, point_txn_id for a points redemption.
 */
data class InitiateCashbackData(
    val cashback_txn_id: String? = null,
    val point_txn_id: String? = null,
    val otp: String? = null
)
