/*
 * Call states carried as the serializable "call_state" intent extra.
 */
package com.soldarel.connect.sendbird

enum class STATE {
    STATE_ACCEPTING, STATE_OUTGOING, STATE_CONNECTED, STATE_ENDING, STATE_ENDED
}
