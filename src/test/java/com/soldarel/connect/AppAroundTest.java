/*
 * Checks the screens and sheets around the main flow under Robolectric: settings, About Us, the
 * drawer rows that lead out of the app, sharing, the base URL screen, screens opened by intent,
 * doctor cards' unread counts and the clinic's topic sheets. Each test logs in or opens a screen
 * through AppHost, acts on views, and checks the intents the activity started, the pages shown,
 * the dialogs and the stored preferences. Drawer rows are found by row, which lays the menu out at
 * each position through scrolledTo because a row off screen has no holder; unreadOn uses the same
 * helper to read each doctor card's badge. The chat test creates accounts, dialogs and messages
 * through ChatTestSupport before Main opens, so Home finds them waiting.
 */
package com.soldarel.connect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quickblox.chat.QBRestChatService;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBDialogType;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;
import com.soldarel.connect.activity.AboutUsActivity;
import com.soldarel.connect.activity.BaseUrlActivity;
import com.soldarel.connect.activity.CustomMessageActivity;
import com.soldarel.connect.activity.CustomViewActivity;
import com.soldarel.connect.activity.MainActivity;
import com.soldarel.connect.activity.PortMobileNumberActivity;
import com.soldarel.connect.activity.SettingsActivity;
import com.soldarel.connect.activity.authentication.LoginActivity;
import com.soldarel.connect.activity.authentication.PreLoginActivity;
import com.soldarel.connect.backend.Backend;
import com.soldarel.connect.backend.Store;
import com.soldarel.connect.dialog.DialogAesthetics;
import com.soldarel.connect.dialog.DialogCosmeticGynecology;
import com.soldarel.connect.dialog.DialogMaternity;
import com.soldarel.connect.util.SharedPreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The app around its main screens: settings, About Us, the drawer's outside rows, sharing the app, the
 * base URL, the screens nothing in the app starts, the doctor cards' unread chats and the
 * clinic's topic sheets.
 */
@RunWith(RobolectricTestRunner.class)
public class AppAroundTest {
    /**
     * A fresh host per test, so preferences changed in one test, such as the base URL, do not
     * carry over.
     */
    @Rule
    public AppHost host = new AppHost();

    /**
     * Settings hides the pop-up row here. Tapping the on-top switch starts the overlay permission
     * screen for this package, and on return the switch shows whether the permission is now
     * granted. The privacy row opens the privacy page.
     */
    @Test
    public void settingsAsksForTheOverlayAndOpensTermsAndPrivacy() {
        Activity main = host.logIn();
        Activity settings = drawer(main, "Settings", SettingsActivity.class);
        // not a MIUI phone: the pop-up row is hidden
        assertEquals(View.GONE, settings.findViewById(R.id.rlPopUp).getVisibility());
        assertFalse(settings.findViewById(R.id.switchPopWindow).isShown());

        android.widget.Checkable onTop = settings.findViewById(R.id.switchAppearOnTop);
        assertFalse(onTop.isChecked());
        settings.findViewById(R.id.switchAppearOnTop).performClick();
        // The overlay screen is started for a result, so it is read from Robolectric's record of
        // results awaited.
        Intent ask = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertEquals("package:" + settings.getPackageName(), ask.getDataString());
        ShadowSettings.setCanDrawOverlays(true); // the user allows it there
        // With RESULT_CANCELED returned, the switch turning on shows the screen reads the granted
        // permission and not the result code.
        shadowOf(settings).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertTrue(onTop.isChecked());

        settings.findViewById(R.id.llPrivacyPolicy).performClick();
        Activity page = host.next();
        assertPage(page, settings.getString(R.string.hint_app_privacy), settings.getString(R.string.hint_privacy_policy));
    }

    /**
     * About Us shows the app's version line. Its rows start a view intent to the store page, a
     * share of the app link, the feedback mail and the terms page.
     */
    @Test
    public void aboutUsShowsTheVersionAndSendsItsIntents() {
        Activity main = host.logIn();
        Activity about = drawer(main, "About Us", AboutUsActivity.class);
        // The version text must match exactly as shown.
        assertTrue(AppHost.visibleTexts(about).contains("Version 2.63"));

        about.findViewById(R.id.textViewRateUs).performClick();
        Intent rate = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + about.getPackageName(), rate.getDataString());
        about.findViewById(R.id.textViewShareApp).performClick();
        assertTrue(shared(shadowOf(about).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("details?id=" + about.getPackageName()));
        about.findViewById(R.id.textViewFeedback).performClick();
        assertFeedback(shadowOf(about).getNextStartedActivity());

        about.findViewById(R.id.textViewTermsAndConditions).performClick();
        assertPage(host.next(), about.getString(R.string.hint_app_terms_url), about.getString(R.string.hint_terms_amp_conditions));
    }

