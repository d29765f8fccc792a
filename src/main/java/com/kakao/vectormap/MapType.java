/*
 * Enumerates the map types, each paired with a string value, and getEnum converts such a value
 * back to its constant.
 */
package com.kakao.vectormap;

/**
 * 보여지는 지도타입에 대한 enum
 */
public enum MapType {
    NORMAL("map"),
    SKYVIEW("skyview");

    private final String value;
    private MapType(String value){
        this.value = value;
    }

    /**
     * The match is exact and case-sensitive; null or any other string throws a RuntimeException
     * instead of returning a default.
     */
    public static MapType getEnum(String value){
        if(value==null) throw new RuntimeException("MapType.getEnum value is null.");
        if(value.equals(NORMAL.getValue())) return NORMAL;
        else if(value.equals(SKYVIEW.getValue()))return SKYVIEW;
        throw new RuntimeException("MapType, No Matching Value("+value+")");
    }

    public String getValue(){
        return value;
    }
}
