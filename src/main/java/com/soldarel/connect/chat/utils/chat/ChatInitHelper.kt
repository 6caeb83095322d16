package com.soldarel.connect.chat.utils.chat

import android.app.Activity
import android.os.Bundle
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
     * Counts, for each member, the unread messages of their private chats with the doctor, and
     * hands the (child id, count) pairs to [onCounted] once every member has been asked. A member
     * without a chat account, or a doctor without one, counts 0.
     */
    fun getPatientUnreadNotificationCount(
        childrenList: List<Children>,
        doctor: ChildDoctor,
        onCounted: (ArrayList<Pair<String, Int>>) -> Unit
    ) {
        val counts = ArrayList<Pair<String, Int>>()
        val children = childrenList.filter { !it.id.isNullOrEmpty() }
        fun countFrom(index: Int) {
            if (index >= children.size) {
                onCounted(counts)
                return
            }
            val childId = children[index].id ?: ""
            countUnread(childId, doctor.doctor_id ?: "") { unread ->
                counts.add(Pair(childId, unread))
                countFrom(index + 1)
            }
        }
        countFrom(0)
    }

    private fun countUnread(childId: String, doctorId: String, onCount: (Int) -> Unit) {
        val patient = QBUser()
        patient.login = "$childId-P"
        patient.password = CHAT_USER_PASSWORD
        QBUsers.signIn(patient).performAsync(object : QBEntityCallback<QBUser?> {
            override fun onSuccess(user: QBUser?, bundle: Bundle?) {
                QBUsers.getUserByLogin("$doctorId-D").performAsync(object : QBEntityCallback<QBUser?> {
                    override fun onSuccess(doctorUser: QBUser?, bundle: Bundle?) {
                        QBRestChatService.getChatDialogs(QBDialogType.PRIVATE)
                            .performAsync(object : QBEntityCallback<ArrayList<QBChatDialog>?> {
                                override fun onSuccess(dialogs: ArrayList<QBChatDialog>?, bundle: Bundle?) {
                                    val unread = dialogs.orEmpty()
                                        .filter { it.occupants?.contains(doctorUser?.id) == true }
                                        .sumOf { it.unreadMessageCount ?: 0 }
                                    onCount(unread)
                                }

                                override fun onError(e: QBResponseException?) {
                                    onCount(0)
                                }
                            })
                    }

                    override fun onError(e: QBResponseException?) {
                        onCount(0)
                    }
                })
            }

            override fun onError(e: QBResponseException?) {
                onCount(0)
            }
        })
    }

    /**
     * Opens (creates, or finds the existing) private chat between the signed-in member and the
     * doctor's chat user, named after the member.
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
