/*
 * Drives the ABDM log-in screens under Robolectric with bad input, checks each refusal's field
 * error or toast, and counts the requests on /abha/ paths to show that none went out. Each test
 * ends by entering a good value and waiting for at least one such request, so a count of zero
 * means the screen refused and not that nothing was ever recorded. The tap helper always sets the
 * text, clicks and then idles the host, in that order, so an assertion right after it sees the
 * screen's response. The asked, error and app helpers are static and package-visible.
 */
package com.soldarel.connect.abdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.soldarel.connect.AppHost;
import com.soldarel.connect.R;
import com.soldarel.connect.activity.abdm.AbdmLoginActivity;
import com.soldarel.connect.activity.abdm.AbdmLoginRegisterActivity;
import com.soldarel.connect.model.dashboard.Children;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * ABHA log-in: what the log-in screens refuse before they send
 * anything. Each refusal shows its error and asks the ABDM PHR host nothing; the last step of each
 * test types a good value and sees the request go out (to the local proxy), so "nothing sent" is
 * not a proxy that sees nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AbdmLoginScreensTest {
    static final String PHR = "abhasbx.abdm.gov.in";

    @Rule
    public final AppHost host = new AppHost();
    @Rule
    public final LocalNetwork net = new LocalNetwork();

    @Test
    public void mobileLoginRefusesEmptyShortAndNonIndianNumbers() {
        // The screen is given an empty Children model under the MODEL extra, which is enough for
        // the mobile checks below.
        Intent intent = new Intent(app(), AbdmLoginActivity.class).putExtra("MODEL", new Children());
        Activity login = Robolectric.buildActivity(AbdmLoginActivity.class, intent).setup().get();
        EditText mobile = login.findViewById(R.id.etMobileLogin);

        tap(login, mobile, "", R.id.btnLoginAbha);
        assertEquals(login.getString(R.string.mobile_number_required), error(mobile));
        tap(login, mobile, "98765", R.id.btnLoginAbha);
        assertEquals(login.getString(R.string.error_invaild_mobile_no), error(mobile));
        // Ten digits with a leading 5 get a different message from the five-digit entry, and it is
        // compared as a literal string rather than a resource.
        tap(login, mobile, "5876543210", R.id.btnLoginAbha);
        assertEquals("Please enter correct mobile number.", error(mobile));
        // The request log is the assertion message, so a failure prints what was sent; after all
        // three refusals the count of /abha/ calls must be zero.
        assertEquals(host.abdm().requests().toString(), 0, asked(host));

        // The same field and button with a valid number must now produce at least one /abha/
        // request; waitFor gets the condition and a label for its failure.
        tap(login, mobile, "9876543210", R.id.btnLoginAbha);
        host.waitFor(() -> asked(host) >= 1, "the OTP request of a good number");
    }

    @Test
    public void abhaNumberLoginChecksEveryPartAndFirstOnlyOffersTheOtpChoice() {
        Activity screen = loginRegister("abha-number");
        EditText one = screen.findViewById(R.id.etAbhaNumberOne);
        EditText two = screen.findViewById(R.id.etAbhaNumberTwo);
        EditText three = screen.findViewById(R.id.etAbhaNumberThree);
        EditText four = screen.findViewById(R.id.etAbhaNumberFour);
        View choice = screen.findViewById(R.id.llAbhaNumberValidateUsing);

        one.setText("91");
        three.setText("6789");
        four.setText("0123");
        // Parts one, three and four are filled first, so only the empty second part can raise the
        // required-number error.
        tap(screen, two, "", R.id.btnContinue);
        assertEquals(screen.getString(R.string.abha_number_is_required), error(two));
        // a part one digit short: 91-234-6789-0123
        tap(screen, two, "234", R.id.btnContinue);
        // The error for the short second part is reported on the fourth field, not the one that is
        // short, and the verification choice stays hidden.
        assertEquals("Please enter correct ABHA number.", error(four));
        assertEquals(View.GONE, choice.getVisibility());

        // a whole number: the first tap only shows how to verify it
        two.setError(null);
        // Errors left from the earlier taps are cleared, so the null check below shows that the
        // whole number raised none.
        four.setError(null);
        tap(screen, two, "2345", R.id.btnContinue);
        assertNull(error(four));
        assertEquals(View.VISIBLE, choice.getVisibility());
        assertEquals(host.abdm().requests().toString(), 0, asked(host));

        // With the Aadhaar OTP option picked, a second tap on Continue sends the request that the
        // first tap held back.
        screen.findViewById(R.id.rbAbhaNoAadharOtp).performClick();
        screen.findViewById(R.id.btnContinue).performClick();
        host.waitFor(() -> asked(host) >= 1, "the OTP request of a whole ABHA number");
    }

    @Test
    public void abhaAddressLoginNeedsTheAddressAndThePasswordOrAnOtpChoice() {
        Activity screen = loginRegister("abha-address");
        EditText address = screen.findViewById(R.id.etAbhaAddress);
        EditText password = screen.findViewById(R.id.etPassword);

        tap(screen, address, "", R.id.btnContinue);
        assertEquals(screen.getString(R.string.abha_address_is_required), error(address));

        // neither password nor OTP chosen
        ShadowToast.reset();
        // The toast shadow was reset just before, so the latest toast can only come from this tap.
        tap(screen, address, "meera.kumar", R.id.btnContinue);
        assertEquals(screen.getString(R.string.please_select_otp_options), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.rbAbhaAddressPassword).performClick();
        // Once the password option is picked, an empty password is refused on its own field.
        tap(screen, password, "", R.id.btnContinue);
        assertEquals(screen.getString(R.string.password_is_required), error(password));
        assertEquals(host.abdm().requests().toString(), 0, asked(host));

        tap(screen, password, "Secret@2468", R.id.btnContinue);
        host.waitFor(() -> asked(host) >= 1, "the address search of a password log-in");
    }

    /**
     * Opens the combined log-in/register screen in log-in mode, with type choosing the ABHA-number
     * or ABHA-address form.
     */
    private Activity loginRegister(String type) {
        Intent intent = new Intent(app(), AbdmLoginRegisterActivity.class)
                .putExtra("from", "login").putExtra("type", type).putExtra("MODEL", new Children());
        return Robolectric.buildActivity(AbdmLoginRegisterActivity.class, intent).setup().get();
    }

    /** Types the text into the field, taps the button and lets the screen (and any call) run. */
    private void tap(Activity screen, EditText field, String text, int button) {
        field.setText(text);
        screen.findViewById(button).performClick();
        host.idle();
    }

    /** The calls the ABDM stand-in got on the ABHA host's paths (the PHR and HIP APIs). */
    static int asked(AppHost host) {
        // Counts only entries containing a space followed by /abha/, so requests to any other path
        // leave the count unchanged.
        return (int) host.abdm().requests().stream().filter(r -> r.contains(" /abha/")).count();
    }

    static String error(EditText field) {
        // Returns null when there is no error so assertNull works, and otherwise converts the
        // CharSequence so it compares equal to resource strings.
        return field.getError() == null ? null : field.getError().toString();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
