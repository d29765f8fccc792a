package com.cydelor.mobileapp.util

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.google.firebase.auth.FirebaseAuth
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.chatting.ChattingHelper
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.LoginUserInfo
import java.util.HashMap

class LoginHelper {

    interface ILoginResultListener {
        fun onLoginFail(response: BaseResponse?)
        fun onLoginSuccess()
    }

    enum class ViewMode {
        GUEST,
        HOST;

        companion object {
            fun getMode(value: String?): ViewMode {
                var resultMode = GUEST
                try {
                    resultMode = valueOf(value!!.uppercase())
                } catch (e: Exception) {
                }
                return resultMode
            }
        }
    }

    companion object {

        fun updatePassword(value: String) {
            PreferenceHelper.setSharedPreference("LOGIN_PW", value)
        }

        val loginUserId: Int get() = PreferenceHelper.getIntPreference("LOGIN_USER_ID", 0)

        fun isLoggedIn(): Boolean = loginUserId != 0

        val loginUserInfo: LoginUserInfo?
            get() = PreferenceHelper.getObject("LOGIN_USER_INFO", LoginUserInfo::class.java)

        // Function and property forms of the members above and below, for callers that use them.
        @JvmName("loginUserIdFun") fun getLoginUserId(): Int = loginUserId
        @JvmName("loginUserInfoFun") fun getLoginUserInfo(): LoginUserInfo? = loginUserInfo
        val isLoggedIn: Boolean @JvmName("isLoggedInProperty") get() = isLoggedIn()
        val isHostViewMode: Boolean @JvmName("isHostViewModeProperty") get() = isHostViewMode()
        val isGuestViewMode: Boolean @JvmName("isGuestViewModeProperty") get() = isGuestViewMode()

        /**
        인증 유저입니까? 로그인 여부로도 체크
         */
        fun isCertificatedUser(): Boolean {
            if (!isLoggedIn()) return false
            return loginUserInfo?.isCertificated == true
        }

        /**
        현재 모드를 변경한다.
         */
        fun changeViewMode(mode: ViewMode) {
            PreferenceHelper.setSharedPreference("LOGIN_MODE", mode.toString())
        }

        /**
         * 현재 모드를 반환한다
         * 저장되어 있는 값이 없을경우에 기본값은 "GUEST"
         */
        fun getCurrentViewMode(): ViewMode =
            ViewMode.getMode(PreferenceHelper.getStringPreference("LOGIN_MODE"))

        /**
         * 화면 모드가 호스트모드 인지 여부
         */
        fun isHostViewMode() = getCurrentViewMode() == ViewMode.HOST

        /**
         * 화면 모드가 게스트모드 인지 여부
         */
        fun isGuestViewMode() = getCurrentViewMode() == ViewMode.GUEST


        /*
        *자동로그인을 시작한다.
        @param callBack 결과 콜백
        @param isSessionExpire firebase auth 세션인증할때 타이밍에따른 기존 firebase 클리어알 할때 true
        */
        fun requestAutoLogin(
            activity: Activity,
            callBack: ILoginResultListener,
            isSessionExpire: Boolean = false
        ) {
            val rememberedEmail = PreferenceHelper.getStringPreference("LOGIN_EMAIL")
            val rememberedPwd = PreferenceHelper.getStringPreference("LOGIN_PW")
            if (rememberedEmail.isEmpty() || rememberedPwd.isEmpty()) {
                callBack.onLoginFail(null)
                return
            }
            requestLogin(
                activity,
                rememberedEmail,
                rememberedPwd,
                callBack,
                isSessionExpire
            )
        }


        /**
         * @param activity 화면블럭일때 넘겨준다
         * @param email 사용자 이메일
         * @param password 사용자 비번
         * @param callBack 결과 콜백
         * @param isSessionExpire firebase auth 세션인증할때 타이밍에따른 기존 firebase 클리어알 할때 true
         */
        fun requestLogin(
            activity: Activity,
            email: String,
            password: String,
            callBack: ILoginResultListener,
            isSessionExpire: Boolean = false
        ) {

            //로그인하기전에 파이어베이스 무조건 로그아웃 시킨다.
            FirebaseAuth.getInstance().signOut()

            //초기화
            PreferenceHelper.putObject("LOGIN_USER_INFO", null)

            val params: MutableMap<String, String> = HashMap()
            params["username"] = email
            params["password"] = password
            params["ostype"] = "A"
            params["pushid"] = PreferenceHelper.getStringPreference("FCM_KEY")
            params["app_version"] = Utils.getAppVersionName()
            params["uuid"] = Utils.getDeviceUUID()
            RetroClient.instance().requestLogin(params)
                .enqueue(object : RetroCallBack<LoginUserInfo?>() {
                    override fun sendRequestSuccess(receivedData: BaseResponse) {
                        val userInfo = receivedData as LoginUserInfo
                        if (userInfo.isBlocked) {
                            PopupUtil.showBlockUserDialog(activity) {
                                // 차단 유저입니다 팝업 후 로그인 처리
                                loginProcess(userInfo, email, callBack, isSessionExpire)
                            }
                        } else {
                            loginProcess(userInfo, email, callBack, isSessionExpire)
                        }
                    }

                    override fun sendRequestFail(response: BaseResponse?) {
                        callBack.onLoginFail(response)
                    }
                })
        }

        /**
         * userinfo 로그인 정상 처리
         * @param userinfo 로그인해서 서버로 받은 사용자정보
         * @param email 사용자의 email
         * @param isSessionExpire firebase auth 세션인증할때 타이밍에따른 기존 firebase 클리어알 할때 true
         */
        fun loginProcess(
            userinfo: LoginUserInfo,
            email: String,
            callBack: ILoginResultListener? = null,
            isSessionExpire: Boolean = false
        ) {
            //사용자 객체정보 저장
            PreferenceHelper.putObject("LOGIN_USER_INFO", userinfo)
            PreferenceHelper.setSharedPreference("LOGIN_USER_ID", userinfo.userId)
            PreferenceHelper.setSharedPreference("LOGIN_EMAIL", email)
            //파이어베이스 사용자 아이디로 이메일을 설정
            FirebaseHelper.setUserId(email)

            //에어브리지 사용자 아이디 세팅
            AirBridgeHelper.setCurrentUserId(userinfo.airbridgeUid ?: "")

            FirebaseHelper.setCustomKey(
                "firebaseToken",
                userinfo.firebaseToken
            )

            //일반진입이면 파이어베이스 리스너 정리 후 화면모드 변경
            if (isSessionExpire == false) {
                clearFirebaseRes()

                //서버에서 받은 호스트/게스트 값으로 화면모드 변경
                changeViewMode(ViewMode.getMode(userinfo.hostOrGuest))

                callBack?.onLoginSuccess()

            } else {
                //세션인증시는 채팅리스너 초기화
                ChattingHelper.clearFirebaseListener()
            }

            //파이어베이스 인증
            FirebaseHelper.firebaseAuth(
                userinfo.firebaseToken,
                false,
                object : FirebaseHelper.AuthResultListener {
                    override fun success() {
                        SamSamUserInfoHelper.initLog()
                        SamSamUserInfoHelper.registMemberInfo(userinfo.userId)

                        //채팅방 목록 로드
                        ChattingHelper.loadChatRoomList()

                        //세션인증시는 여기서 결과를 알린다.
                        if (isSessionExpire == true) {
                            callBack?.onLoginSuccess()
                        }
                    }

                    override fun fail(failMessage: String) {
                        CustomLogger.error("firebaseAuth failMessage : $failMessage")
                        FirebaseHelper.sendFirebaseAuthException(failMessage)

                        if (isSessionExpire == true) {
                            callBack?.onLoginFail(null)
                        }
                    }
                })
        }

        /**
         * 로그인정보를 없애는 처리
         */
        fun leaveProcess() {
            //리멤버한 이메일값 초기화
            PreferenceHelper.setSharedPreference("LOGIN_EMAIL", "")
            initLoginInfo()
            changeViewMode(ViewMode.GUEST)
        }

        /**
         * 로그인정보제거 처리(리멤버한 이메일은 남겨둠)
         * 탈퇴처리는 leaveProcess()
         */
        fun initLoginInfo() {
            clearFirebaseRes()

            /* 로그인 쿠키 날리기 */
            (RetroClient.cookieJar as PersistentCookieJar?)?.apply {
                clear()
                clearSession()
            }
            //알림 죄다 삭제
            val mNotiMgr =
                SamSamM2Application.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotiMgr.cancelAll()

            //파이어베이스 로그아웃 및 초기화
            FirebaseHelper.setUserId("")
            FirebaseAuth.getInstance().signOut()
            PreferenceHelper.setSharedPreference("LOGIN_USER_ID", 0)

            //리멤버한 비번 초기화
            updatePassword("")

            //로그인 객체정보 초기화
            PreferenceHelper.putObject("LOGIN_USER_INFO", null)

        }

        /**
         * 채팅, 사용자정보 파이어베이스 리스너 클리어처리
         */
        fun clearFirebaseRes() {
            ChattingHelper.clearFirebaseListener()
            SamSamUserInfoHelper.clearFirebaseListener()
        }
    }
}
