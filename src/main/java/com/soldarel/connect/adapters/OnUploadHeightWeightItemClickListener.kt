package com.soldarel.connect.adapters

import com.soldarel.connect.model.graph.Anthropometry

/**
 * Told to edit or delete one recorded anthropometry row.
 */
interface OnUploadHeightWeightItemClickListener {
    fun onEditClick(anthropometry: Anthropometry)
    fun onDeleteClick(anthropometry: Anthropometry)
}
