package com.soldarel.connect;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.sendbird.calls.SendBirdCall;
import com.soldarel.connect.base.App;
import com.soldarel.connect.sendbird.utils.AuthenticationUtils;
import com.soldarel.connect.sendbird.utils.PrefUtilsKt;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import callservice.CallsService;

/** What the calls tests share: the calls service's stand-in with its doctor, and a signed-in patient. */
final class CallsTestSupport {
    static final String PATIENT = "42-P";
    static final String DOCTOR = "7-D";
    static final String PUSH_TOKEN = "fcm-token-42";

    private CallsTestSupport() {
    }

    /**
     * Firebase is started as the phone would (the app's call steps log through Crashlytics), with
     * Crashlytics collection off so that it stays off the network, and the SDK is pointed at the
     * stand-in through its setting.
     */
    static CallsService startCallsService(CallsService.Doctor doctorAnswer) throws IOException {
        App.getAppContext().getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
                .edit().putBoolean("firebase_crashlytics_collection_enabled", false).commit();
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        CallsService service = new CallsService(App.getAppContext().getString(R.string.calls_application_id));
        service.addDoctor(DOCTOR, "Asha Rao", doctorAnswer);
        System.setProperty("sendbird.calls.url", service.start());
        return service;
    }

    /**
     * The sign-in MainActivity starts: UserUtils.updateSendbirdDetails calls this with the
     * patient's calls id, and the FCM token is the one the device stored earlier (its fresh FCM
     * token fetch is left out: it would reach Firebase's servers).
     */
    static void signInPatient() {
        Context context = App.getAppContext();
        PrefUtilsKt.setCallPushToken(context, PUSH_TOKEN);
        AtomicReference<Boolean> signedIn = new AtomicReference<>();
        AuthenticationUtils.INSTANCE.authenticate(context, PATIENT, "", signedIn::set);
        waitFor(() -> signedIn.get() != null);
        assertTrue(signedIn.get());
    }

    static void stop(CallsService service) throws IOException {
        SendBirdCall.deauthenticate(null);
        service.close();
        System.clearProperty("sendbird.calls.url");
    }

    /** The call screen's status line. */
    static String status(Activity screen) {
        return ((TextView) screen.findViewById(R.id.text_view_status)).getText().toString();
    }

    /** Runs what the SDK posted to the main thread until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
