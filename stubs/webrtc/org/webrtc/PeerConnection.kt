// Stand-in for org.webrtc.PeerConnection (WebRTC Android library, not served by any registry
// here): only its nested IceServer value class and builder, which this project uses.
package org.webrtc

class PeerConnection private constructor() {
    class IceServer private constructor(
        @JvmField val urls: List<String>,
        @JvmField val username: String,
        @JvmField val password: String
    ) {
        override fun toString(): String = "$urls [$username]"

        class Builder internal constructor(private val urls: List<String>) {
            private var username = ""
            private var password = ""

            fun setUsername(username: String): Builder = apply { this.username = username }

            fun setPassword(password: String): Builder = apply { this.password = password }

            fun createIceServer(): IceServer = IceServer(urls, username, password)
        }

        companion object {
            @JvmStatic
            fun builder(uri: String): Builder = Builder(listOf(uri))
        }
    }
}
