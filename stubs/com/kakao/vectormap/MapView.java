// Stand-in for the Kakao vector map SDK's MapView (not served): a plain placeholder of solid
// colour instead of the map renderer. start() hands a KakaoMap to the ready callback on the main
// thread; getKakaoMap() lets a test read what the app put on it.
package com.kakao.vectormap;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final View surfaceView;
    private KakaoMap kakaoMap;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new View(context);
        surfaceView.setBackgroundColor(Color.rgb(0xE8, 0xE6, 0xE1));
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start(MapLifeCycleCallback lifeCycleCallback, KakaoMapReadyCallback readyCallback) {
        KakaoMap map = new KakaoMap();
        kakaoMap = map;
        new Handler(Looper.getMainLooper()).post(() -> readyCallback.onMapReady(map));
    }

    public View getSurfaceView() {
        return surfaceView;
    }

    /** The map made by start(), or null before. */
    public KakaoMap getKakaoMap() {
        return kakaoMap;
    }
}
