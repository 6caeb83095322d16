/*
 * Robolectric tests of the family screens: adding, listing, merging and removing members, a
 * member's QR code, the profile, photo, address and mobile number on a member's case paper, and
 * the member picker behind Home's tasks. Tests change the backend's Store through host before
 * logging in, drive the UI, then assert on both the Store and the screens. The package-visible
 * static helpers find rows by walking every TextView under a RecyclerView's attached children and
 * matching trimmed text. They also open the side menu, confirm dialogs and take started intents
 * off the Robolectric queue. Helpers that take intents consume them, so their order within a test
 * matters.
 */
package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.soldarel.connect.activity.AddPatientActivity;
import com.soldarel.connect.activity.AddRecordsActivity;
import com.soldarel.connect.activity.AddressActivity;
import com.soldarel.connect.activity.ChangeMobileNumberActivity;
import com.soldarel.connect.activity.MainActivity;
import com.soldarel.connect.activity.MedicalHistoryActivity;
import com.soldarel.connect.activity.MergeFamilyMemberActivity;
import com.soldarel.connect.activity.MyFamilyActivity;
import com.soldarel.connect.activity.MyRecordsActivity;
import com.soldarel.connect.activity.PatientDetailsActivity;
import com.soldarel.connect.activity.PatientQRCodeActivity;
import com.soldarel.connect.activity.SearchAddressActivity;
import com.soldarel.connect.activity.SelectPatientListActivity;
import com.soldarel.connect.activity.TemplateActivity;
import com.soldarel.connect.activity.cashback.RedeemCashbackActivity;
import com.soldarel.connect.activity.cashback.RedeemCreditPointActivity;
import com.soldarel.connect.activity.medicine.OrderMedicinesActivity;
import com.soldarel.connect.activity.medicine.OrderMedicinesHistoryActivity;
import com.soldarel.connect.activity.patient.LabTestsActivity;
import com.soldarel.connect.activity.patient.VitalDetailsActivity;
import com.soldarel.connect.activity.test.OrderLabTestActivity;
import com.soldarel.connect.backend.Store;
import com.soldarel.connect.base.BaseFragment;
import com.soldarel.connect.model.dashboard.ChildDoctor;
import com.soldarel.connect.model.dashboard.Children;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The family: adding a member from Home, the lists (Family tab, My Family), a member's QR code,
 * merging two members, and on a patient's record (a Home card) the profile, the photo, removing
 * the member, the address and a new mobile number.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {
    /**
     * JUnit makes a new instance per test method, so each test starts with its own AppHost and
     * seed data.
     */
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void homesAddTileAddsAFamilyMember() {
        Activity main = host.logIn();
        // The add tile is found by the text of the app's add string among the rows of Home's
        // member list.
        tap(list(main, R.id.recyclerViewChildren), main.getString(R.string.add));
        Activity add = host.next();
        assertTrue(add instanceof AddPatientActivity);
        type(add, R.id.editTextLastName, "Kumar");
        // The first submit is made without a first name, so validation must stop it with a toast
        // before any request goes out.
        add.findViewById(R.id.buttonRequestOtp).performClick();
        assertEquals("Please enter first name", ShadowToast.getTextOfLatestToast());
        type(add, R.id.editTextFirstName, "Sunita");
        ((RadioButton) add.findViewById(R.id.radioFemale)).setChecked(true);
        type(add, R.id.editTextDob, "14/08/1989");
        ((Spinner) add.findViewById(R.id.spinnerRelation)).setSelection(2); // Spouse
        type(add, R.id.editTextMobile, "9811122233");
        // The second submit has every field filled and is expected to return to Home.
        add.findViewById(R.id.buttonRequestOtp).performClick();

        Activity home = host.next();
        assertTrue(home instanceof MainActivity);
        host.waitFor(() -> rowWith(list(home, R.id.recyclerViewChildren), "Sunita"), "Sunita on Home");
        // The two seeded members come first in the Store, so the new member is at index 2.
        Store.Patient sunita = host.user().patients.get(2);
        assertEquals("Sunita Kumar", sunita.name);
        assertEquals("Spouse", sunita.relation);
        assertEquals("female", sunita.gender.toLowerCase());
        assertEquals("9811122233", sunita.mobile);
        // The date is typed as dd/MM/yyyy and must reach the backend as yyyy-MM-dd; the actual
        // value is the failure message.
        assertTrue(sunita.dob, sunita.dob.startsWith("1989-08-14"));
    }

    @Test
    public void theFamilyTabAndMyFamilyListTheMembersAndARowOpensItsDetails() {
        Activity main = host.logIn();
        // Waiting for Home's row first ensures the members have loaded before the Family tab is
        // opened.
        host.waitFor(() -> rowWith(list(main, R.id.recyclerViewChildren), "Meera"), "Meera on Home");
        main.findViewById(R.id.navigation_family).performClick();
        // The tab's list exists only after the tab has switched, so waitFor returns it once
        // findViewById stops giving null.
        RecyclerView members = host.waitFor(() -> main.findViewById(R.id.recyclerViewChildrenList), "the Family tab");
        host.waitFor(() -> rowWith(members, "Arjun Kumar"), "Arjun on the Family tab");
        tap(members, "Meera Kumar");
        Activity details = host.next();
        assertTrue(details instanceof PatientDetailsActivity);
        assertTrue(AppHost.visibleTexts(details).contains("Meera Kumar"));
        assertTrue(details.findViewById(R.id.containerHistoryFragment).isShown());
        details.findViewById(R.id.card0).performClick();
        EditText name = details.findViewById(R.id.editTextName);
        host.waitFor(() -> name.isShown() && name.getText().toString().equals("Meera Kumar"), "Meera's case paper");

        // backTo returns to Main so its toolbar and side menu can be used again.
        Activity family = drawer(host.backTo(main), "My Family");
        assertTrue(family instanceof MyFamilyActivity);
        RecyclerView rows = family.findViewById(R.id.recyclerViewChildrenList);
        host.waitFor(() -> rowWith(rows, "Meera Kumar") != null && rowWith(rows, "Arjun Kumar") != null, "both on My Family");
        assertTrue(family.findViewById(R.id.buttonMergePatient).isShown());
    }

    /**
     * Native graphics mode makes Robolectric draw real pixels, which the QR decoder needs to read
     * the bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMembersQrCodeShowsTheBackendsCodeAndIsSharedAndSaved() throws Exception {
        Activity family = drawer(host.logIn(), "My Family");
        View meera = host.waitFor(() -> rowWith(list(family, R.id.recyclerViewChildrenList), "Meera Kumar"), "Meera");
        meera.findViewById(R.id.textViewBarcode).performClick();
        Activity qr = host.next();
        assertTrue(qr instanceof PatientQRCodeActivity);
        ImageView code = qr.findViewById(R.id.imageViewBarCode);
        // The waited value is the bitmap itself, taken once the ImageView holds a BitmapDrawable.
        Bitmap bitmap = host.waitFor(() -> code.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) code.getDrawable()).getBitmap() : null, "the QR code");
        Store.Patient p = host.user().patients.get(0);
        // The decoded code must be the JSON object with the member's id, the parent's id and the
        // name, in that key order.
        assertEquals("{\"child_id\":\"" + p.id + "\",\"parent_id\":\"" + host.user().parentId + "\",\"name\":\"Meera Kumar\"}", read(bitmap));

        File folder = new File(Environment.getExternalStorageDirectory(), qr.getString(R.string.app_name));
        qr.findViewById(R.id.textViewDownload).performClick(); // storage not allowed yet: the app asks
        // Before storage is granted the folder must be missing or empty.
        assertFalse(folder.exists() && folder.list().length > 0);
        assertTrue(shadowOf(qr).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        host.allow(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        qr.findViewById(R.id.textViewDownload).performClick();
        // After the grant, one tap writes exactly one file, named after the member followed by
        // "-barcode-".
        assertEquals(1, folder.list().length);
        assertTrue(folder.list()[0].startsWith("Meera Kumar-barcode-"));
        // startedWith skips earlier intents, such as the permission request, until it finds the
        // viewer the save opened.
        assertEquals(Intent.ACTION_VIEW, startedWith(qr, Intent.ACTION_VIEW).getAction());

        // The stream is taken before sharing, and its size after the share shows that the image
        // bytes were written through the media store.
        ByteArrayOutputStream shared = host.mediaStore();
        qr.findViewById(R.id.textViewShare).performClick();
        Intent chooser = startedWith(qr, Intent.ACTION_CHOOSER);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The first image inserted into the media store gets id 1, so the shared URI ends in /1.
        assertEquals("content://media/external/images/media/1", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(shared.size() > 0);
    }

    @Test
    public void twoMembersAreMergedWithTheOtpTheBackendSent() {
        Activity family = drawer(host.logIn(), "My Family");
        family.findViewById(R.id.buttonMergePatient).performClick();
        Activity merge = host.next();
        assertTrue(merge instanceof MergeFamilyMemberActivity);
        // pick types a few letters and taps the first suggestion, choosing the first and second
        // member in turn.
        pick(merge, R.id.autoCompleteFirstPatient, "Mee");
        pick(merge, R.id.autoCompleteSecondPatient, "Arj");
        assertTrue(merge.findViewById(R.id.llSPDetails).isShown());
        assertEquals("male", ((TextView) merge.findViewById(R.id.textViewGenderSP)).getText().toString());
        merge.findViewById(R.id.buttonSendOTP).performClick();
        host.waitFor(() -> merge.findViewById(R.id.llValidate).isShown(), "the OTP field");
        // The OTP the backend generated for the user's mobile is read straight from the Store.
        String otp = host.backend().store().otpFor(host.user().mobile);

        // The wrong code is chosen to differ from the real one: "2222" if the real OTP is "1111",
        // otherwise "1111".
        type(merge, R.id.editTextOTP, otp.equals("1111") ? "2222" : "1111");
        merge.findViewById(R.id.buttonValidateMerge).performClick();
        yes();
        host.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()), "the wrong OTP refused");
        // A refused OTP must leave both members in the Store.
        assertEquals(2, host.user().patients.size());

        type(merge, R.id.editTextOTP, otp);
        merge.findViewById(R.id.buttonValidateMerge).performClick();
        yes();
        Activity home = host.next();
        assertTrue(home instanceof MainActivity);
        Store store = host.backend().store();
        // After the merge one member remains. The second member is moved to formerPatients, their
        // doctors join the first member's (two in total), and every appointment now points at the
        // kept member.
        assertEquals(1, host.user().patients.size());
        Store.Patient meera = host.user().patients.get(0);
        assertEquals("Arjun Kumar", store.formerPatients.get(0).name);
        assertEquals(2, meera.doctors.size());
        for (Store.Appointment a : store.appointments) assertEquals(meera, a.patient);
        host.waitFor(() -> rowWith(list(home, R.id.recyclerViewChildren), "Meera"), "Meera on Home");
        assertNull(rowWith(list(home, R.id.recyclerViewChildren), "Arjun"));
    }

    @Test
    public void theCasePaperSavesAnEditedProfile() {
        Activity record = casePaper();
        EditText name = record.findViewById(R.id.editTextName);
        // A name of only a space must be refused with the app's name error.
        name.setText(" ");
        record.findViewById(R.id.buttonSave).performClick();
        assertEquals(record.getString(R.string.error_name), ShadowToast.getTextOfLatestToast());
        name.setText("Meera R Kumar");
        assertTrue(record.findViewById(R.id.buttonSave).isShown());
        record.findViewById(R.id.buttonSave).performClick();
        host.waitFor(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()), "the profile saved");
        assertEquals("Meera R Kumar", ((TextView) record.findViewById(R.id.textViewTitle)).getText().toString());
        Store.Patient meera = host.user().patients.get(0);
        assertEquals("Meera R Kumar", meera.name);
        // Relation and birth date were not edited and must stay as they were.
        assertEquals("Daughter", meera.relation);
        assertTrue(meera.dob, meera.dob.startsWith("2018-06-02"));
    }

    @Test
    public void theCasePaperDeletesThePhoto() {
        Store.Patient meera = host.user().patients.get(0);
        // The photo URL is set in the Store before the case paper loads, so the delete link is
        // shown.
        meera.profileImage = host.backend().url() + "/photos/meera.png";
        Activity record = casePaper();
        View delete = record.findViewById(R.id.textViewDeletePhoto);
        assertTrue(delete.isShown());
        delete.performClick();
        yes();
        host.waitFor(() -> !delete.isShown(), "the photo deleted");
        assertNull(meera.profileImage);
        // The delete also sets the profileUpdated flag in MedicalHistoryActivity's companion.
        assertTrue(MedicalHistoryActivity.Companion.getProfileUpdated());
    }

    @Test
    public void theCasePaperRemovesTheMember() {
        Activity record = casePaper();
        record.findViewById(R.id.buttonRemoveFamilyMember).performClick();
        yes();
        Activity home = host.next();
        assertTrue(home instanceof MainActivity);
        // Removing the member leaves one member in the Store and moves the removed one to
        // formerPatients.
        assertEquals(1, host.user().patients.size());
        assertEquals("Meera Kumar", host.backend().store().formerPatients.get(0).name);
        host.waitFor(() -> rowWith(list(home, R.id.recyclerViewChildren), "Arjun"), "Arjun on Home");
        assertNull(rowWith(list(home, R.id.recyclerViewChildren), "Meera"));
    }

    @Test
    public void theAddressIsEditedWithAStateOfTheCountry() {
        Activity record = casePaper();
        TextView shown = record.findViewById(R.id.tvAddress);
        // The shown address starts with the user's first address line and area, as built from the
        // Store.
        host.waitFor(() -> shown.isShown() && shown.getText().toString().startsWith("12 MG Road, Camp"), "the address");
        shown.performClick();
        Activity address = host.next();
        assertTrue(address instanceof AddressActivity);
        assertEquals("12 MG Road", text(address, R.id.editTextAddress1));
        assertEquals("Maharashtra", text(address, R.id.editTextStates));
        type(address, R.id.editTextAddress1, "4 Lake View");
        type(address, R.id.editTextArea, "Indiranagar");
        type(address, R.id.editTextCity, "Bengaluru");
        // A four-digit PIN must be refused with the PIN error; the six-digit PIN typed next is
        // accepted.
        type(address, R.id.editTextPinCode, "5600");
        address.findViewById(R.id.buttonPlaceOrder).performClick();
        assertEquals(address.getString(R.string.error_pincode), ShadowToast.getTextOfLatestToast());
        type(address, R.id.editTextPinCode, "560038");

        address.findViewById(R.id.editTextStates).performClick();
        Activity states = host.next();
        assertTrue(states instanceof SearchAddressActivity);
        RecyclerView rows = states.findViewById(R.id.recyclerViewRegion);
        host.waitFor(() -> rowWith(rows, "Gujarat"), "the states of India");
        tap(rows, "Karnataka");
        // backWithResult hands the picker's result back to the address screen, which fills in the
        // state name.
        host.backWithResult(states);
        assertEquals("Karnataka", text(address, R.id.editTextStates));
        address.findViewById(R.id.buttonPlaceOrder).performClick();

        // Saving closes the address screen, and its result goes back to the case paper, which
        // redraws the address line.
        host.backWithResult(address);
        Store.User user = host.user();
        assertEquals("4 Lake View", user.address);
        assertEquals("Bengaluru", user.city);
        // The screen shows the state's name, but the backend stores its code ("Karnataka" becomes
        // "KA").
        assertEquals("KA", user.state);
        assertEquals("560038", user.postalCode);
        assertTrue(shown.getText().toString(), shown.getText().toString().startsWith("4 Lake View, Indiranagar, Bengaluru"));
    }

    /** An edited address that the backend refuses to save does not come back as the saved one. */
    @Test
    public void anAddressTheBackendRefusesIsNotShownAsSaved() {
        // This follows the previous test's path, but the save request now finds no such member.
        Activity record = casePaper();
        TextView shown = record.findViewById(R.id.tvAddress);
        host.waitFor(() -> shown.isShown() && shown.getText().toString().startsWith("12 MG Road, Camp"), "the address");
        shown.performClick();
        Activity address = host.next();
        type(address, R.id.editTextAddress1, "4 Lake View");
        // the member was removed on another phone meanwhile
        synchronized (host.backend().store()) {
            host.user().patients.clear();
        }
        address.findViewById(R.id.buttonPlaceOrder).performClick();
        // The refusal counts as shown when the latest dialog is showing and has the message view.
        host.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.textViewMessage) != null;
        }, "the backend's refusal");
        address.onBackPressed();
        // After the dialog, the address screen is closed and its result is returned to the case
        // paper.
        host.backWithResult(address);
        assertTrue(shown.getText().toString(), shown.getText().toString().startsWith("12 MG Road, Camp"));
    }

    @Test
    public void anAddressAbroadOffersTheStatesOfItsCountryAndTheCountriesToPickFrom() {
        Store.User user = host.user();
        // The state and country codes and names are set before the case paper loads, so the
        // address line ends with the country code ", NP".
        user.state = "P3";
        user.stateName = "Bagmati";
        user.country = "NP";
        user.countryName = "Nepal";
        Activity record = casePaper();
        TextView shown = record.findViewById(R.id.tvAddress);
        host.waitFor(() -> shown.isShown() && shown.getText().toString().endsWith(", NP"), "the address");
        shown.performClick();
        Activity address = host.next();
        assertEquals("Nepal", text(address, R.id.editTextCountry));
        address.findViewById(R.id.editTextStates).performClick();
        Activity states = host.next();
        host.waitFor(() -> rowWith(list(states, R.id.recyclerViewRegion), "Bagmati"), "the states of Nepal");
        // The state list is filtered by the address's country, so no Indian state may appear.
        assertNull(rowWith(list(states, R.id.recyclerViewRegion), "Maharashtra"));
        // backTo leaves the state picker with no result, so the country is still the one loaded.
        host.backTo(address);

        address.findViewById(R.id.editTextCountry).performClick();
        Activity countries = host.next();
        RecyclerView rows = countries.findViewById(R.id.recyclerViewRegion);
        host.waitFor(() -> rowWith(rows, "Nepal"), "the countries");
        // Picking another country must change the state list the next picker offers.
        tap(rows, "India");
        host.backWithResult(countries);
        assertEquals("India", text(address, R.id.editTextCountry));
        address.findViewById(R.id.editTextStates).performClick();
        Activity indian = host.next();
        host.waitFor(() -> rowWith(list(indian, R.id.recyclerViewRegion), "Maharashtra"), "the states of India");
    }

    @Test
    public void theMobileNumberIsChangedWithTheOtpSentToTheNewOne() {
        Activity record = casePaper();
        record.findViewById(R.id.buttonChangeMobileNumber).performClick();
        Activity change = host.next();
        assertTrue(change instanceof ChangeMobileNumberActivity);
        assertEquals("9876543210", text(change, R.id.editTextOldMobileNo));
        // Five digits must be refused with an error on the field itself, not a toast.
        type(change, R.id.editTextNewMobileNo, "90000");
        change.findViewById(R.id.buttonSendOTP).performClick();
        assertEquals("Please enter valid new mobile number", ((EditText) change.findViewById(R.id.editTextNewMobileNo)).getError().toString());

        type(change, R.id.editTextNewMobileNo, "9000011111");
        change.findViewById(R.id.buttonSendOTP).performClick();
        host.waitFor(() -> change.findViewById(R.id.llVerify).isShown(), "the OTP field");
        // The OTP is the one the backend generated for the new number, not the old one.
        type(change, R.id.editTextOTP, host.backend().store().otpFor("9000011111"));
        change.findViewById(R.id.buttonValidateUpdate).performClick();
        // Validating shows a dialog listing the members registered under the old number, one line
        // each as "name (gender)"; trim removes a trailing line break.
        Dialog patients = ShadowDialog.getLatestDialog();
        assertEquals("Patients belonging to 9876543210 (Old Number)", dialogText(patients, R.id.textViewOldMobile));
        assertEquals("Meera Kumar (female)\nArjun Kumar (male)", dialogText(patients, R.id.textViewOldMobilePatient).trim());
        patients.findViewById(R.id.buttonOK).performClick();
        Activity home = host.next();
        assertTrue(home instanceof MainActivity);
        assertEquals("9000011111", host.user().mobile);
    }

    @Test
    public void pickingAMemberForAHomeTaskOpensItsScreenWithThatMember() {
        // The second member is the one the picker is tapped for in every case, so each screen is
        // checked to receive this member.
        Store.Patient arjun = host.user().patients.get(1);
        MainActivity main = (MainActivity) host.logIn();
        host.waitFor(() -> !BaseFragment.Companion.getDoctorList().isEmpty(), "Home's doctors");
        ChildDoctor doctor = BaseFragment.Companion.getDoctorList().get(0);
        // Each row holds the tile's view id, the task type passed to the picker, the screen
        // expected after the pick, and the doctor passed along (null for tasks without a doctor).
        Object[][] tiles = {
                {R.id.cardViewRecordVital, "VITALS", VitalDetailsActivity.class, null},
                {R.id.cardViewRecordLabTest, "LAB_TEST", LabTestsActivity.class, null},
                {R.id.cardViewRecords, "UPLOAD_RECORD", AddRecordsActivity.class, null},
                {R.id.cardViewMedicine, "ORDER_MEDICINE", OrderMedicinesActivity.class, doctor},
                {R.id.cardViewLabTest, "ORDER_LAB_TEST", OrderLabTestActivity.class, doctor},
                {R.id.cardViewCashback, "patient_cashback", RedeemCashbackActivity.class, doctor},
                {R.id.cardViewCashbackPoint, "credit_points", RedeemCreditPointActivity.class, doctor},
        };
        for (Object[] tile : tiles) {
            View card = main.findViewById((int) tile[0]);
            // A shown tile is tapped. Otherwise the call the tile would make is made directly,
            // with an empty ChildDoctor standing in for a null doctor.
            if (card.isShown()) card.performClick();
            else main.openPatientListActivity((String) tile[1], tile[3] == null ? new ChildDoctor() : (ChildDoctor) tile[3]); // the tile is hidden
            assertOpensWithArjun(host.next(), (Class<?>) tile[2], arjun);
            // Going back to Main before the next tile keeps host.next from seeing the previous
            // task's screens.
            host.backTo(main);
        }
        assertOpensWithArjun(drawer(main, "My Orders"), OrderMedicinesHistoryActivity.class, arjun);
        host.backTo(main);
        // the types that nothing on Home passes now
        main.openPatientListActivity("handouts", new ChildDoctor());
        Intent handouts = assertOpensWithArjun(host.next(), MedicalHistoryActivity.class, arjun);
        assertTrue(handouts.getBooleanExtra("IS_FROM_HOME_SERVICE_BUTTON", false));
        host.backTo(main);
        main.openPatientListActivity("custom template", new ChildDoctor());
        assertOpensWithArjun(host.next(), TemplateActivity.class, arjun);
        host.backTo(main);
        // For VIEW_RECORD the picker opens MyRecordsActivity with the member's position instead of
        // the member.
        main.openPatientListActivity("VIEW_RECORD", new ChildDoctor());
        Activity records = host.next();
        tapMember(records, "Arjun Kumar");
        Intent myRecords = started(records);
        assertEquals(MyRecordsActivity.class.getName(), myRecords.getComponent().getClassName());
        assertEquals(1, myRecords.getIntExtra("position", -1)); // Arjun's place in the list
        host.backTo(main);
        // For save_report_in_record the picker starts nothing; it finishes with RESULT_OK and the
        // chosen member under the MODEL extra.
        main.openPatientListActivity("save_report_in_record", new ChildDoctor());
        Activity pick = host.next();
        tapMember(pick, "Arjun Kumar");
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals(arjun.id, ((Children) shadowOf(pick).getResultIntent().getParcelableExtra("MODEL")).getId());
    }

    @Test
    public void theVaccineChartOfAMemberUnder18OpensAndAnAdultIsRefused() {
        Store.User user = host.user();
        // An adult born in 1986 is added so the vaccine chart can be refused for a member over 18.
        host.backend().store().addPatient(user, "Ravi Kumar", "male", "1986-03-14", "Self");
        MainActivity main = (MainActivity) host.logIn();
        // The test waits until Home's member list holds four entries before opening the picker.
        host.waitFor(() -> BaseFragment.Companion.getChildrenList().size() == 4, "Home's patients");
        main.openPatientListActivity("VACCINE", new ChildDoctor()); // HomeFragment.openVaccineChart, unused
        Activity pick = host.next();
        tapMember(pick, "Ravi Kumar");
        // Picking the adult must show a dialog and start no screen.
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertNull(started(pick));
        refused.dismiss();
        // On the same picker, the second seeded member is under 18, so the chart opens on the
        // vaccine tab.
        Intent chart = assertOpensWithArjun(pick, MedicalHistoryActivity.class, user.patients.get(1));
        assertEquals(MedicalHistoryActivity.TAB_VACCINE, chart.getIntExtra("tab_type", -1));
    }

    /** On the pick screen, taps Arjun; the screen it opens carries him. Gives the intent. */
    private Intent assertOpensWithArjun(Activity pick, Class<?> screen, Store.Patient arjun) {
        // The activity's toString is the failure message, naming the screen that opened instead of
        // the picker.
        assertTrue(pick.toString(), pick instanceof SelectPatientListActivity);
        tapMember(pick, "Arjun Kumar");
        Intent opened = started(pick);
        assertNotNull(screen.getSimpleName(), opened);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        boolean carried = false;
        // Every extra is scanned. Because && binds tighter than ||, an extra counts if it is a
        // Children with the member's id, or if it equals the id string.
        for (String key : opened.getExtras().keySet()) {
            Object value = opened.getExtras().get(key);
            if (value instanceof Children && arjun.id.equals(((Children) value).getId()) || arjun.id.equals(value)) carried = true;
        }
        assertTrue(screen.getSimpleName() + " gets Arjun", carried);
        return opened;
    }

    /** The screen the activity started next, past the system's permission dialogs, or null. */
    private static Intent started(Activity activity) {
        // Permission requests are started as intents with ACTION_REQUEST_PERMISSIONS; they are
        // consumed and skipped. The result is null when nothing else was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) next = shadowOf(activity).getNextStartedActivity();
        return next;
    }

    private void tapMember(Activity pick, String name) {
        RecyclerView members = pick.findViewById(R.id.recyclerViewChildrenList);
        // waitFor returns the row once it is bound, and the row itself is tapped.
        host.waitFor(() -> rowWith(members, name), name + " in the list").performClick();
    }

    /** Logs in, opens Meera's record from her card on Home and its case paper, loaded. */
    private Activity casePaper() {
        Activity main = host.logIn();
        // The list is returned only once the member's row is present, so tap never sees an empty
        // list.
        tap(host.waitFor(() -> rowWith(list(main, R.id.recyclerViewChildren), "Meera") != null
                ? list(main, R.id.recyclerViewChildren) : null, "Meera on Home"), "Meera");
        Activity record = host.next();
        assertTrue(record instanceof MedicalHistoryActivity);
        // the record opens on the vaccination chart: the user sees it before tapping another tab
        host.waitFor(() -> list(record, R.id.recyclerViewVaccine).getChildCount() > 0, "the vaccination chart");
        record.findViewById(R.id.cardCasePaper).performClick();
        // The case paper's fields exist only after its tab has been inflated, so the field is
        // awaited before being read.
        EditText name = host.waitFor(() -> record.findViewById(R.id.editTextName), "the case paper");
        host.waitFor(() -> name.isShown() && name.getText().toString().equals("Meera Kumar"), "Meera's profile");
        // Idling once more lets the remaining loads finish, so the caller's first tap is not
        // undone by a late redraw.
        host.idle();
        return record;
    }

    /** Types into the field a few letters of a member's name and taps the member the list offers. */
    private void pick(Activity merge, int field, String letters) {
        AutoCompleteTextView view = merge.findViewById(field);
        view.setText(letters);
        // No dropdown is shown, so the first suggestion's row is built from the adapter, using the
        // field's parent as the parent view; tapping it only works if the row view handles its own
        // click.
        View row = view.getAdapter().getView(0, null, (ViewGroup) view.getParent());
        row.performClick();
    }

    // Shared steps of the family's and the account's tests

    /** Opens Main's side menu and taps the row; gives the screen it opens. */
    Activity drawer(Activity main, String row) {
        return drawer(host, main, row);
    }

    static Activity drawer(AppHost host, Activity main, String row) {
        // The navigation button is found as the toolbar child whose drawable is the same object as
        // the navigation icon.
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) child.performClick();
        }
        RecyclerView menu = main.findViewById(R.id.list);
        // Scrolling to each position lays that row out, so rows further down the menu are searched
        // as well. Only attached children are checked after each scroll.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            host.idle();
            for (int j = 0; j < menu.getChildCount(); j++) {
                TextView title = menu.getChildAt(j).findViewById(R.id.title);
                if (title != null && row.contentEquals(title.getText())) {
                    menu.getChildAt(j).performClick();
                    // Log Out opens no screen that the caller goes on with, so Main is returned
                    // instead of taking the next activity.
                    return row.equals("Log Out") ? main : host.next();
                }
            }
        }
        // Reaching here means no menu row had the exact title.
        throw new AssertionError("no menu row " + row);
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps "Yes" on the confirmation dialog shown last. */
    static void yes() {
        // The confirmation may be an AppCompat or a framework AlertDialog, and the positive button
        // is read from whichever it is; any other dialog type fails the cast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button yes = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        yes.performClick();
    }

    /** The intent of the action that the activity started (the first one not taken yet). */
    static Intent startedWith(Activity activity, String action) {
        // Intents are consumed in start order, and any intent before the first with the action is
        // discarded.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            if (action.equals(i.getAction())) return i;
        }
        throw new AssertionError("nothing started with " + action);
    }

    /** Taps the row of the list that shows the text (its text, when the text takes the taps). */
    static void tap(RecyclerView list, String text) {
        // If the row has a clickable TextView with exactly this text, that view is tapped, because
        // it takes the taps rather than the row; otherwise the row is tapped.
        View row = rowWith(list, text);
        assertNotNull("no row " + text, row);
        for (TextView t : textViews(row)) {
            if (t.hasOnClickListeners() && t.getText().toString().equals(text)) {
                t.performClick();
                return;
            }
        }
        row.performClick();
    }

    /** The list's row that shows the text (whole, or its first word when the row shortens names), or null. */
    static View rowWith(RecyclerView list, String text) {
        // Only attached children are searched, and a null list gives null. The text matches when
        // it equals a TextView's trimmed text.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (TextView t : textViews(row)) if (t.getText().toString().trim().equals(text)) return row;
        }
        return null;
    }

    /**
     * Depth-first, the view itself is included when it is a TextView, so every TextView under the
     * row is found.
     */
    private static List<TextView> textViews(View view) {
        List<TextView> all = new ArrayList<>();
        if (view instanceof TextView) all.add((TextView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) all.addAll(textViews(group.getChildAt(i)));
        }
        return all;
    }

    /** What a QR code reader reads in the image. */
    private static String read(Bitmap bitmap) throws Exception {
        // The bitmap's ARGB pixels become a luminance source, the hybrid binarizer turns it black
        // and white, and the QR reader decodes the text. The reader throws if it finds no code.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
