/*
 * Robolectric tests that drive the app's booking and payment screens end to end by clicking views,
 * while they seed and read the backend's Store directly. Each walk starts at login. next() grants
 * any runtime permission requests a screen made, then takes the screen it started. host.waitFor
 * polls until content that arrives asynchronously is present, and the assertions then check
 * dialogs, appointments and payment orders. toPurposeOfVisit sets the shared fields nextSlot and
 * slotTaken, which later steps and tests read. The static flag Checkout.paidForTests makes
 * payments succeed, and the @After method clears it again.
 */
package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.razorpay.Checkout;
import com.soldarel.connect.activity.AppointmentPOVActivity;
import com.soldarel.connect.activity.AppointmentPreviewActivity;
import com.soldarel.connect.activity.AppointmentTimeSlotActivity;
import com.soldarel.connect.activity.BuyOnlineConsultationActivity;
import com.soldarel.connect.activity.partners.PartnersDetailsActivity;
import com.soldarel.connect.activity.payment.PaymentResultActivity;
import com.soldarel.connect.activity.BookAnAppointmentActivity;
import com.soldarel.connect.activity.DoctorClinicListActivity;
import com.soldarel.connect.activity.DoctorWithChildListActivity;
import com.soldarel.connect.activity.DoctorWithClinicListActivity;
import com.soldarel.connect.activity.MainActivity;
import com.soldarel.connect.activity.DepartmentDetailsActivity;
import com.soldarel.connect.activity.PayNowActivity;
import com.soldarel.connect.activity.ServicesDetailsActivity;
import com.soldarel.connect.backend.Store;
import com.soldarel.connect.util.AppAndroidUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;

