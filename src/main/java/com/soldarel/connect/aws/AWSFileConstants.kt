package com.soldarel.connect.aws

import com.amazonaws.regions.Regions

/**
 * Where uploaded documents go: the S3 bucket, and the region of the Cognito identity pool
 * ("us-east-1:...") that hands out the upload credentials.
 */
object AWSFileConstants {
    const val BUCKET_NAME = "soldarel-connect-documents"
    val COGNITO_REGION: Regions = Regions.US_EAST_1
}
