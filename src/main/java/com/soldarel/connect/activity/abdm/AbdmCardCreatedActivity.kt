/*
 * Shows the result screen for a created ABHA account. It either downloads the card as an image or
 * fills in a text card from the user's profile. onCreate reads the intent through initBundle, and
 * the `type` value then decides the path. For "aadhaar-enrol", fetchUserAbhaCard loads an image
 * and showUserAbhaCard decodes and crops it into abhaAddressCard; the download button later saves
 * that bitmap to a PNG and opens it in a viewer. For any other type, fetchProfileDetails passes
 * the profile to prepareAbhaCard. Both the login button and back press leave through
 * openAbhaCardActivity, which finishes this screen.
 */
package com.soldarel.connect.activity.abdm

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Layout
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAbdmCardCreatedBinding
import com.soldarel.connect.model.abdm.AbdmUser
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.abdm.ABDMHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response

class AbdmCardCreatedActivity : BaseActivity() {
    private lateinit var binding: ActivityAbdmCardCreatedBinding
    private var abdmUser: AbdmUser?=null
    private var children: Children?=null
    /**
     * Set only by initBundle, which must run before any fetch because onCreate and prepareAbhaCard
     * branch on it.
     */
    private var type: String?=null
    /**
     * Holds whichever of the two fetch subscriptions is running, so onDestroy can dispose it.
     */
    private var disposableProfile: Disposable? = null
    /**
     * Stays null until showUserAbhaCard decodes an image; the download button saves whatever is
     * here, even when it is null.
     */
    private var abhaAddressCard: Bitmap? = null
    /**
     * Request code passed with the storage permission request.
     */
    private val STORAGE_PERMISSION_CODE = 100

