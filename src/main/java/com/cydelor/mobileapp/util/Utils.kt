/*
 * Stateless Android helpers, all reached through the Utils companion object. They cover several
 * areas: text spans on the first occurrence of given substrings, dp and dimension to pixel
 * conversion, screen height, password validation, app version lookup, a device identifier, and
 * chat timestamp formatting. Several helpers use SamSamM2Application.context instead of a Context
 * parameter, so that application context must be set before they run. The only state kept between
 * calls is the DEVICE_ID preference, which getDeviceUUID reads and writes through
 * PreferenceHelper.
 */
package com.cydelor.mobileapp.util

import android.app.Activity
import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.content.Context.WINDOW_SERVICE
import android.graphics.Typeface.BOLD
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.SamSamM2Application

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

class Utils {
    /**
     * Members sit in the companion object so callers use them as Utils.name() without creating an
     * instance.
     */
    companion object {

        fun exitApp(activity: Activity) {
            // LoginHelper.clearFirebaseRes runs first because nothing after Process.killProcess
            // executes; finishAffinity then closes this activity and those below it in the task
            // that share its affinity.
            LoginHelper.clearFirebaseRes()
            activity.finishAffinity()
            Process.killProcess(Process.myPid())
        }

        fun getSectionOfTextSize(
            context: Context, fulltext: String, textSizeResId: Int, vararg textToResize: String
        ): SpannableStringBuilder {
            // The builder starts with the whole text unstyled, and spans are added only for the
            // targets that are found.
            val builder = SpannableStringBuilder(fulltext)
            for (target in textToResize) {
                // Empty and blank targets are skipped; the trim treats every char up to ' ' as
                // whitespace, so control characters count as blank too.
                if (target.isNotEmpty()) {
                    if (target.trim { it <= ' ' }.isNotEmpty()) {
                        // indexOf finds only the first occurrence, so a repeated target is resized
                        // once. Example: "Total 3 of 3" with target "3" gives start 6 and end 7; a
                        // missing target gives -1 and is skipped.
                        val spanStart = fulltext.indexOf(target)
                        val spanEnd = target.length + spanStart
                        if (spanStart >= 0 && spanEnd >= 0) {
                            // The dimension is read in pixels, and AbsoluteSizeSpan(ds, false)
                            // takes it as pixels rather than dip; flag 0 sets no span inclusion
                            // mode.
                            val ds = context.resources.getDimensionPixelSize(textSizeResId)
                            builder.setSpan(
                                AbsoluteSizeSpan(ds, false), spanStart, spanEnd, 0
                            )
                        }
                    }
                }
            }
            return builder
        }

        fun getSectionOfTextBold(fulltext: String, vararg textToBold: String): SpannableStringBuilder {
            val builder = SpannableStringBuilder(fulltext)
            for (target in textToBold) {
                if (target.isNotEmpty()) {
                    if (target.trim { it <= ' ' }.isNotEmpty()) {

                        // As in getSectionOfTextSize, only the first occurrence of each non-blank
                        // target is bolded, and unmatched targets are ignored.
                        val spanStart = fulltext.indexOf(target)
                        val spanEnd = target.length + spanStart

                        if (spanStart >= 0 && spanEnd >= 0) {
                            builder.setSpan(
                                StyleSpan(BOLD),
                                spanStart,
                                spanEnd,
                                0
                            )
                        }
                    }
                }
            }
            return builder
        }

        fun getSectionOfTextColorBold(
            context: Context?,
            colorResId: Int,
            fulltext: String,
            vararg target: String
        ): SpannableStringBuilder {

            val builder = SpannableStringBuilder(fulltext)

            // Each matched target gets two spans over the same range, a bold StyleSpan and a
            // ForegroundColorSpan.
            for (bold in target) {
                if (bold.isNotEmpty()) {
                    if (bold.trim { it <= ' ' }.isNotEmpty()) {
                        val spanStart = fulltext.indexOf(bold)
                        val spanEnd = bold.length + spanStart
                        if (spanStart >= 0 && spanEnd >= 0) {


                            builder.setSpan(StyleSpan(BOLD), spanStart, spanEnd, 0)

                            // context!! is evaluated only when a target is actually found. A null
                            // context therefore throws only if at least one target occurs in
                            // fulltext; otherwise the plain text is returned.
                            val setColor = ContextCompat.getColor(context!!, colorResId)
                            builder.setSpan(
                                ForegroundColorSpan(setColor), spanStart, spanEnd, 0
                            )
                        }
                    }
                }
            }
            return builder
        }

        fun getSectionOfTextColor(
            context: Context?,
            colorResId: Int,
            fulltext: String,
            vararg textToColor: String
        ): SpannableStringBuilder {
            val builder = SpannableStringBuilder(fulltext)
            for (target in textToColor) {
                if (target.isNotEmpty()) {
                    if (target.trim { it <= ' ' }.isNotEmpty()) {
                        // Only the first occurrence of each non-blank target is colored.
                        val spanStart = fulltext.indexOf(target)
                        val spanEnd = target.length + spanStart
                        if (spanStart >= 0 && spanEnd >= 0) {

                            // As in getSectionOfTextColorBold, a null context fails here only when
                            // a target matched.
                            val setColor = ContextCompat.getColor(context!!, colorResId)
                            builder.setSpan(
                                ForegroundColorSpan(setColor), spanStart, spanEnd, 0
                            )

                        }
                    }
                }
            }
            return builder
        }


        fun dpToPixel(context: Context, dp: Float): Int {
            // applyDimension multiplies dp by the display density, and toInt truncates. Example:
            // 10dp at density 2.75 gives 27.5, which returns 27.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
            ).toInt()
        }

