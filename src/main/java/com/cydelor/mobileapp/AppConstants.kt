/*
 * Collects the app's shared constants: server result codes, web page addresses built on a
 * switchable base host, preference, intent-extra and push-payload keys, Firebase path builders,
 * small callback interfaces, and enums that turn server strings into typed states. The base host
 * and the Firebase root are picked by the same check, test mode combined with the real-server
 * preference, so the two agree when they are read at the same moment. The page addresses are
 * computed once, when the companion object is first initialized, while the Firebase paths are
 * rebuilt on every read. Every enum lookup here falls back to a default entry instead of throwing.
 */
package com.cydelor.mobileapp

import android.os.Bundle
import androidx.annotation.ColorRes
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.PreferenceHelper

class AppConstants {
    companion object {
        /**
         * Numeric result codes matched against the server's API responses; every value in this
         * block is distinct, so a single when over them cannot hit two branches.
         */
        const val SERVER_API_RESULT_SUCCESS: Int = 0
        const val SERVER_API_RESULT_FAIL: Int = 1
        const val SERVER_API_APNORMAL: Int = 3

        const val SERVER_API_RESULT_SESSION_EXPIRE: Int = 10
        const val SERVER_API_RESULT_ID_PW_ERROR: Int = 11

        /**
         * These two lack the SERVER_API prefix but share the same number space and do not collide
         * with the codes above.
         */
        const val BLOCKED_MEMBER = 13
        const val DUPLICATE_USER = 14

        /**
         * Custom URI scheme name; as a const it is inlined at every use site.
         */
        const val CUSTOM_SCHEME = "autobahn9"
        /**
         * Charset given by name as a String, for APIs that accept the encoding by name.
         */
        const val ENCODE: String = "UTF-8"

        // In test mode the test server is used unless the real server preference is set
        val urlBase: String
            get() {
                // This is a getter, so the mode and the preference are read again on every access.
                // The two branches give different hosts for the same paths.
                // The system property app.urlBase points the app at another server (the stand-in).
                System.getProperty("app.urlBase")?.let { return it }
                // The explicit comparisons mean only an exact true for test mode together with an
                // exact false for the preference picks the staging host; any other combination
                // takes the else branch.
                if (CustomLogger.IS_TEST_MODE == true && PreferenceHelper.getBooleanPreference(PreferenceKey.REAL_SERVER) == false) {
                    return "https://staging.app.example/"
                } else {
                    return "https://app.example/"
                }
            }

        // 호스트 공지사항 URL
        val hostNoticePageUrl: String = urlBase.plus("webview/notice/host")

        // 게스트 공지사항 URL
        val guestNoticePageUrl: String = urlBase.plus("webview/notice/guest")

        // 호스트 CS URL
        val hostCSPageUrl: String = urlBase.plus("m/cs?page=host&from=webview&uid=")

        // 게스트 CS URL
        val guestCSPageUrl: String = urlBase.plus("m/cs?page=guest&from=webview&uid=")

        // 호스트 FAQ URL
        val hostFaqPageUrl: String = urlBase.plus("m/faq?page=host&from=webview&uid=")

        // 게스트 FAQ URL
        val guestFaqPageUrl: String = urlBase.plus("m/faq?page=guest&from=webview&uid=")

        /**
         * Like the notice, CS and FAQ addresses above, this value is built once from urlBase when
         * the companion object initializes, so changing the real-server preference afterwards
         * leaves it pointing at the old host, even though urlBase itself is re-evaluated on each
         * access.
         */
        val hostSurveyPageUrl: String =
            urlBase.plus("webview/survey/join/host")

        val guestSurveyPageUrl: String =
            urlBase.plus("webview/survey/join/guest")

        /**
         * The three terms pages differ only in their final path segment under the same base.
         */
        val serviceRulesUrl: String =
            urlBase.plus("webview/term/using")

        val privateRulesUrl: String =
            urlBase.plus("webview/term/private")

        val marketingRulesUrl: String =
            urlBase.plus("webview/term/marketing")

        /**
         * These external links are fixed constants and do not follow the test or real server
         * choice.
         */
        const val faceBookUrl: String = "https://www.facebook.com/exampleapp/"
        const val instagramUrl: String = "https://www.instagram.com/exampleapp/"
        const val blogUrl: String = "https://blog.naver.com/exampleapp"
        const val kakaotalkCsCenterUrl: String = "https://pf.kakao.com/_example/chat"

        /**
         * Built from urlBase at initialization time, like the other page addresses.
         */
        val kmCertUrl: String = urlBase.plus("app/kmcert")

        /**
         * The starting coordinates and zoom level are fixed in the query string, so every caller
         * opens the map at the same view.
         */
        val mapViewUrl: String = urlBase.plus("webview/map?lat=37.566826&lng=126.978656&level=7")

        /**
         * This one and the guest variant end in "uid=", as do the CS and FAQ addresses, so callers
         * must append the user id; used bare, the parameter is sent empty.
         */
        val taxInfoPageUrl: String = urlBase.plus("webview/taxinfo/host?uid=")

        val guestTaxInfoPageUrl: String = urlBase.plus("webview/taxinfo/guest?uid=")

        /**
         * Address search page, with no query parameters.
         */
        val addressSearchUrl: String = urlBase.plus("webview/address/search")
    }

