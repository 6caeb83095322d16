package com.soldarel.connect;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

/**
 * The start (README, "Start"): the app from the manifest's launcher in Robolectric, with the
 * stand-in backend, along the way in: Splash, Login (the seeded mobile number), OTP (the code the
 * backend issued), Main with Home. Each screen's visible texts are printed and a screenshot saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class StartApp {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void start() throws IOException {
        System.out.println("Backend: " + host.backend().url() + ", user " + host.user().name + ", mobile " + host.user().mobile);
        show("1-splash", host.launch());
        Activity login = host.next();
        ((EditText) login.findViewById(R.id.editTextMobileNo)).setText(host.user().mobile);
        show("2-login", login);
        login.findViewById(R.id.buttonRequestOtp).performClick();
        Activity otp = host.next();
        String code = host.backend().store().otpFor(host.user().mobile);
        System.out.println("OTP issued by the backend: " + code);
        AppHost.typeOtp(otp, code);
        show("3-otp", otp);
        otp.findViewById(R.id.buttonVerifyOtp).performClick();
        Activity main = host.next();
        String patient = host.user().patients.get(0).name.split(" ")[0];
        host.waitFor(() -> AppHost.visibleTexts(main).contains(patient), "Home's patients");
        host.idle();
        show("4-home", main);
        // the user scrolls Home down to the family list
        View family = main.findViewById(R.id.recyclerViewChildren);
        ((View) family.getParent().getParent()).scrollTo(0, family.getTop());
        host.idle();
        show("5-home-family", main);
    }

    private static void show(String name, Activity activity) throws IOException {
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName());
        for (String text : AppHost.visibleTexts(activity)) System.out.println("   " + text);
        File file = new File(System.getProperty("screens.dir", "target/screens"), name + ".png");
        System.out.println("   screenshot: " + AppHost.screenshot(activity, file));
    }
}
