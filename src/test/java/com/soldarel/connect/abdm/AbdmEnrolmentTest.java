/*
 * Runs the ABHA flows from Home's Create ABHA against a local ABDM service whose data each test
 * can seed and inspect. pick opens the family sheet and taps a member. From there the tests take
 * either the Aadhaar OTP enrolment, which may add another mobile's OTP, or the Register sheet's
 * mobile or ABHA-number route. They end on card, login or My ABHA screens. host.next yields the
 * screen each step starts. Server-side results are checked both in the ABDM data and in the
 * backend patient record, and "nothing sent" is read from an unchanged request count.
 */
package com.soldarel.connect.abdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldarel.connect.AppHost;
import com.soldarel.connect.R;
import com.soldarel.connect.activity.abdm.AbdmAbhaAddressExitActivity;
import com.soldarel.connect.activity.abdm.AbdmAbhaAlreadyExitActivity;
import com.soldarel.connect.activity.abdm.AbdmProfileDetailsActivity;
import com.soldarel.connect.activity.abdm.AbdmAbhaCardActivity;
import com.soldarel.connect.activity.abdm.AbdmAbhaNumberMobileOtpActivity;
import com.soldarel.connect.activity.abdm.AbdmCardCreatedActivity;
import com.soldarel.connect.activity.abdm.AbdmCreateAddressActivity;
import com.soldarel.connect.activity.abdm.AbdmLoginActivity;
import com.soldarel.connect.activity.abdm.AbdmRegisterActivity;
import com.soldarel.connect.activity.abdm.AbdmVerifyOTPActivity;
import com.soldarel.connect.backend.Store;
import com.soldarel.connect.base.BaseFragment;
import com.soldarel.connect.fragments.abdm.AbdmRegisterFragment;
import com.soldarel.connect.fragments.abdm.AbdmUserAgreementFragment;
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
import java.time.Duration;

import abdmservice.AbdmData;

