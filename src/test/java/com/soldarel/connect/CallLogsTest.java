/*
 * Saves three call-log steps through LogManager under two signed-in numbers, then searches the log
 * screen and checks which rows show, their order, the details dialog and the empty-result dialog.
 * signedIn writes the user through SharedPreferenceManager, and the save that follows it is filed
 * under that user, so each signedIn must come before its saveLog. search and startingWith read the
 * screen's texts once the AppHost rule has idled the app.
 */
package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.soldarel.connect.activity.FirestoreLogActivity;
import com.soldarel.connect.model.user.Data;
import com.soldarel.connect.sendbird.utils.LogManager;
import com.soldarel.connect.sendbird.utils.LogMessage;
import com.soldarel.connect.util.SharedPreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The call logs: the calls code writes its steps through LogManager for the signed-in user, and the
 * log screen lists one mobile number's entries, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class CallLogsTest {
    /**
     * A fresh AppHost for the test; search calls its idle after each click, before anything reads
     * the screen.
     */
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void theLogScreenListsOneNumbersCallStepsNewestFirst() throws InterruptedException {
        // numbers of this test only: the log store lives as long as the test JVM
        signedIn("{\"mobile\":\"9123400001\",\"resource_id\":\"501\",\"email\":\"ravi@example.com\"}");
        LogManager.INSTANCE.saveLog(LogMessage.INSTANCE.getUserIsTryingToMakeVideoCall());
        // The short sleeps keep the three saves apart in time, so the newest-first order checked
        // below can't rest on two equal times.
        Thread.sleep(5);
        // The other number's entry sits between the two, so the search must filter it out: three
        // entries saved, two shown.
        signedIn("{\"mobile\":\"9123400002\",\"resource_id\":\"502\"}");
        LogManager.INSTANCE.saveLog(LogMessage.INSTANCE.getUserIsTryingToMakeAudioCall());
        Thread.sleep(5);
        signedIn("{\"mobile\":\"9123400001\",\"resource_id\":\"501\",\"email\":\"ravi@example.com\"}");
        LogManager.INSTANCE.saveLog(LogMessage.INSTANCE.getUserHasMadeTheVideoCallSuccessfully());

        ActivityController<FirestoreLogActivity> screen = Robolectric.buildActivity(FirestoreLogActivity.class).setup();
        FirestoreLogActivity logs = screen.get();
        search(logs, "9123400001");
        List<String> shown = startingWith(logs, "Log: ");
        // Newest first: the successful video call, saved last, leads, then the first attempt; the
        // other number's audio-call step is absent.
        assertEquals(List.of("Log: " + LogMessage.INSTANCE.getUserHasMadeTheVideoCallSuccessfully(),
                "Log: " + LogMessage.INSTANCE.getUserIsTryingToMakeVideoCall()), shown);
        assertEquals(List.of("Mobile: 9123400001", "Mobile: 9123400001"), startingWith(logs, "Mobile: "));
        assertEquals(List.of("User ID: 501", "User ID: 501"), startingWith(logs, "User ID: "));

        // a row's details hold the meta part of its entry
        RecyclerView list = logs.findViewById(R.id.rv_list);
        // The first child is the newest row; clicking it opens a dialog with that entry's meta,
        // which carries the email that only the first number's sign-in had.
        list.getChildAt(0).performClick();
        String meta = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(meta, meta.contains("userEmail: ravi@example.com"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // A number with no entries opens a dialog with that message and leaves no Log rows.
        search(logs, "9123400009");
        AlertDialog none = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No logs found", shadowOf(none).getMessage().toString());
        assertEquals(List.of(), startingWith(logs, "Log: "));
        // Takes the activity through its lifecycle to destruction before the test ends.
        screen.pause().stop().destroy();
    }

    /** What the log-in stores for the user, which LogManager reads. */
    private static void signedIn(String user) {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferenceManager.INSTANCE.setUserInfo(app, new Gson().fromJson(user, Data.class));
    }

    private void search(FirestoreLogActivity logs, String mobile) {
        ((EditText) logs.findViewById(R.id.et_search)).setText(mobile);
        logs.findViewById(R.id.btn_search).performClick();
        host.idle();
    }

    private static List<String> startingWith(FirestoreLogActivity logs, String label) {
        List<String> texts = new ArrayList<>();
        // Keeps the order in which visibleTexts returns the texts, so the asserted lists check
        // order as well as content.
        for (String text : AppHost.visibleTexts(logs)) if (text.startsWith(label)) texts.add(text);
        return texts;
    }
}
