/*
 * Drives the app end to end, from login through Home's cashback and points tiles, partner bill
 * payment, the partner search and the wallet screens. An AppHost rule runs a fake backend: `next`
 * hands over the activity each tap started, and `waitFor` polls until a condition holds. The view
 * helpers come from OrdersTest. Each test checks both what the screens show and what the backend's
 * Store recorded: redemptions with their OTPs, partner payments, and the user's cashback and
 * points. The static Checkout.paidForTests flag decides whether an online payment succeeds, so the
 * tests that use it switch it on only at the point where success is wanted.
 */
package com.soldarel.connect;

import static com.soldarel.connect.OrdersTest.dialogTitled;
import static com.soldarel.connect.OrdersTest.rowWith;
import static com.soldarel.connect.OrdersTest.text;
import static com.soldarel.connect.OrdersTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.razorpay.Checkout;
import com.soldarel.connect.activity.MainActivity;
import com.soldarel.connect.activity.MultiClinicLocationActivity;
import com.soldarel.connect.activity.partners.PartnersActivity;
import com.soldarel.connect.activity.payment.PaymentResultActivity;
import com.soldarel.connect.activity.wallet.MyWalletActivity;
import com.soldarel.connect.backend.Store;
import com.soldarel.connect.base.BaseFragment;
import com.soldarel.connect.dialog.DialogPayBills;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Cashback and credit points: Home's tiles, redeeming them against an appointment's bill with the
 * OTP; paying a partner's bill online (cashback) and in cash (credit points by OTP), the location
 * of the partner search, the wallet, the clinic locations and the pay-bills sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class RewardsTest {

    /**
     * JUnit builds a new test object, and so a new AppHost, for each test method.
     */
    @Rule
    public AppHost host = new AppHost();

    @After
    public void unpaidAgain() {
        // A static field outlives the test that set it, so it is reset here and each test starts
        // with online payments failing.
        Checkout.paidForTests = false;
    }

    /**
     * The seeded account has 120 cashback and Meera's bill is 500. A redemption of 200 exceeds the
     * balance and is refused with a toast, while 100 is accepted. That leaves 120 - 100 = 20, and
     * the invoice is marked paid with a cashback share of 100.
     */
    @Test
    public void cashbackIsRedeemedAgainstTheBillWithTheOtp() {
        MainActivity main = logIn();
        TextView tile = main.findViewById(R.id.tvCashback);
        host.waitFor(() -> tile.getText().toString().equals("\u20b9 120"), "the cashback on Home");
        Activity redeem = pickOnHome(main, R.id.cardViewCashback);
        assertEquals("500", text(redeem, R.id.tvTotalAmount));
        assertEquals("\u20b9 120", text(redeem, R.id.tvCashbackBalance));
        redeem.findViewById(R.id.btnCTA).performClick();
        type(redeem, R.id.etCashback, "200");
        redeem.findViewById(R.id.btnCTA).performClick();
        host.idle();
        assertEquals(redeem.getString(R.string.enter_valid_redeem_amount), ShadowToast.getTextOfLatestToast());
        type(redeem, R.id.etCashback, "100");
        redeem.findViewById(R.id.btnCTA).performClick();
        host.waitFor(() -> text(redeem, R.id.btnCTA).equals(redeem.getString(R.string.verify_otp)), "the OTP fields");
        assertEquals(View.VISIBLE, redeem.findViewById(R.id.llVerifyOTP).getVisibility());
        // The OTP is never shown on screen, so it is read from the first redemption the fake
        // backend stored.
        Store.Redemption txn = host.backend().store().redemptions.get(0);
        // A deliberately wrong code must be refused with the generic error before the right one is
        // accepted.
        typeOtp(redeem, wrong(txn.otp));
        redeem.findViewById(R.id.btnCTA).performClick();
        host.waitFor(() -> redeem.getString(R.string.error_something_went_wrong).equals(ShadowToast.getTextOfLatestToast()), "the refusal");
        typeOtp(redeem, txn.otp);
        redeem.findViewById(R.id.btnCTA).performClick();
        host.waitFor(() -> text(redeem, R.id.btnCTA).equals(redeem.getString(R.string.hint_submit)), "the redeemed message");
        assertEquals(redeem.getString(R.string.the_amount_has_been_successfully_redeemed, "100"), text(redeem, R.id.tvRedeemMessage));
        assertEquals(View.GONE, redeem.findViewById(R.id.llVerifyOTP).getVisibility());
        Store.Appointment paid = txn.appointment;
        assertEquals(20.0, host.user().cashback, 0.001);
        assertEquals(100.0, paid.cashbackPaid, 0.001);
        assertEquals("paid", paid.invoice.billingStatus);
        assertEquals(100.0, paid.invoice.split.get("cashback"), 0.001);

        // After success the same button returns to Home, which must reload and show the reduced
        // balance.
        redeem.findViewById(R.id.btnCTA).performClick();
        MainActivity home = (MainActivity) host.next();
        TextView after = home.findViewById(R.id.tvCashback);
        host.waitFor(() -> after.getText().toString().equals("\u20b9 20"), "the lower cashback on Home");
    }

    /**
     * The seeded account has 80 points. An amount of 0 is refused, and 30 is accepted, leaving 80
     * - 30 = 50 both on the screen and in the store.
     */
    @Test
    public void creditPointsAreRedeemedAgainstTheBillWithTheOtp() {
        MainActivity main = logIn();
        TextView tile = main.findViewById(R.id.tvCashbackPoint);
        host.waitFor(() -> tile.getText().toString().equals("\u20b9 80"), "the points on Home");
        Activity redeem = pickOnHome(main, R.id.cardViewCashbackPoint);
        redeem.findViewById(R.id.btnCTA).performClick();
        type(redeem, R.id.etCreditPoints, "0");
        redeem.findViewById(R.id.btnCTA).performClick();
        host.idle();
        assertEquals(redeem.getString(R.string.enter_valid_redeem_amount), ShadowToast.getTextOfLatestToast());
        type(redeem, R.id.etCreditPoints, "30");
        redeem.findViewById(R.id.btnCTA).performClick();
        host.waitFor(() -> text(redeem, R.id.btnCTA).equals(redeem.getString(R.string.verify_otp)), "the OTP fields");
        assertEquals(View.VISIBLE, redeem.findViewById(R.id.llVerifyOTP).getVisibility());
        typeOtp(redeem, host.backend().store().redemptions.get(0).otp);
        redeem.findViewById(R.id.btnCTA).performClick();
        host.waitFor(() -> text(redeem, R.id.btnCTA).equals(redeem.getString(R.string.hint_submit)), "the redeemed message");
        assertEquals(redeem.getString(R.string.the_credit_points_has_been_successfully_redeemed, "30"), text(redeem, R.id.tvRedeemMessage));
        assertEquals("\u20b9 50", text(redeem, R.id.tvCreditPointsBalance));
        assertEquals(50.0, host.user().points, 0.001);
        assertEquals(30.0, host.backend().store().redemptions.get(0).appointment.pointsPaid, 0.001);
    }

    /**
     * First, an 8 rupee bill is refused on the device before any order request reaches the
     * backend. Then a 150.5 bill shows a total of 135.45, which is 90% of 150.5. The first Pay
     * attempt fails because paidForTests is still false, and the second one, after the flag is
     * set, succeeds.
     */
    @Test
    public void aPartnersBillIsPaidOnlineAndEarnsCashback() {
        MainActivity main = logIn();
        Activity partners = partners(main);
        RecyclerView list = partners.findViewById(R.id.recyclerView);
        host.waitFor(() -> rowWith(list, "Wellness Medicos"), "the pharmacies").performClick();
        Activity bill = host.next();
        host.waitFor(() -> text(bill, R.id.toolbarTitle).equals("Wellness Medicos"), "the partner's offers");
        type(bill, R.id.editTextPayment, "8");
        bill.findViewById(R.id.buttonPay).performClick();
        host.idle();
        assertFalse(host.backend().requests().contains("POST /orders"));
        // a bill with paise
        type(bill, R.id.editTextPayment, "150.5");
        assertEquals("\u20b9 135.45", text(bill, R.id.tvTotalAmount));
        bill.findViewById(R.id.buttonPay).performClick();
        // The failed attempt still leaves a stored payment, at index 0, that is not done, so the
        // successful attempt is the second record.
        dialogTitled(host, bill.getString(R.string.payment_failed));
        Store.PartnerPayment unpaid = host.backend().store().partnerPayments.get(0);
        assertFalse(unpaid.done);

        Checkout.paidForTests = true;
        bill.findViewById(R.id.buttonPay).performClick();
        Activity result = host.next();
        assertTrue(result instanceof PaymentResultActivity);
        Store.PartnerPayment paid = host.backend().store().partnerPayments.get(1);
        assertTrue(paid.done);
        assertEquals(135.45, paid.payable, 0.001);
        // 9.03 is 135.45 / 15, the cashback the backend recorded for this payment and the amount
        // the result screen shows.
        assertEquals(9.03, paid.earned, 0.001);
        assertEquals("\u20b9 135.45", text(result, R.id.tvSuccessAmount));
        assertEquals("\u20b9 9.03", text(result, R.id.tvSuccessCashback));
        assertEquals(result.getString(R.string.transaction_id) + " - " + paid.id, text(result, R.id.tvSuccessTransactionId));
        assertEquals(View.GONE, result.findViewById(R.id.llFail).getVisibility());
        // the cashback is the user's: Home's tile shows it with the seeded 120
        assertEquals(129.03, host.user().cashback, 0.001);
        result.findViewById(R.id.ivSuccessBack).performClick();
        TextView tile = host.next().findViewById(R.id.tvCashback);
        host.waitFor(() -> tile.getText().toString().equals("\u20b9 129"), "the higher cashback on Home");
    }

    /**
     * The feature data is waited for before the partners are opened. This partner leads to a
     * pay-type screen where cash is chosen. A bill of 300 then gives 30 points, and 80 + 30 = 110.
     */
    @Test
    public void aPartnerPaidInCashGivesCreditPointsByTheResentOtp() {
        MainActivity main = logIn();
        host.waitFor(() -> BaseFragment.Companion.getFeatureData() != null, "the features");
        Activity partners = partners(main);
        RecyclerView list = partners.findViewById(R.id.recyclerView);
        host.waitFor(() -> rowWith(list, "Sunrise Clinic Pharmacy"), "the pharmacies").performClick();
        Activity payType = host.next();
        payType.findViewById(R.id.cvPayCash).performClick();
        Activity bill = host.next();
        host.waitFor(() -> text(bill, R.id.toolbarTitle).equals("Sunrise Clinic Pharmacy"), "the partner's offers");
        type(bill, R.id.editTextPayment, "300");
        bill.findViewById(R.id.buttonPay).performClick();
        Activity otp = host.next();
        // Verifying with the OTP fields still empty must send no verify request.
        otp.findViewById(R.id.buttonVerifyOtp).performClick();
        host.idle();
        assertFalse(host.backend().requests().contains("PUT /verify_add_points_otp"));
        // Resending stores a second partner payment with a fresh code, and only that second code
        // is typed.
        otp.findViewById(R.id.buttonResendOtp).performClick();
        host.waitFor(() -> host.backend().store().partnerPayments.size() == 2, "a new OTP");
        host.idle();
        typeOtp(otp, host.backend().store().partnerPayments.get(1).otp);
        otp.findViewById(R.id.buttonVerifyOtp).performClick();
        Activity result = host.next();
        assertEquals(result.getString(R.string.credit_point_received), text(result, R.id.tvCashbackLabel));
        // Points are shown with one decimal place here, unlike the two places used for the
        // cashback amount.
        assertEquals("\u20b9 30.0", text(result, R.id.tvSuccessCashback));
        assertEquals(110.0, host.user().points, 0.001);
    }

    /**
     * The two shadows stand in for the device's location and geocoder. Listing the gms location
     * package makes Robolectric instrument those classes, so that the shadows take effect.
     */
    @Test
    @Config(shadows = {AppHost.DeviceLocation.class, AppHost.DeviceGeocoder.class},
            instrumentedPackages = "com.google.android.gms.location")
    public void thePartnerListReloadsForTheTypedPincodeAndForTheDevicesLocation() {
        Activity partners = partners(logIn());
        RecyclerView list = partners.findViewById(R.id.recyclerView);
        // Home saved the clinic's pincode for the search
        host.waitFor(() -> rowWith(list, "Wellness Medicos"), "the pharmacies");
        assertTrue(rowWith(list, "Green Cross Chemists") == null);
        // The locality field starts with the pincode Home saved, 411001, which lists Wellness
        // Medicos but not Green Cross Chemists.
        assertEquals("411001", text(partners, R.id.tvLocality));
        partners.findViewById(R.id.tvSearch).performClick();
        Activity search = host.next();
        // Five digits are rejected with a toast. A full six-digit pincode closes the search
        // screen, and its result is passed back to the partner list.
        type(search, R.id.etPinCode, "41100");
        search.findViewById(R.id.buttonCheck).performClick();
        assertEquals(search.getString(R.string.error_valid_zip_code), ShadowToast.getTextOfLatestToast());
        type(search, R.id.etPinCode, "411007");
        search.findViewById(R.id.buttonCheck).performClick();
        assertTrue(search.isFinishing());
        host.result(search, partners);
        host.waitFor(() -> rowWith(list, "Wellness Medicos") == null, "the list for 411007");
        assertTrue(rowWith(list, "Green Cross Chemists") != null);
        assertEquals("411007", text(partners, R.id.tvLocality));

        // the device's own location, near Camp
        host.setLocation(18.5180, 73.8790, "Camp");
        partners.findViewById(R.id.tvSearch).performClick();
        Activity located = host.next();
        located.findViewById(R.id.tvLocation).performClick();
        host.waitFor(located::isFinishing, "the device's location");
        host.result(located, partners);
        host.waitFor(() -> rowWith(list, "Wellness Medicos"), "the list near Camp");
        assertTrue(rowWith(list, "Green Cross Chemists") == null);
        assertEquals("Camp", text(partners, R.id.tvLocality));
    }

    @Test
    public void theWalletClinicLocationsAndPayBillsSheetShowWhatTheirCodeShows() {
        // Both screens are opened straight from their intents.
        MainActivity main = logIn();
        // nothing in the app starts these
        Activity wallet = host.open(MyWalletActivity.Companion.getIntent(main));
        RecyclerView rows = wallet.findViewById(R.id.recyclerView);
        host.waitFor(() -> rowWith(rows, "Tripletop Oint 30gm"), "the wallet's rows");
        // The wallet's fake data yields 12 rows.
        assertEquals(12, rows.getAdapter().getItemCount());
        DialogPayBills sheet = DialogPayBills.Companion.newInstance();
        sheet.show(((FragmentActivity) wallet).getSupportFragmentManager(), "pay bills");
        host.idle();
        // The sheet's lab card opens the same PartnersActivity, but it lists labs, so no pharmacy
        // appears.
        sheet.requireView().findViewById(R.id.cardViewLab).performClick();
        Activity labs = host.next();
        assertTrue(labs instanceof PartnersActivity);
        RecyclerView list = labs.findViewById(R.id.recyclerView);
        host.waitFor(() -> rowWith(list, "Precise Diagnostics"), "the labs");
        assertTrue(rowWith(list, "Wellness Medicos") == null);

        Activity clinics = host.open(MultiClinicLocationActivity.Companion.getIntent(labs));
        // There are no clinic locations to list, and the back button only finishes the screen.
        assertEquals(0, ((RecyclerView) clinics.findViewById(R.id.recyclerViewList)).getAdapter().getItemCount());
        clinics.findViewById(R.id.buttonBack).performClick();
        assertTrue(clinics.isFinishing());
    }

    /**
     * Home's doctor list, a static list kept by BaseFragment, must be filled before the helpers
     * that tap Home's tiles are used.
     */
    private MainActivity logIn() {
        MainActivity main = (MainActivity) host.logIn();
        host.waitFor(() -> !BaseFragment.Companion.getDoctorList().isEmpty(), "Home's doctors");
        OrdersTest.forgetStarted(main);
        return main;
    }

    /** Taps the Home tile and picks Meera. */
    private Activity pickOnHome(MainActivity main, int tile) {
        // The tile is tapped only once it is visible, since Home shows it after its data loads.
        host.waitFor(() -> main.findViewById(tile).getVisibility() == View.VISIBLE, "the tile");
        main.findViewById(tile).performClick();
        Activity members = host.next();
        RecyclerView list = members.findViewById(R.id.recyclerViewChildrenList);
        host.waitFor(() -> rowWith(list, "Meera Kumar"), "Meera in the list").performClick();
        Activity screen = host.next();
        OrdersTest.forgetStarted(screen);
        return screen;
    }

    /** Home's Pay bills tile, then the pharmacies. */
    private Activity partners(MainActivity main) {
        // The Pay bills tile appears only after Home has loaded. Its screen then offers the
        // pharmacy card.
        host.waitFor(() -> main.findViewById(R.id.cardViewPayBill).getVisibility() == View.VISIBLE, "the Pay bills tile");
        main.findViewById(R.id.cardViewPayBill).performClick();
        Activity payBill = host.next();
        payBill.findViewById(R.id.cardViewPharmacy).performClick();
        return host.next();
    }

    /**
     * Types one character into each of the four OTP fields, so the code must have at least four
     * characters, or substring throws.
     */
    private static void typeOtp(Activity activity, String code) {
        int[] fields = {R.id.editTextOne, R.id.editTextTwo, R.id.editTextThree, R.id.editTextFour};
        for (int i = 0; i < fields.length; i++) type(activity, fields[i], code.substring(i, i + 1));
    }

    /**
     * Adds one and wraps within four digits, for example "0420" becomes "0421" and "9999" becomes
     * "0000", so a four-digit code never maps to itself.
     */
    private static String wrong(String otp) {
        return String.format("%04d", (Integer.parseInt(otp) + 1) % 10000);
    }
}
