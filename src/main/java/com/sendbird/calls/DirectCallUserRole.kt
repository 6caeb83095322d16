/*
 * Caller or callee; SendBirdCallMain counts ongoing calls with role CALLEE as incoming.
 */
package com.sendbird.calls

enum class DirectCallUserRole {
    CALLER,
    CALLEE
}