    /**
     * Preference key names. REAL_SERVER is the key read here by urlBase and baseReference.
     * Renaming any string leaves values saved under the old name unreachable.
     */
    class PreferenceKey {
        companion object {
            const val LOGIN_MODE: String = "LOGIN_MODE"
            const val LOGIN_USER_ID: String = "LOGIN_USER_ID"
            const val LOGIN_PW: String = "LOGIN_PW"
            const val LOGIN_EMAIL: String = "LOGIN_EMAIL"
            const val CS_EMAIL: String = "CS_EMAIL"
            const val HOST_NOTICE_POPUP_DATA = "HOST_NOTICE_POPUP_DATA"
            const val GUEST_NOTICE_POPUP_DATA = "GUEST_NOTICE_POPUP_DATA"
            const val DEVICE_ID: String = "DEVICE_ID"
            const val AUTO_LOGIN_ON: String = "AUTO_LOGIN_ON"
            const val LOGIN_USER_INFO: String = "LOGIN_USER_INFO"
            const val REAL_SERVER: String = "REAL_SERVER"

            // AWS
            const val awsAccessKey: String = "awsAccessKey"
            /**
             * These constants are only the names under which the AWS settings are stored, not the
             * settings themselves.
             */
            const val awsSecretKey: String = "awsSecretKey"
            const val awsBucketName: String = "awsBucketName"
            const val awsRegion: String = "awsRegion"
            const val awsCloudfrontUrl: String = "awsCloudfrontUrl"


            /**
             * Keys for the stored push token, the pending push payload and pending scheme data.
             */
            const val FCM_KEY: String = "FCM_KEY"
            const val PUSH_DATA: String = "PUSH_DATA"
            const val SCHEME_DATA: String = "SCHEME_DATA"
        }
    }

    /**
     * Builds database path prefixes under an environment root, so test and live chat data stay in
     * separate trees.
     */
    class FirebaseKey {
        companion object {
            private const val USERS: String = "users"
            private const val CHATLIST: String = "chatlist"
            private const val MESSAGELIST: String = "messagelist"

            /**
             * Uses the same test-mode and REAL_SERVER condition as urlBase, but as a getter it is
             * recomputed on every read, so these paths follow the preference at once while the
             * page addresses do not.
             */
            private val baseReference: String
                get() {
                    return if (CustomLogger.IS_TEST_MODE == true && PreferenceHelper.getBooleanPreference(PreferenceKey.REAL_SERVER) == false) {
                        "test"
                    } else {
                        "live"
                    }
                }

            /**
             * Each reference ends with a slash so a child id can be appended directly; for
             * example, the live root gives "live/chatlist/".
             */
            val chatListReference: String
                get() {
                    return baseReference + "/" + CHATLIST + "/"
                }
            val usersReference: String
                get() {
                    return baseReference + "/" + USERS + "/"
                }
            val messageListReference: String
                get() {
                    return baseReference + "/" + MESSAGELIST + "/"
                }
        }
    }

    /**
     * Callback for handing a Bundle of results back to whoever registered the listener.
     */
    interface IBundleDataListener {
        fun onDataReceived(bundle: Bundle)
    }