/**
 * Creating an ABHA number with an Aadhaar OTP and an ABHA address for it,
 * from Home's Create ABHA, against the ABDM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AbdmEnrolmentTest {
    /**
     * The host gives the logged-in app, the ABDM service's data and requests, the backend user,
     * and the next started screen.
     */
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void picksTheMemberCreatesTheAbhaNumberAndAnAddressAndShowsTheCard() {
        Activity register = pick("Meera Kumar");
        assertTrue(register instanceof AbdmRegisterActivity);
        // the Aadhaar user information
        register.findViewById(R.id.tvUserInfoAgreement).performClick();
        host.idle();
        // The Aadhaar user information sheet shows the description string.
        assertEquals(register.getString(R.string.aadhar_user_information_description), ((TextView) AbdmLoginTest
                .sheet(register, AbdmUserAgreementFragment.class).requireView().findViewById(R.id.tvUserDescription)).getText().toString());

        // a short Aadhaar number stays on the phone
        aadhaar(register, "2345", "678", "0123");
        assertEquals(rule(), ((EditText) register.findViewById(R.id.etAadharNo3)).getError().toString());
        Activity otp = sendAadhaarOtp(register);
        assertTrue(otp instanceof AbdmVerifyOTPActivity);
        // Only the last four digits of the Aadhaar mobile are shown, behind asterisks.
        assertTrue(AppHost.visibleTexts(otp).contains("OTP sent to Aadhaar registered mobile number ending with ******3210"));
        // This mobile ends in the same four digits as the masked one above, and the flow goes
        // straight to address creation. Another mobile goes to a second OTP, as the next test
        // shows.
        Activity create = verify(otp, "9876543210");
        // The verified OTP has created an account for the resident, and the next screen shows its
        // number.
        AbdmData.Account account = host.abdm().data().account(host.abdm().data().resident());
        assertNotNull(account);
        assertTrue(create instanceof AbdmCreateAddressActivity);
        assertEquals(account.number, text(create, R.id.tvAbhaNumber));
        assertEquals("Meera Kumar", text(create, R.id.tvFullName));

        // suggestions from the name; a taken address is refused, a free one made
        RecyclerView suggestions = create.findViewById(R.id.rvList);
        // Suggestions derived from the name must arrive before an address is typed.
        host.waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0, "suggestions");
        // The address is taken directly in the ABDM data, so the availability check reports it as
        // not available.
        host.abdm().data().addAddress(null, null, "meera.kumar");
        assertTrue(makeAddress(create, "meera.kumar", create.getString(R.string.this_abha_is_not_available)) == null);
        // No enrol request went out for the address that was not available.
        assertFalse(host.abdm().requests().stream().anyMatch(r -> r.contains("enrol/abha-address")));
        Activity card = makeAddress(create, "meera.kumar2018", create.getString(R.string.this_abha_is_available));
        assertTrue(card instanceof AbdmCardCreatedActivity);
        // The new address gets the @sbx suffix and is tied to the account just made.
        assertEquals(account, host.abdm().data().address("meera.kumar2018@sbx").account);

        // the card drawn from the profile, saved and opened; Continue needs the consent
        host.waitFor(() -> card.findViewById(R.id.ivAbhaCard).getVisibility() == View.VISIBLE, "the card");
        // Download saves the card image and starts a view intent for it.
        card.findViewById(R.id.btnDownload).performClick();
        Intent view = AppHost.appIntent(card);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The image is written under the app-named folder in the external Pictures directory. A
        // non-zero size shows it was really drawn.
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
        // A mobile other than the Aadhaar one leads to a separate OTP screen for that mobile.
        Activity mobileOtp = verify(otp, "9123456780");
        assertTrue(mobileOtp instanceof AbdmAbhaNumberMobileOtpActivity);
        assertEquals("OTP sent to the mobile number given", text(mobileOtp, R.id.tvTitle));

        // a missing digit stays on the phone
        typeOtp(mobileOtp, "12345");
        mobileOtp.findViewById(R.id.btnVerifyOTP).performClick();
        assertEquals(mobileOtp.getString(R.string.error_please_valid_otp_number),
                ((EditText) mobileOtp.findViewById(R.id.etSix)).getError().toString());
        typeOtp(mobileOtp, "123456");
        mobileOtp.findViewById(R.id.btnVerifyOTP).performClick();
        Activity create = host.next();
        AbdmData.Account account = host.abdm().data().account(host.abdm().data().resident());
        // The ABDM account records that the other mobile was verified.
        assertTrue(account.otherMobileVerified);
        assertEquals(account.number, text(create, R.id.tvAbhaNumber));

        // Skip keeps the number's default address
        create.findViewById(R.id.btnSkip).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The default address is the number without dashes plus "@sbx", and the Skip dialog names
        // it.
        String digits = account.number.replace("-", "");
        assertEquals(create.getString(R.string.will_be_set_abha, digits + "@sbx"), ((TextView) dialog.findViewById(R.id.tvAlertMessage)).getText().toString());
        dialog.findViewById(R.id.tvAlertPositive).performClick();
        assertTrue(host.next() instanceof AbdmCardCreatedActivity);
        // Skipping adds no address beyond the default one.
        assertEquals(1, account.addresses.size());
    }

    @Test
    public void theOtpToAnotherMobileIsResent() {
        Activity mobileOtp = verify(sendAadhaarOtp(pick("Meera Kumar")), "9123456780");
        typeOtp(mobileOtp, "12");

        // Resend stays off until the timer ends, then ABDM takes the earlier OTP's transaction
        assertFalse(mobileOtp.findViewById(R.id.tvResendOtp).isEnabled());
        int txns = host.abdm().data().txns.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        mobileOtp.findViewById(R.id.tvResendOtp).performClick();
        // Empty boxes and a disabled Resend show that the resend went through and restarted the
        // timer.
        host.waitFor(() -> text(mobileOtp, R.id.etOne).isEmpty() && !mobileOtp.findViewById(R.id.tvResendOtp).isEnabled(), "the OTP sent again");
        // The resend adds exactly one transaction in the ABDM data.
        assertEquals(txns + 1, host.abdm().data().txns.size());
        assertEquals("OTP sent to the mobile number given", ShadowToast.getTextOfLatestToast());
        typeOtp(mobileOtp, "654321");
        mobileOtp.findViewById(R.id.btnVerifyOTP).performClick();
        assertTrue(host.next() instanceof AbdmCreateAddressActivity);
    }

    @Test
    public void anEnrolledResidentLogsInToAnAddressFoundAtTheEnrolment() {
        // An existing account with this address makes the Aadhaar verification lead to the
        // address-found screen.
        AbdmData.Address address = host.abdm().data().seedAbha("meera.kumar");
        Activity found = verify(sendAadhaarOtp(pick("Meera Kumar")), "9876543210");
        assertTrue(found instanceof AbdmAbhaAddressExitActivity);
        RecyclerView list = found.findViewById(R.id.rvList);
        // The list is measured and laid out at a fixed size, so the RecyclerView attaches its rows
        // and getChildCount counts them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
        assertEquals("meera.kumar@sbx", ((TextView) list.getChildAt(0).findViewById(R.id.tvAbhaAddress)).getText().toString());
        list.getChildAt(0).performClick();
        Activity otp = host.next();

        // the OTP screen checks the code's length, then logs in to the address
        typeOtp(otp, "1234");
        otp.findViewById(R.id.btnVerifyOTP).performClick();
        assertEquals(otp.getString(R.string.error_please_valid_otp_number), ((EditText) otp.findViewById(R.id.etFive)).getError().toString());
        typeOtp(otp, "123456");
        otp.findViewById(R.id.btnVerifyOTP).performClick();
        Activity myAbha = host.next();
        assertTrue(myAbha instanceof AbdmAbhaCardActivity);
        // The first patient in the backend user's list is the member picked on Home.
        Store.Patient meera = host.user().patients.get(0);
        // The address is written to the backend after the screen opens, so the test waits for it.
        // It then checks the ABHA flag and the saved login status.
        host.waitFor(() -> address.address.equals(meera.abhaAddress), "the address saved on the backend");
        assertTrue(meera.abhaDetails);
        assertTrue(SharedPreferenceManager.INSTANCE.getAbhaLoginStatus());
    }

    @Test
    public void registersAnAddressWithAMobileOtpProfileDetailsAndAPassword() {
        Activity register = pick("Meera Kumar");
        Activity mobile = registerWith(register, R.id.btnMobile);
        // The mobile field is filled in beforehand with the member's mobile.
        assertEquals("9876543210", text(mobile, R.id.etMobile));

        // a short mobile stays on the phone
        ((EditText) mobile.findViewById(R.id.etMobile)).setText("98765");
        mobile.findViewById(R.id.btnContinue).performClick();
        assertEquals(mobile.getString(R.string.error_invaild_mobile_no), ((EditText) mobile.findViewById(R.id.etMobile)).getError().toString());
        ((EditText) mobile.findViewById(R.id.etMobile)).setText("9876543210");
        mobile.findViewById(R.id.btnContinue).performClick();
        Activity otp = host.next();
        // The title masks all but the last four digits of the mobile.
        assertEquals("OTP sent to mobile number ending with ******3210", text(otp, R.id.tvTitle));
        typeOtp(otp, "123456");
        otp.findViewById(R.id.btnVerifyOTP).performClick();
        Activity profile = host.next();
        assertTrue(profile instanceof AbdmProfileDetailsActivity);

        // the member's name, the states and their districts; a short pin code is refused
        assertEquals("Meera", text(profile, R.id.etFirstName));
        assertEquals("Kumar", text(profile, R.id.etLastName));
        ((Spinner) profile.findViewById(R.id.spDobDay)).setSelection(2);
        ((Spinner) profile.findViewById(R.id.spDobMonth)).setSelection(6);
        ((Spinner) profile.findViewById(R.id.spDobYear)).setSelection(1 + 2018 - 1900);
        ((EditText) profile.findViewById(R.id.etAddress)).setText("12 Lake Road, Baner");
        // The state is chosen first, because choose waits for the district list to fill before
        // picking from it.
        choose(profile.findViewById(R.id.acState), "MAHARASHTRA");
        choose(profile.findViewById(R.id.acDistrict), "Pune");
        ((CheckBox) profile.findViewById(R.id.cbAuthorise)).setChecked(true);
        ((EditText) profile.findViewById(R.id.etPinCode)).setText("4110");
        profile.findViewById(R.id.btnContinue).performClick();
        assertEquals(profile.getString(R.string.pincode_valid), ((EditText) profile.findViewById(R.id.etPinCode)).getError().toString());
        ((EditText) profile.findViewById(R.id.etPinCode)).setText("411045");
        profile.findViewById(R.id.btnContinue).performClick();
        Activity create = host.next();

        // suggestions from the name; a weak password is refused
        RecyclerView suggestions = create.findViewById(R.id.rvList);
        host.waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0, "suggestions");
        ((EditText) create.findViewById(R.id.etCreatePassword)).setText("meera@1729");
        ((EditText) create.findViewById(R.id.etConfirmPassword)).setText("meera@1729");
        // A lowercase-only password is refused even though the address is available, so nothing is
        // sent and makeAddress returns null.
        assertTrue(makeAddress(create, "meera.kumar", create.getString(R.string.this_abha_is_available)) == null);
        assertEquals("Password must contain at least one uppercase letter (A-Z).",
                ((EditText) create.findViewById(R.id.etCreatePassword)).getError().toString());
        ((EditText) create.findViewById(R.id.etCreatePassword)).setText("Meera@1729");
        ((EditText) create.findViewById(R.id.etConfirmPassword)).setText("Meera@1729");
        Activity card = makeAddress(create, "meera.kumar", create.getString(R.string.this_abha_is_available));
        AbdmData.Address made = host.abdm().data().address("meera.kumar@sbx");
        // The address record keeps the district, the mobile and a password from the registration.
        assertEquals("Pune", made.districtName);
        assertEquals("9876543210", made.mobile);
        assertNotNull(made.password);

        // the new address's card; Continue needs the personal-data consent
        host.waitFor(() -> "Meera Kumar".equals(text(card, R.id.tvName)), "the card");
        assertEquals("meera.kumar@sbx", text(card, R.id.tvAbhaAddress));
        // The number message is visible on this address's card.
        assertEquals(View.VISIBLE, card.findViewById(R.id.tvAbhaNumberMessage).getVisibility());
        card.findViewById(R.id.btnLogin).performClick();
        assertEquals(card.getString(R.string.please_accept_the_personal), ShadowToast.getTextOfLatestToast());
        // Agreeing in the Learn More dialog gives the consent that Continue needs, with no
        // checkbox ticked.
        card.findViewById(R.id.tvConsentLearnMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnIAgree).performClick();
        card.findViewById(R.id.btnLogin).performClick();
        assertTrue(host.next() instanceof AbdmAbhaCardActivity);
        host.waitFor(() -> "meera.kumar@sbx".equals(host.user().patients.get(0).abhaAddress), "the address saved on the backend");
    }

    @Test
    public void registersAnAddressForAnAbhaNumberWithAnAadhaarOtp() {
        AbdmData.Account account = host.abdm().data().seedAbha("meera.kumar").account;
        Activity number = registerWith(pick("Meera Kumar"), R.id.btnAbhaNumber);
        // The number is split on its dashes into the four input parts.
        String[] parts = account.number.split("-");

        // a short number stays on the phone; the first Continue offers the OTP choice
        abhaNumber(number, parts[0], parts[1], parts[2], "901");
        assertEquals("Please enter correct ABHA number.", ((EditText) number.findViewById(R.id.etAbhaNumberFour)).getError().toString());
        abhaNumber(number, parts[0], parts[1], parts[2], parts[3]);
        // The first full Continue reveals the choice of how to validate, instead of moving on.
        assertEquals(View.VISIBLE, number.findViewById(R.id.llAbhaNumberValidateUsing).getVisibility());
        ((RadioButton) number.findViewById(R.id.rbAbhaNoAadharOtp)).setChecked(true);
        number.findViewById(R.id.btnContinue).performClick();
        Activity otp = host.next();
        assertEquals("OTP sent to Aadhaar registered mobile number ending with ******3210", text(otp, R.id.tvTitle));
        typeOtp(otp, "123456");
        otp.findViewById(R.id.btnVerifyOTP).performClick();
        Activity found = host.next();
        // The ABHA number already has an account, so its number and name are shown before an
        // address is added.
        assertTrue(found instanceof AbdmAbhaAlreadyExitActivity);
        assertEquals(account.number, text(found, R.id.tvAbhaNumber));
        assertEquals("Meera Kumar", text(found, R.id.tvFullName));
        found.findViewById(R.id.btnCreateAbhaAddress).performClick();
        Activity create = host.next();
        ((EditText) create.findViewById(R.id.etCreatePassword)).setText("Meera@1729");
        ((EditText) create.findViewById(R.id.etConfirmPassword)).setText("Meera@1729");
        Activity card = makeAddress(create, "meera_2018", create.getString(R.string.this_abha_is_available));
        // The new address is tied to the seeded account and not to a new one.
        assertEquals(account, host.abdm().data().address("meera_2018@sbx").account);
        host.waitFor(() -> account.number.equals(text(card, R.id.tvAbhaNumber)), "the card with the number");
    }

    /** On Register: taps Register and, on its sheet, the way (mobile or ABHA number). */
    Activity registerWith(Activity register, int button) {
        // Tapping Register shows a sheet that is found among the activity's fragments. The chosen
        // button on it starts the next screen.
        register.findViewById(R.id.tvRegister).performClick();
        host.idle();
        AbdmRegisterFragment sheet = (AbdmRegisterFragment) ((AppCompatActivity) register).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AbdmRegisterFragment).findFirst().orElse(null);
        sheet.requireView().findViewById(button).performClick();
        return host.next();
    }

    /**
     * Fills the four parts of an ABHA number and taps Continue, with no idling.
     */
    static void abhaNumber(Activity screen, String a, String b, String c, String d) {
        ((EditText) screen.findViewById(R.id.etAbhaNumberOne)).setText(a);
        ((EditText) screen.findViewById(R.id.etAbhaNumberTwo)).setText(b);
        ((EditText) screen.findViewById(R.id.etAbhaNumberThree)).setText(c);
        ((EditText) screen.findViewById(R.id.etAbhaNumberFour)).setText(d);
        screen.findViewById(R.id.btnContinue).performClick();
    }

    /** Picks the entry from the field's drop-down once its list has come. */
    void choose(AutoCompleteTextView field, String entry) {
        host.waitFor(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0, entry + "'s list");
        ListView list = new ListView(field.getContext());
        list.setAdapter(field.getAdapter());
        for (int i = 0; i < list.getCount(); i++) {
            if (entry.equals(String.valueOf(list.getItemAtPosition(i)))) field.getOnItemClickListener().onItemClick(list, null, i, i);
        }
    }

    Activity pick(String name) {
        return pick(host, name);
    }

    /** Home's Create ABHA lists the family; the member is tapped (Register or Log in opens). */
    static Activity pick(AppHost host, String name) {
        AppCompatActivity main = (AppCompatActivity) host.logIn();
        // The family has loaded once more than one member is listed.
        host.waitFor(() -> BaseFragment.Companion.getChildrenList().size() > 1, "the family on Home");
        main.findViewById(R.id.btnCreateAbha).performClick();
        host.idle();
        // The sheet shows up after the tap, so it is waited for rather than read right away.
        AbdmUsersFragment sheet = (AbdmUsersFragment) host.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AbdmUsersFragment).findFirst().orElse(null), "the family sheet");
        RecyclerView list = sheet.requireView().findViewById(R.id.rvList);
        // Measuring and laying out makes the list attach its rows. Each row whose name matches is
        // tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tvName)).getText().toString())) row.performClick();
        }
        // Tapping a member opens Register or Log in, and that screen is returned.
        return host.next();
    }

    Activity sendAadhaarOtp(Activity register) {
        ((CheckBox) register.findViewById(R.id.cbLinkMyHealth)).setChecked(true);
        ((CheckBox) register.findViewById(R.id.cbTermsNConditions)).setChecked(true);
        // 234567890123 is a valid 12-digit number, and both consents are ticked first, so this tap
        // sends the Aadhaar OTP.
        aadhaar(register, "2345", "6789", "0123");
        return host.next();
    }

    /** Types the OTP and the mobile for the ABHA number, and taps Verify. */
    Activity verify(Activity otp, String mobile) {
        // Verification always uses the code 123456. The mobile passed in decides the screen that
        // follows.
        typeOtp(otp, "123456");
        ((EditText) otp.findViewById(R.id.etAadharMobile)).setText(mobile);
        otp.findViewById(R.id.btnVerifyOTP).performClick();
        return host.next();
    }

    static void typeOtp(Activity otp, String code) {
        int[] fields = {R.id.etOne, R.id.etTwo, R.id.etThree, R.id.etFour, R.id.etFive, R.id.etSix};
        // Characters past six are ignored, and missing ones leave boxes empty. Unlike the
        // space-trimming helper in the OTP screen tests, a space here is typed as-is.
        for (int i = 0; i < fields.length; i++) ((EditText) otp.findViewById(fields[i])).setText(i < code.length() ? code.substring(i, i + 1) : "");
    }

    /** Types the address, waits for its availability and taps Submit: the next screen, or null when nothing was sent. */
    Activity makeAddress(Activity create, String address, String status) {
        ((EditText) create.findViewById(R.id.etAbhaAddress)).setText(address);
        // The availability status is awaited first, so its own request is counted before the
        // Submit count is taken.
        host.waitFor(() -> status.equals(text(create, R.id.textViewAbhaStatus)), status);
        int sent = host.abdm().requests().size();
        create.findViewById(R.id.btnSubmit).performClick();
        host.idle();
        // An unchanged request count means Submit sent nothing and no new screen is expected.
        if (host.abdm().requests().size() == sent) return null;
        return host.next();
    }

    static void aadhaar(Activity register, String a, String b, String c) {
        ((EditText) register.findViewById(R.id.etAadharNo1)).setText(a);
        ((EditText) register.findViewById(R.id.etAadharNo2)).setText(b);
        ((EditText) register.findViewById(R.id.etAadharNo3)).setText(c);
        register.findViewById(R.id.btnCreateAbha).performClick();
    }

    static String rule() {
        // The same Aadhaar rule message that the Aadhaar number screen tests compare against.
        return "Please enter correct Aadhaar Number. It must be 12 digits and cannot start with 0 or 1.";
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
