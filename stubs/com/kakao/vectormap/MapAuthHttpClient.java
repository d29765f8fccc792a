// Stand-in for the Kakao vector map SDK's MapAuthHttpClient (not served): a GET of the auth URL
// with the given headers; HTTP 200 (or a bypass package) succeeds.
package com.kakao.vectormap;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

class MapAuthHttpClient implements Runnable {
    private final boolean isByPass;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String authUrl;
    private MapAuthenticator.OnResponseListener listener;

    MapAuthHttpClient(boolean isByPass) {
        this.isByPass = isByPass;
    }

    void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    void setRequestHeader(String name, String value) {
        headers.put(name, value);
    }

    void setListener(MapAuthenticator.OnResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MapAuthException error;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(authUrl).openConnection();
            for (Map.Entry<String, String> header : headers.entrySet())
                connection.setRequestProperty(header.getKey(), header.getValue());
            int code = connection.getResponseCode();
            connection.disconnect();
            error = code == 200 ? null : new MapAuthException(code, "Authentication failed: HTTP " + code);
        } catch (Exception e) {
            error = new MapAuthException(1003, e);
        }
        if (listener == null) return;
        if (error == null || isByPass) listener.onMapAuthSucceed();
        else listener.onMapAuthFailure(error);
    }
}
