/*
 * Request tying a new invoice to its parent, child and appointment ids.
 */
package com.soldarel.connect.model.patient

data class CreateInvoiceRequest(
    var parent_id: Int? = null,
    var child_id: Int? = null,
    var appointment_id: Int? = null,
    var invoice: CreateInvoice? = null
)
