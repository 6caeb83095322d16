/*
 * End-to-end Robolectric tests of the My ABHA screens, driven through the app's own views. Each
 * test seeds an ABHA address, its password and linked facilities in the shared AbdmData through
 * the AppHost rule. The logIn helper then walks from Home through the member sheet and the
 * address-and-password form into My ABHA. From there a test clicks through one area: records, QR
 * code, settings, facilities, consents, linking and unlinking, profile updates and deep links. It
 * then checks both the views and the state AbdmData or the backend Store kept. The helpers poll
 * with host.waitFor, because the app's network replies arrive off the main thread.
 */
package com.soldarel.connect.abdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.soldarel.connect.AppHost;
import com.soldarel.connect.R;
import com.soldarel.connect.activity.abdm.AbdmAbhaCardActivity;
import com.soldarel.connect.activity.abdm.AbdmLoginActivity;
import com.soldarel.connect.activity.abdm.AbdmRegisterActivity;
import com.soldarel.connect.activity.abdm.DeepLinkHandlerActivity;
import com.soldarel.connect.activity.MainActivity;
import com.soldarel.connect.activity.authentication.LoginActivity;
import com.soldarel.connect.backend.Files;
import com.soldarel.connect.backend.Store;
import com.soldarel.connect.base.BaseFragment;
import com.soldarel.connect.fragments.abdm.AbdmAbhaAddressCardFragment;
import com.soldarel.connect.fragments.abdm.AbdmConsentsDetailsFragment;
import com.soldarel.connect.fragments.abdm.AbdmConsentsFragment;
import com.soldarel.connect.fragments.abdm.AbdmConsentsRequestTypeFragment;
import com.soldarel.connect.fragments.abdm.AbdmLinkedFacilityDetailsFragment;
import com.soldarel.connect.fragments.abdm.AbdmLinkedFacilityFragment;
import com.soldarel.connect.fragments.abdm.AbdmLinkAbhaNumberFragment;
import com.soldarel.connect.fragments.abdm.AbdmLinkMyRecordsFragment;
import com.soldarel.connect.fragments.abdm.AbdmLoginFragment;
import com.soldarel.connect.fragments.abdm.AbdmMyRecordsDetailsFragment;
import com.soldarel.connect.fragments.abdm.AbdmMyRecordsFragment;
import com.soldarel.connect.fragments.abdm.AbdmQRCodeFragment;
import com.soldarel.connect.fragments.abdm.AbdmResetPasswordFragment;
import com.soldarel.connect.fragments.abdm.AbdmScanQRFragment;
import com.soldarel.connect.fragments.abdm.AbdmSearchMyRecordsFragment;
import com.soldarel.connect.fragments.abdm.AbdmSwitchProfileUsersFragment;
import com.soldarel.connect.fragments.abdm.AbdmUnlinkAbhaNumberFragment;
import com.soldarel.connect.fragments.abdm.AbdmUpdateMobileEmailFragment;
import com.soldarel.connect.fragments.abdm.AbdmUpdateProfileDetailsFragment;
import com.soldarel.connect.fragments.abdm.AbdmUserSettingsFragment;
import com.soldarel.connect.fragments.abdm.AbdmUsersFragment;
import com.soldarel.connect.fragments.abdm.AbdmViewProfileDetailsFragment;
import com.soldarel.connect.util.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import abdmservice.AbdmData;

