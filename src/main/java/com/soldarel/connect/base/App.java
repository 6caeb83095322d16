package com.soldarel.connect.base;

import android.app.Application;
import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.soldarel.connect.sendbird.CallService;

/**
 * The application: holds the app-wide context and the session keys of the signed-in user.
 * Callers use both the static fields and their getters and setters.
 */
public class App extends Application {
    public static Context appContext;
    public static App instance;
    public static String apiKey = "";
    public static String authToken = "";
    public static FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        CallService.init(this);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static App getInstance() {
        return instance;
    }

    public static void setApiKey(String apiKey) {
        App.apiKey = apiKey;
    }

    public static void setAuthToken(String authToken) {
        App.authToken = authToken;
    }
}
