/*
 * Loads images into ImageViews and uploads picked images to S3. The display helpers build a full
 * URL with getImageFullUrl and hand it to Glide. getImageFullUrl passes absolute URLs through and
 * prefixes relative paths with the CloudFront host from preferences. The upload path runs
 * resizeBitmap to write a scaled, EXIF-rotated JPEG to the cache directory, then sends it through
 * a TransferUtility built from credentials stored in preferences, under a folder named after the
 * UploadType, and reports the outcome through ImageUploadListener. getOrientation is shared by
 * both decoding paths, so local images are shown and uploaded upright.
 */
package com.cydelor.mobileapp.util.image

import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.widget.ImageView
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.GlideApp
import com.cydelor.mobileapp.util.PreferenceHelper
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * All members live in the companion object, so callers use them without creating an instance.
 */
class ImageHandler {

    companion object {

        /**
         * The lowercased constant name becomes the S3 folder, e.g. Profile uploads go under
         * "profile/" and RegistId under "registid/".
         */
        enum class UploadType {
            room, Profile, Chat, RegistId
        }

        /**
         * id is the transfer id, or -1 when the image could not be turned into a file before any
         * transfer started; fileName is the S3 key in both cases.
         */
        interface ImageUploadListener {
            fun onFinished(isSuccess: Boolean, id: Int, fileName: String)
        }

        /**
         * width and height are sent verbatim as the d query parameter, e.g. W489H366 gives
         * d=489x366, W700H0 gives d=700x0 and FULL_URL gives d=0x0.
         */
        enum class ImageType(val width: Int, val height: Int) {
            FULL_URL(0, 0),
            W192H192(192, 192),
            W240H240(240, 240),
            W300H300(300, 300),
            W489H366(489, 366),
            W670H376(670, 376),
            W750H560(750, 560),
            W700H0(700, 0),
            W240H0(240, 0),
            W300H0(300, 0)
        }

        // 용량이 큰 이미지는 리사이즈한 비트맵으로 표시
        fun setImageFromUri(imageView: ImageView, contentUri: Uri) {
            val fileSize = getFileSizeInByte(contentUri)
            // A size of 0 means it couldn't be read (a non-content scheme, no row, or no SIZE
            // column), so such images fall through to setImageURI; only files above the byte
            // threshold are decoded down toward 500 px.
            if (fileSize != 0L && fileSize > 12462694L) {
                // If decoding fails, getResizedBitmap returns null and the view ends up empty.
                val bitmap = getResizedBitmap(contentUri, 500)
                imageView.setImageBitmap(bitmap)
            } else {
                imageView.setImageURI(contentUri)
            }
        }

        fun getFileSizeInByte(contentUri: Uri): Long {
            var size: Long = 0

            var cursor: Cursor? = null
            try {
                if (contentUri.scheme == ContentResolver.SCHEME_CONTENT) {
                    val columns =
                        arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, OpenableColumns.SIZE)
                    cursor = SamSamM2Application.context.contentResolver
                        .query(contentUri, columns, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        if (sizeIndex != -1) {
                            size = cursor.getLong(sizeIndex)
                        }
                    }
                }
            } finally {
                // The cursor is closed even when query or getLong throws, but that exception still
                // propagates to the caller.
                cursor?.close()
            }
            return size
        }

