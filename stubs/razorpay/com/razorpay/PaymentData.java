// Stand-in for Razorpay's com.razorpay.PaymentData (the Razorpay checkout SDK is not served by any
// registry here): the data that comes with a payment result. The app reads none of it.
package com.razorpay;

public class PaymentData {
}
