package com.soldarel.connect.chat.utils

import android.content.Context
import com.soldarel.connect.base.App
import com.quickblox.users.model.QBUser

/**
 * Keeps the chat user that is logged in to QuickBlox (id, login, password, full name) in the
 * app's preferences, and forgets it on logout.
 */
object SharedPrefsHelper {

    private const val QB_PREFS = "qb_chat_user"
    private const val QB_USER_ID = "qb_user_id"
    private const val QB_USER_LOGIN = "qb_user_login"
    private const val QB_USER_PASSWORD = "qb_user_password"
    private const val QB_USER_FULL_NAME = "qb_user_full_name"

    fun saveQbUser(qbUser: QBUser) {
        val editor = App.appContext?.getSharedPreferences(QB_PREFS, Context.MODE_PRIVATE)?.edit() ?: return
        editor.putInt(QB_USER_ID, qbUser.id ?: 0)
        editor.putString(QB_USER_LOGIN, qbUser.login)
        editor.putString(QB_USER_PASSWORD, qbUser.password)
        editor.putString(QB_USER_FULL_NAME, qbUser.fullName)
        editor.apply()
    }

    fun removeQbUser() {
        App.appContext?.getSharedPreferences(QB_PREFS, Context.MODE_PRIVATE)?.edit()?.clear()?.apply()
    }
}
