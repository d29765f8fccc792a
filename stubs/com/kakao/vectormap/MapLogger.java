// Stand-in for the Kakao vector map SDK's MapLogger (not served): errors go to Logcat.
package com.kakao.vectormap;

import android.util.Log;

class MapLogger {
    static void e(String message) {
        Log.e("KakaoMap", String.valueOf(message));
    }

    static void e(Throwable error) {
        Log.e("KakaoMap", String.valueOf(error.getMessage()), error);
    }
}
