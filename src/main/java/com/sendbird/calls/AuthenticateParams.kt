/*
 * Sign-in input: a user id plus an optional access token, set through a chainable setter.
 */
package com.sendbird.calls

class AuthenticateParams(val userId: String) {
    var accessToken: String? = null
        private set

    fun setAccessToken(accessToken: String?): AuthenticateParams {
        this.accessToken = accessToken
        return this
    }
}
