/*
 * Robolectric tests drive the order flows through the app's own screens, starting from a logged-in
 * Home and checking the outcome in the test host's backend store or lab record. Most tests call
 * logIn, then pick, which opens the family-member picker for an order type and taps the member,
 * then work the screen that follows. Each click that starts a screen is followed by host.next() to
 * take up that screen, and host.result() carries a finished screen's result back to the screen
 * that started it. rowWith and texts find list rows by their shown text, scrolling as a user
 * would. forgetStarted drains start requests nobody answers, so the next screen read is the
 * intended one.
 */
package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldarel.connect.activity.MainActivity;
import com.soldarel.connect.activity.test.LiveHealthOrderLabTestActivity;
import com.soldarel.connect.backend.Store;
import com.soldarel.connect.base.BaseFragment;
import com.soldarel.connect.livehealth.LiveHealthLab;
import com.soldarel.connect.model.dashboard.Children;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Orders of a family member: medicines (cash on delivery, to a changed address), their history and
 * cancelling one, lab tests of the clinic, and tests booked at the LiveHealth lab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp") // a tall phone: the cart screens' lists lie below Robolectric's 470dp default
public class OrdersTest {
    /**
     * The discount makes one unit cost 54: 60 less 6. Two units cost 108, the payable amount the
     * first test expects, and one unit is the 54 the second test expects.
     */
    private static final String MEDICINE = "Calpol 250 Suspension"; // mrp 60, 10 percent off

    /**
     * JUnit builds a new test-class instance for each test method, so each test gets its own
     * AppHost, with its own backend store and logged-in user.
     */
    @Rule
    public AppHost host = new AppHost();

    /**
     * The cart starts at one unit. Plus makes two (2 × 54 = 108). A five-digit pin code is refused
     * with a toast and a six-digit one is accepted. Cash payment then records the order with the
     * new address.
     */
    @Test
    public void twoOfAMedicinePaidInCashGoToTheChangedAddress() {
        Activity cart = cartWithOneMedicine();
        TextView address = cart.findViewById(R.id.tvAddress);
        RecyclerView items = cart.findViewById(R.id.recyclerViewList);
        // waitFor keeps asking until rowWith returns a row, because the cart's list is filled only
        // after its data arrives. The plus icon raises the quantity from 1 to 2.
        host.waitFor(() -> rowWith(items, MEDICINE), "the cart's row").findViewById(R.id.imageViewAdd).performClick();
        assertEquals("\u20b9 108", text(cart, R.id.textViewPayableAmount));

        cart.findViewById(R.id.imageViewEditAddress).performClick();
        // The edit icon starts the address screen, and host.next() takes it up so its fields can
        // be filled.
        Activity edit = host.next();
        type(edit, R.id.editTextAddress1, "7 FC Road");
        type(edit, R.id.editTextArea, "Deccan");
        // Five digits, one short, so the place-order button must refuse it with the pin-code error
        // toast and stay open.
        type(edit, R.id.editTextPinCode, "41100");
        edit.findViewById(R.id.buttonPlaceOrder).performClick();
        assertEquals(edit.getString(R.string.error_pincode), ShadowToast.getTextOfLatestToast());
        type(edit, R.id.editTextPinCode, "411004");
        edit.findViewById(R.id.buttonPlaceOrder).performClick();
        // The address screen closes on success, but the cart sees the new address only once its
        // result is delivered. The next line hands that result over the way the system would.
        host.waitFor(edit::isFinishing, "the address saved");
        host.result(edit, cart);
        // The first argument is the failure message, so a mismatch prints the address the cart
        // actually shows. The city is expected after the typed street and area, though the test
        // never typed it.
        assertTrue(address.getText().toString(), address.getText().toString().startsWith("7 FC Road, Deccan, Pune"));

        cart.findViewById(R.id.btnCash).performClick();
        Dialog done = dialogTitled(host, cart.getString(R.string.order_received));
        assertEquals(cart.getString(R.string.your_order_successfully_placed_for, "Meera Kumar"), text(done, R.id.textViewMessage));
        // The test places no other order, so index 0 holds the order just placed.
        Store.PharmacyOrder order = host.backend().store().pharmacyOrders.get(0);
        assertEquals("Cash", order.paymentMode);
        assertEquals("pending", order.billingStatus);
        assertEquals(108.0, order.amount, 0.001);
        // The order has one medicine, so the first value in its medicine-to-quantity map is that
        // medicine's quantity.
        assertEquals(Integer.valueOf(2), order.items.values().iterator().next());
        assertTrue(order.deliveryAddress.startsWith("7 FC Road, Deccan"));
        // The accepted pin code is also saved on the user's profile, not only on the order.
        assertEquals("411004", host.user().postalCode);
    }