    /**
     * Minimal room summary: main picture, id and name, with the picture and name allowed to be
     * null.
     */
    interface ISimpleHouseInfo {
        val picMain: String?
        val roomId: Int
        val roomName: String?
    }

    /**
     * Callback that receives a single piece of entered text.
     */
    interface ITextDataListener {
        fun onTextSended(text: String)
    }

    /**
     * Kind of a chat message.
     */
    enum class ChatType {
        TXT, IMAGE, DANGER, SYSTEM;

        companion object {
            /**
             * The value is upper-cased before lookup, so "image" gives IMAGE; a null input throws
             * inside the try and falls back to TXT, as does any unknown name such as "video".
             */
            fun get(value: String?): ChatType {
                return try {
                    ChatType.valueOf(value!!.uppercase())
                } catch (err: Exception) {
                    TXT
                }
            }
        }
    }

    /**
     * Each chat room state carries its label text and a color resource for rendering it; UNKNOWN
     * has an empty label.
     */
    enum class ChattingRoomStatus(val displayText: String, @ColorRes val textColorResId: Int) {
        UNKNOWN("", R.color.black),
        QUESTION("이용문의", R.color.c_222222),
        APPROVE_READY("승인대기", R.color.c_EF233C),
        PAY_READY("결제대기", R.color.c_FB6227),
        USING_BEFORE("계약확정", R.color.c_0DB08C),
        USING_NOW("이용중", R.color.c_5C44E3),
        USING_AFTER("계약종료", R.color.c_222222),
        CANCEL("계약취소", R.color.c_777777);

        companion object {
            /**
             * A null or unrecognised value gives UNKNOWN instead of throwing.
             */
            fun getStatus(value: String?): ChattingRoomStatus {
                return try {
                    ChattingRoomStatus.valueOf(value!!.uppercase())
                } catch (err: Exception) {
                    UNKNOWN
                }
            }
        }
    }

    /**
     * Mode of the room edit screen.
     */
    enum class EditRoomMode {
        REGIST,
        EDIT,
        COPY;

        companion object {
            /**
             * Falls back to REGIST, so an absent mode is treated as a new registration.
             */
            fun get(value: String?): EditRoomMode {
                return try {
                    EditRoomMode.valueOf(value!!.uppercase())
                } catch (err: Exception) {
                    REGIST
                }
            }
        }
    }

    /**
     * Activity request codes; each value here is distinct, so results can be told apart by code
     * alone. New codes must not reuse an existing value.
     */
    class RequestCode {
        companion object {
            const val SEARCH_FILTER: Int = 0x80FC
            const val KM_CERT: Int = 0x80FE
            const val ROOM_SCHEDULE_UPDATE: Int = 0x8101
            const val USER_AUTH_UPDATE: Int = 0x8103
            const val GUEST_BOOKING_LEAVE: Int = 0x8107
            const val GUEST_HOME_ENTER_IN_RESULT: Int = 0x8108
            const val RESERVE_MESSAGE_ADD: Int = 0x810A
            const val DEPOSIT_DEFER_REQUEST: Int = 0x8109
            const val LICENSE_CERT: Int = 0x80FF

            const val RESERVE_HOUSE_SELECT: Int = 0x810B
        }
    }

