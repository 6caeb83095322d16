// Stand-in for QuickBlox's com.quickblox.chat.model.QBDialogType (the QuickBlox SDK is not served by
// any registry here): the kinds of chat dialog.
package com.quickblox.chat.model;

public enum QBDialogType {
    PUBLIC_GROUP, GROUP, PRIVATE
}
