/*
 * Makes public SendBird Calls SDK calls that the app itself never makes, against a local
 * CallsService whose address reaches the SDK through the sendbird.calls.url system property. setUp
 * registers an accepting doctor, starts the service, then signs the patient in and waits. tearDown
 * removes the listeners, the sound and the sign-in before it closes the service, because
 * SendBirdCall keeps them in static state that would carry into the next test. Most tests dial
 * through connectedCall, check what the doctor was sent with told, and use error to turn a
 * completion handler's outcome into its exception or null.
 */
package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.google.gson.JsonObject;
import com.sendbird.calls.AuthenticateParams;
import com.sendbird.calls.CallOptions;
import com.sendbird.calls.ConnectionMetrics;
import com.sendbird.calls.ConnectionQualityMonitoringMode;
import com.sendbird.calls.ConnectionQualityState;
import com.sendbird.calls.DialParams;
import com.sendbird.calls.DirectCall;
import com.sendbird.calls.DirectCallLog;
import com.sendbird.calls.DirectCallLogListQuery;
import com.sendbird.calls.DirectCallUserRole;
import com.sendbird.calls.RecordingOptions;
import com.sendbird.calls.Room;
import com.sendbird.calls.RoomInvitation;
import com.sendbird.calls.RoomListQuery;
import com.sendbird.calls.RoomParams;
import com.sendbird.calls.RoomType;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.SendBirdVideoView;
import com.sendbird.calls.handler.CompletionHandler;
import com.sendbird.calls.handler.DirectCallListener;
import com.sendbird.calls.handler.RecordingListener;
import com.sendbird.calls.handler.SendBirdCallListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import callservice.CallsService;

