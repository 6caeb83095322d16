/*
 * Shows the settings screen, where two switches reflect and request special permissions and two
 * rows open the terms and privacy pages in CustomViewActivity. The overlay switch is read from
 * Settings.canDrawOverlays on creation and read again in onActivityResult when the user returns
 * from the system overlay screen. The pop-up window row is shown only when isMiUi finds a
 * non-blank system property, which getSystemProperty reads by running getprop. Tapping the pop-up
 * switch stores the flag in SharedPreferenceManager before opening the permission editor named by
 * the intent.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivitySettingsBinding
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class SettingsActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpDataWithView()
        setUpViewListener()
    }

    private fun setUpDataWithView() {
        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.menu_settings))
        binding.switchAppearOnTop.isChecked = Settings.canDrawOverlays(this@SettingsActivity)
        // On other systems both the pop-up row and its separator are hidden.
        if (isMiUi()) {
            binding.switchPopWindow.isChecked = SharedPreferenceManager.appPopUpWindow
        } else {
            binding.rlPopUp.visibility = View.GONE
            binding.ViewSeparator.visibility = View.GONE
        }
        // This runs whether or not the row is visible, so the switch always mirrors the stored
        // flag.
        binding.switchPopWindow.isChecked = SharedPreferenceManager.appPopUpWindow

        binding.llTermsConditions.setOnClickListener {
            val url = getString(R.string.hint_app_terms_url)
            val title = getString(R.string.hint_terms_amp_conditions)
            val intent = CustomViewActivity.getIntent(this@SettingsActivity, url, title)
            startActivity(intent)
            AppAndroidUtils.startFwdAnimation(this)
        }

        binding.llPrivacyPolicy.setOnClickListener {
            val url = getString(R.string.hint_app_privacy)
            val title = getString(R.string.hint_privacy_policy)
            val intent = CustomViewActivity.getIntent(this@SettingsActivity, url, title)
            startActivity(intent)
            AppAndroidUtils.startFwdAnimation(this)
        }
    }

    /**
     * The overlay switch is forced on when tapped, so this is where it is set back to the real
     * permission state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The switch is set from the permission state found when the user returns.
            ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE -> {
                binding.switchAppearOnTop.isChecked = Settings.canDrawOverlays(this)
            }
        }
    }

    private fun isMiUi(): Boolean {
        val property = getSystemProperty("ro.miui.ui.version.name")
        // getprop prints a blank line for an unset property, so an empty or blank first line
        // counts as false, as does a null from a failed read.
        return property != null && !property.isBlank()
    }

    /**
     * With a null context the package extra is null and no activity is started.
     */
    private fun goToXiaomiPermissions(context: Context?) {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        intent.putExtra("extra_pkgname", context?.packageName)
        context?.startActivity(intent)
    }

    /**
     * Only the first line of the command's output is returned; an IOException gives null, and the
     * reader is closed in every case.
     */
    private fun getSystemProperty(propName: String): String? {
        var reader: BufferedReader? = null
        try {
            val process = Runtime.getRuntime().exec("getprop $propName")
            reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            return reader.readLine()
        } catch (ex: IOException) {
            // property could not be read
        } finally {
            reader?.let { try { it.close() } catch (e: IOException) { e.printStackTrace() } }
        }
        return null
    }

    private fun setUpViewListener() {
        binding.switchAppearOnTop.setOnClickListener {
            // The switch shows on until onActivityResult replaces it with the permission state
            // actually granted.
            binding.switchAppearOnTop.isChecked = true
            startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                ),
                ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE
            )
        }
        binding.switchPopWindow.setOnClickListener {
            // The flag is saved as true before the editor opens, whatever the user then chooses
            // there.
            binding.switchPopWindow.isChecked = true
            SharedPreferenceManager.appPopUpWindow = true
            goToXiaomiPermissions(this)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }

    companion object {
        const val ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 2323
        fun getIntent(activity: Activity?): Intent {
            return Intent(activity, SettingsActivity::class.java)
        }
    }
}
