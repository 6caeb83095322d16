/*
 * Shows the signed-in user's stored profile in an editable form, uploads a newly picked profile
 * image and sends form edits to the server. The user record in userData is the shared state: it is
 * loaded from SharedPreferenceManager in onCreate, the upload callback writes the new image URL
 * into it and saves it, and the submit path copies the form into it before the API call. A picked
 * image is first copied into the Downloads folder so that AWSFileUtils gets a file path, and it
 * reports back through the listener methods. The update request runs on RxJava, and onStop
 * disposes its subscription.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.soldarel.connect.aws.AWSFileUtils
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityMyAccountBinding
import com.soldarel.connect.model.dashboard.UpdateUserProfile
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.model.user.UserUpdate
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as both the EasyPermissions callback target and the AWS upload listener, so onSuccess,
 * onError and the progress methods are called by AWSFileUtils rather than by this class.
 */
class MyAccountActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,
    AWSFileUtils.OnAwsImageUploadListener {


    private var disposableDeleteProfilePic: Disposable? = null
    /**
     * Keeps the update subscription so that onStop can cancel a request still in flight.
     */
    private var disposableUpdateProfile: Disposable? = null
    /**
     * Set in onCreate before any view setup, because every other method reads it, and reading it
     * earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var userData: Data

    private var dateOfBirth: String = ""
    private var imageUrl: String = ""

    /**
     * Links startActivityForResult in selectImage to the check in onActivityResult.
     */
    private val REQUEST_CODE_IMAGE = 1

    private lateinit var binding: ActivityMyAccountBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        userData = SharedPreferenceManager.getUserInfo(this)

        //====set Up Actionbar Title====//
        setUpActivityToolBar(
            binding = binding.toolbarLayout,
            title = getString(R.string.my_account)
        )

        setUpDataWithView()
        setUpViewListener()
    }

    private fun setUpDataWithView() {
        dateOfBirth = getString(R.string.select_date_of_birth)
        binding.apply {
            editTextName.setText(userData.name)
            editTextEmail.setText(userData.email)
            editTextMobileNo.setText(userData.mobile)
            // Gender is compared case-insensitively with the localized string resources; if none
            // match, no radio button is changed and the layout's default stays.
            if (userData.gender.equals(getString(R.string.male), ignoreCase = true)) {
                radioMale.isChecked = true
                radioFemale.isChecked = false
                radioUnspecified.isChecked = false
            } else if (userData.gender.equals(getString(R.string.female), ignoreCase = true)) {
                radioMale.isChecked = false
                radioFemale.isChecked = true
                radioUnspecified.isChecked = false
            } else if (userData.gender.equals(getString(R.string.undefined), ignoreCase = true)) {
                radioMale.isChecked = false
                radioFemale.isChecked = false
                radioUnspecified.isChecked = true
            }

            // A null or empty date of birth hides the field instead of showing blank text.
            if (userData.dob.isNullOrEmpty()) {
                textViewDob.visibility = View.GONE
            } else {
                textViewDob.setText(userData.dob)
                textViewDob.visibility = View.VISIBLE
            }

            //====Call Load circular image=====//
            loadCircularImage(userData.profile_image, binding.imageViewProfilePic)
        }
    }

    private fun setUpViewListener() {
        binding.apply {
            profileBody.setOnClickListener {
                AppAndroidUtils.hideKeyboard(this@MyAccountActivity)
                selectImage()
            }

            buttonProfile.setOnClickListener {
                AppAndroidUtils.hideKeyboard(this@MyAccountActivity)
                // The form is only validated when the network check passes; validatedEnterData
                // checks again with the no-message variant before it calls the API.
                if (AppAndroidUtils.isNetWorkAvailable()) {
                    validatedEnterData()
                }
            }
        }
    }

    /***Pick an image to upload on AWS**/
    private fun selectImage() {
        //Filtered Mime Types
        val mimeTypes = arrayOf("image/jpeg", "image/jpg", "image/png")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(intent, REQUEST_CODE_IMAGE)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, so onPermissionsGranted or onPermissionsDenied
        // gets called.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only handle result of image picking from gallery
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK) {
            // Check internet connection
            if (!NetworkUtilities.isInternet(this)) {
                // Returns before anything is copied to storage, so no file is written when there
                // is no connection.
                showNoInternetDialog()
                return
            }

            // A result with no data gives a null URI; getRealPathFromURI then returns null and no
            // upload starts.
            val selectedUri: Uri? = data?.data
            val imageFilePath = getRealPathFromURI(selectedUri)

            try {
                val files = java.util.ArrayList<String>()
                if (imageFilePath != null) files.add(imageFilePath)
                if (files.isNotEmpty()) {
                    // The activity is passed as both context and listener; the result comes back
                    // through onSuccess or onError.
                    AWSFileUtils(this, files[0], this).beginUpload()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /** Copies the picked content into the Downloads folder, under a new name if its name is taken, and returns its path. */
    private fun getRealPathFromURI(uri: Uri?): String? {
        var filePath: String? = null
        try {
            if (uri == null) return null
            // Only the display name is queried, and it is used as the file name in Downloads; a
            // null cursor ends the method with null.
            val returnCursor = contentResolver.query(
                uri,
                arrayOf(MediaStore.Images.Media.DISPLAY_NAME),
                null,
                null,
                null
            ) ?: return null
            returnCursor.use { cursor ->
                if (cursor.moveToFirst()) {
                    val name =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                    val downloadsDir =
                        File("${Environment.getExternalStorageDirectory()}/${Environment.DIRECTORY_DOWNLOADS}")
                    val file = File("${downloadsDir.path}/$name")
                    // A display name that resolves outside Downloads, for example one starting
                    // with "../", gives a canonical path without the Downloads prefix, so null is
                    // returned and nothing is written.
                    if (!file.canonicalPath.startsWith(downloadsDir.canonicalPath + File.separator)) {
                        return null
                    }

                    // A name already taken in Downloads gets a unique name, so the picked content
                    // is copied to a new file and the existing one is left untouched.
                    // A null input stream leaves filePath null and creates no file.
                    contentResolver.openInputStream(uri)?.use { inputStream ->
                        val target = if (file.exists()) File.createTempFile("pick", "_" + file.name, downloadsDir) else file
                        FileOutputStream(target).use { outputStream ->
                            copyFileStream(inputStream, outputStream)
                        }
                        // Set only after the copy has finished and the output stream is closed.
                        filePath = target.absolutePath
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, such as no write access to external storage, is printed, and whatever
            // filePath holds is returned, null if the copy had not finished.
            e.printStackTrace()
        }
        return filePath
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 at end of stream; a 2500-byte image takes
     * writes of 1024, 1024 and 452 bytes. The caller opens and closes both streams.
     */
    private fun copyFileStream(`in`: InputStream, out: OutputStream) {

        var buffer = ByteArray(1024)
        var read: Int
        while (`in`.read(buffer).also { read = it } > 0) {
            out.write(buffer, 0, read)
        }
    }

    /**
     * Saves the new URL to the local record at once; the server learns of it only on the next
     * profile submit, through userUpdate.profile_image.
     */
    override fun onSuccess(imgUrl: String) {
        userData.profile_image = imgUrl
        loadCircularImage(userData.profile_image, binding.imageViewProfilePic)
        SharedPreferenceManager.setUserInfo(this, userData)
    }

    override fun onError(errorMsg: String) {
        showToast(errorMsg)
    }

    /**
     * Maps the upload listener's progress calls onto the base class loader.
     */
    override fun showProgressDialog() {
        showLoader()
    }

    override fun hideProgressDialog() {
        dismissLoader()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Once permission is granted, the picker reopens so the user doesn't have to tap again.
        selectImage()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }


    //=====Method Validate EnterData======//
    private fun validatedEnterData() {
        // Only the name is required; when it is empty, an error is set on the field and no request
        // is sent. Email is not checked.
        when {
            (binding.editTextName.text.toString().isEmpty()) -> {
                binding.editTextName.error = getString(R.string.error_name)
            }

            else -> {
                // userData is changed before the request, so after a failed request the in-memory
                // record keeps the edits while the stored copy stays as it was.
                userData.name = binding.editTextName.text.toString()
                userData.email = binding.editTextEmail.text.toString()
                userData.dob = binding.textViewDob.text.toString()

                val userUpdate = UserUpdate()

                // Date of birth is sent only when the text view has text.
                if (binding.textViewDob.text.toString().isNotEmpty()) {
                    userUpdate.dob = userData.dob
                }

                // If no radio button is checked, userData.gender keeps its previous value.
                if (binding.radioMale.isChecked) {
                    userData.gender = getString(R.string.male)
                } else if (binding.radioFemale.isChecked) {
                    userData.gender = getString(R.string.female)
                } else if (binding.radioUnspecified.isChecked) {
                    userData.gender = getString(R.string.undefined)
                }

                if (imageUrl.isNotEmpty()) {
                    userData.profile_image = imageUrl
                }

                userUpdate.gender = userData.gender
                userUpdate.name = userData.name
                userUpdate.email = userData.email
                userUpdate.profile_image = userData.profile_image

                //==========Call Service for update user profile============//
                if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
                    callUpdateUserProfileApi(userUpdate)
                } else {
                    showNoInternetDialog()
                }
            }
        }
    }

    /*Update user profile*/
    private fun callUpdateUserProfileApi(userUpdate: UserUpdate?) {
        val updateUserProfile = UpdateUserProfile(userUpdate)
        /**Start loader */
        showLoader()
        //====API Client Instance======//
        val userApi = RetrofitApiClient.createService(ApiInterface::class.java)

        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // lets the callbacks touch views and show dialogs.
        val observable = userApi.callUpdateUserProfile(
            userData.id ?: "",
            updateUserProfile
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

        // The loader is dismissed in both the success and the error callback, before any result is
        // shown.
        disposableUpdateProfile = observable.subscribe({ response ->
            dismissLoader()
            if (response.isSuccessful) {
                // The edited record is persisted only after the server accepts it.
                SharedPreferenceManager.setUserInfo(this, userData)
                AppAndroidUtils.showLongToastMessage("Profile successfully update")
            } else {
                // A 401 goes to the base class authorization handler; other error codes show the
                // message parsed from the error body.
                if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    showAPIErrorDialog(ErrorUtils.parseError(response).message)
                }
            }
        }, {
            //=======server error dialog=========//
            dismissLoader()
            // Reached for a thrown error, such as a network failure, as opposed to an HTTP error
            // code.
            showServerError()
        })
    }


    override fun onStop() {
        super.onStop()
        dismissLoader()
        // After disposal a late response is dropped, so its callback never touches the stopped
        // activity's views.
        disposableUpdateProfile?.dispose()
        disposableDeleteProfilePic?.dispose()
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, which finishes the activity, so the exit transition applies to this
        // screen.
        startBackAnimation(this)
    }

    companion object {
        /**
         * Callers should use this to build the launch intent rather than naming the class
         * directly.
         */
        fun getIntent(activity: Activity) = Intent(activity, MyAccountActivity::class.java)
    }
}