/**
 * The SDK's public calls that nothing in the app makes, made as a caller of the SDK would, against
 * the calls service's stand-in and its doctor.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsSdkTest {
    /**
     * The signed-in user's id and the id of the doctor every connectedCall dials; told reads what
     * DOCTOR was sent.
     */
    private static final String PATIENT = "42-P";
    private static final String DOCTOR = "7-D";

    @Rule
    public AppHost host = new AppHost();

    /**
     * A new service is made in setUp and closed in tearDown, so each test starts with empty call,
     * room and item state.
     */
    private CallsService service;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The service is built with the app's own calls application id from resources.
        service = new CallsService(app.getString(R.string.calls_application_id));
        // ACCEPTS makes this doctor answer, which connectedCall needs for onConnected; the
        // dialing-sound test adds a doctor that lets calls ring.
        service.addDoctor(DOCTOR, "Asha Rao", CallsService.Doctor.ACCEPTS);
        // The property is set before authenticate, because that call already has to reach the
        // started service.
        System.setProperty("sendbird.calls.url", service.start());
        AtomicReference<Object> signedIn = new AtomicReference<>();
        // waitFor returns when its supplier gives non-null, so storing the exception too lets a
        // failed sign-in end the wait.
        SendBirdCall.authenticate(new AuthenticateParams(PATIENT), (user, e) -> signedIn.set(e == null ? user : e));
        host.waitFor(signedIn::get, "the sign-in");
    }

    @After
    public void tearDown() throws Exception {
        // Removes what the tests registered under the id test and as options, because SendBirdCall
        // holds them statically across tests.
        SendBirdCall.removeListener("test");
        SendBirdCall.removeAllRecordingListeners();
        SendBirdCall.Options.removeDirectCallSound(SendBirdCall.SoundType.DIALING);
        SendBirdCall.deauthenticate(null);
        service.close();
        // Cleared last, so no later test points the SDK at the closed service.
        System.clearProperty("sendbird.calls.url");
    }

    /** Hold and unhold; the doctor hears it. */
    @Test
    public void holdAndUnhold() {
        DirectCall call = connectedCall(true, null);
        call.hold(null);
        // The doctor's last hold command carries isPeerOnHold; told compares it as a string, so
        // true matches "true".
        host.waitFor(() -> told("hold", "isPeerOnHold", true), "the doctor told of the hold");
        host.waitFor(call::isOnHold, "the call on hold");
        AtomicReference<Object> unheld = new AtomicReference<>();
        // Success is stored as the string done, so the wait ends for success and failure alike.
        call.unhold(false, e -> unheld.set(e == null ? "done" : e));
        host.waitFor(unheld::get, "the unhold");
        assertFalse(call.isOnHold());
        host.waitFor(() -> told("hold", "isPeerOnHold", false), "the doctor told of the unhold");

        call.end();
        host.waitFor(call::isEnded, "the end");
        // Holding an ended call fails; error waits for the handler and returns its exception,
        // whose code must be 400201.
        assertEquals(400201, error(h -> call.hold(h)).getCode());
    }

    /** Screen share in place of the camera; a second start is refused. */
    @Test
    public void screenShareStartsAndStops() {
        DirectCall call = connectedCall(true, null);
        // error returns null when the handler got no exception, so assertNull means the share
        // started.
        assertNull(error(h -> call.startScreenShare(new Intent(), h)));
        assertTrue(call.isLocalScreenShareEnabled());
        // A second start while sharing is refused with 1800622, the same code as a second room
        // enter below.
        assertEquals(1800622, error(h -> call.startScreenShare(new Intent(), h)).getCode());
        assertNull(error(h -> call.stopScreenShare(h)));
        assertFalse(call.isLocalScreenShareEnabled());
    }

    /** A recording of the doctor's side, its file, and the doctor told; a video recording of a voice call is refused. */
    @Test
    public void recordingStartsAndStopsWithItsListener() {
        // The listener stores the file path on success, or "failed" and the code otherwise, so a
        // failed recording also ends the wait, and the path check then rejects it.
        AtomicReference<String> recorded = new AtomicReference<>();
        SendBirdCall.addRecordingListener("test", new RecordingListener() {
            @Override
            public void onRecordingSucceeded(DirectCall call, String recordingId, RecordingOptions options, String outputFilePath) {
                recorded.set(outputFilePath);
            }

            @Override
            public void onRecordingFailed(DirectCall call, String recordingId, SendBirdException e) {
                recorded.set("failed " + e.getCode());
            }
        });
        DirectCall voice = connectedCall(false, null);
        File directory = new File(app.getFilesDir(), "recordings");
        // On a voice call the audio-and-video type is refused with 1800620, checked before the
        // audio-only recording starts.
        assertEquals(1800620, recordingError(voice, new RecordingOptions(RecordingOptions.RecordingType.REMOTE_AUDIO_AND_VIDEO, directory.getPath())));
        AtomicReference<String> recordingId = new AtomicReference<>();
        // The three-argument options name the file, so the path check below expects
        // directory/visit.mp4.
        voice.startRecording(new RecordingOptions(RecordingOptions.RecordingType.REMOTE_AUDIO_ONLY, directory.getPath(), "visit.mp4"),
                (id, e) -> recordingId.set(e == null ? id : "failed"));
        host.waitFor(recordingId::get, "the recording started");
        host.waitFor(() -> told("recording_status", "recordingStatus", "RECORDING"), "the doctor told of the recording");

        // stopRecording answers at once with a boolean; the file path comes later through
        // onRecordingSucceeded.
        assertTrue(voice.stopRecording(recordingId.get()));
        host.waitFor(recorded::get, "the recording's file");
        assertEquals(new File(directory, "visit.mp4").getPath(), recorded.get());
        assertTrue(new File(recorded.get()).exists());
        // After the stop, the doctor's last recording_status command must read NONE.
        host.waitFor(() -> told("recording_status", "recordingStatus", "NONE"), "the doctor told it stopped");
    }

    /** The views set on the call give frames of their size; a call with no remote view has no frame. */
    @Test
    public void capturesTheVideoViews() {
        SendBirdVideoView local = new SendBirdVideoView(app);
        // Laid out to 120 by 160, the view has a size; the captured local frame must be 120 wide
        // and 160 high.
        local.layout(0, 0, 120, 160);
        DirectCall call = connectedCall(true, local);
        AtomicReference<Bitmap> frame = new AtomicReference<>();
        call.captureLocalVideoView((bitmap, e) -> frame.set(bitmap));
        host.waitFor(frame::get, "the local frame");
        assertEquals(120, frame.get().getWidth());
        assertEquals(160, frame.get().getHeight());

        AtomicReference<SendBirdException> refused = new AtomicReference<>();
        // No remote view was set in CallOptions, so the capture fails with 1800600 instead of
        // giving a bitmap.
        call.captureRemoteVideoView((bitmap, e) -> refused.set(e));
        host.waitFor(refused::get, "the refusal");
        assertEquals(1800600, refused.get().getCode());
    }

    /** Custom items kept by the service, told to the doctor; an unknown call's items can't change. */
    @Test
    public void customItemsAreUpdatedAndDeleted() {
        DirectCall call = connectedCall(true, null);
        AtomicReference<List<String>> keys = new AtomicReference<>();
        // The items merge with the appointment item the dial set: 11 plus note and room gives
        // three keys, on the service and on the call alike.
        call.updateCustomItems(Map.of("note", "fever", "room", "3"), (items, affected, e) -> keys.set(affected));
        host.waitFor(keys::get, "the update");
        assertEquals(Map.of("appointment", "11", "note", "fever", "room", "3"), service.customItems(call.getCallId()));
        assertEquals(Map.of("appointment", "11", "note", "fever", "room", "3"), call.getCustomItems());
        // The doctor's last update_custom_items command carries the new values.
        assertEquals("fever", service.lastHeard(DOCTOR, "update_custom_items").getAsJsonObject("customItems").get("note").getAsString());

        // Reset before each step, so each wait sees only that step's callback.
        keys.set(null);
        call.deleteCustomItems(Set.of("note"), (items, affected, e) -> keys.set(affected));
        host.waitFor(keys::get, "the delete");
        // affected lists only the deleted key.
        assertEquals(List.of("note"), keys.get());
        keys.set(null);
        // Deleting all leaves the service an empty map, and the doctor's delete command an empty
        // customItems object.
        SendBirdCall.deleteAllCustomItems(call.getCallId(), (items, affected, e) -> keys.set(affected));
        host.waitFor(keys::get, "the delete of all");
        assertEquals(Map.of(), service.customItems(call.getCallId()));
        assertTrue(service.lastHeard(DOCTOR, "delete_custom_items").getAsJsonObject("customItems").entrySet().isEmpty());

        AtomicReference<SendBirdException> refused = new AtomicReference<>();
        // A call id the service doesn't know ends with an exception; the wait ending at all shows
        // one arrived.
        SendBirdCall.updateCustomItems("no-call", Map.of("note", "x"), (items, affected, e) -> refused.set(e));
        host.waitFor(refused::get, "the refusal");
    }

    /** The connection quality from the stats the SDK gathers. */
    @Test
    public void connectionQualityIsReported() {
        DirectCall call = connectedCall(true, null);
        AtomicReference<ConnectionMetrics> metrics = new AtomicReference<>();
        // The first metrics delivered end the wait; a loss rate of 0.0 and the EXCELLENT state are
        // expected.
        call.setConnectionQualityListener(ConnectionQualityMonitoringMode.CONNECTION_QUALITY_CHANGE, metrics::set);
        host.waitFor(metrics::get, "the metrics");
        assertEquals(0.0, metrics.get().getPacketLostRate(), 0);
        assertNotNull(metrics.get().getRtt());
        assertEquals(ConnectionQualityState.EXCELLENT, metrics.get().getConnectionQualityState());
    }

    /** The call logs in pages of two, newest first; no page after the last. */
    @Test
    public void callLogsComeInPages() {
        List<String> callIds = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // i != 1 makes the middle call a voice call and the other two video calls.
            DirectCall call = connectedCall(i != 1, null);
            call.end();
            // Each end is waited on at the service, so all three calls are over before they are
            // listed.
            host.waitFor(() -> service.endResult(call.getCallId()), "the end");
            // Inserting at the front builds the list newest first: for calls A, B, C it reads C,
            // B, A.
            callIds.add(0, call.getCallId());
        }
        // A limit of 2 splits the three logs into a page of two and a page of one.
        DirectCallLogListQuery query = SendBirdCall.createDirectCallLogListQuery(new DirectCallLogListQuery.Params().setLimit(2));
        List<String> listed = new ArrayList<>();
        for (int page = 0; page < 2; page++) {
            AtomicReference<List<DirectCallLog>> logs = new AtomicReference<>();
            query.next((l, e) -> logs.set(l));
            host.waitFor(logs::get, "a page");
            for (DirectCallLog log : logs.get()) {
                // The patient dialed every call, so each log shows the caller role.
                assertEquals(DirectCallUserRole.CALLER, log.getMyRole());
                listed.add(log.getCallId());
            }
        }
        assertEquals(callIds, listed);
        // After the short last page hasNext is false; another next still answers, with an empty
        // list.
        assertFalse(query.hasNext());
        AtomicReference<List<DirectCallLog>> none = new AtomicReference<>();
        query.next((l, e) -> none.set(l));
        host.waitFor(none::get, "the empty page");
        assertTrue(none.get().isEmpty());
    }

    /** Rooms made, fetched, listed and an invitation to one; an unknown room is not found. */
    @Test
    public void roomsAreMadeFetchedListedAndInvitedTo() {
        AtomicReference<Room> made = new AtomicReference<>();
        SendBirdCall.createRoom(new RoomParams(RoomType.VIDEO), (room, e) -> made.set(room));
        host.waitFor(made::get, "the room");
        // The SDK caches the created room, so the lookup by id must return the very same object.
        assertSame(made.get(), SendBirdCall.getCachedRoomById(made.get().getRoomId()));
        AtomicReference<Room> fetched = new AtomicReference<>();
        SendBirdCall.fetchRoomById(made.get().getRoomId(), (room, e) -> fetched.set(room));
        host.waitFor(fetched::get, "the fetched room");
        assertSame(made.get(), fetched.get());

        AtomicReference<List<? extends Room>> listed = new AtomicReference<>();
        // Listing by this room's id alone must give exactly this room.
        SendBirdCall.createRoomListQuery(new RoomListQuery.Params().setRoomIds(List.of(made.get().getRoomId())))
                .next((rooms, e) -> listed.set(rooms));
        host.waitFor(listed::get, "the list");
        assertEquals(List.of(made.get()), listed.get());

        AtomicReference<RoomInvitation> invited = new AtomicReference<>();
        SendBirdCall.addListener("test", new SendBirdCallListener() {
            @Override
            public void onRinging(DirectCall call) {
            }

            @Override
            public void onInvitationReceived(RoomInvitation invitation) {
                invited.set(invitation);
            }
        });
        // The service invites the patient and returns the invitation's id, which the SDK must
        // resolve to the same object the listener got.
        String invitationId = service.inviteToRoom(made.get().getRoomId(), PATIENT);
        host.waitFor(invited::get, "the invitation");
        assertSame(made.get(), invited.get().getRoom());
        assertSame(invited.get(), SendBirdCall.getRoomInvitation(invitationId));

        // entered, the room lists the user; left, the service drops the user
        Room room = made.get();
        // Once entered, the room's only participant is the local one, and the service holds that
        // participant's id.
        assertNull(error(h -> room.enter(h)));
        assertEquals(List.of(room.getLocalParticipant()), room.getParticipants());
        assertEquals(List.of(room.getLocalParticipant().getParticipantId()), service.roomParticipants(room.getRoomId()));
        // A second enter while inside is refused with 1800622.
        assertEquals(1800622, error(h -> room.enter(h)).getCode());
        // exit takes no handler, so the service's removal and the local participant's clearing are
        // each polled.
        room.exit();
        host.waitFor(() -> service.roomParticipants(room.getRoomId()).isEmpty(), "the user out of the room");
        host.waitFor(() -> room.getLocalParticipant() == null, "the room left");

        AtomicReference<SendBirdException> refused = new AtomicReference<>();
        // An unknown room id fails; the wait ends on the exception.
        SendBirdCall.fetchRoomById("no-room", (r, e) -> refused.set(e));
        host.waitFor(refused::get, "the refusal");
    }

    /** A call missed while offline is fetched again and rings; the ongoing and incoming calls. */
    @Test
    public void aMissedCallIsRetrievedAndRings() {
        // The patient is disconnected before the doctor dials, so the ring can't arrive live and
        // has to be retrieved.
        service.disconnect(PATIENT);
        String callId = service.dialFromDoctor(DOCTOR, PATIENT, true);
        // idle lets the dial settle before the listener is added, so the only ring heard is the
        // retrieved one.
        host.idle();
        AtomicReference<DirectCall> ringing = new AtomicReference<>();
        // A lambda fits because onRinging is the listener's one abstract method, as the override
        // set above shows.
        SendBirdCall.addListener("test", call -> ringing.set(call));
        assertNull(error(h -> SendBirdCall.retrieveMissedDirectCalls(h)));
        host.waitFor(ringing::get, "the missed call to ring");
        assertEquals(callId, ringing.get().getCallId());
        // The retrieved call is both the one ongoing call and the one incoming call.
        assertEquals(1, SendBirdCall.getOngoingCallCount());
        assertEquals(List.of(ringing.get()), SendBirdCall.getIncomingCalls());

        // signed out, there is nothing to retrieve
        SendBirdCall.deauthenticate(null);
        host.idle();
        // Signed out, retrieval fails with 1800303.
        assertEquals(1800303, error(h -> SendBirdCall.retrieveMissedDirectCalls(h)).getCode());
    }

    /** The dialing sound a caller registers plays, looped, while the call rings, and stops with it. */
    @Test
    public void theRegisteredDialingSoundPlaysWhileDialing() {
        // the app has no sound of its own; any raw resource serves, as the device's player is Robolectric's
        SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.DIALING, R.raw.firebase_common_keep);
        // Robolectric's MediaPlayer needs media info to prepare a source; every source gets 3000
        // ms of duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Records each player created, so the test can check the first one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // A doctor that lets calls ring keeps the call dialing long enough for the sound to play.
        service.addDoctor("8-D", "Vikram Mehta", CallsService.Doctor.LETS_IT_RING);
        DialParams params = new DialParams("8-D");
        DirectCall call = SendBirdCall.dial(params, null);
        host.waitFor(() -> !players.isEmpty() && players.get(0).isPlaying(), "the dialing sound");
        assertTrue(players.get(0).isLooping());

        call.end();
        host.waitFor(call::isEnded, "the end");
        host.idle();
        // Ending the call must release the player, which puts Robolectric's player in the END
        // state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());

        // a sound taken away is not played
        SendBirdCall.Options.removeDirectCallSound(SendBirdCall.SoundType.DIALING);
        players.clear();
        DirectCall silent = SendBirdCall.dial(new DialParams("8-D"), null);
        // A call id shows the dial got going; idle then gives any sound time to start, and no
        // player may be made.
        host.waitFor(() -> silent.getCallId() != null, "the second dial");
        host.idle();
        assertTrue(players.isEmpty());
    }

    /** A video or voice call to the doctor, connected; with the appointment as its custom item. */
    private DirectCall connectedCall(boolean video, SendBirdVideoView localView) {
        DialParams params = new DialParams(DOCTOR);
        params.setVideoCall(video);
        // This appointment item, 11, is what the custom-items test later finds merged with its own
        // items.
        params.setCustomItems(Map.of("appointment", "11"));
        CallOptions options = new CallOptions();
        // A null view is allowed; the capture test passes one to get a local frame.
        options.setLocalVideoView(localView);
        params.setCallOptions(options);
        AtomicReference<Boolean> connected = new AtomicReference<>();
        DirectCall call = SendBirdCall.dial(params, null);
        // The connection is reported through the listener set right after dial; the wait returns
        // only once onConnected stores true.
        call.setListener(new DirectCallListener() {
            @Override
            public void onConnected(DirectCall call) {
                connected.set(true);
            }
        });
        host.waitFor(connected::get, "the call connected");
        return call;
    }

    private boolean told(String type, String field, Object value) {
        JsonObject command = service.lastHeard(DOCTOR, type);
        // Null until the doctor has heard that type; the field is compared as a string, so
        // booleans and names both work, e.g. true against "true".
        return command != null && String.valueOf(value).equals(command.get(field).getAsString());
    }

    private int recordingError(DirectCall call, RecordingOptions options) {
        AtomicReference<SendBirdException> refused = new AtomicReference<>();
        // Waits only for an exception, so it suits options expected to be refused.
        call.startRecording(options, (id, e) -> refused.set(e));
        return host.waitFor(refused::get, "the refusal").getCode();
    }

    /** The error a completion handler got (null for success). */
    private SendBirdException error(Consumer<CompletionHandler> action) {
        AtomicReference<Object> result = new AtomicReference<>();
        // Success stores the marker done, so the wait ends either way; the instanceof check then
        // turns done into null.
        action.accept(e -> result.set(e == null ? "done" : e));
        host.waitFor(result::get, "the result");
        return result.get() instanceof SendBirdException ? (SendBirdException) result.get() : null;
    }
}
