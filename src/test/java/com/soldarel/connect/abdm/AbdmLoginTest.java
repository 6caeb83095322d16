/*
 * Runs the ABHA log-in flows end to end, starting from the member picked on Home after the setup
 * marks the first patient as having ABHA details. Each test seeds addresses, accounts or e-mails
 * into the AbdmData held by the host, then drives the screens by setting text and clicking, and
 * takes each new screen from host.next. It checks both what the screens show and what the data
 * recorded: sessions, transactions and the abhaAddress saved for the patient. Typing and picking
 * come from AbdmEnrolmentTest's helpers, while other, sheet and rows reach the bottom-sheet
 * fragments and lay out the address list so that its rows exist.
 */
package com.soldarel.connect.abdm;

import static com.soldarel.connect.abdm.AbdmEnrolmentTest.abhaNumber;
import static com.soldarel.connect.abdm.AbdmEnrolmentTest.pick;
import static com.soldarel.connect.abdm.AbdmEnrolmentTest.text;
import static com.soldarel.connect.abdm.AbdmEnrolmentTest.typeOtp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soldarel.connect.AppHost;
import com.soldarel.connect.R;
import com.soldarel.connect.activity.abdm.AbdmAbhaAlreadyExitActivity;
import com.soldarel.connect.activity.abdm.AbdmAbhaCardActivity;
import com.soldarel.connect.activity.abdm.AbdmLoginActivity;
import com.soldarel.connect.activity.abdm.AbdmProfileDetailsActivity;
import com.soldarel.connect.activity.abdm.AbdmVerifyOTPActivity;
import com.soldarel.connect.fragments.abdm.AbdmLoginFragment;
import com.soldarel.connect.fragments.abdm.AbdmUserAgreementFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import abdmservice.AbdmData;

