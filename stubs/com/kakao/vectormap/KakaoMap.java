// Stand-in for the Kakao vector map SDK's KakaoMap (not served): renders nothing, keeps the
// camera, POI settings and labels the app gives it.
package com.kakao.vectormap;

import com.kakao.vectormap.camera.CameraUpdate;
import com.kakao.vectormap.label.LabelManager;

public class KakaoMap {
    private final LabelManager labelManager = new LabelManager();
    private CameraUpdate camera;
    private boolean poiClickable = true;
    private boolean poiVisible = true;

    KakaoMap() {
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    /** The last camera update, or null. */
    public CameraUpdate getCamera() {
        return camera;
    }

    public LabelManager getLabelManager() {
        return labelManager;
    }

    public void setPoiClickable(boolean clickable) {
        poiClickable = clickable;
    }

    public boolean isPoiClickable() {
        return poiClickable;
    }

    public void setPoiVisible(boolean visible) {
        poiVisible = visible;
    }

    public boolean isPoiVisible() {
        return poiVisible;
    }
}