        fun convertDimenResIdToPixel(context: Context, dimenResId: Int): Int {
            // getDimension already returns pixels; dividing by density turns that back into dp,
            // and toInt drops any fraction. Example: a 10.5dp resource at density 2.0 is 21px,
            // then 10.5dp, truncated to 10, and dpToPixel returns 20.
            val dp = (context.resources.getDimension(dimenResId) /
                    context.resources.displayMetrics.density).toInt()

            return dpToPixel(context, dp.toFloat())
        }

        fun getDisplayHeight(): Int {

            // The WindowManager comes from the application context, so no Activity is needed.
            val windowManager =
                SamSamM2Application.context.getSystemService(WINDOW_SERVICE) as WindowManager

            // On API 30 and later the height comes from WindowMetrics; older releases use the
            // deprecated Display metrics.
            val displayHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics

                // Insets are taken ignoring visibility, so the status and navigation bar sizes are
                // subtracted even while those bars are hidden.
                val insets = windowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(
                        android.view.WindowInsets.Type.systemBars()
                    )

                // Example: bounds 2400 high, with a 100px top inset and a 50px bottom inset, gives
                // 2250.
                windowMetrics.bounds.height() - insets.bottom - insets.top
            } else {
                val displayMetrics = DisplayMetrics()

                @Suppress("deprecation")
                windowManager.defaultDisplay.getMetrics(displayMetrics)

                // heightPixels is whatever the pre-R Display reports for its metrics; no insets
                // are subtracted on this path.
                displayMetrics.heightPixels
            }

