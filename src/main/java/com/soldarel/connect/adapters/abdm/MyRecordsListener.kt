/*
 * Lets the records list report a tapped AbdmMyRecord and a search result count.
 */
package com.soldarel.connect.adapters.abdm

import com.soldarel.connect.model.abdm.AbdmMyRecord

interface MyRecordsListener {
    fun onListItemClick(data: AbdmMyRecord)
    fun searchResult(count: Int)
}