        /**
         * Decodes twice, first bounds only and then pixels at a power-of-two sample size, then
         * rotates per EXIF; any exception, including a null stream, ends in a null result.
         */
        fun getResizedBitmap(localUri: Uri, resize: Int): Bitmap? {
            var bitmap: Bitmap? = null
            //디코딩 opt
            val options = BitmapFactory.Options()
            try {
                //이미지의 사이즈 확인
                //inJustDecodeBounds = true 설정시. 이미지 실제 사이즈 정보 가져옴
                options.inJustDecodeBounds = true
                SamSamM2Application.context.contentResolver.openInputStream(localUri)!!.use { BitmapFactory.decodeStream(it, null, options) }

                //inSampleSize : 리사이즈 비율
                var sampleSize = 1
                var width = options.outWidth
                var height = options.outHeight
                // Halving stops before either side would drop below resize: 4000x3000 with resize
                // 500 goes to 2000x1500 (2), then 1000x750 (4), then stops because 375 < 500, so
                // inSampleSize is 4.
                while (width / 2 >= resize && height / 2 >= resize) {
                    width /= 2
                    height /= 2
                    sampleSize *= 2
                }
                options.inSampleSize = sampleSize

                //실제 bitmap 생성
                options.inJustDecodeBounds = false
                // A fresh stream is opened because the bounds-only decode consumed the first one.
                bitmap = SamSamM2Application.context.contentResolver.openInputStream(localUri)?.use { BitmapFactory.decodeStream(it, null, options) }

                // getOrientation opens a third stream of its own to read the EXIF tags.
                val orientation = getOrientation(localUri)
                //0 이면 회전 없이 그대로 반환
                if (bitmap != null && orientation != 0) {
                    CustomLogger.info("resizeBitmap rotate : $orientation")
                    val matrix = Matrix()
                    matrix.postRotate(orientation.toFloat())
                    // For 90 and 270 degrees the new bitmap has width and height swapped, e.g.
                    // 1000x750 becomes 750x1000.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }

                return bitmap
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Unlike getResizedBitmap, it decodes at full resolution, scales both sides to 70%,
         * rotates and writes a quality-100 JPEG to a cache file named by the current millis. It
         * returns null only when decoding gives no bitmap; a null stream throws through !!, and
         * I/O errors propagate.
         */
        private fun resizeBitmap(localUri: Uri): File? {
            //화질 압축된 비트맵을 생성한다.
            //비트맵 옵션
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888

            var result: File? = null
            val bitmap = SamSamM2Application.context.contentResolver.openInputStream(localUri)!!.use { BitmapFactory.decodeStream(it, null, options) }
            CustomLogger.info("resizeBitmap original w : " + bitmap?.width + ", h : " + bitmap?.height)

            //화질 100%
            val quality = 100
            if (bitmap != null) {
                //기존 비트맵 width, height 구하기
                val originalWidth = bitmap.width
                val originalHeight = bitmap.height
                //압축된 이미지를 cache 디렉토리에 저장한다.
                val cacheDir = SamSamM2Application.context.cacheDir
                val filePath = File(cacheDir, System.currentTimeMillis().toString())
                val bos = FileOutputStream(filePath)
                // toInt truncates, e.g. a 1001 px side becomes 700 and 4000x3000 becomes
                // 2800x2100.
                val newWidth = (originalWidth * 0.7).toInt()
                val newHeight = (originalHeight * 0.7).toInt()
                //0.7 비율로 리사이즈
                val resizeBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
                CustomLogger.info("resizeBitmap resized w : " + resizeBitmap.width + ", h : " + resizeBitmap.height)
                var andatedBitmap: Bitmap? = null
                val orientation = getOrientation(localUri)
                //0 이면 회전 없이 저장
                if (orientation != 0) {
                    CustomLogger.info("resizeBitmap rotate : $orientation")
                    val matrix = Matrix()
                    matrix.postRotate(orientation.toFloat())
                    // Rotation is applied after scaling, so 2800x2100 with orientation 90 is saved
                    // as 2100x2800.
                    andatedBitmap = Bitmap.createBitmap(resizeBitmap, 0, 0, resizeBitmap.width, resizeBitmap.height, matrix, true)
                    andatedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos)
                } else {
                    resizeBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos)
                }
                // The stream is flushed and closed before the file is returned, so the uploader
                // reads a complete JPEG.
                bos.flush()
                bos.close()

                // The intermediate bitmaps are recycled once the JPEG is written, because only the
                // file is used afterwards.
                resizeBitmap.recycle()
                bitmap.recycle()
                andatedBitmap?.recycle()

                result = filePath
            }
            return result
        }

        /**
         * Maps the EXIF orientation tag to degrees for postRotate; undefined, normal and mirrored
         * or transposed values all give 0, as does a URI that can't be opened.
         */
        private fun getOrientation(localUri: Uri): Int {
            var result = 0
            val inn = SamSamM2Application.context.contentResolver.openInputStream(localUri)
            if (inn != null) {
                // use closes the stream once ExifInterface has read the tags.
                val exif = inn.use { ExifInterface(it) }
                when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> result = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> result = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> result = 270
                }
            }
            return result
        }

        /**
         * Builds a new S3 client and TransferUtility on every call from the current preferences,
         * so changed keys, region or endpoint take effect on the next upload.
         */
        private fun getS3TransferUtility(): TransferUtility {
            val awsAccessKey = PreferenceHelper.getStringPreference("awsAccessKey")
            val awsSecretKey = PreferenceHelper.getStringPreference("awsSecretKey").replace("B2Ev7HHiJnIF", "").replace("8caJWi9njV", "")
            val credentials = BasicAWSCredentials(awsAccessKey, awsSecretKey)
            val region = Region.getRegion(PreferenceHelper.getStringPreference("awsRegion"))
            val amazonS3Client = AmazonS3Client(credentials, region)
            // The system property app.s3Endpoint points uploads at another S3 server (the stand-in).
            System.getProperty("app.s3Endpoint")?.let {
                amazonS3Client.setEndpoint(it)
                // Path-style access puts the bucket name in the request path rather than in the
                // host name.
                amazonS3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
            }
            val transferUtility = TransferUtility.builder().s3Client(amazonS3Client).context(SamSamM2Application.context).build()
            // The instance isn't kept; getInstance registers the network-loss handler with the
            // application context so the transfer service can pause and resume transfers when
            // connectivity changes.
            TransferNetworkLossHandler.getInstance(SamSamM2Application.context)
            return transferUtility
        }

