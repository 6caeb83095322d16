/*
 * Shows the user's ABHA address card image and lets them share it, or save it as a PNG and open it
 * in a viewer. Once the view exists and the network is up, fetchAbhaCard makes an authenticated
 * request off the main thread. handleAbhaCardResponse then decodes the body, crops the white
 * padding and keeps the result in abhaAddressCard. The share and download buttons both read that
 * field, so they get null until a fetch succeeds. Downloading goes through saveBitmapAndOpen,
 * which may first ask for storage permission, then saves with saveBitmapToStorage and opens the
 * file with openFileInDefaultApp.
 */
package com.soldarel.connect.fragments.abdm

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmAbhaAddressCardBinding
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.abdm.ABDMHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import retrofit2.Response
import okhttp3.ResponseBody

class AbdmAbhaAddressCardFragment : BaseFragment() {

    private var _binding: FragmentAbdmAbhaAddressCardBinding? = null
    /**
     * Non-null accessor valid only between onCreateView and onDestroyView; reading it after
     * _binding is cleared throws.
     */
    private val binding get() = _binding!!
    /**
     * Request code passed with the storage permission request.
     */
    private val STORAGE_PERMISSION_CODE = 100
    /**
     * Cropped card image, null until handleAbhaCardResponse decodes a response body.
     */
    private var abhaAddressCard : Bitmap?=null
    /**
     * Kept so onStop can dispose the in-flight card request.
     */
    private var disposableAbhaCard: Disposable?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmAbhaAddressCardBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        // With no network, no request is made and abhaAddressCard stays null.
        if (AppAndroidUtils.isNetWorkAvailable()){
            fetchAbhaCard()
        }
    }

    private fun initView(){
        binding.header.tvTitle.text = getString(R.string.abha_address_card)
    }

    private fun initListener(){
        binding.header.llBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.btnShare.setOnClickListener {
          AppCommonUtils.shareBitmapWithText(requireActivity(),abhaAddressCard,getString(R.string.abha_address_card))
        }
        binding.btnDownload.setOnClickListener {
            saveBitmapAndOpen(abhaAddressCard)
        }
    }

    private fun saveBitmapAndOpen(bitmap: Bitmap?) {
        // Checks run in order: a null bitmap only shows a toast. Below API 29 (Q), a missing
        // permission only triggers the request and returns without saving. Otherwise the file is
        // written and opened.
        if (bitmap == null) {
            showToast(getString(R.string.failed_to_load_abha_address_card))
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !hasStoragePermission()) {
            requestStoragePermission()
        } else {
            try {
                openFileInDefaultApp(saveBitmapToStorage(bitmap))
            } catch (e: Exception) {
                showToast(getString(R.string.failed_to_load_abha_address_card))
                e.printStackTrace()
            }
        }
    }


    private fun fetchAbhaCard(){
        showLoader()
        // The token is read from preferences on every call and sent with the "Bearer " prefix.
        val token = "Bearer ${SharedPreferenceManager.getAbdmXAuthToken()}"
        disposableAbhaCard = AbdmApiClient.createService(AbdmInterface::class.java)
            .getUserProfileAbhaCard(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({response ->
                handleAbhaCardResponse(response)
            },{error->
                handleApiError(error)
            })
    }

    private fun handleAbhaCardResponse(response: Response<ResponseBody>) {
        dismissLoader()
        try {
            // A missing body, as with a non-2xx Retrofit response, or non-image data ends in the
            // failure toast, through either a null bitmap or the catch.
            val inputStream = response.body()?.byteStream()
            val bmp = BitmapFactory.decodeStream(inputStream)
            if (bmp != null){
                // The cropped copy is stored, so share and download use the cropped image.
                abhaAddressCard = ABDMHelper.cropWhitePadding(bmp)
                binding.ivAbhaCard.setImageBitmap(abhaAddressCard)
            }else{
                showToast(getString(R.string.failed_to_load_abha_address_card))
            }
        } catch (e: Exception) {
            showToast(getString(R.string.failed_to_load_abha_address_card))
            e.printStackTrace()
            AppCommonUtils.logNonFatalException(e,"handleAbhaCardResponse")
        }
    }

    private fun hasStoragePermission(): Boolean {
        // Both write and read must be granted; this is consulted only below API 29.
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestStoragePermission() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            STORAGE_PERMISSION_CODE
        )
    }

    @Throws(IOException::class)
    private fun saveBitmapToStorage(bitmap: Bitmap?): File {
        // From API 29, saves to the app-specific Pictures/<app name> folder. Older versions use
        // the shared public Pictures directory, which is why the permission check applies only
        // there.
        val storageDir: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), getString(R.string.app_name))
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        }

        // The folder is created on first save. If it is still missing, FileOutputStream throws and
        // the caller shows the failure toast.
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }

        // The file name is fixed, so each save overwrites the previous card.
        val imageFile = File(storageDir, "abha_card.png")
        // use closes the stream even if compress throws. PNG is lossless, so the quality value of
        // 100 has no effect.
        FileOutputStream(imageFile).use { out ->
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
        }
        return imageFile
    }

    private fun openFileInDefaultApp(file: File) {
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                requireActivity(),
                "${requireActivity().packageName}.fileprovider",
                file
            )
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "image/png")
            // Lets the receiving viewer read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(intent)
    }

    override fun onStop() {
        dismissLoader()
        // Disposing keeps a late response from reaching handleAbhaCardResponse after the fragment
        // stops.
        disposableAbhaCard?.dispose()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
