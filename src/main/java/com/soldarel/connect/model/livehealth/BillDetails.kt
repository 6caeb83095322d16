package com.soldarel.connect.model.livehealth

/**
 * The bill of a lab booking with the tests it covers.
 */
data class BillDetails(
    var totalAmount: String? = null,
    var advance: String? = null,
    var billDate: String? = null,
    var paymentType: String? = null,
    var organizationIdLH: Int? = null,
    var comments: String? = null,
    var testList: ArrayList<TestList>? = null,
    var paymentList: String? = null
)
