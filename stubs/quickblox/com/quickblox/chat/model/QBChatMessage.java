// Stand-in for QuickBlox's com.quickblox.chat.model.QBChatMessage (the QuickBlox SDK is not served by
// any registry here): a message of a chat dialog.
package com.quickblox.chat.model;

public class QBChatMessage {
    private String dialogId;
    private Integer senderId;
    private String body;
    private long dateSent;

    public String getDialogId() { return dialogId; }

    public void setDialogId(String dialogId) { this.dialogId = dialogId; }

    public Integer getSenderId() { return senderId; }

    public void setSenderId(Integer senderId) { this.senderId = senderId; }

    public String getBody() { return body; }

    public void setBody(String body) { this.body = body; }

    public long getDateSent() { return dateSent; }

    public void setDateSent(long dateSent) { this.dateSent = dateSent; }
}
