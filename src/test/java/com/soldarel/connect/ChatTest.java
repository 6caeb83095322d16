package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quickblox.chat.QBChatService;
import com.quickblox.chat.QBRestChatService;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.chat.model.QBDialogType;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;
import com.soldarel.connect.backend.Store;
import com.soldarel.connect.chat.ui.activity.ChatActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Chat with a doctor: on the doctor's clinic page (Home's doctor card, the family member, the
 * clinic) the user taps "Ask query"; the member's private chat with the doctor's chat user opens on
 * the chat screen, which sends what the user types and shows the doctor's reply.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule
    public AppHost host = new AppHost();

    @After
    public void leaveChat() {
        if (QBChatService.getInstance().isLoggedIn()) QBChatService.getInstance().logout(ignored());
        host.idle();
    }

    @Test
    public void askQueryOpensTheChatThatSendsTheTypedTextsAndShowsTheDoctorsReply() throws Exception {
        Store.Patient meera = host.user().patients.get(0);
        QBUser doctor = ChatTestSupport.account(host, meera.doctors.get(0).id + "-D"); // the doctor's app signed the doctor up
        Activity main = host.logIn();
        Activity pick = tap(main, R.id.recyclerViewDoctors, "Asha Rao");
        Activity clinics = tap(pick, R.id.recyclerViewChildrenList, "Meera Kumar");
        for (String asked : new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS}) host.allow(asked); // the user allows what the clinic list asks
        Activity page = tap(clinics, R.id.recyclerViewClinicList, "Sunrise Children's Clinic");
        Activity chat = askQuery(page);
        assertTrue(AppHost.visibleTexts(chat).contains("Dr. Asha Rao"));

        type(chat, ""); // nothing to send
        type(chat, "Meera has a fever since last night.");
        type(chat, "It is 101 F now.");
        host.waitFor(() -> AppHost.visibleTexts(chat).contains("It is 101 F now."), "the two messages");
        assertTrue(AppHost.visibleTexts(chat).contains("Meera has a fever since last night."));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_chat_message)).getText().toString());

        // the doctor's app: the member's chat holds both messages, from the member, and the doctor replies
        int member = ChatTestSupport.result(host, QBUsers.getUserByLogin(meera.id + "-P")).getId();
        ChatTestSupport.result(host, QBUsers.signIn(doctor));
        QBChatDialog with = ChatTestSupport.result(host, QBRestChatService.getChatDialogs(QBDialogType.PRIVATE)).stream()
                .filter(d -> d.getOccupants().contains(member)).findFirst().get();
        List<QBChatMessage> held = ChatTestSupport.result(host, QBRestChatService.getDialogMessages(with));
        QBChatMessage last = held.get(held.size() - 1), before = held.get(held.size() - 2);
        assertEquals("It is 101 F now.", last.getBody());
        assertEquals("Meera has a fever since last night.", before.getBody());
        assertEquals(member, (int) last.getSenderId());
        assertTrue(held.stream().noneMatch(m -> m.getBody().isEmpty()));
        ChatTestSupport.say(host, doctor, with, "Give her paracetamol and plenty of fluids.");

        // back on the clinic page, Ask query opens the chat again with the reply in its history
        Activity again = askQuery(host.backTo(page));
        host.waitFor(() -> AppHost.visibleTexts(again).contains("Give her paracetamol and plenty of fluids."), "the doctor's reply");
    }

    /** Taps the row of the screen's list that shows the text, once it shows; gives the next screen. */
    private Activity tap(Activity screen, int list, String text) {
        RecyclerView rows = screen.findViewById(list);
        host.waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) if (OrdersTest.texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
            return null;
        }, text).performClick();
        return host.next();
    }

    private Activity askQuery(Activity page) {
        host.waitFor(() -> page.<View>findViewById(R.id.flAskQuery), "Ask query").performClick();
        Activity chat = host.next();
        assertTrue(chat instanceof ChatActivity);
        return chat;
    }

    /** Types the text in the message box and taps send. */
    private void type(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_chat_message)).setText(text);
        chat.findViewById(R.id.iv_chat_send).performClick();
        host.idle();
    }

    private static QBEntityCallback<Void> ignored() {
        return new QBEntityCallback<Void>() {
            @Override
            public void onSuccess(Void value, Bundle bundle) {
            }

            @Override
            public void onError(QBResponseException e) {
            }
        };
    }
}