    /**
     * Keys for intent extras and bundle entries. Senders and receivers must use the same constant;
     * the lowercase address and location keys are used exactly as written.
     */
    class Extra {
        companion object {
            const val EXTRA_BUNDLE: String = "EXTRA_BUNDLE"
            const val FRAGMENT_NAME: String = "FRAGMENT_NAME"
            const val LEAVE_POPUP_TYPE: String = "LEAVE_POPUP_TYPE"
            const val ROOM_ID: String = "ROOM_ID"
            const val ROOM_NAME: String = "ROOM_NAME"
            const val UID: String = "UID"
            const val VIEW_MODE: String = "VIEW_MODE"
            const val ROOM_EDIT_MODE = "ROOM_EDIT_MODE"
            const val THEME_TYPE = "THEME_TYPE"
            const val SELECTED_ITEM_LIST = "SELECTED_ITEM_LIST"
            const val IMAGE_URL_LIST: String = "IMAGE_URL_LIST"
            const val REMOVED_RID: String = "REMOVED_RID"
            const val POSITION: String = "POSITION"
            const val TAB_INDEX: String = "TAB_INDEX"
            const val MEMBER_ID: String = "MEMBER_ID"
            const val BOOKING_ID: String = "BOOKING_ID"
            const val CHAT_ID: String = "CHAT_ID"
            const val MEMBER_NICKNAME: String = "MEMBER_NICKNAME"
            const val NEED_REFRESH: String = "NEED_REFRESH"
            const val MAP_DATA: String = "MAP_DATA"
            const val KEYWORD = "KEYWORD"
            const val STORE_REVIEW = "STORE_REVIEW"
            const val URL = "URL"
            const val PUSH_DATA = "PUSH_DATA"

            const val IS_INFO_UPDATE = "IS_INFO_UPDATE"

            // 정산ID
            const val PAYOUT_ID = "PAYOUT_ID"

            const val BOOKING_DETAIL_MODE = "BOOKING_DETAIL_MODE"

            const val SESSION_EXPIRE = "SESSION_EXPIRE"
            const val REFRESH = "REFRESH"

            const val RESERVE_HOUSE_LIST = "RESERVE_HOUSE_LIST"
            const val RESERVE_MESSAGE_ID = "RESERVE_MESSAGE_ID"

            const val INTER_IMLEAVE = "INTER_IMLEAVE"
            const val IS_EXTEND = "IS_EXTEND"

            const val PREVIEW = "PREVIEW"

            const val BIRTHDAY = "BIRTHDAY"

            const val GENDER = "GENDER"

            const val province = "province"
            const val state = "state"
            const val town = "town"
            const val school = "school"
            const val addr_street = "addr_street"
            const val addr_lot = "addr_lot"
            const val addr_zipcode = "addr_zipcode"
            const val lng = "lng"
            const val lat = "lat"
            const val subway = "subway"
            const val TITLE_TEXT = "TITLE_TEXT"
            const val MARKETING_AGREE = "MARKETING_AGREE"
            const val CI = "CI"
            const val DI = "DI"
            const val PHONE_NUMBER = "PHONE_NUMBER"
            const val REALNAME = "REALNAME"
            const val FILE_NAME = "FILE_NAME"
            const val IS_FIRST_ROOM_REGIST = "IS_FIRST_ROOM_REGIST"

            const val START_DATE = "START_DATE"
            const val END_DATE = "END_DATE"
            const val PRIMARY_DEPOSIT = "PRIMARY_DEPOSIT"
        }
    }

    /**
     * Registration progress of a room.
     */
    enum class RoomRegistState {
        UNKNOWN,
        SAVING,
        REVIEW,
        REGISTERED,
        REJECT;

        companion object {
            /**
             * A null or unrecognised value gives UNKNOWN.
             */
            fun get(value: String?): RoomRegistState {
                return try {
                    RoomRegistState.valueOf(value!!.uppercase())
                } catch (err: Exception) {
                    UNKNOWN
                }
            }
        }
    }

    /**
     * Room visibility and review states, each with its label text.
     */
    enum class RoomStatus(val displayText: String) {
        ALL("전체"),
        PUBLIC("공개"),
        PRIVATE("비공개"),
        READY("작성중"),
        REVIEW("심사 대기"),
        REJECT("등록 보류");

        companion object {
            /**
             * Falls back to ALL, since this enum has no dedicated unknown entry.
             */
            fun getStatus(value: String?): RoomStatus {
                return try {
                    RoomStatus.valueOf(value!!.uppercase())
                } catch (err: Exception) {
                    ALL
                }
            }
        }
    }

    /**
     * State of a single schedule slot.
     */
    enum class RoomScheduleStatus {
        ENABLE,
        DISABLE,
        BOOKING;

        companion object {
            /**
             * A null or unrecognised value gives ENABLE.
             */
            fun get(value: String?): RoomScheduleStatus {
                return try {
                    RoomScheduleStatus.valueOf(value!!.uppercase())
                } catch (err: Exception) {
                    ENABLE
                }
            }
        }
    }

