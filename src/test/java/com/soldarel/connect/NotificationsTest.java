/*
 * These tests check how the app reacts to messages from outside the UI: backend pushes delivered
 * through the host, a refreshed push token, and the periodic cart-reminder work. Notifications are
 * read back from Robolectric's shadow NotificationManager, and the cart test runs WorkManager jobs
 * on demand through runPeriodicWork. The default time zone is global state; the cart test changes
 * it and the @After hook restores the value captured when the test object was built.
 */
package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.Gson;
import com.soldarel.connect.activity.MainActivity;
import com.soldarel.connect.background.worker.LabTestCartNotifyWorker;
import com.soldarel.connect.background.worker.MedicineCartNotifyWorker;
import com.soldarel.connect.model.medicine.OrderMedicine;
import com.soldarel.connect.sendbird.utils.PrefUtilsKt;
import com.soldarel.connect.util.SharedPreferenceManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.stream.Collectors;

/** Push messages from the backend, a new push token, and the cart reminders of the background work. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @Rule
    public AppHost host = new AppHost();
    /**
     * Captured per test instance so restoreZone can undo the shift made by the cart test.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void backendMessagesShowNotificationsThatOpenMain() {
        String child = host.user().patients.get(0).id;
        // Fields mirror a backend payload, with child_id set to the logged-in user's first patient
        // so the notification can open that child.
        Map<String, String> prescription = Map.of("count", "records", "child_id", child, "appointment_id", "7",
                "message", "Dr. Asha Rao has prescription given for Meera");
        host.push(prescription); // not logged in yet: dropped
        assertTrue(shadowOf(manager()).getAllNotifications().isEmpty());

        host.logIn();
        host.push(prescription);
        host.push(Map.of("count", "appointments", "child_id", child, "doctor_name", "Asha Rao",
                "message", "Bill of Rs 500 for Meera"));
        host.push(Map.of("count", "handouts", "message", "Dr. Asha Rao wants you to read this article"));
        List<Notification> shown = shadowOf(manager()).getAllNotifications();
        // A set is compared, so order does not matter: each of the three push kinds yields its own
        // title, records giving "View Prescription" and appointments "View Invoice".
        assertEquals(Set.of("View Prescription", "View Invoice", app.getString(R.string.hint_handouts)),
                shown.stream().map(n -> n.extras.getString(Notification.EXTRA_TITLE)).collect(Collectors.toSet()));

        Notification tapped = shown.stream()
                .filter(n -> "View Prescription".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        // The saved intent is the one wrapped by the notification's PendingIntent, i.e. what a tap
        // would launch.
        Intent opens = shadowOf(tapped.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        // The child id travels as a Long extra named "uid", parsed here from the string id in the
        // store.
        assertEquals(Long.parseLong(child), opens.getSerializableExtra("uid"));
        assertTrue(host.open(opens) instanceof MainActivity);

        host.newPushToken("fcm-token-new"); // no calls user signed in: kept for later
        assertEquals("fcm-token-new", PrefUtilsKt.getCallPushToken(app));
    }

    @Test
    public void aCartLeftWithItemsRemindsAndAnEmptyOneStaysSilent() throws Exception {
        // the device's clock at noon: reminders come between 9 and 20 o'clock
        int hour = java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour();
        // Offset worked through: at 15:xx UTC, hour is 15 and the offset is −3 h, so local time
        // becomes 12:xx, inside the reminder window whatever the real clock says.
        TimeZone.setDefault(new SimpleTimeZone((12 - hour) * 3_600_000, "Host"));
        host.logIn();
        String meera = host.user().patients.get(0).id;
        ArrayList<OrderMedicine> medicines = new ArrayList<>();
        medicines.add(new Gson().fromJson("{\"id\":1,\"qty\":2,\"brand_name\":\"Calpol 250 Suspension\"}", OrderMedicine.class));
        // Meera's medicine cart gets one item while her lab-test cart is saved empty, so the two
        // workers should differ.
        SharedPreferenceManager.INSTANCE.savePatientCartOrderMedicine(app, meera, medicines);
        SharedPreferenceManager.INSTANCE.savePatientCartOrderLabTest(app, meera, new ArrayList<>());
        // three hours pass
        long before = System.currentTimeMillis() - 3 * 3_600_000L;
        // commit writes synchronously, so both timestamps are in place before the workers run.
        app.getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).edit()
                .putLong("cart_order_medicine_time", before).putLong("cart_order_lab_test_time", before).commit();

        runPeriodicWork("MedicineCartNotifyWorker");
        runPeriodicWork("LabTestCartNotifyWorker");
        // Looked up by each worker's notification id: the medicine one shows the reminder, while
        // the lab-test one finds its cart empty and posts nothing.
        Notification reminder = shadowOf(manager()).getNotification(MedicineCartNotifyWorker.NOTIFICATION_ID);
        assertEquals("Don’t forget your medicines \uD83D\uDC8A", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertNull(shadowOf(manager()).getNotification(LabTestCartNotifyWorker.NOTIFICATION_ID));
    }

    /** Runs the scheduled periodic work once, as when its period has come. */
    private void runPeriodicWork(String name) throws Exception {
        // get blocks on the future; the unique work must already be enqueued by logging in, and
        // only the first entry is run.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // startWork runs the job at once by its id instead of waiting for its period, and idle
        // then lets it finish.
        WorkManagerImpl.getInstance(app).startWork(work.get(0).getId().toString());
        host.idle();
    }

    private NotificationManager manager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
