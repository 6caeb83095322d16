/*
 * Robolectric tests that drive the app's calling features end to end against a local CallsService
 * started for each test, whose URL is published in the "sendbird.calls.url" system property before
 * the SDK is used. setUp derives the calls ids from the AppHost user's first patient and that
 * patient's first doctor, and tearDown undoes the static SDK state one test may change. Each test
 * logs in through the AppHost rule, drives the real screens (Home cards, dialogs, call and ringing
 * screens), and checks both the SDK's DirectCall and what the service recorded: push tokens, end
 * results and the last command each user sent. The private helpers chain together: logIn sets
 * main, consultNow and callScreen confirm a call and build the screen it starts, and ringByPush
 * carries an FCM message from the service to the full-screen ringing screen.
 */
package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sendbird.calls.AudioDevice;
import com.sendbird.calls.DirectCall;
import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.RingingSource;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.SendBirdException;
import com.soldarel.connect.backend.Store;
import com.soldarel.connect.fragments.HomeFragment;
import com.soldarel.connect.model.dashboardNotifications.ActivitiesDashboard;
import com.soldarel.connect.sendbird.CallService;
import com.soldarel.connect.sendbird.FullscreenNotificationActivity;
import com.soldarel.connect.sendbird.ServiceData;
import com.soldarel.connect.sendbird.VideoCallActivity;
import com.soldarel.connect.sendbird.VoiceCallActivity;
import com.soldarel.connect.sendbird.utils.AuthenticationUtils;
import com.soldarel.connect.sendbird.utils.LogMessage;
import com.soldarel.connect.sendbird.utils.PrefUtilsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import callservice.CallsService;

