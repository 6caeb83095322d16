/*
 * One Robolectric test drives the OTP screen's Resend button until the backend's limit refuses it.
 * It counts the backend's send_otp requests to know when each resend has arrived. It compares the
 * stored OTP before and after the refused request. The main looper's clock is then advanced so the
 * re-enabled button can be checked.
 */
package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.soldarel.connect.activity.authentication.OtpVerificationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The OTP limit: the backend sends at most 3 OTPs to a number within 10 minutes. On the OTP screen
 * a resend past the limit shows the error and disables Resend for 10 minutes, and no new OTP is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpLimitTest {
    /**
     * JUnit makes a new instance per test, so the host's backend starts with no OTP requests
     * counted.
     */
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void aResendPastTheLimitShowsTheErrorAndDisablesResend() {
        String mobile = host.user().mobile;
        host.launch();
        // The number screen's request sends OTP number 1; the loop below sends numbers 2 and 3,
        // all within the limit.
        AppHost.requestOtp(host.next(), mobile); // the 1st OTP
        Activity otp = host.next();
        assertTrue(otp instanceof OtpVerificationActivity);
        View resend = otp.findViewById(R.id.buttonResendOtp);
        View error = otp.findViewById(R.id.tvErrorMessage);
        for (int sent = 2; sent <= 3; sent++) {
            resend.performClick();
            // A copy the lambda can capture, since the loop variable changes.
            int count = sent;
            host.waitFor(() -> sendOtpRequests() == count, "OTP request " + count);
            host.idle();
            assertTrue(resend.isEnabled());
            assertEquals(View.GONE, error.getVisibility());
        }
        // The third OTP, the last one the backend sent, kept to show that the refused fourth
        // request replaces nothing.
        String last = host.backend().store().otpFor(mobile);

        resend.performClick();
        host.waitFor(() -> !resend.isEnabled(), "Resend to be disabled");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(AppHost.visibleTexts(otp).contains(otp.getString(R.string.maximum_otp_attempts)));
        // Four requests reached the backend: the screen still calls the endpoint, and the backend
        // refuses it.
        assertEquals(4, sendOtpRequests());
        assertEquals("no new OTP", last, host.backend().store().otpFor(mobile));

        // Advancing the main looper by the 10 minutes runs the delayed work that re-enables
        // Resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertTrue("Resend comes back after 10 minutes", resend.isEnabled());
    }

    private long sendOtpRequests() {
        // The backend logs each request as "METHOD path", so an exact string match counts only the
        // OTP sends.
        return host.backend().requests().stream().filter("GET /sessions/send_otp"::equals).count();
    }
}
