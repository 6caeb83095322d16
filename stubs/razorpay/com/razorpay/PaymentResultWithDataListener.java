// Stand-in for Razorpay's com.razorpay.PaymentResultWithDataListener (the Razorpay checkout SDK is
// not served by any registry here): the screen that opened Checkout hears the result here.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
