// Stand-in for the QuickBlox chat service (its SDK is not served by any registry here): the users,
// the REST session, the chat connection and the dialogs and their messages, kept in memory on this machine.
package com.quickblox.core.server;

import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.chat.model.QBDialogType;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.model.QBUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class InMemoryQBServer {

    private static final class Account {
        final QBUser user;
        final String password;

        Account(QBUser user, String password) {
            this.user = user;
            this.password = password;
        }
    }

    private static final class Dialog {
        final String id;
        final QBDialogType type;
        final String name;
        final List<Integer> occupants;
        /** unread messages per occupant id */
        final Map<Integer, Integer> unread = new HashMap<>();
        final List<QBChatMessage> messages = new ArrayList<>();

        Dialog(String id, QBDialogType type, String name, List<Integer> occupants) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.occupants = occupants;
        }
    }

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final List<Dialog> dialogs = new ArrayList<>();
    private static int nextUserId = 1;
    private static int nextDialogId = 1;
    private static QBUser sessionUser;
    private static QBUser chatUser;

    private InMemoryQBServer() {
    }

    public static synchronized QBUser signUp(QBUser user) throws QBResponseException {
        if (user.getLogin() == null || user.getLogin().isEmpty() || user.getPassword() == null) {
            throw new QBResponseException(422, "login and password are required");
        }
        if (accounts.containsKey(user.getLogin())) {
            throw new QBResponseException(422, "login has already been taken");
        }
        QBUser stored = copyOf(user);
        stored.setId(nextUserId++);
        accounts.put(stored.getLogin(), new Account(stored, user.getPassword()));
        return copyOf(stored);
    }

    public static synchronized QBUser signIn(QBUser user) throws QBResponseException {
        QBUser signedIn = authenticate(user);
        sessionUser = signedIn;
        return copyOf(signedIn);
    }

    public static synchronized QBUser getUserByLogin(String login) throws QBResponseException {
        Account account = accounts.get(login);
        if (account == null) throw new QBResponseException(404, "Entity you are looking for was not found");
        return copyOf(account.user);
    }

    public static synchronized QBUser getUser(int id) throws QBResponseException {
        QBUser user = findById(id);
        if (user == null) throw new QBResponseException(404, "Entity you are looking for was not found");
        return copyOf(user);
    }

    public static synchronized void chatLogin(QBUser user) throws QBResponseException {
        QBUser loggedIn = authenticate(user);
        // Only one chat user per process: a login by another user fails with 422 until chatLogout,
        // whereas the real service keeps a connection for each user.
        if (chatUser != null && !chatUser.getId().equals(loggedIn.getId())) {
            throw new QBResponseException(422, "another user is logged in to chat");
        }
        chatUser = loggedIn;
        sessionUser = loggedIn;
    }

    public static synchronized void chatLogout() throws QBResponseException {
        if (chatUser == null) throw new QBResponseException(422, "not logged in to chat");
        chatUser = null;
    }

    public static synchronized boolean isChatLoggedIn() {
        return chatUser != null;
    }

    public static synchronized QBUser getChatUser() {
        return chatUser == null ? null : copyOf(chatUser);
    }

    /** Creates a dialog of the session user; a private one with the same two users is reused. */
    public static synchronized QBChatDialog createDialog(QBChatDialog request) throws QBResponseException {
        QBUser owner = requireSession();
        HashSet<Integer> occupants = new HashSet<>();
        if (request.getOccupants() != null) occupants.addAll(request.getOccupants());
        occupants.add(owner.getId());
        for (Integer id : occupants) {
            if (findById(id) == null) throw new QBResponseException(422, "unknown occupant " + id);
        }
        if (request.getType() == QBDialogType.PRIVATE) {
            if (occupants.size() != 2) throw new QBResponseException(422, "a private dialog has two occupants");
            for (Dialog dialog : dialogs) {
                if (dialog.type == QBDialogType.PRIVATE && new HashSet<>(dialog.occupants).equals(occupants)) {
                    return toModel(dialog, owner);
                }
            }
        }
        // Dialog ids here are decimal counters ("1", "2", ...), unlike the service's 24-character
        // hexadecimal ids.
        Dialog dialog = new Dialog(String.valueOf(nextDialogId++), request.getType(), request.getName(),
                new ArrayList<>(occupants));
        dialogs.add(dialog);
        return toModel(dialog, owner);
    }

    /** The session user's dialogs of the given type (all types when null). */
    public static synchronized ArrayList<QBChatDialog> getDialogs(QBDialogType type) throws QBResponseException {
        QBUser owner = requireSession();
        ArrayList<QBChatDialog> result = new ArrayList<>();
        for (Dialog dialog : dialogs) {
            if ((type == null || dialog.type == type) && dialog.occupants.contains(owner.getId())) {
                result.add(toModel(dialog, owner));
            }
        }
        return result;
    }

    /** One dialog of the session user. */
    public static synchronized QBChatDialog getDialog(String dialogId) throws QBResponseException {
        QBUser owner = requireSession();
        return toModel(occupied(dialogId, owner), owner);
    }

    /** Sends a message from the chat user into one of its dialogs: unread for the other occupants. */
    public static synchronized QBChatMessage sendMessage(String dialogId, String body) throws QBResponseException {
        if (chatUser == null) throw new QBResponseException(401, "not logged in to chat");
        Dialog dialog = occupied(dialogId, chatUser);
        QBChatMessage message = new QBChatMessage();
        message.setDialogId(dialogId);
        message.setSenderId(chatUser.getId());
        message.setBody(body);
        message.setDateSent(System.currentTimeMillis() / 1000);
        // The message is only stored: other clients see it on their next getMessages, whereas the
        // service also delivers it live over their chat connections.
        dialog.messages.add(message);
        for (Integer occupant : dialog.occupants) {
            if (!occupant.equals(chatUser.getId())) dialog.unread.merge(occupant, 1, Integer::sum);
        }
        return message;
    }

    /** The messages of a dialog of the session user, oldest first; reading them marks them read. */
    public static synchronized ArrayList<QBChatMessage> getMessages(String dialogId) throws QBResponseException {
        QBUser reader = requireSession();
        Dialog dialog = occupied(dialogId, reader);
        dialog.unread.remove(reader.getId());
        return new ArrayList<>(dialog.messages);
    }

    private static Dialog occupied(String dialogId, QBUser user) throws QBResponseException {
        for (Dialog dialog : dialogs) {
            if (dialog.id.equals(dialogId)) {
                if (!dialog.occupants.contains(user.getId())) throw new QBResponseException(403, "not an occupant");
                return dialog;
            }
        }
        throw new QBResponseException(404, "Entity you are looking for was not found");
    }

    private static QBUser authenticate(QBUser user) throws QBResponseException {
        Account account = user.getLogin() != null ? accounts.get(user.getLogin()) : null;
        if (account == null && user.getId() != null) {
            QBUser found = findById(user.getId());
            if (found != null) account = accounts.get(found.getLogin());
        }
        if (account == null || user.getPassword() == null || !account.password.equals(user.getPassword())) {
            throw new QBResponseException(401, "Unauthorized");
        }
        return account.user;
    }

    private static QBUser requireSession() throws QBResponseException {
        if (sessionUser == null) throw new QBResponseException(401, "Required session does not exist");
        return sessionUser;
    }

    private static QBUser findById(Integer id) {
        for (Account account : accounts.values()) {
            if (account.user.getId().equals(id)) return account.user;
        }
        return null;
    }

    private static QBChatDialog toModel(Dialog dialog, QBUser viewer) {
        QBChatDialog model = new QBChatDialog(dialog.id);
        model.setType(dialog.type);
        model.setName(dialog.name);
        model.setOccupantsIds(new ArrayList<>(dialog.occupants));
        Integer unread = dialog.unread.get(viewer.getId());
        model.setUnreadMessageCount(unread == null ? 0 : unread);
        return model;
    }

    private static QBUser copyOf(QBUser user) {
        QBUser copy = new QBUser();
        copy.setId(user.getId());
        copy.setLogin(user.getLogin());
        copy.setFullName(user.getFullName());
        copy.setWebsite(user.getWebsite());
        return copy;
    }
}
