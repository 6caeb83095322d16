/*
 * Robolectric tests that drive the app's doctor screens against the test backend held by the
 * AppHost rule. Each test logs in, waits for Home to load its lists, then either taps through the
 * UI or starts a screen directly with its Companion getIntent, as the app's own callers do. Home's
 * loaded lists in BaseFragment.Companion (doctors and family members) feed the intents of later
 * steps. Assertions check both what the screen shows and what the backend's Store recorded, so a
 * test passes only if the request reached the backend.
 */
package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soldarel.connect.activity.AddDoctorActivity;
import com.soldarel.connect.activity.BuyOnlineConsultationActivity;
import com.soldarel.connect.activity.ClinicProfileActivity;
import com.soldarel.connect.activity.DoctorProfileActivity;
import com.soldarel.connect.activity.DoctorWithChildListActivity;
import com.soldarel.connect.activity.ImageFullScreenActivity;
import com.soldarel.connect.activity.MainActivity;
import com.soldarel.connect.activity.SearchDoctorActivity;
import com.soldarel.connect.activity.SelectChildAddDoctorActivity;
import com.soldarel.connect.backend.Store;
import com.soldarel.connect.base.BaseFragment;
import com.soldarel.connect.fragments.ConsentFragment;
import com.soldarel.connect.model.appointment.GetClinicListResponse;
import com.soldarel.connect.model.dashboard.ChildDoctor;
import com.soldarel.connect.model.dashboard.Children;
import com.soldarel.connect.network.ApiInterface;
import com.soldarel.connect.network.RetrofitApiClient;
import com.soldarel.connect.util.SharedPreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/**
 * Doctors: adding one to a family member by a search by name, searching my doctors from Home, a
 * doctor's profile, a clinic's profile, and the tele-consultation consent.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorsTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own AppHost
     * and never sees another test's backend changes.
     */
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void aDoctorFoundByNameIsAddedToTheChosenChild() throws InterruptedException {
        // a new clinic app that lists no doctors yet: Home shows the add-doctor card
        Store store = host.backend().store();
        // This has to change before logIn so Home's first load already sees a clinic app that no
        // doctor is listed under; that leaves the add-doctor card as the list's only row.
        store.clinics.get(0).appId = "not-yet-listed";
        // The Store record is held from the start so that, at the end, the test can check the
        // doctor the backend appended to it rather than only the screen.
        Store.Patient meera = host.user().patients.get(0);
        Activity main = host.logIn();
        RecyclerView doctors = main.findViewById(R.id.recyclerViewDoctors);
        // A single row means the list holds only the add-doctor card; waitFor hands back that
        // view, and tapping it starts the child picker.
        host.waitFor(() -> doctors.getChildCount() == 1 ? doctors.getChildAt(0) : null, "the add-doctor card").performClick();

        Activity pick = host.next();
        assertTrue(pick instanceof SelectChildAddDoctorActivity);
        RecyclerView children = pick.findViewById(R.id.recyclerViewChildrenList);
        // The user's two seeded family members must both be bound before the first row's photo is
        // tapped.
        host.waitFor(() -> children.getChildCount() == 2, "the two children");
        children.getChildAt(0).findViewById(R.id.imageViewChildPic).performClick();
        assertTrue(AppHost.visibleTexts(pick).contains("Meera Kumar has been selected. Assign a doctor to Meera Kumar."));
        pick.findViewById(R.id.buttonSearchDoctor).performClick();

        Activity add = host.next();
        assertTrue(add instanceof AddDoctorActivity);
        EditText search = add.findViewById(R.id.editTextSearchDoctor);
        // three letters are not searched for
        search.setText("Kav");
        // Real time passes before the looper is idled, so a search the field scheduled after
        // typing would already be in the request log; none may have been made for three letters.
        Thread.sleep(1500);
        host.idle();
        assertFalse(host.backend().requests().contains("GET /users/search"));
        search.setText("Kavita");
        // Six letters trigger the search, and the result list is read only after the text has
        // changed.
        RecyclerView found = add.findViewById(R.id.recyclerViewAddDoctor);
        // the inactive Dr. Kavita Joshi is not offered
        host.waitFor(() -> found.getChildCount() == 1 ? found.getChildAt(0) : null, "the doctor found");
        assertTrue(AppHost.visibleTexts(add).contains("Dermatologist"));
        found.getChildAt(0).performClick();
        // the system's permission requests (notifications) are not screens of the app: skipped
        host.waitFor(() -> {
            // Started intents with no component (system permission requests) are taken off the
            // queue, while the first one with a component is only peeked, so host.next can still
            // consume it as Home.
            Intent i;
            while ((i = shadowOf(add).peekNextStartedActivity()) != null && i.getComponent() == null) shadowOf(add).getNextStartedActivity();
            return i;
        }, "Home again");
        Activity home = host.next();
        assertTrue(home instanceof MainActivity);
        assertTrue(ShadowToast.showedToast("Dr. Kavita Shah has been added to Meera Kumar's doctors"));
        // A newly added doctor is appended, so the last entry of the member's doctors is the one
        // this flow created.
        assertEquals("Kavita Shah", meera.doctors.get(meera.doctors.size() - 1).name);
        // Home reloads its member list after the add. The loop finds the member by id, then the
        // doctor by name among that member's child_doctors, and keeps waiting until both match.
        host.waitFor(() -> {
            for (Children c : BaseFragment.Companion.getChildrenList()) {
                if (meera.id.equals(c.getId())) {
                    for (ChildDoctor d : c.getChild_doctors()) if ("Kavita Shah".equals(d.getDoctor_name())) return true;
                }
            }
            return false;
        }, "Kavita among Meera's doctors on Home");
    }

    @Test
    public void myDoctorsAreSearchedByNameAndOneOpensBooking() {
        Activity main = host.logIn();
        // Both seeded doctors must be in Home's list before the search screen opens, because that
        // screen searches this list.
        host.waitFor(() -> BaseFragment.Companion.getDoctorList().size() == 2, "Home's doctors");
        main.findViewById(R.id.cardViewSearchDoctor).performClick();
        Activity search = host.next();
        assertTrue(search instanceof SearchDoctorActivity);
        EditText text = search.findViewById(R.id.editTextSearchDoctor);
        RecyclerView list = search.findViewById(R.id.recyclerViewAddDoctor);
        // A string that matches no doctor must show the no-result hint once the looper is idle.
        text.setText("zzz");
        host.idle();
        assertTrue(AppHost.visibleTexts(search).contains(search.getString(R.string.hint_no_result_found)));
        // The lowercase prefix is expected to match exactly one doctor; the row's text is then
        // checked for the full name.
        text.setText("vik");
        View vikram = host.waitFor(() -> list.getChildCount() == 1 ? list.getChildAt(0) : null, "Dr. Vikram");
        assertTrue(AppHost.visibleTexts(search).stream().anyMatch(t -> t.contains("Vikram Mehta")));
        vikram.performClick();
        // two children: the family member is picked next
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(DoctorWithChildListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aDoctorsProfileShowsTheBioAndTrendingHandouts() {
        MainActivity main = (MainActivity) host.logIn();
        host.waitFor(() -> BaseFragment.Companion.getDoctorList().size() == 2, "Home's doctors");
        // as the clinic list of a booking opens it, for the doctor and the family member
        main.startActivity(DoctorProfileActivity.Companion.getIntent(main, BaseFragment.Companion.getDoctorList().get(0),
                BaseFragment.Companion.getChildrenList().get(0)));
        Activity profile = host.next();
        TextView bio = profile.findViewById(R.id.textViewDoctorInfo);
        // The bio arrives asynchronously; waiting for it to be visible and non-empty avoids
        // reading the empty placeholder.
        host.waitFor(() -> bio.getVisibility() == View.VISIBLE && bio.getText().length() > 0, "the bio");
        assertEquals(host.user().patients.get(0).doctors.get(0).bio, bio.getText().toString());
        RecyclerView handouts = profile.findViewById(R.id.recyclerViewDoctorTrending);
        host.waitFor(() -> handouts.getChildCount() == 1, "the trending handout");
        assertTrue(AppHost.visibleTexts(profile).contains("Fever in children"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.imageViewLinkedInIcon).getVisibility());

        // a doctor with no bio and no handouts shows neither
        main.startActivity(DoctorProfileActivity.Companion.getIntent(main, BaseFragment.Companion.getDoctorList().get(1),
                BaseFragment.Companion.getChildrenList().get(1)));
        Activity other = host.next();
        host.waitFor(() -> other.findViewById(R.id.textViewDoctorInfo).getVisibility() == View.GONE, "no bio");
        assertEquals(View.GONE, other.findViewById(R.id.recyclerViewDoctorTrending).getVisibility());
    }

    @Test
    public void aClinicsProfileShowsItsContactsPhotosAndTestimonials() {
        MainActivity main = (MainActivity) host.logIn();
        host.waitFor(() -> BaseFragment.Companion.getDoctorList().size() == 2, "Home's doctors");
        // as a booking's clinic row opens it, with the clinic the backend lists for the doctor
        main.startActivity(ClinicProfileActivity.Companion.getIntent(main, clinic(), BaseFragment.Companion.getDoctorList().get(0)));
        Activity profile = host.next();
        // The scroll view becomes visible only after the profile has loaded, so it marks the point
        // where its texts can be checked.
        host.waitFor(() -> profile.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE, "the profile");
        assertTrue(AppHost.visibleTexts(profile).containsAll(java.util.List.of("Sunrise Children's Clinic", "020-24001234",
                "care@sunrise.example", "https://asha-rao.example")));
        RecyclerView photos = profile.findViewById(R.id.recyclerViewDoctorTrending);
        // The adapter count is checked rather than the children, because each photo fills the row
        // and only one is laid out at a time.
        assertEquals(2, photos.getAdapter().getItemCount());
        RecyclerView testimonials = profile.findViewById(R.id.recyclerViewPatientTestimonials);
        // The testimonials adapter may still be null before its request returns, so it is checked
        // before being dereferenced.
        host.waitFor(() -> testimonials.getAdapter() != null && testimonials.getVisibility() == View.VISIBLE, "the testimonials");
        assertEquals(2, testimonials.getAdapter().getItemCount());
        assertTrue(AppHost.visibleTexts(profile).contains("Dr. Rao is patient and explains everything."));
        // links the doctor has not given are not offered
        assertEquals(View.VISIBLE, profile.findViewById(R.id.imageViewFacebook).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.imageViewTwitter).getVisibility());
        // each photo fills the row, so the second one shows after a swipe; tapped, it opens full screen
        photos.smoothScrollToPosition(1);
        // Smooth scrolling finishes on the looper, so the test waits until the holder for position
        // 1 is attached before tapping it.
        RecyclerView.ViewHolder second = host.waitFor(() -> photos.findViewHolderForAdapterPosition(1), "the second photo");
        second.itemView.performClick();
        Activity full = host.next();
        assertTrue(full instanceof ImageFullScreenActivity);
        // The counter is one-based while the pager's index below is zero-based: the second photo
        // shows "2 / 2" with the pager on item 1.
        assertEquals("2 / 2", ((TextView) full.findViewById(R.id.textViewCount)).getText().toString());
        ViewPager pager = full.findViewById(R.id.viewPagerImageList);
        assertEquals(1, pager.getCurrentItem());
        // The page on display is taken to be the first resumed fragment in the activity's fragment
        // manager.
        View page = ((FragmentActivity) full).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isResumed()).findFirst().get().getView();
        ImageView photo = page.findViewById(R.id.touchImageViewRecord);
        // The photo loads asynchronously; only a BitmapDrawable counts as loaded.
        host.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable, "the photo");
        assertTrue(photo.isShown());
    }

    @Test
    public void theTeleConsultationConsentIsAccepted() {
        MainActivity main = (MainActivity) host.logIn();
        host.waitFor(() -> BaseFragment.Companion.getDoctorList().size() == 2, "Home's doctors");
        Children meera = BaseFragment.Companion.getChildrenList().get(0);
        // as a doctor's clinic offers it: a tele-consultation for Meera
        main.startActivity(BuyOnlineConsultationActivity.Companion.getIntent(main, clinic(),
                BaseFragment.Companion.getDoctorList().get(0), meera.getId(), meera.getName(), "Tele-consultation", "2030-01-01"));
        FragmentActivity buy = (FragmentActivity) host.next();
        DialogFragment consent = host.waitFor(() -> (DialogFragment) buy.getSupportFragmentManager()
                .findFragmentByTag(ConsentFragment.TAG), "the consent");
        host.waitFor(() -> consent.getDialog() != null && consent.getDialog().isShowing(), "the consent page");
        android.webkit.WebView text = consent.getDialog().findViewById(R.id.mWebView);
        // The consent text comes from a bundled asset, so the WebView's last loaded URL is
        // compared with the asset's file URL.
        assertEquals("file:///android_asset/consent_for_teleconsultation.html", shadowOf(text).getLastLoadedUrl());
        android.app.Dialog page = consent.getDialog();
        page.findViewById(R.id.buttonAgree).performClick();
        host.waitFor(() -> !page.isShowing(), "the consent to close");
        assertTrue(ShadowToast.showedToast("Consent accepted"));
        // Accepting is checked in three places: the backend's user flag, the locally saved user
        // info, and the buy screen staying open.
        assertTrue(host.user().consentAgreed);
        assertTrue(SharedPreferenceManager.INSTANCE.getUserInfo(buy).getConsent_form_agree());
        assertFalse(buy.isFinishing());
    }

    /** Dr. Asha Rao's first clinic as the backend lists it to a booking (clinics_for_doctor, today). */
    private GetClinicListResponse clinic() {
        // blockingFirst waits for the first emission of the Retrofit observable. The doctor id
        // comes from Home's first doctor and the date is today in ISO form (for example
        // 2030-01-01). Taking the body's first element throws if the backend lists no clinic.
        return RetrofitApiClient.INSTANCE.createService(ApiInterface.class).callGetClinicList(
                BaseFragment.Companion.getDoctorList().get(0).getDoctor_id(), LocalDate.now().toString()).blockingFirst().body().get(0);
    }
}
