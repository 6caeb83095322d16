/*
 * Runs video consultations between the signed-in patient and a doctor through a local calls
 * service. The service is started with a chosen doctor behaviour, and the field keeps it so that
 * tearDown can stop it after each test. Outgoing calls begin from a dashboard card and its
 * confirmation dialog, and an incoming call travels as a started service, then a foreground
 * notification, then a full-screen ringing activity, then the call screen. Robolectric records
 * intents without launching what they name, so each hop is built by hand from the intent the
 * previous step left behind.
 */
package com.soldarel.connect;

import static com.soldarel.connect.CallsTestSupport.DOCTOR;
import static com.soldarel.connect.CallsTestSupport.PATIENT;
import static com.soldarel.connect.CallsTestSupport.PUSH_TOKEN;
import static com.soldarel.connect.CallsTestSupport.signInPatient;
import static com.soldarel.connect.CallsTestSupport.status;
import static com.soldarel.connect.CallsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.sendbird.calls.DirectCall;
import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.DirectCallUserRole;
import com.sendbird.calls.SendBirdCall;
import com.soldarel.connect.model.dashboardNotifications.ActivitiesDashboard;
import com.soldarel.connect.sendbird.CallService;
import com.soldarel.connect.sendbird.FullscreenNotificationActivity;
import com.soldarel.connect.sendbird.VideoCallActivity;
import com.soldarel.connect.sendbird.utils.CallUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.Set;

import callservice.CallsService;

/** Video consultations with a doctor, through the calls service's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    /**
     * Set by each test before anything else runs, and read by tearDown.
     */
    private CallsService service;

    @After
    public void tearDown() throws IOException {
        CallsTestSupport.stop(service);
    }

    @Test
    public void patientCallsTheDoctorFromAnAppointmentCardAndHangsUp() throws IOException {
        // ACCEPTS makes the doctor's side pick up, so the call connects and the timer starts.
        service = CallsTestSupport.startCallsService(CallsService.Doctor.ACCEPTS);
        signInPatient();
        assertEquals(PATIENT, SendBirdCall.getCurrentUser().getUserId());
        // Signing in registers exactly one push token for the patient with the service.
        assertEquals(Set.of(PUSH_TOKEN), service.pushTokens(PATIENT));

        VideoCallActivity screen = callTheDoctorFromACard();
        // The call just placed is the only ongoing one.
        DirectCall call = SendBirdCall.getOngoingCalls().get(0);
        // A status in two-digit:two-digit form, such as 00:05, is read as the connected call's
        // timer.
        waitFor(() -> status(screen).matches("\\d\\d:\\d\\d"));
        assertEquals(DOCTOR, call.getRemoteUser().getUserId());
        // The audio-off button turns off the local microphone on the SDK's call object.
        screen.findViewById(R.id.image_view_audio_off).performClick();
        assertFalse(call.isLocalAudioEnabled());

        screen.findViewById(R.id.image_view_end).performClick();
        waitFor(() -> status(screen).equals(screen.getString(R.string.calls_end_result_completed)));
        assertEquals(DirectCallEndResult.COMPLETED, call.getEndResult());
        // The service records the end result under the same call id the SDK reports.
        assertEquals("COMPLETED", service.endResult(call.getCallId()));
    }

    @Test
    public void doctorsCallRingsFullScreenAndThePatientAccepts() throws IOException {
        service = CallsTestSupport.startCallsService(CallsService.Doctor.ACCEPTS);
        signInPatient();

        // The doctor dials the patient, and the returned id is used later to look up the SDK's
        // call.
        String callId = service.dialFromDoctor(DOCTOR, PATIENT, true);
        ShadowApplication phone = shadowOf(RuntimeEnvironment.getApplication());
        // peek leaves the intent queued; the get on the next line takes it off.
        waitFor(() -> phone.peekNextStartedService() != null);
        Intent ringing = phone.getNextStartedService();
        // The started service is created and given the ringing intent by hand, because Robolectric
        // only records the start request.
        CallService callService = Robolectric.buildService(CallService.class, ringing).create().startCommand(0, 1).get();
        Notification notification = shadowOf(callService).getLastForegroundNotification();
        Intent fullScreen = shadowOf(notification.fullScreenIntent).getSavedIntent();
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        // The keyguard is reported locked before the ringing screen is built from the
        // notification's full-screen intent.
        shadowOf(keyguard).setKeyguardLocked(true);
        FullscreenNotificationActivity ringingScreen =
                Robolectric.buildActivity(FullscreenNotificationActivity.class, fullScreen).setup().get();
        // The caller is displayed with a "Dr. " prefix added to the name.
        assertEquals("Dr. Asha Rao", ((TextView) ringingScreen.findViewById(R.id.text_view_user_id)).getText().toString());

        ringingScreen.findViewById(R.id.image_view_accept).performClick();
        // Tapping accept starts the call screen. The intent is taken from the ringing screen's
        // record and built by hand below.
        Intent accept = shadowOf(ringingScreen).getNextStartedActivity();
        VideoCallActivity screen = Robolectric.buildActivity(VideoCallActivity.class, accept).setup().get();
        waitFor(() -> status(screen).matches("\\d\\d:\\d\\d"));
        // On an accepted incoming call the patient's side holds the callee role.
        assertEquals(DirectCallUserRole.CALLEE, SendBirdCall.getCall(callId).getMyRole());
    }

    @Test
    public void doctorDeclinesAndTheCallScreenSaysSoAndCloses() throws IOException {
        // DECLINES makes the doctor refuse, so the call ends without connecting.
        service = CallsTestSupport.startCallsService(CallsService.Doctor.DECLINES);
        signInPatient();

        VideoCallActivity screen = callTheDoctorFromACard();
        waitFor(() -> status(screen).equals(screen.getString(R.string.calls_end_result_declined)));
        // After showing the declined result, the screen finishes within 2 seconds of main-looper
        // time.
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
    }

    /** A video-consultation card's "Consult Now" (type 2), confirmed in the dialog. */
    private static VideoCallActivity callTheDoctorFromACard() {
        // The card JSON carries only the doctor and child ids and names that the call start reads.
        ActivitiesDashboard card = new Gson().fromJson(
                "{\"content\": {\"doctor\": {\"id\": \"7\", \"name\": \"Asha Rao\"}, \"child\": {\"id\": \"42\", \"name\": \"Ravi\"}}}",
                ActivitiesDashboard.class);
        // A bare AppCompatActivity is enough to host startCall's dialog and to record the activity
        // it starts.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Type 2 picks the video consultation, and "Home" is passed as the calling screen.
        CallUtils.INSTANCE.startCall(home, card, 2, "Home");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work after the dialog confirmation finish, so the
        // started activity is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), intent.getComponent().getClassName());
        // The call screen is built from the recorded intent because Robolectric does not launch
        // it.
        return Robolectric.buildActivity(VideoCallActivity.class, intent).setup().get();
    }
}
