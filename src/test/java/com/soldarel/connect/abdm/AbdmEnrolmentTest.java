package com.soldarel.connect.abdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldarel.connect.AppHost;
import com.soldarel.connect.R;
import com.soldarel.connect.activity.abdm.AbdmCardCreatedActivity;
import com.soldarel.connect.activity.abdm.AbdmCreateAddressActivity;
import com.soldarel.connect.activity.abdm.AbdmLoginActivity;
import com.soldarel.connect.activity.abdm.AbdmRegisterActivity;
import com.soldarel.connect.activity.abdm.AbdmVerifyOTPActivity;
import com.soldarel.connect.base.BaseFragment;
import com.soldarel.connect.fragments.abdm.AbdmUsersFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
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