    /**
     * Reminder timing: each entry pairs a string resource for its label with the number of days
     * before the date, running from 5 down to 0.
     */
    enum class SendDay(val displayTextResId: Int, val dayValue: Int) {
        FIVE_DAY_BEFORE(R.string.timing_five_day, 5),
        FOUR_DAY_BEFORE(R.string.timing_four_day, 4),
        THREE_DAY_BEFORE(R.string.timing_three_day, 3),
        TWO_DAY_BEFORE(R.string.timing_two_day, 2),
        ONE_DAY_BEFORE(R.string.timing_one_day, 1),
        D_DAY(R.string.timing_d_day, 0);

        companion object {
            /**
             * Resolves each entry's label through the application context and compares it to
             * displayText, in declaration order. With no match, or if the lookup throws, the
             * result is 0, the same as D_DAY's value, so callers cannot tell a miss from D_DAY.
             */
            fun getDayValue(displayText: String): Int {
                try {
                    val enums = SendDay.values()
                    for (item in enums) {
                        if (SamSamM2Application.context.getText(item.displayTextResId) == displayText) return item.dayValue
                    }
                } catch (err: Exception) {
                    err.printStackTrace()
                }
                return 0
            }

            /**
             * Linear search on dayValue; for example 3 gives THREE_DAY_BEFORE, while an unlisted
             * value such as 7 gives D_DAY.
             */
            fun getSendDay(dayValue: Int): SendDay {
                try {
                    val enums = SendDay.values()
                    for (item in enums) {
                        if (item.dayValue == dayValue) return item
                    }
                } catch (err: Exception) {
                    err.printStackTrace()
                }
                return D_DAY
            }
        }
    }

    /**
     * Booking states, each with its label text and a status image.
     */
    enum class HouseBookingStatus(val displayText: String, val imageResId: Int) {
        UNKNOWN("미정", R.drawable.status_cancel),
        ALL("전체", R.drawable.status_cancel),
        APPROVE_READY("승인대기", R.drawable.status_request),
        PAY_READY("결제대기", R.drawable.status_hold),
        CANCEL("계약취소", R.drawable.status_cancel),
        REJECT("계약거절", R.drawable.status_reject),
        REFUND("취소환불", R.drawable.status_cancel_refund),
        USING_BEFORE("계약확정", R.drawable.status_confirm),
        USING_EXTEND("연장계약", R.drawable.status_extend),
        USING_NOW("이용중", R.drawable.status_use),
        USING_AFTER("계약종료", R.drawable.status_end);

        companion object {
            /**
             * Parses the case-insensitive name and then upgrades USING_BEFORE to USING_EXTEND when
             * isExtend is set; for example ("using_before", true) gives USING_EXTEND, and
             * ("using_before", false) gives USING_BEFORE. The name "using_extend" maps directly
             * regardless of the flag. A null or unknown value gives UNKNOWN.
             */
            fun get(value: String?, isExtend:Boolean = false): HouseBookingStatus {
                return try {
                    var status = HouseBookingStatus.valueOf(value!!.uppercase())
                    if(status == USING_BEFORE && isExtend) {
                        status = USING_EXTEND
                    }
                    status
                } catch (err: Exception) {
                    UNKNOWN
                }
            }

            /**
             * True only for REFUND combined with a refundStatus of exactly "ready" or "complete";
             * the string match is case-sensitive, so "READY" gives false.
             */
            fun isRefundRequestState(status:HouseBookingStatus, refundStatus:String):Boolean {
                if(status == REFUND && (refundStatus == "ready" || refundStatus == "complete")) {
                    return true
                } else {
                    return false
                }
            }
        }
    }

    /**
     * Keys read from push payloads together with the accepted type values; MESSAGE and MSG are
     * separate keys and are not interchangeable.
     */
    class PushExtra {
        companion object {
            const val TYPE = "type"
            const val INDEX = "idx"
            const val MESSAGE = "message"
            const val MSG = "msg"
            const val TITLE = "title"
            const val KEYWORD = "keyword"
            const val TYPE_BG = "bg"
            const val TYPE_BH = "bh"
            const val TYPE_CG = "cg"
            const val TYPE_CH = "ch"
            const val TYPE_GH = "gh"
            const val TYPE_HH = "hh"
            const val TYPE_ROOM = "room"
            const val TYPE_SEARCH_RESULT = "sk"
        }
    }
}
