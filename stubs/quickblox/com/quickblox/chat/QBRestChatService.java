// Stand-in for QuickBlox's com.quickblox.chat.QBRestChatService (the QuickBlox SDK is not served by
// any registry here): dialog requests of the signed-in user against the in-memory service.
package com.quickblox.chat;

import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.chat.model.QBDialogType;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.server.InMemoryQBServer;
import com.quickblox.core.server.Performer;

import java.util.ArrayList;

public final class QBRestChatService {

    private QBRestChatService() {
    }

    public static Performer<QBChatDialog> createChatDialog(final QBChatDialog dialog) {
        return new Performer<>(new Performer.Request<QBChatDialog>() {
            @Override
            public QBChatDialog run() throws QBResponseException {
                return InMemoryQBServer.createDialog(dialog);
            }
        });
    }

    public static Performer<QBChatDialog> getChatDialogById(final String dialogId) {
        return new Performer<>(new Performer.Request<QBChatDialog>() {
            @Override
            public QBChatDialog run() throws QBResponseException {
                return InMemoryQBServer.getDialog(dialogId);
            }
        });
    }

    public static Performer<ArrayList<QBChatDialog>> getChatDialogs(final QBDialogType type) {
        return new Performer<>(new Performer.Request<ArrayList<QBChatDialog>>() {
            @Override
            public ArrayList<QBChatDialog> run() throws QBResponseException {
                return InMemoryQBServer.getDialogs(type);
            }
        });
    }

    /** The dialog's messages, oldest first; they count as read for the session user. */
    public static Performer<ArrayList<QBChatMessage>> getDialogMessages(final QBChatDialog dialog) {
        // All messages come back in one list with no paging, whereas the SDK's getDialogMessages
        // also takes a request builder with limit and skip.
        return new Performer<>(new Performer.Request<ArrayList<QBChatMessage>>() {
            @Override
            public ArrayList<QBChatMessage> run() throws QBResponseException {
                return InMemoryQBServer.getMessages(dialog.getDialogId());
            }
        });
    }
}
