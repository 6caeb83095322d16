// Stand-in for QuickBlox's com.quickblox.messages.services.SubscribeService (the QuickBlox SDK is not
// served by any registry here): this device's subscription to chat push notifications. The
// in-memory chat service sends no pushes, so there is nothing to register with.
package com.quickblox.messages.services;

import android.content.Context;

public final class SubscribeService {

    private SubscribeService() {
    }

    public static void subscribeToPushes(Context context, boolean renewSubscription) {
        // no push service on this machine
    }

    public static void unSubscribeFromPushes(Context context) {
        // no push service on this machine
    }
}