            return displayHeight
        }

        /**
         * Runs checkPassword over fixed samples and only logs pass or fail with each sample;
         * nothing is asserted or returned.
         */
        fun checkPassWordTest(){

            val password1 = "a2#414"
            CustomLogger.info("passwordCheck : ${if(checkPassword(password1).isEmpty()) "pass" else "fail"}, " +
                    "password : $password1")

            // 15 characters containing a letter and a digit, the upper bound, so this passes;
            // password3 adds one more character and fails at 16.
            val password2 = "a2#414a2#414aaa"
            CustomLogger.info("passwordCheck : ${if(checkPassword(password2).isEmpty()) "pass" else "fail"}, " +
                    "password : $password2")

            val password3 = "a2#414a2#414aaaa"
            CustomLogger.info("passwordCheck : ${if(checkPassword(password3).isEmpty()) "pass" else "fail"}, " +
                    "password : $password3")

            val password4 = "123456ag"
            CustomLogger.info("passwordCheck : ${if(checkPassword(password4).isEmpty()) "pass" else "fail"}, " +
                    "password : $password4")

            // No digit, so it fails even though its length is in range.
            val password5 = "abdefdf"
            CustomLogger.info("passwordCheck : ${if(checkPassword(password5).isEmpty()) "pass" else "fail"}, " +
                    "password : $password5")

            val password6 = "a32fdaff&"
            CustomLogger.info("passwordCheck : ${if(checkPassword(password6).isEmpty()) "pass" else "fail"}, " +
                    "password : $password6")

            val password7 = "testusr7&"
            CustomLogger.info("passwordCheck : ${if(checkPassword(password7).isEmpty()) "pass" else "fail"}, " +
                    "password : $password7")

            val password8 = "testu%sr8df"
            CustomLogger.info("passwordCheck : ${if(checkPassword(password8).isEmpty()) "pass" else "fail"}, " +
                    "password : $password8")


            val password9 = "%testu%sr8df"
            CustomLogger.info("passwordCheck : ${if(checkPassword(password9).isEmpty()) "pass" else "fail"}, " +
                    "password : $password9")


            val password10 = "testusr8df"
            CustomLogger.info("passwordCheck : ${if(checkPassword(password10).isEmpty()) "pass" else "fail"}, " +
                    "password : $password10")

            val password11 = "testusr7&testusr7&"
            CustomLogger.info("passwordCheck : ${if(checkPassword(password11).isEmpty()) "pass" else "fail"}, " +
                    "password : $password11")



            val password12 = "testusr7&testusr7"
            CustomLogger.info("passwordCheck : ${if(checkPassword(password12).isEmpty()) "pass" else "fail"}, " +
                    "password : $password12")

            val password13 = "testusr7&testusr"
            CustomLogger.info("passwordCheck : ${if(checkPassword(password13).isEmpty()) "pass" else "fail"}, " +
                    "password : $password13")

            val password14 = "testusr7&testus"
            CustomLogger.info("passwordCheck : ${if(checkPassword(password14).isEmpty()) "pass" else "fail"}, " +
                    "password : $password14")

            // Digits only, so the letter lookahead fails; password16 fails for the opposite reason
            // and for length, and password17 has neither letters nor digits.
            val password15 = "1234123412341234"
            CustomLogger.info("passwordCheck : ${if(checkPassword(password15).isEmpty()) "pass" else "fail"}, " +
                    "password : $password15")

            val password16 = "asdfadsfadsfadsfadsf"
            CustomLogger.info("passwordCheck : ${if(checkPassword(password16).isEmpty()) "pass" else "fail"}, " +
                    "password : $password16")

            val password17 = "&&$&$&$&$&$&$&$&$&$"
            CustomLogger.info("passwordCheck : ${if(checkPassword(password17).isEmpty()) "pass" else "fail"}, " +
                    "password : $password17")
        }

        fun checkPassword(value: String): String {

            //영문, 숫자 포함 6~15자
            val regex = Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9]).{5,14}.$")
            // The pattern needs at least one letter and one digit anywhere, then 5 to 14
            // characters plus one more, so 6 to 15 in total. '.' accepts symbols but not line
            // terminators. Example: "a2#414" has 6 characters and passes; "123456ag" has letters
            // and digits and passes.
            if (!regex.matcher(value).matches()) {
                return SamSamM2Application.context.getString(R.string.new_password_error)
            }
            // An empty string means valid; any failure returns the localized error text, so
            // callers test isEmpty().
            return ""
        }

        fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // With no focused view, a new View is created only to supply a window token argument;
            // that View is never attached to a window.
            imm.hideSoftInputFromWindow(
                (activity.currentFocus ?: View(activity)).windowToken, 0
            )
        }

        fun getMarketUrl(): String {
            // Builds a market: scheme URI from this app's package name for the store's details
            // page.
            return "market://details?id=" + SamSamM2Application.context.packageName
        }

        //현재 앱 버전정보
        fun getAppVersionName(): String {
            // getPackageInfo with flags 0 asks for no extra package data; only the version fields
            // are read.
            var version: String = SamSamM2Application.context.packageManager.getPackageInfo(
                SamSamM2Application.context.packageName,
                0
            ).versionName

            return version
        }

        fun getAppVersionCode(): Long {
            val info = SamSamM2Application.context.packageManager.getPackageInfo(
                SamSamM2Application.context.packageName,
                0
            )

            // On API 28 and later, longVersionCode also carries the major version in its upper 32
            // bits; older releases widen the int versionCode.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info.longVersionCode
            } else {
                (info.versionCode).toLong()
            }
        }

        /**
         * flag and delimiter are separate parameters, so USE_UPPERCASE and USE_BYTE_SEPARATOR can
         * share the value 1. encode compares flag only to USE_LOWERCASE, so any other value gives
         * uppercase.
         */
        private const val USE_LOWERCASE = 0
        private const val USE_UPPERCASE = 1
        private const val USE_BYTE_SEPARATOR = 1

        fun getDeviceUUID(): String {

            // A stored non-empty DEVICE_ID is returned as is, so the hash is computed only while
            // no value is stored.
            var uuid = PreferenceHelper.getStringPreference("DEVICE_ID")
            if (uuid.isNotEmpty()) return uuid

            // ANDROID_ID를 SHA-256 해시 후 구분자 없는 대문자 16진수 문자열로 저장
            val identifiers =
                Settings.Secure.getString(
                    SamSamM2Application.context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )!!
            // The !! above throws if ANDROID_ID is null. If it is empty, uuid keeps its empty
            // value and that is written back, so the next call tries again.
            if (identifiers.isNotEmpty()) {
                val md = MessageDigest.getInstance("SHA-256")

                // toByteArray uses the default charset. A 32-byte SHA-256 digest encodes to 64
                // uppercase hex characters with no separators, since delimiter is 0.
                val output = md.digest(identifiers.toByteArray())

                uuid = encode(
                    output, USE_UPPERCASE, 0
                )
            }
            PreferenceHelper.setSharedPreference("DEVICE_ID", uuid)

            return uuid
        }

        private fun encode(input: ByteArray, flag: Int, delimiter: Int): String {
            val length = input.size
            val base = 16
            // Bytes are processed in chunks of 16. Example: 32 bytes gives lastChunk 2, so chunks
            // 0 and 1 hold 16 bytes each and chunk 2 has len 0 and adds nothing.
            val lastChunk = length / base
            val buf = StringBuilder(256)
            for (i in 0..lastChunk) {
                val offset = base * i
                val len = minOf(base, length - offset)
                // This is only an initial capacity estimate for the chunk buffer; the output does
                // not depend on it.
                val sBuf = StringBuffer(1 + 3 * (len + (if (len % 2 == 0) 0 else 1)))
                for (k in 0 until len) {
                    // toInt sign-extends negative bytes, and the mask keeps only the high nibble.
                    // Example: byte -1 (0xFF) becomes -1, shr 4 is still -1, and and 0xf gives 15,
                    // which is 'F'.
                    val d =
                        input[offset + k].toInt() shr 4 and 0xf
                    if (flag == USE_LOWERCASE) sBuf.append(
                        Character.forDigit(
                            d,
                            base
                        ).lowercaseChar()
                    ) else sBuf.append(
                        Character.forDigit(
                            d,
                            base
                        ).uppercaseChar()
                    )
                    // The low nibble needs only the mask. Example: 0x3A gives 10, which is 'A' in
                    // uppercase.
                    val d1 =
                        input[offset + k].toInt() and 0xf
                    if (flag == USE_LOWERCASE) sBuf.append(
                        Character.forDigit(
                            d1,
                            base
                        ).lowercaseChar()
                    ) else sBuf.append(
                        Character.forDigit(
                            d1,
                            base
                        ).uppercaseChar()
                    )
                    // 마지막 청크의 마지막 바이트 뒤에는 구분자를 붙이지 않음
                    if (delimiter == USE_BYTE_SEPARATOR && !(i == lastChunk && k == len - 1)) sBuf.append(
                        " "
                    )
                }
                buf.append(sBuf.toString())
            }
            return buf.toString()
        }

        fun getChattingMessageTime(messageTime: Long): String {

            var chattingMessageTime = ""

            try {
                val calendar = Calendar.getInstance()
                // Calendar uses the default time zone and locale, so the hour shown depends on the
                // device settings.
                calendar.timeInMillis = messageTime
                val hour = calendar[Calendar.HOUR_OF_DAY]

                var meridiem = ""
                var convertedHour = hour
                // Hours 12 to 23 are PM, and only 13 to 23 are reduced by 12. Example: 13 becomes
                // PM 01, 12 stays PM 12, and 0 stays AM 00.
                if (hour >= 12) {
                    meridiem = SamSamM2Application.context.getString(R.string.pm)
                    if (hour > 12) {
                        convertedHour = hour - 12
                    }
                } else {
                    meridiem = SamSamM2Application.context.getString(R.string.am)
                }

                // The resource string decides how meridiem, hour and minute are arranged; both
                // numbers are zero-padded to two digits.
                chattingMessageTime =
                    String.format(
                        SamSamM2Application.context.getString(R.string.str_message_date_startwith_hour),
                        meridiem,
                        String.format("%02d", convertedHour),
                        String.format("%02d", calendar[Calendar.MINUTE])
                    )

            } catch (e: Exception) {
                // 실패 시 빈 문자열 반환
            }

            // Stays empty if anything in the try block throws, such as a format string whose
            // placeholders do not match the three arguments.
            return chattingMessageTime
        }

        fun getTimeToFormatString(targetTime: Long, formatStringPattern: String): String {
            val date = java.util.Date(targetTime)
            // Locale.KOREA affects localized names such as months, weekdays and the AM/PM marker;
            // the time zone is still the device default. Each call builds its own formatter, so no
            // SimpleDateFormat is shared between threads.
            val simpleDataFormat = SimpleDateFormat(formatStringPattern, Locale.KOREA)
            return simpleDataFormat.format(date)
        }

        fun getChatRoomLastMessageTimeString(targetTime: Long): String {
            val date = java.util.Date(targetTime)
            // Fixed pattern: four-digit year, month and day separated by dots, then a 24-hour time
            // with seconds, in the default time zone.
            val simpleDataFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.KOREA)
            return simpleDataFormat.format(date)
        }
    }
}
