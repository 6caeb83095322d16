/*
 * Robolectric tests drive the screens for records, prescriptions, invoices, certificates and
 * templates, and check the results in the test host's backend store and its S3 bucket. Each test
 * opens its screen through a helper: the Home tile via openAddRecords, the side menu via drawer,
 * an order's share sheet via openSharePrescription, or an intent via host.open. Screens a click
 * starts are reached by reading the activity's queued intents: nextScreen opens the next explicit
 * one, and started and opened wait for one with a given action. result plays the system's part in
 * returning a finished screen's result. The two saved helpers read back a downloaded file or the
 * record the backend stored for an S3 URL.
 */
package com.soldarel.connect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.soldarel.connect.activity.AddRecordsActivity;
import com.soldarel.connect.activity.InvoiceDetailActivity;
import com.soldarel.connect.activity.InvoicePrescriptionActivity;
import com.soldarel.connect.activity.MainActivity;
import com.soldarel.connect.activity.MedicalHistoryActivity;
import com.soldarel.connect.activity.MedicalHistoryDetailActivity;
import com.soldarel.connect.activity.MyCertificatesActivity;
import com.soldarel.connect.activity.MyInvoicesActivity;
import com.soldarel.connect.activity.MyPrescriptionsActivity;
import com.soldarel.connect.activity.MyRecordsActivity;
import com.soldarel.connect.activity.SelectPatientListActivity;
import com.soldarel.connect.activity.TemplateActivity;
import com.soldarel.connect.activity.TuliQRScanActivity;
import com.soldarel.connect.activity.ViewPrescriptionsActivity;
import com.soldarel.connect.activity.medicine.OrderMedicinesActivity;
import com.soldarel.connect.activity.records.FullScreenRecordActivity;
import com.soldarel.connect.activity.scan.ScannedBarcodeActivity;
import com.soldarel.connect.backend.Files;
import com.soldarel.connect.backend.Store;
import com.soldarel.connect.base.BaseFragment;
import com.soldarel.connect.model.dashboard.ChildDoctor;
import com.soldarel.connect.model.records.Records;
import com.soldarel.connect.util.extension.AppDetailsExtension;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** A patient's records, prescriptions, invoices and certificates: list, view, upload, download, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp") // a tall phone: the side menu shows every row
public class RecordsTest {
    /**
     * A new AppHost for each test, so every test starts from the same seeded records and an empty
     * S3 bucket.
     */
    @Rule
    public AppHost host = new AppHost();

