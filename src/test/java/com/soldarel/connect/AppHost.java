package com.soldarel.connect;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.net.Uri;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.android.libraries.barhopper.BarhopperV2;
import com.google.android.libraries.barhopper.RecognitionOptions;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.soldarel.connect.backend.Backend;
import com.soldarel.connect.backend.Store;
import com.soldarel.connect.notification.NotificationMessagingService;
import com.soldarel.connect.livehealth.LiveHealthLab;
import com.soldarel.connect.notification.NotificationMessagingService;
import com.soldarel.connect.util.SharedPreferenceManager;

import awsservices.AwsServices;
import abdmservice.AbdmService;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The host's part for the start and the tests: the stand-in backend runs with
 * the example data, the app is pointed at it through its saved base URL, the providers Robolectric
 * does not start are set up, and the device has what a phone has: a signing certificate for the
 * package, an ANDROID_ID and an FCM token. It also plays the system: it starts the activities the
 * app asks for and lets the main thread run.
 */
public class AppHost extends ExternalResource {

    /** One per sandbox: RetrofitApiClient keeps the base URL it read first. */
    private static Backend backend;
    /** The stand-in for S3 and Cognito, where the uploads go. */
    private static AwsServices aws;
    /** The ABDM stand-in, which the ABDM clients reach through the saved ABDM host. */
    private static AbdmService abdm;
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    private Store.User user;
    private static LiveHealthLab lab;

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
        if (aws == null) aws = AwsServices.start(0);
        aws.reset();
        app.getSharedPreferences("USER_LOGIN", Context.MODE_PRIVATE).edit().putString("aws_url", aws.url())
                .putString("lab_reports_url", backend.url()).commit();
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).mkdirs();
        forgetFileProviderRoots();
        if (abdm == null) abdm = AbdmService.start(0);
        abdm.reset();
        SharedPreferenceManager.INSTANCE.saveAbdmUrl(abdm.url());
        // the clinic's callback URL, registered with ABDM: the linking steps' results go to the backend
        abdm.data().bridgeUrl = backend.url() + "/";
        // WorkManager's start-up provider (androidx.startup): one per test, on this thread, in memory
        Executor now = Runnable::run;
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, new Configuration.Builder().setExecutor(now).build(),
                new WorkManagerTaskExecutor(now), true));
        if (lab == null) lab = LiveHealthLab.start(app.getString(R.string.lab_token));
        lab.reset();
        SharedPreferenceManager.INSTANCE.saveLiveHealthUrl(lab.url());
        // ML Kit's start-up provider, once a process: each test's app is a new one
        Field mlKit = MlKitContext.class.getDeclaredField("zzb");
        mlKit.setAccessible(true);
        ((AtomicReference<?>) mlKit.get(null)).set(null);
        Robolectric.setupContentProvider(MlKitInitProvider.class, app.getPackageName() + ".mlkitinitprovider");
    }

    /** FileProvider keeps the folders it shares in a static cache: each test's phone has folders of its own. */
    private static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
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

    public AwsServices aws() {
        return aws;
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
        Intent intent = waitFor(() -> appIntent(current), "the next activity after " + current);
        return start(intent);
    }

    /** The next activity the app starts; a permission request is the system's own dialog, passed over. */
    public static Intent appIntent(Activity current) {
        Intent intent = shadowOf(current).getNextStartedActivity();
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(current).getNextStartedActivity();
        }
        return intent;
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

    /**
     * Plays the system when the current activity finishes: its result goes back to the activity
     * below, which comes to the front again.
     */
    public Activity returnResult() {
        ActivityController<? extends Activity> top = running.get(running.size() - 1);
        waitFor(() -> top.get().isFinishing(), "the end of " + top.get());
        ActivityController<? extends Activity> below = running.get(running.size() - 2);
        shadowOf(below.get()).receiveResult(top.get().getIntent(), shadowOf(top.get()).getResultCode(),
                shadowOf(top.get()).getResultIntent());
        top.pause().stop().destroy();
        running.remove(top);
        below.restart().resume();
        return below.get();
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

    /**
     * The system picker's part: the user picks a file (its name and bytes) in the picker the
     * activity opened last for a result; the activity gets it back as a content URI.
     */
    public void pick(Activity activity, String name, byte[] bytes) {
        Uri uri = Uri.parse("content://com.android.providers.downloads.documents/document/" + name);
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(List.of(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE));
        cursor.setResults(new Object[][] {{name, (long) bytes.length}});
        shadowOf(activity.getContentResolver()).setCursor(uri, cursor);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        Intent picker = waitFor(() -> shadowOf(activity).getNextStartedActivityForResult(), "a picker").intent;
        Intent started;
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (started != null && !started.filterEquals(picker));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    public AbdmService abdm() {
        return abdm;
    }

    /** FCM's part: hands the app's messaging service a data message from the backend. */
    public void push(Map<String, String> data) {
        RemoteMessage message = new RemoteMessage.Builder("host@fcm.googleapis.com").setData(data).build();
        Robolectric.buildService(NotificationMessagingService.class).create().get().onMessageReceived(message);
    }

    /** FCM's part: a new registration token for this device. */
    public void newPushToken(String token) {
        Robolectric.buildService(NotificationMessagingService.class).create().get().onNewToken(token);
    }

    /**
     * Google's account sheet: when the activity has asked for a Google sign-in, the user picks the
     * account of this email and the sheet hands it back with an id token (header.payload.signature,
     * the payload naming the account, as Google's do).
     */
    public void chooseGoogleAccount(Activity activity, String email) {
        ShadowActivity.IntentForResult asked = waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            while (started != null && started.requestCode < 0) started = shadowOf(activity).getNextStartedActivityForResult();
            return started;
        }, "Google's sign-in");
        Intent sheet = shadowOf(activity).getNextStartedActivity(); // the sheet is Google's, not one of the app's screens
        if (!asked.intent.filterEquals(sheet)) throw new AssertionError("the app started " + sheet);
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String payload = "{\"iss\":\"https://accounts.google.com\",\"aud\":\"" + activity.getString(R.string.default_web_client_id)
                + "\",\"email\":\"" + email + "\"}";
        String idToken = base64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "." + base64.encodeToString(email.getBytes(StandardCharsets.UTF_8));
        GoogleSignInAccount account = GoogleSignInAccount.zaa(null, idToken, email, null, null, null, null,
                System.currentTimeMillis() / 1000 + 3600, "host-" + email, new HashSet<>());
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, result);
    }

    /** The user allows the permission in the system's dialog. */
    public void allow(String permission) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    /**
     * The system's part when an activity started for a result finishes: its result goes back to the
     * activity below, which comes to the front again; returns that one.
     */
    public Activity backWithResult(Activity finished) {
        waitFor(finished::isFinishing, finished + " to finish");
        ActivityController<? extends Activity> done = null;
        for (ActivityController<? extends Activity> c : running) if (c.get() == finished) done = c;
        ActivityController<? extends Activity> below = running.get(running.indexOf(done) - 1);
        ShadowActivity result = shadowOf(finished);
        done.pause().stop().destroy();
        running.remove(done);
        below.restart();
        shadowOf(below.get()).receiveResult(finished.getIntent(), result.getResultCode(), result.getResultIntent());
        below.resume();
        return below.get();
    }

    /** The user presses Back until the activity is in front again; gives it. */
    public Activity backTo(Activity activity) {
        while (running.get(running.size() - 1).get() != activity) {
            ActivityController<? extends Activity> top = running.remove(running.size() - 1);
            top.pause().stop().destroy();
        }
        ActivityController<? extends Activity> front = running.get(running.size() - 1);
        front.restart().resume();
        return activity;
    }

    /**
     * The phone's media store, where apps insert images (MediaStore.Images.Media.insertImage); it
     * keeps the first image's bytes in the stream it gives.
     */
    public ByteArrayOutputStream mediaStore() {
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        shadowOf(resolver).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), image);
        return image;
    }

    /** The gallery's answer to the activity's last pick: the image the user chose, as a file the resolver opens. */
    public void pickImage(Activity activity, File image) {
        Intent pick = appIntent(activity);
        if (pick == null) throw new AssertionError("Nothing was asked of the gallery");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
    }

    /**
     * The camera's reading of a QR code: the barcode detector the screen set up (its field
     * barcodeDetector) gets the code, as from a preview frame, and hands it to its processor.
     */
    @SuppressWarnings("unchecked")
    public void cameraReads(Object screen, String text) throws ReflectiveOperationException {
        Field held = screen.getClass().getDeclaredField("barcodeDetector");
        held.setAccessible(true);
        Detector<Barcode> detector = (Detector<Barcode>) held.get(screen);
        Detector.Processor<Barcode> processor = null;
        for (Field f : Detector.class.getDeclaredFields()) {
            if (f.getType() != Detector.Processor.class) continue;
            f.setAccessible(true);
            processor = (Detector.Processor<Barcode>) f.get(detector);
        }
        Barcode code = new Barcode();
        code.format = Barcode.QR_CODE;
        code.rawValue = text;
        code.displayValue = text;
        SparseArray<Barcode> read = new SparseArray<>();
        read.put(0, code);
        processor.receiveDetections(new Detector.Detections<>(read, new Frame.Metadata(), true));
    }

    /** Starts a screen as the system does: one nothing in the app starts, or one a link from outside opens. */
    public Activity open(Intent intent) {
        return start(intent);
    }

    /** The LiveHealth lab's stand-in, pointed at by the saved lab host. */
    public LiveHealthLab lab() {
        return lab;
    }

    /** Hands the result the finished activity set to the one that started it, as the system does. */
    public void result(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * The user prints from the system's print dialog: the print service lays out the job the app
     * handed over and has the app's adapter write it onto the printer; the printed bytes are returned.
     */
    public byte[] print() throws IOException {
        File paper = File.createTempFile("printed", ".pdf");
        PrintDocumentAdapter document = DevicePrinter.document;
        PrintAttributes attributes = DevicePrinter.job.getAttributes();
        CancellationSignal signal = new CancellationSignal();
        document.onStart();
        document.onLayout(attributes, attributes, signal, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                try { // the adapter closes the printer's descriptor with the stream it writes
                    ParcelFileDescriptor printer = ParcelFileDescriptor.open(paper, ParcelFileDescriptor.MODE_WRITE_ONLY);
                    document.onWrite(new PageRange[] {PageRange.ALL_PAGES}, printer, signal,
                            new PrintDocumentAdapter.WriteResultCallback() {});
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }
        }, new Bundle());
        document.onFinish();
        return java.nio.file.Files.readAllBytes(paper.toPath());
    }

    /**
     * The device's print service: it takes the job the app hands over (created, waiting for the
     * user in the system's print dialog) and answers the job's state.
     */
    @Implements(PrintManager.class)
    public static class DevicePrinter {
        static PrintJobInfo job;
        static PrintDocumentAdapter document;
        @RealObject
        PrintManager manager;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            job = new PrintJobInfo();
            job.setId(new PrintJobId());
            job.setAttributes(attributes);
            job.setState(PrintJobInfo.STATE_CREATED);
            document = adapter;
            return ReflectionHelpers.callConstructor(PrintJob.class, ClassParameter.from(PrintJobInfo.class, job),
                    ClassParameter.from(PrintManager.class, manager));
        }

        @Implementation
        protected PrintJobInfo getPrintJobInfo(PrintJobId id) {
            return job.getId().equals(id) ? job : null;
        }
    }

    /**
     * The device's place, as the system gives it: location permission granted, GPS on, this last
     * known location (Play services' fused provider) and the geocoder's address for it.
     */
    public void setLocation(double latitude, double longitude, String locality) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        Address address = new Address(Locale.getDefault());
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setLocality(locality);
        DeviceLocation.last = location;
        DeviceLocation.address = address;
    }

    /** Play services' fused location provider of the device: the last location the host set. */
    @Implements(FusedLocationProviderClient.class)
    public static class DeviceLocation {
        static Location last;
        static Address address;

        @Implementation
        protected Task<Location> getLastLocation() {
            return Tasks.forResult(last);
        }
    }

    /** The platform's geocoder: the address of the location the host set. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return DeviceLocation.address == null ? new ArrayList<>() : new ArrayList<>(List.of(DeviceLocation.address));
        }
    }

    /**
     * The device's barcode engine under ML Kit (barhopper's native library, built for phones only):
     * it reads the QR code in the image's pixels with zxing; ML Kit's own Java part does the rest.
     */
    @Implements(value = BarhopperV2.class, isInAndroidSdk = false)
    public static class DeviceBarcodeEngine {
        @Implementation
        protected long createNative() {
            return 1;
        }

        @Implementation
        protected void closeNative(long context) {
        }

        @Implementation
        protected com.google.android.libraries.barhopper.Barcode[] recognizeBitmapNative(long context, Bitmap bitmap, RecognitionOptions options) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            Result read;
            try {
                read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
            } catch (ReaderException e) {
                return new com.google.android.libraries.barhopper.Barcode[0];
            }
            com.google.android.libraries.barhopper.Barcode code = new com.google.android.libraries.barhopper.Barcode();
            code.format = com.google.android.libraries.barhopper.Barcode.QR_CODE;
            code.rawValue = code.displayValue = read.getText();
            code.rawBytes = read.getRawBytes();
            code.valueFormat = read.getText().matches("https?://.*") ? com.google.android.libraries.barhopper.Barcode.URL
                    : com.google.android.libraries.barhopper.Barcode.TEXT;
            return new com.google.android.libraries.barhopper.Barcode[] {code};
        }
    }
}
