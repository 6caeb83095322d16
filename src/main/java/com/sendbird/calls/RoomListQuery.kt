/*
 * Pages through a room list: each next() sends one RoomListRequest through the command sender,
 * carrying the Params filters and the token saved from the previous page, then turns the returned
 * room objects into rooms via the fetch listener. Two atomic flags gate calls: _isLoading rejects
 * a next() while a request is pending, and _hasNext turns false once a response brings no next
 * token. Every outcome, errors included, reaches the handler through
 * SendBirdCall.runOnThreadOption.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RoomListQueryResultHandler
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.command.room.RoomListRequest
import com.sendbird.calls.internal.command.room.RoomListResponse
import com.sendbird.calls.internal.room.RoomFetchListener
import java.util.concurrent.atomic.AtomicBoolean

class RoomListQuery private constructor(
    private val params: Params,
    private val commandSender: CommandSender,
    private val roomFetchListener: RoomFetchListener
) {
    companion object {
        internal fun createRoomListQuery(
            params: Params,
            commandSender: CommandSender,
            roomFetchListener: RoomFetchListener
        ): RoomListQuery {
            return RoomListQuery(params, commandSender, roomFetchListener)
        }
    }

    val isLoading: Boolean
        get() = _isLoading.get()
    /**
     * The initial null goes straight to the backing field without running this setter, so _hasNext
     * stays true until a response supplies a null token and ends paging.
     */
    private var nextToken: String? = null
        set(value) {
            _hasNext.set(value != null)
            field = value
        }

    private val _isLoading = AtomicBoolean(false)
    private val _hasNext = AtomicBoolean(true)

    fun hasNext(): Boolean = _hasNext.get()

    fun next(
        handler: RoomListQueryResultHandler?
    ) {
        // After the last page, callers get an empty list with no error rather than a failure.
        if (!hasNext()) {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(emptyList(), null)
            }
            return
        }
        // compareAndSet claims the request atomically, so of two overlapping calls only one sends;
        // the other gets a fixed exception without touching the in-flight request.
        if (!_isLoading.compareAndSet(false, true)) {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(emptyList(), SendBirdException.getSendBirdException(1800206))
            }
            return
        }

        commandSender.send(RoomListRequest(params, nextToken)) { command, e ->
            if (e != null) {
                _isLoading.set(false)
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(emptyList(), e)
                }
                return@send
            }
            if (command is RoomListResponse) {
                // The token is stored before loading is cleared and before the handler runs, so a
                // next() issued from the handler requests the following page.
                nextToken = command.nextToken
                _isLoading.set(false)
                // Sorting is per page: createdAt values 5, 9, 7 come back as 9, 7, 5.
                val rooms = command.roomObjects
                    .sortedByDescending { it.createdAt }
                    .map { roomObject -> roomFetchListener.onRoomFetched(roomObject) }
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(rooms, null)
                }
                return@send
            }
            // Any other command type counts as a failure with a fixed exception, leaving nextToken
            // as it was.
            _isLoading.set(false)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(emptyList(), SendBirdException.getSendBirdException(1800205))
            }
        }
    }

    /**
     * Filters for the request, built by chained setters that each return this; the properties can
     * only be changed through these setters.
     */
    class Params {
        var limit: Int = 10
            private set
        var type: RoomType? = null
            private set
        var roomIds: List<String> = emptyList()
            private set
        var state: RoomState? = null
            private set
        var currentParticipantCountRange: Range? = null
            private set
        var createdAtRange: Range? = null
            private set
        var createdUserIds: List<String> = emptyList()
            private set

        fun setLimit(limit: Int): Params {
            // Clamped into 1..100: 0 becomes 1, 250 becomes 100, 50 stays 50.
            this.limit = limit.coerceAtLeast(1).coerceAtMost(100)
            return this
        }

        fun setType(type: RoomType): Params {
            this.type = type
            return this
        }

        fun setState(state: RoomState): Params {
            this.state = state
            return this
        }

        fun setRangeForCurrentParticipantCount(range: Range): Params {
            this.currentParticipantCountRange = range
            return this
        }

        fun setRoomIds(roomIds: List<String>): Params {
            this.roomIds = roomIds
            return this
        }

        fun setRangeForCreatedAt(range: Range): Params {
            this.createdAtRange = range
            return this
        }

        fun setCreatedByUserIds(userIds: List<String>): Params {
            this.createdUserIds = userIds
            return this
        }
    }
}
