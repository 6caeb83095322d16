/*
 * Reads and writes command JSON through one Gson instance with hand-written deserializers for
 * users, call users, call logs and nested commands. toJson writes a request's fields and adds the
 * req_id that CommandSender chose. fromJson picks the class from the "type" member, using one
 * table for answers and another for pushes. An answer of an unlisted type falls back to a plain
 * Response, while a push of an unlisted type gives null.
 */
package com.sendbird.calls.internal.command

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.DirectCallLog
import com.sendbird.calls.DirectCallUser
import com.sendbird.calls.DirectCallUserRole
import com.sendbird.calls.User
import com.sendbird.calls.internal.command.directcall.AcceptResponse
import com.sendbird.calls.internal.command.directcall.AnswerRequest
import com.sendbird.calls.internal.command.directcall.AudioStatusPushCommand
import com.sendbird.calls.internal.command.directcall.CancelPushCommand
import com.sendbird.calls.internal.command.directcall.CancelResponse
import com.sendbird.calls.internal.command.directcall.CandidateRequest
import com.sendbird.calls.internal.command.directcall.ConnectionLostResponse
import com.sendbird.calls.internal.command.directcall.DeclineResponse
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsPushCommand
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsResponse
import com.sendbird.calls.internal.command.directcall.DialPushCommand
import com.sendbird.calls.internal.command.directcall.DialReceivedPushCommand
import com.sendbird.calls.internal.command.directcall.DialResponse
import com.sendbird.calls.internal.command.directcall.DirectCallLogListResponse
import com.sendbird.calls.internal.command.directcall.EndResponse
import com.sendbird.calls.internal.command.directcall.HoldPushCommand
import com.sendbird.calls.internal.command.directcall.HoldResponse
import com.sendbird.calls.internal.command.directcall.NoAnswerResponse
import com.sendbird.calls.internal.command.directcall.OfferRequest
import com.sendbird.calls.internal.command.directcall.OtherDeviceDeclinedPushCommand
import com.sendbird.calls.internal.command.directcall.RecordingStatusPushCommand
import com.sendbird.calls.internal.command.directcall.RemoveCandidatesRequest
import com.sendbird.calls.internal.command.directcall.TimeoutResponse
import com.sendbird.calls.internal.command.directcall.TurnChangedPushCommand
import com.sendbird.calls.internal.command.directcall.UnknownEndResponse
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsPushCommand
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsResponse
import com.sendbird.calls.internal.command.directcall.VideoStatusPushCommand
import com.sendbird.calls.internal.command.room.CreateEndpointResponse
import com.sendbird.calls.internal.command.room.CreateRoomResponse
import com.sendbird.calls.internal.command.room.GetRoomResponse
import com.sendbird.calls.internal.command.room.RoomListResponse
import com.sendbird.calls.internal.command.room.UpdateEndpointResponse
import com.sendbird.calls.internal.command.room.event.RoomInvitationSentPushCommand
import com.sendbird.calls.internal.command.user.AuthenticateResponse

/**
 * A message of the calls service. On the wire it is one JSON object: the "type", the "req_id"
 * that pairs a request with its answer (CommandSender adds it), "callId" for a command about a
 * direct call, and the fields of the class under their own names, e.g.
 * {"type": "audio_status", "req_id": "7", "callId": "c1", "isEnabled": false}.
 * Users are {"userId", "nickname", "profileUrl", "metaData", "isActive"} (+ "role" in a call),
 * call logs {"callId", "startedAt", "endedAt", "duration", "myRole", "endedByUserId",
 * "participants", "endResult", "isVideoCall", "customItems"}.
 */
internal abstract class Command(val type: String, val callId: String? = null) {

