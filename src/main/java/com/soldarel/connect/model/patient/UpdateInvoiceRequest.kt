/*
 * Update body: invoice id, its parent, child and appointment ids, and fields.
 */
package com.soldarel.connect.model.patient

data class UpdateInvoiceRequest(
    var id: Int? = null,
    var parent_id: Int? = null,
    var child_id: Int? = null,
    var appointment_id: Int? = null,
    var invoice: InvoiceResponse? = null
)
