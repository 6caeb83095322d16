package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.quickblox.chat.QBChatService;
import com.quickblox.chat.QBRestChatService;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBDialogType;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.server.Performer;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;
import com.soldarel.connect.activity.DoctorWithClinicListActivity;
import com.soldarel.connect.model.appointment.GetClinicListResponse;
import com.soldarel.connect.model.dashboard.ChildDoctor;
import com.soldarel.connect.model.dashboard.Children;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Chat with a doctor: on the doctor's clinic page (the screen Home's doctor card leads to) the
 * user taps "Ask query"; a family member new to chat gets a chat account, and a private chat with
 * the doctor's chat user is opened, named after the member.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreChatTest {
    @Rule
    public AppHost host = new AppHost();
    private ActivityController<DoctorWithClinicListActivity> screen;

    @After
    public void leaveChat() {
        if (screen != null) screen.pause().stop().destroy();
        if (QBChatService.getInstance().isLoggedIn()) QBChatService.getInstance().logout(ignored());
        host.idle();
    }

    @Test
    public void askQuerySignsTheMemberUpAndOpensAPrivateChatWithTheDoctor() {
        // ids of this test only: the chat service lives as long as the test JVM
        QBUser doctor = chatUser("9201-D", "Dr. Asha Rao");
        result(QBUsers.signUp(doctor));

        Gson gson = new Gson();
        ChildDoctor asha = gson.fromJson("{\"doctor_id\":\"9201\",\"doctor_name\":\"Asha Rao\",\"specialization\":\"Pediatrician\"}", ChildDoctor.class);
        Children meera = gson.fromJson("{\"id\":\"9101\",\"name\":\"Meera Kumar\"}", Children.class);
        ArrayList<GetClinicListResponse> clinics = new ArrayList<>();
        clinics.add(gson.fromJson("{\"id\":\"301\",\"name\":\"Sunrise Children's Clinic\"}", GetClinicListResponse.class));
        Activity from = Robolectric.buildActivity(Activity.class).get();
        Intent intent = DoctorWithClinicListActivity.Companion.getIntent(from, asha, meera, 0, clinics, "", "", 0, false);
        screen = Robolectric.buildActivity(DoctorWithClinicListActivity.class, intent).setup();

        screen.get().findViewById(R.id.flAskQuery).performClick();
        host.idle(); // the chat steps answer one after another on the main thread

        List<QBChatDialog> chats = dialogsOf(doctor);
        assertEquals(1, chats.size());
        QBChatDialog chat = chats.get(0);
        assertEquals("Meera Kumar", chat.getName());
        assertEquals(2, chat.getOccupants().size());
        assertEquals("9101-P", result(QBUsers.getUserByLogin("9101-P")).getLogin());
        Dialog last = ShadowDialog.getLatestDialog(); // the loader, dismissed; no error popup after it
        assertFalse(last != null && last.isShowing());
    }

    private static QBUser chatUser(String login, String name) {
        QBUser user = new QBUser();
        user.setLogin(login);
        user.setFullName(name);
        user.setPassword("CHAT_USER_PASSWORD");
        return user;
    }

    /** The doctor's private chats, as the doctor's app sees them. */
    private List<QBChatDialog> dialogsOf(QBUser doctor) {
        result(QBUsers.signIn(doctor));
        return result(QBRestChatService.getChatDialogs(QBDialogType.PRIVATE));
    }

    private <T> T result(Performer<T> request) {
        AtomicReference<Object> answer = new AtomicReference<>();
        request.performAsync(new QBEntityCallback<T>() {
            @Override
            public void onSuccess(T value, Bundle bundle) {
                answer.set(value == null ? "" : value);
            }

            @Override
            public void onError(QBResponseException e) {
                answer.set(e);
            }
        });
        Object value = host.waitFor(answer::get, "the chat service");
        if (value instanceof QBResponseException) throw new AssertionError(value);
        @SuppressWarnings("unchecked") T t = (T) value;
        return t;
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
