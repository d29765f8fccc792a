// Stand-in for the Kakao vector map SDK's AppKey (not served): the manifest app key and its auth
// URL, or the error of reading it.
package com.kakao.vectormap;

class AppKey {
    private final boolean hasKey;
    private final String appKey;
    private final String phaseUrl;
    private final MapAuthException exception;

    AppKey(boolean hasKey, MapAuthException exception) {
        this(hasKey, null, null, exception);
    }

    AppKey(boolean hasKey, String appKey, String phaseUrl) {
        this(hasKey, appKey, phaseUrl, null);
    }

    private AppKey(boolean hasKey, String appKey, String phaseUrl, MapAuthException exception) {
        this.hasKey = hasKey;
        this.appKey = appKey;
        this.phaseUrl = phaseUrl;
        this.exception = exception;
    }

    boolean hasKey() {
        return hasKey;
    }

    String getAppKey() {
        return appKey;
    }

    String getPhaseUrl() {
        return phaseUrl;
    }

    MapAuthException getException() {
        return exception;
    }
}
