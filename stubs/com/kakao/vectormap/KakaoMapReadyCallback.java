// Stand-in for the Kakao vector map SDK's KakaoMapReadyCallback (not served).
package com.kakao.vectormap;

public abstract class KakaoMapReadyCallback {
    public abstract void onMapReady(KakaoMap kakaoMap);
}