    /**
     * Home's "Upload record": the picked image goes to S3, the backend keeps its URL, and the URL
     * loads the same bytes; a sixth file is refused.
     */
    @Test
    public void anUploadedRecordLandsInS3AndTheBackend() throws Exception {
        Activity add = openAddRecords();
        // The generated PNG is kept so the bytes in S3, and the bytes served by the stored URL,
        // can be compared with it.
        byte[] photo = Files.png(0xff22aa44);
        add.findViewById(R.id.buttonUploadFile).performClick();
        // The chooser's first item leads to an image pick; the PDF test below uses item 2 for a
        // PDF.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        host.pick(add, "rash.png", photo);
        RecyclerView list = add.findViewById(R.id.recyclerViewRecords);
        host.waitFor(() -> list.getAdapter().getItemCount() == 1, "the uploaded file in the list");
        // After one upload the bucket holds exactly one key.
        String key = host.aws().keys().iterator().next();
        assertTrue(key.startsWith("soldarel-connect-documents/document/parent/"));
        // The key's first path segment names the bucket and the rest is the object key. For
        // example, "soldarel-connect-documents/document/parent/…" splits into that bucket and
        // "document/parent/…".
        assertArrayEquals(photo, host.aws().object("soldarel-connect-documents", key.substring(key.indexOf('/') + 1)).bytes());

        // at most 5 files: four more, and a sixth is refused
        for (int i = 2; i <= 5; i++) {
            // A copy the lambda can capture, since i changes.
            int count = i;
            add.findViewById(R.id.buttonUploadFile).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            host.pick(add, "rash" + i + ".png", photo);
            host.waitFor(() -> list.getAdapter().getItemCount() == count, count + " files in the list");
        }
        // The sixth tap is refused before any chooser opens, so no pick follows. S3 still holds
        // five objects.
        add.findViewById(R.id.buttonUploadFile).performClick();
        assertEquals("You can't select more than 5 images.", ShadowToast.getTextOfLatestToast());
        assertEquals(5, host.aws().keys().size());

        add.findViewById(R.id.buttonSave).performClick();
        host.waitFor(add::isFinishing, "Add records to close");
        // Five distinct S3 URLs among the stored records show that every uploaded file reached the
        // backend.
        assertEquals(5, host.backend().store().records.stream().map(r -> r.file).filter(f -> f.startsWith(host.aws().url() + "/")).distinct().count());
        // A record's file is the S3 URL followed by the key, which is how the upload's key is
        // matched to its record.
        Store.Record saved = saved(host.backend().store(), host.aws().url() + "/" + key);
        assertEquals("Meera Kumar", saved.patient.name);
        assertEquals("Image", saved.fileType);
        // Reads through the stored URL itself, proving the backend's URL serves the uploaded
        // bytes.
        try (InputStream in = new URL(saved.file).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    /** An image, then a PDF: each record is saved with the type of its own file. */
    @Test
    public void anImageAndAPdfKeepTheirOwnTypes() {
        Activity add = openAddRecords();
        RecyclerView list = add.findViewById(R.id.recyclerViewRecords);
        add.findViewById(R.id.buttonUploadFile).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        host.pick(add, "rash.png", Files.png(0xff22aa44));
        host.waitFor(() -> list.getAdapter().getItemCount() == 1, "the image in the list");
        add.findViewById(R.id.buttonUploadFile).performClick();
        // The third chooser item leads to a PDF pick.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        host.pick(add, "report.pdf", Files.pdf("Blood count"));
        host.waitFor(() -> list.getAdapter().getItemCount() == 2, "the PDF in the list");

        add.findViewById(R.id.buttonSave).performClick();
        host.waitFor(add::isFinishing, "Add records to close");
        for (String key : host.aws().keys()) {
            Store.Record saved = saved(host.backend().store(), host.aws().url() + "/" + key);
            // Each key's extension decides which type its record must carry, so the image and the
            // PDF cannot share one type.
            assertEquals(key, key.endsWith(".png") ? "Image" : "PDF", saved.fileType);
        }
    }

    @Test
    public void savingWithNoFileIsRefused() {
        Activity add = openAddRecords();
        // The record count before the tap, to show that nothing was added.
        int before = host.backend().store().records.size();
        add.findViewById(R.id.buttonSave).performClick();
        // Runs the save's pending work so the toast exists before it is read.
        host.idle();
        assertEquals("Please select at least 1 record image.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, host.backend().store().records.size());
    }

    /** Drawer "My Records": the first patient's records and scanned reports; a tap opens the detail. */
    @Test
    public void myRecordsListsTheFirstPatientsRecords() {
        Activity records = drawer(host.logIn(), "My Records");
        assertTrue(records instanceof MyRecordsActivity);
        RecyclerView list = records.findViewById(R.id.recyclerViewRecords);
        // The tall-screen qualifier keeps all three rows attached, so getChildCount matches the
        // item count.
        host.waitFor(() -> list.getChildCount() == 3, "Meera's three records");
        list.getChildAt(1).performClick();
        Activity detail = host.next();
        assertTrue(detail instanceof MedicalHistoryDetailActivity);
        // The detail counts the tapped record's position among all of them: the second row of
        // three reads "2 / 3".
        assertEquals("2 / 3", text(detail, R.id.textViewCount));
        assertEquals("Record", text(detail, R.id.textViewRecordType));
        // A record the user uploaded offers delete; the next test checks the opposite case.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imageViewDeleteRecord).getVisibility());
    }

    /** A scanned report the user did not upload: the detail shows its own type and offers no delete. */
    @Test
    public void aReportTheUserDidNotUploadCannotBeDeleted() {
        Activity records = drawer(host.logIn(), "My Records");
        RecyclerView list = records.findViewById(R.id.recyclerViewRecords);
        host.waitFor(() -> list.getChildCount() == 3, "Meera's three records");
        list.getChildAt(2).performClick();
        Activity detail = host.next();
        assertEquals("3 / 3", text(detail, R.id.textViewCount));
        // The third row is a scanned report, whose own record type is shown instead of "Record".
        assertEquals("Image-Section", text(detail, R.id.textViewRecordType));
        assertEquals(View.GONE, detail.findViewById(R.id.imageViewDeleteRecord).getVisibility());
    }

    /** A record's detail: the download opens the saved file; the delete removes it and the list shows one less. */
    @Test
    public void aRecordIsDownloadedAndDeleted() throws Exception {
        Activity records = drawer(host.logIn(), "My Records");
        RecyclerView list = records.findViewById(R.id.recyclerViewRecords);
        host.waitFor(() -> list.getChildCount() == 3, "Meera's three records");
        list.getChildAt(0).performClick();
        Activity detail = host.next();
        Store store = host.backend().store();
        // The test relies on the list's first row showing the store's first record; the removal is
        // checked against it.
        Store.Record first = store.records.get(0);

        detail.findViewById(R.id.imageViewDownload).performClick();
        Intent view = opened(detail);
        // opened waits for the download to hand the file to a viewer; the file must be the
        // backend's "report.pdf", byte for byte.
        assertEquals("application/pdf", view.getType());
        assertArrayEquals(store.files.get("report.pdf"), saved(detail, view));

        detail.findViewById(R.id.imageViewDeleteRecord).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.waitFor(detail::isFinishing, "the detail to close");
        assertFalse(store.records.contains(first));
        // The list reloads only after the detail's result reaches it; until then it keeps its
        // three rows.
        result(records, detail);
        host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "two records left");
    }

    /** A patient's history on Home's patient card: five tabs; Records lists the records and its button adds one. */
    @Test
    public void thePatientsHistoryHasItsTabs() {
        Activity main = host.logIn();
        RecyclerView patients = main.findViewById(R.id.recyclerViewChildren);
        // Tapping the member's card on Home opens that member's medical history.
        host.waitFor(() -> rowWith(patients, "Meera"), "Meera on Home").performClick();
        Activity history = host.next();
        assertTrue(history instanceof MedicalHistoryActivity);
        // the record opens on the vaccination chart: the user sees it before tapping another tab
        RecyclerView vaccines = history.findViewById(R.id.recyclerViewVaccine);
        host.waitFor(() -> vaccines.getChildCount() > 0, "the vaccination chart");
        history.findViewById(R.id.cardHistory).performClick();
        // The TabLayout is returned only once all five tabs exist; returning null keeps waitFor
        // polling.
        TabLayout tabs = host.waitFor(() -> {
            TabLayout t = history.findViewById(R.id.tabLayoutPatientHistory);
            return t != null && t.getTabCount() == 5 ? t : null;
        }, "the history tabs");
        assertEquals("Prescriptions", tabs.getTabAt(0).getText().toString());
        assertEquals("Template", tabs.getTabAt(4).getText().toString());
        tabs.getTabAt(1).select();
        ViewPager pager = history.findViewById(R.id.viewPagerPatientHistory);
        // pageList stays null until the Records page is current and its view is created.
        RecyclerView records = host.waitFor(() -> pageList(pager, 1, R.id.recyclerViewRecords), "the Records page");
        host.waitFor(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 3, "Meera's three records");
        ((View) records.getParent()).findViewById(R.id.fabAddRecord).performClick();
        Activity add = host.next();
        assertTrue(add instanceof AddRecordsActivity);
        // The add screen gets the first patient's id as its child_id extra.
        assertEquals(host.user().patients.get(0).id, add.getIntent().getStringExtra("child_id"));
    }

    /** Drawer "My Prescriptions": the first patient's prescriptions; the detail offers no delete for a prescription. */
    @Test
    public void myPrescriptionsOpenTheDetail() {
        Activity prescriptions = drawer(host.logIn(), "My Prescriptions");
        assertTrue(prescriptions instanceof MyPrescriptionsActivity);
        RecyclerView list = prescriptions.findViewById(R.id.recyclerViewMyPrescriptions);
        host.waitFor(() -> list.getChildCount() == 1, "Meera's prescription");
        list.getChildAt(0).performClick();
        Activity detail = host.next();
        assertEquals("Prescription", text(detail, R.id.textViewRecordType));
        assertEquals("1 / 1", text(detail, R.id.textViewCount));
        // Prescriptions are not deletable from their detail, unlike records the user uploaded.
        assertEquals(View.GONE, detail.findViewById(R.id.imageViewDeleteRecord).getVisibility());
    }

    /** Home's "View prescription": a tab per family member, each with that member's prescriptions. */
    @Test
    public void viewPrescriptionHasATabPerFamilyMember() {
        Activity main = host.logIn();
        // The tile is tapped only after Home has loaded its patients.
        host.waitFor(() -> AppHost.visibleTexts(main).contains("Meera"), "Home's patients");
        main.findViewById(R.id.cardViewViewPrescription).performClick();
        Activity prescriptions = host.next();
        assertTrue(prescriptions instanceof ViewPrescriptionsActivity);
        TabLayout tabs = prescriptions.findViewById(R.id.tabLayout);
        // One tab per family member: two members, two tabs, the first member's tab first.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Meera Kumar", tabs.getTabAt(0).getText().toString());
        tabs.getTabAt(1).select();
        ViewPager pager = prescriptions.findViewById(R.id.viewPager);
        // The second tab's page becomes current only after the select, which pageList requires.
        RecyclerView list = host.waitFor(() -> pageList(pager, 1, R.id.recyclerViewMyPrescriptions), "Arjun's page");
        host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, "Arjun's prescription");
    }

    /** Drawer "My Invoices": the paid invoices (a pending one is left out); the detail downloads the invoice's file. */
    @Test
    public void myInvoicesShowAndDownloadTheInvoice() throws Exception {
        Activity invoices = drawer(host.logIn(), "My Invoices");
        assertTrue(invoices instanceof MyInvoicesActivity);
        RecyclerView list = invoices.findViewById(R.id.recyclerViewInvoices);
        // The store has a paid and a pending invoice for this member; only the paid one is listed.
        host.waitFor(() -> list.getChildCount() == 1, "Meera's paid invoice");
        list.getChildAt(0).performClick();
        Activity detail = host.next();
        assertTrue(detail instanceof InvoiceDetailActivity);
        assertEquals("Invoices", text(detail, R.id.textViewRecordType));
        assertEquals("1 / 1", text(detail, R.id.textViewCount));
        detail.findViewById(R.id.imageViewDownload).performClick();
        // The invoice detail downloads the same "report.pdf" bytes the backend holds.
        assertArrayEquals(host.backend().store().files.get("report.pdf"), saved(detail, opened(detail)));
    }

    /** Drawer "My Certificates": the medical and the leave certificate; a certificate cannot be deleted. */
    @Test
    public void myCertificatesOpenTheDetail() {
        Activity certificates = drawer(host.logIn(), "My Certificates");
        assertTrue(certificates instanceof MyCertificatesActivity);
        RecyclerView list = certificates.findViewById(R.id.recyclerViewCertificate);
        host.waitFor(() -> list.getChildCount() == 2, "Meera's two certificates");
        // The second of two certificates reads "2 / 2".
        list.getChildAt(1).performClick();
        Activity detail = host.next();
        assertEquals("2 / 2", text(detail, R.id.textViewCount));
        assertEquals(View.GONE, detail.findViewById(R.id.imageViewDeleteRecord).getVisibility());
    }

    /** Templates, by the patient list's "custom template" route: the patient's custom templates. */
    @Test
    public void templatesListThePatientsTemplates() {
        MainActivity main = (MainActivity) host.logIn();
        host.waitFor(() -> AppHost.visibleTexts(main).contains("Meera"), "Home's patients");
        // The picker is opened for the template route with an empty doctor object.
        main.openPatientListActivity("custom template", new ChildDoctor());
        Activity pick = host.next();
        RecyclerView members = pick.findViewById(R.id.recyclerViewChildrenList);
        host.waitFor(() -> rowWith(members, "Meera Kumar"), "Meera in the list").performClick();
        Activity templates = host.next();
        assertTrue(templates instanceof TemplateActivity);
        RecyclerView list = templates.findViewById(R.id.templateRecyclerView);
        host.waitFor(() -> list.getChildCount() == 1, "Meera's template");
        list.getChildAt(0).performClick();
        // The template's detail labels its type "Custom-Template".
        assertEquals("Custom-Template", text(host.next(), R.id.textViewRecordType));
    }

    /** FullScreenRecordActivity (the host starts it): the record's file by its URL, shared, printed, deleted. */
    @Test
    @Config(shadows = AppHost.DevicePrinter.class)
    public void aFullScreenRecordIsSharedPrintedAndDeleted() throws IOException {
        Activity main = host.logIn();
        Store store = host.backend().store();
        Store.Record record = store.records.get(0);
        // Records takes numeric ids, so the patient and record ids are parsed from the store's
        // strings.
        int child = Integer.parseInt(record.patient.id);
        Records model = new Records(Integer.valueOf(record.id), child, null, null, null, null, true, true,
                record.name, record.testDate, record.recordType, record.fileType);
        // The intent gets the model, a null, the parent id and the child id; the screen fetches
        // the file URL itself.
        Activity screen = host.open(FullScreenRecordActivity.Companion.getIntent(main, model, null,
                Integer.valueOf(host.user().parentId), child));
        assertEquals("Blood test report", text(screen, R.id.tvRecordType));
        host.waitFor(() -> host.backend().requests().contains("GET /files/report.pdf"), "the record's file loaded");
        host.idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pdfView).getVisibility());
        // The screen asks the backend for the record's file URL by parent, child and record id,
        // the request checked here.
        assertTrue(host.backend().requests().contains("GET /parents/" + host.user().parentId + "/children/" + child
                + "/records/" + record.id + "/get_file_url"));

