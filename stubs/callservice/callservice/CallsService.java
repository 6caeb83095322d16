// Stand-in for the calls service, the server the calls SDK (com.sendbird.calls) talks to over its
// web socket: a small working service on 127.0.0.1 that keeps users, sessions, push tokens and
// calls in memory, answers the SDK's commands (wire format: the SDK's internal/command/Command.kt)
// and relays each call between its two users. It also plays doctors, who answer on their own.
package callservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Keeps users, sessions, push tokens, calls and rooms in memory, and answers each web-socket
 * request through handle, which takes the service's lock so that requests run one at a time.
 * Anything the peer should hear is queued in an after list and pushed only once the requester's
 * answer has been sent. A push goes to one of three places: a played doctor, which reacts at once;
 * the user's open sockets; or, with no open socket, a stored FCM data message for each of the
 * user's tokens. Callers call start before any SDK connects, then drive the service with
 * addDoctor, disconnect, dialFromDoctor and inviteToRoom, and check the results with the getters.
 */
public final class CallsService implements Closeable {

    /** How a doctor played by the service answers a call it gets. */
    public enum Doctor { ACCEPTS, DECLINES, LETS_IT_RING }

    /** The requests that end a call, with the end result each records. */
    private static final Map<String, String> END_RESULTS = Map.of(
            "cancel", "CANCELED", "decline", "DECLINED", "end", "COMPLETED", "no_answer", "NO_ANSWER",
            "timeout", "TIMED_OUT", "connection_lost", "CONNECTION_LOST", "unknown_end", "UNKNOWN");

    /** Signalling and media status reach the peer in the shape they came in. */
    private static final Set<String> RELAYED = Set.of(
            "offer", "answer", "candidate", "remove_candidates", "audio_status", "video_status", "recording_status");

    /**
     * One fixed session description answers every offer, both from doctors and from room
     * endpoints, whatever the offer holds. Under WebRTC's offer/answer model, a real peer builds
     * its answer from the offer it gets. This one also carries no ICE credentials or DTLS
     * fingerprint.
     */
    private static final String DOCTOR_SDP = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
            + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=mid:0\r\na=sendrecv\r\n";

    private static final class Call {
        final String callId;
        final String callerId;
        final String calleeId;
        final boolean isVideoCall;
        long startedAt;
        long endedAt;
        String endResult;
        String endedBy;
        /** How the dial reached the callee, as its ringing acknowledgement says. */
        String deliveredBy;
        final Map<String, String> customItems = new ConcurrentHashMap<>();
        final Set<String> holders = ConcurrentHashMap.newKeySet();
        JsonObject dial;

        Call(String callId, String callerId, String calleeId, boolean isVideoCall) {
            this.callId = callId;
            this.callerId = callerId;
            this.calleeId = calleeId;
            this.isVideoCall = isVideoCall;
        }

        String peerOf(String userId) {
            return userId.equals(callerId) ? calleeId : callerId;
        }
    }

    /** A request the service refuses; the SDK gets {"type": "error", "code", "message"}. */
    private static final class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final String appId;
    private final Map<String, String> nicknames = new ConcurrentHashMap<>();
    private final Map<String, Doctor> doctors = new ConcurrentHashMap<>();
    private final Map<WebSocket, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> pushTokens = new ConcurrentHashMap<>();
    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();
    /** The FCM data messages sent to each push token, for the phone that holds it. */
    private final Map<String, List<Map<String, String>>> fcmMessages = new ConcurrentHashMap<>();
    /** What each user was last told, by command type. */
    private final Map<String, JsonObject> heard = new ConcurrentHashMap<>();
    /** Rooms in the order they were made. */
    private final Map<String, JsonObject> rooms = new java.util.LinkedHashMap<>();

    /** appId: the only application this service serves. */
    public CallsService(String appId) {
        this.appId = appId;
    }

