package com.soldarel.connect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.soldarel.connect.activity.AddRecordsActivity;
import com.soldarel.connect.activity.MedicalHistoryActivity;
import com.soldarel.connect.activity.MedicalHistoryDetailActivity;
import com.soldarel.connect.activity.MyRecordsActivity;
import com.soldarel.connect.activity.SelectPatientListActivity;
import com.soldarel.connect.backend.Files;
import com.soldarel.connect.backend.Store;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** A patient's records, prescriptions, invoices and certificates: list, view, upload, download, delete. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    @Rule
    public AppHost host = new AppHost();

    /** Home's "Upload record": the picked image goes to S3, the backend keeps its URL, and the URL loads the same bytes. */
    @Test
    public void anUploadedRecordLandsInS3AndTheBackend() throws Exception {
        Activity add = openAddRecords();
        byte[] photo = Files.png(0xff22aa44);
        add.findViewById(R.id.buttonUploadFile).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        host.pick(add, "rash.png", photo);
        RecyclerView list = add.findViewById(R.id.recyclerViewRecords);
        host.waitFor(() -> list.getAdapter().getItemCount() == 1, "the uploaded file in the list");
        assertEquals(1, host.aws().keys().size());
        String key = host.aws().keys().iterator().next();
        assertTrue(key.startsWith("soldarel-connect-documents/document/parent/"));
        assertArrayEquals(photo, host.aws().object("soldarel-connect-documents", key.substring(key.indexOf('/') + 1)).bytes());

        add.findViewById(R.id.buttonSave).performClick();
        host.waitFor(add::isFinishing, "Add records to close");
        Store.Record saved = last(host.backend().store());
        assertEquals("Meera Kumar", saved.patient.name);
        assertEquals("Image", saved.fileType);
        assertEquals(host.aws().url() + "/" + key, saved.file);
        try (InputStream in = new URL(saved.file).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    @Test
    public void savingWithNoFileIsRefused() {
        Activity add = openAddRecords();
        int before = host.backend().store().records.size();
        add.findViewById(R.id.buttonSave).performClick();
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
        host.waitFor(() -> list.getChildCount() == 3, "Meera's three records");
        list.getChildAt(1).performClick();
        Activity detail = host.next();
        assertTrue(detail instanceof MedicalHistoryDetailActivity);
        assertEquals("2 / 3", text(detail, R.id.textViewCount));
        assertEquals("Record", text(detail, R.id.textViewRecordType));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imageViewDeleteRecord).getVisibility());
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
        Store.Record first = store.records.get(0);

        detail.findViewById(R.id.imageViewDownload).performClick();
        Intent view = opened(detail);
        assertEquals("application/pdf", view.getType());
        assertArrayEquals(store.files.get("report.pdf"), saved(detail, view));

        detail.findViewById(R.id.imageViewDeleteRecord).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.waitFor(detail::isFinishing, "the detail to close");
        assertFalse(store.records.contains(first));
        result(records, detail);
        host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "two records left");
    }

    /** A patient's history on Home's patient card: five tabs; Records lists the records and its button adds one. */
    @Test
    public void thePatientsHistoryHasItsTabs() {
        Activity main = host.logIn();
        RecyclerView patients = main.findViewById(R.id.recyclerViewChildren);
        host.waitFor(() -> rowWith(patients, "Meera"), "Meera on Home").performClick();
        Activity history = host.next();
        assertTrue(history instanceof MedicalHistoryActivity);
        history.findViewById(R.id.cardHistory).performClick();
        TabLayout tabs = host.waitFor(() -> {
            TabLayout t = history.findViewById(R.id.tabLayoutPatientHistory);
            return t != null && t.getTabCount() == 5 ? t : null;
        }, "the history tabs");
        assertEquals("Prescriptions", tabs.getTabAt(0).getText().toString());
        assertEquals("Template", tabs.getTabAt(4).getText().toString());
        tabs.getTabAt(1).select();
        ViewPager pager = history.findViewById(R.id.viewPagerPatientHistory);
        RecyclerView records = host.waitFor(() -> pageList(pager, 1, R.id.recyclerViewRecords), "the Records page");
        host.waitFor(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 3, "Meera's three records");
        ((View) records.getParent()).findViewById(R.id.fabAddRecord).performClick();
        Activity add = host.next();
        assertTrue(add instanceof AddRecordsActivity);
        assertEquals(host.user().patients.get(0).id, add.getIntent().getStringExtra("child_id"));
    }

    /** Home's "Upload record" tile, Meera picked. */
    private Activity openAddRecords() {
        Activity main = host.logIn();
        host.waitFor(() -> AppHost.visibleTexts(main).contains("Meera"), "Home's patients");
        main.findViewById(R.id.cardViewRecords).performClick();
        Activity pick = host.next();
        assertTrue(pick instanceof SelectPatientListActivity);
        RecyclerView members = pick.findViewById(R.id.recyclerViewChildrenList);
        host.waitFor(() -> rowWith(members, "Meera Kumar"), "Meera in the list").performClick();
        Activity add = host.next();
        assertTrue(add instanceof AddRecordsActivity);
        return add;
    }

    /** Opens the side menu with the toolbar toggle and taps the row. */
    private Activity drawer(Activity main, String row) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) child.performClick();
        }
        RecyclerView rows = main.findViewById(R.id.list);
        host.waitFor(() -> rowWith(rows, row), row + " in the menu").performClick();
        return host.next();
    }

    /** The list of the pager's page at the position, once it is shown. */
    private static RecyclerView pageList(ViewPager pager, int position, int id) {
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
        if (adapter == null || pager.getCurrentItem() != position) return null;
        View page = ((androidx.fragment.app.Fragment) adapter.instantiateItem(pager, position)).getView();
        return page == null ? null : page.findViewById(id);
    }

    /** The system's part when an activity started for a result finishes: its result goes back to the caller. */
    private static void result(Activity caller, Activity finished) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(caller).getNextStartedActivityForResult();
        } while (started.intent.getComponent() == null || !started.intent.getComponent().getClassName().equals(finished.getClass().getName()));
        shadowOf(caller).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The file the activity opens in a viewer (ACTION_VIEW), once it does. */
    private Intent opened(Activity activity) {
        return host.waitFor(() -> {
            Intent i = shadowOf(activity).getNextStartedActivity();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction()) ? i : null;
        }, "a file opened by " + activity);
    }

    /** The bytes of the file the app saved in its Downloads folder and opened. */
    private static byte[] saved(Activity activity, Intent view) throws IOException {
        return java.nio.file.Files.readAllBytes(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                view.getData().getLastPathSegment()).toPath());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Store.Record last(Store store) {
        synchronized (store) {
            return store.records.get(store.records.size() - 1);
        }
    }

    /** The list's row that shows the text, or null. */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) return row;
        }
        return null;
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) s.append(texts(group.getChildAt(i)));
        }
        return s.toString();
    }
}
