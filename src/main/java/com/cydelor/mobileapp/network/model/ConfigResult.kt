/*
 * Gson parses app configuration into this class, mapping JSON keys such as "s3_access_key" onto
 * camelCase properties; each nullable value stays null when its key is absent.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class ConfigResult(
    @SerializedName("cs_email") val csEmail: String?,
    @SerializedName("min_version_android") val minVersionAndroid: String?,
    @SerializedName("s3_access_key") val awsAccessKey: String?,
    @SerializedName("s3_secret_key") val awsSecretKey: String?,
    @SerializedName("aws_region") val awsRegion: String?,
    @SerializedName("aws_bucket_name") val awsBucketName: String?,
    @SerializedName("aws_cloudfront_url") val awsCloudfrontUrl: String?,
) : BaseResponse()