    /** Listens on 127.0.0.1; returns the URL to point the SDK at. */
    public String start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new Session());
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return "ws://127.0.0.1:" + server.getPort() + "/calls";
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    /** A doctor the service plays: the doctor answers calls as told. */
    public void addDoctor(String userId, String nickname, Doctor answer) {
        nicknames.put(userId, nickname);
        doctors.put(userId, answer);
    }

    public Set<String> pushTokens(String userId) {
        return Set.copyOf(pushTokens.getOrDefault(userId, Set.of()));
    }

    /** Null while the call goes on. */
    public String endResult(String callId) {
        Call call = calls.get(callId);
        return call == null ? null : call.endResult;
    }

    /** How the dial reached the callee ("push" or "websocket"), once the callee acknowledged it. */
    public String deliveredBy(String callId) {
        Call call = calls.get(callId);
        return call == null ? null : call.deliveredBy;
    }

    /** The FCM data messages sent to the token so far, which the phone holding it gets; taken once. */
    public List<Map<String, String>> takeFcmMessages(String pushToken) {
        List<Map<String, String>> messages = fcmMessages.remove(pushToken);
        return messages == null ? List.of() : messages;
    }

    /** The last command of the type the user was told, e.g. a doctor told of the patient's mute. */
    public JsonObject lastHeard(String userId, String type) {
        return heard.get(userId + "/" + type);
    }

    /** The user's connections drop (a phone asleep or offline); pushes then go by FCM. */
    public void disconnect(String userId) {
        sessions.forEach((socket, sessionUserId) -> {
            if (sessionUserId.equals(userId)) {
                sessions.remove(socket);
                socket.close(1001, "Gone");
            }
        });
    }

    /** A played doctor calls a user; returns the call's id. */
    public String dialFromDoctor(String doctorId, String calleeId, boolean isVideoCall) {
        Call call = newCall(doctorId, calleeId, isVideoCall);
        JsonObject dial = command("dial", call);
        dial.add("caller", user(doctorId, "CALLER"));
        dial.add("callee", user(calleeId, "CALLEE"));
        dial.addProperty("isVideoCall", isVideoCall);
        dial.add("constraints", constraints(true, isVideoCall));
        dial.add("capabilities", gson.toJsonTree(List.of("TURN_CHANGED")));
        dial.addProperty("shortLivedToken", "token-" + call.callId);
        call.dial = dial;
        push(calleeId, dial);
        return call.callId;
    }

    /** One SDK connection; its user is the one its last authenticate named. */
    private final class Session extends WebSocketListener {
        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject request = gson.fromJson(text, JsonObject.class);
            List<Runnable> after = new ArrayList<>();
            JsonObject answer;
            try {
                answer = handle(socket, request, after);
            } catch (Refused e) {
                answer = new JsonObject();
                answer.addProperty("type", "error");
                answer.addProperty("code", e.code);
                answer.addProperty("message", e.getMessage());
            }
            answer.add("req_id", request.get("req_id"));
            socket.send(answer.toString());
            after.forEach(Runnable::run);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            sessions.remove(socket);
            socket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            sessions.remove(socket);
        }
    }

    /**
     * The answer to one request. What the peer hears goes into after, so that it follows the
     * answer (e.g. a doctor's accept comes after the dial's answer with the call id).
     */
    private synchronized JsonObject handle(WebSocket socket, JsonObject request, List<Runnable> after) throws Refused {
        String type = string(request, "type");
        if ("authenticate".equals(type)) return authenticate(socket, request);
        String userId = sessions.get(socket);
        if (userId == null) throw new Refused(400108, "Not authenticated.");
        JsonObject answer = new JsonObject();
        answer.addProperty("type", type);
        switch (type) {
            case "deauthenticate":
                sessions.remove(socket);
                return answer;
            case "register_push_token":
                if (request.get("unique").getAsBoolean()) pushTokens.remove(userId);
                pushTokens.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet()).add(string(request, "pushToken"));
                return answer;
            case "unregister_push_token":
                pushTokens.getOrDefault(userId, Set.of()).remove(string(request, "pushToken"));
                return answer;
            case "unregister_all_push_tokens":
                pushTokens.remove(userId);
                return answer;
            case "dial":
                return dial(userId, request, after);
            case "direct_call_log_list":
                return callLogs(userId, request);
            case "retrieve_missed_direct_calls":
                calls.values().stream().filter(c -> userId.equals(c.calleeId) && c.endResult == null && c.startedAt == 0)
                        .forEach(c -> after.add(() -> push(userId, c.dial.deepCopy())));
                return answer;
            case "create_room":
                return room(answer, newRoom(userId, request.getAsJsonObject("params")));
            case "get_room":
                return room(answer, knownRoom(string(request, "roomId")));
            case "room_list":
                return roomList(answer, request);
            case "create_endpoint":
            case "update_endpoint":
                return endpoint(answer, knownRoom(string(request, "roomId")), userId, request);
            case "room_connected":
                knownRoom(string(request, "roomId"));
                return answer;
            case "delete_endpoint":
                JsonArray participants = knownRoom(string(request, "roomId")).getAsJsonArray("participants");
                String participantId = string(request, "participantId");
                for (int i = participants.size() - 1; i >= 0; i--) {
                    if (participantId.equals(string(participants.get(i).getAsJsonObject(), "participantId"))) participants.remove(i);
                }
                return answer;
            default:
                break;
        }
        Call call = calls.get(string(request, "callId"));
        if (call == null || !(userId.equals(call.callerId) || userId.equals(call.calleeId))) {
            throw new Refused(400200, "No such call.");
        }
        answer.addProperty("callId", call.callId);
        if (END_RESULTS.containsKey(type)) {
            return end(call, userId, type, after);
        }
        if (call.endResult != null) throw new Refused(400201, "The call has ended.");
        switch (type) {
            case "alive":
                return answer;
            case "dial_received":
                call.deliveredBy = string(request.getAsJsonObject("deliveryInfo"), "type");
                after.add(() -> push(call.callerId, command("dial_received", call)));
                return answer;
            case "hold":
                return hold(call, userId, request.get("isHold").getAsBoolean(), answer, after);
            case "update_custom_items":
            case "delete_custom_items":
                return customItems(call, userId, type, request, answer, after);
            case "accept":
                after.add(() -> accepted(call, request.get("audioEnabled").getAsBoolean(),
                        request.get("videoEnabled").getAsBoolean(), request.getAsJsonArray("capabilities")));
                return answer;
            default:
                break;
        }
        if (!RELAYED.contains(type)) throw new Refused(400100, "Unknown command: " + type);
        JsonObject relayed = request.deepCopy();
        relayed.remove("req_id");
        after.add(() -> push(call.peerOf(userId), relayed));
        return answer;
    }

    /** The holder list of the call; the peer hears who holds it. */
    private JsonObject hold(Call call, String userId, boolean isHold, JsonObject answer, List<Runnable> after) {
        if (isHold) call.holders.add(userId); else call.holders.remove(userId);
        answer.addProperty("isRelayed", false);
        answer.add("holdedBy", gson.toJsonTree(call.holders));
        JsonObject peerHold = command("hold", call);
        peerHold.addProperty("isRelayed", false);
        peerHold.addProperty("isPeerOnHold", call.holders.contains(userId));
        peerHold.add("holdedBy", gson.toJsonTree(call.holders));
        after.add(() -> push(call.peerOf(userId), peerHold));
        return answer;
    }

    /** Updates or deletes (named keys, or all without keys) the call's items; the peer hears the change. */
    private JsonObject customItems(Call call, String userId, String type, JsonObject request, JsonObject answer, List<Runnable> after) {
        List<String> keys = new ArrayList<>();
        if ("update_custom_items".equals(type)) {
            request.getAsJsonObject("customItems").entrySet().forEach(e -> {
                call.customItems.put(e.getKey(), e.getValue().getAsString());
                keys.add(e.getKey());
            });
        } else {
            JsonElement named = request.get("customItemKeys");
            List<String> asked = new ArrayList<>();
            if (named == null || named.isJsonNull()) asked.addAll(call.customItems.keySet());
            else named.getAsJsonArray().forEach(k -> asked.add(k.getAsString()));
            for (String key : asked) if (call.customItems.remove(key) != null) keys.add(key);
        }
        answer.add("customItems", gson.toJsonTree(call.customItems));
        answer.add(type.startsWith("update") ? "updatedKeys" : "deletedKeys", gson.toJsonTree(keys));
        answer.addProperty("affectedAt", System.currentTimeMillis());
        JsonObject peer = answer.deepCopy();
        after.add(() -> push(call.peerOf(userId), peer));
        return answer;
    }

    /** The user's ended calls, newest first, a page of params.limit; the token is where the next page starts. */
    private JsonObject callLogs(String userId, JsonObject request) {
        JsonObject params = request.getAsJsonObject("params");
        int limit = params.has("limit") ? params.get("limit").getAsInt() : 10;
        String myRole = string(params, "myRole");
        List<Call> ended = new ArrayList<>();
        for (Call call : calls.values()) {
            if (call.endResult == null || !(userId.equals(call.callerId) || userId.equals(call.calleeId))) continue;
            String role = userId.equals(call.callerId) ? "CALLER" : "CALLEE";
            if (myRole == null || myRole.equals(role)) ended.add(call);
        }
        ended.sort((a, b) -> Long.compare(b.endedAt, a.endedAt) != 0 ? Long.compare(b.endedAt, a.endedAt) : b.callId.compareTo(a.callId));
        String token = string(request, "token");
        int from = token == null ? 0 : Integer.parseInt(token);
        int to = Math.min(ended.size(), from + limit);
        JsonArray logs = new JsonArray();
        for (Call call : ended.subList(from, to)) logs.add(log(call, userId));
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "direct_call_log_list");
        answer.add("callLogs", logs);
        if (to < ended.size()) answer.addProperty("nextToken", String.valueOf(to));
        return answer;
    }

    private JsonObject newRoom(String userId, JsonObject params) {
        JsonObject room = new JsonObject();
        room.addProperty("roomId", "room-" + ids.incrementAndGet());
        room.addProperty("createdAt", System.currentTimeMillis());
        room.addProperty("createdBy", userId);
        room.addProperty("roomType", string(params, "roomType"));
        room.add("participants", new JsonArray());
        rooms.put(room.get("roomId").getAsString(), room);
        return room;
    }

    private JsonObject knownRoom(String roomId) throws Refused {
        JsonObject room = roomId == null ? null : rooms.get(roomId);
        if (room == null) throw new Refused(400300, "No such room: " + roomId);
        return room;
    }

    private static JsonObject room(JsonObject answer, JsonObject room) {
        answer.add("room", room);
        return answer;
    }

    /** Rooms by the params' ids, creators and type, a page of params.limit at a time. */
    private JsonObject roomList(JsonObject answer, JsonObject request) {
        JsonObject params = request.getAsJsonObject("params");
        int limit = params.has("limit") ? params.get("limit").getAsInt() : 10;
        List<String> roomIds = strings(params.get("roomIds"));
        List<String> creators = strings(params.get("createdUserIds"));
        String roomType = string(params, "type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject room : rooms.values()) {
            if (!roomIds.isEmpty() && !roomIds.contains(string(room, "roomId"))) continue;
            if (!creators.isEmpty() && !creators.contains(string(room, "createdBy"))) continue;
            if (roomType != null && !roomType.equals(string(room, "roomType"))) continue;
            found.add(room);
        }
        String token = string(request, "nextToken");
        int from = token == null ? 0 : Integer.parseInt(token);
        int to = Math.min(found.size(), from + limit);
        answer.add("roomObjects", gson.toJsonTree(found.subList(from, to)));
        if (to < found.size()) answer.addProperty("nextToken", String.valueOf(to));
        return answer;
    }

    /** The participant's media connection: the service answers its offer; the room lists the participant. */
    private JsonObject endpoint(JsonObject answer, JsonObject room, String userId, JsonObject request) {
        String participantId = string(request, "participantId");
        JsonArray participants = room.getAsJsonArray("participants");
        boolean listed = false;
        for (JsonElement p : participants) listed |= participantId.equals(string(p.getAsJsonObject(), "participantId"));
        if (!listed) {
            JsonObject participant = new JsonObject();
            participant.addProperty("participantId", participantId);
            participant.add("user", user(userId, null));
            participant.addProperty("isAudioEnabled", true);
            participant.addProperty("isVideoEnabled", !"AUDIO_ONLY".equals(string(room, "roomType")));
            participants.add(participant);
        }
        String endpointId = string(request, "endpointId");
        answer.addProperty("endpointId", endpointId != null ? endpointId : "endpoint-" + ids.incrementAndGet());
        answer.addProperty("answerSdp", DOCTOR_SDP);
        return answer;
    }

    /** The service invites the user to the room, as another participant would; returns the invitation's id. */
    public String inviteToRoom(String roomId, String userId) {
        JsonObject invitation = new JsonObject();
        invitation.addProperty("type", "room_invitation_sent");
        invitation.addProperty("roomId", roomId);
        invitation.addProperty("roomInvitationId", "invitation-" + ids.incrementAndGet());
        invitation.add("room", rooms.get(roomId));
        push(userId, invitation);
        return invitation.get("roomInvitationId").getAsString();
    }

    /** The ids of the room's participants. */
    public synchronized List<String> roomParticipants(String roomId) {
        List<String> ids = new ArrayList<>();
        rooms.get(roomId).getAsJsonArray("participants").forEach(p -> ids.add(string(p.getAsJsonObject(), "participantId")));
        return ids;
    }

    /** The items the service keeps for the call. */
    public Map<String, String> customItems(String callId) {
        return Map.copyOf(calls.get(callId).customItems);
    }

    private static List<String> strings(JsonElement array) {
        List<String> values = new ArrayList<>();
        if (array != null && array.isJsonArray()) array.getAsJsonArray().forEach(v -> values.add(v.getAsString()));
        return values;
    }

    private JsonObject authenticate(WebSocket socket, JsonObject request) throws Refused {
        String userId = string(request, "userId");
        if (!appId.equals(string(request, "appId"))) throw new Refused(400101, "Unknown application.");
        if (userId == null || userId.isEmpty()) throw new Refused(400102, "A user id is required.");
        nicknames.putIfAbsent(userId, userId);
        sessions.put(socket, userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "authenticate");
        answer.add("user", user(userId, null));
        return answer;
    }

    /** The call rings at every connection of the callee, or at the played doctor. */
    private JsonObject dial(String callerId, JsonObject request, List<Runnable> after) throws Refused {
        String calleeId = string(request, "calleeId");
        if (!nicknames.containsKey(calleeId)) throw new Refused(400202, "No such user: " + calleeId);
        boolean isVideoCall = request.get("isVideoCall").getAsBoolean();
        Call call = newCall(callerId, calleeId, isVideoCall);
        JsonObject caller = user(callerId, "CALLER");
        JsonObject callee = user(calleeId, "CALLEE");
        JsonObject dial = command("dial", call);
        dial.add("caller", caller);
        dial.add("callee", callee);
        dial.addProperty("isVideoCall", isVideoCall);
        dial.add("constraints", constraints(request.get("audioEnabled").getAsBoolean(),
                request.get("videoEnabled").getAsBoolean()));
        dial.add("capabilities", request.get("capabilities"));
        JsonObject items = request.getAsJsonObject("customItems");
        if (items != null) items.entrySet().forEach(e -> call.customItems.put(e.getKey(), e.getValue().getAsString()));
        dial.add("customItems", gson.toJsonTree(call.customItems));
        call.dial = dial;
        after.add(() -> push(calleeId, dial));
        JsonObject answer = command("dial", call);
        answer.add("caller", caller);
        answer.add("callee", callee);
        return answer;
    }

    /** The callee took the call: the caller hears it with the callee's flags. */
    private void accepted(Call call, boolean audioEnabled, boolean videoEnabled, JsonArray capabilities) {
        call.startedAt = System.currentTimeMillis();
        JsonObject accept = command("accept", call);
        accept.add("capabilities", capabilities);
        accept.add("constraints", constraints(audioEnabled, videoEnabled));
        push(call.callerId, accept);
    }

    /** Both sides get the service's log of the call, each with its own role. */
    private JsonObject end(Call call, String userId, String type, List<Runnable> after) {
        if (call.endResult == null) {
            call.endResult = END_RESULTS.get(type);
            call.endedBy = userId;
            call.endedAt = System.currentTimeMillis();
            JsonObject peerEnd = command(type, call);
            peerEnd.add("endedCallLog", log(call, call.peerOf(userId)));
            after.add(() -> push(call.peerOf(userId), peerEnd));
        }
        JsonObject answer = command(type, call);
        answer.add("endedCallLog", log(call, userId));
        return answer;
    }

    /**
     * A pushed command goes to the doctor the service plays, or to the user's open connections, or
     * else by FCM to the user's push tokens. A dial says how it was delivered.
     */
    private void push(String userId, JsonObject command) {
        heard.put(userId + "/" + string(command, "type"), command);
        Doctor doctor = doctors.get(userId);
        if (doctor != null) {
            doctorHears(userId, doctor, command);
            return;
        }
        boolean connected = sessions.containsValue(userId);
        if ("dial".equals(string(command, "type"))) {
            JsonObject deliveryInfo = new JsonObject();
            deliveryInfo.addProperty("type", connected ? "websocket" : "push");
            command.add("deliveryInfo", deliveryInfo);
        }
        if (connected) {
            sessions.forEach((socket, sessionUserId) -> {
                if (sessionUserId.equals(userId)) socket.send(command.toString());
            });
            return;
        }
        JsonObject payload = new JsonObject();
        payload.add("command", command);
        for (String token : pushTokens.getOrDefault(userId, Set.of())) {
            // These messages are only stored here, for takeFcmMessages to hand out. Nothing is
            // sent to Firebase Cloud Messaging, and any token string a user registers is used as
            // it is, without being checked with FCM.
            fcmMessages.computeIfAbsent(token, t -> new ArrayList<>()).add(Map.of("sendbird_call", payload.toString()));
        }
    }

    /**
     * A doctor acknowledges a dial and accepts or declines it, answers an offer, and makes the
     * offer when a call the doctor made is accepted.
     */
    private synchronized void doctorHears(String doctorId, Doctor doctor, JsonObject command) {
        Call call = calls.get(string(command, "callId"));
        if (call == null || call.endResult != null) return;
        switch (string(command, "type")) {
            case "dial":
                push(call.callerId, command("dial_received", call));
                if (doctor == Doctor.LETS_IT_RING) break;
                if (doctor == Doctor.ACCEPTS) {
                    accepted(call, true, call.isVideoCall, command.getAsJsonArray("capabilities"));
                } else {
                    List<Runnable> after = new ArrayList<>();
                    end(call, doctorId, "decline", after);
                    after.forEach(Runnable::run);
                }
                break;
            case "accept":
                push(call.calleeId, signal("offer", call, command.get("peerConnectionId")));
                break;
            case "offer":
                push(call.peerOf(doctorId), signal("answer", call, command.get("peerConnectionId")));
                break;
            default:
                break;
        }
    }

    private Call newCall(String callerId, String calleeId, boolean isVideoCall) {
        Call call = new Call("call-" + ids.incrementAndGet(), callerId, calleeId, isVideoCall);
        calls.put(call.callId, call);
        return call;
    }

    private static JsonObject command(String type, Call call) {
        JsonObject command = new JsonObject();
        command.addProperty("type", type);
        command.addProperty("callId", call.callId);
        return command;
    }

    private static JsonObject signal(String type, Call call, JsonElement peerConnectionId) {
        JsonObject signal = command(type, call);
        signal.addProperty("sdp", DOCTOR_SDP);
        if (peerConnectionId != null && !peerConnectionId.isJsonNull()) signal.add("peerConnectionId", peerConnectionId);
        return signal;
    }

    private JsonObject user(String userId, String role) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("nickname", nicknames.getOrDefault(userId, userId));
        user.addProperty("isActive", true);
        if (role != null) user.addProperty("role", role);
        return user;
    }

    private static JsonObject constraints(boolean audio, boolean video) {
        JsonObject constraints = new JsonObject();
        constraints.addProperty("audioConstraints", audio);
        constraints.addProperty("videoConstraints", video);
        return constraints;
    }

    private JsonObject log(Call call, String userId) {
        JsonObject log = new JsonObject();
        log.addProperty("callId", call.callId);
        log.addProperty("startedAt", call.startedAt);
        log.addProperty("endedAt", call.endedAt);
        log.addProperty("duration", call.startedAt == 0 ? 0 : call.endedAt - call.startedAt);
        log.addProperty("myRole", userId.equals(call.callerId) ? "CALLER" : "CALLEE");
        log.addProperty("endedByUserId", call.endedBy);
        JsonArray participants = new JsonArray();
        participants.add(user(call.calleeId, "CALLEE"));
        participants.add(user(call.callerId, "CALLER"));
        log.add("participants", participants);
        log.addProperty("endResult", call.endResult);
        log.addProperty("isVideoCall", call.isVideoCall);
        log.add("customItems", gson.toJsonTree(call.customItems));
        return log;
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
