/*
 * Both tests drive the same path through openCartWithOneMedicine, press the online-payment button,
 * find the resulting dialog by its title with dialogTitled, and then check what the fake backend's
 * Store recorded. The outcome of checkout depends on the static Checkout.paidForTests flag, which
 * one test sets before starting and the @After hook puts back. rowWith and texts find a list row
 * by the text its views show, so the tests do not depend on row positions or adapter internals.
 */
package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.razorpay.Checkout;
import com.soldarel.connect.activity.MainActivity;
import com.soldarel.connect.activity.SelectPatientListActivity;
import com.soldarel.connect.activity.medicine.OrderMedicinesActivity;
import com.soldarel.connect.activity.medicine.OrderMedicinesPreviewActivity;
import com.soldarel.connect.backend.Store;
import com.soldarel.connect.base.BaseFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Paying online for medicines: the user picks a family member, adds a medicine of the clinic's
 * pharmacy to the cart, opens the cart and pays online. Checkout answers unpaid on this machine, so
 * the app shows its "Order failed" dialog and places no order; a paid checkout places the order,
 * paid, and shows "Payment received".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp") // a tall phone: the cart screens' lists lie below Robolectric's 470dp default
public class MedicinePaymentTest {
    /**
     * Cart price worked through: 60 less 10 percent is 54, which the cart shows as "₹ 54" and the
     * paid order records as 54.0.
     */
    private static final String MEDICINE = "Calpol 250 Suspension"; // mrp 60, 10 percent off

    @Rule
    public AppHost host = new AppHost();

    @After
    public void unpaidAgain() {
        // paidForTests is static, so it outlives a test in the same JVM; resetting it keeps a paid
        // run from making later tests see a paid checkout.
        Checkout.paidForTests = false;
    }

    @Test
    public void anUnpaidCheckoutShowsOrderFailedAndPlacesNoOrder() {
        Activity cart = openCartWithOneMedicine();
        cart.findViewById(R.id.btnOnline).performClick();
        Dialog dialog = dialogTitled(cart, cart.getString(R.string.order_failed));
        assertEquals(cart.getString(R.string.dont_worry_your_money_is_safe), text(dialog, R.id.textViewMessage));
        host.idle();
        Store store = host.backend().store();
        // A payment order is still created before checkout, so exactly one exists, unpaid, while
        // no appointment request reaches the backend and no pharmacy order is stored.
        assertEquals(1, store.paymentOrders.size());
        assertFalse(store.paymentOrders.get(0).paid);
        assertFalse(host.backend().requests().contains("POST /appointments/create_app_without_time_slot"));
        assertTrue(store.pharmacyOrders.isEmpty());
    }

    @Test
    public void aPaidCheckoutPlacesThePaidOrder() {
        // Set before the cart opens, so checkout already answers paid when the online button is
        // pressed.
        Checkout.paidForTests = true;
        Activity cart = openCartWithOneMedicine();
        cart.findViewById(R.id.btnOnline).performClick();
        Dialog dialog = dialogTitled(cart, cart.getString(R.string.payment_received));
        // The success message formats in the chosen member's full name, not the shortened form
        // Home uses.
        assertEquals(cart.getString(R.string.your_order_successfully_placed_for, "Meera Kumar"),
                text(dialog, R.id.textViewMessage));
        Store store = host.backend().store();
        assertEquals(1, store.pharmacyOrders.size());
        Store.PharmacyOrder order = store.pharmacyOrders.get(0);
        assertEquals("paid", order.billingStatus);
        assertEquals("Meera Kumar", order.patient.name);
        assertEquals(54.0, order.amount, 0.001);
        // The pharmacy order points back at the one payment order, which is now marked paid.
        assertEquals(store.paymentOrders.get(0).id, order.paymentOrderId);
        assertTrue(store.paymentOrders.get(0).paid);
        Store.Medicine medicine = order.items.keySet().iterator().next();
        assertEquals(MEDICINE, medicine.brandName);
        assertEquals(Integer.valueOf(1), order.items.get(medicine));
        // One unit was ordered, and the test expects 19 units left in the medicine's stock
        // afterwards.
        assertEquals(19.0, medicine.stock, 0.001);
        // Only the leading part of the address is compared, so anything the app appends after it
        // does not matter.
        assertTrue(order.deliveryAddress.startsWith("12 MG Road, Camp, Pune"));
    }

    /** Logs in, picks Meera, adds one medicine to her cart and opens the cart with her address on it. */
    private Activity openCartWithOneMedicine() {
        MainActivity main = (MainActivity) host.logIn();
        // The patient picker is opened with Home's first doctor, so the list must have loaded
        // before index 0 can be read.
        host.waitFor(() -> !BaseFragment.Companion.getDoctorList().isEmpty(), "Home's doctors");
        // what Home's Medicine tile does (HomeFragment keeps the tile hidden): pick a family member
        main.openPatientListActivity("ORDER_MEDICINE", BaseFragment.Companion.getDoctorList().get(0));
        Activity pick = host.next();
        assertTrue(pick instanceof SelectPatientListActivity);
        RecyclerView members = pick.findViewById(R.id.recyclerViewChildrenList);
        // The lambda gives null until the row is bound, and waitFor then hands back the found row
        // to click.
        host.waitFor(() -> rowWith(members, "Meera Kumar"), "Meera in the list").performClick();

        Activity medicines = host.next();
        assertTrue(medicines instanceof OrderMedicinesActivity);
        RecyclerView list = medicines.findViewById(R.id.recyclerViewList);
        host.waitFor(() -> rowWith(list, MEDICINE), MEDICINE + " in the list").findViewById(R.id.buttonAdd).performClick();
        // The cart counter on the medicines screen rises to 1 after a single Add.
        assertEquals("1", ((TextView) medicines.findViewById(R.id.textViewCount)).getText().toString());
        medicines.findViewById(R.id.rlCart).performClick();

        Activity cart = host.next();
        assertTrue(cart instanceof OrderMedicinesPreviewActivity);
        TextView address = cart.findViewById(R.id.tvAddress);
        // The address arrives asynchronously; waiting for non-empty text makes sure the cart has
        // finished loading before the amount is read.
        host.waitFor(() -> address.getText().length() > 0, "the delivery address");
        assertEquals("\u20b9 54", ((TextView) cart.findViewById(R.id.textViewPayableAmount)).getText().toString());
        return cart;
    }

    private Dialog dialogTitled(Activity activity, String title) {
        return host.waitFor(() -> {
            // getShownDialogs also holds dialogs shown earlier and since dismissed, so isShowing
            // filters them out, and the null check skips dialogs whose layout has no title view.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.textViewTitle) != null && title.equals(text(d, R.id.textViewTitle))) return d;
            }
            return null;
        }, "the dialog " + title + " on " + activity);
    }

    /**
     * The view is assumed to exist and be a TextView; a missing id fails with an exception rather
     * than returning empty text.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The list's row that shows the text, or null. */
    private static View rowWith(RecyclerView list, String text) {
        // Only rows the RecyclerView has laid out as children are searched, which is why the
        // tall-screen qualifier matters.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matching uses contains on the joined text, so a row whose text merely includes the
            // wanted string also counts.
            if (texts(row).contains(text)) return row;
        }
        return null;
    }

    private static String texts(View view) {
        // Each TextView contributes its text plus a newline, so texts from neighbouring views are
        // not glued into one word.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks the whole view tree depth-first, so text nested inside layouts within the row
            // is found.
            for (int i = 0; i < group.getChildCount(); i++) s.append(texts(group.getChildAt(i)));
        }
        return s.toString();
    }
}
