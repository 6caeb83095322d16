// Stand-in for QuickBlox's com.quickblox.core.server.Performer (the QuickBlox SDK is not served by
// any registry here): a request to the in-memory service, answered on the main thread.
package com.quickblox.core.server;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;

public class Performer<T> {

    /** The work of one request: returns its result or throws the service's error. */
    public interface Request<T> {
        T run() throws QBResponseException;
    }

    private final Request<T> request;

    public Performer(Request<T> request) {
        this.request = request;
    }

    public void performAsync(final QBEntityCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                T result;
                try {
                    result = request.run();
                } catch (QBResponseException e) {
                    callback.onError(e);
                    return;
                }
                callback.onSuccess(result, new Bundle());
            }
        });
    }
}
