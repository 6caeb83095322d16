/*
 * Reply of an invoice update, holding the updated invoice or null.
 */
package com.soldarel.connect.model.patient

data class InvoiceUpdateResponse(
    val invoice: InvoiceResponse? = null
)
