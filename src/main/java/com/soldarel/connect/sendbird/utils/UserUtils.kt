/*
 * Runs the Sendbird Calls sign-in and push registration flow, plus a few display helpers.
 * updateSendbirdDetails stores the user id, authenticates, and on success registers the current
 * Firebase token with SendBirdCall. checkAuthentication then either auto-authenticates when no
 * Sendbird user is signed in, or registers the token again. Failed steps retry by posting to the
 * main looper after fixed delays. Logout clears tokens and cached values only once unregistering
 * succeeds.
 */
package com.soldarel.connect.sendbird.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.soldarel.connect.R
import com.soldarel.connect.base.App
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.User
import timber.log.Timber

object UserUtils {

    /**
     * Saves the id before authenticating, so preferences hold it even if authentication fails.
     * Each failed authenticate callback schedules another call to this function 5 seconds later,
     * and that call repeats the whole sequence, including checkAuthentication.
     */
    fun updateSendbirdDetails(context: Context, sendBirdUserId: String?) {
        try {
            AppCommonUtils.logEvent(
                "Sendbird Auth: Starting update",
                mapOf("sendBirdUserId" to sendBirdUserId)
            )

            context.setCallUserId(sendBirdUserId)

            AuthenticationUtils.authenticate(context, sendBirdUserId, "") { success ->
                if (success) {
                    AppCommonUtils.logEvent(
                        "Sendbird Auth: Successful",
                        mapOf("sendBirdUserId" to sendBirdUserId)
                    )
                    Timber.i("User successfully authenticated on Sendbird")
                    registerSendBirdFCMToken(context)
                } else {
                    val msg = "Sendbird Auth: Failed for user $sendBirdUserId"
                    FirebaseCrashlytics.getInstance().log(msg)
                    AppCommonUtils.logEvent(
                        "Sendbird Auth: Failed",
                        mapOf("sendBirdUserId" to sendBirdUserId)
                    )
                    Timber.e(msg)

                    Handler(Looper.getMainLooper()).postDelayed({
                        AppCommonUtils.logEvent("Sendbird Auth: Retrying once after failure")
                        updateSendbirdDetails(context, sendBirdUserId)
                    }, 5000)
                }
            }
        } catch (e: Exception) {
            AppCommonUtils.logNonFatalException(e, "updateSendbirdDetails")
            FirebaseCrashlytics.getInstance().recordException(e)
            AppCommonUtils.logEvent(
                "Sendbird Auth: Exception in updateSendbirdDetails",
                throwable = e
            )
            Timber.e(e, "Exception in updateSendbirdDetails")
        }

        // Runs as soon as authenticate has been started, not from its callback, so it may see
        // currentUser before or after that authentication completes.
        checkAuthentication(context)
    }