/**
 * My ABHA: a user logged in to ABHA with the address and its
 * password, as the log-in screens take them, against the ABDM and backend stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAbhaTest {
    /**
     * The rule owns the app, the ABDM and backend servers and their data for each test; every
     * helper reaches them through it.
     */
    @Rule
    public final AppHost host = new AppHost();
    /**
     * The AbdmData behind the ABDM server, read and changed directly by the tests; blocks that
     * change it while the app may be calling lock it.
     */
    private AbdmData data;
    /**
     * The seeded ABHA address the tests log in with; assertions read its fields to see what the
     * app's calls changed.
     */
    private AbdmData.Address meera;
    /**
     * Home's activity, set by logIn and by the deep-link test, so a test can return to Home and
     * press Create ABHA again.
     */
    private AppCompatActivity main;

    /**
     * Runs before every test, after the rule has started the app's host and data.
     */
    @Before
    public void abha() {
        // The seeded address needs an ABHA account (its number is asserted), a password for the
        // log-in form and facilities for the linked-facility, consent and record tests.
        data = host.abdm().data();
        meera = data.seedAbha("meera.kumar");
        meera.password = "as-sent";
        data.seedFacilities(meera);
        // The first family member is flagged as having ABHA details, which the member sheet in
        // logIn relies on.
        host.user().patients.get(0).abhaDetails = true;
    }

    /**
     * A share with a facility gives the token number 1 shown on My ABHA; the two seeded records,
     * grouped by date, must both be laid out before their facilities are compared.
     */
    @Test
    public void myAbhaShowsTheProfileTokenAndRecordsAndRefreshesItsTokens() {
        // The share is made before the log-in so that the token row is there when the profile
        // first loads.
        data.share(data.facility("SBX_001492"), meera);
        AppCompatActivity myAbha = logIn();
        AbdmMyRecordsFragment records = fragment(myAbha, AbdmMyRecordsFragment.class);
        View v = records.requireView();
        host.waitFor(() -> text(v, R.id.tvFullName).equals("Meera Kumar"), "the profile");
        assertEquals("meera.kumar@sbx", text(v, R.id.tvAbhaAddress));
        assertEquals(meera.account.number, text(v, R.id.tvAbhaNumber));
        // Waiting yields null until the token row is shown, then its text, so the assert sees the
        // value at the moment the row appears.
        assertEquals("1", host.waitFor(() -> v.findViewById(R.id.rlTokenNumber).isShown() ? text(v, R.id.tvTokenNumber) : null, "the token"));
        RecyclerView list = v.findViewById(R.id.rvMyRecords);
        host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "the records by date");
        // The first row's facility must match the backend's first record, which pins the order the
        // list uses.
        assertEquals(host.backend().store().phrRecords.get(0).hipName, hospitals(list).get(0));
        // The log-in writes the address back onto the family member in the backend.
        assertEquals("meera.kumar@sbx", host.user().patients.get(0).abhaAddress);

        // My records again from Home, its tokens lapsed: the gateway's (401) and the X token (400) are renewed
        synchronized (data) {
            // Clearing the bearers makes the gateway refuse the stored bearer. Renaming the
            // session makes the stored X token unknown. The session is removed and put back under
            // its new token because the map is keyed by token. The block holds the lock because
            // the server threads read these maps.
            data.bearers.clear();
            AbdmData.Session s = data.session(SharedPreferenceManager.INSTANCE.getAbdmXAuthToken());
            data.sessions.remove(s.token);
            s.token = "renewed-" + s.token;
            data.sessions.put(s.token, s);
        }
        // Back from My ABHA returns to Home; the second Create ABHA must skip the member sheet and
        // log-in and open the card activity straight away.
        myAbha.onBackPressed();
        host.idle();
        main.findViewById(R.id.btnCreateAbha).performClick();
        AppCompatActivity again = (AppCompatActivity) host.next();
        assertTrue(again instanceof AbdmAbhaCardActivity);
        View v2 = fragment(again, AbdmMyRecordsFragment.class).requireView();
        host.waitFor(() -> text(v2, R.id.tvFullName).equals("Meera Kumar"), "the profile after the refresh");
        // The refresh stored the renamed token, and the recorded request list shows the refresh
        // call the X token interceptor made.
        assertTrue(SharedPreferenceManager.INSTANCE.getAbdmXAuthToken().startsWith("renewed-"));
        assertTrue(host.abdm().requests().contains("GET /abha/api/v3/phr/app/login/profile/request/token"));
    }

    /**
     * Opens the first record's details, then uses the search screen, whose filter is checked with
     * a lower-case query against a capitalised facility name.
     */
    @Test
    public void aRecordIsOpenedAndTheRecordsSearched() {
        AppCompatActivity myAbha = logIn();
        View v = fragment(myAbha, AbdmMyRecordsFragment.class).requireView();
        RecyclerView list = v.findViewById(R.id.rvMyRecords);
        // Both rows must exist before rows() is called, or the click below could find an empty
        // list.
        host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "the records");

        // the record's details from the backend
        rows(list).get(0).performClick();
        View d = opened(myAbha, AbdmMyRecordsDetailsFragment.class);
        host.waitFor(() -> d.findViewById(R.id.scrollRecordDetails).isShown(), "the record");
        // Each label is asserted with the prefix the details screen adds to the backend record's
        // fields.
        assertEquals("OPConsultation (OP-1024)", text(d, R.id.tvConsentType));
        assertEquals("Name: Dr. Asha Rao", text(d, R.id.tvPractitionerName));
        assertEquals("Abha Address: meera.kumar@sbx", text(d, R.id.tvPatientAbhaAddress));
        assertEquals("ABHA Number: " + meera.account.number, text(d, R.id.tvPatientAbhaNumber));
        // rows() lays out the nested history list too, so its single entry is measured before its
        // date text is read.
        List<View> history = rows(d.findViewById(R.id.rvMedicalHistory));
        assertEquals(1, history.size());
        assertTrue(text(history.get(0), R.id.tvMedicalHistoryRecordedDate).contains("December 2025"));
        assertEquals("Prescription of 5 Dec", text(d, R.id.tvDocumentReference));
        myAbha.onBackPressed();
        host.idle();

        // the search filters by facility; a name no record has shows the empty view
        fragment(myAbha, AbdmMyRecordsFragment.class).requireView().findViewById(R.id.tvSearchMyRecords).performClick();
        View s = opened(myAbha, AbdmSearchMyRecordsFragment.class);
        ((EditText) s.findViewById(R.id.etSearchMyRecords)).setText("diagnostics");
        // The search screen reuses the rvMyRecords id, so hospitals() reads its rows the same way
        // as on the records screen.
        RecyclerView found = s.findViewById(R.id.rvMyRecords);
        assertEquals(List.of("City Diagnostics"), hospitals(found));
        ((EditText) s.findViewById(R.id.etSearchMyRecords)).setText("lakeview");
        // A query no record's facility matches swaps the list for the no-result view rather than
        // showing an empty list.
        assertTrue(s.findViewById(R.id.llNoResult).isShown());
        assertFalse(found.isShown());
    }

    /**
     * The QR code is drawn locally from the profile, then shared through a chooser. The address
     * card is then saved as a PNG under the app's Pictures folder and opened with a view intent.
     */
    @Test
    public void theQrCodeAndTheAddressCardAreShownSharedAndSaved() {
        AppCompatActivity myAbha = logIn();
        fragment(myAbha, AbdmMyRecordsFragment.class);
        // host.idle lets the records screen finish loading the profile that the QR screen draws
        // from.
        host.idle();

        // the QR code drawn from the profile, shared as a PNG
        myAbha.findViewById(R.id.llQrScan).performClick();
        View q = opened(myAbha, AbdmQRCodeFragment.class);
        ImageView qr = q.findViewById(R.id.ivQrCode);
        host.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable, "the QR code");
        // The bitmap's width checks the size the QR screen renders at.
        assertEquals(360, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
        assertEquals("meera.kumar@sbx", text(q, R.id.tvUserAbhaAddress));
        q.findViewById(R.id.tvShareQr).performClick();
        // The chooser wraps the real send intent in EXTRA_INTENT, so the inner intent's action is
        // what shows it is a share.
        Intent share = started(myAbha, Intent.ACTION_CHOOSER);
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // the address card, saved and opened
        q.findViewById(R.id.tvDownloadCard).performClick();
        View c = opened(myAbha, AbdmAbhaAddressCardFragment.class);
        ImageView card = c.findViewById(R.id.ivAbhaCard);
        host.waitFor(() -> card.getDrawable() instanceof BitmapDrawable, "the card");
        c.findViewById(R.id.btnDownload).performClick();
        assertNotNull(started(myAbha, Intent.ACTION_VIEW));
        // The saved card's path is the external Pictures folder, then a folder named after the
        // app, then abha_card.png; a length above zero shows the bitmap was written.
        File saved = new File(new File(myAbha.getExternalFilesDir(Environment.DIRECTORY_PICTURES), myAbha.getString(R.string.app_name)), "abha_card.png");
        assertTrue(saved.length() > 0);
    }

    /**
     * Covers the profile details, a password change that must be confirmed, the register activity
     * for a new ABHA number and the ABHA log-out.
     */
    @Test
    public void theProfileAndTheSettingsChangeThePasswordLogOutAndCreateAnAbhaNumber() {
        AppCompatActivity myAbha = logIn();
        View r = fragment(myAbha, AbdmMyRecordsFragment.class).requireView();
        host.waitFor(() -> r.findViewById(R.id.llAbhaProfile).isShown(), "the profile");

        // the profile's details
        r.findViewById(R.id.tvViewProfile).performClick();
        View p = opened(myAbha, AbdmViewProfileDetailsFragment.class);
        host.waitFor(() -> p.findViewById(R.id.parentScroll).isShown(), "the profile details");
        // Gender and date of birth come from the seeded address, joined by a bar.
        assertEquals("Female | 02-06-2018", text(p, R.id.tvGenderAge));
        assertEquals("Pune", text(p, R.id.tvDistrict));
        // With an account on the address, the profile offers linking or unlinking of the number.
        assertTrue(p.findViewById(R.id.tvLinkUnlinkAbhaNumber).isShown());
        myAbha.onBackPressed();
        host.idle();

        // the new password must be confirmed, then ABDM keeps it
        myAbha.findViewById(R.id.llSettings).performClick();
        View s = opened(myAbha, AbdmUserSettingsFragment.class);
        s.findViewById(R.id.tvResetPassword).performClick();
        View reset = opened(myAbha, AbdmResetPasswordFragment.class);
        ((EditText) reset.findViewById(R.id.etCreatePassword)).setText("Lake@2026x");
        ((EditText) reset.findViewById(R.id.etConfirmPassword)).setText("Lake@2026y");
        reset.findViewById(R.id.btnContinue).performClick();
        // The mismatch is shown as an error on the confirm field and no request is made; only the
        // matching pair below reaches ABDM.
        assertEquals(myAbha.getString(R.string.confirm_password_not_matched), ((EditText) reset.findViewById(R.id.etConfirmPassword)).getError().toString());
        ((EditText) reset.findViewById(R.id.etConfirmPassword)).setText("Lake@2026x");
        reset.findViewById(R.id.btnContinue).performClick();
        host.waitFor(() -> "Password updated successfully".equals(ShadowToast.getTextOfLatestToast()), "the password changed");
        // The stored password no longer equals the value set in the setup, so the change reached
        // the data.
        assertFalse("as-sent".equals(meera.password));

        // Create ABHA number opens the Aadhaar enrolment for the member
        View s2 = opened(myAbha, AbdmUserSettingsFragment.class);
        s2.findViewById(R.id.tvCreateAbhaNumber).performClick();
        assertNotNull(started(myAbha, AbdmRegisterActivity.class.getName()));

        // log out of ABHA
        int sessions = data.sessions.size();
        s2.findViewById(R.id.tvLogout).performClick();
        // The log-out finishes My ABHA and clears the ABHA log-in flag kept in shared preferences.
        host.waitFor(myAbha::isFinishing, "the log-out");
        assertFalse(SharedPreferenceManager.INSTANCE.getAbhaLoginStatus());
        assertEquals(sessions - 1, data.sessions.size());
    }

    /**
     * Lists the one seeded facility link, opens its visits sheet, then pulls records. That makes
     * the backend file a consent request, which the app approves at ABDM for the same facility and
     * patient reference.
     */
    @Test
    public void linkedFacilitiesShowTheirVisitsAndRecordsArePulled() {
        AppCompatActivity myAbha = logIn();
        fragment(myAbha, AbdmMyRecordsFragment.class);
        host.idle();

        // the facilities linked to the address, one opened
        ((BottomNavigationView) myAbha.findViewById(R.id.abdmBottomNav)).setSelectedItemId(R.id.navigation_linked_facility);
        View f = fragment(myAbha, AbdmLinkedFacilityFragment.class).requireView();
        RecyclerView list = f.findViewById(R.id.rvLinkedFacility);
        host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, "the linked facility");
        View row = rows(list).get(0);
        assertEquals("Sunrise Children's Clinic", text(row, R.id.tvHipName));
        // The row's patient id is the patient reference of the seeded link.
        assertEquals(data.links.get(0).patientReference, text(row, R.id.tvPatientId));
        row.findViewById(R.id.tvViewDetails).performClick();
        View sheet = fragment(myAbha, AbdmLinkedFacilityDetailsFragment.class).requireView();
        assertEquals("Sunrise Children's Clinic", text(sheet, R.id.tvTitle));
        assertEquals("OP consultation, 5 Dec", text(rows(sheet.findViewById(R.id.rvList)).get(0), R.id.tvVisitName));
        // The sheet is dismissed so the pull button on the row beneath can be clicked.
        fragment(myAbha, AbdmLinkedFacilityDetailsFragment.class).dismiss();
        host.idle();

        // the clinic asks for the facility's records and the user's approval goes to ABDM
        row.findViewById(R.id.tvPullRecord).performClick();
        // The toast appears once the approval has been sent, so the checks below can read the
        // stored request and consent.
        host.waitFor(() -> myAbha.getString(R.string.please_wait_while_the).equals(ShadowToast.getTextOfLatestToast()), "the approval");
        // The backend store keeps the consent request it created; its consent id finds the consent
        // in AbdmData.
        Store.PhrConsentRequest asked = host.backend().store().phrConsentRequests.get(0);
        AbdmData.Consent granted = data.consent(asked.consentId);
        assertEquals("GRANTED", granted.status);
        assertEquals("SBX_001492", granted.hip.id);
        assertEquals("Example Clinic", granted.requester);
        // The care context in the request body must carry the link's patient reference, tying the
        // approval to the linked facility.
        JsonObject careContext = asked.request.getAsJsonObject("consent").getAsJsonArray("careContexts").get(0).getAsJsonObject();
        assertEquals(data.links.get(0).patientReference, careContext.get("patientReference").getAsString());
    }

    /** A record the backend and a consent the gateway no longer hold: each screen shows the error, not an endless loader. */
    @Test
    public void aRecordOrAConsentThatIsGoneShowsAnError() {
        // Empties the backend records and the ABDM consents after their lists have loaded. The
        // detail calls then fail, and each screen must show its error dialog with its content
        // hidden.
        AppCompatActivity myAbha = logIn();
        RecyclerView list = fragment(myAbha, AbdmMyRecordsFragment.class).requireView().findViewById(R.id.rvMyRecords);
        host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "the records");
        Store store = host.backend().store();
        synchronized (store) {
            // The backend store is locked because its server thread reads the records list.
            store.phrRecords.clear();
        }
        rows(list).get(0).performClick();
        View record = opened(myAbha, AbdmMyRecordsDetailsFragment.class);
        // The record screen's dialog uses textViewMessage and carries the backend's message; the
        // consent screen below uses tvAlertMessage, so only its presence is checked.
        assertEquals("No such record", shownDialogText(R.id.textViewMessage));
        assertFalse(record.findViewById(R.id.scrollRecordDetails).isShown());
        myAbha.onBackPressed();
        host.idle();

        ((BottomNavigationView) myAbha.findViewById(R.id.abdmBottomNav)).setSelectedItemId(R.id.navigation_consents);
        fragment(myAbha, AbdmConsentsFragment.class).requireView().findViewById(R.id.tvApproved).performClick();
        // tab returns null until the Granted tab's fragment is resumed, so waitFor retries until
        // the pager shows it.
        AbdmConsentsRequestTypeFragment granted = host.waitFor(() -> tab(myAbha, "Granted"), "the granted tab");
        RecyclerView consents = granted.requireView().findViewById(R.id.rvConsents);
        host.waitFor(() -> consents.getAdapter().getItemCount() == 1, "the granted consents");
        synchronized (data) {
            // Cleared under the data's lock, after the granted row is already shown, so only the
            // detail request meets the missing consent.
            data.consents.clear();
        }
        rows(consents).get(0).findViewById(R.id.tvViewDetails).performClick();
        View consent = opened(myAbha, AbdmConsentsDetailsFragment.class);
        assertNotNull(shownDialogText(R.id.tvAlertMessage));
        assertFalse(consent.findViewById(R.id.scrollView).isShown());
    }

    /** The text of the view in the dialog on screen, once the app shows a dialog that has it. */
    private String shownDialogText(int id) {
        // Yields null until the latest dialog is showing and holds the view, so waitFor keeps
        // trying across dialogs shown before the one wanted.
        return host.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null ? ((TextView) d.findViewById(id)).getText().toString() : null;
        }, "the error dialog");
    }

    /**
     * The Requested tab lists one request; the Approved side's Granted tab lists one consent,
     * whose details show requester, purpose and the normal-request layout.
     */
    @Test
    public void consentRequestsAndApprovedConsentsAreListedAndOpened() {
        AppCompatActivity myAbha = logIn();
        fragment(myAbha, AbdmMyRecordsFragment.class);
        host.idle();

        // the requested ones, then the approved side; an empty tab says so
        ((BottomNavigationView) myAbha.findViewById(R.id.abdmBottomNav)).setSelectedItemId(R.id.navigation_consents);
        View c = fragment(myAbha, AbdmConsentsFragment.class).requireView();
        AbdmConsentsRequestTypeFragment requested = host.waitFor(() -> tab(myAbha, "Requested"), "the requested tab");
        RecyclerView list = requested.requireView().findViewById(R.id.rvConsents);
        // The seeded data holds one pending request and one granted consent; each count must be
        // reached before rows() reads the list.
        host.waitFor(() -> list.getAdapter().getItemCount() == 1, "the requests");
        assertEquals("Lakeview Hospital", text(rows(list).get(0), R.id.tvRequester));
        c.findViewById(R.id.tvApproved).performClick();
        AbdmConsentsRequestTypeFragment grantedTab = host.waitFor(() -> tab(myAbha, "Granted"), "the granted tab");
        RecyclerView granted = grantedTab.requireView().findViewById(R.id.rvConsents);
        host.waitFor(() -> granted.getAdapter().getItemCount() == 1, "the granted consents");
        View row = rows(granted).get(0);
        assertEquals("GRANTED", text(row, R.id.tvGranted));
        row.findViewById(R.id.tvViewDetails).performClick();
        View d = opened(myAbha, AbdmConsentsDetailsFragment.class);
        host.waitFor(() -> d.findViewById(R.id.scrollView).isShown(), "the consent");
        assertEquals("City Diagnostics", text(d, R.id.tvRequester));
        assertEquals("Care Management", text(d, R.id.tvRequestPurpose));
        assertTrue(d.findViewById(R.id.llNormalRequest).isShown());
    }

    /**
     * Moves the account onto a new address of the resident and detaches it from the seeded
     * address, which leaves that address self-declared with no number. The test then links the
     * number back with an Aadhaar OTP and a fresh log-in.
     */
    @Test
    public void anAbhaNumberIsLinkedToASelfDeclaredAddress() {
        AbdmData.Account account = meera.account;
        // The account keeps an address after this, so it still exists to be linked back.
        data.addAddress(data.resident(), account, "meera.k2018");
        account.addresses.remove(meera);
        meera.account = null;
        AppCompatActivity myAbha = logIn();
        View r = fragment(myAbha, AbdmMyRecordsFragment.class).requireView();
        host.waitFor(() -> r.findViewById(R.id.tvLinkAbhaNumber).isShown(), "the self-declared profile");

        // a short number stays on the phone; then the Aadhaar OTP links the number
        r.findViewById(R.id.tvLinkAbhaNumber).performClick();
        View l = opened(myAbha, AbdmLinkAbhaNumberFragment.class);
        // The fourth part has three digits, so the number fails the length check on the phone and
        // the error lands on the fourth field.
        abhaNumber(l, "91", "1234", "5678", "901");
        l.findViewById(R.id.btnContinue).performClick();
        assertEquals("Please enter correct ABHA number.", ((EditText) l.findViewById(R.id.etAbhaNumberFour)).getError().toString());
        // The account's number split at its hyphens gives the four parts the fields take, for
        // example 91-1234-5678-9012 gives 91, 1234, 5678, 9012.
        abhaNumber(l, account.number.split("-"));
        l.findViewById(R.id.btnContinue).performClick();
        ((RadioButton) l.findViewById(R.id.rbAbhaNoAadharOtp)).setChecked(true);
        l.findViewById(R.id.btnContinue).performClick();
        host.waitFor(() -> l.findViewById(R.id.llStepThree).isShown(), "the OTP step");
        otp(l, "123456");
        l.findViewById(R.id.btnContinue).performClick();
        host.waitFor(() -> l.findViewById(R.id.llStepFour).isShown(), "the number linked");
        // Linking set the address's account back to the same account object.
        assertEquals(account, meera.account);
        assertEquals(myAbha.getString(R.string.congratulations_name, "Meera"), text(l, R.id.tvUserName));
        l.findViewById(R.id.btnContinue).performClick();
        // Finishing the link sends the user to the ABHA log-in and clears the log-in flag, so the
        // new link is used only after signing in again.
        assertTrue(host.next() instanceof AbdmLoginActivity);
        assertFalse(SharedPreferenceManager.INSTANCE.getAbhaLoginStatus());
    }

    /**
     * Without choosing yes, Continue only closes the unlink screen. With yes, a confirmation
     * dialog and an Aadhaar OTP remove the number from the address.
     */
    @Test
    public void theAbhaNumberIsUnlinked() {
        AbdmData.Account account = meera.account;
        AppCompatActivity myAbha = logIn();
        View p = profile(myAbha);

        // without "yes" Continue only leaves; with it, a confirmation and the Aadhaar OTP
        p.findViewById(R.id.tvLinkUnlinkAbhaNumber).performClick();
        AbdmUnlinkAbhaNumberFragment unlink = fragment(myAbha, AbdmUnlinkAbhaNumberFragment.class);
        unlink.requireView().findViewById(R.id.btnContinue).performClick();
        host.idle();
        // A null view shows the fragment was removed, not merely hidden.
        assertTrue(unlink.getView() == null);
        // The profile is opened again because closing the unlink screen left the profile screen to
        // be reloaded.
        p = profile(myAbha);
        p.findViewById(R.id.tvLinkUnlinkAbhaNumber).performClick();
        View u = opened(myAbha, AbdmUnlinkAbhaNumberFragment.class);
        ((RadioButton) u.findViewById(R.id.rbUnlinkYes)).setChecked(true);
        u.findViewById(R.id.btnContinue).performClick();
        // The positive button of the confirmation dialog is clicked before the verify method is
        // chosen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertPositive).performClick();
        ((RadioButton) u.findViewById(R.id.rbUnlinkAadhar)).setChecked(true);
        u.findViewById(R.id.btnContinue).performClick();
        host.waitFor(() -> u.findViewById(R.id.llStepThree).isShown(), "the OTP step");
        otp(u, "123456");
        u.findViewById(R.id.btnContinue).performClick();
        host.waitFor(() -> u.findViewById(R.id.llStepFour).isShown(), "the number unlinked");
        // Unlinking clears the address's account and removes the address from the account's list.
        assertNull(meera.account);
        assertFalse(account.addresses.contains(meera));
    }

    /**
     * A second address on the same account makes the profile offer a switch. Continue without a
     * choice only toasts; choosing the other address opens My ABHA anew for it.
     */
    @Test
    public void anotherProfileOfThePersonIsSwitchedTo() {
        // The added address is the only other one, so it is the first row of the switch list.
        data.addAddress(data.resident(), meera.account, "meera.lake");
        AppCompatActivity myAbha = logIn();
        View p = profile(myAbha);

        // the person's other address; Continue needs one chosen
        host.waitFor(() -> p.findViewById(R.id.tvSwitchProfile).isShown(), "the switch");
        p.findViewById(R.id.tvSwitchProfile).performClick();
        View s = opened(myAbha, AbdmSwitchProfileUsersFragment.class);
        s.findViewById(R.id.btnContinue).performClick();
        assertEquals(myAbha.getString(R.string.please_selected_abha_address_account), ShadowToast.getTextOfLatestToast());
        View row = rows(s.findViewById(R.id.rvList)).get(0);
        assertEquals("meera.lake@sbx", text(row, R.id.tvAbhaAddress));
        row.performClick();
        s.findViewById(R.id.btnContinue).performClick();
        // The switch starts a new activity, so the records fragment is looked up in it, not in the
        // old one.
        AppCompatActivity switched = (AppCompatActivity) host.next();
        View r = fragment(switched, AbdmMyRecordsFragment.class).requireView();
        host.waitFor(() -> "meera.lake@sbx".equals(text(r, R.id.tvAbhaAddress)), "the other profile");
    }

    /**
     * On a self-declared address, the profile update, the e-mail change and the mobile change each
     * reject bad input on the phone, then go through with valid input. The e-mail and mobile
     * changes need an OTP, and the mobile change ends in a new log-in.
     */
    @Test
    public void theProfileTheMobileAndTheEmailAreUpdated() {
        // Detaching the account makes the address self-declared, which is when the update form
        // shows the gender spinner.
        meera.account.addresses.remove(meera);
        meera.account = null;
        AppCompatActivity myAbha = logIn();

        // the profile update on a self-declared address (its gender shown): the pin code must have 6 digits; the new address is kept
        profile(myAbha).findViewById(R.id.tvAddress).performClick();
        View u = opened(myAbha, AbdmUpdateProfileDetailsFragment.class);
        assertTrue(u.findViewById(R.id.spGender).isShown());
        assertEquals(myAbha.getString(R.string.female), ((Spinner) u.findViewById(R.id.spGender)).getSelectedItem());
        ((EditText) u.findViewById(R.id.etAddress)).setText("7 Hill Road, Aundh");
        ((EditText) u.findViewById(R.id.etPinCode)).setText("4110");
        u.findViewById(R.id.btnContinue).performClick();
        host.idle();
        assertTrue(AppHost.visibleTexts(myAbha).contains(myAbha.getString(R.string.pincode_valid)));
        ((EditText) u.findViewById(R.id.etPinCode)).setText("411007");
        u.findViewById(R.id.tvChangePhoto).performClick();
        // Item 0 of the photo source dialog leads to the image picker, which host.pickImage
        // answers with the PNG from photo().
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        host.pickImage(myAbha, photo());
        u.findViewById(R.id.btnContinue).performClick();
        host.waitFor(() -> myAbha.getString(R.string.profile_successfully_updated).equals(ShadowToast.getTextOfLatestToast()), "the update");
        assertEquals("7 Hill Road, Aundh", meera.line);
        assertEquals("411007", meera.pinCode);
        // The stored photo is Base64 that decodes to a non-empty byte array, so the picked image
        // was sent.
        assertTrue(Base64.decode(meera.photo, Base64.DEFAULT).length > 0);
        View p = profile(myAbha);
        assertEquals("7 Hill Road, Aundh", text(p, R.id.tvAddress));

        // a wrong e-mail stays on the phone; the OTP changes it
        p.findViewById(R.id.tvEmail).performClick();
        View e = opened(myAbha, AbdmUpdateMobileEmailFragment.class);
        ((EditText) e.findViewById(R.id.etUpdateEmail)).setText("meera@");
        e.findViewById(R.id.btnContinue).performClick();
        assertEquals(myAbha.getString(R.string.error_valid_email), ((EditText) e.findViewById(R.id.etUpdateEmail)).getError().toString());
        ((EditText) e.findViewById(R.id.etUpdateEmail)).setText("meera@example.com");
        e.findViewById(R.id.btnContinue).performClick();
        host.waitFor(() -> e.findViewById(R.id.llVerifyOtp).isShown(), "the e-mail OTP");
        otp(e, "123456");
        e.findViewById(R.id.btnContinue).performClick();
        // emailChanged is set in AbdmData only when the OTP step completes.
        host.waitFor(() -> meera.emailChanged != null, "the e-mail changed");
        myAbha.onBackPressed();
        host.idle();

        // a short mobile stays on the phone; the OTP changes it and asks for a new log-in
        profile(myAbha).findViewById(R.id.tvMobile).performClick();
        View m = opened(myAbha, AbdmUpdateMobileEmailFragment.class);
        ((EditText) m.findViewById(R.id.etUpdateMobile)).setText("91234");
        m.findViewById(R.id.btnContinue).performClick();
        assertEquals(myAbha.getString(R.string.error_invaild_mobile_no), ((EditText) m.findViewById(R.id.etUpdateMobile)).getError().toString());
        ((EditText) m.findViewById(R.id.etUpdateMobile)).setText("9123456780");
        m.findViewById(R.id.btnContinue).performClick();
        host.waitFor(() -> m.findViewById(R.id.llVerifyOtp).isShown(), "the mobile OTP");
        otp(m, "123456");
        m.findViewById(R.id.btnContinue).performClick();
        host.waitFor(() -> meera.mobileChanged != null, "the mobile changed");
        host.idle();
        // The dialog's OK after a mobile change leads to the ABHA log-in.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOK).performClick();
        assertTrue(host.next() instanceof AbdmLoginActivity);
    }

    /**
     * An address whose state and district are all null must still open the update form, with
     * Continue shown.
     */
    @Test
    public void anAddressWithNoStateOpensItsUpdate() {
        meera.stateCode = null;
        meera.stateName = null;
        meera.districtCode = null;
        meera.districtName = null;
        AppCompatActivity myAbha = logIn();

        // the profile update on an address that has no state yet: the form opens for one to be chosen
        profile(myAbha).findViewById(R.id.tvAddress).performClick();
        View u = opened(myAbha, AbdmUpdateProfileDetailsFragment.class);
        assertTrue(u.findViewById(R.id.btnContinue).isShown());
    }

    /**
     * A programme that is not a facility is refused, and the search finds the facility. Discovery
     * lists a record not yet linked and must have one ticked, and the facility's OTP confirms the
     * link.
     */
    @Test
    public void recordsOfAnotherFacilityAreFoundAndLinkedWithItsOtp() {
        AppCompatActivity myAbha = logIn();
        View r = fragment(myAbha, AbdmMyRecordsFragment.class).requireView();
        host.waitFor(() -> r.findViewById(R.id.rlParentMyRecords).isShown(), "My ABHA");

        // a programme that is no facility is refused; the search finds the facility
        r.findViewById(R.id.btnLinkNewFacility).performClick();
        View l = opened(myAbha, AbdmLinkMyRecordsFragment.class);
        RecyclerView programmes = l.findViewById(R.id.rvGovtPrograms);
        // The programme list is loaded with four entries before a row is looked up by its name.
        host.waitFor(() -> programmes.getAdapter() != null && programmes.getAdapter().getItemCount() == 4, "the programmes");
        row(programmes, R.id.tvProgramName, "Health Information User registry").performClick();
        assertEquals(myAbha.getString(R.string.selected_health_programme_is_not), ShadowToast.getTextOfLatestToast());
        ((EditText) l.findViewById(R.id.etSearch)).setText("diagnos");
        // The search text narrows the list to the one matching facility.
        host.waitFor(() -> programmes.getAdapter().getItemCount() == 1, "the facility found");
        row(programmes, R.id.tvProgramName, "City Diagnostics").performClick();
        assertEquals("City Diagnostics", text(l, R.id.tvFacilityName));

        // discovery finds the record not linked yet; linking needs one ticked
        l.findViewById(R.id.btnFetchRecord).performClick();
        host.waitFor(() -> l.findViewById(R.id.llStepTwo).isShown(), "the records found");
        RecyclerView found = l.findViewById(R.id.rvFetchRecords);
        // Discovery lists the record by its reference; the row is kept so its checkbox can be
        // ticked after the first attempt is refused.
        View record = row(found, R.id.tvRecordReference, "DR-311");
        l.findViewById(R.id.btnFetchRecord).performClick();
        // The same button moves each step on, and with nothing ticked it only toasts.
        assertEquals(myAbha.getString(R.string.no_records_selected), ShadowToast.getTextOfLatestToast());
        ((CheckBox) record.findViewById(R.id.cbSelected)).setChecked(true);
        l.findViewById(R.id.btnFetchRecord).performClick();
        host.waitFor(() -> l.findViewById(R.id.llStepThree).isShown(), "the OTP step");

        // the facility's OTP confirms the link
        otp(l, data.linkings.get(data.linkings.size() - 1).otp);
        l.findViewById(R.id.btnFetchRecord).performClick();
        // The chosen facility's id in AbdmData; the new link is matched by that id.
        host.waitFor(() -> data.links.stream().anyMatch(x -> x.facility.id.equals("SoldarelTestingHIP")), "the link");
        // The success message is looked for in every shown dialog's view tree, since it is not
        // known which dialog is the latest.
        host.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dg -> dg.isShowing()
                && shows(dg.getWindow().getDecorView(), myAbha.getString(R.string.records_are_successfully_linked))), "the success");
        // Index 1 is the new link, index 0 being the seeded one; its first context carries the
        // ticked record.
        assertEquals("DR-311", data.links.get(1).contexts.get(0).reference);
    }

    /**
     * A facility's QR code read by the camera names the facility and counter. Declining the share
     * leaves nothing stored; agreeing stores a share for the address and shows token number 1.
     */
    @Test
    public void aFacilityQrIsScannedAndTheProfileSharedForATokenNumber() throws Exception {
        AppCompatActivity myAbha = logIn();
        fragment(myAbha, AbdmMyRecordsFragment.class);
        host.idle();
        // The camera permission is granted on the application so the scan screen opens the camera
        // without asking.
        shadowOf(myAbha.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // the camera reads the desk's QR code; the facility is the bridge service's
        myAbha.findViewById(R.id.llQrScan).performClick();
        opened(myAbha, AbdmQRCodeFragment.class).findViewById(R.id.btnScanQrCode).performClick();
        // The scan fragment object is passed to cameraReads, while opened waits for its view to be
        // on screen.
        AbdmScanQRFragment scan = fragment(myAbha, AbdmScanQRFragment.class);
        View s = opened(myAbha, AbdmScanQRFragment.class);
        // The URL's hip-id query parameter names the facility whose provider name is asserted
        // below.
        host.cameraReads(scan, "https://phrsbx.abdm.gov.in/share-profile?hip-id=SBX_001492&counter-id=1");
        host.waitFor(() -> s.findViewById(R.id.scrollQrDetails).isShown(), "the facility");
        assertEquals("Sunrise Children's Clinic", text(s, R.id.tvProvider));
        assertEquals("meera.kumar@sbx", text(s, R.id.tvAbhaAddress));

        // declining the confirmation shares nothing; agreeing gives the next token number there
        s.findViewById(R.id.btnShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertNegative).performClick();
        host.idle();
        // The negative button leaves AbdmData without any share token.
        assertTrue(data.shareTokens.isEmpty());
        s.findViewById(R.id.btnShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertPositive).performClick();
        // The token dialog comes after the share call, so its view is waited for and returned by
        // waitFor.
        TextView token = host.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvTokenNumber), "the token number");
        assertEquals("1", token.getText().toString());
        assertEquals(meera, data.shareTokens.get(0).address);
    }

    /**
     * The barcode engine is replaced by AppHost's shadow and the named library package is
     * instrumented, so the gallery image is decoded in the test.
     */
    @Test
    @Config(shadows = AppHost.DeviceBarcodeEngine.class, instrumentedPackages = "com.google.android.libraries.barhopper")
    public void aFacilityQrIsPickedFromTheGallery() throws Exception {
        AppCompatActivity myAbha = logIn();
        fragment(myAbha, AbdmMyRecordsFragment.class);
        host.idle();
        // host.allow is used here, unlike the camera test's grant, before the scan screen is
        // opened.
        host.allow(Manifest.permission.CAMERA);

        // the desk's QR code, a photo picked in the gallery, read by ML Kit
        myAbha.findViewById(R.id.llQrScan).performClick();
        opened(myAbha, AbdmQRCodeFragment.class).findViewById(R.id.btnScanQrCode).performClick();
        View s = opened(myAbha, AbdmScanQRFragment.class);
        s.findViewById(R.id.buttonPickImage).performClick();
        // The picked image is a PNG of a QR code holding the same facility URL as the camera test.
        host.pickImage(myAbha, qrPhoto("https://phrsbx.abdm.gov.in/share-profile?hip-id=SBX_001492&counter-id=1"));
        host.waitFor(() -> s.findViewById(R.id.scrollQrDetails).isShown(), "the facility");
        assertEquals("Sunrise Children's Clinic", text(s, R.id.tvProvider));
    }

    /**
     * A facility deep link opens the log-in screen when logged out. Logged in, it passes its last
     * path segment to MainActivity as the facility code, and an unknown code is refused with a
     * toast; the link activity finishes in both cases.
     */
    @Test
    public void aFacilityLinkOpensTheAppAndAWrongCodeIsRefused() {
        // logged out, the link opens the log-in screen
        Activity out = host.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://clinic.example/hip/SBX_001492"))
                .setClassName(RuntimeEnvironment.getApplication(), DeepLinkHandlerActivity.class.getName()));
        // The first start of the logged-out link activity is the log-in screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        // main is set here because this test does not use logIn.
        main = (AppCompatActivity) host.logIn();

        // the link's last segment is the facility's code
        Activity link = host.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://clinic.example/hip/SBX_001492"))
                .setClassName(main, DeepLinkHandlerActivity.class.getName()));
        Intent next = shadowOf(link).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SBX_001492", next.getStringExtra("HIPCODE"));
        // The link activity only dispatches and finishes.
        assertTrue(link.isFinishing());
        Activity wrong = host.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://clinic.example/hip/NO_SUCH_HIP"))
                .setClassName(main, DeepLinkHandlerActivity.class.getName()));
        // An unknown facility code gets a toast and no start of MainActivity checked here.
        assertEquals("Invalid HIPCODE: Access Denied", ShadowToast.getTextOfLatestToast());
        assertTrue(wrong.isFinishing());
    }

    /** The activity the app started last with the action or of the class; others (permission requests) passed over. */
    static Intent started(Activity a, String action) {
        // Drains the started-activity queue and keeps the last intent whose action or class name
        // matches. A later call sees only starts made after this one, and with no match it returns
        // null.
        Intent found = null;
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (action.equals(i.getAction()) || i.getComponent() != null && action.equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    /** Whether a text view under the view shows the text. */
    static boolean shows(View v, String text) {
        // Depth-first search over the view tree; the first matching text view ends the search.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The list's row whose text view shows the text. */
    static View row(RecyclerView list, int id, String text) {
        // Uses rows(), so only rows laid out on the 1080 by 1920 screen are searched; no match
        // fails the test with the text sought.
        for (View row : rows(list)) if (text.equals(text(row, id))) return row;
        throw new AssertionError("No row " + text);
    }

    /** My ABHA's View profile, once the profile is there. */
    View profile(AppCompatActivity myAbha) {
        // Waits for the profile block on My ABHA before clicking View profile, and for the details
        // screen's content before returning it.
        View r = fragment(myAbha, AbdmMyRecordsFragment.class).requireView();
        host.waitFor(() -> r.findViewById(R.id.llAbhaProfile).isShown(), "the profile");
        r.findViewById(R.id.tvViewProfile).performClick();
        View p = opened(myAbha, AbdmViewProfileDetailsFragment.class);
        host.waitFor(() -> p.findViewById(R.id.parentScroll).isShown(), "the profile details");
        return p;
    }

    /** A photo in the gallery. */
    static File photo() {
        // A solid-colour 64 by 64 bitmap, enough for the picker and the upload to get a non-empty
        // image.
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery-photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument has no effect on the file.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // An IOException fails the test as an AssertionError, because the method declares no
            // checked exception.
            throw new AssertionError(e);
        }
        return f;
    }

    /** A photo of a QR code of the text in the gallery. */
    static File qrPhoto(String text) throws Exception {
        // java.nio.file.Files is spelt out because Files is the imported backend class whose qr
        // gives the image bytes.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery-qr.png");
        java.nio.file.Files.write(f.toPath(), Files.qr(text));
        return f;
    }

    /**
     * Fills the four ABHA number fields in order; parts needs at least four entries or the array
     * index fails, and any extra are ignored.
     */
    static void abhaNumber(View v, String... parts) {
        int[] fields = {R.id.etAbhaNumberOne, R.id.etAbhaNumberTwo, R.id.etAbhaNumberThree, R.id.etAbhaNumberFour};
        for (int i = 0; i < fields.length; i++) ((EditText) v.findViewById(fields[i])).setText(parts[i]);
    }

    /**
     * Puts one character of code into each of the six OTP fields; a code shorter than six
     * characters makes substring throw.
     */
    static void otp(View v, String code) {
        int[] fields = {R.id.etOne, R.id.etTwo, R.id.etThree, R.id.etFour, R.id.etFive, R.id.etSix};
        for (int i = 0; i < fields.length; i++) ((EditText) v.findViewById(fields[i])).setText(code.substring(i, i + 1));
    }

    /** The consents tab of that status, once its list came. */
    static AbdmConsentsRequestTypeFragment tab(AppCompatActivity a, String status) {
        // Only a resumed tab with a view counts, so the tab the pager shows is returned. Its
        // tab_type argument names its status, and null tells waitFor to retry.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof AbdmConsentsRequestTypeFragment && f.getView() != null && f.isResumed()
                    && status.equals(f.getArguments().getString("tab_type"))) return (AbdmConsentsRequestTypeFragment) f;
        }
        return null;
    }

    /** Home's Create ABHA, the member, and the log-in with the ABHA address and its password. */
    AppCompatActivity logIn() {
        // host.logIn signs in to the app and returns Home; the member list must hold more than one
        // child before Create ABHA offers the member sheet.
        main = (AppCompatActivity) host.logIn();
        host.waitFor(() -> BaseFragment.Companion.getChildrenList().size() > 1, "the family on Home");
        main.findViewById(R.id.btnCreateAbha).performClick();
        host.idle();
        AbdmUsersFragment sheet = fragment(main, AbdmUsersFragment.class);
        for (View row : rows(sheet.requireView().findViewById(R.id.rvList))) {
            // The row whose name matches the seeded member is clicked; the next activity must be
            // the ABHA log-in.
            if ("Meera Kumar".equals(text(row, R.id.tvName))) row.performClick();
        }
        AppCompatActivity login = (AppCompatActivity) host.next();
        assertTrue(login instanceof AbdmLoginActivity);
        // Other options leads to the ABHA address button, which opens a separate form activity.
        login.findViewById(R.id.tvLoginOtherOptions).performClick();
        host.idle();
        fragment(login, AbdmLoginFragment.class).requireView().findViewById(R.id.btnAbhaAddress).performClick();
        Activity form = host.next();
        ((EditText) form.findViewById(R.id.etAbhaAddress)).setText("meera.kumar");
        ((RadioButton) form.findViewById(R.id.rbAbhaAddressPassword)).setChecked(true);
        ((EditText) form.findViewById(R.id.etPassword)).setText("Lake@2025");
        form.findViewById(R.id.btnContinue).performClick();
        // The activity started after Continue is My ABHA, which every test then drives.
        return (AppCompatActivity) host.next();
    }

    /** A screen My ABHA opened (openAbdmFragment), once it lies on the screen (its visible part has a height). */
    View opened(AppCompatActivity myAbha, Class<? extends Fragment> type) {
        // Attached is not enough: the view must have a visible rect of positive height, so a
        // fragment added behind another is not taken as opened.
        View v = fragment(myAbha, type).requireView();
        Rect r = new Rect();
        host.waitFor(() -> v.getGlobalVisibleRect(r) && r.height() > 0, type.getSimpleName() + " on the screen");
        return v;
    }

    <T extends Fragment> T fragment(AppCompatActivity a, Class<T> type) {
        // The last matching fragment with a view wins, so the newest instance is returned when
        // several are attached. Null makes waitFor retry until one exists.
        return host.waitFor(() -> {
            T found = null;
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found = type.cast(f);
            }
            return found;
        }, type.getSimpleName());
    }

    /** The list's rows, laid out on a phone's screen (the nested lists too). */
    static List<View> rows(RecyclerView list) {
        // Measuring and laying out at a fixed phone size makes the list create its rows, since the
        // test never draws the screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row holding its own rvMyRecords list, as the records grouped by date do, is
            // replaced by that list's rows; the check against the list itself keeps the recursion
            // from looping.
            RecyclerView inner = row.findViewById(R.id.rvMyRecords);
            if (inner != null && inner != list) rows.addAll(rows(inner));
            else rows.add(row);
        }
        return rows;
    }

    /** The facilities of the records listed, in order. */
    static List<String> hospitals(RecyclerView list) {
        // Reads each laid-out row's facility name in list order, nested rows included.
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) names.add(text(row, R.id.tvHospitalName));
        return names;
    }

    static String text(View v, int id) {
        // Fails with a ClassCastException or NullPointerException if the id is not a TextView
        // under v.
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