    /**
     * Invite your friends, Support & Help and Write review each start an intent; Version starts
     * none; Terms & Conditions opens the terms page.
     */
    @Test
    public void theDrawersOutsideRowsSendTheirIntents() {
        Activity main = host.logIn();
        row(main, "Invite your friends").performClick();
        assertTrue(shared(shadowOf(main).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("I would like to invite you to download"));
        row(main, "Support & Help").performClick();
        assertFeedback(shadowOf(main).getNextStartedActivity());
        row(main, "Write review").performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        // Drains every intent Main has started so far, so the null check after Version cannot be
        // tripped by one started earlier.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // forget Main's own asks (permissions)
        }
        // The row list is walked from the top each time, so the rows can be looked up in any
        // order.
        row(main, "Version").performClick(); // does nothing
        assertNull(shadowOf(main).getNextStartedActivity());

        row(main, "Terms & Conditions").performClick();
        assertPage(host.next(), main.getString(R.string.hint_app_terms_url), main.getString(R.string.hint_terms_amp_conditions));
    }

    /**
     * Tapping Home's share tile starts a plain-text chooser titled Share via, and also clears the
     * saved ABHA login status and HIP id.
     */
    @Test
    public void sharingFromHomeOffersTheInviteAndForgetsTheAbdmLogIn() {
        Activity main = host.logIn();
        // Both values are set first so that their clearing by the share tap can be seen.
        SharedPreferenceManager.INSTANCE.saveAbhaLoginStatus(true);
        SharedPreferenceManager.INSTANCE.saveAbdmHipId("hip-1");
        host.<View>waitFor(() -> main.findViewById(R.id.cardViewShare), "Home's share tile").performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("text/plain", shared(chooser).getType());
        assertEquals(Boolean.FALSE, SharedPreferenceManager.INSTANCE.getAbhaLoginStatus());
        assertTrue(TextUtils.isEmpty(SharedPreferenceManager.INSTANCE.getAbdmHipId()));
    }

    /**
     * A second backend, seeded like the first, is entered on the base URL screen. The screen saves
     * its URL, and Main then loads Home from it.
     */
    @Test
    public void theSavedBaseUrlIsWhereTheAppCallsNext() throws Exception {
        Activity main = host.logIn();
        Backend other = Backend.start(0);
        try {
            // Seeded with the app's id string so the second backend serves the same demo data the
            // first one does.
            other.store().seedDemo(main.getString(R.string.app_id));
            Activity screen = host.open(new Intent(main, BaseUrlActivity.class));
            EditText prefix = screen.findViewById(R.id.urlprefix);
            // The screen starts filled with the URL the app uses now, the host's own backend.
            assertEquals(host.backend().url(), prefix.getText().toString());
            prefix.setText(other.url());
            screen.findViewById(R.id.nextButton).performClick();
            assertEquals(other.url(), SharedPreferenceManager.INSTANCE.getBaseUrl());

            Activity home = host.next(); // logged in: Main, which loads Home from the new host
            assertTrue(home instanceof MainActivity);
            host.waitFor(() -> other.requests().stream().anyMatch(r -> r.endsWith("/children/dashboard_details")),
                    "Home from the new base URL");
        } finally {
            // Stopped in finally so a failed assertion does not leave the second backend running
            // for later tests.
            other.stop();
        }
    }

    /**
     * Pre-login shows five slides with five dots. Turning to the second slide shows its title, and
     * the login button opens Login.
     */
    @Test
    public void preLoginSlidesTurnAndLeadToLogIn() {
        Activity screen = host.open(new Intent(RuntimeEnvironment.getApplication(), PreLoginActivity.class));
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, ((LinearLayout) screen.findViewById(R.id.layoutDots)).getChildCount());
        assertTrue(AppHost.visibleTexts(screen).contains(screen.getString(R.string.msg_slide_1_title)));
        pager.setCurrentItem(1);
        // Lets the pager settle so the second slide's views are visible before the texts are read.
        host.idle();
        assertTrue(AppHost.visibleTexts(screen).contains(screen.getString(R.string.msg_slide_2_title)));

