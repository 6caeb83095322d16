// Stand-in for QuickBlox's com.quickblox.chat.QBChatService (the QuickBlox SDK is not served by any
// registry here): the chat connection (login, logout) to the in-memory service.
package com.quickblox.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.server.InMemoryQBServer;
import com.quickblox.users.model.QBUser;

public class QBChatService {

    private static QBChatService instance;

    public static synchronized QBChatService getInstance() {
        if (instance == null) instance = new QBChatService();
        return instance;
    }

    public void login(final QBUser user, final QBEntityCallback<Void> callback) {
        answer(callback, new Action() {
            @Override
            public void run() throws QBResponseException {
                InMemoryQBServer.chatLogin(user);
            }
        });
    }

    public void logout(final QBEntityCallback<Void> callback) {
        answer(callback, new Action() {
            @Override
            public void run() throws QBResponseException {
                InMemoryQBServer.chatLogout();
            }
        });
    }

    public boolean isLoggedIn() {
        return InMemoryQBServer.isChatLoggedIn();
    }

    public QBUser getUser() {
        return InMemoryQBServer.getChatUser();
    }

    /** Releases this connection object; the next getInstance() makes a new one. */
    public void destroy() {
        synchronized (QBChatService.class) {
            if (instance == this) instance = null;
        }
    }

    private interface Action {
        void run() throws QBResponseException;
    }

    /**
     * Runs the work on the main thread against the in-memory store, so no connection is opened,
     * whereas the SDK's login connects to the XMPP chat server.
     */
    private static void answer(final QBEntityCallback<Void> callback, final Action action) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    action.run();
                } catch (QBResponseException e) {
                    callback.onError(e);
                    return;
                }
                callback.onSuccess(null, new Bundle());
            }
        });
    }
}