    /** Minus at one asks to remove the medicine; kept, it is still ordered once. */
    @Test
    public void aMedicineKeptWhenMinusAsksToRemoveItIsOrderedOnce() {
        Activity cart = cartWithOneMedicine();
        RecyclerView items = cart.findViewById(R.id.recyclerViewList);
        host.waitFor(() -> rowWith(items, MEDICINE), "the cart's row").findViewById(R.id.imageViewRemove).performClick();
        // The negative button of the removal prompt keeps the medicine at its quantity of 1, so
        // the order totals 1 × 54.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        cart.findViewById(R.id.btnCash).performClick();
        dialogTitled(host, cart.getString(R.string.order_received));
        Store.PharmacyOrder order = host.backend().store().pharmacyOrders.get(0);
        assertEquals(Integer.valueOf(1), order.items.values().iterator().next());
        assertEquals(54.0, order.amount, 0.001);
    }

    /** Picks Meera for a medicine order, adds one medicine and opens the cart once her address is on it. */
    private Activity cartWithOneMedicine() {
        // The medicine list loads only after the screen opens, so the row is waited for before its
        // add button is used.
        Activity medicines = pick(logIn(), "ORDER_MEDICINE");
        RecyclerView list = medicines.findViewById(R.id.recyclerViewList);
        host.waitFor(() -> rowWith(list, MEDICINE), MEDICINE).findViewById(R.id.buttonAdd).performClick();
        // The cart icon starts the cart screen with the one unit added above.
        medicines.findViewById(R.id.rlCart).performClick();
        Activity cart = host.next();
        TextView address = cart.findViewById(R.id.tvAddress);
        // The address is filled only after the cart loads it. Returning earlier would let a caller
        // read tvAddress or pay before the screen is ready.
        host.waitFor(() -> address.getText().length() > 0, "the delivery address");
        return cart;
    }

