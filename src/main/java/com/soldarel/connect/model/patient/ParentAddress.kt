package com.soldarel.connect.model.patient

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A parent's postal address; country and state are codes, country_name and state_name their
 * display names.
 */
@Parcelize
data class ParentAddress(
    var address: String? = null,
    var address_line2: String? = null,
    var area: String? = null,
    var city: String? = null,
    var district: String? = null,
    var state: String? = null,
    var state_name: String? = null,
    var country: String? = null,
    var country_name: String? = null,
    var postal_code: String? = null
) : Parcelable
