package com.cydelor.mobileapp.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MainBannerManager {

    companion object{
        const val SPLIT = ":"
        const val TIME_FORMAT = "yyyy-MM-dd" //날짜 포맷
        /**
         * 프리퍼런스에 저장합니다.
         * @param bannerIndex 오늘 그만보기를 한 배너의 INDEX번호입니다.
         */
        fun saveNotShowTodayBanner(prefKey: String, bannerIndex: Int){
            try {
                val doNotShowBannerList: ArrayList<String> = PreferenceHelper.getStringSetPreference(prefKey)

                var targetIndex = -1
                for( (index, bannerDate) in doNotShowBannerList.withIndex()){
                    val pair = bannerDate.split(SPLIT)
                    if(pair[0].toInt() == bannerIndex){//해당 배너 번호와 같다면
                        targetIndex = index
                        break
                    }
                }
                if(targetIndex != -1){//값이 있다면 삭제 후 새로 저장합니다.
                    doNotShowBannerList.removeAt(targetIndex )
                }

                if(doNotShowBannerList.size > 100){//100개가 넘어서면 오래된것 부터 삭제.
                    doNotShowBannerList.removeAt(0)
                }

                //배너 번호와 오늘 날짜를 추가
                doNotShowBannerList.add(bannerIndex.toString() + SPLIT + SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
                    .format(Calendar.getInstance().time))

                //저장.
                PreferenceHelper.setSharedPreference(prefKey, doNotShowBannerList)
            }
            catch (e: Exception) {

            }
        }

        /**
         * [bannerIndex]에 해당하는 배너를 [prefKey]에서 프리퍼런스에서 확인합니다.
         * @return bannerIndex에 해당하는 배너 & 당일 날짜면 true, 해당 배너가 없거나 날짜가 서로 다르면 false.
         */
        fun isDoNotShowTodayBanner(prefKey: String, bannerIndex: Int): Boolean {
            try {
                //프리퍼런스에서 '오늘 배너그만보기'한 배너정보들을 불러옵니다.
                val doNotShowBannerList = PreferenceHelper.getStringSetPreference(prefKey)

                for(bannerConfigString in doNotShowBannerList) {
                    val pair = bannerConfigString.split(SPLIT)
                    if(pair[0].toInt() == bannerIndex && pair[1] == SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
                            .format(Calendar.getInstance().time)) {
                        return true
                    }
                }
                return false
            }
            catch (e: Exception){
                return false
            }
        }
    }
}
