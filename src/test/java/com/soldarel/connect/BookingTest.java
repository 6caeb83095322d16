package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.razorpay.Checkout;
import com.soldarel.connect.activity.AppointmentPOVActivity;
import com.soldarel.connect.activity.AppointmentPreviewActivity;
import com.soldarel.connect.activity.AppointmentTimeSlotActivity;
import com.soldarel.connect.activity.BookAnAppointmentActivity;
import com.soldarel.connect.activity.DoctorClinicListActivity;
import com.soldarel.connect.activity.DoctorWithChildListActivity;
import com.soldarel.connect.activity.DoctorWithClinicListActivity;
import com.soldarel.connect.activity.MainActivity;
import com.soldarel.connect.backend.Store;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Booking and paying for appointments, from a doctor card on Home, the Services tab and the
 * Departments tab: the doctor's clinics, a slot of a session, the purpose of visit, the preview,
 * Confirm or paying (Checkout answers unpaid unless the test sets it paid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class BookingTest {
    private static final String MAIN_CLINIC = "Sunrise Children's Clinic";
    private static final String BANER = "Sunrise Clinic Baner";

    @Rule
    public AppHost host = new AppHost();

    @After
    public void unpaidAgain() {
        Checkout.paidForTests = false;
    }

    @Test
    public void aConfirmedVisitInAFreeSlotIsBookedAndShowsOnHome() {
        Activity preview = toPreview(MAIN_CLINIC, null);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.buttonCreate).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.buttonPayNow).getVisibility());
        preview.findViewById(R.id.buttonCreate).performClick();
        Dialog done = dialogSaying(preview.getString(R.string.appointment_created));
        assertEquals("You have successfully booked an appointment with Dr. Asha Rao for Meera Kumar", text(done, R.id.textViewMessage));
        Store.Appointment booked = last(host.backend().store().appointments);
        assertEquals("Meera Kumar", booked.patient.name);
        assertEquals(MAIN_CLINIC, booked.clinic.name);
        assertEquals("Consultation", booked.purpose);
        assertEquals(session(), booked.schedule);
        done.findViewById(R.id.buttonOK).performClick();
        Activity main = next(preview);
        assertTrue(main instanceof MainActivity);
        host.waitFor(() -> host.backend().requests().stream().filter(r -> r.endsWith("/activities")).count() > 1, "Home's activities again");
    }

    @Test
    public void aSlotTakenMeanwhileIsRefusedAndNotBookedTwice() {
        Activity preview = toPreview(MAIN_CLINIC, null);
        Store store = host.backend().store();
        Store.Patient arjun = host.user().patients.get(1);
        Store.Appointment other = store.book(arjun, arjun.doctors.get(0), store.clinics.get(0), slotTaken, null, session(), "Vaccination", false);
        assertNotNull(other);
        int before = store.appointments.size();
        preview.findViewById(R.id.buttonCreate).performClick();
        dialogSaying("This time slot is already booked");
        assertEquals(before, store.appointments.size());
    }

    // ---- the way to the preview ----

    private java.time.LocalDateTime slotTaken;

    /** Home doctor card of Dr. Asha Rao, Meera, the clinic, Book now, the next slot, the purpose (or the default), the preview. */
    private Activity toPreview(String clinic, String purpose) {
        Activity book = toBookAnAppointment(clinic);
        book.findViewById("Morning".equals(session()) ? R.id.textViewBookNowMorningSlot : R.id.textViewBookNowEveningSlot).performClick();
        Activity slots = next(book);
        assertTrue(slots instanceof AppointmentTimeSlotActivity);
        TextView nextSlot = slots.findViewById(R.id.buttonAvailableNextSlot);
        host.waitFor(() -> nextSlot.getVisibility() == View.VISIBLE && "selected".equals(nextSlot.getTag()), "the next free slot");
        slotTaken = firstFreeSlot(clinic);
        slots.findViewById(R.id.buttonNext).performClick();
        Activity pov = next(slots);
        assertTrue(pov instanceof AppointmentPOVActivity);
        RecyclerView purposes = pov.findViewById(R.id.recyclerViewPOV);
        host.waitFor(() -> purposes.getChildCount() > 0, "the purposes of visit");
        if (purpose != null) {
            host.waitFor(() -> rowWith(purposes, purpose), purpose).performClick();
            host.idle();
        }
        pov.findViewById(R.id.buttonNext).performClick();
        Activity preview = next(pov);
        assertTrue(preview instanceof AppointmentPreviewActivity);
        assertEquals(nextSlot.getText().toString(), ((TextView) preview.findViewById(R.id.textViewTimeSlot)).getText().toString());
        return preview;
    }

    /** Home doctor card of Dr. Asha Rao, Meera, the clinic among the doctor's clinics, its page's Book an appointment. */
    private Activity toBookAnAppointment(String clinic) {
        Activity main = host.logIn();
        RecyclerView doctors = main.findViewById(R.id.recyclerViewDoctors);
        host.waitFor(() -> rowWith(doctors, "Asha Rao"), "Dr. Asha Rao on Home").performClick();
        Activity pick = next(main);
        assertTrue(pick instanceof DoctorWithChildListActivity);
        RecyclerView members = pick.findViewById(R.id.recyclerViewChildrenList);
        host.waitFor(() -> rowWith(members, "Meera Kumar"), "Meera in the list").performClick();
        Activity clinics = next(pick);
        assertTrue(clinics instanceof DoctorClinicListActivity);
        allow(clinics);
        RecyclerView list = clinics.findViewById(R.id.recyclerViewClinicList);
        host.waitFor(() -> rowWith(list, clinic), clinic + " in the list").performClick();
        Activity pager = next(clinics);
        assertTrue(pager instanceof DoctorWithClinicListActivity);
        host.waitFor(() -> page(pager, clinic), clinic + "'s page").findViewById(R.id.rlBookAnAppointment).performClick();
        Activity book = next(pager);
        assertTrue(book instanceof BookAnAppointmentActivity);
        return book;
    }

    /** The next screen after the activity's; the system's permission requests of the activity on the way the user allows. */
    private Activity next(Activity activity) {
        allow(activity);
        return host.next();
    }

    /** The user allows the permissions the activity asked the system for. */
    private void allow(Activity activity) {
        host.idle();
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
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            TextView name = viewPager.getChildAt(i).findViewById(R.id.textViewClinicName);
            if (name != null && clinic.contentEquals(name.getText())) return viewPager.getChildAt(i);
        }
        return null;
    }

    /** The session whose slots are still ahead today. */
    private static String session() {
        return LocalTime.now().getHour() < 12 ? "Morning" : "Evening";
    }

    private java.time.LocalDateTime firstFreeSlot(String clinicName) {
        Store store = host.backend().store();
        Store.Clinic clinic = null;
        for (Store.Clinic c : store.clinics) if (c.name.equals(clinicName)) clinic = c;
        LocalTime from = "Morning".equals(session()) ? clinic.morningStart : clinic.eveningStart;
        java.time.LocalDateTime t = java.time.LocalDate.now().atTime(from);
        while (t.isBefore(java.time.LocalDateTime.now()) || store.takenSlots(clinic.doctors.get(0), clinic).contains(t)) {
            t = t.plusMinutes(clinic.slotMinutes);
        }
        return t;
    }

    // ---- helpers ----

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    private Dialog dialogSaying(String text) {
        return host.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (!d.isShowing()) continue;
                if (text.equals(text(d, R.id.textViewTitle)) || text.equals(text(d, R.id.textViewMessage))) return d;
            }
            return null;
        }, "a dialog saying " + text);
    }

    private static String text(Dialog dialog, int id) {
        View v = dialog.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The list's row that shows the text (or a text containing it), or null. */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) return row;
        }
        return null;
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) s.append(texts(group.getChildAt(i)));
        }
        return s.toString();
    }
}
