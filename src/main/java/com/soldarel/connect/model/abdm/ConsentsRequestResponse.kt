/*
 * Wraps a page of consent requests with size and limit counts, plus a filter that drops entries
 * without a request id.
 */
package com.soldarel.connect.model.abdm

data class ConsentsRequestResponse(
    var requests: ArrayList<ConsentsRequest>? = null,
    var size: Int? = null,
    var limit: Int? = null
) {
    /**
     * Uses only its argument, not this instance; a null response or a null request list yields a
     * new empty list.
     */
    fun keepRequestsWithId(response: ConsentsRequestResponse?): ArrayList<ConsentsRequest> {
        val reqArr =
            response?.requests?.let { it ->
                ArrayList(
                    it.filter { req -> req.requestId != null },
                )
            } ?: ArrayList()

        return if (reqArr.isEmpty()) {
            ArrayList()
        } else {
            reqArr
        }
    }
}
