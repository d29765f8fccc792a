/*
 * Authenticates the map SDK for the running app. getAppKey reads the app key and its endpoint URL
 * from manifest metadata. request then sends that key to the endpoint on a background thread, with
 * a header built from device details and the signing-certificate hash, and reports the outcome
 * through OnResponseListener. A package whose SHA-256 name digest matches a fixed list is treated
 * as bypassed: a missing key is only logged, and a failure to set up the request is reported as
 * success.
 */
package com.kakao.vectormap;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class MapAuthenticator {

    private static final String[] byPassCode = new String[]{
            "14a33970f0877858dc8a308182205bed736476be2a36a3dd2ce06a16d6194ba2",
            "7cb5778575601d82ed0768fd4b461662289d67cf2fed06f17a47cc6e9ba5a483"};

    private static final String real_url = "https://dapi.kakao.com/v2/maps/vector/auth";
    private static final String sandbox_url = "https://sandbox-dapi.kakao.com/v2/maps/vector/auth";
    private static final String beta_url = "https://beta-dapi.kakao.com/v2/maps/vector/auth";
    private static final String alpha_url = "https://alpha-dapi.kakao.com/v2/maps/vector/auth";

    public interface OnResponseListener {
        void onMapAuthSucceed();
        void onMapAuthFailure(MapAuthException exception);
    }

    /**
     * When the key is missing and the package is not bypassed, the listener gets the key's stored
     * exception and no request is made. Otherwise the request runs on a new single-thread
     * executor, and MapAuthHttpClient delivers the result to the listener.
     */
    static void request(Context context, AppKey appKey, OnResponseListener listener) {
        boolean isByPass = isByPass(context);
        if (!appKey.hasKey()) {
            if (isByPass) MapLogger.e(appKey.getException());
            else {
                listener.onMapAuthFailure(appKey.getException());
                return;
            }
        }

        String hashKey = getHashKey(context);
        try {
            MapAuthHttpClient request = new MapAuthHttpClient(isByPass);
            request.setAuthUrl(appKey.getPhaseUrl());
            request.setRequestHeader("Accept", "application/json");
            request.setRequestHeader("Authorization", "KakaoAK " + appKey.getAppKey());
            // The signature hash is passed as the origin field, so an empty hash from getHashKey
            // still sends the KA header, with an empty origin.
            request.setRequestHeader("KA", new Info(context, appKey.getAppKey(), hashKey).getHeaderInfo());
            request.setListener(listener);
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(request);
        } catch (Exception e) {
            if (isByPass && listener != null)
                listener.onMapAuthSucceed();
            else if (!isByPass && listener != null)
                listener.onMapAuthFailure(new MapAuthException(1003, e));
        }
    }

    /**
     * Hashes the package name with encrypt and compares it exactly against each entry of
     * byPassCode, so it depends on encrypt producing lowercase hex.
     */
    static boolean isByPass(Context context) {
        String packageName = context.getPackageName();
        String encryptedString = encrypt(packageName);
        for (String bypassKey : byPassCode){
            if (encryptedString.equals(bypassKey)) return true;
        }
        return false;
    }

    /**
     * Returns the SHA-256 digest of the string's UTF-8 bytes as 64 lowercase hex characters; any
     * checked failure is rethrown as a RuntimeException.
     */
    private static String encrypt(String s) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = messageDigest.digest(s.getBytes("UTF-8"));
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                String hex = Integer.toHexString(0xff & bytes[i]);
                // Integer.toHexString drops leading zeros, so byte 0x0a gives "a" and is padded to
                // "0a". The 0xff mask turns a byte of -1 into 255, which gives "ff" rather than a
                // sign-extended value.
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Lookup order is the plain key, then the double-dot key, then the phase keys, and the first
     * match wins; the first two always point at real_url. Every failure returns an AppKey carrying
     * error 1003 instead of throwing.
     */
    static AppKey getAppKey(Context context) {
        String packageName = context.getPackageName();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            AppKey ka = new AppKey(false, new MapAuthException(1003, e.getLocalizedMessage()));
            return ka;
        }

        Bundle bundle = applicationInfo.metaData;
        if (bundle == null || bundle.keySet() == null || bundle.keySet().isEmpty()) {
            return new AppKey(false, new MapAuthException(1003,
                    "Authentication failed. The APP_KEY in AndroidManifest.xml does not exist or is incorrect."));
        }

        if (bundle.keySet().contains("com.kakao.vectormap.APP_KEY")) {
            return new AppKey(true, bundle.getString("com.kakao.vectormap.APP_KEY", ""), real_url);
        }

        if (bundle.keySet().contains("com.kakao.vectormap..APP_KEY")) {
            return new AppKey(true, bundle.getString("com.kakao.vectormap..APP_KEY", ""), real_url);
        }

        // Phase-specific keys: com.kakao.vectormap.<phase>.APP_KEY
        Map<String, String> optionMap = new Hashtable<>();
        optionMap.put("real", real_url);
        optionMap.put("sandbox", sandbox_url);
        optionMap.put("beta", beta_url);
        optionMap.put("alpha", alpha_url);
        String phase = null;
        String nativeAppKey = null;
        // Hashtable iteration order is unspecified, so if several phase keys are present, which
        // one is used is not fixed. For example, com.kakao.vectormap.beta.APP_KEY alone selects
        // beta_url.
        Iterator<String> iterator = optionMap.keySet().iterator();
        while (iterator.hasNext()) {
            phase = iterator.next();
            String key = "com.kakao.vectormap." + phase + ".APP_KEY";
            if (bundle.keySet().contains(key)) {
                nativeAppKey = bundle.getString(key, "");
                return new AppKey(true, nativeAppKey, optionMap.get(phase));
            }
        }

        return new AppKey(false, new MapAuthException(1003,
                "Authentication failed. The APP_KEY in AndroidManifest.xml does not exist or is incorrect."));
    }

    /**
     * Returns the Base64 SHA-1 digest of the first signing certificate. If the package info, the
     * algorithm or any signature is missing, it logs an error and returns an empty string.
     */
    static String getHashKey(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            MapLogger.e(e.getLocalizedMessage());
            return "";
        }

        if (pi == null) {
            MapLogger.e("Authentication failure. PackageInfo is null");
            return "";
        }

        Signature[] signatures = pi.signatures;
        int signatureCount = signatures.length;
        if (signatureCount > 0) {
            Signature rawSignature = signatures[0];
            MessageDigest md = null;
            try {
                md = MessageDigest.getInstance("SHA");
            } catch (NoSuchAlgorithmException e) {
                MapLogger.e(e.getLocalizedMessage());
                return "";
            }
            md.update(rawSignature.toByteArray());
            // Base64.DEFAULT appends a line break, which trim removes before the value is placed
            // in a header.
            return Base64.encodeToString(md.digest(), Base64.DEFAULT).trim();
        }
        MapLogger.e("Authentication failure. Signature is invalid.");
        return "";
    }

    /**
     * Collects device and package details for the KA header; every field is set once, in the
     * constructor.
     */
    static class Info {
        String appKey;
        String origin;
        String lang;
        int os;
        String sdk;
        String mapSdk;
        String device;
        String pkg;

        public Info(Context context, String appKey, String origin) {
            this.appKey = appKey;
            this.origin = origin;
            sdk = Build.VERSION.RELEASE;
            mapSdk = "2.6.0";
            os = Build.VERSION.SDK_INT;

            Resources resources = context.getResources();
            // Picks the first user locale that the app's assets support. With no match, lang falls
            // back to ko-KR; otherwise it is language-country, such as en-US.
            Locale matchedLocale = resources.getConfiguration().getLocales().getFirstMatch(resources.getAssets().getLocales());
            if (matchedLocale == null) lang = "ko-KR";
            else lang = matchedLocale.getLanguage() + "-" + matchedLocale.getCountry();
            device = Build.MODEL;
            pkg = context.getPackageName();
        }

        /**
         * Joins the fields as space-separated name/value tokens, e.g. sdk/13 mapSdk/2.6.0
         * os/android-33 lang/en-US device/<model> origin/<hash> android_pkg/<package>.
         */
        public String getHeaderInfo() {
            StringBuilder displayInfo = new StringBuilder();
            displayInfo.append("sdk/" + sdk);
            displayInfo.append(" ").append("mapSdk/" + mapSdk);
            displayInfo.append(" ").append("os/android" + "-" + os);
            displayInfo.append(" ").append("lang/" + lang);
            displayInfo.append(" ").append("device/" + device);
            displayInfo.append(" ").append("origin/" + origin);
            displayInfo.append(" ").append("android_pkg/" + pkg);
            return displayInfo.toString();
        }
    }

}
