// Stand-in for the Kakao vector map SDK's LabelStyle (not served): the icon of a label (a drawable
// resource or a bitmap) with its anchor point.
package com.kakao.vectormap.label;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Objects;

public class LabelStyle {
    private final int resId;
    private final Bitmap bitmap;
    private boolean applyDpScale = true;
    private float anchorX = 0.5f;
    private float anchorY = 1f;

    private LabelStyle(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    public static LabelStyle from(int resId) {
        return new LabelStyle(resId, null);
    }

    public static LabelStyle from(Bitmap bitmap) {
        return new LabelStyle(0, bitmap);
    }

    /** Null when resId is 0. */
    public static LabelStyle from(Context context, int resId) {
        return resId == 0 ? null : new LabelStyle(resId, null);
    }

    public LabelStyle setApplyDpScale(boolean applyDpScale) {
        this.applyDpScale = applyDpScale;
        return this;
    }

    public LabelStyle setAnchorPoint(float x, float y) {
        anchorX = x;
        anchorY = y;
        return this;
    }

    /** This stand-in draws no text styles. */
    public int getTextStyleCount() {
        return 0;
    }

    public int getResId() {
        return resId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isApplyDpScale() {
        return applyDpScale;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LabelStyle)) return false;
        LabelStyle that = (LabelStyle) o;
        return resId == that.resId && bitmap == that.bitmap && applyDpScale == that.applyDpScale
                && anchorX == that.anchorX && anchorY == that.anchorY;
    }

    @Override
    public int hashCode() {
        return Objects.hash(resId, bitmap, applyDpScale, anchorX, anchorY);
    }
}
