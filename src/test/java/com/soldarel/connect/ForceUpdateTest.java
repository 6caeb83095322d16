package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.soldarel.connect.activity.authentication.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The force-update rule of the start: Splash asks the backend for the latest version and compares
 * it with its own, 2.63, part by part as numbers; only a newer one stops the user at the update
 * dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateTest {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void aNewerVersionStopsTheUserAtTheUpdateDialog() {
        // 2.100 is newer than 2.63 by number, though older as text
        host.backend().store().appVersion = "2.100";
        Activity splash = host.launch();
        AlertDialog dialog = host.waitFor(ShadowAlertDialog::getLatestAlertDialog, "the update dialog");
        assertEquals(splash.getString(R.string.version_update_title), shadowOf(dialog).getTitle().toString());
        assertTrue(dialog.isShowing());
        host.idle();
        assertNull("the way in stops", shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theSameVersionGoesOnToLogIn() {
        host.backend().store().appVersion = "2.63";
        host.launch();
        assertTrue(host.next() instanceof LoginActivity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noVersionFromTheBackendGoesOnToLogIn() {
        host.backend().store().appVersion = "";
        host.launch();
        assertTrue(host.next() instanceof LoginActivity);
    }
}
