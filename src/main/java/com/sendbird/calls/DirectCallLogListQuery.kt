package com.sendbird.calls

import com.sendbird.calls.handler.DirectCallLogListQueryResultHandler
import com.sendbird.calls.internal.UserContainer
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.command.directcall.DirectCallLogListRequest
import com.sendbird.calls.internal.command.directcall.DirectCallLogListResponse
import com.sendbird.calls.internal.util.Logger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * It is used to retrieve the user's call history(다이렉트 콜)
 */
class DirectCallLogListQuery private constructor(
    private val commandSender: CommandSender,
    private val params: Params,
    private val userContainer: UserContainer
) {

    /**
     * Allows at most one request in flight per query object.
     */
    private val _isLoading = AtomicBoolean(false)

    /**
     * 이 쿼리가 아직 로딩 중인지 여부를 반환합니다.
     */
    val isLoading: Boolean
        get() = _isLoading.get()

    /**
     * Starts true so that the first next() always sends a request.
     */
    private val hasNext = AtomicBoolean(true)

    /**
     * 다음으로 호출할 수 있는 결과가 있는지 쿼리가 반환합니다.
     */
    fun hasNext(): Boolean = hasNext.get()
    /**
     * Null on the first page. It then holds the cursor from the last successful response.
     */
    private var token: String? = null

    /**
     * Call log를 다음 페이지 결과를 검색합니다.
     *
     * @param handler [DirectCallLogListQueryResultHandler]
     */
    fun next(handler: DirectCallLogListQueryResultHandler?) {
        Logger.i("[DirectCallLogListQuery] next(handler: $handler)")
        // Once the pages run out, the handler gets an empty list rather than an error.
        if (!hasNext.get()) {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(ArrayList(), null)
            }
            return
        }
        // compareAndSet claims the flag atomically. A concurrent call fails with 1800206 instead
        // of sending a duplicate request with the same token.
        if (!_isLoading.compareAndSet(false, true)) {
            // 이미 로딩 중인 쿼리가 있음
            SendBirdCall.runOnThreadOption {
                handler?.onResult(
                    null,
                    SendBirdException.getSendBirdException(1800206)
                )
            }
            return
        }
        userContainer.currentUser?.let { currentUser ->
            val request = DirectCallLogListRequest(
                currentUser.userId,
                params,
                token
            )
            commandSender.send(request) { command, sendBirdException ->
                // On failure, token and hasNext are left unchanged, so calling next() again
                // retries the same page.
                if (sendBirdException != null) {
                    _isLoading.set(false)
                    SendBirdCall.runOnThreadOption {
                        handler?.onResult(
                            null,
                            sendBirdException
                        )
                    }
                    return@send
                }
                if (command is DirectCallLogListResponse) {
                    // The cursor and hasNext are updated before dispatch, so a handler that calls
                    // next() gets the following page.
                    token = command.nextToken
                    hasNext.set(command.hasNext())
                    _isLoading.set(false)
                    SendBirdCall.runOnThreadOption {
                        handler?.onResult(
                            command.callLogs,
                            null
                        )
                    }
                } else {
                    _isLoading.set(false)
                    // 예상하지 못한 응답 타입
                    SendBirdCall.runOnThreadOption {
                        handler?.onResult(
                            null,
                            SendBirdException.getSendBirdException(1800205)
                        )
                    }
                }
            }
        } ?: run {
            // 현재 사용자가 없음
            _isLoading.set(false)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(
                    null,
                    SendBirdException.getSendBirdException(1800303)
                )
            }
        }
    }

    /**
     * 쿼리 매게변수의 클래스
     */
    class Params {
        internal var myRole: DirectCallUserRole? = null
        internal var endResults: List<DirectCallEndResult>? = null
        /**
         * Default page size, used until setLimit is called.
         */
        internal var limit = 10
        internal var startedAt: Long? = null
        internal var endedAt: Long? = null

        /**
         * 검색 역할에 대한 매게변수를 성정합니다.(발신자 or 수신자)
         *
         * @param myRole
         * @return this [Params]
         */
        fun setMyRole(myRole: DirectCallUserRole) = apply { this.myRole = myRole }

        /**
         * 통화 기록의 종료 결과를 검색합니다.
         *
         * @param endResults
         * @return this [Params]
         */
        fun setEndResults(endResults: List<DirectCallEndResult>) =
            apply { this.endResults = endResults }

        /**
         * 쿼리에 대한 응답(Call log List)에 대한 제한을 설정합니다
         *
         * @param limit(1~100)
         * @return this [Params]
         */
        fun setLimit(limit: Int) = apply {
            // Clamps the value: 0 or -5 becomes 10, 150 becomes 100, and 50 is kept.
            this.limit = if (limit <= 0) {
                10
            } else if (limit > 100) {
                100
            } else {
                limit
            }
        }

        /**
         * 통화 기록에 시작 시간 매개 변수를 설정합니다.
         *
         * @param startedAt
         * @return this [Params]
         */
        fun setStartedAt(startedAt: Long) = apply { this.startedAt = startedAt }

        /**
         * 통화 기록이 끝난 매개 변수를 설정합니다.
         *
         * @param endedAt
         * @return this [Params]
         */
        fun setEndedAt(endedAt: Long) = apply { this.endedAt = endedAt }
    }

    companion object {
        /**
         * The constructor is private, so instances are created only through this factory.
         */
        internal fun createDirectCallLogListQuery(
            commandSender: CommandSender,
            params: Params,
            userContainer: UserContainer
        ): DirectCallLogListQuery {
            return DirectCallLogListQuery(commandSender, params, userContainer)
        }
    }
}
