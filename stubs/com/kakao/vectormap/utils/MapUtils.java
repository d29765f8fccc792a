// Stand-in for the Kakao vector map SDK's MapUtils (not served): ids for labels and layers.
package com.kakao.vectormap.utils;

import java.util.UUID;

public class MapUtils {
    public static String getUniqueId() {
        return UUID.randomUUID().toString();
    }

    /** The given id, or a new unique one when it is null or empty. */
    public static String getUniqueId(String id) {
        return id == null || id.isEmpty() ? getUniqueId() : id;
    }
}
