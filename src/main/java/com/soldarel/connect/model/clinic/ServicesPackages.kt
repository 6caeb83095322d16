/*
 * Gathers a doctor's name, image, gender, specialization and education list under child and doctor
 * ids into one Parcelable record.
 */
package com.soldarel.connect.model.clinic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Ids are Strings here, unlike the Int ids in ServicesDoctors; education_ary's default list is
 * created anew for each instance, so instances never share it.
 */
@Parcelize
data class ServicesPackages(var child_id: String? ="",  var doctor_id: String? ="",
                            var doctor_name: String? ="",  var doctor_profile_img: String? ="",
                            var specialization: String? ="",  var doctor_gender: String? ="",
                            var education_ary: MutableList<String>? = mutableListOf(),
                             ):
    Parcelable