    companion object {
        fun getIntent(activity: Activity, type: String?, children: Children?, abdmUser: AbdmUser?= null): Intent {
            val intent = Intent(activity, AbdmCardCreatedActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("type", type)
            // Both models are Parcelable extras, read back by initBundle under these same keys.
            intent.putExtra("MODEL", children)
            intent.putExtra("MY_ABHA", abdmUser)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAbdmCardCreatedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initBundle()
        initListener()
        // On the enrol path the congratulation image, label and text card are hidden up front, so
        // only the downloaded card image can appear.
        if (type=="aadhaar-enrol") {
            binding.imageViewPayBill.visibility = View.GONE
            binding.tvCongratulationLabel.visibility = View.GONE
            binding.flCard.visibility = View.GONE
            fetchUserAbhaCard()
        } else{
            fetchProfileDetails()
        }
    }

    private fun fetchUserAbhaCard() {
        showLoader()
        val authorization = SharedPreferenceManager.getAbdmXAuthToken()
        // This request sends the stored ABDM token as a Bearer header, whereas the profile request
        // below adds no header here. The response is read on an IO thread and handled on the main
        // thread.
        disposableProfile = AbdmApiClient.createHipAppService(AbdmInterface::class.java)
            .getUserAbhaCard("Bearer $authorization")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    showUserAbhaCard(response)
                } else {
                    // A non-2xx response is parsed by ErrorUtils, and its message is shown.
                    val error = ErrorUtils.parseError(response)
                    showToast(error.message)
                }
            }) {
                // Reached on a network failure or exception, not on an HTTP error status; only a
                // generic message is shown.
                dismissLoader()
                AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
            }
    }

    private fun showUserAbhaCard(response: Response<ResponseBody>) {
        val inputStream = response.body()?.byteStream()
        // decodeStream returns null when the body is missing or its bytes are not a decodable
        // image, which sends control to the failure toast.
        val bitmap = BitmapFactory.decodeStream(inputStream)
        if (bitmap != null) {
            // The cropped bitmap, not the raw one, is kept and is what the download button saves
            // later.
            abhaAddressCard = ABDMHelper.cropWhitePadding(bitmap)
            binding.ivAbhaCard.setImageBitmap(abhaAddressCard)
            binding.imageViewPayBill.visibility = View.GONE
            binding.tvCongratulationLabel.visibility = View.GONE
            binding.flCard.visibility = View.GONE
            binding.btnDownload.visibility = View.VISIBLE
            binding.ivAbhaCard.visibility = View.VISIBLE
        } else {
            showToast(getString(R.string.failed_to_load_abha_address_card))
        }
    }

    /**
     * Used for every type other than "aadhaar-enrol"; on success the parsed AbdmUser body,
     * possibly null, goes to prepareAbhaCard.
     */
    private fun fetchProfileDetails() {
        showLoader()
            disposableProfile = AbdmApiClient.createService(AbdmInterface::class.java).getUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { response ->
                    dismissLoader()
                    if (response.isSuccessful) {
                        prepareAbhaCard(response.body())
                    } else {
                        val error = ErrorUtils.parseError(response)
                        showToast(error.message)
                    }
                }) {
                    dismissLoader()
                    AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
                }
    }

    /**
     * Fills the text card from a user model. The enrol branch reads name and ABHANumber, while the
     * other branch reads fullName, abhaNumber, split birth fields and kycStatus.
     */
    private fun prepareAbhaCard(abdmUser: AbdmUser?) {
        val isAadhaarEnrol = type=="aadhaar-enrol"
        if (isAadhaarEnrol) {
            binding.tvName.text = abdmUser?.name
            binding.tvAbhaAddress.text = abdmUser?.abhaAddress
            // Gender and dob here come from the abdmUser field loaded from the intent, not from
            // the parameter; with an empty dob only the gender shows, otherwise gender and dob are
            // joined by " | ".
            if (this.abdmUser?.dob.isNullOrEmpty()) {
                binding.tvGenderAge.text = this.abdmUser?.getUserGender().toString()
            } else {
                binding.tvGenderAge.text = this.abdmUser?.getUserGender() + " | " + this.abdmUser?.dob
            }
            // With no number, the number view is swapped for a message view, so exactly one of the
            // two is visible.
            if (abdmUser?.ABHANumber.isNullOrEmpty()) {
                binding.tvAbhaNumberMessage.visibility = View.VISIBLE
                binding.tvAbhaNumber.visibility = View.GONE
            } else {
                binding.tvAbhaNumber.text = abdmUser?.ABHANumber
                binding.tvAbhaNumberMessage.visibility = View.GONE
                binding.tvAbhaNumber.visibility = View.VISIBLE
            }
            binding.rlKyc.visibility = View.GONE
        } else {
            binding.tvName.text = abdmUser?.fullName
            binding.tvAbhaAddress.text = abdmUser?.abhaAddress
            // Gender "M" maps to the male string and "F" to the female string; anything else,
            // including null, keeps the undefined string.
            var gender = getString(R.string.undefined)
            when (abdmUser?.gender) {
                "M" -> {
                    gender = getString(R.string.male)
                }

                "F" -> {
                    gender = getString(R.string.female)
                }
            }
            val age = AppDateTimeUtils.calculateAbhaAge(
                abdmUser?.dayOfBirth,
                abdmUser?.monthOfBirth,
                abdmUser?.yearOfBirth
            )
            // An empty age shows the gender alone. Otherwise the text is gender, " | ", then the
            // age string, for example the male label followed by " | " and the age.
            if (age.isEmpty()) binding.tvGenderAge.text = gender
            else binding.tvGenderAge.text = "$gender | $age"
            binding.tvAbhaAddress.text = abdmUser?.abhaAddress
            if (abdmUser?.abhaNumber.isNullOrEmpty()) {
                binding.tvAbhaNumberMessage.visibility = View.VISIBLE
                binding.tvAbhaNumber.visibility = View.GONE
            } else {
                binding.tvAbhaNumber.text = abdmUser?.abhaNumber
                binding.tvAbhaNumberMessage.visibility = View.GONE
                binding.tvAbhaNumber.visibility = View.VISIBLE
            }
            // The KYC row appears only when kycStatus equals "VERIFIED" exactly; any other value
            // or null hides it.
            binding.rlKyc.visibility = if (abdmUser?.kycStatus == "VERIFIED") View.VISIBLE else View.GONE
        }
        // The card frame is made visible at the end of both branches.
        binding.flCard.visibility =  View.VISIBLE
    }

    private fun initListener() {
        binding.apply {
            tvConsentLearnMore.setOnClickListener { showPersonalDataConsentDialog() }
            // Saves the cropped card; on the profile path abhaAddressCard stays null.
            btnDownload.setOnClickListener {
                saveBitmapAndOpen(abhaAddressCard)
            }
            btnLogin.setOnClickListener {
                AppAndroidUtils.hideKeyboard(this@AbdmCardCreatedActivity)
                // Continuing requires the consent checkbox, which the user can tick directly or
                // through the consent dialog's agree button.
                if (!cbAgreePersonalData.isChecked) {
                    showToast(getString(R.string.please_accept_the_personal))
                } else {
                    openAbhaCardActivity()
                }
            }
        }
    }

    private fun saveBitmapAndOpen(bitmap: Bitmap?) {
        // Permission is requested only below Android Q with read or write access missing, and this
        // tap then does not save. From Q on, the app-specific folder needs no permission, so
        // saving always proceeds.
        if (!hasStoragePermission() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestStoragePermission()
        } else {
            // Any exception from writing or opening the file is caught, printed and reported with
            // a toast. This includes having no app that can view PNG images.
            try {
                val file = saveBitmapToStorage(bitmap)
                openFileInDefaultApp(file)
            } catch (e: Exception) {
                e.printStackTrace()
                showToast(getString(R.string.error_something_went_wrong))
            }
        }
    }

    /**
     * Shows the consent text in a title-less dialog with a transparent background.
     */
    private fun showPersonalDataConsentDialog() {
        val dialog = Dialog(this, R.style.AlertDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Because the dialog cannot be cancelled, back or an outside tap does not close it; only
        // the agree button dismisses it, and that also ticks the checkbox.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_abdm_user_consent_form)
        // The !! throws if the dialog layout lacks either view id.
        val tvUserDescription = dialog.findViewById<TextView>(R.id.tvUserDescription)!!
        val btnIAgree = dialog.findViewById<Button>(R.id.btnIAgree)!!
        tvUserDescription.text = getString(R.string.consent_text)
        // Inter-word justification is only available from API 26 (O), so older devices keep the
        // default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tvUserDescription.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
        btnIAgree.setOnClickListener {
            dialog.dismiss()
            binding.cbAgreePersonalData.isChecked = true
        }
        dialog.show()
    }

    private fun initBundle() {
        val bundle = intent?.extras
        if (bundle != null) {
            type = bundle.getString("type")
        }
        // getParcelableExtra returns null when the extra is absent, so a default Children is
        // substituted; this keeps the children!! in openAbhaCardActivity from throwing.
        children = intent?.getParcelableExtra("MODEL") ?: Children()
        if (type == "aadhaar-enrol") {
            // The intent's user model is read only for the enrol type; otherwise the field stays
            // null.
            abdmUser = intent?.getParcelableExtra("MY_ABHA") ?: AbdmUser()
        }
    }

    /**
     * The enrol flow goes on to AbdmLoginActivity, while every other type goes to
     * AbdmAbhaCardActivity. Both finish this screen so it leaves the back stack, and the forward
     * animation is applied after finish.
     */
    private fun openAbhaCardActivity() {
        if (type== "aadhaar-enrol") {
            startActivity(AbdmLoginActivity.getIntent(this@AbdmCardCreatedActivity, children!!))
            finish()
            AppAndroidUtils.startFwdAnimation(this@AbdmCardCreatedActivity)
        } else {
            startActivity(AbdmAbhaCardActivity.getIntent(this@AbdmCardCreatedActivity, children!!))
            finish()
            AppAndroidUtils.startFwdAnimation(this@AbdmCardCreatedActivity)
        }
    }

    private fun hasStoragePermission(): Boolean {
        val writePermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val readPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // Both read and write access must be granted; if either one is missing, the method returns
        // false.
        return writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED
    }

    private fun requestStoragePermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), STORAGE_PERMISSION_CODE
        )
    }

    /**
     * Writes to a fixed name, abha_card.png, so each download overwrites the previous file. If the
     * bitmap is null, compress is skipped and an empty file is left. An IOException here is caught
     * by saveBitmapAndOpen.
     */
    @Throws(IOException::class)
    private fun saveBitmapToStorage(bitmap: Bitmap?): File {
        val directory: File =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Use app-specific directory (no permission required)
                File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), getString(R.string.app_name))
            } else { // Use public directory (permission required)
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            }

        // The folder is created on first use, including the app-named subfolder on Q and above.
        if (!directory.exists()) {
            directory.mkdirs()
        }

        val file = File(directory, "abha_card.png")
        FileOutputStream(file).use { outputStream ->
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
        }
        return file
    }

    private fun openFileInDefaultApp(file: File) {
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For Android 7+ (Nougat and above), use FileProvider
            uri = FileProvider.getUriForFile(this, packageName + ".fileprovider", file)
        } else {
            // For Android 6 and below
            uri = Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "image/png")
        // This lets the receiving viewer read the content URI without holding storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }

    /**
     * The loader is hidden here, while a fetch still running keeps going and updates the views
     * when it completes.
     */
    override fun onStop() {
        dismissLoader()
        super.onStop()
    }

    override fun onDestroy() {
        // Disposing keeps a late response from calling dismissLoader or touching views after the
        // activity is destroyed.
        disposableProfile?.dispose()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back does not return to the previous screen. It moves forward the same way as the login
        // button, but without checking the consent box.
        openAbhaCardActivity()
    }
}
