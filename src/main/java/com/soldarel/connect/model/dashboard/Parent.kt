/*
 * Describes a parent with nested user, language and email or SMS preferences, and is Parcelable
 * for passing between Android components.
 */
package com.soldarel.connect.model.dashboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable yet defaults to empty or false, so only an explicit null yields null.
 */
@Parcelize
data class Parent(
    val created_at: String? = "",
    val id: String? = "",
    val is_member: Boolean? = false,
    val is_primary: String? = "",
    val is_single_parent: Boolean? = false,
    val preferred_language: String? = "",
    val receive_email: Boolean? = false,
    val receive_sms: Boolean? = false,
    val registered_by: String? = "",
    val spouse_id: String? = "",
    val updated_at: String? = "",
    val user: User? = User(),
    val uuid: String? = ""
) : Parcelable
