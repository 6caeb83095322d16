/*
 * Opens a chat between a patient profile and its doctor on QuickBlox by chaining asynchronous
 * calls. The chain runs REST sign-in, then sign-up if sign-in returns 401, then chat login, then a
 * lookup of the doctor's account, and finally the creation of the dialog. The activity, callback,
 * patient, signed-in user and two retry flags are instance fields shared by every callback, so one
 * instance should drive one attempt at a time. Results reach the caller through DataCallback, and
 * failures also show a popup on the stored activity.
 */
package com.soldarel.connect.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.soldarel.connect.chat.utils.SharedPrefsHelper
import com.soldarel.connect.chat.utils.chat.ChatHelper
import com.soldarel.connect.chat.utils.chat.ChatInitHelper
import com.soldarel.connect.chat.utils.qb.QbUsersHolder
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.quickblox.chat.QBChatService
import com.quickblox.core.QBEntityCallback
import com.quickblox.core.exception.QBResponseException
import com.quickblox.messages.services.SubscribeService
import com.quickblox.users.QBUsers
import com.quickblox.users.model.QBUser

open class OpenChatWithDoctor {
    private var patient: Children = Children()
    private var mActivity: Activity = Activity()
    private var chatQBUser: QBUser? = null
    private var callBack: DataCallback? = null
    private var chatLoginRetried = false
    private var doctorLookupRetried = false

    /**
     * Resets both retry flags so that each new attempt may retry the chat login and the doctor
     * lookup once. The patient login is the child's id plus "-P", so child id 42 signs in as
     * "42-P". With a null child only a popup is shown and callBack is not called.
     */
    fun openMessageActivity(callBack: DataCallback, activity: Activity, doctor: ChildDoctor, child: Children?) {
        this.mActivity = activity
        this.callBack = callBack
        chatLoginRetried = false
        doctorLookupRetried = false
        child?.let {
            patient = it
            val user = QBUser()
            user.login = "${it.id}-P"
            user.fullName = it.name
            user.password = "CHAT_USER_PASSWORD"
            user.website = it.profile_image
            signInForChatOnQuickBlox(user, doctor)
        } ?: run {
            AppAndroidUtils.messagePopUpDialog(mActivity, "", "Something went wrong")
        }
    }

    private fun signInForChatOnQuickBlox(qbUser: QBUser, doctor: ChildDoctor) {
        QBUsers.signIn(qbUser).performAsync(object : QBEntityCallback<QBUser?> {
            override fun onSuccess(qbUser: QBUser?, bundle: Bundle?) {
                if (qbUser != null && !TextUtils.isEmpty(qbUser.fullName) && qbUser.login == qbUser.login) {
                    SharedPrefsHelper.removeQbUser()
                    chatQBUser = qbUser
                    // The returned user is kept in chatQBUser so that a failed doctor lookup can
                    // sign in again with it.
                    loginToChatQuickBlox(mActivity, qbUser, doctor)
                } else {
                    callBack?.onDataReceived(false)
                    AppAndroidUtils.messagePopUpDialog(mActivity, "", "Something went wrong")
                }
            }

            override fun onError(e: QBResponseException?) {
                AppCommonUtils.logNonFatalException(e, "SoldarelCalls signInForChatOnQuickBlox onError")
                e?.printStackTrace()
                // A 401 leads to sign-up with the same user object. Any other error ends the
                // attempt by reporting false and showing a popup.
                if (e != null && e.httpStatusCode == 401) {
                    AppCommonUtils.logNonFatalException(e, "SoldarelCalls signInForChatOnQuickBlox onError == 401")
                    signUpForChatOnQuickBlox(mActivity, qbUser, doctor)
                } else {
                    callBack?.onDataReceived(false)
                    AppAndroidUtils.messagePopUpDialog(mActivity, "", "Something went wrong")
                }
            }
        })
    }

    private fun loginToChatQuickBlox(
        context: Context, user: QBUser?,
        doctor: ChildDoctor
    ) {
        if (user != null) {
            // Sets the password again so that chat login uses it whichever user object arrives,
            // including the one returned by sign-in. A null user makes this method do nothing, and
            // no callback fires.
            user.password = "CHAT_USER_PASSWORD"
            ChatHelper.loginToChat(user, object : QBEntityCallback<Void?> {
                override fun onSuccess(t: Void?, bundle: Bundle?) {
                    // Only after chat login succeeds is the user saved, cached and subscribed to
                    // pushes, and only then does the doctor lookup start.
                    SharedPrefsHelper.saveQbUser(user)
                    QbUsersHolder.putUser(user)
                    SubscribeService.subscribeToPushes(context, true)
                    startChatWithDoctor(doctor)
                }

                override fun onError(e: QBResponseException?) {
                    AppCommonUtils.logNonFatalException(e, "SoldarelCalls loginToChatQuickBlox onError")
                    e?.printStackTrace()
                    // The first chat-login failure logs out and logs in again. A second failure,
                    // when chatLoginRetried is already set, reports false and stops.
                    if (chatLoginRetried) {
                        callBack?.onDataReceived(false)
                        AppAndroidUtils.messagePopUpDialog(mActivity, "", "Something went wrong")
                        return
                    }
                    chatLoginRetried = true
                    logoutCurrentUser(context, user, doctor)
                }
            })
        }
    }

