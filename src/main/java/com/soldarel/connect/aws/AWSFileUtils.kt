/*
 * Uploads one local file to an S3 bucket and reports a public URL or an error through
 * OnAwsImageUploadListener. beginUpload checks connectivity and the path, shows progress, renames
 * the file and starts a TransferUtility upload, and UploadListener later hides progress and builds
 * the URL. The credentials provider, S3 client and transfer utility are created lazily and cached
 * per instance, each built on the one before. A saved aws_url points Cognito and S3 at that host
 * with path-style addressing, matching the base/bucket/key shape of the reported URL.
 */
package com.soldarel.connect.aws

import android.content.Context
import com.amazonaws.auth.AnonymousAWSCredentials
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.soldarel.connect.R
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.extension.generateUniqueFilename
import java.io.File

/**
 * This class is used to upload files on AWS
 */
class AWSFileUtils(
    val context: Context,
    private val filePath: String,
    val onAwsImageUploadListener: OnAwsImageUploadListener
) {
    private var transferUtility: TransferUtility? = null
    /** The address of S3 and Cognito saved on this device, empty for AWS's own hosts. */
    private val awsUrl = context.getSharedPreferences("USER_LOGIN", Context.MODE_PRIVATE).getString("aws_url", "").orEmpty()
    /**
     * Set by beginUpload before the upload starts and read by UploadListener on completion, so the
     * reported URL names the same object key that was uploaded.
     */
    private var fileName: String = ""
    /**
     * Handles Transfer Listener callback methods
     */
    private inner class UploadListener : TransferListener {
        override fun onStateChanged(
            id: Int,
            state: TransferState
        ) {
            if (state == TransferState.COMPLETED) {
                onAwsImageUploadListener.hideProgressDialog()
                // With a saved aws_url the base is that host. Otherwise ap-south-1 is used only if
                // the fixed API host string contains "stage", and ap-southeast-1 in every other
                // case.
                val s3BaseUrl: String = if (awsUrl.isNotEmpty()) {
                    "$awsUrl/"
                } else if ("https://api.clinic-app.example".contains("stage")) {
                    "https://s3-ap-south-1.amazonaws.com/"
                } else {
                    "https://s3-ap-southeast-1.amazonaws.com/"
                }
                val photoUrl = s3BaseUrl + AWSFileConstants.BUCKET_NAME + "/document/parent/" + fileName
                onAwsImageUploadListener.onSuccess(photoUrl)
            } else if (state == TransferState.CANCELED ||
                state == TransferState.FAILED
            ) {
                onAwsImageUploadListener.hideProgressDialog()
                onAwsImageUploadListener.onError(context.getString(R.string.error_aws_image_upload))
            }
        }

        /**
         * Progress is not forwarded to the listener.
         */
        override fun onProgressChanged(
            id: Int,
            current: Long,
            total: Long
        ) {
        }

        /**
         * Only hides the progress dialog; the listener's onError is called from onStateChanged for
         * CANCELED or FAILED.
         */
        override fun onError(
            id: Int,
            ex: Exception
        ) = onAwsImageUploadListener.hideProgressDialog()
    }

    interface OnAwsImageUploadListener {
        fun showProgressDialog()

        fun hideProgressDialog()

        fun onSuccess(imgUrl: String)

        fun onError(errorMsg: String)
    }

    /**
     * get credential provider
     */
    private var sCredProvider: CognitoCachingCredentialsProvider? = null

    private fun getCredProvider(context: Context): CognitoCachingCredentialsProvider? {
        if (sCredProvider == null) {
            // Without aws_url, the provider uses the identity pool in COGNITO_REGION. With it, a
            // Cognito identity client holding anonymous credentials is pointed at that host
            // instead.
            sCredProvider = if (awsUrl.isEmpty()) CognitoCachingCredentialsProvider(
                context.applicationContext,
                "us-east-1:YOUR_IDENTITY_POOL_ID",
                AWSFileConstants.COGNITO_REGION
            ) else CognitoCachingCredentialsProvider(
                context.applicationContext, null, "us-east-1:YOUR_IDENTITY_POOL_ID", null, null,
                AmazonCognitoIdentityClient(AnonymousAWSCredentials()).apply { setEndpoint(awsUrl) }, null
            )
        }
        return sCredProvider
    }

    /**
     * get s3 client
     */
    private var sS3Client: AmazonS3Client? = null

    private fun getS3Client(context: Context): AmazonS3Client? {
        if (sS3Client == null) {
            sS3Client = AmazonS3Client(getCredProvider(context.applicationContext))
            // Path-style access sends requests to awsUrl/bucket/key, the same shape as the URL
            // built on completion.
            if (awsUrl.isNotEmpty()) sS3Client?.apply { setEndpoint(awsUrl); setS3ClientOptions(S3ClientOptions().withPathStyleAccess(true)) }
        }
        return sS3Client
    }

    /**
     * transfer utility
     */
    private var sTransferUtility: TransferUtility? = null

    private fun getTransferUtility(context: Context): TransferUtility? {
        if (sTransferUtility == null) {
            sTransferUtility = TransferUtility(
                getS3Client(context.applicationContext),
                context.applicationContext
            )
        }
        return sTransferUtility
    }

    /**
     * Uploads the file at filePath to S3 and reports the result to the listener
     */
    fun beginUpload() {
        // When offline, only a toast is shown: the listener gets no callback and no progress
        // dialog is opened.
        if (!NetworkUtilities.isInternet(context)) {
            Toast.makeText(
                context, context.resources.getString(R.string.error_image_upload),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // An empty path is reported through onError before the progress dialog is shown, so no
        // hide call pairs with it.
        if (TextUtils.isEmpty(filePath)) {
            onAwsImageUploadListener.onError(context.getString(R.string.error_file_path))
            return
        }
        onAwsImageUploadListener.showProgressDialog()
        val file = File(filePath)
        fileName = file.name.generateUniqueFilename()
        Log.d("-------------------file", file.absolutePath)
        transferUtility = getTransferUtility(context)
        val observer =
            transferUtility?.upload(
                AWSFileConstants.BUCKET_NAME,
                "document/parent/$fileName",
                file,
                CannedAccessControlList.PublicRead
            )
        // Completion and failure reach the caller later through UploadListener, not through this
        // method.
        observer?.setTransferListener(UploadListener())
    }
}
