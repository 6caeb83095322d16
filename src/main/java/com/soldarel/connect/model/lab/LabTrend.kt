package com.soldarel.connect.model.lab

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A lab test or one recorded value of it. A test (child_tests) takes its unit and range from the
 * doctor's test with the same test_id and gathers its recorded values in valuesList; a value
 * (child_lab_trends) points to its test through test_id.
 */
@Parcelize
data class LabTrend(
    var id: Int? = null,
    var name: String? = null,
    var test_name: String? = null,
    var unit: String? = null,
    var min_unit: String? = null,
    var max_unit: String? = null,
    var value: String? = null,
    var date: String? = null,
    var updated_by: String? = null,
    var test_id: Int? = null,
    var child_id: Int? = null,
    var updated_by_id: Int? = null,
    var parent_test_id: Int? = null,
    var valuesList: ArrayList<LabTrend>? = null
) : Parcelable
