package com.soldarel.connect.model.graph

/**
 * One page of the vitals screen: its title (type) and the entries that have that value.
 */
data class ShowAnthropometry(
    val type: String = "",
    val list: List<Anthropometry> = listOf()
)
