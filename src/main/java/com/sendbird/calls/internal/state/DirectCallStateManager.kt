package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.util.Logger
import java.util.Timer
import java.util.TimerTask

/**
 * Drives one direct call through its states. Events come from the app (accept, end), the calls
 * service (commands), the peer connection and the state timer, on any thread; they are handled one
 * at a time.
 */
internal class DirectCallStateManager(
    internal val call: DirectCallImpl,
    initialState: DirectCallState
) {
    @Volatile
    var currentState: DirectCallState = initialState
        private set

    private var stateTimer: Timer? = null

    @Synchronized
    fun onCreate() {
        Logger.v("${call.tag()}onCreate(state: ${currentState.stateName})")
        currentState.onCreate(this)
    }

    /**
     * The state timer belongs to the state that started it, so it stops with it.
     */
    @Synchronized
    internal fun changeState(state: DirectCallState) {
        Logger.v("${call.tag()}changeState(${currentState.stateName} => ${state.stateName})")
        stopStateTimer()
        currentState.onDestroy(this)
        currentState = state
        state.onCreate(this)
    }

    @Synchronized
    fun accept() {
        currentState.accept(this)
    }

    @Synchronized
    fun end() {
        currentState.end(this)
    }

    /**
     * e is set when the command stands for a request that failed.
     */
    @Synchronized
    fun handleReceivedCommand(command: Command, e: SendBirdException? = null) {
        Logger.v("${call.tag()}handleReceivedCommand(${command.type}, e: $e) in ${currentState.stateName}")
        currentState.handleReceivedCommand(this, command, e)
    }

    @Synchronized
    fun onIceConnected() {
        currentState.onIceConnected(this)
    }

    @Synchronized
    fun onPeerConnectionReconnectionFailed() {
        currentState.onPeerConnectionReconnectionFailed(this)
    }

    @Synchronized
    fun onPeerConnectionClosed() {
        currentState.onPeerConnectionClosed(this)
    }

    /**
     * A timer that was stopped or replaced, or that runs out after a state change, is ignored.
     */
    @Synchronized
    fun startStateTimer(delay: Long) {
        stopStateTimer()
        val state = currentState
        Logger.v("${call.tag()}startStateTimer($delay) in ${state.stateName}")
        val timer = Timer()
        stateTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                synchronized(this@DirectCallStateManager) {
                    if (stateTimer === timer && currentState === state) {
                        stopStateTimer()
                        state.onStateTimeout(this@DirectCallStateManager)
                    }
                }
            }
        }, delay)
    }

    @Synchronized
    fun stopStateTimer() {
        stateTimer?.cancel()
        stateTimer = null
    }
}
