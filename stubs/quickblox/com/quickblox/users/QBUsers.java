// Stand-in for QuickBlox's com.quickblox.users.QBUsers (the QuickBlox SDK is not served by any
// registry here): user sign-up, sign-in and look-up against the in-memory service.
package com.quickblox.users;

import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.server.InMemoryQBServer;
import com.quickblox.core.server.Performer;
import com.quickblox.users.model.QBUser;

public final class QBUsers {

    private QBUsers() {
    }

    /**
     * Each request runs on the main thread against the in-memory store once performAsync is
     * called; the SDK sends it over HTTP instead.
     */
    public static Performer<QBUser> signUp(final QBUser user) {
        return new Performer<>(new Performer.Request<QBUser>() {
            @Override
            public QBUser run() throws QBResponseException {
                return InMemoryQBServer.signUp(user);
            }
        });
    }

    public static Performer<QBUser> signIn(final QBUser user) {
        return new Performer<>(new Performer.Request<QBUser>() {
            @Override
            public QBUser run() throws QBResponseException {
                return InMemoryQBServer.signIn(user);
            }
        });
    }

    public static Performer<QBUser> getUserByLogin(final String login) {
        return new Performer<>(new Performer.Request<QBUser>() {
            @Override
            public QBUser run() throws QBResponseException {
                return InMemoryQBServer.getUserByLogin(login);
            }
        });
    }

    public static Performer<QBUser> getUser(final int id) {
        return new Performer<>(new Performer.Request<QBUser>() {
            @Override
            public QBUser run() throws QBResponseException {
                return InMemoryQBServer.getUser(id);
            }
        });
    }
}
