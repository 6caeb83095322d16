package com.soldarel.connect.util.extension

/**
 * The first key whose value equals [value], or null when no entry holds it.
 */
fun <K, V> getKeyByValue(map: Map<K, V>, value: V): K? =
    map.entries.firstOrNull { it.value == value }?.key
