package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.soldarel.connect.activity.MainActivity;
import com.soldarel.connect.activity.authentication.LoginActivity;
import com.soldarel.connect.activity.authentication.OtpVerificationActivity;
import com.soldarel.connect.backend.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The way in: from the launcher, a user logs in with the mobile number and the OTP the backend sent. */
@RunWith(RobolectricTestRunner.class)
public class LogInTest {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void logsInAndHomeListsTheBackendsPatients() {
        host.launch();
        Activity login = host.next();
        assertTrue(login instanceof LoginActivity);
        String mobile = host.user().mobile;
        AppHost.requestOtp(login, mobile);
        Activity otp = host.next();
        assertTrue(otp instanceof OtpVerificationActivity);
        AppHost.typeOtp(otp, host.backend().store().otpFor(mobile));
        otp.findViewById(R.id.buttonVerifyOtp).performClick();
        Activity main = host.next();
        assertTrue(main instanceof MainActivity);
        assertEquals(2, host.user().patients.size());
        for (Store.Patient patient : host.user().patients) {
            // Home shows a two-word name by its first word: "Meera Kumar" as "Meera"
            String shown = patient.name.split(" ")[0];
            host.waitFor(() -> AppHost.visibleTexts(main).contains(shown), shown + " on Home");
        }
    }

    @Test
    public void anEmptyNumberIsRefusedOnTheScreen() {
        assertRefused("");
    }

    @Test
    public void aShortNumberIsRefusedOnTheScreen() {
        assertRefused("98765");
    }

    /** The login screen shows its error and asks the backend nothing. */
    private void assertRefused(String mobile) {
        host.launch();
        Activity login = host.next();
        AppHost.requestOtp(login, mobile);
        host.idle();
        assertTrue(AppHost.visibleTexts(login).contains(login.getString(R.string.error_invaild_mobile_no)));
        assertFalse(host.backend().requests().contains("GET /sessions/send_otp"));
    }
}
