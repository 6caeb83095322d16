package com.soldarel.connect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldarel.connect.activity.AddRecordsActivity;
import com.soldarel.connect.activity.SelectPatientListActivity;
import com.soldarel.connect.backend.Files;
import com.soldarel.connect.backend.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import awsservices.AwsServices;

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
