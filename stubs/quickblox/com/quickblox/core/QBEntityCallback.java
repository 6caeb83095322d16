// Stand-in for QuickBlox's com.quickblox.core.QBEntityCallback (the QuickBlox SDK is not served by
// any registry here): the answer of an asynchronous QuickBlox request.
package com.quickblox.core;

import android.os.Bundle;

import com.quickblox.core.exception.QBResponseException;

public interface QBEntityCallback<T> {
    void onSuccess(T result, Bundle bundle);

    void onError(QBResponseException e);
}
