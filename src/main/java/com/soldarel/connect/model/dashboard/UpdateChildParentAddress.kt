/*
 * Innermost level of the child address payload, holding the parent's AddressAttributes.
 */
package com.soldarel.connect.model.dashboard

import com.soldarel.connect.model.dashboardNotifications.AddressAttributes

data class UpdateChildParentAddress(
    val address_attributes: AddressAttributes? = null
)