        screen.findViewById(R.id.ivShare).performClick();
        Intent share = started(screen, Intent.ACTION_SEND);
        assertEquals("application/pdf", share.getType());

        screen.findViewById(R.id.ivPrint).performClick();
        // Printing must send exactly the stored PDF bytes.
        assertArrayEquals(store.files.get("report.pdf"), host.print());

        // download hands a copy of the file to an app that opens it
        screen.findViewById(R.id.ivDownload).performClick();
        // The download opens a chooser, and the viewer intent it wraps must carry the PDF type.
        Intent open = started(screen, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", open.getType());

        screen.findViewById(R.id.ivDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.waitFor(screen::isFinishing, "the screen to close");
        // The screen finishes with result code 1943 after the delete.
        assertEquals(1943, shadowOf(screen).getResultCode());
        assertFalse(store.records.contains(record));
    }

    /** A record whose file failed to download has nothing to save: download says so and the screen stays. */
    @Test
    public void aRecordWhoseFileFailedToDownloadCannotBeDownloaded() {
        Activity main = host.logIn();
        Store store = host.backend().store();
        Store.Record record = store.records.get(0);
        // The file is renamed under the store's monitor, the same lock saved() takes while reading
        // records.
        synchronized (store) {
            // The record now points to a file the backend is expected not to serve, so the screen
            // has nothing to keep.
            record.file = record.file.replace("report.pdf", "lost-report.bin");
        }
        int child = Integer.parseInt(record.patient.id);
        Records model = new Records(Integer.valueOf(record.id), child, null, null, null, null, true, true,
                record.name, record.testDate, record.recordType, record.fileType);
        Activity screen = host.open(FullScreenRecordActivity.Companion.getIntent(main, model, null,
                Integer.valueOf(host.user().parentId), child));
        // Waits for the screen to have asked for the file, then idles so the failed load finishes
        // before download is tapped.
        host.waitFor(() -> host.backend().requests().contains("GET /files/lost-report.bin"), "the record's file asked for");
        host.idle();
        screen.findViewById(R.id.ivDownload).performClick();
        assertEquals(screen.getString(R.string.not_found), ShadowToast.getTextOfLatestToast());
        // The failed download leaves the screen open.
        assertFalse(screen.isFinishing());
    }

    /** Logs in, picks Meera for a medicine order and opens "Share prescription". */
    private FragmentActivity openSharePrescription() {
        MainActivity main = (MainActivity) host.logIn();
        // Home's doctor list must be filled first, because entry 0 of it is passed to the picker.
        host.waitFor(() -> !BaseFragment.Companion.getDoctorList().isEmpty(), "Home's doctors");
        main.openPatientListActivity("ORDER_MEDICINE", BaseFragment.Companion.getDoctorList().get(0));
        Activity pick = host.next();
        RecyclerView members = pick.findViewById(R.id.recyclerViewChildrenList);
        host.waitFor(() -> rowWith(members, "Meera Kumar"), "Meera in the list").performClick();
        FragmentActivity order = (FragmentActivity) host.next();
        assertTrue(order instanceof OrderMedicinesActivity);
        order.findViewById(R.id.btnSharePrescription).performClick();
        // Lets the sheet's fragment transaction commit, so sheet() can find it.
        host.idle();
        return order;
    }

    private static View sheet(FragmentActivity order, int id) {
        // Finds the sheet by its tag, the share-prescription string; if the sheet is not shown,
        // the lookup returns null and the call throws.
        return order.getSupportFragmentManager().findFragmentByTag(order.getString(R.string.share_prescription)).getView().findViewById(id);
    }

    /** Ordering medicines, "Share prescription" and upload: the picked image goes to S3 and becomes the patient's prescription for the clinic. */
    @Test
    public void aPrescriptionIsSharedForAnOrder() {
        FragmentActivity order = openSharePrescription();
        sheet(order, R.id.tvUploadPrescription).performClick();
        byte[] photo = Files.png(0xff884422);
        host.pick(order, "prescription.png", photo);
        // After the upload, the order screen starts the prescriptions screen, on the member's tab.
        Activity prescriptions = nextScreen(order);
        assertTrue(prescriptions instanceof ViewPrescriptionsActivity);
        assertEquals("Meera Kumar", prescriptions.getIntent().getStringExtra("tab_type"));
        Store store = host.backend().store();
        // The shared prescription is the newest record, so it is read from the end of the list.
        Store.Record shared = store.records.get(store.records.size() - 1);
        assertEquals("Prescription", shared.recordType);
        assertEquals("prescription", shared.name);
        assertEquals(store.clinics.get(0).id, shared.clinicId);
        // The record's file is the S3 URL, a slash, then "bucket/key"; the two parts are split at
        // the first slash.
        String key = shared.file.substring(host.aws().url().length() + 1);
        assertArrayEquals(photo, host.aws().object(key.substring(0, key.indexOf('/')), key.substring(key.indexOf('/') + 1)).bytes());
    }

    /** The Activities tab's prescription card opens the prescription's file, which the user downloads. */
    @Test
    public void aPrescriptionCardOpensItsFile() throws Exception {
        Activity main = host.logIn();
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navigation_activities);
        String card = "Meera's prescription is ready";
        // The lambda scrolls position by position, idling so each new position's rows are laid
        // out, until the card shows. It returns null while the list or its adapter is missing,
        // which keeps waitFor polling.
        View row = host.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.recyclerViewNotification);
            if (list == null || list.getAdapter() == null) return null;
            for (int i = 0; i < list.getAdapter().getItemCount() && rowWith(list, card) == null; i++) {
                list.scrollToPosition(i);
                host.idle();
            }
            return rowWith(list, card);
        }, "the prescription card");
        row.findViewById(R.id.textViewViewPrescription).performClick();
        Activity file = nextScreen(main);
        assertTrue(file instanceof InvoicePrescriptionActivity);
        host.waitFor(() -> host.backend().requests().contains("GET /files/prescription.pdf"), "the prescription's file");
        host.idle();
        assertEquals(View.VISIBLE, file.findViewById(R.id.pdfView).getVisibility());
        // The storage permission is granted before the tap, so the download runs without a
        // permission prompt.
        shadowOf(file.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        file.findViewById(R.id.textViewDownload).performClick();
        // The expected bytes are fetched from the backend's own URL, the same file the viewer
        // loaded.
        try (InputStream in = new URL(host.backend().url() + "/files/prescription.pdf").openStream()) {
            assertArrayEquals(in.readAllBytes(), saved(file, opened(file)));
        }
    }

    /** Main's QR icon: a lab report's QR code opens its PDF, which the user saves into a family member's records. */
    @Test
    public void aLabReportsQrCodeIsSavedIntoRecords() throws Exception {
        // Logs in with the shop clinic added, so Main shows the QR icon.
        Activity main = logInWithShop();
        View qr = main.findViewById(R.id.ivQrCode);
        host.waitFor(() -> qr.getVisibility() == View.VISIBLE, "the QR icon");
        // The camera permission is granted before the tap, so the scanner opens without asking.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        qr.performClick();
        Activity scanner = nextScreen(main);
        assertTrue(scanner instanceof ScannedBarcodeActivity);
        // cameraReads makes the scanner decode the given text as if the camera had read it.
        host.cameraReads(scanner, "https://labreports.example/files/report.pdf");
        Activity report = nextScreen(scanner);
        assertTrue(report instanceof TuliQRScanActivity);
        host.waitFor(() -> host.backend().requests().contains("GET /files/report.pdf"), "the report's PDF");
        host.idle();
        assertEquals(View.VISIBLE, report.findViewById(R.id.pdfView).getVisibility());

        report.findViewById(R.id.btn_save).performClick();
        // Saving opens the member picker, and the picked member's result goes back to the report
        // screen below.
        Activity pick = nextScreen(report);
        RecyclerView members = pick.findViewById(R.id.recyclerViewChildrenList);
        host.waitFor(() -> rowWith(members, "Arjun Kumar"), "Arjun in the list").performClick();
        // Without this hand-back, the report screen would never learn which member was picked, and
        // no record would be saved.
        result(report, pick);
        Store store = host.backend().store();
        // The saved record is waited for by member and type, because the upload and the save
        // finish after the pick.
        host.waitFor(() -> store.records.stream().anyMatch(r -> r.patient.name.equals("Arjun Kumar") && r.recordType.equals("Record")),
                "the report in Arjun's records");
        Store.Record saved = store.records.get(store.records.size() - 1);
        assertEquals("PDF", saved.fileType);
        String key = saved.file.substring(host.aws().url().length() + 1);
        // The object in S3 must match the scanned report's bytes in the backend.
        assertArrayEquals(store.files.get("report.pdf"), host.aws().object(key.substring(0, key.indexOf('/')), key.substring(key.indexOf('/') + 1)).bytes());
    }

    /** A QR code that is not a lab report goes to the app that opens its link, not to the report viewer. */
    @Test
    public void aQrCodeThatIsNotAReportIsNotOpenedAsOne() throws Exception {
        Activity main = logInWithShop();
        View qr = main.findViewById(R.id.ivQrCode);
        host.waitFor(() -> qr.getVisibility() == View.VISIBLE, "the QR icon");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        qr.performClick();
        Activity scanner = nextScreen(main);
        host.cameraReads(scanner, "upi://pay?pa=clinic@bank");
        // The scanned text goes, as it is, into a view intent for another app to handle.
        Intent other = started(scanner, Intent.ACTION_VIEW);
        assertEquals("upi://pay?pa=clinic@bank", other.getDataString());
        // The scanner closes after handing the code off.
        assertTrue(scanner.isFinishing());
    }

    /** Logs in with a shop (eCommerce) for the app's own app id, which shows Main's scanner icons. */
    private Activity logInWithShop() {
        Store store = host.backend().store();
        // The clinic's app id is the app's own, and it is marked for shop use; this must be set
        // before logging in so Home loads it.
        store.addClinic("Sunrise Pharmacy", AppDetailsExtension.INSTANCE.getAppId(RuntimeEnvironment.getApplication()), "Pune", "411001").eCommerce = true;
        return host.logIn();
    }

    /** A picker that hands back no file: the order screen says it cannot open it and uploads nothing. */
    @Test
    public void aSharedPrescriptionWithNoFileIsRefused() {
        FragmentActivity order = openSharePrescription();
        sheet(order, R.id.tvUploadPrescription).performClick();
        // Waits for the sheet's file picker to start, then answers it with OK and an Intent with
        // no data: a picked nothing.
        Intent picker = host.waitFor(() -> shadowOf(order).getNextStartedActivityForResult(), "the picker").intent;
        shadowOf(order).receiveResult(picker, Activity.RESULT_OK, new Intent());
        host.idle();
        assertEquals(order.getString(R.string.cannot_open_this_file), ShadowToast.getTextOfLatestToast());
        // No upload happens, so the bucket stays empty.
        assertTrue(host.aws().keys().isEmpty());
    }

    /** Sharing a recorded prescription for an order: its detail sends it to the pharmacy on WhatsApp, which this phone lacks. */
    @Test
    public void aRecordedPrescriptionIsSentToThePharmacy() {
        FragmentActivity order = openSharePrescription();
        sheet(order, R.id.tvRecords).performClick();
        Activity prescriptions = nextScreen(order);
        assertTrue(prescriptions instanceof ViewPrescriptionsActivity);
        ViewPager pager = prescriptions.findViewById(R.id.viewPager);
        // The first page belongs to the member the order was for.
        RecyclerView list = host.waitFor(() -> pageList(pager, 0, R.id.recyclerViewMyPrescriptions), "Meera's page");
        host.waitFor(() -> list.getChildCount() == 1, "Meera's prescription");
        // the WhatsApp icon pulses without end: the display draws its frames as the clock goes on
        ShadowChoreographer.setPaused(true);
        list.getChildAt(0).performClick();
        Activity detail = nextScreen(prescriptions);
        View whatsApp = detail.findViewById(R.id.imageViewWhatsApp);
        assertEquals(View.VISIBLE, whatsApp.getVisibility());
        whatsApp.performClick();
        // The phone has no WhatsApp, so the tap only shows the not-installed toast.
        assertEquals(detail.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());
    }

    /** Home's "Upload record" tile, Meera picked. */
    private Activity openAddRecords() {
        Activity main = host.logIn();
        // Waits for Home's patients before tapping the tile.
        host.waitFor(() -> AppHost.visibleTexts(main).contains("Meera"), "Home's patients");
        main.findViewById(R.id.cardViewRecords).performClick();
        Activity pick = host.next();
        assertTrue(pick instanceof SelectPatientListActivity);
        RecyclerView members = pick.findViewById(R.id.recyclerViewChildrenList);
        // The picker loads its members after opening, so the row is waited for before it is
        // tapped.
        host.waitFor(() -> rowWith(members, "Meera Kumar"), "Meera in the list").performClick();
        Activity add = host.next();
        assertTrue(add instanceof AddRecordsActivity);
        return add;
    }

    /** Opens the side menu with the toolbar toggle and taps the row. */
    private Activity drawer(Activity main, String row) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toggle has no id, so it is found as the toolbar's ImageButton that draws the
            // navigation icon.
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) child.performClick();
        }
        RecyclerView rows = main.findViewById(R.id.list);
        // The menu fills after the drawer opens; the row is tapped once rowWith finds it.
        host.waitFor(() -> rowWith(rows, row), row + " in the menu").performClick();
        return host.next();
    }

    /** The list of the pager's page at the position, once it is shown. */
    private static RecyclerView pageList(ViewPager pager, int position, int id) {
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
        // Null while there is no adapter or another page is current, which keeps a waitFor
        // polling.
        if (adapter == null || pager.getCurrentItem() != position) return null;
        // instantiateItem hands back the page's fragment, whose view stays null until it is
        // created.
        View page = ((Fragment) adapter.instantiateItem(pager, position)).getView();
        return page == null ? null : page.findViewById(id);
    }

    /** The system's part when an activity started for a result finishes: its result goes back to the caller. */
    private static void result(Activity caller, Activity finished) {
        ShadowActivity.IntentForResult started;
        // Passes over the caller's other start requests until the one for the finished screen's
        // class.
        do {
            started = shadowOf(caller).getNextStartedActivityForResult();
        } while (started.intent.getComponent() == null || !started.intent.getComponent().getClassName().equals(finished.getClass().getName()));
        // Delivers the finished screen's result code and data, as the system would on its return.
        shadowOf(caller).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The next screen the activity starts (the system's own requests, as for permissions, passed over). */
    private Activity nextScreen(Activity from) {
        return host.open(host.waitFor(() -> {
            // Intents without a component, such as the system's permission requests, are dropped.
            // The first explicit one is opened.
            Intent i = shadowOf(from).getNextStartedActivity();
            return i != null && i.getComponent() != null ? i : null;
        }, "the next screen after " + from));
    }

    /** The file the activity opens in a viewer (ACTION_VIEW), once it does. */
    private Intent opened(Activity activity) {
        return started(activity, Intent.ACTION_VIEW);
    }

    /** The next intent of the action that the activity starts. */
    private Intent started(Activity activity, String action) {
        return host.waitFor(() -> {
            // Each read removes an intent, so intents of other actions before the match are
            // dropped.
            Intent i = shadowOf(activity).getNextStartedActivity();
            return i != null && action.equals(i.getAction()) ? i : null;
        }, action + " from " + activity);
    }

    /** The bytes of the file the app saved in its Downloads folder and opened. */
    private static byte[] saved(Activity activity, Intent view) throws IOException {
        // The file name is the last path segment of the viewer's URI; a URI ending in "report.pdf"
        // is read from Downloads/report.pdf in the app's external files.
        return java.nio.file.Files.readAllBytes(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                view.getData().getLastPathSegment()).toPath());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The record the backend keeps for the file URL. */
    private static Store.Record saved(Store store, String file) {
        // Reads under the store's monitor. orElseThrow fails the test when no record holds the
        // URL.
        synchronized (store) {
            return store.records.stream().filter(r -> r.file.equals(file)).findFirst().orElseThrow();
        }
    }

    /** The list's row that shows the text, or null. */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A plain substring match with no scrolling, so "Meera" also matches a row reading
            // "Meera Kumar". Only rows already attached are checked.
            if (texts(row).contains(text)) return row;
        }
        return null;
    }

    static String texts(View view) {
        // Unlike a visibility-aware walk, this one also collects hidden views' texts, so a row can
        // match on a label that is not shown.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) s.append(texts(group.getChildAt(i)));
        }
        return s.toString();
    }
}
