/*
 * Holds a report's test fields, all nullable and null by default; testAmount is a String here, and
 * equality covers every field.
 */
package com.soldarel.connect.model.livehealth

data class ReportDetails(
    var testID: Int? = null,
    var dictionaryId: String? = null,
    var CentreReportId: String? = null,
    var integrationCode: String? = null,
    var sampleId: String? = null,
    var testAmount: String? = null,
    var testCategory: String? = null,
    var testCode: String? = null,
    var testName: String? = null,
    var departmentName: String? = null
)
