package com.kakao.vectormap.shape;

import com.kakao.vectormap.utils.MapUtils;

import java.util.Objects;

/**
 * Shape들을 담을 Layer를 생성하기 위한 옵션 클래스.
 */
public class ShapeLayerOptions {
    /**
     * Shown to callers only through getLayerId(). No setter exists, so this value is fixed after
     * construction.
     */
    private String layerId;

    private int zOrder;

    private ShapeLayerPass passType;

    private Object tag;

    private boolean visible;

    /**
     * zOrder : ShapeLayer가 그려지는 우선 순위를 말한다.
     * pass type : ShapeLayer가 그려지는 위치를 말한다.
     */
    ShapeLayerOptions(String layerId, int zOrder, ShapeLayerPass passType) {
        // The stored id is whatever MapUtils.getUniqueId returns for the argument, so getLayerId()
        // may differ from the string passed in.
        this.layerId = MapUtils.getUniqueId(layerId);
        this.zOrder = zOrder;
        this.passType = passType;
        // New options start visible. The tag stays null until setTag is called.
        visible = true;
    }

    /**
     * 기본 옵션으로 인스턴스를 생성하는 메소드이다.
     * @return ShapeLayerOptions 클래스 인스턴스
     */
    public static ShapeLayerOptions from() {
        // Uses the same zOrder 10000 and Default pass as from(String), so the two differ only in
        // the id argument.
        return new ShapeLayerOptions("", 10000, ShapeLayerPass.Default);
    }

    /**
     * ShapeLayer의 id를 갖는 인스턴스를 생성하는 메소드이다.
     * @param layerId ShapeLayer의 id
     * @return ShapeLayerOptions 클래스 인스턴스
     */
    public static ShapeLayerOptions from(String layerId) {
        return new ShapeLayerOptions(layerId, 10000, ShapeLayerPass.Default);
    }

    /**
     * ShapeLayer의 id, zOrder를 갖는 인스턴스를 생성하는 메소드이다.
     * @param layerId ShapeLayer의 id
     * @param zOrder ShapeLayer가 그려지는 우선 순위
     * @return ShapeLayerOptions 클래스 인스턴스
     */
    public static ShapeLayerOptions from(String layerId, int zOrder) {
        return new ShapeLayerOptions(layerId, zOrder, ShapeLayerPass.Default);
    }

    /**
     * ShapeLayer의 id, zOrder, pass type을 갖는 인스턴스를 생성하는 메소드이다.
     * @param layerId ShapeLayer의 id
     * @param zOrder ShapeLayer가 그려지는 우선 순위
     * @param passType ShapeLayer가 그려지는 위치
     * @return ShapeLayerOptions 클래스 인스턴스
     */
    public static ShapeLayerOptions from(String layerId, int zOrder, ShapeLayerPass passType) {
        return new ShapeLayerOptions(layerId, zOrder, passType);
    }

    /**
     * ShapeLayer의 zOrder, pass type을 갖는 인스턴스를 생성하는 메소드이다.
     * @param zOrder ShapeLayer가 그려지는 우선 순위
     * @param passType ShapeLayer가 그려지는 위치
     * @return ShapeLayerOptions 클래스 인스턴스
     */
    public static ShapeLayerOptions from(int zOrder, ShapeLayerPass passType) {
        return new ShapeLayerOptions("", zOrder, passType);
    }

    /**
     * Equality looks only at the layer id. Options that differ in zOrder, pass type, tag or
     * visibility are still equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ShapeLayerOptions)) {
            return false;
        } else {
            ShapeLayerOptions other = (ShapeLayerOptions)obj;
            return Objects.equals(this.getLayerId(), other.getLayerId());
        }
    }

    /**
     * Hashes the id alone to stay consistent with equals. Because the id is never reassigned, the
     * hash stays stable inside hash-based collections.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.getLayerId()});
    }

    /**
     * 설정된 zOrder 값을 반환하는 메소드이다.
     * @return 설정한 zOrder 값
     */
    public int getZOrder() {
        return this.zOrder;
    }

    /**
     * ShapeLayer의 id 값을 반환하는 메소드이다.
     * @return ShapeLayer의 id
     */
    public String getLayerId() {
        return this.layerId;
    }

    /**
     * ShapeLayer가 그려지는 위치를 반환하는 메소드이다.
     * @return ShapeLayer가 그려지는 위치
     */
    public ShapeLayerPass getPassType() {
        return this.passType;
    }

    /**
     * 설정한 tag 객체를 반환하는 메소드이다. 최근 설정한 tag 값을 반환한다.
     * @return 설정된 tag 객체
     */
    public Object getTag() {
        return this.tag;
    }

    /**
     * 설정된 ShapeLayer의 visible 값을 반환하는 메소드이다.
     * @return 설정한 visible 값
     */
    public boolean isVisible() {
        return this.visible;
    }

    /**
     * 추가될 ShapeLayer의 zOrder를 설정하도록하는 메소드이다.
     * @param zOrder ShapeLayer가 그려지는 우선 순위
     * @return {@link ShapeLayerOptions}
     */
    public ShapeLayerOptions setZOrder(int zOrder) {
        // The setters change this instance and return it for chaining. No copy is made.
        this.zOrder = zOrder;
        return this;
    }

    /**
     * 추가될 ShapeLayer가 그려지는 위치를 설정하도록하는 메소드이다.
     * @param passType ShapeLayer가 그려지는 위치
     * @return {@link ShapeLayerOptions}
     */
    public ShapeLayerOptions setPassType(ShapeLayerPass passType) {
        this.passType = passType;
        return this;
    }

    /**
     * tag 객체 설정 메소드. 최근 설정한 tag 값이 반영된다.
     * @param tag 설정할 tag 객체
     * @return {@link ShapeLayerOptions}
     */
    public ShapeLayerOptions setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * ShapeLayer visible 설정 메소드.
     * @param visible 설정할 visible 값
     * @return {@link ShapeLayerOptions}
     */
    public ShapeLayerOptions setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