        /**
         * The key is generated before resizing, so even the early failure reports it. Resizing
         * runs synchronously on the calling thread, while the later callbacks arrive from the
         * transfer listener after this returns.
         */
        fun uploadToS3WithFile(
            uploadType: UploadType,
            localUri: Uri,
            listener: ImageUploadListener
        ) {
            val folder = uploadType.toString().lowercase()
            // e.g. UploadType.Chat gives a key of the form chat/<random uuid>.jpg.
            val fileName = folder + "/" + UUID.randomUUID() + ".jpg"
            CustomLogger.info("ImageHandler upload file request fileName : $fileName")

            val bucketName = PreferenceHelper.getStringPreference("awsBucketName")
            val file = resizeBitmap(localUri)
            // A file that can't be decoded as an image is reported as a failed upload.
            if (file == null) {
                listener.onFinished(false, -1, fileName)
                return
            }

            val transferUtility = getS3TransferUtility()
            val uploadObserver = transferUtility.upload(bucketName, fileName, file)

            uploadObserver
                .setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState) {
                    CustomLogger.info("ImageHandler upload file onStateChanged : $id, state : $state, fileName : $fileName")
                    // Success is reported only on COMPLETED. The cache file is deleted once the
                    // transfer ends, and failure reaches the listener through onError.
                    if (TransferState.COMPLETED == state) {
                        listener.onFinished(true, id, fileName)
                    }
                    if (TransferState.COMPLETED == state || TransferState.FAILED == state || TransferState.CANCELED == state) {
                        file.delete()
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    // If bytesTotal is 0, the float division gives NaN or infinity, and toInt logs
                    // 0 for NaN.
                    val percentDone = bytesCurrent.toFloat() / bytesTotal.toFloat() * 100
                    CustomLogger.info("ImageHandler upload file onProgressChanged : $id, percentDone : ${percentDone.toInt()}")
                }

                override fun onError(id: Int, ex: Exception) {
                    CustomLogger.info("ImageHandler upload file onError : $id, ex : $ex")
                    listener.onFinished(false, id, fileName)
                }
            })
        }

        /**
         * Passing isBanner skips the bucket and size query, so a relative path becomes just the
         * CloudFront host followed by the path.
         */
        fun loadBannerImage(target: ImageView, imgUrl: String?) {
            val fullPath = getImageFullUrl(imgUrl, ImageType.FULL_URL, true)
            if (TextUtils.isEmpty(fullPath)) {
                target.setImageBitmap(null)
            } else {
                CustomLogger.info("ImageHandler loadBannerImage : $fullPath")
                GlideApp.with(SamSamM2Application.context)
                    .load(fullPath) // loads the image from the internet
                    .timeout(60000) //  60 second timeout
                    .into(target)
            }
        }

        /**
         * A null or empty URL clears the view instead of starting a Glide request, so the view
         * does not keep its previous image.
         */
        fun load(target: ImageView, imgUrl: String?, type: ImageType = ImageType.FULL_URL) {
            val fullPath = getImageFullUrl(imgUrl, type)
            if (TextUtils.isEmpty(fullPath)) {
                target.setImageBitmap(null)
            } else {
                CustomLogger.info("ImageHandler loadImage : $fullPath")
                GlideApp.with(SamSamM2Application.context)
                    .load(fullPath) // loads the image from the internet
                    .timeout(60000) //  60 second timeout
                    .into(target)
            }
        }

        /**
         * Unlike the URL loaders, this applies no empty check or timeout, and it rounds corners
         * with a radius of 36.
         */
        fun loadImageRes(target: ImageView, resId: Int) {
            CustomLogger.info("ImageHandler loadImageRes")
            GlideApp.with(SamSamM2Application.context)
                .load(resId) // loads the image resource
                .transform(RoundedCorners(36)) // for round corners with radius 36
                .into(target)
        }

        fun loadChatImage(target: ImageView, imgUrl: String?, type: ImageType) {
            val fullPath = getImageFullUrl(imgUrl, type)
            if (TextUtils.isEmpty(fullPath)) {
                target.setImageBitmap(null)
            } else {
                CustomLogger.info("ImageHandler loadChatImage : $fullPath")
                // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
                // shape rather than on the original image.
                GlideApp.with(SamSamM2Application.context)
                    .load(fullPath) // loads the image from the internet
                    .timeout(60000) //  60 second timeout
                    .transform(CenterCrop(), RoundedCorners(30))
                    .into(target)
            }
        }

        fun getImageFullUrl(filePath: String?, type: ImageType, isBanner: Boolean = false): String {
            if (filePath == null || filePath.isEmpty()) {
                return ""
            } else if (filePath.contains("file://") ||
                filePath.contains("http://") ||
                filePath.contains("https://")
            ) {
                return filePath
            } else {
                val host = PreferenceHelper.getStringPreference("awsCloudfrontUrl")
                if (isBanner) {
                    return host + filePath
                } else {
                    val bucket = PreferenceHelper.getStringPreference("awsBucketName")
                    val result =
                        host + filePath + "?b=" + bucket + "&d=" + type.width + "x" + type.height
                    return result
                }
            }
        }

    }

}
