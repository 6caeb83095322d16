/*
 * Errors carry a numeric code beside the message, and toString shows the two together. The
 * companion builds the SDK's own errors: the RuntimeException for use before init, an
 * invalid-parameter error naming the parameter with code 1800200, and errors made from a known
 * code with a fixed message.
 */
package com.sendbird.calls

/**
 * An error of the calls SDK. code is 0 for errors made from a plain message.
 */
class SendBirdException @JvmOverloads constructor(
    message: String?,
    val code: Int = 0
) : Exception(message) {

    override fun toString(): String = "SendBirdException(code: $code, message: $message)"

    /**
     * SendBirdCallMain uses the code form, for example 1800303 when nobody is signed in and
     * 1800205 for a reply of the wrong type.
     */
    companion object {
        internal fun getInitRuntimeException(): RuntimeException =
            RuntimeException("SendBirdCall instance hasn't been initialized. Call SendBirdCall.init() first.")

        /**
         * An invalid or missing parameter, named in the message.
         */
        internal fun getSendBirdException(parameterName: String): SendBirdException =
            SendBirdException("Invalid parameter: $parameterName", 1800200)

        /**
         * Several codes share one message, and any unlisted code keeps its own value with the
         * message "Unknown error."; e.g. 1800999 gives code 1800999 and that message.
         */
        internal fun getSendBirdException(code: Int): SendBirdException {
            val message = when (code) {
                1800200 -> "Invalid parameter."
                1800205 -> "Received an unexpected response."
                1800206 -> "A query is already loading."
                1800208 -> "The request failed."
                1800300 -> "Failed to connect to the calls service."
                1800303 -> "No user is authenticated."
                1800401 -> "Failed to select the camera."
                1800402 -> "Failed to select the audio device."
                1800600 -> "There is no video view to capture."
                1800602 -> "Failed to capture the video view."
                1800610 -> "The call is not connected."
                1800611 -> "Failed to create the recording file."
                1800612, 1800614, 1800616 -> "Failed to start recording."
                1800620 -> "This is not a video call."
                1800622 -> "Already in progress."
                1800623 -> "Screen share has not started."
                1800631 -> "Not allowed in the current hold state."
                1800801, 1800802, 1800803 -> "Failed to change the hold state."
                else -> "Unknown error."
            }
            return SendBirdException(message, code)
        }
    }
}