/**
 * Booking and paying for appointments, from a doctor card on Home, the Services tab and the
 * Departments tab: the doctor's clinics, a slot of a session, the purpose of visit, the preview,
 * Confirm or paying (Checkout answers unpaid unless the test sets it paid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class BookingTest {
    /**
     * Both names are compared exactly, with equals or contentEquals, against the Store's clinic
     * names and the clinic page's title, so they must match the seeded names character for
     * character.
     */
    private static final String MAIN_CLINIC = "Sunrise Children's Clinic";
    private static final String BANER = "Sunrise Clinic Baner";

    /**
     * JUnit builds a new test-class instance for each test, so every test gets a fresh host from
     * this initializer.
     */
    @Rule
    public AppHost host = new AppHost();

    /** The text of the slot the slot screen offered next, and its start. */
    private String nextSlot;
    /**
     * The first free slot that firstFreeSlot computed when toPurposeOfVisit ran. The refusal test
     * books this same start for another patient so that it collides with the preview's slot.
     */
    private LocalDateTime slotTaken;

    @After
    public void unpaidAgain() {
        // The flag is static and lives on across the tests in one JVM, so a test that set it paid
        // would otherwise make later tests pay successfully.
        Checkout.paidForTests = false;
    }

    @Test
    public void aConfirmedVisitInAFreeSlotIsBookedAndShowsAmongTheActivities() {
        // A null purpose keeps the screen's default, which the later assertion shows is
        // "Consultation" at the main clinic.
        Activity preview = toPreview(MAIN_CLINIC, null);
        // At the main clinic the preview offers only Create, with no Pay now, so the visit is
        // booked without paying.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.buttonCreate).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.buttonPayNow).getVisibility());
        preview.findViewById(R.id.buttonCreate).performClick();
        Dialog done = dialogSaying(preview.getString(R.string.appointment_created));
        assertEquals("You have successfully booked an appointment with Dr. Asha Rao for Meera Kumar", text(done, R.id.textViewMessage));
        // The store appends new bookings, so the last entry is the one this click made.
        Store.Appointment booked = last(host.backend().store().appointments);
        assertEquals("Meera Kumar", booked.patient.name);
        assertEquals(MAIN_CLINIC, booked.clinic.name);
        assertEquals("Consultation", booked.purpose);
        // The schedule holds the session's name, Morning or Evening, as chosen by session().
        assertEquals(session(), booked.schedule);
        done.findViewById(R.id.buttonOK).performClick();
        // OK on the confirmation leads back to the main screen.
        Activity main = next(preview);
        assertTrue(main instanceof MainActivity);
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navigation_activities);
        RecyclerView activities = main.findViewById(R.id.recyclerViewNotification);
        // the two seeded appointments, the new one and the seeded cards of other kinds
        long cards = 3 + host.backend().store().activities.stream().filter(a -> a.user == host.user()).count();
        // The adapter fills in asynchronously, so the test polls until it exists and holds exactly
        // the expected number of cards.
        host.waitFor(() -> activities.getAdapter() != null && activities.getAdapter().getItemCount() == cards, "the new appointment among the activities");
    }

    @Test
    public void aSlotTakenMeanwhileIsRefusedAndNotBookedTwice() {
        Activity preview = toPreview(MAIN_CLINIC, null);
        Store store = host.backend().store();
        Store.Patient arjun = host.user().patients.get(1);
        // The same doctor, clinic and start are booked for the second patient after the preview
        // was reached but before Create is tapped. The non-null result shows that the slot was
        // still free when this booking was made.
        Store.Appointment other = store.book(arjun, arjun.doctors.get(0), store.clinics.get(0), slotTaken, null, session(), "Vaccination", false);
        assertNotNull(other);
        int before = store.appointments.size();
        preview.findViewById(R.id.buttonCreate).performClick();
        dialogSaying("This time slot is already booked");
        // An unchanged count shows that the refused attempt added no appointment.
        assertEquals(before, store.appointments.size());
    }

    @Test
    public void payingNowForAPrepaidVisitIsUnpaidThenPaidOnTheRetry() {
        Activity pov = toPurposeOfVisit(BANER);
        // At Baner no purpose is preselected, so Next without a choice shows this prompt and stays
        // on the screen.
        pov.findViewById(R.id.buttonNext).performClick();
        dialogSaying("Select purpose of visit for booking an appointment");
        Activity preview = fromPurposeOfVisit(pov, "Follow up");
        // Baner's preview offers paying now or at the clinic, and no plain Create.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.buttonPayNow).getVisibility());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.buttonPayAtClinic).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.buttonCreate).getVisibility());
        Store store = host.backend().store();
        int booked = store.appointments.size();

        preview.findViewById(R.id.buttonPayNow).performClick();
        // The redirect dialog must show Baner's fee of 200 before Pay is tapped.
        pay("INR 200/-");
        Dialog failed = dialogSaying(preview.getString(R.string.appointment_failed));
        assertEquals(preview.getString(R.string.dont_worry_your_money_is_safe), text(failed, R.id.textViewMessage));
        // The failed payment leaves one unpaid appointment and one unpaid order for 200, and adds
        // nothing to the confirmed appointments.
        assertEquals(1, store.unpaidAppointments.size());
        assertFalse(store.paymentOrders.get(0).paid);
        assertEquals(200.0, store.paymentOrders.get(0).amount, 0.001);
        assertEquals(booked, store.appointments.size());

        failed.findViewById(R.id.buttonOK).performClick();
        // From here Checkout answers paid, so the retry succeeds on the same preview.
        Checkout.paidForTests = true;
        preview.findViewById(R.id.buttonPayNow).performClick();
        pay("INR 200/-");
        Dialog received = dialogSaying(preview.getString(R.string.payment_received));
        assertEquals("We have received payment successfully and appointment confirmed with Dr. Asha Rao for Meera Kumar",
                text(received, R.id.textViewMessage));
        Store.Appointment paid = last(store.appointments);
        assertTrue(paid.paid);
        assertEquals("Follow up", paid.purpose);
        assertEquals(BANER, paid.clinic.name);
        assertTrue(store.paymentOrders.get(0).paid);
        // The retry settles the existing order rather than creating a second one: there is still
        // one order, it is now paid, and the unpaid list has emptied.
        assertEquals(1, store.paymentOrders.size());
        assertTrue(store.unpaidAppointments.isEmpty());
    }

    @Test
    public void aPaidVideoConsultationAsksForConsentFirst() {
        // The video consultation starts from the clinic page's video tile, whose fee reads INR
        // 500/-.
        Activity pager = toClinicPage(MAIN_CLINIC);
        View page = page(pager, MAIN_CLINIC);
        assertEquals("INR 500/-", ((TextView) page.findViewById(R.id.textViewVideoConsultationAmount)).getText().toString());
        page.findViewById(R.id.rlVideoConsult).performClick();
        Activity slots = next(pager);
        assertTrue(slots instanceof AppointmentTimeSlotActivity);
        // The consent page shows on the slot screen and must be agreed to before a slot is picked.
        agreeToConsent(slots);
        nextSlot = nextFreeSlot(slots, MAIN_CLINIC);
        slots.findViewById(R.id.buttonNext).performClick();
        Activity preview = next(slots);
        assertTrue(preview instanceof AppointmentPreviewActivity);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.buttonPayNow).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.buttonCreate).getVisibility());
        // A video consultation can only be paid now: Create and Pay at clinic are both hidden.
        assertEquals(View.GONE, preview.findViewById(R.id.buttonPayAtClinic).getVisibility());
        Checkout.paidForTests = true;
        preview.findViewById(R.id.buttonPayNow).performClick();
        pay("INR 500/-");
        dialogSaying(preview.getString(R.string.payment_received));
        Store.Appointment paid = last(host.backend().store().appointments);
        assertTrue(paid.paid);
        assertEquals("Video-consultation", paid.purpose);
        assertEquals(500.0, paid.fee, 0.001);
        // The stored start and end are rendered by time() into the string form that
        // getStartAndEndTime takes, and the result must equal the slot button's text recorded
        // earlier.
        assertEquals(nextSlot, AppAndroidUtils.INSTANCE.getStartAndEndTime(time(paid.start), time(paid.end)));
    }

    @Test
    public void aTeleConsultationIsBoughtWithoutASlot() {
        Activity pager = toClinicPage(MAIN_CLINIC);
        page(pager, MAIN_CLINIC).findViewById(R.id.rlTeleConsult).performClick();
        Activity buy = next(pager);
        assertTrue(buy instanceof BuyOnlineConsultationActivity);
        agreeToConsent(buy);
        assertEquals("INR 300/-", ((TextView) buy.findViewById(R.id.textViewCharges)).getText().toString());
        assertEquals("Tele-consultation for Meera Kumar", ((TextView) buy.findViewById(R.id.textViewDoctorName)).getText().toString());
        Checkout.paidForTests = true;
        buy.findViewById(R.id.buttonContinue).performClick();
        // Null skips the fee check in the redirect dialog, because the fee was already checked on
        // the buy screen.
        pay(null);
        dialogSaying(buy.getString(R.string.payment_received));
        Store.Appointment paid = last(host.backend().store().appointments);
        assertTrue(paid.paid);
        assertEquals("Tele-consultation", paid.purpose);
        // A tele-consultation is bought without a slot, so it has no session schedule.
        assertEquals(null, paid.schedule);
        // The backend records each request as "METHOD path", so this checks that the purchase
        // endpoint was called.
        assertTrue(host.backend().requests().contains("POST /appointments/buy_consultation_available"));
    }

    @Test
    public void declaringTheConsentLeavesTheTeleConsultationUnbought() {
        Activity pager = toClinicPage(MAIN_CLINIC);
        page(pager, MAIN_CLINIC).findViewById(R.id.rlTeleConsult).performClick();
        FragmentActivity buy = (FragmentActivity) next(pager);
        // waitFor returns the fragment as soon as the lookup by its tag yields one.
        DialogFragment consent = host.waitFor(() -> (DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("consent_dialog"), "the consent page");
        host.waitFor(() -> consent.getView() != null, "the consent page's view");
        // The cancel icon declines the consent.
        consent.getView().findViewById(R.id.imageViewCancel).performClick();
        host.idle();
        // Declining closes the buy screen, leaves the user's consent unset and sends no purchase
        // request.
        assertTrue(buy.isFinishing());
        assertFalse(host.user().consentAgreed);
        assertFalse(host.backend().requests().contains("POST /appointments/parent_buy_consultation"));
    }

    @Test
    public void aConsultationPaidThroughAPartnerGetsItsOfferAndCashback() {
        Store store = host.backend().store();
        // the clinic has e-commerce on; a consultation partner takes the payment
        store.addPartner("consultation", "CarePlus Health", "Camp", 411001, 18.5180, 73.8770, 10f, 5f, 1f, false);
        Activity pager = toClinicPage(MAIN_CLINIC);
        page(pager, MAIN_CLINIC).findViewById(R.id.rlTeleConsult).performClick();
        Activity buy = next(pager);
        agreeToConsent(buy);
        buy.findViewById(R.id.buttonContinue).performClick();
        // With a partner in place, Continue opens the partner's details instead of the payment
        // dialog.
        Activity partner = next(buy);
        assertTrue(partner instanceof PartnersDetailsActivity);
        TextView offer = partner.findViewById(R.id.tvDiscountOffer);
        // the offer's view shows from the start; its text comes with the partner
        host.waitFor(() -> offer.isShown() && offer.getText().length() > 0, "the partner's offer");
        assertEquals("10% OFF", offer.getText().toString());
        assertEquals("300", ((TextView) partner.findViewById(R.id.editTextPayment)).getText().toString());
        // The total is the 300 fee less the 10% offer: 300 − 30 = 270.
        assertTrue(((TextView) partner.findViewById(R.id.tvTotalAmount)).getText().toString().contains("270"));
        Checkout.paidForTests = true;
        partner.findViewById(R.id.buttonPay).performClick();
        // A payment through the partner ends on a result screen, not in a dialog.
        Activity result = next(partner);
        assertTrue(result instanceof PaymentResultActivity);
        Store.Appointment paid = last(store.appointments);
        assertTrue(paid.paid);
        assertEquals("CarePlus Health", paid.partner.name);
        // The order is for the discounted 270, not the listed 300.
        assertEquals(270.0, store.paymentOrders.get(0).amount, 0.001);
        assertTrue(store.paymentOrders.get(0).paid);
    }

    @Test
    public void theServicesTabListsAndSearchesTheClinicsServices() {
        MainActivity main = tab(R.id.navigation_services);
        RecyclerView list = main.findViewById(R.id.recyclerViewServices);
        // waitFor returns the row once the asynchronously loaded list shows it.
        host.waitFor(() -> rowWith(list, "Ear piercing"), "the services");
        assertNotNull(rowWith(list, "Nebulization"));
        EditText search = main.findViewById(R.id.editTextSearch);
        search.setText("neb");
        host.idle();
        // The filter narrows the list to one row for "neb".
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("xyz");
        host.idle();
        // A search with no matches shows the no-data text instead of rows.
        assertTrue(AppHost.visibleTexts(main).contains(main.getString(R.string.no_data_available)));
        search.setText("");
        host.idle();
        // Clearing the search restores both services, so the list holds exactly two.
        assertEquals(2, list.getAdapter().getItemCount());
        host.waitFor(() -> rowWith(list, "Nebulization"), "Nebulization again").performClick();
        Activity details = next(main);
        assertTrue(details instanceof ServicesDetailsActivity);
        assertEquals("Breathing treatment for wheezing and asthma", ((TextView) details.findViewById(R.id.textViewDeptDescription)).getText().toString());
        RecyclerView doctors = details.findViewById(R.id.recyclerViewDoctors);
        // The doctor's row on the service page includes 250 among its texts.
        assertTrue(texts(host.waitFor(() -> rowWith(doctors, "Asha Rao"), "the service's doctor")).contains("250"));
    }

    @Test
    public void aServiceIsBookedWithItsDoctorAndPaidAtTheClinic() {
        MainActivity main = tab(R.id.navigation_services);
        RecyclerView list = main.findViewById(R.id.recyclerViewServices);
        host.waitFor(() -> rowWith(list, "Nebulization"), "the services").performClick();
        Activity details = next(main);
        RecyclerView doctors = details.findViewById(R.id.recyclerViewDoctors);
        host.waitFor(() -> rowWith(doctors, "Asha Rao"), "the service's doctor").performClick();
        Activity pick = next(details);
        assertTrue(pick instanceof DoctorWithChildListActivity);
        RecyclerView members = pick.findViewById(R.id.recyclerViewChildrenList);
        host.waitFor(() -> rowWith(members, "Meera Kumar"), "Meera in the list").performClick();
        Activity book = next(pick);
        assertTrue(book instanceof BookAnAppointmentActivity);
        // The Book now of the session that session() chose.
        book.findViewById("Morning".equals(session()) ? R.id.textViewBookNowMorningSlot : R.id.textViewBookNowEveningSlot).performClick();
        Activity slots = next(book);
        nextSlot = nextFreeSlot(slots, MAIN_CLINIC);
        slots.findViewById(R.id.buttonNext).performClick();
        Activity preview = next(slots);
        assertTrue(preview instanceof AppointmentPreviewActivity);
        // A service booking can only be paid at the clinic.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.buttonPayAtClinic).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.buttonPayNow).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.buttonCreate).getVisibility());
        preview.findViewById(R.id.buttonPayAtClinic).performClick();
        dialogSaying(preview.getString(R.string.appointment_created));
        Store.Appointment booked = last(host.backend().store().appointments);
        // The service's name becomes the booking's purpose, and the booking also links to the
        // service itself.
        assertEquals("Nebulization", booked.purpose);
        assertEquals("Nebulization", booked.service.name);
        assertEquals("Meera Kumar", booked.patient.name);
        assertEquals(MAIN_CLINIC, booked.clinic.name);
    }

    @Test
    public void theDepartmentsTabListsAndSearchesDepartmentsWithTheirDoctorsAndServices() {
        MainActivity main = tab(R.id.navigation_departments);
        RecyclerView list = main.findViewById(R.id.recyclerViewDepartments);
        host.waitFor(() -> rowWith(list, "Pediatrics"), "the departments");
        ((EditText) main.findViewById(R.id.editTextSearch)).setText("gen");
        host.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        host.waitFor(() -> rowWith(list, "General Medicine"), "General Medicine").performClick();
        Activity details = next(main);
        assertTrue(details instanceof DepartmentDetailsActivity);
        assertEquals("Everyday illnesses of the whole family", ((TextView) details.findViewById(R.id.textViewDeptDescription)).getText().toString());
        // findViewById returns a plain View here, and rowWith casts it to a RecyclerView.
        host.waitFor(() -> rowWith(details.findViewById(R.id.recyclerViewDoctors), "Vikram Mehta"), "the department's doctor");
        host.waitFor(() -> rowWith(details.findViewById(R.id.recyclerViewServices), "Ear piercing"), "the department's service");
    }

    @Test
    public void aDepartmentsDoctorLeadsToTheDoctorsClinics() {
        MainActivity main = tab(R.id.navigation_departments);
        RecyclerView list = main.findViewById(R.id.recyclerViewDepartments);
        host.waitFor(() -> rowWith(list, "Pediatrics"), "the departments").performClick();
        Activity details = next(main);
        host.waitFor(() -> rowWith(details.findViewById(R.id.recyclerViewDoctors), "Asha Rao"), "the department's doctor").performClick();
        Activity pick = next(details);
        assertTrue(pick instanceof DoctorWithChildListActivity);
        RecyclerView members = pick.findViewById(R.id.recyclerViewChildrenList);
        host.waitFor(() -> rowWith(members, "Meera Kumar"), "Meera in the list").performClick();
        Activity clinics = next(pick);
        assertTrue(clinics instanceof DoctorClinicListActivity);
        RecyclerView clinicList = clinics.findViewById(R.id.recyclerViewClinicList);
        // The doctor reached through the department lists both clinics.
        host.waitFor(() -> rowWith(clinicList, BANER), BANER);
        assertNotNull(rowWith(clinicList, MAIN_CLINIC));
    }

    @Test
    public void aTeleConsultationPaymentLinkOpensItsPageAndTheCompletedPageLeadsHome() throws Exception {
        Store store = host.backend().store();
        Store.Patient meera = host.user().patients.get(0);
        // The tele-consultation is seeded for tomorrow at 10:00 with a fee of 300. Its paymentLink
        // is appended to the backend URL, so it is a path.
        Store.Appointment asked = store.requestTeleConsultationPayment(meera, meera.doctors.get(0), LocalDate.now().plusDays(1).atTime(10, 0), 300);
        MainActivity main = tab(R.id.navigation_activities);
        RecyclerView list = main.findViewById(R.id.recyclerViewNotification);
        View card = host.waitFor(() -> rowWith(list, "Tele-consultation"), "the tele-consultation card");
        card.findViewById(R.id.textViewPayNow).performClick();
        Activity pay = next(main);
        assertTrue(pay instanceof PayNowActivity);
        WebView web = pay.findViewById(R.id.webView);
        // The WebView shadow records the last URL passed to loadUrl.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(host.backend().url() + asked.paymentLink, url);
        // the web view's part: it shows the page the link serves and follows its Pay link
        String page = fetch(url);
        assertTrue(page.contains("INR 300"));
        // With DOTALL and a greedy leading .*, the regex captures the page's last href. For a page
        // with href="/a" and then href="/b", it yields "/b", which is then appended to the backend
        // URL.
        String completed = host.backend().url() + page.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        assertTrue(fetch(completed).contains("payment completed"));
        // The client's URL-override hook is called directly, as the WebView would call it on
        // navigation, and the app answers by returning to the main screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, completed);
        assertTrue(next(pay) instanceof MainActivity);
    }

    // ---- the way to the preview ----

    /** Home doctor card of Dr. Asha Rao, Meera, the clinic, Book now, the next slot, the purpose (or the default), the preview. */
    private Activity toPreview(String clinic, String purpose) {
        // Each step asserts which screen it reached, so a wrong turn fails at that step and not
        // later.
        return fromPurposeOfVisit(toPurposeOfVisit(clinic), purpose);
    }

    /** Home doctor card of Dr. Asha Rao, Meera, the clinic, Book now and Next with the next free slot. */
    private Activity toPurposeOfVisit(String clinic) {
        Activity book = toBookAnAppointment(clinic);
        // Taps the Book now of the session whose slots are still ahead.
        book.findViewById("Morning".equals(session()) ? R.id.textViewBookNowMorningSlot : R.id.textViewBookNowEveningSlot).performClick();
        Activity slots = next(book);
        assertTrue(slots instanceof AppointmentTimeSlotActivity);
        nextSlot = nextFreeSlot(slots, clinic);
        // Read right after nextFreeSlot from the same store, so it names the start of the slot the
        // screen selected.
        slotTaken = firstFreeSlot(clinic);
        slots.findViewById(R.id.buttonNext).performClick();
        Activity pov = next(slots);
        assertTrue(pov instanceof AppointmentPOVActivity);
        RecyclerView purposes = pov.findViewById(R.id.recyclerViewPOV);
        // The purposes load asynchronously, and Next is only tapped once at least one row is
        // shown.
        host.waitFor(() -> purposes.getChildCount() > 0, "the purposes of visit");
        return pov;
    }

    /** Picks the purpose (null: keeps the default) and goes on to the preview. */
    private Activity fromPurposeOfVisit(Activity pov, String purpose) {
        if (purpose != null) {
            RecyclerView purposes = pov.findViewById(R.id.recyclerViewPOV);
            // find matches the exact visible text anywhere in the list. Idling after the tap lets
            // the selection settle before Next is pressed.
            host.waitFor(() -> find(purposes, purpose), purpose).performClick();
            host.idle();
        }
        pov.findViewById(R.id.buttonNext).performClick();
        Activity preview = next(pov);
        assertTrue(preview instanceof AppointmentPreviewActivity);
        // The preview must show the same slot text that the slot screen offered.
        assertEquals(nextSlot, ((TextView) preview.findViewById(R.id.textViewTimeSlot)).getText().toString());
        return preview;
    }

    /** Waits for the slot screen's next free slot, selected (the next day's when today has none left), and gives its text. */
    private String nextFreeSlot(Activity slots, String clinic) {
        // A free slot after today means today has none left, so the screen must show that first
        // and the date is then moved to that day.
        LocalDate day = firstFreeSlot(clinic).toLocalDate();
        if (day.isAfter(LocalDate.now())) {
            host.waitFor(() -> AppHost.visibleTexts(slots).contains(slots.getString(R.string.no_time_slots_available)), "no slot left today");
            slots.findViewById(R.id.textViewDate).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // The picker counts months from zero, so March (3) is passed as 2.
            picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        TextView button = slots.findViewById(R.id.buttonAvailableNextSlot);
        // The screen marks its chosen next slot with the tag "selected", and the test waits for
        // that mark as well as for visibility.
        host.waitFor(() -> button.getVisibility() == View.VISIBLE && "selected".equals(button.getTag()), "the next free slot");
        return button.getText().toString();
    }

    /** Home doctor card of Dr. Asha Rao, Meera, the clinic among the doctor's clinics, its page's Book an appointment. */
    private Activity toBookAnAppointment(String clinic) {
        Activity pager = toClinicPage(clinic);
        // Each clinic has its own page in the pager, so the tile is looked up on that clinic's
        // page.
        page(pager, clinic).findViewById(R.id.rlBookAnAppointment).performClick();
        Activity book = next(pager);
        assertTrue(book instanceof BookAnAppointmentActivity);
        return book;
    }

    /** Home doctor card of Dr. Asha Rao, Meera, the clinic among the doctor's clinics: its page's screen. */
    private Activity toClinicPage(String clinic) {
        Activity main = host.logIn();
        RecyclerView doctors = main.findViewById(R.id.recyclerViewDoctors);
        host.waitFor(() -> rowWith(doctors, "Asha Rao"), "Dr. Asha Rao on Home").performClick();
        Activity pick = next(main);
        RecyclerView members = pick.findViewById(R.id.recyclerViewChildrenList);
        host.waitFor(() -> rowWith(members, "Meera Kumar"), "Meera in the list").performClick();
        Activity clinics = next(pick);
        // The clinic list's own permission requests are granted before its rows are used.
        // next(pick) only granted those of the previous screen.
        allow(clinics);
        RecyclerView list = clinics.findViewById(R.id.recyclerViewClinicList);
        host.waitFor(() -> rowWith(list, clinic), clinic + " in the list").performClick();
        Activity pager = next(clinics);
        // The pager's pages attach after the screen starts, so the test waits until one titled
        // with the clinic exists.
        host.waitFor(() -> page(pager, clinic), clinic + "'s page");
        return pager;
    }

    /** The next screen after the activity's; the system's permission requests of the activity on the way the user allows. */
    private Activity next(Activity activity) {
        // Permission requests sit in the same queue of started screens, so they are consumed first
        // and the next screen found is a real one.
        allow(activity);
        return host.next();
    }

    /** The user allows the permissions the activity asked the system for. */
    private void allow(Activity activity) {
        host.idle();
        // Android's requestPermissions starts an activity with this action, and Robolectric
        // records it like any other start. The loop peeks at each entry, consumes it only when it
        // is a permission request, grants the named permissions, and stops at the first other
        // intent so host.next can take it.
        Intent request = shadowOf(activity).peekNextStartedActivity();
        while (request != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(request.getAction())) {
            shadowOf(activity).getNextStartedActivity();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
            request = shadowOf(activity).peekNextStartedActivity();
        }
    }

    /** The pager's page of the clinic, or null. */
    private static View page(Activity pager, String clinic) {
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        // Only pages the ViewPager currently holds as children are searched, so a page it has not
        // built yet gives null.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            TextView name = viewPager.getChildAt(i).findViewById(R.id.textViewClinicName);
            if (name != null && clinic.contentEquals(name.getText())) return viewPager.getChildAt(i);
        }
        return null;
    }

    /** The session whose slots are still ahead today (or, late in the evening, on the next day). */
    private static String session() {
        // The split is by hour: 11:59 gives Morning and 12:00 gives Evening.
        return LocalTime.now().getHour() < 12 ? "Morning" : "Evening";
    }

    /** The first free slot of the session at the clinic: today's, or the next day's when today has none left. */
    private LocalDateTime firstFreeSlot(String clinicName) {
        Store store = host.backend().store();
        Store.Clinic clinic = null;
        // The name must be among the store's clinics. If two share it, the last one wins.
        for (Store.Clinic c : store.clinics) if (c.name.equals(clinicName)) clinic = c;
        boolean morning = "Morning".equals(session());
        LocalTime from = morning ? clinic.morningStart : clinic.eveningStart;
        // The latest start that still ends within the session. For example, a session ending at
        // 13:00 with 15-minute slots has its last start at 12:45.
        LocalTime last = (morning ? clinic.morningEnd : clinic.eveningEnd).minusMinutes(clinic.slotMinutes);
        LocalDateTime t = LocalDate.now().atTime(from);
        // The loop steps by slot length past starts that are already over, taken for Meera's first
        // doctor at this clinic, or after the last start. After the last start it jumps to the
        // next day's session start. Example: with a 09:00 start, 15-minute slots and the time now
        // 11:20, the steps run 09:00, 09:15, … 11:15, and 11:30 is returned if it is free.
        while (t.isBefore(LocalDateTime.now()) || store.takenSlots(host.user().patients.get(0).doctors.get(0), clinic).contains(t)
                || t.toLocalTime().isAfter(last)) {
            t = t.toLocalTime().isAfter(last) ? t.toLocalDate().plusDays(1).atTime(from) : t.plusMinutes(clinic.slotMinutes);
        }
        return t;
    }

    /** The Pay redirect dialog (with the fee shown, when given): taps Pay. */
    private void pay(String fee) {
        Dialog redirect = host.waitFor(() -> {
            // Only a showing dialog with a Pay button counts, so dialogs left over from earlier
            // steps are skipped.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.buttonPayment) != null) return d;
            return null;
        }, "the payment dialog");
        // tv_fee is compared exactly, currency text and suffix included.
        if (fee != null) assertEquals(fee, text(redirect, R.id.tv_fee));
        redirect.findViewById(R.id.buttonPayment).performClick();
    }

    /** The consent page the screen shows: the user agrees; the backend keeps it. */
    private void agreeToConsent(Activity activity) {
        FragmentActivity screen = (FragmentActivity) activity;
        DialogFragment consent = host.waitFor(() -> (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("consent_dialog"), "the consent page");
        host.waitFor(() -> consent.getView() != null, "the consent page's view");
        consent.getView().findViewById(R.id.buttonAgree).performClick();
        // Polls the backend's user until the agreement is stored, then idles so the screen can go
        // on.
        host.waitFor(() -> host.user().consentAgreed, "the consent kept");
        host.idle();
    }

    /** Logs in and opens the bottom navigation's tab. */
    private MainActivity tab(int item) {
        MainActivity main = (MainActivity) host.logIn();
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(item);
        host.idle();
        return main;
    }

    private static String fetch(String url) throws IOException {
        // Proxy.NO_PROXY makes the request ignore any proxy settings. getInputStream throws
        // IOException on an HTTP error status, which fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---- helpers ----

    private static String time(LocalDateTime t) {
        // Renders in the system zone with a numeric offset. For example, 10:00 in a +0530 zone
        // ends in "T10:00:00.000+0530".
        return t.atZone(java.time.ZoneId.systemDefault()).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
    }

    private static <T> T last(List<T> list) {
        // An empty list throws IndexOutOfBoundsException.
        return list.get(list.size() - 1);
    }

    private Dialog dialogSaying(String text) {
        return host.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (!d.isShowing()) continue;
                // text() gives null when a dialog lacks the view, and equals(null) is false, so
                // such dialogs are skipped.
                if (text.equals(text(d, R.id.textViewTitle)) || text.equals(text(d, R.id.textViewMessage))) return d;
            }
            return null;
        }, "a dialog saying " + text);
    }

    private static String text(Dialog dialog, int id) {
        View v = dialog.findViewById(id);
        // Gives null when the id is absent or does not belong to a TextView.
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The list's row that shows the text (or a text containing it), or null. */
    private static View rowWith(View list, String text) {
        // Only laid-out children are searched, so rows outside the screen are not found. Callers
        // therefore wrap this in waitFor.
        RecyclerView rows = (RecyclerView) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // texts ends each TextView's text with a newline, so a search text without one can
            // match only inside a single TextView.
            if (texts(row).contains(text)) return row;
        }
        return null;
    }

    /** The view in the list that shows exactly the text, or null. */
    private static View find(View view, String text) {
        // Depth first, the first match wins. isShown also requires every ancestor to be visible,
        // so hidden copies of the text are passed over.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        // Buttons and EditTexts are TextViews too, so their labels and input are included.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in order, so the texts appear in layout order.
            for (int i = 0; i < group.getChildCount(); i++) s.append(texts(group.getChildAt(i)));
        }
        return s.toString();
    }
}
