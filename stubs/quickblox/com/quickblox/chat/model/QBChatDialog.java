// Stand-in for QuickBlox's com.quickblox.chat.model.QBChatDialog (the QuickBlox SDK is not served by
// any registry here): a chat dialog, its occupants and the reader's unread count; sending a message.
package com.quickblox.chat.model;

import com.quickblox.chat.QBChatService;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.server.InMemoryQBServer;
import com.quickblox.core.server.Performer;

import java.util.List;

public class QBChatDialog {
    private String dialogId;
    private QBDialogType type;
    private String name;
    private List<Integer> occupantsIds;
    private Integer unreadMessageCount;
    private QBChatService chatService;

    public QBChatDialog() {
    }

    public QBChatDialog(String dialogId) {
        this.dialogId = dialogId;
    }

    public String getDialogId() { return dialogId; }

    public QBDialogType getType() { return type; }

    public void setType(QBDialogType type) { this.type = type; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public List<Integer> getOccupants() { return occupantsIds; }

    public void setOccupantsIds(List<Integer> occupantsIds) { this.occupantsIds = occupantsIds; }

    public Integer getUnreadMessageCount() { return unreadMessageCount; }

    public void setUnreadMessageCount(Integer unreadMessageCount) { this.unreadMessageCount = unreadMessageCount; }

    /** Ties the dialog to the chat connection that sends its messages. */
    public void initForChat(QBChatService chatService) {
        this.chatService = chatService;
    }

    /** Sends the message as the logged-in chat user, once the dialog is initialised for chat. */
    public void sendMessage(final QBChatMessage message, QBEntityCallback<Void> callback) {
        new Performer<>(new Performer.Request<Void>() {
            @Override
            public Void run() throws QBResponseException {
                if (chatService == null) throw new QBResponseException(0, "Dialog is not initialised for chat");
                QBChatMessage sent = InMemoryQBServer.sendMessage(dialogId, message.getBody());
                message.setSenderId(sent.getSenderId());
                message.setDialogId(dialogId);
                message.setDateSent(sent.getDateSent());
                return null;
            }
        }).performAsync(callback);
    }
}
