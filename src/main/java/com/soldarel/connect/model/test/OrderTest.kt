/*
 * Holds one orderable test line item with pricing, units, category flags and cart or selection
 * state, and lets it pass between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the fields in the same order and types. Equality and hashing depend on
 * id alone.
 */
package com.soldarel.connect.model.test

import android.os.Parcel
import android.os.Parcelable

data class OrderTest(
    var id: Int = 0,
    var parent_test_id: Int = 0,
    var qty: Int = 0,
    var buy_price: Float = 0f,
    var mrp: Float = 0f,
    var gst: Float = 0f,
    var discount: Float = 0f,
    var total: Float = 0f,
    var sell_price: Float = 0f,
    var min_unit: String? = null,
    var max_unit: String? = null,
    var unit: String? = null,
    var type: String = "",
    var is_percentage: Boolean = false,
    var laboratory: Boolean = false,
    var radiology: Boolean = false,
    var name: String = "",
    var customer_discount_type: String? = null,
    var customer_amount: Float = 0f,
    var customer_discount: Float = 0f,
    var is_cart: Boolean = true,
    var selected: Boolean = false
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value. type and name are asserted non-null, so a null read there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(parent_test_id)
        parcel.writeInt(qty)
        parcel.writeFloat(buy_price)
        parcel.writeFloat(mrp)
        parcel.writeFloat(gst)
        parcel.writeFloat(discount)
        parcel.writeFloat(total)
        parcel.writeFloat(sell_price)
        parcel.writeString(min_unit)
        parcel.writeString(max_unit)
        parcel.writeString(unit)
        parcel.writeString(type)
        // Booleans travel as 1 or 0 and are read back with != 0.
        parcel.writeInt(if (is_percentage) 1 else 0)
        parcel.writeInt(if (laboratory) 1 else 0)
        parcel.writeInt(if (radiology) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(customer_discount_type)
        parcel.writeFloat(customer_amount)
        parcel.writeFloat(customer_discount)
        parcel.writeInt(if (is_cart) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Replaces the data-class equality over all properties with a check on id only. For example,
     * two items with id 5 but qty 1 and qty 3 are equal, so collection lookups treat them as the
     * same test.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OrderTest

        return id == other.id
    }

    /**
     * Returning id keeps hashing consistent with the id-only equals.
     */
    override fun hashCode(): Int {
        return id
    }

    companion object CREATOR : Parcelable.Creator<OrderTest> {
        override fun createFromParcel(parcel: Parcel): OrderTest {
            return OrderTest(parcel)
        }

        /**
         * The array starts with null slots, which the caller fills.
         */
        override fun newArray(size: Int): Array<OrderTest?> {
            return arrayOfNulls(size)
        }
    }
}