/**
 * Calls in the app: signing in to calls at log-in and out at log-out, calls with the
 * doctor from an appointment card, calls that ring by push, and the call screens' controls.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    /**
     * The token the tests expect AppHost's log-in to register: logIn waits for it at the service,
     * and ringByPush collects the FCM messages the service addressed to it.
     */
    private static final String HOST_TOKEN = "host-push-token";

    /**
     * Supplies the signed-up user and backend store, plus the log-in, push, wait and idle helpers;
     * its waitFor returns the first non-null value the supplier gives, so boolean checks return
     * true or null when they are not plain booleans.
     */
    @Rule
    public AppHost host = new AppHost();

    /**
     * Created and started anew in setUp and closed in tearDown, so no tokens, doctors or calls
     * carry over between tests.
     */
    private CallsService service;
    /**
     * Set only by logIn; helpers that find views or started activities through it need a log-in
     * first.
     */
    private Activity main;
    /**
     * The patient's calls user id is the parent id with "-P" added, e.g. parent "42" signs in as
     * "42-P".
     */
    private String patient;
    private Store.Patient child;
    private Store.Doctor doctor;
    /**
     * The doctor's calls id is the doctor id with "-D" added; one test reassigns it to "999-D",
     * and the next setUp resets it.
     */
    private String doctorId;

    @Before
    public void setUp() throws Exception {
        // The application is reset per test, so it is fetched here rather than kept in a static
        // field.
        Context app = RuntimeEnvironment.getApplication();
        service = new CallsService(app.getString(R.string.calls_application_id));
        // Every test calls with this first patient and the first doctor on that patient's list.
        child = host.user().patients.get(0);
        doctor = child.doctors.get(0);
        doctorId = doctor.id + "-D";
        patient = host.user().parentId + "-P";
        // start() returns the service's address; the property must be set before the log-in signs
        // in to calls.
        System.setProperty("sendbird.calls.url", service.start());
    }

    @After
    public void tearDown() throws Exception {
        // The SDK's options are static and outlive the test, so the 2 s timeout one test sets is
        // put back to a minute here.
        SendBirdCall.Options.setRingingTimeout(60);
        // Dropping the SDK's current user means the next test's log-in has to sign in again.
        SendBirdCall.deauthenticate(null);
        service.close();
        System.clearProperty("sendbird.calls.url");
    }

    /** The log-in signs in to calls with the FCM token; a new token replaces it. */
    @Test
    public void logInSignsInToCallsWithThePushTokenAndANewTokenReplacesIt() {
        // After the log-in, both the SDK's user and the saved preferences must hold the patient id
        // and the host's token.
        logIn();
        assertEquals(patient, SendBirdCall.getCurrentUser().getUserId());
        assertEquals(patient, PrefUtilsKt.getCallUserId(main));
        assertEquals(HOST_TOKEN, PrefUtilsKt.getCallPushToken(main));

        // Set equality with the single fresh token proves the service dropped the old token as
        // well as adding the new one.
        host.newPushToken("fresh-token");
        host.waitFor(() -> service.pushTokens(patient).equals(Set.of("fresh-token")), "the new token");
        host.waitFor(() -> "fresh-token".equals(PrefUtilsKt.getCallPushToken(main)), "the new token saved");

        // no user id: nothing is signed in again
        AtomicReference<Boolean> signedIn = new AtomicReference<>();
        // With a null user id the callback gets false, and the patient's session is left as it
        // was.
        AuthenticationUtils.INSTANCE.authenticate(main, null, "", signedIn::set);
        assertFalse(signedIn.get());
        assertEquals(patient, SendBirdCall.getCurrentUser().getUserId());
    }

    /** A lost session signs in again from what was saved; log-out removes the tokens. */
    @Test
    public void aLostSessionSignsInAgainFromWhatWasSavedAndLogOutRemovesThePushTokens() {
        logIn();
        // Only the SDK session is dropped here; the saved user id and token stay, which is what
        // autoAuthenticate reads.
        signOutOfCalls();
        AtomicReference<String> userId = new AtomicReference<>();
        AuthenticationUtils.INSTANCE.autoAuthenticate(main, userId::set);
        // The callback hands over the signed-in user id, so waiting for a non-null value waits for
        // the sign-in to finish.
        host.waitFor(userId::get, "the automatic sign-in");
        assertEquals(patient, userId.get());
        assertEquals(patient, SendBirdCall.getCurrentUser().getUserId());
        // Signing in again from the saved token leaves exactly one token at the service, not two.
        assertEquals(Set.of(HOST_TOKEN), service.pushTokens(patient));

        // Logging out must both unregister the token at the service and clear the saved token and
        // user id.
        logOutFromTheMenu();
        host.waitFor(() -> service.pushTokens(patient).isEmpty(), "the tokens removed");
        host.waitFor(() -> PrefUtilsKt.getCallPushToken(main).isEmpty(), "the saved token cleared");
        assertEquals("", PrefUtilsKt.getCallUserId(main));

        // nothing saved any more: no automatic sign-in
        signOutOfCalls();
        // A sentinel value, so the null seen next proves the callback ran and passed null rather
        // than never running.
        userId.set("not answered");
        AuthenticationUtils.INSTANCE.autoAuthenticate(main, userId::set);
        assertNull(userId.get());
    }

    /** A voice call from a tele-consultation card, answered, then hung up; an unknown doctor. */
    @Test
    public void aVoiceCallFromATeleConsultationCardConnectsAndHangsUp() {
        // ACCEPTS makes the service answer this doctor's calls, so the call reaches the connected
        // state.
        service.addDoctor(doctorId, doctor.name, CallsService.Doctor.ACCEPTS);
        // A same-day appointment adds a second card to Home's upcoming list; the test expects it
        // at position 1.
        host.backend().store().addAppointment(child, doctor, LocalDateTime.now(), "Tele-consultation", 0);
        logIn();
        // With camera and microphone granted, the call starts without stopping at a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RecyclerView today = main.findViewById(R.id.rvUpcomingAppointment);
        // The ternary maps false to null, since waitFor keeps waiting until it sees a non-null
        // value.
        host.waitFor(() -> today.getAdapter() != null && today.getAdapter().getItemCount() == 2 ? true : null, "today's cards");
        // The card at position 1 has no view until it is scrolled into view and laid out, so
        // findViewByPosition is polled after idling.
        today.scrollToPosition(1);
        host.idle();
        View card = host.waitFor(() -> today.getLayoutManager().findViewByPosition(1), "the tele-consultation card");
        assertTrue(((TextView) card.findViewById(R.id.tvVisitType)).getText().toString().startsWith("Tele-consultation"));
        card.findViewById(R.id.textViewConsultNow).performClick();
        VoiceCallActivity screen = callScreen(VoiceCallActivity.class);
        DirectCall call = SendBirdCall.getOngoingCalls().get(0);
        assertFalse(call.isVideoCall());
        // The status line turns into an mm:ss timer once connected, e.g. "00:03", which the
        // pattern of two digits, a colon and two digits matches.
        host.waitFor(() -> status(screen).matches("\\d\\d:\\d\\d"), "the call connected");

        screen.findViewById(R.id.image_view_end).performClick();
        // The ended screen shows the end-result text, and the service records COMPLETED and the
        // "end" command the doctor received.
        host.waitFor(() -> status(screen).equals(screen.getString(R.string.calls_end_result_completed)), "the ended screen");
        assertEquals("COMPLETED", service.endResult(call.getCallId()));
        assertEquals("end", service.lastHeard(doctorId, "end").get("type").getAsString());

        // the call's steps are logged under the user's number
        String data = "callee: " + doctorId + ", patient: " + child.name + ", doctor: Dr. " + doctor.name;
        List<String> logged = new ArrayList<>();
        // Only the first line of each logDetails entry is kept, which is where the filled-in
        // message template sits.
        FirebaseFirestore.getInstance().collection("prodSendbirdLogs").whereEqualTo("mobileNumber", host.user().mobile).get().getResult()
                .forEach(entry -> logged.add(entry.getString("logDetails").split("\n")[0]));
        assertTrue(logged.contains(LogMessage.INSTANCE.getUserIsTryingToMakeAudioCall().replace("{#data}", data)));
        assertTrue(logged.contains(LogMessage.INSTANCE.getUserHasMadeTheAudioCallSuccessfully().replace("{#data}", data)));

        // a doctor the calls service does not know
        doctorId = "999-D";
        Activity unknown = consultNowWithDoctor("Video-consultation", "999", VideoCallActivity.class);
        // The dial fails, so the video screen finishes on its own and a toast carries the
        // service's "No such user" error.
        host.waitFor(unknown::isFinishing, "the failed dial to close the screen");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("No such user"));
    }

    /** Cancelling while it rings, and a doctor who never answers. */
    @Test
    public void aCallIsCancelledWhileRingingAndAnUnansweredCallEndsAfterAMinute() {
        // LETS_IT_RING keeps the doctor's phone ringing and never answers, so the call can be
        // cancelled or time out.
        service.addDoctor(doctorId, doctor.name, CallsService.Doctor.LETS_IT_RING);
        logIn();
        VideoCallActivity screen = consultNow("Video-consultation", VideoCallActivity.class);
        // Before any answer, the video screen shows its "calling" status.
        assertEquals(screen.getString(R.string.calls_video_calling), status(screen));
        DirectCall call = SendBirdCall.getOngoingCalls().get(0);
        // Ending before the dial reaches the doctor would not test a cancel while ringing, so the
        // test waits for the doctor's "dial" command first.
        host.waitFor(() -> service.lastHeard(doctorId, "dial") != null, "the doctor's phone to ring");
        screen.findViewById(R.id.image_view_end).performClick();
        host.waitFor(() -> status(screen).equals(screen.getString(R.string.calls_end_result_canceled)), "the ended screen");
        // waitFor returns the end result once the service has one, so this waits for the cancel to
        // arrive there.
        host.waitFor(() -> service.endResult(call.getCallId()), "the cancel at the service");
        assertEquals("CANCELED", service.endResult(call.getCallId()));
        assertEquals(DirectCallEndResult.CANCELED, call.getEndResult());

        // a ringing time of 2 s instead of a minute
        SendBirdCall.Options.setRingingTimeout(2);
        VideoCallActivity unanswered = consultNow("Video-consultation", VideoCallActivity.class);
        DirectCall second = SendBirdCall.getOngoingCalls().get(0);
        // The call id can be null until the dial is acknowledged, so it is checked before the
        // service is asked for the end result.
        host.waitFor(() -> second.getCallId() != null && "NO_ANSWER".equals(service.endResult(second.getCallId())), "no answer");
        host.waitFor(() -> status(unanswered).equals(unanswered.getString(R.string.calls_end_result_no_answer)), "the ended screen");
    }

    /** The doctor's call reaches the sleeping phone by FCM and rings full screen for a minute. */
    @Test
    public void aCallByPushRingsFullScreenAndTheScreenClosesAfterAMinute() {
        logIn();
        // The doctor is added after the log-in; the service needs to know only the caller before
        // dialing.
        service.addDoctor(doctorId, doctor.name, CallsService.Doctor.ACCEPTS);
        // With the patient's connection dropped, the only way the call can reach the phone is by
        // FCM, which the ringing source then confirms.
        service.disconnect(patient);
        // The last argument asks for a video call, which the ringing screen's status reflects.
        String callId = service.dialFromDoctor(doctorId, patient, true);
        FullscreenNotificationActivity ringing = ringByPush(callId);
        assertEquals("Dr. " + doctor.name, ((TextView) ringing.findViewById(R.id.text_view_user_id)).getText().toString());
        assertEquals(ringing.getString(R.string.calls_incoming_video_call), status(ringing));
        assertEquals(RingingSource.PUSH, SendBirdCall.getCall(callId).getRingingSource());
        // The service notes how the ringing was acknowledged; "push" shows the phone answered
        // through the push path.
        host.waitFor(() -> service.deliveredBy(callId), "the ringing acknowledged");
        assertEquals("push", service.deliveredBy(callId));

        // the screen closes after a minute; the call rings on until its own timeout
        shadowOf(ringing.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(ringing.isFinishing());
        assertTrue(SendBirdCall.getCall(callId).getEndResult() + " " + service.endResult(callId), SendBirdCall.getCall(callId).isOngoing());

        // a push that is not the calls service's is left to the app's other notifications
        host.push(Map.of("sendbird_call", "not a command"));
        assertEquals(1, SendBirdCall.getOngoingCallCount());
    }

    /** The full-screen screen on top, handed a newer call, answers for that call. */
    @Test
    public void theRingingScreenOnTopForwardsTheNewerCall() {
        Context app = RuntimeEnvironment.getApplication();
        // A locked keyguard puts the ringing screen in the state it has over a sleeping phone's
        // lock screen.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        ActivityController<FullscreenNotificationActivity> ringing = Robolectric.buildActivity(FullscreenNotificationActivity.class,
                FullscreenNotificationActivity.Companion.getFullScreenNotificationActivityIntent(app,
                        new ServiceData(null, "first-call", true, null, false, false, false, null, null))).setup();
        // The third ServiceData argument is true for the first call and false for the second;
        // after the new intent the status reads as a voice call, i.e. the second one.
        ringing.newIntent(FullscreenNotificationActivity.Companion.getFullScreenNotificationActivityIntent(app,
                new ServiceData(null, "second-call", false, null, false, false, false, null, null)));
        assertEquals(app.getString(R.string.calls_incoming_voice_call), status(ringing.get()));
        // Decline starts a VoiceCallActivity for the second call, so the screen acts on the newest
        // intent, not the one it was built with.
        ringing.get().findViewById(R.id.image_view_decline).performClick();
        Intent decline = shadowOf(ringing.get()).getNextStartedActivity();
        assertEquals(VoiceCallActivity.class.getName(), decline.getComponent().getClassName());
        assertEquals("second-call", decline.getStringExtra("call_id"));
    }

    /** A voice call accepted from the full-screen screen connects on the voice screen. */
    @Test
    public void aVoiceCallIsAcceptedOnTheVoiceScreen() throws ReflectiveOperationException {
        // Telephony is declared on the context the SDK holds (see sdkContext), not on this test's
        // application; the test then expects the call to start on the earpiece.
        shadowOf(sdkContext().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        logIn();
        service.addDoctor(doctorId, doctor.name, CallsService.Doctor.ACCEPTS);
        service.disconnect(patient);
        // The last argument false makes it a voice call, so accepting opens the voice screen.
        String callId = service.dialFromDoctor(doctorId, patient, false);
        FullscreenNotificationActivity ringing = ringByPush(callId);
        assertEquals(ringing.getString(R.string.calls_incoming_voice_call), status(ringing));
        ringing.findViewById(R.id.image_view_accept).performClick();
        // The accept button starts the voice screen with the call's intent; the test builds that
        // screen itself from the intent.
        Intent accept = shadowOf(ringing).getNextStartedActivity();
        VoiceCallActivity screen = Robolectric.buildActivity(VoiceCallActivity.class, accept).setup().get();
        host.waitFor(() -> status(screen).matches("\\d\\d:\\d\\d"), "the call connected");
        // The doctor's side must have received the "accept" command once the call shows its timer.
        assertEquals("accept", service.lastHeard(doctorId, "accept").get("type").getAsString());

        // the voice call starts on the earpiece; the speaker button routes it to the speaker
        DirectCall call = SendBirdCall.getCall(callId);
        // A voice call starts on the earpiece; the speaker button's selected state follows the
        // route change.
        assertEquals(AudioDevice.EARPIECE, call.getCurrentAudioDevice());
        screen.findViewById(R.id.image_view_speakerphone).performClick();
        host.waitFor(() -> screen.findViewById(R.id.image_view_speakerphone).isSelected(), "the speaker");
        assertEquals(AudioDevice.SPEAKERPHONE, call.getCurrentAudioDevice());

        screen.findViewById(R.id.image_view_end).performClick();
        host.waitFor(() -> service.endResult(callId), "the call's end");
        assertEquals("COMPLETED", service.endResult(callId));

        // the notification's Accept of the call that is over only closes the screen
        VoiceCallActivity again = Robolectric.buildActivity(VoiceCallActivity.class, accept).setup().get();
        assertTrue(again.isFinishing());
    }

    /** Mute, video, camera, audio routes and the video views of a video call. */
    @Test
    public void theVideoCallScreensControlsReachThePeer() throws ReflectiveOperationException {
        // Two cameras, back "0" and front "1", give switchCamera a device to move to.
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK));
        shadowOf(cameras).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT));
        AudioManager audio = (AudioManager) sdkContext().getSystemService(Context.AUDIO_SERVICE);
        // A Bluetooth SCO headset is set as an output on the SDK's audio manager, so the video
        // call's sound starts on the headset.
        shadowOf(audio).setOutputDevices(List.of(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build()));
        service.addDoctor(doctorId, doctor.name, CallsService.Doctor.ACCEPTS);
        logIn();
        VideoCallActivity screen = consultNow("Video-consultation", VideoCallActivity.class);
        DirectCall call = SendBirdCall.getOngoingCalls().get(0);
        host.waitFor(() -> status(screen).matches("\\d\\d:\\d\\d"), "the call connected");

        screen.findViewById(R.id.image_view_audio_off).performClick();
        // told reads the last "audio_status" command the doctor received, so each click is checked
        // at the peer, not only on screen.
        host.waitFor(() -> told(doctorId, "audio_status", "isEnabled", false), "the doctor told of the mute");
        assertTrue(screen.findViewById(R.id.image_view_audio_off).isSelected());
        screen.findViewById(R.id.image_view_audio_off).performClick();
        host.waitFor(() -> told(doctorId, "audio_status", "isEnabled", true), "the doctor told of the unmute");

        screen.findViewById(R.id.image_view_video_off).performClick();
        // Turning video off also disables local video and hides the small self-view; turning it on
        // shows it again.
        host.waitFor(() -> told(doctorId, "video_status", "isEnabled", false), "the doctor told the video is off");
        assertFalse(call.isLocalVideoEnabled());
        host.waitFor(() -> !screen.findViewById(R.id.relative_layout_video_view_small).isShown(), "the own video hidden");
        screen.findViewById(R.id.image_view_video_off).performClick();
        host.waitFor(() -> told(doctorId, "video_status", "isEnabled", true), "the doctor told the video is on");
        host.waitFor(() -> screen.findViewById(R.id.relative_layout_video_view_small).isShown(), "the own video shown");

        // The call starts on the front camera, so after one switch it must be on the back camera.
        assertTrue(call.getCurrentVideoDevice().isFrontFacing());
        screen.findViewById(R.id.image_view_camera_switch).performClick();
        host.waitFor(() -> !call.getCurrentVideoDevice().isFrontFacing(), "the back camera");

        // the headset takes the call's sound; the button turns it off for the speaker and back on
        assertEquals(AudioDevice.BLUETOOTH, call.getCurrentAudioDevice());
        assertTrue(screen.findViewById(R.id.image_view_bluetooth).isSelected());
        // The first click moves the sound from the headset to the speaker and clears the
        // selection; the second one selects the headset again.
        screen.findViewById(R.id.image_view_bluetooth).performClick();
        host.waitFor(() -> call.getCurrentAudioDevice() == AudioDevice.SPEAKERPHONE, "the speaker");
        assertFalse(screen.findViewById(R.id.image_view_bluetooth).isSelected());
        screen.findViewById(R.id.image_view_bluetooth).performClick();
        host.waitFor(() -> screen.findViewById(R.id.image_view_bluetooth).isSelected(), "the headset again");

        // the views the screen set on the call are the ones the call draws
        AtomicReference<int[]> frame = new AtomicReference<>();
        // The callback gives either an error or a bitmap; an error's code lands in frame[0], so a
        // failure shows up as a width mismatch.
        call.captureLocalVideoView((bitmap, e) -> frame.set(e != null ? new int[] {e.getCode()} : new int[] {bitmap.getWidth(), bitmap.getHeight()}));
        host.waitFor(frame::get, "the local frame");
        View small = screen.findViewById(R.id.video_view_small);
        // A captured frame as wide as the small view shows the call draws its local video into the
        // view the screen set.
        assertEquals(small.getWidth(), frame.get()[0]);

        screen.findViewById(R.id.image_view_end).performClick();
        host.waitFor(call::isEnded, "the end");
        // the camera of an ended call is not switched
        AtomicReference<SendBirdException> refused = new AtomicReference<>();
        // switchCamera on an ended call reports an error to its callback, and the test expects
        // code 1800610.
        call.switchCamera(refused::set);
        host.waitFor(refused::get, "the refusal");
        assertEquals(1800610, refused.get().getCode());
    }

    private void logIn() {
        // host.logIn returns the main screen the log-in leads to, which the helpers below look up
        // views and started activities from.
        main = host.logIn();
        host.waitFor(() -> service.pushTokens(patient).contains(HOST_TOKEN), "the push token registered");
        // the sign-in's second registration of the same token
        host.idle();
        host.idle();
    }

    /** The side menu's "Log Out", confirmed. */
    private void logOutFromTheMenu() {
        // The navigation button has no id, so it is found as the toolbar's ImageButton showing the
        // navigation icon.
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) child.performClick();
        }
        host.idle();
        RecyclerView rows = main.findViewById(R.id.list);
        // The "Log Out" row is near the end of the menu and has no view until scrolled to and laid
        // out.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        host.idle();
        // Only the laid-out rows are searched; a row is clicked when its title reads exactly "Log
        // Out".
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.title);
            if (title != null && "Log Out".contentEquals(title.getText())) rows.getChildAt(i).performClick();
        }
        // The last AlertDialog still showing is the log-out confirmation; get() fails the test if
        // none is shown.
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()).reduce((a, b) -> b)
                .map(d -> ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE)).get().performClick();
    }

    /**
     * Drops only the SDK session and waits for its callback, which sets the flag whether or not it
     * reports an error.
     */
    private void signOutOfCalls() {
        AtomicReference<Boolean> done = new AtomicReference<>();
        SendBirdCall.deauthenticate(e -> done.set(true));
        host.waitFor(done::get, "signed out of calls");
    }

    /** The Home card's "Consult Now" of the example appointment with this purpose, confirmed. */
    private <T extends Activity> T consultNow(String purpose, Class<T> screen) {
        // The card names the host's own doctor, whom the tests register with the service.
        return consultNowWithDoctor(purpose, doctor.id, screen);
    }

    /**
     * Builds the dashboard card JSON that Home's card would carry, with appointment id 11, and
     * hands it straight to HomeFragment's Consult Now handler, skipping the list.
     */
    private <T extends Activity> T consultNowWithDoctor(String purpose, String doctorOfCard, Class<T> screen) {
        // Granted here too, since not every caller has granted them before dialing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ActivitiesDashboard card = new Gson().fromJson("{\"appointment\": {\"id\": 11, \"purpose_of_visit\": \"" + purpose + "\"},"
                + " \"content\": {\"doctor\": {\"id\": \"" + doctorOfCard + "\", \"name\": \"" + doctor.name + "\"},"
                + " \"child\": {\"id\": \"" + child.id + "\", \"name\": \"" + child.name + "\"}}}", ActivitiesDashboard.class);
        HomeFragment home = (HomeFragment) ((AppCompatActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        home.onConsultNowButtonClick(card);
        return callScreen(screen);
    }

    /** The call confirmed; the call screen it starts. */
    private <T extends Activity> T callScreen(Class<T> screen) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the confirmed dialog's click start the call screen.
        host.idle();
        // The call screen is started from main, so its intent is the next one main started; the
        // class check catches the wrong screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The started screen is built and brought to the resumed state from its own intent, as the
        // phone would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The FCM message the service sent to the phone's token, handed over; the call's notification opens full screen. */
    private FullscreenNotificationActivity ringByPush(String callId) {
        // takeFcmMessages returns an empty list until the service has sent one; mapping empty to
        // null keeps waitFor polling.
        List<Map<String, String>> messages = host.waitFor(() -> {
            List<Map<String, String>> m = service.takeFcmMessages(HOST_TOKEN);
            return m.isEmpty() ? null : m;
        }, "the FCM message");
        ShadowApplication phone = shadowOf(RuntimeEnvironment.getApplication());
        // Draining the queue of started services means the next one found is the one this push
        // starts.
        while (phone.getNextStartedService() != null) {
            // forget the services started before
        }
        host.push(messages.get(0));
        Intent ringingService = host.waitFor(phone::getNextStartedService, "the call's service");
        // The started intent is run through a real CallService so its foreground notification can
        // be read.
        CallService callService = Robolectric.buildService(CallService.class, ringingService).create().startCommand(0, 1).get();
        Notification notification = shadowOf(callService).getLastForegroundNotification();
        // The notification's full-screen intent must carry the same call id the service dialed.
        Intent fullScreen = shadowOf(notification.fullScreenIntent).getSavedIntent();
        assertEquals(callId, fullScreen.getStringExtra("call_id"));
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        // The keyguard is locked before the ringing screen is built, as it would be on a sleeping
        // phone.
        shadowOf(keyguard).setKeyguardLocked(true);
        return Robolectric.buildActivity(FullscreenNotificationActivity.class, fullScreen).setup().get();
    }

    /**
     * False until a command of that type has been heard; after that, compares the named boolean
     * field with the expected value.
     */
    private boolean told(String userId, String type, String field, boolean value) {
        JsonObject command = service.lastHeard(userId, type);
        return command != null && command.get(field).getAsBoolean() == value;
    }

    /**
     * The SDK keeps the application it was first started with, which in this test JVM can be an
     * earlier test's: the headset is plugged into that one's audio.
     */
    private static Context sdkContext() throws ReflectiveOperationException {
        // The SDK's singleton is read through its private "_instance" field; it is null before the
        // SDK is first set up, and getClass() then throws.
        Field instance = SendBirdCall.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        Object main = instance.get(null);
        // The singleton's "context" field is the application the SDK was first started with.
        Field context = main.getClass().getDeclaredField("context");
        context.setAccessible(true);
        return (Context) context.get(main);
    }

    /**
     * Fresh characteristics with only LENS_FACING set, enough for the camera to be told apart as
     * front or back.
     */
    private static CameraCharacteristics camera(int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        return characteristics;
    }

    /**
     * The voice, video and full-screen ringing screens all use text_view_status for their status
     * line.
     */
    private static String status(Activity screen) {
        return ((TextView) screen.findViewById(R.id.text_view_status)).getText().toString();
    }
}
