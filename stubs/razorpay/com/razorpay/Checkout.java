// Stand-in for Razorpay's com.razorpay.Checkout (the Razorpay checkout SDK is not served by any
// registry here). A billing service: no payment can be taken on this machine, so every checkout
// answers unpaid through onPaymentError. Only code among the tests sets paidForTests, to play a
// completed payment; no app code touches it.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Checkout {

    /** Error code given with an unpaid result. */
    public static final int PAYMENT_NOT_COMPLETED = 2;

    /** Set by tests only: when true, checkouts answer paid. */
    public static volatile boolean paidForTests = false;

    public static void preload(Context context) {
        // nothing to load: there is no payment page on this machine
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) return;
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        final boolean paid = paidForTests;
        final String paymentId = "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
        final String errorResponse = errorResponse(options);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.onPaymentSuccess(paymentId, new PaymentData());
                } else {
                    listener.onPaymentError(PAYMENT_NOT_COMPLETED, errorResponse, new PaymentData());
                }
            }
        });
    }

    private static String errorResponse(JSONObject options) {
        try {
            JSONObject error = new JSONObject();
            error.put("code", "BAD_REQUEST_ERROR");
            error.put("description", "Payment was not completed");
            error.put("reason", "payment_failed");
            if (options != null && options.has("order_id")) {
                JSONObject metadata = new JSONObject();
                metadata.put("order_id", options.optString("order_id"));
                error.put("metadata", metadata);
            }
            return new JSONObject().put("error", error).toString();
        } catch (JSONException e) {
            return "{\"error\":{\"reason\":\"payment_failed\"}}";
        }
    }
}
