/*
 * Wraps a UserUpdate under user, defaulting to a newly built UserUpdate rather than null.
 */
package com.soldarel.connect.model.dashboard

import com.soldarel.connect.model.user.UserUpdate

data class UpdateUserProfile(
    val user: UserUpdate? = UserUpdate()
)