    private fun signUpForChatOnQuickBlox(context: Context, user: QBUser, doctor: ChildDoctor) {
        QBUsers.signUp(user).performAsync(object : QBEntityCallback<QBUser?> {
            override fun onSuccess(qbUser: QBUser?, bundle: Bundle) {
                SharedPrefsHelper.removeQbUser()
                // Keeps the locally built user, which still carries the password, instead of the
                // one returned by sign-up.
                chatQBUser = user
                loginToChatQuickBlox(context, user, doctor)
            }

            override fun onError(e: QBResponseException) {
                AppCommonUtils.logNonFatalException(e, "SoldarelCalls signUpForChatOnQuickBlox onError")
                e.printStackTrace()
                // Even a sign-up error goes on to logout and then chat login, so the final result
                // comes from that login's callbacks.
                logoutCurrentUser(context, user, doctor)
            }
        })
    }

    private fun startChatWithDoctor(doctor: ChildDoctor) {
        // The doctor's login uses the same pattern with "-D", so doctor_id 7 is looked up as
        // "7-D".
        QBUsers.getUserByLogin("${doctor.doctor_id}-D").performAsync(
            object :
                QBEntityCallback<QBUser?> {
                override fun onSuccess(user: QBUser?, bundle: Bundle?) {
                    if (user != null) {
                        val users = ArrayList<QBUser>()
                        users.add(user)
                        // Reports true before the dialog is created. If the lookup returns no
                        // user, nothing is reported at all.
                        callBack?.onDataReceived(true)
                        ChatInitHelper.createDialogForChat(
                            mActivity,
                            users,
                            patient.name.toString(),
                            doctor,
                            patient
                        )
                    }
                }

                override fun onError(e: QBResponseException?) {
                    AppCommonUtils.logNonFatalException(e, "SoldarelCalls startChatWithDoctor onError")
                    e?.printStackTrace()
                    // The false result and the popup come before the retry decision, so a later
                    // successful retry can still be followed by true. A 404 never retries. Any
                    // other error retries once by signing in again with chatQBUser, and does
                    // nothing if chatQBUser is still null.
                    callBack?.onDataReceived(false)
                    AppAndroidUtils.messagePopUpDialog(mActivity, "", "Doctor is unavailable for chat")
                    if (e != null && e.httpStatusCode == 404) {
                        AppCommonUtils.logNonFatalException(e, "SoldarelCalls startChatWithDoctor onError 404")
                        return
                    }
                    if (doctorLookupRetried) {
                        return
                    }
                    doctorLookupRetried = true
                    chatQBUser?.let { signInForChatOnQuickBlox(it, doctor) }
                }
            })
    }

    private fun logoutCurrentUser(context: Context, user: QBUser?, doctor: ChildDoctor) {
        // Both outcomes of logout lead back to loginToChatQuickBlox. On success the saved user,
        // the push subscription and the chat service instance are cleared first, and an exception
        // during that cleanup reports false instead of logging in.
        QBChatService.getInstance().logout(object : QBEntityCallback<Void?> {
            override fun onSuccess(aVoid: Void?, bundle: Bundle?) {
                try {
                    SharedPrefsHelper.removeQbUser()
                    SubscribeService.unSubscribeFromPushes(context)
                    QBChatService.getInstance().destroy()
                    loginToChatQuickBlox(context, user, doctor)
                } catch (e: Exception) {
                    AppCommonUtils.logNonFatalException(e, "SoldarelCalls logoutCurrentUser onSuccess catch")
                    e.printStackTrace()
                    callBack?.onDataReceived(false)
                    AppAndroidUtils.messagePopUpDialog(mActivity, "", "Something went wrong")
                }
            }

            override fun onError(e: QBResponseException?) {
                loginToChatQuickBlox(context, user, doctor)
                AppCommonUtils.logNonFatalException(e, "SoldarelCalls logoutCurrentUser onError")
                e?.printStackTrace()
            }
        })
    }
}