    companion object {
        /**
         * Requests are written by reflection, and Gson leaves out transient fields such as
         * BaseEndRequest.endResult. Model types are read by the deserializers below instead of
         * reflection, because their wire shape does not match their constructors. A Command field
         * inside a command is read back through fromJson as an answer.
         */
        private val gson: Gson = GsonBuilder()
            .registerTypeAdapter(Command::class.java, JsonDeserializer { json, _, _ ->
                fromJson(json.asJsonObject, isResponse = true)
            })
            .registerTypeAdapter(User::class.java, JsonDeserializer { json, _, _ ->
                userFromJson(json.asJsonObject)
            })
            .registerTypeAdapter(DirectCallUser::class.java, JsonDeserializer { json, _, _ ->
                directCallUserFromJson(json.asJsonObject)
            })
            .registerTypeAdapter(DirectCallLog::class.java, JsonDeserializer { json, _, _ ->
                callLogFromJson(json.asJsonObject)
            })
            .create()

        /**
         * What an answer to a request is read as; an answer of another type is a plain Response.
         */
        private val responseTypes: Map<String, Class<out Command>> = mapOf(
            "authenticate" to AuthenticateResponse::class.java,
            "dial" to DialResponse::class.java,
            "accept" to AcceptResponse::class.java,
            "cancel" to CancelResponse::class.java,
            "decline" to DeclineResponse::class.java,
            "end" to EndResponse::class.java,
            "no_answer" to NoAnswerResponse::class.java,
            "timeout" to TimeoutResponse::class.java,
            "unknown_end" to UnknownEndResponse::class.java,
            "connection_lost" to ConnectionLostResponse::class.java,
            "hold" to HoldResponse::class.java,
            "update_custom_items" to UpdateCustomItemsResponse::class.java,
            "delete_custom_items" to DeleteCustomItemsResponse::class.java,
            "direct_call_log_list" to DirectCallLogListResponse::class.java,
            "create_room" to CreateRoomResponse::class.java,
            "get_room" to GetRoomResponse::class.java,
            "room_list" to RoomListResponse::class.java,
            "create_endpoint" to CreateEndpointResponse::class.java,
            "update_endpoint" to UpdateEndpointResponse::class.java
        )

        /**
         * What a push is read as. The peer's accept and end of a call come as the response types
         * of those requests; the peer's offer, answer and candidates come in the shape of the
         * request the peer sent.
         */
        private val pushTypes: Map<String, Class<out Command>> = mapOf(
            "dial" to DialPushCommand::class.java,
            "dial_received" to DialReceivedPushCommand::class.java,
            "cancel" to CancelPushCommand::class.java,
            "accept" to AcceptResponse::class.java,
            "decline" to DeclineResponse::class.java,
            "end" to EndResponse::class.java,
            "no_answer" to NoAnswerResponse::class.java,
            "timeout" to TimeoutResponse::class.java,
            "unknown_end" to UnknownEndResponse::class.java,
            "connection_lost" to ConnectionLostResponse::class.java,
            "other_device_declined" to OtherDeviceDeclinedPushCommand::class.java,
            "offer" to OfferRequest::class.java,
            "answer" to AnswerRequest::class.java,
            "candidate" to CandidateRequest::class.java,
            "remove_candidates" to RemoveCandidatesRequest::class.java,
            "turn_changed" to TurnChangedPushCommand::class.java,
            "hold" to HoldPushCommand::class.java,
            "audio_status" to AudioStatusPushCommand::class.java,
            "video_status" to VideoStatusPushCommand::class.java,
            "recording_status" to RecordingStatusPushCommand::class.java,
            "update_custom_items" to UpdateCustomItemsPushCommand::class.java,
            "delete_custom_items" to DeleteCustomItemsPushCommand::class.java,
            "room_invitation_sent" to RoomInvitationSentPushCommand::class.java
        )

        internal fun toJson(request: Request, reqId: String): String {
            // The tree holds the request's own fields plus type and callId from Command. A null
            // callId is left out, because Gson drops null members by default.
            val json = gson.toJsonTree(request).asJsonObject
            // The id is not a field of the request; CommandSender passes a fresh one for each
            // send, and addProperty replaces any member of the same name.
            json.addProperty("req_id", reqId)
            return json.toString()
        }

        /**
         * Null for a push of a type this SDK does not handle.
         */
        internal fun fromJson(json: JsonObject, isResponse: Boolean): Command? {
            // A missing or null "type" gives null even for an answer; it does not fall back to a
            // plain Response.
            val type = json.string("type") ?: return null
            val commandClass = if (isResponse) {
                // An answer whose type is not in responseTypes, e.g. one typed "alive", becomes a
                // Response that keeps only the fields Command declares.
                responseTypes[type] ?: Response::class.java
            } else {
                // CommandSender logs a null result here as an unknown push and drops it.
                pushTypes[type] ?: return null
            }
            // Gson fills fields by name and ignores members that match no field, such as req_id. A
            // value of the wrong kind throws a RuntimeException, which the callers catch.
            return gson.fromJson(json, commandClass)
        }

        /**
         * A push that came another way than the web socket, e.g. the "command" object of an FCM
         * message's "sendbird_call" data or a webhook payload. Throws a RuntimeException on text
         * that is not a command object.
         */
        internal fun fromJson(text: String): Command? {
            // Malformed text makes parse throw JsonSyntaxException, and text that is not an object
            // makes asJsonObject throw IllegalStateException. A well-formed push of an unknown
            // type still gives null.
            return fromJson(JsonParser().parse(text).asJsonObject, isResponse = false)
        }

        /**
         * Gives null when the member is missing or JSON null. A number or boolean comes back as
         * its text, e.g. 5 as "5".
         */
        private fun JsonObject.string(name: String): String? =
            get(name)?.takeUnless { it.isJsonNull }?.asString

        private fun userFromJson(json: JsonObject): User {
            // A missing userId becomes an empty string, a missing or null isActive counts as
            // active, and missing metaData stays null.
            return User(
                json.string("userId") ?: "",
                json.string("nickname"),
                json.string("profileUrl"),
                json.get("metaData")?.takeUnless { it.isJsonNull }?.let { metaDataFromJson(it) },
                json.get("isActive")?.takeUnless { it.isJsonNull }?.asBoolean ?: true
            )
        }

        /**
         * Each value is read as text, so {"k": 1} gives "k" to "1". A nested object as a value, or
         * a metaData that is not an object, throws.
         */
        private fun metaDataFromJson(json: JsonElement): Map<String, String> =
            json.asJsonObject.entrySet().associate { (key, value) -> key to value.asString }

        private fun directCallUserFromJson(json: JsonObject): DirectCallUser {
            // A missing role defaults to CALLEE. valueOf is case-sensitive, so "callee" or any
            // unknown name throws IllegalArgumentException and aborts reading the whole command.
            return DirectCallUser(
                userFromJson(json),
                DirectCallUserRole.valueOf(json.string("role") ?: DirectCallUserRole.CALLEE.name)
            )
        }

        private fun callLogFromJson(json: JsonObject): DirectCallLog {
            // Missing startedAt, endedAt and duration become 0, a missing endedByUserId becomes an
            // empty string, missing participants an empty list and a missing endResult UNKNOWN.
            // These numeric fields and isVideoCall skip no JSON null, so an explicit null there
            // throws instead of taking the default.
            return DirectCallLog(
                json.string("callId"),
                json.get("startedAt")?.asLong ?: 0L,
                json.get("endedAt")?.asLong ?: 0L,
                json.get("duration")?.asLong ?: 0L,
                json.string("myRole")?.let { DirectCallUserRole.valueOf(it) },
                json.string("endedByUserId") ?: "",
                json.getAsJsonArray("participants")
                    ?.map { directCallUserFromJson(it.asJsonObject) }
                    ?.toMutableList() ?: mutableListOf(),
                json.string("endResult")?.let { DirectCallEndResult.valueOf(it) }
                    ?: DirectCallEndResult.UNKNOWN,
                json.get("isVideoCall")?.asBoolean ?: false,
                json.get("customItems")?.takeUnless { it.isJsonNull }?.let { metaDataFromJson(it) }?.toMutableMap(),
                true
            )
        }
    }
}