/**
 * Logging in to ABHA, from Home's Create ABHA for a member who has
 * an ABHA address, against the ABDM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AbdmLoginTest {
    @Rule
    public final AppHost host = new AppHost();
    /**
     * The host's ABDM data, fetched once per test in memberHasAbha; tests seed into it and later
     * read back its sessions and txns.
     */
    private AbdmData abdm;

    @Before
    public void memberHasAbha() {
        // With abhaDetails set, picking the member opens the log-in screen, as the instanceof
        // check in the first test confirms.
        host.user().patients.get(0).abhaDetails = true;
        abdm = host.abdm().data();
    }

    @Test
    public void logsInWithAMobileOtpAndChoosesTheAddress() {
        Activity login = pick(host, "Meera Kumar");
        assertTrue(login instanceof AbdmLoginActivity);

        // a short mobile stays on the phone
        ((EditText) login.findViewById(R.id.etMobileLogin)).setText("98765");
        login.findViewById(R.id.btnLoginAbha).performClick();
        assertEquals(login.getString(R.string.error_invaild_mobile_no), ((EditText) login.findViewById(R.id.etMobileLogin)).getError().toString());
        ((EditText) login.findViewById(R.id.etMobileLogin)).setText("9876543210");
        // Both addresses are seeded before the OTP is sent and become the two rows on the choice
        // screen; the second is kept so the session can be matched to it later.
        abdm.seedAbha("meera.kumar");
        AbdmData.Address chosen = abdm.seedAbha("meera_2018");
        login.findViewById(R.id.btnLoginAbha).performClick();
        Activity otp = host.next();
        // Only the last four digits of 9876543210 are shown, and the rest are masked.
        assertEquals("OTP sent to mobile number ending with ******3210", text(otp, R.id.tvTitle));
        typeOtp(otp, "123456");
        otp.findViewById(R.id.btnVerifyOTP).performClick();
        Activity choose = host.next();
        assertTrue(choose instanceof AbdmAbhaAlreadyExitActivity);

        // the addresses to choose from; Login asks the consent, then for a choice
        RecyclerView list = rows(choose);
        // rows has already measured and laid out the list, because a RecyclerView has no child
        // views until layout; index 1 is meera_2018, the second address seeded.
        assertEquals(2, list.getChildCount());
        assertEquals("meera_2018@sbx", ((TextView) list.getChildAt(1).findViewById(R.id.tvAbhaAddress)).getText().toString());
        // The first tap on the button opens the consent dialog rather than logging in, and
        // agreeing then leads to the prompt to pick an address.
        choose.findViewById(R.id.btnCreateAbhaAddress).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnIAgree).performClick();
        String pleaseSelect = choose.getString(R.string.please_select_abha_address_to_login);
        host.waitFor(() -> AppHost.visibleTexts(choose).contains(pleaseSelect), "the request to choose");
        // A row must be selected before the same button moves on to the ABHA card.
        list.getChildAt(1).performClick();
        choose.findViewById(R.id.btnCreateAbhaAddress).performClick();
        assertTrue(host.next() instanceof AbdmAbhaCardActivity);
        // The saved address carries the @sbx suffix that the list rows also show.
        host.waitFor(() -> "meera_2018@sbx".equals(host.user().patients.get(0).abhaAddress), "the address saved on the backend");
        // Identity comparison ties the session to the exact Address object that was seeded second,
        // not just to an equal one.
        assertTrue(abdm.sessions.values().stream().anyMatch(s -> s.address == chosen));
    }

    @Test
    public void aMobileWithNoAbhaAddressGoesOnToTheProfileDetails() {
        Activity login = pick(host, "Meera Kumar");

        // ABDM sends the OTP and its verification finds no address; the profile details are next
        login.findViewById(R.id.btnLoginAbha).performClick();
        Activity otp = host.next();
        typeOtp(otp, "123456");
        otp.findViewById(R.id.btnVerifyOTP).performClick();
        Activity profile = host.next();
        assertTrue(profile instanceof AbdmProfileDetailsActivity);
        // The profile form is prefilled from the picked member, with the first name and the female
        // gender.
        assertEquals("Meera", text(profile, R.id.etFirstName));
        assertEquals(profile.getString(R.string.female), ((Spinner) profile.findViewById(R.id.spGender)).getSelectedItem());
        // The OTP was verified, yet the transaction holds no account, since nothing was seeded for
        // this mobile.
        assertTrue(abdm.txns.values().stream().anyMatch(t -> t.verified && t.account == null));
    }

    @Test
    public void logsInWithTheAddressAndPassword() {
        AbdmData.Address address = abdm.seedAbha("meera.kumar");
        address.password = "(encrypted)";
        // The address route is reached through the other-options sheet rather than the main mobile
        // field.
        Activity screen = other(pick(host, "Meera Kumar"), R.id.btnAbhaAddress);
        ((RadioButton) screen.findViewById(R.id.rbAbhaAddressPassword)).setChecked(true);
        ((EditText) screen.findViewById(R.id.etPassword)).setText("Meera@1729");

        // an address ABDM does not know is refused
        ((EditText) screen.findViewById(R.id.etAbhaAddress)).setText("nobody.here");
        screen.findViewById(R.id.btnContinue).performClick();
        // An address that was never seeded is refused with a toast, and the test waits for that
        // toast before retrying with the seeded one.
        host.waitFor(() -> "ABHA address not found".equals(ShadowToast.getTextOfLatestToast()), "the refusal");
        ((EditText) screen.findViewById(R.id.etAbhaAddress)).setText("meera.kumar");
        screen.findViewById(R.id.btnContinue).performClick();
        assertTrue(host.next() instanceof AbdmAbhaCardActivity);
        // A password log-in leaves a session with no transaction, unlike the OTP routes above.
        assertTrue(abdm.sessions.values().stream().anyMatch(s -> s.address == address && s.txn == null));
    }

    @Test
    public void logsInWithTheAddressAndAnEmailOtp() {
        AbdmData.Address address = abdm.seedAbha("meera.kumar");
        Activity screen = other(pick(host, "Meera Kumar"), R.id.btnAbhaAddress);
        ((EditText) screen.findViewById(R.id.etAbhaAddress)).setText("meera.kumar");
        ((RadioButton) screen.findViewById(R.id.rbAbhaAddressOTP)).setChecked(true);
        // Choosing OTP reveals the group in which the mobile or e-mail delivery is picked.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rGValidateOptions).getVisibility());
        ((RadioButton) screen.findViewById(R.id.rbAbhaAddressEmailOTP)).setChecked(true);

        // an address with no e-mail is refused an e-mail OTP
        screen.findViewById(R.id.btnContinue).performClick();
        host.waitFor(() -> "No e-mail is linked to this ABHA address".equals(ShadowToast.getTextOfLatestToast()), "the refusal");
        // The e-mail is set directly on the seeded Address, and the retry needs no new input on
        // the screen.
        address.email = "meera@example.com";
        screen.findViewById(R.id.btnContinue).performClick();
        Activity otp = host.next();
        // Unlike the mobile, the e-mail address is shown in full in the title.
        assertEquals("OTP sent to e-mail meera@example.com", text(otp, R.id.tvTitle));
        typeOtp(otp, "123456");
        otp.findViewById(R.id.btnVerifyOTP).performClick();
        assertTrue(host.next() instanceof AbdmAbhaCardActivity);
        host.waitFor(() -> "meera.kumar@sbx".equals(host.user().patients.get(0).abhaAddress), "the address saved on the backend");
    }

    @Test
    public void logsInWithTheAbhaNumberAndAMobileOtp() {
        Activity screen = other(pick(host, "Meera Kumar"), R.id.btnAbhaNumber);
        abhaNumber(screen, "91", "1234", "5678", "9012");
        ((RadioButton) screen.findViewById(R.id.rbAbhaNoMobileOtp)).setChecked(true);

        // a number ABDM does not hold is refused
        screen.findViewById(R.id.btnContinue).performClick();
        // The number 91-1234-5678-9012 has not been seeded, so it is refused.
        host.waitFor(() -> "ABHA number not found".equals(ShadowToast.getTextOfLatestToast()), "the refusal");
        AbdmData.Account account = abdm.seedAbha("meera.kumar").account;
        // The seeded account's number is split on its hyphens into the four parts the form
        // expects.
        String[] parts = account.number.split("-");
        abhaNumber(screen, parts[0], parts[1], parts[2], parts[3]);
        Activity otp = host.next();
        assertEquals("OTP sent to mobile number ending with ******3210", text(otp, R.id.tvTitle));
        typeOtp(otp, "123456");
        otp.findViewById(R.id.btnVerifyOTP).performClick();
        Activity choose = host.next();
        assertTrue(choose instanceof AbdmAbhaAlreadyExitActivity);
        // The single row is the one address seeded for this account.
        assertEquals("meera.kumar@sbx", ((TextView) rows(choose).getChildAt(0).findViewById(R.id.tvAbhaAddress)).getText().toString());
    }

    @Test
    public void resendsTheOtpOnceTheTimerEnds() {
        // One address is seeded so that the verified OTP leads on to the address choice.
        abdm.seedAbha("meera.kumar");
        Activity login = pick(host, "Meera Kumar");
        login.findViewById(R.id.btnLoginAbha).performClick();
        Activity otp = host.next();
        assertTrue(otp instanceof AbdmVerifyOTPActivity);
        // Only two digits are typed, so the screen is still waiting when the timer runs out.
        typeOtp(otp, "12");

        // the link stays off until the 60 s timer ends
        assertFalse(otp.findViewById(R.id.tvResendOtp).isEnabled());
        // The transaction count before the resend, which the resend must raise by exactly one.
        int txns = abdm.txns.size();
        // Advancing the main looper by 61 seconds passes the 60-second timer without any real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(otp.findViewById(R.id.tvResendOtp).isEnabled());
        otp.findViewById(R.id.tvResendOtp).performClick();
        host.waitFor(() -> abdm.txns.size() == txns + 1, "a new transaction");
        // A resend clears the digits typed earlier and disables the link again while the new timer
        // runs.
        host.waitFor(() -> text(otp, R.id.etOne).isEmpty() && !otp.findViewById(R.id.tvResendOtp).isEnabled(), "the fields cleared, the timer again");
        assertEquals("OTP sent to mobile number ending with ******3210", ShadowToast.getTextOfLatestToast());
        // A different OTP is accepted after the resend, which leads on to the address choice.
        typeOtp(otp, "654321");
        otp.findViewById(R.id.btnVerifyOTP).performClick();
        assertTrue(host.next() instanceof AbdmAbhaAlreadyExitActivity);
    }

    @Test
    public void showsTheUserInformation() {
        Activity login = pick(host, "Meera Kumar");
        // the user information
        login.findViewById(R.id.tvUserInfoAgreement).performClick();
        host.idle();
        // The sheet's view exists only after the idle above lets the fragment transaction run.
        Fragment sheet = sheet(login, AbdmUserAgreementFragment.class);
        assertEquals(login.getString(R.string.user_information_description),
                ((TextView) sheet.requireView().findViewById(R.id.tvUserDescription)).getText().toString());
    }

    /** On Log in: taps the other options and, on their sheet, the way (address or ABHA number). */
    private Activity other(Activity login, int button) {
        // Clicks the other-options link, idles so the sheet fragment is added, then clicks the
        // chosen button in the sheet's view; host.next returns the screen that it opens.
        login.findViewById(R.id.tvLoginOtherOptions).performClick();
        host.idle();
        sheet(login, AbdmLoginFragment.class).requireView().findViewById(button).performClick();
        return host.next();
    }

    static Fragment sheet(Activity activity, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the given type; orElseThrow fails the test with
        // NoSuchElementException when no such sheet is showing.
        return ((AppCompatActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElseThrow();
    }

    private static RecyclerView rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rvList);
        // An exact 1080×1920 measure and layout make the RecyclerView create its row views, so
        // getChildCount and getChildAt work.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
