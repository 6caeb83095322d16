package com.soldarel.connect.chat.utils.chat

import android.app.Activity
import android.os.Bundle
import com.soldarel.connect.chat.ui.activity.ChatActivity
import com.soldarel.connect.chat.utils.qb.QbUsersHolder
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.quickblox.chat.QBRestChatService
import com.quickblox.chat.model.QBChatDialog
import com.quickblox.chat.model.QBDialogType
import com.quickblox.core.QBEntityCallback
import com.quickblox.core.exception.QBResponseException
import com.quickblox.users.QBUsers
import com.quickblox.users.model.QBUser

/**
 * The chat between a family member and a doctor on QuickBlox. A member's chat user has the login
 * "<child id>-P", a doctor's "<doctor id>-D" (as OpenChatWithDoctor signs them in).
 */
object ChatInitHelper {

    private const val CHAT_USER_PASSWORD = "CHAT_USER_PASSWORD"

    /**
     * Counts the unread messages of the members' private chats, per doctor, and hands the
     * (doctor id, count) pairs to [onCounted] once every member has been asked; [doctor] is always
     * among them. A member without a chat account adds nothing.
     */
    fun getPatientUnreadNotificationCount(
        childrenList: List<Children>,
        doctor: ChildDoctor,
        onCounted: (ArrayList<Pair<String, Int>>) -> Unit
    ) {
        val counts = LinkedHashMap<String, Int>()
        counts[doctor.doctor_id ?: ""] = 0
        val children = childrenList.filter { !it.id.isNullOrEmpty() }
        fun countFrom(index: Int) {
            if (index >= children.size) {
                onCounted(ArrayList(counts.map { Pair(it.key, it.value) }))
                return
            }
            countUnread(children[index].id ?: "", counts) { countFrom(index + 1) }
        }
        countFrom(0)
    }

    private fun countUnread(childId: String, counts: HashMap<String, Int>, onDone: () -> Unit) {
        val patient = QBUser()
        patient.login = "$childId-P"
        patient.password = CHAT_USER_PASSWORD
        QBUsers.signIn(patient).performAsync(object : QBEntityCallback<QBUser?> {
            override fun onSuccess(user: QBUser?, bundle: Bundle?) {
                QBRestChatService.getChatDialogs(QBDialogType.PRIVATE)
                    .performAsync(object : QBEntityCallback<ArrayList<QBChatDialog>?> {
                        override fun onSuccess(dialogs: ArrayList<QBChatDialog>?, bundle: Bundle?) {
                            countDialogs(dialogs.orEmpty(), user?.id, 0, counts, onDone)
                        }

                        override fun onError(e: QBResponseException?) {
                            onDone()
                        }
                    })
            }

            override fun onError(e: QBResponseException?) {
                onDone()
            }
        })
    }

    /** Adds each dialog's unread count to its doctor, the other occupant "<doctor id>-D". */
    private fun countDialogs(
        dialogs: List<QBChatDialog>, memberId: Int?, index: Int,
        counts: HashMap<String, Int>, onDone: () -> Unit
    ) {
        if (index >= dialogs.size) {
            onDone()
            return
        }
        val dialog = dialogs[index]
        val otherId = dialog.occupants?.firstOrNull { it != memberId }
        if (otherId == null) {
            countDialogs(dialogs, memberId, index + 1, counts, onDone)
            return
        }
        QBUsers.getUser(otherId).performAsync(object : QBEntityCallback<QBUser?> {
            override fun onSuccess(other: QBUser?, bundle: Bundle?) {
                val login = other?.login ?: ""
                if (login.endsWith("-D")) {
                    val doctorId = login.removeSuffix("-D")
                    counts[doctorId] = (counts[doctorId] ?: 0) + (dialog.unreadMessageCount ?: 0)
                }
                countDialogs(dialogs, memberId, index + 1, counts, onDone)
            }

            override fun onError(e: QBResponseException?) {
                countDialogs(dialogs, memberId, index + 1, counts, onDone)
            }
        })
    }

    /**
     * Opens (creates, or finds the existing) private chat between the signed-in member and the
     * doctor's chat user, named after the member, and shows it on the chat screen.
     */
    fun createDialogForChat(
        activity: Activity,
        users: ArrayList<QBUser>,
        name: String,
        doctor: ChildDoctor,
        patient: Children
    ) {
        val dialog = QBChatDialog()
        dialog.type = QBDialogType.PRIVATE
        dialog.name = name
        dialog.setOccupantsIds(users.mapNotNull { it.id })
        QBRestChatService.createChatDialog(dialog).performAsync(object : QBEntityCallback<QBChatDialog?> {
            override fun onSuccess(chatDialog: QBChatDialog?, bundle: Bundle?) {
                users.forEach { QbUsersHolder.putUser(it) }
                activity.startActivity(
                    ChatActivity.getIntent(
                        activity, chatDialog?.dialogId,
                        AppAndroidUtils.getDoctorNameWithDr(doctor.doctor_name, doctor.specialization)
                    )
                )
                AppAndroidUtils.startFwdAnimation(activity)
            }

            override fun onError(e: QBResponseException?) {
                AppCommonUtils.logNonFatalException(
                    e, "SoldarelCalls createDialogForChat onError doctor ${doctor.doctor_id}", patient
                )
                AppAndroidUtils.messagePopUpDialog(activity, "", "Something went wrong")
            }
        })
    }
}
