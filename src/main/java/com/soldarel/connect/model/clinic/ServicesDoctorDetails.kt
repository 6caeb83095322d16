/*
 * Holds a doctor's contact, profile, address and resource data as a Parcelable value, so it can be
 * passed between Android components in an Intent or Bundle.
 */
package com.soldarel.connect.model.clinic

import android.os.Parcelable
import com.soldarel.connect.model.dashboard.DoctorResource
import com.soldarel.connect.model.dashboardNotifications.AddressAttributes
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so a no-argument instance exists; address_attributes and resource
 * default to newly built objects rather than null.
 */
@Parcelize
data class ServicesDoctorDetails(val id: Int?=0,var mobile: String?="", var email: String?="",

                                 val gender: String?="", val profile_image: String?="",
                                 var name: String?="", var address_attributes: AddressAttributes?= AddressAttributes(),
                                 var resource: DoctorResource?= DoctorResource()

): Parcelable
