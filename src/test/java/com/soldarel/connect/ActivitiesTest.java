/*
 * Exercises the activity timeline under Robolectric against the AppHost backend. Tests seed the
 * Store, open the Activities tab or My Activities, find cards by the text they show, act on a
 * card's buttons and confirm dialogs, then check the list and the Store. The card helper scans
 * adapter positions, scrolls to any position with no holder, and retries through host.waitFor.
 * Matching relies on texts, which joins every visible TextView of a view tree, one line each.
 * Other tests follow an appointment through the slot and preview screens, read the queue on Home's
 * card, and like, favourite, share and read a handout.
 */
package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soldarel.connect.activity.AppointmentPreviewActivity;
import com.soldarel.connect.activity.AppointmentTimeSlotActivity;
import com.soldarel.connect.activity.CustomViewActivity;
import com.soldarel.connect.activity.DiscoverActivity;
import com.soldarel.connect.activity.MainActivity;
import com.soldarel.connect.activity.MyActivitiesActivity;
import com.soldarel.connect.backend.Store;
import com.soldarel.connect.base.BaseFragment;
import com.soldarel.connect.util.AppAndroidUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * The activity timeline (the Activities tab and My Activities in the side menu): its cards of each
 * kind, paged 20 at a time, deleting a card, and cancelling and rescheduling an appointment from
 * its card.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    /**
     * A fresh host per test. The counts below assume its default seed, which puts 9 cards on the
     * first timeline.
     */
    @Rule
    public AppHost host = new AppHost();

    /**
     * Adds 25 notices, so the first load shows a page of 20 and scrolling to the end brings the
     * rest: 9 seeded plus 25 added gives the 34 awaited.
     */
    @Test
    public void theTimelineShowsEachKindOfCardTwentyAtATime() {
        Store store = host.backend().store();
        for (int i = 1; i <= 25; i++) {
            // Each notice is ten days back and i more hours older, so Notice 1 is the newest and
            // Notice 25 the oldest; the test expects Notice 25 to appear only after the second
            // page.
            store.addActivity(host.user(), host.user().patients.get(0), null, null, "Clinic Notice", "Notice " + i,
                    LocalDateTime.now().minusDays(10).minusHours(i));
        }
        // Only the first page is in when the tab helper returns, hence exactly 20 items here.
        RecyclerView list = activitiesTab();
        assertEquals(20, list.getAdapter().getItemCount());
        // the 9 seeded cards come first: an appointment, a handout, a chat, an added doctor ...
        card(list, "Appointment with Dr. Asha Rao for Meera Kumar");
        card(list, "Fever in children");
        card(list, "Dr. Vikram Mehta: How is Arjun today?");
        card(list, "Book your first appointment");
        card(list, "Meera's prescription is ready");
        card(list, "Meera's invoice is ready");
        card(list, "Arjun was added to your family");

        // A scroll this large reaches the list's end from any position, which is what asks for the
        // next page.
        list.scrollBy(0, 100_000);
        host.waitFor(() -> list.getAdapter().getItemCount() == 34, "page 2");
        card(list, "Notice 25");
        // a page past the end adds nothing
        list.scrollBy(0, 100_000);
        // Lets any load the last scroll set off finish before the count is checked, so a third
        // page that added items would be caught.
        host.idle();
        assertEquals(34, list.getAdapter().getItemCount());
        // At least three timeline requests: the first page, the second, and the one past the end
        // that returned nothing.
        assertTrue(host.backend().requests().stream().filter(r -> r.endsWith("/activities")).count() >= 3);
    }

    /**
     * Deleting asks a question first. No must send no DELETE and keep the card. Yes removes the
     * card from the screen and the notice from the Store, leaving 8 of the 9 seeded cards.
     */
    @Test
    public void aCardDeletedInMyActivitiesIsGoneFromTheStandIn() {
        Activity screen = myActivities();
        RecyclerView list = screen.findViewById(R.id.rvMyActivities);
        String notice = "Meera's MMR booster is due next week";
        card(list, notice).findViewById(R.id.imageButtonDeleteForNotification).performClick();
        // "No" keeps the card
        button(AlertDialog.BUTTON_NEGATIVE).performClick();
        host.idle();
        // Any DELETE in the whole request log fails this, not only one for this card.
        assertTrue(host.backend().requests().stream().noneMatch(r -> r.startsWith("DELETE")));
        card(list, notice).findViewById(R.id.imageButtonDeleteForNotification).performClick();
        button(AlertDialog.BUTTON_POSITIVE).performClick();
        host.waitFor(() -> !AppHost.visibleTexts(screen).contains(notice), "the card to go");
        assertTrue(host.backend().store().activities.stream().noneMatch(a -> notice.equals(a.description)));
        // 9 seeded cards minus the deleted one.
        assertEquals(8, list.getAdapter().getItemCount());
    }

    /**
     * Cancel on an appointment card asks first. After Yes, the appointment's status in the Store
     * becomes cancelled and the timeline drops from 9 cards to 8.
     */
    @Test
    public void aCancelledAppointmentLeavesTheTimeline() {
        RecyclerView list = activitiesTab();
        String card = "Appointment with Dr. Vikram Mehta for Arjun Kumar";
        card(list, card).findViewById(R.id.textViewCancel).performClick();
        button(AlertDialog.BUTTON_POSITIVE).performClick();
        // The Store's second appointment is taken to be the one on this card; the seed order
        // decides that.
        Store.Appointment arjuns = host.backend().store().appointments.get(1);
        host.waitFor(() -> "cancelled".equals(arjuns.status), "the cancel");
        host.waitFor(() -> list.getAdapter().getItemCount() == 8, "the list without it");
        // texts ends each text with a newline, so adding one matches the card title as a whole
        // line and not a longer text that starts with it.
        assertFalse(texts(list).contains(card + "\n"));
    }

    /**
     * An appointment dated yesterday, for the same patient and doctor as a seeded one, shows its
     * card with Edit and Cancel invisible, while the seeded card still offers Cancel.
     */
    @Test
    public void aPastAppointmentCanBeNeitherMovedNorCancelled() {
        Store store = host.backend().store();
        Store.User user = host.user();
        store.addAppointment(user.patients.get(0), user.patients.get(0).doctors.get(0),
                LocalDate.now().minusDays(1).atTime(10, 0), "Consultation", 2);
        RecyclerView list = activitiesTab();
        // Skipping one match relies on the seeded card being listed before the added past one.
        View past = card(list, "Appointment with Dr. Asha Rao for Meera Kumar", 1);
        assertEquals(View.INVISIBLE, past.findViewById(R.id.textViewEdit).getVisibility());
        assertEquals(View.INVISIBLE, past.findViewById(R.id.textViewCancel).getVisibility());
        View today = card(list, "Appointment with Dr. Asha Rao for Meera Kumar");
        assertEquals(View.VISIBLE, today.findViewById(R.id.textViewCancel).getVisibility());
    }

    /**
     * Edit on an appointment card opens the slot screen with the confirmed slot labelled as such.
     * Picking the first free slot and confirming in the preview moves the appointment in the
     * Store. Its card on Main then ends with the new time range.
     */
    @Test
    public void anAppointmentRescheduledToAnotherSlotShowsItsNewTime() {
        RecyclerView list = activitiesTab();
        card(list, "Appointment with Dr. Vikram Mehta for Arjun Kumar").findViewById(R.id.textViewEdit).performClick();
        // The slot screen opens at once from the tap; its slots are awaited below.
        Activity slots = host.next();
        assertTrue(slots instanceof AppointmentTimeSlotActivity);
        Store.Appointment arjuns = host.backend().store().appointments.get(1);
        TextView confirmed = slots.findViewById(R.id.buttonAvailableNextSlot);
        host.waitFor(() -> confirmed.getVisibility() == View.VISIBLE, "the confirmed slot");
        assertEquals(slots.getString(R.string.confirmed_slot), text(slots, R.id.textViewSlotLabel));
        // the first free slot of the doctor's session, on the appointment's day
        RecyclerView free = slots.findViewById(R.id.recyclerViewTimeSlots);
        // The first free slot's holder only exists once the slots have loaded, so its lookup is
        // retried until it is non-null.
        View first = host.waitFor(() -> free.findViewHolderForAdapterPosition(0), "the free slots").itemView;
        Store.Clinic clinic = arjuns.doctor.clinic;
        // The session is chosen from the start hour: before 14 the clinic's morning start,
        // otherwise its evening start, both on the appointment's own date.
        LocalDateTime slot = arjuns.start.toLocalDate().atTime(arjuns.start.getHour() < 14 ? clinic.morningStart : clinic.eveningStart);
        while (host.backend().store().takenSlots(arjuns.doctor, clinic).contains(slot)) slot = slot.plusMinutes(clinic.slotMinutes);
        // The expected label runs the slot's start and end through the app's own time helper,
        // using the string time() builds, so the test formats times the way the screen does.
        String shown = AppAndroidUtils.INSTANCE.getTimeFromUTC(time(slot)) + "-"
                + AppAndroidUtils.INSTANCE.getTimeFromUTC(time(slot.plusMinutes(clinic.slotMinutes)));
        assertEquals(shown,
                ((TextView) first.findViewById(R.id.buttonAvailableNextSlot)).getText().toString());
        // Selecting the slot first is what gives Next a slot to carry to the preview.
        first.performClick();
        slots.findViewById(R.id.buttonNext).performClick();

        Activity preview = host.next();
        assertTrue(preview instanceof AppointmentPreviewActivity);
        preview.findViewById(R.id.buttonCreate).performClick();
        // The dialog is found by its title text among the dialogs still showing.
        Dialog updated = dialogTitled(preview.getString(R.string.appointment_updated));
        // The Store's appointment is changed in place, so the reference taken before the move
        // already shows the new start.
        assertEquals(slot, arjuns.start);
        updated.findViewById(R.id.buttonOK).performClick();
        Activity main = host.next();
        assertTrue(main instanceof MainActivity);
        RecyclerView again = activitiesTab(main);
        View moved = card(again, "Appointment with Dr. Vikram Mehta for Arjun Kumar");
        // Only the end of the shown time must match, the slot range; whatever comes before it,
        // such as the date, is not checked.
        assertTrue(((TextView) moved.findViewById(R.id.textViewAppointmentTime)).getText().toString()
                .endsWith(shown));
    }

    /**
     * Today's seeded appointment shows its token 7 on Home and the not-started message. After the
     * clinic starts the queue and the doctor pauses it, a refresh shows the emergency message and
     * hides the current-token label.
     */
    @Test
    public void todaysAppointmentOnHomeShowsTheQueueOfItsSession() {
        Activity main = host.logIn();
        RecyclerView today = main.findViewById(R.id.rvUpcomingAppointment);
        // The card is awaited until the list holds exactly one child, today's appointment, and is
        // then taken as that child.
        View card = host.waitFor(() -> today.getChildCount() == 1 ? today.getChildAt(0) : null, "today's appointment");
        assertEquals("7", ((TextView) card.findViewById(R.id.tvYourToken)).getText().toString());
        TextView current = card.findViewById(R.id.tvCurrentToken);
        host.waitFor(() -> main.getString(R.string.clinic_not_started).contentEquals(current.getText()), "the queue not started");

        // the clinic starts the session's queue, then the doctor pauses it for an emergency
        Store store = host.backend().store();
        Store.Appointment meeras = store.appointments.get(0);
        // Looks up the queue for the appointment's clinic, doctor and date and the schedule its
        // start time falls in, so the start and pause below reach the queue this card reads.
        Store.Queue queue = store.queue(meeras.doctor.clinic, meeras.doctor, meeras.start.toLocalDate(), Store.schedule(meeras.start));
        store.startQueue(queue, 5);
        store.pauseQueue(queue);
        // The refresh tap makes the card ask for the queue again; the new text is then awaited
        // rather than read at once.
        card.findViewById(R.id.ivQueueRefresh).performClick();
        host.waitFor(() -> main.getString(R.string.doctor_in_emergency).contentEquals(current.getText()), "the pause");
        assertEquals(View.GONE, card.findViewById(R.id.tvCurrentTokenLabel).getVisibility());
    }

    /**
     * Like and favourite taps on a handout card reach the first patient's lists in the Store and
     * leave both boxes checked once the list settles. With no active network, a like tap is
     * refused with the network error toast and the like already saved stays.
     */
    @Test
    public void aHandoutCardIsLikedAndMarkedFavourite() {
        RecyclerView list = activitiesTab();
        Store.Patient meera = host.user().patients.get(0);
        Store.Handout fever = meera.doctors.get(0).trending.get(0);
        CheckBox like = card(list, "Fever in children").findViewById(R.id.checkboxLike);
        like.performClick();
        // The Store's lists are checked directly, so the wait ends when the backend has recorded
        // the like, not merely when the box changes.
        host.waitFor(() -> meera.liked.contains(fever), "the like");
        host.waitFor(() -> ShadowToast.showedToast("Handout liked"), "the toast");
        CheckBox favourite = card(list, "Fever in children").findViewById(R.id.checkboxFavourite);
        favourite.performClick();
        host.waitFor(() -> meera.favourites.contains(fever), "the favourite");
        host.idle();
        // The card is looked up again because the earlier view may have been rebound or recycled
        // after the updates.
        View row = card(list, "Fever in children");
        assertTrue(((CheckBox) row.findViewById(R.id.checkboxLike)).isChecked());
        assertTrue(((CheckBox) row.findViewById(R.id.checkboxFavourite)).isChecked());

        // offline, the tap is refused on the phone and nothing changes
        ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        // With the active network info cleared, the app's connectivity check finds no connection.
        network.setActiveNetworkInfo(null);
        ((CheckBox) row.findViewById(R.id.checkboxLike)).performClick();
        host.idle();
        // showedToast searches every toast shown in this test, not only the latest.
        assertTrue(ShadowToast.showedToast(list.getContext().getString(R.string.hint_networkError)));
        assertTrue(meera.liked.contains(fever));
    }

    /**
     * Share starts a chooser around a send intent. Its text joins the handout title, the handout's
     * file link and the install line ending in the package name. Tapping the card opens the reader
     * screen with the handout's title and the PDF loaded through the document viewer.
     */
    @Test
    public void aHandoutCardOpensTheHandoutAndSharesItsLink() {
        RecyclerView list = activitiesTab();
        Activity main = (Activity) list.getContext();
        // The first trending handout of the first patient's first doctor is the one whose card is
        // titled Fever in children.
        Store.Handout fever = host.user().patients.get(0).doctors.get(0).trending.get(0);
        card(list, "Fever in children").findViewById(R.id.textViewShare).performClick();
        // The chooser is the next intent Main started, read from Robolectric's record rather than
        // from a screen.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Fever in children " + fever.file + " Install application from https://play.google.com/store/apps/details?id="
                + main.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        card(list, "Fever in children").findViewById(R.id.cardViewHandout).performClick();
        Activity reader = host.next();
        assertTrue(reader instanceof CustomViewActivity);
        assertTrue(AppHost.visibleTexts(reader).contains("Fever in children"));
        // a PDF handout is read through the document viewer
        assertEquals("https://docs.google.com/viewer?url=" + fever.file,
                shadowOf((WebView) reader.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Home's handouts come to three once both lists have joined. Show all opens Discover with the
     * same three. The search box filters them to none, or to one whose tap opens the reader with
     * its content.
     */
    @Test
    public void handoutsAreDiscoveredAndSearchedFromHome() {
        Activity main = host.logIn();
        // Home shows its handouts once the clinic's list has joined the doctor's trending ones
        host.waitFor(() -> ((RecyclerView) main.findViewById(R.id.recyclerViewHandouts)).getAdapter(), "Home's handouts");
        // The count is read from BaseFragment's companion list, where Home keeps the joined
        // handouts, not from an adapter.
        assertEquals(3, BaseFragment.Companion.getHandoutList().size());
        main.findViewById(R.id.textViewShowAll).performClick();
        Activity discover = host.next();
        assertTrue(discover instanceof DiscoverActivity);
        RecyclerView list = discover.findViewById(R.id.recyclerViewHandouts);
        host.waitFor(() -> list.getChildCount() == 3, "the handouts");
        EditText search = discover.findViewById(R.id.editTextSearch);
        search.setText("zzz");
        // A search that matches nothing must leave no child views, not just hide them.
        host.waitFor(() -> list.getChildCount() == 0, "no handout");
        search.setText("sleep");
        View sleep = host.waitFor(() -> list.getChildCount() == 1 ? list.getChildAt(0) : null, "one handout");
        assertTrue(AppHost.visibleTexts(discover).contains("Sleep habits by age"));
        sleep.performClick();
        Activity reader = host.next();
        assertTrue(reader instanceof CustomViewActivity);
        assertTrue(AppHost.visibleTexts(reader).contains("Good sleep"));
    }

    /** Logs in and opens the Activities tab; its list once the first page is in. */
    private RecyclerView activitiesTab() {
        return activitiesTab(host.logIn());
    }

    /**
     * Selecting the bottom item is what brings the Activities fragment in, so its list is looked
     * up through waitFor. The method returns only once the first page has at least one item, so
     * callers can look for cards straight away.
     */
    private RecyclerView activitiesTab(Activity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navigation_activities);
        RecyclerView list = host.waitFor(() -> main.findViewById(R.id.recyclerViewNotification), "the Activities tab");
        host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, "the timeline");
        return list;
    }

    /** Logs in and opens My Activities from the side menu. */
    private Activity myActivities() {
        Activity main = host.logIn();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Clicks the toolbar child whose drawable is the navigation icon, the button that opens
        // the side menu.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) child.performClick();
        }
        RecyclerView menu = main.findViewById(R.id.list);
        // Each try looks through the rows laid out now; if My Activities is not among them, the
        // menu is scrolled 200 pixels before the next try.
        host.waitFor(() -> {
            for (int i = 0; i < menu.getChildCount(); i++) {
                TextView title = menu.getChildAt(i).findViewById(R.id.title);
                if (title != null && "My Activities".contentEquals(title.getText())) return menu.getChildAt(i);
            }
            menu.scrollBy(0, 200);
            return null;
        }, "the My Activities row").performClick();
        Activity screen = host.next();
        assertTrue(screen instanceof MyActivitiesActivity);
        RecyclerView list = screen.findViewById(R.id.rvMyActivities);
        // Returns only once the timeline has items, like the Activities tab helper.
        host.waitFor(() -> list.getAdapter().getItemCount() > 0, "the timeline");
        return screen;
    }

    private View card(RecyclerView list, String text) {
        return card(list, text, 0);
    }

    /** The card (after skipping as many) that shows the text, scrolled into view. */
    private View card(RecyclerView list, String text, int skip) {
        // The position and the match count live in one-element arrays so the lambda can keep them
        // between waitFor tries: a scan stopped at a missing holder resumes at that position.
        int[] at = {0};
        int[] seen = {0};
        return host.waitFor(() -> {
            for (; at[0] < list.getAdapter().getItemCount(); at[0]++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at[0]);
                // A position that is not laid out has no holder. The list is scrolled to it and
                // this try ends; the next try starts again at the same position.
                if (holder == null) {
                    list.scrollToPosition(at[0]);
                    return null;
                }
                // seen counts matches, and only the match whose number equals skip is returned.
                // With the post-increment, skip 0 returns the first match and skip 1 the second.
                if (texts(holder.itemView).contains(text + "\n") && seen[0]++ == skip) return holder.itemView;
            }
            // After a full pass with no match, both counters go back to 0, so the next try rescans
            // from the top of a list that may have changed.
            at[0] = 0;
            seen[0] = 0;
            return null;
        }, "a card with " + text);
    }

    private View button(int which) {
        // The latest dialog Robolectric recorded is taken as the question; a dialog of another
        // type would fail the cast.
        AlertDialog dialog = host.waitFor(() -> (AlertDialog) ShadowDialog.getLatestDialog(), "the question");
        return dialog.getButton(which);
    }

    private Dialog dialogTitled(String title) {
        return host.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only dialogs still showing are searched, so one dismissed earlier with the same
                // title is not returned.
                TextView t = d.isShowing() ? d.findViewById(R.id.textViewTitle) : null;
                if (t != null && title.contentEquals(t.getText())) return d;
            }
            return null;
        }, "the dialog " + title);
    }

    private static String time(LocalDateTime t) {
        // Gives the local time with milliseconds and the system zone's offset, in the form the
        // test passes to the app's time helper.
        return t.atZone(java.time.ZoneId.systemDefault()).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Joins the text of every visible TextView in the tree, each followed by a newline, in child
     * order. A view that is not visible adds nothing, and neither do any of its children. A
     * TextView subclass such as a CheckBox adds its own text and its children, if any, are not
     * visited.
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) s.append(texts(group.getChildAt(i)));
        }
        return s.toString();
    }
}
