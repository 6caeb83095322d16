package com.soldarel.connect.model.user

import com.soldarel.connect.model.dashboard.Child

/**
 * Both lists are nullable and default to null, so readers must handle either being absent.
 */
data class ChangeMobileDataResponse (
    /**
     * Children associated with the current phone number
     */
    var old_user_children: MutableList<Child>? = null,
    /**
     * Children associated with the new phone number
     */
    var new_mobile_no_children: MutableList<Child>? = null

)
