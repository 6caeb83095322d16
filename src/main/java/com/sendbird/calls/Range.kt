package com.sendbird.calls

/**
 * An inclusive range; a null bound is open.
 */
class Range(val lowerBound: Long?, val upperBound: Long?)
