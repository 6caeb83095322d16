package com.soldarel.connect.model.patient

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A patient's parent, with the address orders are delivered to.
 */
@Parcelize
data class Parent(
    var id: Int? = null,
    var address_attributes: ParentAddress? = null
) : Parcelable
