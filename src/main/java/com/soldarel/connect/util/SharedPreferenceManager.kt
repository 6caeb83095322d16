/*
 * Persists session, profile, location, server URLs, ABDM credentials, per-patient carts and
 * assorted flags in five Android SharedPreferences files, named by the constants below. Most
 * values have a save and a get method that open their file, write with apply() or read with a
 * default; objects and carts are stored as Gson JSON strings. Some methods take a Context and
 * others use App.appContext; when that is null, writes do nothing and most reads fall back to
 * null, false or empty. The clear methods wipe whole files, and saving a cart also stamps its time
 * and resets its notification flag.
 */
package com.soldarel.connect.util

import android.content.Context
import android.text.TextUtils
import com.soldarel.connect.base.App
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.medicine.OrderMedicine
import com.soldarel.connect.model.test.OrderTest
import com.soldarel.connect.model.user.Data
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object SharedPreferenceManager {

    /**
     * Name of the file that holds the login flag and also popup, clinic, location, URL, consent
     * and cart notification values; clearUserLoginFlag erases all of them together.
     */
    private const val USER_LOGIN = "USER_LOGIN"
    private const val KEY_IS_LOGGED_IN = "KEY_IS_LOGGED_IN"

    /**
     * File for the JSON user profile, the disclaimer flag, both cart timestamps and both pharmacy
     * numbers; clearUserInfo wipes all of them at once.
     */
    private const val USER_INFO = "USER_INFO"
    private const val KEY_USER_DATA = "KEY_USER_DATA"
    private const val KEY_REALM_DELETE = "KEY_REALM_DELETE"
    private const val KEY_CHILD_NAME = "KEY_CHILD_NAME"
    private const val KEY_CHILD_ID = "KEY_CHILD_ID"

    private const val KEY_APP_POP_UP_WINDOW = "KEY_APP_POP_UP_WINDOW"
    private const val KEY_PERSONAL_CLINIC_ID = "KEY_PERSONAL_CLINIC_ID"

    private const val KEY_SELECTED_CLINIC_APP_ID = "SELECTED_CLINIC_APP_ID"
    private const val DISCLAIMER = "disclaimer"

    private const val SENDBIRD_DETAILS_STATUS = "send_bird_details_status"
    private const val STAGE_URL_PREFIX = "stage_url_prefix"

    /**
     * File for the ABDM tokens, HIP id, ABHA login status and user, and the in-cloud flag; ABDM
     * consent is kept in USER_LOGIN instead.
     */
    private const val ABDM_DETAILS = "abdm_details"
    private const val ABDM_BEARER_AUTH_TOKEN = "abdm_bearer_auth_token"
    private const val ABDM_X_AUTH_TOKEN = "abdm_x_auth_token"
    private const val ABDM_REFRESH_AUTH_TOKEN = "abdm_refresh_auth_token"

    private const val ABDM_HIP_ID = "abdm_hip_id"

    private const val ABDM_LOGIN_STATUS = "abdm_login_status"
    private const val ABDM_LOGIN_USER = "abdm_login_user"
    private const val ABDM_LOGIN_CONSENT = "abdm_login_consent"

    private const val ABDM_USER_IN_OUR_CLOUD = "abdm_user_in_our_cloud"

    /**
     * Keys inside the cart files; each holds one JSON object that maps a patient id to that
     * patient's list.
     */
    private const val CART_MEDICINE = "cart_order_medicine"
    private const val CART_LAB_TEST = "cart_order_lab_test"

    /**
     * Separate files for the two carts, so clearing a whole cart leaves every other stored value
     * alone.
     */
    private const val USER_CART_MEDICINE = "user_cart_medicine"
    private const val USER_CART_LAB_TEST = "user_cart_lab_test"

    /**
     * Keys for the last cart save time in epoch milliseconds, stored in USER_INFO; reads 0 when no
     * cart was saved since that file was last cleared.
     */
    private const val CART_MEDICINE_TIME = "cart_order_medicine_time"
    private const val CART_LAB_TEST_TIME = "cart_order_lab_test_time"

    /**
     * Keys for the per-cart notification-sent flags in USER_LOGIN; every save of the matching cart
     * resets its flag to false.
     */
    private const val CART_MEDICINE_NOTIFICATION_SENT = "cart_order_medicine_notification_sent"
    private const val CART_LAB_TEST_NOTIFICATION_SENT = "cart_order_lab_test_notification_sent"

    private const val PHARMACY_NO_1 = "pharmacy_number_1"
    private const val PHARMACY_NO_2 = "pharmacy_number_2"

    fun setUserLoginFlag(context: Context, isLoggedIn: Boolean) {
        // apply() updates the in-memory value at once and writes it to disk in the background.
        val mPrefs = context.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)
        val editor = mPrefs.edit()
        editor.putBoolean(KEY_IS_LOGGED_IN, isLoggedIn)
        editor.apply()
    }

    /**
     * Returns false when the flag was never set or its file has been cleared.
     */
    fun getUserLoginFlag(context: Context): Boolean {
        val mPrefs = context.getSharedPreferences(

            USER_LOGIN, Context.MODE_PRIVATE
        )
        return mPrefs.getBoolean(KEY_IS_LOGGED_IN, false)
    }

    /**
     * Clears all of USER_LOGIN, not just the flag: popup state, personal clinic id, location,
     * base, ABDM and live health URLs, ABDM consent and cart notification flags all return to
     * their defaults.
     */
    fun clearUserLoginFlag(context: Context) {
        val mPrefs = context.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)
        mPrefs.edit().clear().apply()
    }

    /**
     * Stores the whole Data object as one JSON string; a null context skips the write.
     */
    fun setUserInfo(context: Context?, userData: Data) {
        context?.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        )?.let {
            it.edit()?.putString(KEY_USER_DATA, Gson().toJson(userData))?.apply()
        }
    }

    /**
     * Decodes the stored JSON on every call, so each call gives a new Data; a null context, a
     * missing value or an empty string gives a default Data(). Edits to the result are kept only
     * once passed back to setUserInfo.
     */
    fun getUserInfo(context: Context?): Data {
        try {
            val mPrefs = context?.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
            val userData = mPrefs?.getString(KEY_USER_DATA, "")
            return if (!TextUtils.isEmpty(userData)) {
                Gson().fromJson(userData, Data::class.java)
            } else Data()
        } catch (e: NullPointerException) {
            return Data()
        }
    }

    /**
     * Returns auth_token, or "" when it is null or empty; getUserInfo runs twice, so the JSON is
     * decoded twice. Example: a stored token "abc" gives "abc", a profile without a token gives
     * "".
     */
    fun getAuthorizationToken(context: Context): String {
        return if (TextUtils.isEmpty(getUserInfo(context).auth_token)) {
            ""
        } else "${getUserInfo(context).auth_token ?: ""}"
    }

    /**
     * Same rule as getAuthorizationToken, applied to api_key.
     */
    fun getApiKey(context: Context): String {
        return if (TextUtils.isEmpty(getUserInfo(context).api_key)) {
            ""
        } else "${getUserInfo(context).api_key ?: ""}"
    }

    /**
     * Wipes USER_INFO entirely, which also resets the disclaimer flag, both cart timestamps and
     * both pharmacy numbers.
     */
    fun clearUserInfo(context: Context) {
        val mPrefs = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
        mPrefs.edit().clear().apply()
    }

    /**
     * Returns resource_id, or "" when it is null, so the result is never null despite the nullable
     * type.
     */
    fun getUserId(context: Context?): String? {
        return (getUserInfo(context).resource_id) ?: ""
    }

    /**
     * Returns id, or "" when it is null.
     */
    fun getUniqueId(context: Context): String? {
        return (getUserInfo(context).id) ?: ""
    }

    /**
     * Kept in USER_LOGIN through App.appContext: reads false when unset, after clearUserLoginFlag
     * or when appContext is null, and setting it does nothing when appContext is null.
     */
    var appPopUpWindow: Boolean
    set(status) {
        val mPrefs =
            App.appContext?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)?.edit()
        mPrefs?.putBoolean(
            KEY_APP_POP_UP_WINDOW,
            status
        )
        mPrefs?.apply()
    }
    get() {
        val mPrefs =
            App.appContext?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)
        return mPrefs?.getBoolean(
            KEY_APP_POP_UP_WINDOW,
            false
        ) ?: false
    }

    fun setPersonalClinicId(context: Context, clinicId: String?) {
        val mPrefs = context.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)
        val editor = mPrefs.edit()
        editor.putString(KEY_PERSONAL_CLINIC_ID, clinicId)
        editor.apply()
    }

    /**
     * Returns "" when unset; clearUserLoginFlag also removes it since both share a file.
     */
    fun getPersonalClinicId(context: Context): String? {
        val mPrefs = context.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)
        return mPrefs.getString(KEY_PERSONAL_CLINIC_ID, "") ?: ""
    }

    /**
     * Stored as a Float, so only about seven significant digits survive: 12.345678901 reads back
     * near 12.345679 once widened to Double.
     */
    fun saveUserLatitude(value: Double) {
        val preference = App.appContext
            ?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)?.edit()
        preference?.putFloat("latitude", value.toFloat())
        preference?.apply()
    }

    /**
     * Gives 0.0 when nothing is stored and null only when App.appContext is null, so an unset
     * latitude and a real 0.0 read the same.
     */
    fun getUserLatitude(): Double? {
        return App.appContext?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)
            ?.getFloat("latitude", 0F)?.toDouble()
    }

    /**
     * Narrowed to Float like the latitude, with the same loss of digits.
     */
    fun saveUserLongitude(value: Double) {
        val preference = App.appContext
            ?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)?.edit()
        preference?.putFloat("longitude", value.toFloat())
        preference?.apply()
    }

    /**
     * Same defaults as getUserLatitude: 0.0 when unset, null only without App.appContext.
     */
    fun getUserLongitude(): Double? {
        return App.appContext?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)
            ?.getFloat("longitude", 0F)?.toDouble()
    }

    /**
     * Locality and pin code use literal keys in USER_LOGIN and read "" when unset.
     */
    fun saveUserLocality(value: String?) {
        val preference = App.appContext
            ?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)?.edit()
        preference?.putString("locality", value)
        preference?.apply()
    }

    fun getUserLocality(): String? {
        return App.appContext?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)
            ?.getString("locality", "")
    }

    fun saveUserPinCode(value: String?) {
        val preference = App.appContext
            ?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)?.edit()
        preference?.putString("pincode", value)
        preference?.apply()
    }

    fun getUserPinCode(): String? {
        return App.appContext?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)
            ?.getString("pincode", "")
    }

    /**
     * Saved under STAGE_URL_PREFIX in USER_LOGIN, so clearUserLoginFlag removes it.
     */
    fun saveBaseUrl(value: String?) {
        val preference = App.appContext
            ?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)?.edit()
        preference?.putString(STAGE_URL_PREFIX, value)
        preference?.apply()
    }

    fun getBaseUrl(): String {
        return App.appContext?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)
            ?.getString(STAGE_URL_PREFIX, "").toString()
    }

    /** The ABDM host the ABDM clients use instead of the public ones, with its trailing "/"; empty: the public ones. */
    fun saveAbdmUrl(value: String?) {
        App.appContext?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)?.edit()
            ?.putString("abdm_url", value)?.apply()
    }

    /**
     * Returns "" when unset or when App.appContext is null.
     */
    fun getAbdmUrl(): String {
        return App.appContext?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)
            ?.getString("abdm_url", "") ?: ""
    }

    /**
     * Also in USER_LOGIN, so it is reset with the login flag.
     */
    fun saveLiveHealthUrl(value: String?) {
        App.appContext?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)?.edit()
            ?.putString("live_health_url", value)?.apply()
    }

    fun getLiveHealthUrl(): String {
        return App.appContext?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)
            ?.getString("live_health_url", "").toString()
    }

    /**
     * Kept in USER_INFO, so clearUserInfo resets it to false.
     */
    fun setDisclaimerStatus(status: Boolean) {
        App.appContext?.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        )?.let {
            it.edit().putBoolean(DISCLAIMER, status)?.apply()
        }
    }

    /**
     * Returns false when App.appContext is null or the flag was never set.
     */
    fun getDisclaimerStatus(): Boolean {
        App.appContext?.getSharedPreferences(
            USER_INFO,
            Context.MODE_PRIVATE
        )?.let {
            return it.getBoolean(DISCLAIMER, false)
        }
        return false
    }

    /**
     * The three ABDM tokens share ABDM_DETAILS, which neither clearUserLoginFlag nor clearUserInfo
     * touches, so they outlive both.
     */
    fun saveAbdmBearerAuthenticationToken(value: String?) {
        App.appContext?.getSharedPreferences(ABDM_DETAILS, Context.MODE_PRIVATE)?.edit()
            ?.putString(ABDM_BEARER_AUTH_TOKEN, value)?.apply()
    }

    fun getAbdmBearerAuthenticationToken(): String? {
        return App.appContext?.getSharedPreferences(ABDM_DETAILS, Context.MODE_PRIVATE)
            ?.getString(ABDM_BEARER_AUTH_TOKEN, "").toString()
    }

    fun saveAbdmXAuthToken(value: String?) {
        App.appContext?.getSharedPreferences(ABDM_DETAILS, Context.MODE_PRIVATE)?.edit()
            ?.putString(ABDM_X_AUTH_TOKEN, value)?.apply()
    }

    fun getAbdmXAuthToken(): String? {
        return App.appContext?.getSharedPreferences(ABDM_DETAILS, Context.MODE_PRIVATE)
            ?.getString(ABDM_X_AUTH_TOKEN, "").toString()
    }

    fun saveAbdmRefreshAuthToken(value: String?) {
        App.appContext?.getSharedPreferences(ABDM_DETAILS, Context.MODE_PRIVATE)?.edit()
            ?.putString(ABDM_REFRESH_AUTH_TOKEN, value)?.apply()
    }

    fun getAbdmRefreshAuthToken(): String? {
        return App.appContext?.getSharedPreferences(ABDM_DETAILS, Context.MODE_PRIVATE)
            ?.getString(ABDM_REFRESH_AUTH_TOKEN, "").toString()
    }

    fun saveAbhaLoginStatus(value: Boolean) {
        App.appContext?.getSharedPreferences(ABDM_DETAILS, Context.MODE_PRIVATE)?.edit()
            ?.putBoolean(ABDM_LOGIN_STATUS, value)?.apply()
    }

    /**
     * Returns null only when App.appContext is null; an unset status reads false.
     */
    fun getAbhaLoginStatus(): Boolean? {
        return App.appContext?.getSharedPreferences(ABDM_DETAILS, Context.MODE_PRIVATE)
            ?.getBoolean(ABDM_LOGIN_STATUS, false)
    }

    /**
     * Stores the ABHA user as JSON in ABDM_DETAILS; skipped when App.appContext is null.
     */
    fun saveAbhaLoginUser(children: Children?) {
        App.appContext?.getSharedPreferences(ABDM_DETAILS, Context.MODE_PRIVATE)?.edit()?.let {
            it.putString(ABDM_LOGIN_USER, Gson().toJson(children))?.apply()
        }
    }

    /**
     * Mirrors getUserInfo for the ABHA user: a default Children() when nothing is stored or
     * App.appContext is null.
     */
    fun getAbhaLoginUser(): Children {
        try {
            val mPrefs = App.appContext?.getSharedPreferences(ABDM_DETAILS, Context.MODE_PRIVATE)
            val userData = mPrefs?.getString(ABDM_LOGIN_USER, "")
            return if (!TextUtils.isEmpty(userData)) {
                Gson().fromJson(userData, Children::class.java)
            } else Children()
        } catch (e: NullPointerException) {
            return Children()
        }
    }

    /**
     * Consent is written to USER_LOGIN, unlike the other ABDM values, so clearUserLoginFlag resets
     * it to false.
     */
    fun saveAbdmLoginConsent(value: Boolean) {
        App.appContext?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)?.edit()
            ?.putBoolean(ABDM_LOGIN_CONSENT, value)?.apply()
    }

    fun getAbdmLoginConsent(): Boolean? {
        return App.appContext?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)
            ?.getBoolean(ABDM_LOGIN_CONSENT, false)
    }

    fun saveAbdmHipId(value: String?) {
        App.appContext?.getSharedPreferences(ABDM_DETAILS, Context.MODE_PRIVATE)?.edit()
            ?.putString(ABDM_HIP_ID, value)?.apply()
    }

    fun getAbdmHipId(): String? {
        return App.appContext?.getSharedPreferences(ABDM_DETAILS, Context.MODE_PRIVATE)
            ?.getString(ABDM_HIP_ID, "").toString()
    }

    fun saveAbdmUserInOurCloud(value: Boolean) {
        App.appContext?.getSharedPreferences(ABDM_DETAILS, Context.MODE_PRIVATE)?.edit()
            ?.putBoolean(ABDM_USER_IN_OUR_CLOUD, value)?.apply()
    }

    /**
     * Reads false when unset and null only when App.appContext is null.
     */
    fun fetchAbdmUserInOurCloud(): Boolean? {
        return App.appContext?.getSharedPreferences(ABDM_DETAILS, Context.MODE_PRIVATE)
            ?.getBoolean(ABDM_USER_IN_OUR_CLOUD, false)
    }

    /**
     * Read-modify-write of the whole cart map: the stored JSON is decoded, this patient's entry
     * replaced, and the full map written back, so other patients' carts are kept.
     */
    fun savePatientCartOrderMedicine(
        context: Context?,
        patientId: String,
        selectedList: ArrayList<OrderMedicine>
    ) {
        val sharedPrefs = context?.getSharedPreferences(USER_CART_MEDICINE, Context.MODE_PRIVATE)
        val prevOrderMedicines = sharedPrefs?.getString(CART_MEDICINE, "")
        var hashMap: HashMap<String, ArrayList<OrderMedicine>> = HashMap()
        if (!prevOrderMedicines.isNullOrEmpty()) {
            // The TypeToken keeps the map and list element types, so Gson builds OrderMedicine
            // objects rather than untyped maps.
            val type: Type = object : TypeToken<HashMap<String, ArrayList<OrderMedicine>>>() {}.type
            hashMap = Gson().fromJson(prevOrderMedicines, type)
        }
        // Replaces the patient's list outright, and an empty list stays as an empty entry rather
        // than removing it. Example: stored {"p1":[A]}, saving p2 with [B] gives
        // {"p1":[A],"p2":[B]}.
        hashMap[patientId] = selectedList
        val json = Gson().toJson(hashMap)
        // After this write, the time goes to USER_INFO through the given context and the flag to
        // USER_LOGIN through App.appContext; with a null context only the flag is reset.
        sharedPrefs?.edit()?.putString(CART_MEDICINE, json)?.apply()

        // save unique timestamp for notification
        saveCartMedicineTime(context, System.currentTimeMillis())

        // save status for notification sent
        saveCartMedicineNotificationSent(false)
    }

    /**
     * Lab-test counterpart of savePatientCartOrderMedicine: same merge by patient id, time stamp
     * and notification flag reset.
     */
    fun savePatientCartOrderLabTest(
        context: Context?,
        patientId: String,
        selectedList: ArrayList<OrderTest>
    ) {
        val sharedPrefs = context?.getSharedPreferences(USER_CART_LAB_TEST, Context.MODE_PRIVATE)
        val prevOrderLabTests = sharedPrefs?.getString(CART_LAB_TEST, "")
        var hashMap: HashMap<String, ArrayList<OrderTest>> = HashMap()
        if (!prevOrderLabTests.isNullOrEmpty()) {
            val type: Type =
                object : TypeToken<HashMap<String, ArrayList<OrderTest>>>() {}.type
            hashMap = Gson().fromJson(prevOrderLabTests, type)
        }
        hashMap[patientId] = selectedList
        val json = Gson().toJson(hashMap)
        sharedPrefs?.edit()?.putString(CART_LAB_TEST, json)?.apply()

        // save unique timestamp for notification
        saveCartLabTestTime(context, System.currentTimeMillis())

        // save status for notification sent
        saveCartLabTestNotificationSent(false)
    }

    /**
     * Returns the whole map keyed by patient id; a null context, nothing stored, or any exception
     * while reading or decoding yields a new empty map. Changes to the result are stored only
     * through savePatientCartOrderMedicine.
     */
    fun fetchPatientCartOrderMedicine(context: Context?): HashMap<String, ArrayList<OrderMedicine>> {
        try {
            val sharedPrefs = context?.getSharedPreferences(USER_CART_MEDICINE, Context.MODE_PRIVATE)
            val prevOrderMedicines = sharedPrefs?.getString(CART_MEDICINE, "")
            if (!prevOrderMedicines.isNullOrEmpty()) {
                val type: Type =
                    object : TypeToken<HashMap<String, ArrayList<OrderMedicine>>>() {}.type
                return Gson().fromJson(prevOrderMedicines, type)
            }
        } catch (e: Exception) {
            return HashMap()
        }
        return HashMap()
    }

    /**
     * Lab-test counterpart of fetchPatientCartOrderMedicine, with the same empty-map fallbacks.
     */
    fun fetchPatientCartOrderLabTest(context: Context?): HashMap<String, ArrayList<OrderTest>> {
        try {
            val sharedPrefs = context?.getSharedPreferences(USER_CART_LAB_TEST, Context.MODE_PRIVATE)
            val prevOrderLabTests = sharedPrefs?.getString(CART_LAB_TEST, "")
            if (!prevOrderLabTests.isNullOrEmpty()) {
                val type: Type =
                    object : TypeToken<HashMap<String, ArrayList<OrderTest>>>() {}.type
                return Gson().fromJson(prevOrderLabTests, type)
            }
        } catch (e: Exception) {
            return HashMap()
        }
        return HashMap()
    }

    /**
     * With no patientId the whole cart file is cleared; otherwise the map is read, that patient
     * removed and the rest rewritten. An absent id rewrites the map unchanged, and with nothing
     * stored it writes "{}". Cart times and notification flags stay as they were.
     */
    fun clearUserCartMedicine(context: Context, patientId: String? = null) {
        val sharedPrefs = context.getSharedPreferences(USER_CART_MEDICINE, Context.MODE_PRIVATE).edit()
        if (patientId == null) {
            sharedPrefs.clear().apply()
        }
        else {
            val hashMap = fetchPatientCartOrderMedicine(context)
            hashMap.remove(patientId)
            sharedPrefs.putString(CART_MEDICINE, Gson().toJson(hashMap)).apply()
        }
    }

    /**
     * Lab-test counterpart of clearUserCartMedicine, with the same whole-file or single-patient
     * behaviour.
     */
    fun clearUserCartLabTest(context: Context, patientId: String? = null) {
        val sharedPrefs = context.getSharedPreferences(USER_CART_LAB_TEST, Context.MODE_PRIVATE).edit()
        if (patientId == null) {
            sharedPrefs.clear().apply()
        }
        else {
            val hashMap = fetchPatientCartOrderLabTest(context)
            hashMap.remove(patientId)
            sharedPrefs.putString(CART_LAB_TEST, Gson().toJson(hashMap)).apply()
        }
    }

    /**
     * Called only by savePatientCartOrderMedicine, right after the cart is written.
     */
    private fun saveCartMedicineTime(context: Context?, value: Long) {
        context?.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)?.edit()
            ?.putLong(CART_MEDICINE_TIME, value)?.apply()
    }

    /**
     * Returns 0 when no medicine cart has been saved since USER_INFO was last cleared.
     */
    fun fetchCartMedicineTime(context: Context): Long {
        return context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).getLong(CART_MEDICINE_TIME, 0)
    }

    private fun saveCartLabTestTime(context: Context?, value: Long) {
        context?.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)?.edit()
            ?.putLong(CART_LAB_TEST_TIME, value)?.apply()
    }

    /**
     * Returns 0 when no lab-test cart has been saved since USER_INFO was last cleared.
     */
    fun fetchCartLabTestTime(context: Context): Long {
        return context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).getLong(CART_LAB_TEST_TIME, 0)
    }

    /**
     * Callers can set it true once notified; each medicine cart save sets it back to false.
     */
    fun saveCartMedicineNotificationSent(value: Boolean) {
        App.appContext?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)?.edit()
            ?.putBoolean(CART_MEDICINE_NOTIFICATION_SENT, value)?.apply()
    }

    /**
     * Null only when App.appContext is null; an unset flag reads false.
     */
    fun fetchCartMedicineNotificationSent(): Boolean? {
        return App.appContext?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)
            ?.getBoolean(CART_MEDICINE_NOTIFICATION_SENT, false)
    }

    fun saveCartLabTestNotificationSent(value: Boolean) {
        App.appContext?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)?.edit()
            ?.putBoolean(CART_LAB_TEST_NOTIFICATION_SENT, value)?.apply()
    }

    /**
     * Null only when App.appContext is null; each lab-test cart save resets the stored flag to
     * false.
     */
    fun fetchCartLabTestNotificationSent(): Boolean? {
        return App.appContext?.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE)
            ?.getBoolean(CART_LAB_TEST_NOTIFICATION_SENT, false)
    }

    /**
     * Pharmacy numbers live in USER_INFO, so clearUserInfo removes them.
     */
    fun savePharmacyNo1(context: Context, value: String?) {
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).edit()
            ?.putString(PHARMACY_NO_1, value)?.apply()
    }

    /**
     * Returns "" when the number was never saved or USER_INFO was cleared.
     */
    fun fetchPharmacyNo1(context: Context): String? {
        return context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
            ?.getString(PHARMACY_NO_1, "") ?: ""
    }

    fun savePharmacyNo2(context: Context, value: String?) {
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).edit()
            ?.putString(PHARMACY_NO_2, value)?.apply()
    }

    /**
     * Returns "" when the number was never saved or USER_INFO was cleared.
     */
    fun fetchPharmacyNo2(context: Context): String? {
        return context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
            ?.getString(PHARMACY_NO_2, "") ?: ""
    }



}
