/*
 * Shows and sends the text messages of one QuickBlox dialog whose id comes in the intent. onCreate
 * builds a bare dialog from that id, then starts loadDialog and loadMessages at the same time.
 * loadDialog swaps in the server's dialog, prepared for the live chat connection; loadMessages
 * fills the shared list. Both showMessages paths notify the adapter that holds this same list and
 * scroll to its end. Every failure is logged and shown as a pop-up.
 */
package com.soldarel.connect.chat.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quickblox.chat.QBChatService
import com.quickblox.chat.QBRestChatService
import com.quickblox.chat.model.QBChatDialog
import com.quickblox.chat.model.QBChatMessage
import com.quickblox.core.QBEntityCallback
import com.quickblox.core.exception.QBResponseException
import com.soldarel.connect.adapters.ChatMessageAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityChatBinding
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils

/**
 * The private chat of a family member with a doctor, opened by ChatInitHelper.createDialogForChat:
 * the doctor's name, the chat's text messages as QuickBlox holds them, and the box that sends one.
 */
class ChatActivity : BaseActivity() {

    private lateinit var binding: ActivityChatBinding
    /**
     * Holds only the id at first; after loadDialog succeeds it is the server's copy that
     * initForChat has prepared, and sendMessage uses whatever this holds at that moment.
     */
    private lateinit var dialog: QBChatDialog
    /**
     * The same list object is given to the adapter, so it is changed in place and never replaced.
     */
    private val messages = ArrayList<QBChatMessage>()

    companion object {
        fun getIntent(context: Context, dialogId: String?, userName: String?): Intent {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("dialog_id", dialogId)
            intent.putExtra("user_name", userName)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Built from the id alone so loadMessages can run without waiting for loadDialog.
        dialog = QBChatDialog(intent.getStringExtra("dialog_id"))
        binding.tvUserName.text = intent.getStringExtra("user_name")
        // Messages whose sender equals the logged-in chat user's id are aligned to the end; with
        // no logged-in user the id is null.
        binding.rvChatMessages.adapter = ChatMessageAdapter(messages, QBChatService.getInstance().user?.id)
        binding.ivChatSend.setOnClickListener { sendMessage() }
        loadDialog()
        loadMessages()
    }

    private fun loadDialog() {
        QBRestChatService.getChatDialogById(dialog.dialogId).performAsync(object : QBEntityCallback<QBChatDialog?> {
            override fun onSuccess(result: QBChatDialog?, bundle: Bundle?) {
                // A null result keeps the bare dialog built in onCreate.
                if (result == null) return
                result.initForChat(QBChatService.getInstance())
                dialog = result
            }

            override fun onError(e: QBResponseException?) {
                AppCommonUtils.logNonFatalException(e, "SoldarelCalls ChatActivity loadDialog onError")
                AppAndroidUtils.messagePopUpDialog(this@ChatActivity, "", "Something went wrong")
            }
        })
    }

    private fun loadMessages() {
        QBRestChatService.getDialogMessages(dialog).performAsync(object : QBEntityCallback<ArrayList<QBChatMessage>?> {
            override fun onSuccess(history: ArrayList<QBChatMessage>?, bundle: Bundle?) {
                // Clearing first makes a reload replace the list instead of appending duplicates;
                // a null history leaves it empty.
                messages.clear()
                messages.addAll(history.orEmpty())
                showMessages()
            }

            override fun onError(e: QBResponseException?) {
                AppCommonUtils.logNonFatalException(e, "SoldarelCalls ChatActivity loadMessages onError")
                AppAndroidUtils.messagePopUpDialog(this@ChatActivity, "", "Something went wrong")
            }
        })
    }

    /** Sends the typed text; an empty one is not sent. */
    private fun sendMessage() {
        val text = binding.etChatMessage.text.toString().trim()
        // Surrounding spaces are trimmed before the check, so "   " counts as empty.
        if (text.isEmpty()) return
        val message = QBChatMessage()
        message.body = text
        dialog.sendMessage(message, object : QBEntityCallback<Void?> {
            override fun onSuccess(result: Void?, bundle: Bundle?) {
                // The box is cleared only on success, so a failed message remains there to be sent
                // again.
                binding.etChatMessage.setText("")
                // The sent message is appended locally rather than fetching the history again.
                messages.add(message)
                showMessages()
            }

            override fun onError(e: QBResponseException?) {
                AppCommonUtils.logNonFatalException(e, "SoldarelCalls ChatActivity sendMessage onError")
                AppAndroidUtils.messagePopUpDialog(this@ChatActivity, "", "Something went wrong")
            }
        })
    }

    private fun showMessages() {
        binding.rvChatMessages.adapter?.notifyDataSetChanged()
        // The guard stops a scroll to position -1 when the list is empty.
        if (messages.isNotEmpty()) binding.rvChatMessages.scrollToPosition(messages.size - 1)
    }
}
