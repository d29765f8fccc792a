// Stand-in for the Kakao vector map SDK's MapLifeCycleCallback (not served).
package com.kakao.vectormap;

public abstract class MapLifeCycleCallback {
    public abstract void onMapDestroy();

    public abstract void onMapError(Exception error);
}
