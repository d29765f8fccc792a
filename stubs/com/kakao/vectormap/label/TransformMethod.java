// Stand-in for the Kakao vector map SDK's TransformMethod (not served).
package com.kakao.vectormap.label;

public enum TransformMethod {
    Default(0);

    private final int value;

    TransformMethod(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Null when no method has the value (LabelOptions keeps -1 for none). */
    public static TransformMethod getEnum(int value) {
        for (TransformMethod method : values()) if (method.value == value) return method;
        return null;
    }
}
