// Stand-in for the Kakao vector map SDK's MapAuthException (not served).
package com.kakao.vectormap;

public class MapAuthException extends Exception {
    private final int code;

    public MapAuthException(int code, String message) {
        super(message);
        this.code = code;
    }

    public MapAuthException(int code, Exception cause) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
