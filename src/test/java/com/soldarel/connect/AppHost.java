package com.soldarel.connect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.soldarel.connect.backend.Backend;
import com.soldarel.connect.backend.Store;
import com.soldarel.connect.notification.NotificationMessagingService;
import com.soldarel.connect.util.SharedPreferenceManager;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The host's part for the start and the tests (ANDROID.md section 2): the stand-in backend runs with
 * the example data, the app is pointed at it through its saved base URL, the providers Robolectric
 * does not start are set up, and the device has what a phone has: a signing certificate for the
 * package, an ANDROID_ID and an FCM token. It also plays the system: it starts the activities the
 * app asks for and lets the main thread run.
 */
public class AppHost extends ExternalResource {

    /** One per sandbox: RetrofitApiClient keeps the base URL it read first. */
    private static Backend backend;
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    private Store.User user;

    @Override
    protected void before() throws Throwable {
        if (backend == null) backend = Backend.start(0);
        backend.reset();
        Context app = RuntimeEnvironment.getApplication();
        user = backend.store().seedDemo(app.getString(R.string.app_id));
        app.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
                .edit().putBoolean("firebase_crashlytics_collection_enabled", false).commit();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[] {new Signature("host certificate".getBytes(StandardCharsets.UTF_8))};
        keepPushToken(String.valueOf(info.versionCode));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        SharedPreferenceManager.INSTANCE.saveBaseUrl(backend.url());
    }

    /**
     * A phone with Google Play services has an FCM registration token, which the log-in sends; the
     * host keeps one in firebase-messaging's own token store (the one FirebaseMessaging holds, if an
     * earlier test made it), so FirebaseMessaging.getToken() answers it without Play services.
     */
    private static void keepPushToken(String versionCode) throws ReflectiveOperationException {
        Class<?> type = Class.forName("com.google.firebase.messaging.Store");
        Field held = FirebaseMessaging.class.getDeclaredField("store");
        Constructor<?> create = type.getDeclaredConstructor(Context.class);
        Method save = type.getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
        held.setAccessible(true);
        create.setAccessible(true);
        save.setAccessible(true);
        FirebaseApp firebase = FirebaseApp.getInstance();
        Object store = held.get(null) != null ? held.get(null) : create.newInstance(firebase.getApplicationContext());
        save.invoke(store, "", firebase.getOptions().getGcmSenderId(), "host-push-token", versionCode);
    }

    @Override
    protected void after() {
        // the last one is resumed, the others are stopped
        for (int i = running.size() - 1; i >= 0; i--) {
            if (i == running.size() - 1) running.get(i).pause().stop();
            running.get(i).destroy();
        }
        running.clear();
    }

    public Backend backend() {
        return backend;
    }

    /** The example user of the seed data. */
    public Store.User user() {
        return user;
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Logs the seeded user in from the launcher as a user does (Login, OTP) and gives Main. */
    public Activity logIn() {
        launch();
        Activity login = next();
        requestOtp(login, user.mobile);
        Activity otp = next();
        typeOtp(otp, backend.store().otpFor(user.mobile));
        otp.findViewById(R.id.buttonVerifyOtp).performClick();
        return next();
    }

    /** Lets the app run until its current activity starts another one, and starts that one. */
    public Activity next() {
        Activity current = running.get(running.size() - 1).get();
        Intent intent = waitFor(() -> shadowOf(current).getNextStartedActivity(), "the next activity after " + current);
        return start(intent);
    }

    /** Runs the main thread (its clock too) until the value is not null or false, for up to 10 s. */
    public <T> T waitFor(Supplier<T> value, String what) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T t = value.get();
            if (t != null && !Boolean.FALSE.equals(t)) return t;
            sleep();
        }
        throw new AssertionError("Timed out waiting for " + what);
    }

    /** Runs what the main thread gets for half a second (calls in flight may answer), its clock kept. */
    public void idle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private Activity start(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ActivityController<? extends Activity> previous = running.isEmpty() ? null : running.get(running.size() - 1);
        if (previous != null) previous.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        for (ActivityController<? extends Activity> c : new ArrayList<>(running)) {
            if (c == previous || clearTask || c.get().isFinishing()) c.stop();
            if (clearTask || c.get().isFinishing()) {
                c.destroy();
                running.remove(c);
            }
        }
        running.add(controller);
        return controller.get();
    }

    /** On Login: types the mobile number and taps the OTP button. */
    public static void requestOtp(Activity login, String mobile) {
        ((EditText) login.findViewById(R.id.editTextMobileNo)).setText(mobile);
        login.findViewById(R.id.buttonRequestOtp).performClick();
    }

    /** On OTP: types the code, a digit a field. */
    public static void typeOtp(Activity otp, String code) {
        int[] fields = {R.id.editTextOne, R.id.editTextTwo, R.id.editTextThree, R.id.editTextFour};
        for (int i = 0; i < fields.length; i++) ((EditText) otp.findViewById(fields[i])).setText(code.substring(i, i + 1));
    }

    /** The texts of the visible TextViews (buttons and fields too) of the activity's window, in order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the activity's window into a PNG (needs @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Hands NotificationMessagingService a data message as FCM would. */
    public void push(Map<String, String> data) {
        NotificationMessagingService service = Robolectric.buildService(NotificationMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("host@fcm.googleapis.com").setData(data).build());
    }

    /** FCM gives the app a new registration token. */
    public void newPushToken(String token) {
        Robolectric.buildService(NotificationMessagingService.class).create().get().onNewToken(token);
    }
}
