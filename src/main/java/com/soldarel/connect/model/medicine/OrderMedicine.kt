/*
 * Holds one medicine entry's ids, stock quantity, batch and expiry, prices, discounts and
 * selection flags, and can be passed between Android components as a Parcelable; equality and
 * hashing look only at id.
 */
package com.soldarel.connect.model.medicine

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderMedicine(
    var id: Int = 0,

    var bill_item_id: Int = 0,

    var other_bill_item_detail: Int = 0,

    var qty: Int = 0,

    var available_quantity: Double = 0.0,

    var batch_no: String? = null,

    var expiry_date: String? = null,

    var mrp: Float = 0f,

    var cost_price: Float = 0f,

    var discount: Float = 0f,

    var total: Float = 0f,

    var sell_price: Float = 0f,

    var type: String? = null,

    var brand_name: String? = null,

    var name: String? = null,

    var drug_formulation: String? = null,

    var drug_formulation_type: String? = null,

    var customer_discount: Float = 0f,

    var customer_discount_type: String? = null,

    var is_percentage: Boolean = false,

    var is_cart: Boolean = true,

    var selected: Boolean = false

) : Parcelable {

    /**
     * Compares only id, so two entries with id 5 but quantities 1 and 3 count as equal, for
     * example in list contains or set lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OrderMedicine

        return id == other.id
    }

    /**
     * Returns id directly, which keeps equal entries in the same hash bucket.
     */
    override fun hashCode(): Int {
        return id
    }
}
