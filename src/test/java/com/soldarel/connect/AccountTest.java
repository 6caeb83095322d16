/*
 * Drives the account screens under Robolectric through the AppHost rule, which launches the app,
 * logs in, returns the activity each action started through next, and exposes the backend with its
 * Store and request log. Each test acts on views by id, then checks three places: the screen, the
 * Store's user and patient records, and the user info or login flag in SharedPreferenceManager.
 * Conditions that depend on data the screens fetch are handed to host.waitFor with a label for
 * what is awaited, instead of being asserted at once. loginScreen and pickDateOfBirth hold the
 * steps several tests share.
 */
package com.soldarel.connect;

import static com.soldarel.connect.FamilyTest.text;
import static com.soldarel.connect.FamilyTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.soldarel.connect.activity.MainActivity;
import com.soldarel.connect.activity.MyAccountActivity;
import com.soldarel.connect.activity.authentication.CreateAccountActivity;
import com.soldarel.connect.activity.authentication.LoginActivity;
import com.soldarel.connect.activity.authentication.OtpVerificationActivity;
import com.soldarel.connect.backend.Store;
import com.soldarel.connect.util.SharedPreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account: logging in with a Google account, creating an account with a mobile number or a
 * Google account (the holder becomes the family's "Self"), editing it, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A new rule instance per test, since JUnit builds a fresh test object for each method, so no
     * test inherits another's host, Store or preferences.
     */
    @Rule
    public AppHost host = new AppHost();

    /**
     * A Google address that already has an account goes straight to Main. The user's sign-in is
     * counted once, the account's mobile number lands in the saved user info, and Home lists the
     * seeded child.
     */
    @Test
    public void aGoogleAccountWithAnAccountLogsIn() {
        Activity login = loginScreen();
        googleButton(login).performClick();
        // Completes the Google sign-in on the login screen with this address; the backend decides
        // from it whether the account exists.
        host.chooseGoogleAccount(login, "ravi@example.com");
        Activity main = host.next();
        assertTrue(main instanceof MainActivity);
        // Exactly one sign-in shows the login reached the backend once, not zero times and not
        // again on a retry.
        assertEquals(1, host.user().signInCount);
        assertEquals("9876543210", SharedPreferenceManager.INSTANCE.getUserInfo(main).getMobile());
        host.waitFor(() -> FamilyTest.rowWith(FamilyTest.list(main, R.id.recyclerViewChildren), "Arjun"), "Arjun on Home");
    }

    /**
     * An unknown Google address opens account creation with the email filled in and locked. The
     * first submit has no gender and must be refused on screen. The second creates the user, whose
     * first patient is the holder as Self with the same name and date of birth.
     */
    @Test
    public void aGoogleAccountWithoutAnAccountCreatesOne() {
        Activity login = loginScreen();
        googleButton(login).performClick();
        host.chooseGoogleAccount(login, "anita@example.com");
        Activity create = host.next();
        assertTrue(create instanceof CreateAccountActivity);
        EditText email = create.findViewById(R.id.editTextEmail);
        assertEquals("anita@example.com", email.getText().toString());
        assertFalse(email.isEnabled());
        // More than one spinner entry is taken as the sign that the languages from the backend
        // have arrived, so the form is not submitted before its list is complete.
        host.waitFor(() -> ((Spinner) create.findViewById(R.id.spinnerLanguage)).getCount() > 1, "the languages");
        type(create, R.id.editTextName, "Anita Desai");
        // The picker's month counts from 0, so 4 is May and the stored date of birth is checked as
        // 1990-05-07.
        pickDateOfBirth(create, 1990, 4, 7);
        create.findViewById(R.id.buttonRequestOtp).performClick();
        // Only the gender is missing at this point, so the refusal looked for is the gender error
        // text among everything visible on the screen.
        host.waitFor(() -> AppHost.visibleTexts(create).contains(create.getString(R.string.error_valid_gender)), "no gender refused");

        ((RadioButton) create.findViewById(R.id.radioFemale)).setChecked(true);
        create.findViewById(R.id.buttonRequestOtp).performClick();
        Activity main = host.next();
        assertTrue(main instanceof MainActivity);
        Store.User anita = host.backend().store().userByEmail("anita@example.com");
        assertNotNull(anita);
        assertEquals("Anita Desai", anita.name);
        Store.Patient self = anita.patients.get(0);
        assertEquals("Self", self.relation);
        assertEquals("Anita Desai", self.name);
        // A prefix match leaves room for whatever the backend stores after the date; the first
        // argument prints the stored value if it fails.
        assertTrue(self.dob, self.dob.startsWith("1990-05-07"));
        host.waitFor(() -> FamilyTest.rowWith(FamilyTest.list(main, R.id.recyclerViewChildren), "Anita"), "Anita on Home");
    }

    /**
     * A number unknown to the Store opens account creation with the number carried over. Without a
     * name the request is refused. Once named, the OTP screen opens, takes the Store's code for
     * that number, and lands on Main with the holder as Self.
     */
    @Test
    public void aNewMobileNumberCreatesAnAccountWithItsOtp() {
        Activity login = loginScreen();
        AppHost.requestOtp(login, "9123456780");
        Activity create = host.next();
        assertTrue(create instanceof CreateAccountActivity);
        assertEquals("9123456780", text(create, R.id.editTextMobileNo));
        host.waitFor(() -> ((Spinner) create.findViewById(R.id.spinnerLanguage)).getCount() > 1, "the languages");
        ((RadioButton) create.findViewById(R.id.radioMale)).setChecked(true);
        // Month 0 is January, which is why the stored date is checked as 1988-01-21 further down.
        pickDateOfBirth(create, 1988, 0, 21);
        create.findViewById(R.id.buttonRequestOtp).performClick();
        host.waitFor(() -> AppHost.visibleTexts(create).contains(create.getString(R.string.error_name)), "no name refused");

        type(create, R.id.editTextName, "Kiran Patil");
        create.findViewById(R.id.buttonRequestOtp).performClick();
        Activity otp = host.next();
        assertTrue(otp instanceof OtpVerificationActivity);
        // The code comes from the backend's Store, so the test types whatever OTP the backend
        // issued for this number.
        AppHost.typeOtp(otp, host.backend().store().otpFor("9123456780"));
        otp.findViewById(R.id.buttonVerifyOtp).performClick();
        Activity main = host.next();
        assertTrue(main instanceof MainActivity);
        Store.User kiran = host.backend().store().userByMobile("9123456780");
        assertEquals("Kiran Patil", kiran.name);
        assertEquals("Self", kiran.patients.get(0).relation);
        assertTrue(kiran.patients.get(0).dob.startsWith("1988-01-21"));
        host.waitFor(() -> FamilyTest.rowWith(FamilyTest.list(main, R.id.recyclerViewChildren), "Kiran"), "Kiran on Home");
    }

    /**
     * My Account puts an error on the name field itself when the name is empty. It then saves a
     * new name and email, which must reach both the backend's user and the user info kept in
     * preferences.
     */
    @Test
    public void myAccountSavesTheProfile() {
        Activity account = FamilyTest.drawer(host, host.logIn(), "My Account");
        assertTrue(account instanceof MyAccountActivity);
        assertEquals("Ravi Kumar", text(account, R.id.editTextName));
        type(account, R.id.editTextName, "");
        account.findViewById(R.id.buttonProfile).performClick();
        assertEquals(account.getString(R.string.error_name), ((EditText) account.findViewById(R.id.editTextName)).getError().toString());

        type(account, R.id.editTextName, "Ravi S Kumar");
        type(account, R.id.editTextEmail, "ravi.kumar@example.com");
        account.findViewById(R.id.buttonProfile).performClick();
        // The toast is matched by its exact wording, so rewording that message breaks this wait.
        host.waitFor(() -> "Profile successfully update".equals(ShadowToast.getTextOfLatestToast()), "the profile saved");
        assertEquals("Ravi S Kumar", host.user().name);
        assertEquals("ravi.kumar@example.com", host.user().email);
        assertEquals("Ravi S Kumar", SharedPreferenceManager.INSTANCE.getUserInfo(account).getName());
    }

    /**
     * After a Yes to the question, logging out sends the sign-out request, clears the login flag
     * and shows Login. A later fresh launch must also open Login.
     */
    @Test
    public void logOutEndsTheSessionAndTheNextStartOpensLogin() {
        Activity main = host.logIn();
        FamilyTest.drawer(host, main, "Log Out");
        FamilyTest.yes();
        Activity login = host.next();
        assertTrue(login instanceof LoginActivity);
        // The request log holds method and path as one string, so this matches the sign-out call
        // exactly.
        assertTrue(host.backend().requests().contains("DELETE /sessions/sign_out"));
        assertFalse(SharedPreferenceManager.INSTANCE.getUserLoginFlag(login));
        // the log-out clears USER_LOGIN, where the saved base URL is kept: saved again, as a developer would
        SharedPreferenceManager.INSTANCE.saveBaseUrl(host.backend().url());
        // The app starts again from its launcher; with the login flag cleared, its first screen
        // must again be Login.
        host.launch();
        assertTrue(host.next() instanceof LoginActivity);
    }

    /**
     * Launches the app and returns its first screen, failing the test at once unless that screen
     * is Login.
     */
    private Activity loginScreen() {
        host.launch();
        Activity login = host.next();
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /** The button inside Google's sign-in button, which takes the taps. */
    private static View googleButton(Activity login) {
        return ((ViewGroup) login.findViewById(R.id.btnGoogle)).getChildAt(0);
    }

    /** Taps the date of birth and picks the date (month from 0) in the date picker. */
    private static void pickDateOfBirth(Activity create, int year, int month, int day) {
        create.findViewById(R.id.textViewDob).performClick();
        // The tap opens a date picker, read back as the latest dialog Robolectric recorded; any
        // other dialog there would fail the cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // Pressing the positive button hands the date to the form; updateDate on its own only
        // moves the picker.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