    /**
     * Branches on whether SendBirdCall has a signed-in user. With none, it fetches the Firebase
     * token, caches it and calls autoAuthenticate. With one, it registers the token. A failed
     * token fetch returns silently and is not retried.
     */
    private fun checkAuthentication(context: Context) {
        if (SendBirdCall.currentUser == null) {
            AppCommonUtils.logEvent("UserUtils Authentication: Triggering autoAuthenticate")
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) return@addOnCompleteListener

                val newToken = task.result
                AppCommonUtils.logEvent("UserUtils PushToken: Fetched new token", mapOf("token" to newToken))
                context.setCallPushToken(newToken)

                // Only logs the outcome. A null userId means auto-authentication failed, and no
                // further step follows in either case.
                AuthenticationUtils.autoAuthenticate(context) { userId ->
                    if (userId == null) {
                        AppCommonUtils.logEvent("UserUtils Authentication: Failed", mapOf("reason" to "autoAuthenticate returned null"))
                        return@autoAuthenticate
                    }
                    AppCommonUtils.logEvent("UserUtils Authentication: Success", mapOf("userId" to userId))
                }
            }
        } else {
            AppCommonUtils.logEvent("UserUtils Authentication: User already logged in")
            registerSendBirdFCMToken(context)
        }
    }

    /**
     * Fetches the current Firebase token and registers it with SendBirdCall, but unlike
     * registerPushToken it does not cache the token in preferences. A failed fetch only logs. A
     * failed registration retries 8 seconds later through checkAuthentication, which checks the
     * signed-in user again first.
     */
    private fun registerSendBirdFCMToken(context: Context) {
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    val errorMsg = task.exception?.message ?: "Unknown token fetch error"
                    Timber.e("Sendbird FCM Token fetch failed: $errorMsg")
                    FirebaseCrashlytics.getInstance().log("Sendbird FCM Token fetch failed: $errorMsg")
                    AppCommonUtils.logEvent("Sendbird FCM Token fetch failed", throwable = task.exception)
                    return@addOnCompleteListener
                }

                val fcmToken = task.result
                AppCommonUtils.logEvent("Sendbird FCM Token fetched", mapOf("token" to fcmToken))

                SendBirdCall.registerPushToken(fcmToken!!, true) { e ->
                    if (e == null) {
                        Timber.i("Sendbird FCM Token registered successfully")
                        AppCommonUtils.logEvent("Sendbird FCM Token registration successful", mapOf("token" to fcmToken))
                    } else {
                        Timber.e("Sendbird FCM Token registration failed: ${e.message}")
                        FirebaseCrashlytics.getInstance().log("Sendbird FCM Token registration failed: ${e.message}")
                        AppCommonUtils.logEvent("Sendbird FCM Token registration failed", mapOf("token" to fcmToken, "error" to e.message))

                        Handler(Looper.getMainLooper()).postDelayed({
                            AppCommonUtils.logEvent("Retrying Sendbird FCM token registration...")
                            checkAuthentication(context)
                        }, 8000)
                    }
                }
            }
        } catch (e: Exception) {
            AppCommonUtils.logNonFatalException(e, "registerSendBirdFCMToken")
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.e(e, "Exception in registerSendBirdFCMToken")
            AppCommonUtils.logEvent("Sendbird FCM Token registration exception", throwable = e)
        }
    }

    /**
     * Removes every Sendbird push token. On success it clears the cached token, user id and caller
     * name, since writing null removes each key. Each failure logs and schedules another call 5
     * seconds later, so the cached values remain until one call succeeds.
     */
    fun unregisterAllPushTokens(context: Context) {
        try {
            AppCommonUtils.logEvent("Logout: Unregistering all Sendbird push tokens")
            SendBirdCall.unregisterAllPushTokens { e ->
                if (e != null) {
                    FirebaseCrashlytics.getInstance().log("Logout: Unregister push tokens failed: ${e.message}")
                    AppCommonUtils.logEvent("Logout: Unregister push tokens failed", throwable = e)

                    Handler(Looper.getMainLooper()).postDelayed({
                        AppCommonUtils.logEvent("Retry: Unregistering push tokens again after failure")
                        unregisterAllPushTokens(context)
                    }, 5000)
                    return@unregisterAllPushTokens
                }

                context.setCallPushToken(null)
                context.setCallUserId(null)
                context.setCallCallerName(null)

                AppCommonUtils.logEvent("Logout: All Sendbird push tokens unregistered successfully")
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            AppCommonUtils.logEvent(
                "Logout: Exception in unregisterAllPushTokens",
                throwable = e
            )
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when either argument is null. A null or empty profileUrl shows the bundled
     * avatar as the background; any other URL is loaded as a circular bitmap.
     */
    fun setProfileImage(user: User?, imageViewProfile: ImageView?) {
        if (user != null && imageViewProfile != null) {
            if (user.profileUrl.isNullOrEmpty()) {
                imageViewProfile.setBackgroundResource(R.drawable.icon_avatar)
            } else {
                user.profileUrl?.let { imageUrl ->
                    displayCircularImageFromUrl(imageUrl, imageViewProfile)
                }
            }
        }
    }

    /**
     * Loads the URL as a center-cropped bitmap without animation. In setResource it wraps the
     * bitmap in a RoundedBitmapDrawable marked circular before setting it on the view.
     */
    private fun displayCircularImageFromUrl(imageUrl: String?, imageView: ImageView) {
        Glide.with(imageView.context)
            .asBitmap()
            .apply(RequestOptions().centerCrop().dontAnimate())
            .load(imageUrl)
            .into(object : BitmapImageViewTarget(imageView) {
                override fun setResource(resource: Bitmap?) {
                    val circularBitmapDrawable = RoundedBitmapDrawableFactory
                        .create(imageView.context.resources, resource)
                    circularBitmapDrawable.isCircular = true
                    imageView.setImageDrawable(circularBitmapDrawable)
                }
            })
    }

    /**
     * Appends -P to the stored user's resource_id, so a resource_id of 42 gives 42-P.
     */
    fun getParentSendbirdId(): String {
        return "${SharedPreferenceManager.getUserInfo(App.appContext).resource_id.toString()}-P"
    }

    /**
     * Appends -D to the given id, so 17 gives 17-D, and a null id gives null-D through Kotlin
     * string templating.
     */
    fun getDoctorSendbirdId(doctorId: String?): String {
        return "${doctorId}-D"
    }

    /**
     * Trims the name and adds a Dr. prefix unless the name already starts with one, ignoring case.
     * For example, '  Name ' becomes 'Dr. Name', 'dr. Name' stays as it is, and an empty string
     * stays empty. A blank string such as three spaces is not empty, so it becomes 'Dr. ' with a
     * trailing space.
     */
    fun formatCallerName(name: String): String {
        return if (name.isEmpty() || name.trim().startsWith("Dr.", ignoreCase = true)) {
            name.trim()
        } else {
            "Dr. ${name.trim()}"
        }
    }

}
