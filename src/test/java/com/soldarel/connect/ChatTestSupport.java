package com.soldarel.connect;

import android.os.Bundle;

import com.quickblox.chat.QBChatService;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.server.Performer;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;

import java.util.concurrent.atomic.AtomicReference;

/** What the chat tests share: chat accounts as the apps make them, and the doctor's app sending into a chat. */
final class ChatTestSupport {
    private ChatTestSupport() {
    }

    /** A chat account (made once: the chat service lives as long as the test JVM). */
    static QBUser account(AppHost host, String login) {
        QBUser user = new QBUser();
        user.setLogin(login);
        user.setFullName(login); // the apps sign their users up with a name
        user.setPassword("CHAT_USER_PASSWORD");
        try {
            result(host, QBUsers.signUp(user));
        } catch (AssertionError taken) {
            // an earlier test made it
        }
        QBUser found = result(host, QBUsers.getUserByLogin(login));
        found.setPassword("CHAT_USER_PASSWORD");
        return found;
    }

    /** The doctor's app: logs in to chat and sends the messages. */
    static void say(AppHost host, QBUser doctor, QBChatDialog dialog, String... texts) {
        if (QBChatService.getInstance().isLoggedIn()) result(host, call(QBChatService.getInstance()::logout));
        result(host, call(callback -> QBChatService.getInstance().login(doctor, callback)));
        dialog.initForChat(QBChatService.getInstance());
        for (String text : texts) {
            QBChatMessage message = new QBChatMessage();
            message.setBody(text);
            result(host, call(callback -> dialog.sendMessage(message, callback)));
        }
        result(host, call(QBChatService.getInstance()::logout));
    }

    private interface Call {
        void run(QBEntityCallback<Void> callback);
    }

    private static Performer<Void> call(Call call) {
        return new Performer<Void>(null) {
            @Override
            public void performAsync(QBEntityCallback<Void> callback) {
                call.run(callback);
            }
        };
    }

    /** The chat service's answer to the request; its error fails the test. */
    static <T> T result(AppHost host, Performer<T> request) {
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
}
