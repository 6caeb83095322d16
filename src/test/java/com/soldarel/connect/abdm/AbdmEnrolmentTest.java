package com.soldarel.connect.abdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldarel.connect.AppHost;
import com.soldarel.connect.R;
import com.soldarel.connect.activity.abdm.AbdmAbhaAddressExitActivity;
import com.soldarel.connect.activity.abdm.AbdmAbhaCardActivity;
import com.soldarel.connect.activity.abdm.AbdmAbhaNumberMobileOtpActivity;
import com.soldarel.connect.activity.abdm.AbdmCardCreatedActivity;
import com.soldarel.connect.activity.abdm.AbdmCreateAddressActivity;
import com.soldarel.connect.activity.abdm.AbdmLoginActivity;
import com.soldarel.connect.activity.abdm.AbdmRegisterActivity;
import com.soldarel.connect.activity.abdm.AbdmVerifyOTPActivity;
import com.soldarel.connect.backend.Store;
import com.soldarel.connect.base.BaseFragment;
import com.soldarel.connect.fragments.abdm.AbdmUsersFragment;
import com.soldarel.connect.util.SharedPreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import abdmservice.AbdmData;

/**
 * Creating an ABHA number with an Aadhaar OTP and an ABHA address for it (jobs 1-6 of the ABDM
 * reading), from Home's Create ABHA, against the ABDM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AbdmEnrolmentTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void picksTheMemberCreatesTheAbhaNumberAndAnAddressAndShowsTheCard() {
        Activity register = pick("Meera Kumar");
        assertTrue(register instanceof AbdmRegisterActivity);

        // job 2: a short Aadhaar number stays on the phone
        aadhaar(register, "2345", "678", "0123");
        assertEquals(rule(), ((EditText) register.findViewById(R.id.etAadharNo3)).getError().toString());
        Activity otp = sendAadhaarOtp(register);
        assertTrue(otp instanceof AbdmVerifyOTPActivity);
        assertTrue(AppHost.visibleTexts(otp).contains("OTP sent to Aadhaar registered mobile number ending with ******3210"));
        Activity create = verify(otp, "9876543210");
        AbdmData.Account account = host.abdm().data().account(host.abdm().data().resident());
        assertNotNull(account);
        assertTrue(create instanceof AbdmCreateAddressActivity);
        assertEquals(account.number, text(create, R.id.tvAbhaNumber));
        assertEquals("Meera Kumar", text(create, R.id.tvFullName));

        // job 4: suggestions from the name; a taken address is refused, a free one made
        RecyclerView suggestions = create.findViewById(R.id.rvList);
        host.waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0, "suggestions");
        host.abdm().data().addAddress(null, null, "meera.kumar");
        assertTrue(makeAddress(create, "meera.kumar", create.getString(R.string.this_abha_is_not_available)) == null);
        Activity card = makeAddress(create, "meera.kumar2018", create.getString(R.string.this_abha_is_available));
        assertTrue(card instanceof AbdmCardCreatedActivity);
        assertEquals(account, host.abdm().data().address("meera.kumar2018@sbx").account);

        // job 6: the card drawn from the profile, saved and opened; Continue needs the consent
        host.waitFor(() -> card.findViewById(R.id.ivAbhaCard).getVisibility() == View.VISIBLE, "the card");
        card.findViewById(R.id.btnDownload).performClick();
        Intent view = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        File saved = new File(new File(card.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), card.getString(R.string.app_name)), "abha_card.png");
        assertTrue(saved.length() > 0);
        card.findViewById(R.id.btnLogin).performClick();
        assertEquals(card.getString(R.string.please_accept_the_personal), ShadowToast.getTextOfLatestToast());
        ((CheckBox) card.findViewById(R.id.cbAgreePersonalData)).setChecked(true);
        card.findViewById(R.id.btnLogin).performClick();
        assertTrue(host.next() instanceof AbdmLoginActivity);
    }

    @Test
    public void anotherMobileIsVerifiedAndSkipKeepsTheDefaultAddress() {
        Activity otp = sendAadhaarOtp(pick("Meera Kumar"));
        Activity mobileOtp = verify(otp, "9123456780");
        assertTrue(mobileOtp instanceof AbdmAbhaNumberMobileOtpActivity);
        assertEquals("OTP sent to the mobile number given", text(mobileOtp, R.id.tvTitle));

        // job 3: a missing digit stays on the phone
        typeOtp(mobileOtp, "12345");
        mobileOtp.findViewById(R.id.btnVerifyOTP).performClick();
        assertEquals(mobileOtp.getString(R.string.error_please_valid_otp_number),
                ((EditText) mobileOtp.findViewById(R.id.etSix)).getError().toString());
        typeOtp(mobileOtp, "123456");
        mobileOtp.findViewById(R.id.btnVerifyOTP).performClick();
        Activity create = host.next();
        AbdmData.Account account = host.abdm().data().account(host.abdm().data().resident());
        assertTrue(account.otherMobileVerified);
        assertEquals(account.number, text(create, R.id.tvAbhaNumber));

        // job 4: Skip keeps the number's default address
        create.findViewById(R.id.btnSkip).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String digits = account.number.replace("-", "");
        assertEquals(create.getString(R.string.will_be_set_abha, digits + "@sbx"), ((TextView) dialog.findViewById(R.id.tvAlertMessage)).getText().toString());
        dialog.findViewById(R.id.tvAlertPositive).performClick();
        assertTrue(host.next() instanceof AbdmCardCreatedActivity);
        assertEquals(1, account.addresses.size());
    }

    @Test
    public void anEnrolledResidentLogsInToAnAddressFoundAtTheEnrolment() {
        AbdmData.Address address = host.abdm().data().seedAbha("meera.kumar");
        Activity found = verify(sendAadhaarOtp(pick("Meera Kumar")), "9876543210");
        assertTrue(found instanceof AbdmAbhaAddressExitActivity);
        RecyclerView list = found.findViewById(R.id.rvList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
        assertEquals("meera.kumar@sbx", ((TextView) list.getChildAt(0).findViewById(R.id.tvAbhaAddress)).getText().toString());
        list.getChildAt(0).performClick();
        Activity otp = host.next();

        // job 5: the OTP screen checks the code's length, then logs in to the address
        typeOtp(otp, "1234");
        otp.findViewById(R.id.btnVerifyOTP).performClick();
        assertEquals(otp.getString(R.string.error_please_valid_otp_number), ((EditText) otp.findViewById(R.id.etFive)).getError().toString());
        typeOtp(otp, "123456");
        otp.findViewById(R.id.btnVerifyOTP).performClick();
        Activity myAbha = host.next();
        assertTrue(myAbha instanceof AbdmAbhaCardActivity);
        Store.Patient meera = host.user().patients.get(0);
        host.waitFor(() -> address.address.equals(meera.abhaAddress), "the address saved on the backend");
        assertTrue(meera.abhaDetails);
        assertTrue(SharedPreferenceManager.INSTANCE.getAbhaLoginStatus());
    }

    /** Job 1: Home's Create ABHA lists the family; the member without ABHA is tapped. */
    Activity pick(String name) {
        AppCompatActivity main = (AppCompatActivity) host.logIn();
        host.waitFor(() -> BaseFragment.Companion.getChildrenList().size() > 1, "the family on Home");
        main.findViewById(R.id.btnCreateAbha).performClick();
        host.idle();
        AbdmUsersFragment sheet = (AbdmUsersFragment) host.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AbdmUsersFragment).findFirst().orElse(null), "the family sheet");
        RecyclerView list = sheet.requireView().findViewById(R.id.rvList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tvName)).getText().toString())) row.performClick();
        }
        return host.next();
    }

    Activity sendAadhaarOtp(Activity register) {
        ((CheckBox) register.findViewById(R.id.cbLinkMyHealth)).setChecked(true);
        ((CheckBox) register.findViewById(R.id.cbTermsNConditions)).setChecked(true);
        aadhaar(register, "2345", "6789", "0123");
        return host.next();
    }

    /** Types the OTP and the mobile for the ABHA number, and taps Verify. */
    Activity verify(Activity otp, String mobile) {
        typeOtp(otp, "123456");
        ((EditText) otp.findViewById(R.id.etAadharMobile)).setText(mobile);
        otp.findViewById(R.id.btnVerifyOTP).performClick();
        return host.next();
    }

    static void typeOtp(Activity otp, String code) {
        int[] fields = {R.id.etOne, R.id.etTwo, R.id.etThree, R.id.etFour, R.id.etFive, R.id.etSix};
        for (int i = 0; i < fields.length; i++) ((EditText) otp.findViewById(fields[i])).setText(i < code.length() ? code.substring(i, i + 1) : "");
    }

    /** Types the address, waits for its availability and taps Submit: the next screen, or null. */
    Activity makeAddress(Activity create, String address, String status) {
        ((EditText) create.findViewById(R.id.etAbhaAddress)).setText(address);
        host.waitFor(() -> status.equals(text(create, R.id.textViewAbhaStatus)), status);
        create.findViewById(R.id.btnSubmit).performClick();
        if (status.equals(create.getString(R.string.this_abha_is_not_available))) {
            host.idle();
            assertFalse(host.abdm().requests().toString(), host.abdm().requests().stream().anyMatch(r -> r.contains("enrol/abha-address")));
            return null;
        }
        return host.next();
    }

    static void aadhaar(Activity register, String a, String b, String c) {
        ((EditText) register.findViewById(R.id.etAadharNo1)).setText(a);
        ((EditText) register.findViewById(R.id.etAadharNo2)).setText(b);
        ((EditText) register.findViewById(R.id.etAadharNo3)).setText(c);
        register.findViewById(R.id.btnCreateAbha).performClick();
    }

    static String rule() {
        return "Please enter correct Aadhaar Number. It must be 12 digits and cannot start with 0 or 1.";
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