    /**
     * The order is placed directly in the backend store, not through the screens. The history must
     * show it as not delivered for 54, and its detail must cancel it. After returning, the list
     * shows it cancelled and offers no second cancel.
     */
    @Test
    public void anOrderInTheHistoryIsCancelledAndTheListShowsIt() {
        Store s = host.backend().store();
        Store.Medicine calpol = s.clinics.get(0).pharmacy.get(0);
        // The order has one unit of the clinic's first medicine for 54, sent to the given address;
        // the last two arguments are null. The returned object is kept so the test can later read
        // the status the backend writes into it.
        Store.PharmacyOrder placed = s.placePharmacyOrder(host.user().patients.get(0), s.clinics.get(0), Map.of(calpol, 1), 54,
                "12 MG Road, Camp, Pune", null, null);
        // what the side menu's My Orders row does
        Activity history = pick(logIn(), "ORDER_MEDICINE_HISTORY");
        RecyclerView list = history.findViewById(R.id.recyclerViewList);
        View row = host.waitFor(() -> rowWith(list, MEDICINE), "the order in the history");
        // texts joins each shown TextView's text with a newline, so the status and the amount must
        // be adjacent labels in this order.
        assertTrue(texts(row).contains("Order Not Delivered\n\u20b9 54"));
        row.performClick();
        Activity details = host.next();
        // The detail reports the order's "pending" billing status with a capital letter.
        assertEquals("Pending", text(details, R.id.tv_payment_status));
        assertEquals("12 MG Road, Camp, Pune", text(details, R.id.tv_delivery_address));

        details.findViewById(R.id.textViewCancelOrder).performClick();
        // The positive button of the confirmation dialog carries out the cancel.
        button(host, DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancel link disappears only after the backend answers, so its visibility marks the
        // cancel as done.
        host.waitFor(() -> details.findViewById(R.id.textViewCancelOrder).getVisibility() == View.GONE, "the order cancelled");
        assertEquals(details.getString(R.string.your_order_has_been_cancelled), ShadowToast.getTextOfLatestToast());
        assertEquals("cancel", placed.reportStatus);
        // After the cancel, the medicine's stock must read 20.
        assertEquals(20.0, calpol.stock, 0.001);

        // Back closes the detail. Its result then reaches the history list, which reloads and
        // shows the new status.
        details.onBackPressed();
        host.result(details, history);
        View cancelled = host.waitFor(() -> rowWith(list, "Order Cancelled"), "the list reloaded");
        // a cancelled order offers no cancel
        cancelled.performClick();
        Activity again = host.next();
        // The reopened detail labels the order's source as cancelled.
        assertEquals("Order Cancelled", text(again, R.id.textViewOrderSource));
        assertEquals(View.GONE, again.findViewById(R.id.textViewCancelOrder).getVisibility());
    }

    /**
     * Two clinic tests come to 850, which puts the X-ray at 850 − 350 = 500. Removing the X-ray
     * leaves 350. A home visit paid in cash is stored with source "home_delivery".
     */
    @Test
    public void labTestsForAHomeVisitArePaidInCash() {
        Activity tests = pick(logIn(), "ORDER_LAB_TEST");
        RecyclerView list = tests.findViewById(R.id.recyclerViewList);
        View blood = host.waitFor(() -> rowWith(list, "Complete Blood Count"), "the clinic's tests");
        assertTrue(texts(blood).contains("\u20b9 350"));
        blood.findViewById(R.id.buttonAdd).performClick();
        // No wait is needed: the list already showed the first test, and rowWith scrolls to reach
        // the X-ray row.
        rowWith(list, "Chest X-Ray").findViewById(R.id.buttonAdd).performClick();
        // The cart badge counts items added, not units.
        assertEquals("2", text(tests, R.id.textViewCount));
        tests.findViewById(R.id.rlCart).performClick();
        Activity cart = host.next();
        TextView address = cart.findViewById(R.id.tvAddress);
        host.waitFor(() -> address.getText().length() > 0, "the address");
        assertEquals("\u20b9 850", text(cart, R.id.textViewPayableAmount));
        // one taken out again: the prompt, then the totals without it
        RecyclerView items = cart.findViewById(R.id.recyclerViewList);
        host.waitFor(() -> rowWith(items, "Chest X-Ray"), "the cart").findViewById(R.id.imageViewRemove).performClick();
        // This time the positive button confirms the removal, unlike the medicine test, which kept
        // its item.
        button(host, DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the removal's pending work run before the total is read; otherwise it could still
        // show 850.
        host.idle();
        assertEquals("\u20b9 350", text(cart, R.id.textViewPayableAmount));

        cart.findViewById(R.id.rbHomeVist).performClick();
        cart.findViewById(R.id.btnCash).performClick();
        dialogTitled(host, cart.getString(R.string.order_received));
        Store.LabOrder order = host.backend().store().labOrders.get(0);
        // rbHomeVist is the home-visit choice, which the backend stores as "home_delivery".
        assertEquals("home_delivery", order.source);
        assertEquals("Cash", order.paymentMode);
        assertEquals(350.0, order.amount, 0.001);
        assertEquals("Complete Blood Count", order.items.keySet().iterator().next().name);
        assertEquals(1, order.items.size());
    }

    /**
     * The lab screen is opened by intent for the first family member and the first doctor. Two
     * tests come to 800.00. Removing Haemoglobin leaves 650.00, so Haemoglobin costs 150 and the
     * Lipid Profile 650. Paying online books the remaining test and returns to Main.
     */
    @Test
    public void testsAreBookedAtTheLiveHealthLab() {
        MainActivity main = logIn();
        Children meera = null;
        // The loop keeps the last child named as the member; if none matches, meera stays null and
        // goes into the intent as null.
        for (Children c : BaseFragment.Companion.getChildrenList()) if ("Meera Kumar".equals(c.getName())) meera = c;
        // nothing in the app starts this screen
        Activity lab = host.open(LiveHealthOrderLabTestActivity.Companion.getIntent(main, meera, BaseFragment.Companion.getDoctorList().get(0)));
        RecyclerView list = lab.findViewById(R.id.recyclerViewList);
        host.waitFor(() -> rowWith(list, "Haemoglobin"), "the lab's tests").findViewById(R.id.buttonAdd).performClick();
        rowWith(list, "Lipid Profile").findViewById(R.id.buttonAdd).performClick();
        assertEquals("2", text(lab, R.id.textViewCount));
        lab.findViewById(R.id.rlCart).performClick();
        Activity cart = host.next();
        // This cart shows two decimals, unlike the clinic carts above.
        assertEquals("\u20b9 800.00", text(cart, R.id.textViewPayableAmount));
        RecyclerView items = cart.findViewById(R.id.recyclerViewList);
        host.waitFor(() -> rowWith(items, "Haemoglobin"), "the cart").findViewById(R.id.imageViewRemove).performClick();
        button(host, DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        assertEquals("\u20b9 650.00", text(cart, R.id.textViewPayableAmount));

        // The online button books with the lab directly, with no payment screen in between.
        cart.findViewById(R.id.btnOnline).performClick();
        host.idle();
        assertEquals("Test successfully booked.", ShadowToast.getTextOfLatestToast());
        // Booking sends the user back to Main, and the toast must still be the latest one after
        // that screen is taken up.
        assertTrue(host.next() instanceof MainActivity);
        assertEquals("Test successfully booked.", ShadowToast.getTextOfLatestToast());
        LiveHealthLab.Bill bill = host.lab().bills.get(0);
        assertEquals("Meera Kumar", bill.fullName);
        // The lab keeps the total as a string without decimals, so the 650.00 shown becomes "650".
        assertEquals("650", bill.totalAmount);
        assertEquals("Lipid Profile", bill.tests.get(0).name);
        assertEquals(1, bill.tests.size());
    }

    /**
     * Logs in and waits until Home's doctor list is filled: pick and the lab test read entry 0 of
     * it, which would throw on an empty list. The activities Main has started by then are drained.
     */
    private MainActivity logIn() {
        MainActivity main = (MainActivity) host.logIn();
        host.waitFor(() -> !BaseFragment.Companion.getDoctorList().isEmpty(), "Home's doctors");
        forgetStarted(main);
        return main;
    }

    /** Forgets what was started so far (Main's and the picker's permission requests). */
    static void forgetStarted(Activity activity) {
        // Each call removes and returns the oldest queued start, and null ends the loop once none
        // are left. That way the next read of started activities sees only what later clicks
        // start.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the system's permission requests, answered by no one here
        }
    }

    /** What a Home tile or menu row of the type does (Home keeps some tiles hidden): pick Meera. */
    private Activity pick(MainActivity main, String type) {
        // Opens the same member picker a Home tile or menu row would open for this order type,
        // with the first of Home's doctors.
        main.openPatientListActivity(type, BaseFragment.Companion.getDoctorList().get(0));
        Activity members = host.next();
        RecyclerView list = members.findViewById(R.id.recyclerViewChildrenList);
        // The picker loads its members after it opens, so the member's row is waited for before it
        // is tapped.
        host.waitFor(() -> rowWith(list, "Meera Kumar"), "Meera in the list").performClick();
        Activity screen = host.next();
        // The chosen screen's own queued starts are drained too, so a later host.next() reaches
        // the screen its next click opens.
        forgetStarted(screen);
        return screen;
    }

    /**
     * setText fills the field directly, with no key events; the field at the id must be an
     * EditText or the cast throws.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        // The view at the id must be a TextView or the cast throws ClassCastException; an id
        // missing from the screen throws NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The shown dialog of the app's own layout with the title. */
    static Dialog dialogTitled(AppHost host, String title) {
        // Only shown dialogs built from the app's layout, with a textViewTitle, are checked, so
        // framework alert dialogs are passed over. Returning null means "not yet", so waitFor
        // keeps polling until the titled dialog appears.
        return host.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.textViewTitle) != null && title.equals(text(d, R.id.textViewTitle))) return d;
            }
            return null;
        }, "the dialog " + title);
    }

    /** A button of the latest alert dialog. */
    static View button(AppHost host, int which) {
        // The latest dialog may be an AndroidX or a platform AlertDialog. These classes share no
        // getButton type, so each needs its own cast. Any other dialog fails the cast.
        Dialog d = host.waitFor(ShadowDialog::getLatestDialog, "a dialog");
        if (d instanceof androidx.appcompat.app.AlertDialog) return ((androidx.appcompat.app.AlertDialog) d).getButton(which);
        return ((android.app.AlertDialog) d).getButton(which);
    }

    /** The list's row that shows the text, or null. */
    static View rowWith(RecyclerView list, String text) {
        // Rows already on screen are tried first, without scrolling.
        View row = shownRowWith(list, text);
        // rows below the screen: scrolled to, as a user would
        for (int p = 0; row == null && list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            // Measuring and laying out with the list's current size attaches the rows at the new
            // scroll position at once, with no wait for a frame. Without it the children would
            // stay those of the old position.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            row = shownRowWith(list, text);
        }
        // Null when the list has no adapter or no position shows the text.
        return row;
    }

    private static View shownRowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matching text followed by a newline requires the text to end one TextView's content.
            // For example, "Order Cancelled" matches a label reading "Order Cancelled" but not a
            // label that only begins with it.
            if (texts(row).contains(text + "\n")) return row;
        }
        return null;
    }

    static String texts(View view) {
        // A hidden view and its children add nothing, so a GONE label can never make a row match.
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