        screen.findViewById(R.id.buttonLogin).performClick();
        assertTrue(host.next() instanceof LoginActivity);
    }

    /**
     * The OTP field starts hidden. A five-digit number is refused with the invalid-number toast; a
     * ten-digit one gets the Request OTP toast. The custom message screen shows both phone lines.
     */
    @Test
    public void portMobileNumberChecksTheNumberAndTheOtp() {
        Activity main = host.logIn();
        Activity screen = host.open(new Intent(main, PortMobileNumberActivity.class));
        assertFalse(screen.findViewById(R.id.editTextOtp).isShown());
        ((EditText) screen.findViewById(R.id.editTextNewMobileNo)).setText("98765");
        screen.findViewById(R.id.buttonVerifyOtp).performClick();
        assertEquals(screen.getString(R.string.error_invaild_mobile_no), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.editTextNewMobileNo)).setText("9876500000");
        screen.findViewById(R.id.buttonVerifyOtp).performClick();
        assertEquals("Request OTP", ShadowToast.getTextOfLatestToast());

        Activity message = host.open(new Intent(main, CustomMessageActivity.class));
        assertTrue(message.findViewById(R.id.tv_phone_1).isShown() && message.findViewById(R.id.tv_phone_2).isShown());
    }

    /**
     * Before Main opens, the chat service holds one private dialog per doctor, with two messages
     * from the first doctor and one from the second. Each card's badge must then show its own
     * count: 2 and 1.
     */
    @Test
    public void eachDoctorCardShowsItsOwnUnreadChat() {
        Store.Patient meera = host.user().patients.get(0);
        Store.Doctor asha = meera.doctors.get(0);
        Store.Doctor vikram = host.user().patients.get(1).doctors.get(1);
        // Chat accounts are named from the record id plus a suffix: -P for the patient, -D for
        // each doctor.
        QBUser member = ChatTestSupport.account(host, meera.id + "-P");
        QBUser ashaUser = ChatTestSupport.account(host, asha.id + "-D");
        QBUser vikramUser = ChatTestSupport.account(host, vikram.id + "-D");
        // The member signs in first, so the dialogs below are created while signed in as the
        // member.
        ChatTestSupport.result(host, QBUsers.signIn(member));
        QBChatDialog withAsha = ChatTestSupport.result(host, QBRestChatService.createChatDialog(privateWith(ashaUser)));
        QBChatDialog withVikram = ChatTestSupport.result(host, QBRestChatService.createChatDialog(privateWith(vikramUser)));
        ChatTestSupport.say(host, ashaUser, withAsha, "How is the fever today?", "Please give her fluids.");
        ChatTestSupport.say(host, vikramUser, withVikram, "The reports are ready.");

        Activity main = host.logIn();
        RecyclerView cards = main.findViewById(R.id.recyclerViewDoctors);
        // The badge text is awaited, since unreadOn gives null until a count shows.
        assertEquals("2", host.waitFor(() -> unreadOn(cards, asha.name), "Dr. Asha Rao's unread count"));
        assertEquals("1", host.waitFor(() -> unreadOn(cards, vikram.name), "Dr. Vikram Mehta's unread count"));
    }

    @Test
    public void theClinicsTopicSheetsOpenTheirPagesAndSubSheets() {
        // Maternity's Delivery row starts the web page screen titled Delivery, and its close
        // button removes the sheet. Cosmetic Gynecology's surgical row opens a child sheet whose
        // Labiaplasty row starts a page titled Labiaplasty. Aesthetics shows its dialog and closes
        // the same way.
        FragmentActivity main = (FragmentActivity) host.logIn();
        DialogMaternity maternity = show(main, DialogMaternity.Companion.newInstance());
        maternity.getView().findViewById(R.id.tvDelivery).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Delivery", page.getStringExtra("ARG_TITLE"));
        maternity.getView().findViewById(R.id.ivClose).performClick();
        // Lets the dismissal commit before isAdded is checked.
        host.idle();
        assertFalse(maternity.isAdded());

        DialogCosmeticGynecology cosmetic = show(main, DialogCosmeticGynecology.Companion.newInstance());
        cosmetic.getView().findViewById(R.id.tvSurgicalCosmeticGynecology).performClick();
        host.idle();
        // The child sheet is found by its tag in the cosmetic sheet's own child manager, not in
        // the activity's.
        BottomSheetDialogFragment surgical =
                (BottomSheetDialogFragment) cosmetic.getChildFragmentManager().findFragmentByTag("SurgicalCosmetic");
        surgical.getView().findViewById(R.id.tvLabiaplasty).performClick();
        assertEquals("Labiaplasty", shadowOf(main).getNextStartedActivity().getStringExtra("ARG_TITLE"));

        DialogAesthetics aesthetics = show(main, DialogAesthetics.Companion.newInstance("Aesthetics"));
        assertTrue(aesthetics.getDialog().isShowing());
        aesthetics.getView().findViewById(R.id.ivClose).performClick();
        host.idle();
        assertFalse(aesthetics.isAdded());
    }

    /** What the system would show over Main when the app shows the sheet. */
    private <T extends BottomSheetDialogFragment> T show(FragmentActivity main, T sheet) {
        // The sheet's class name is its tag; idle lets the show commit so getView and getDialog
        // are ready for the caller.
        sheet.show(main.getSupportFragmentManager(), sheet.getClass().getSimpleName());
        host.idle();
        return sheet;
    }

    /**
     * Taps the drawer row and returns the screen it opened, failing unless that screen is exactly
     * the given class.
     */
    private Activity drawer(Activity main, String title, Class<? extends Activity> screen) {
        row(main, title).performClick();
        Activity opened = host.next();
        assertEquals(screen, opened.getClass());
        return opened;
    }

    /** The drawer's row, scrolled to. */
    private static View row(Activity main, String title) {
        // Walks every adapter position, laying each out in turn, and returns the first row whose
        // title matches exactly. With no match the test fails.
        RecyclerView list = main.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = scrolledTo(list, i);
            TextView text = row == null ? null : row.findViewById(R.id.title);
            if (text != null && title.contentEquals(text.getText())) return row;
        }
        throw new AssertionError("no menu row " + title);
    }

    /** The item's view once the list has scrolled to it and laid it out. */
    private static View scrolledTo(RecyclerView list, int position) {
        // scrollToPosition only asks for a layout. Measuring and laying out the list at its
        // current size runs that layout now, so the holder for the position exists when it is
        // looked up.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The web page screen, titled, with the page loaded. */
    private static void assertPage(Activity page, String url, String title) {
        assertTrue(page instanceof CustomViewActivity);
        assertTrue(AppHost.visibleTexts(page).contains(title));
        // The page's WebView must have loaded exactly this URL last.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** The feedback mail, to both addresses, from the signed-in user. */
    private void assertFeedback(Intent chooser) {
        Intent mail = shared(chooser);
        // Order counts: the addresses are compared element by element.
        assertArrayEquals(new String[] {"feedback@example.com", "support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(host.user().name + " - Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Asserts the intent is a chooser around a send intent and returns the inner send intent.
     */
    private static Intent shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    /** The badge on the doctor's card (the user swipes to it), or null while none shows. */
    private static String unreadOn(RecyclerView cards, String doctor) {
        // The adapter is checked on each pass because this runs inside waitFor, possibly before
        // the cards have an adapter.
        for (int i = 0; cards.getAdapter() != null && i < cards.getAdapter().getItemCount(); i++) {
            View card = scrolledTo(cards, i);
            TextView name = card == null ? null : card.findViewById(R.id.textViewDoctorName);
            if (name == null || !name.getText().toString().contains(doctor)) continue;
            TextView unread = card.findViewById(R.id.tvUnreadCount);
            // A hidden or empty badge counts as none, so waitFor keeps trying until the count
            // appears.
            return unread.getVisibility() == View.VISIBLE && unread.getText().length() > 0 ? unread.getText().toString() : null;
        }
        return null;
    }

    private static QBChatDialog privateWith(QBUser doctor) {
        QBChatDialog dialog = new QBChatDialog();
        dialog.setType(QBDialogType.PRIVATE);
        // Only the doctor is listed as occupant.
        dialog.setOccupantsIds(List.of(doctor.getId()));
        return dialog;
    }
}
