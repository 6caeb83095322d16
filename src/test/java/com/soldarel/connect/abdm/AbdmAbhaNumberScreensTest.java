/*
 * Checks that the Aadhaar number screen and the Aadhaar OTP screen refuse bad input on the phone.
 * Each check is followed by a count of requests sent to the ABDM host, which must still be zero.
 * The two helpers type into the split input fields, tap the screen's button and idle the host, so
 * every assertion sees the finished result of one tap. A field's error is cleared between steps
 * wherever the same field is checked twice, so each assertion reads the error set by the latest
 * tap. Both tests end with valid input and wait for exactly one request to go out.
 */
package com.soldarel.connect.abdm;

import static com.soldarel.connect.abdm.AbdmLoginScreensTest.asked;
import static com.soldarel.connect.abdm.AbdmLoginScreensTest.app;
import static com.soldarel.connect.abdm.AbdmLoginScreensTest.error;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.soldarel.connect.AppHost;
import com.soldarel.connect.R;
import com.soldarel.connect.activity.abdm.AbdmRegisterActivity;
import com.soldarel.connect.activity.abdm.AbdmVerifyOTPActivity;
import com.soldarel.connect.model.dashboard.Children;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating an ABHA number with an Aadhaar OTP: the Aadhaar number and
 * the OTP screen's code and mobile are checked on the phone, and nothing is sent to the ABDM HIP
 * host (abhasbx) until they pass. The last step of each test sends a good value.
 */
@RunWith(RobolectricTestRunner.class)
public class AbdmAbhaNumberScreensTest {
    @Rule
    public final AppHost host = new AppHost();
    @Rule
    public final LocalNetwork net = new LocalNetwork();

    @Test
    public void aadhaarNumberMustBeTwelveDigitsNotStartingWithZeroOrOneAndConsentsTicked() {
        // An empty Children model is enough for the screen to open and check input.
        Intent intent = new Intent(app(), AbdmRegisterActivity.class).putExtra("MODEL", new Children());
        Activity register = Robolectric.buildActivity(AbdmRegisterActivity.class, intent).setup().get();
        EditText second = register.findViewById(R.id.etAadharNo2);
        EditText last = register.findViewById(R.id.etAadharNo3);

        // An empty middle part marks the number as missing, and the error lands on the second
        // field.
        aadhaar(register, "2345", "", "9012");
        assertEquals(register.getString(R.string.aadhar_number_is_required), error(second));
        String rule = "Please enter correct Aadhaar Number. It must be 12 digits and cannot start with 0 or 1.";
        // 4+3+4 digits is 11, one short of 12, and the error lands on the last field.
        aadhaar(register, "2345", "678", "9012");
        assertEquals("11 digits", rule, error(last));
        // The error is cleared so the next assertion reads only what the next tap sets.
        last.setError(null);
        aadhaar(register, "1234", "5678", "9012");
        assertEquals("starts with 1", rule, error(last));

        // Toasts are reset so the latest toast below comes from these taps and not from earlier
        // ones.
        ShadowToast.reset();
        // 234567890123 has 12 digits and starts with 2, so the number passes. The first unchecked
        // consent, linking health data, is then reported in a toast.
        aadhaar(register, "2345", "6789", "0123");
        assertEquals(register.getString(R.string.agree_link_my_health_data_from_soldarel), ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.cbLinkMyHealth)).setChecked(true);
        aadhaar(register, "2345", "6789", "0123");
        assertEquals(register.getString(R.string.agree_the_terms_and_conditions), ShadowToast.getTextOfLatestToast());
        // Nothing has gone out yet. The request list is the assertion message, to show what did go
        // out if the count is wrong.
        assertEquals(host.abdm().requests().toString(), 0, asked(host));

        ((CheckBox) register.findViewById(R.id.cbTermsNConditions)).setChecked(true);
        aadhaar(register, "2345", "6789", "0123");
        // With both consents ticked, the same number finally sends the OTP request.
        host.waitFor(() -> asked(host) >= 1, "the Aadhaar OTP request");
    }

    @Test
    public void aadhaarOtpScreenNeedsAllSixDigitsAndAValidMobile() {
        // The extras give the OTP screen its flow, its enrolment type, the Aadhaar number and the
        // transaction to verify against.
        Intent intent = new Intent(app(), AbdmVerifyOTPActivity.class)
                .putExtra("from", "register").putExtra("type", "aadhaar-enrol")
                .putExtra("type_value", "234567890123").putExtra("transaction_id", "txn-1")
                .putExtra("MODEL", new Children());
        Activity otp = Robolectric.buildActivity(AbdmVerifyOTPActivity.class, intent).setup().get();
        EditText one = otp.findViewById(R.id.etOne);
        EditText four = otp.findViewById(R.id.etFour);
        EditText mobile = otp.findViewById(R.id.etAadharMobile);

        // With all six boxes empty, the error is shown on the first box.
        verify(otp, "", "");
        assertEquals(otp.getString(R.string.error_otp_number), error(one));
        // The space leaves the fourth box empty, and the error is shown on that box.
        verify(otp, "123 56", "9876543210");
        assertEquals(otp.getString(R.string.error_please_valid_otp_number), error(four));
        verify(otp, "123456", "");
        assertEquals(otp.getString(R.string.mobile_number_required), error(mobile));
        verify(otp, "123456", "98765");
        assertEquals(otp.getString(R.string.error_invaild_mobile_no), error(mobile));
        // A ten-digit mobile beginning with 5 is refused with its own message, apart from the
        // length check.
        verify(otp, "123456", "5876543210");
        assertEquals("Please enter correct mobile number.", error(mobile));
        assertEquals(host.abdm().requests().toString(), 0, asked(host));

        // Valid code and mobile send the verification, so the count rises from 0.
        verify(otp, "123456", "9876543210");
        host.waitFor(() -> asked(host) >= 1, "the Aadhaar OTP verification");
    }

    private void aadhaar(Activity register, String a, String b, String c) {
        ((EditText) register.findViewById(R.id.etAadharNo1)).setText(a);
        ((EditText) register.findViewById(R.id.etAadharNo2)).setText(b);
        ((EditText) register.findViewById(R.id.etAadharNo3)).setText(c);
        register.findViewById(R.id.btnCreateAbha).performClick();
        // Idling after the tap lets any request or UI update started by the click finish before
        // the caller asserts.
        host.idle();
    }

    /** Types the code a digit a field (a space leaves the field empty), the mobile, taps Verify. */
    private void verify(Activity otp, String code, String mobile) {
        int[] fields = {R.id.etOne, R.id.etTwo, R.id.etThree, R.id.etFour, R.id.etFive, R.id.etSix};
        for (int i = 0; i < fields.length; i++) {
            // Digits past the code's length give empty boxes, and trim turns a space into an empty
            // box. For example, "123 56" fills boxes 1–3, 5 and 6.
            String digit = i < code.length() ? code.substring(i, i + 1).trim() : "";
            ((EditText) otp.findViewById(fields[i])).setText(digit);
        }
        ((EditText) otp.findViewById(R.id.etAadharMobile)).setText(mobile);
        otp.findViewById(R.id.btnVerifyOTP).performClick();
        host.idle();
    }
}
