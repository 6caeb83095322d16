package com.soldarel.connect.model.patient

/**
 * A new invoice for an appointment.
 */
data class CreateInvoice(
    var amount_received_for_consultation: Int? = null,
    var amount_received_for_vaccination: Int? = null,
    var invoice_date: String? = null,
    var payment_mode: String? = null,
    var source: String? = null,
    var amount_billed: String? = null,
    var final_amount: String? = null,
    var billing_status: String? = null,
    var items: ArrayList<CreateInvoiceItem>? = null
)
