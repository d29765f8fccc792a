package com.kakao.vectormap.label;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Options described about label styles.
 */
public class LabelStyles {
    public String styleId;
    public LabelStyle[] styles;
    public int textStyleCount = 0;

    /**
     * invalidate reads both styleId and styles, so it must run after both are assigned.
     */
    LabelStyles(String styleId, LabelStyle... styles){
        this.styles = styles;
        this.styleId = styleId;
        invalidate();
    }


    // Falls back to a hash-based id when none is given and keeps the highest text style count.
    public void invalidate(){
        // An empty or null id is replaced by this object's hash, computed while the id is still
        // empty. Style sets with equal element hashes therefore get the same id.
        this.styleId = this.styleId != null && !this.styleId.isEmpty() ? this.styleId : String.valueOf(this.hashCode());
        // This only ever raises textStyleCount. Calling it again after styles shrink keeps the old
        // maximum. A null styles array throws here.
        for(int i = 0; i < styles.length; i++) {
            this.textStyleCount = Math.max(styles[i].getTextStyleCount(), textStyleCount);
        }
    }

    /**
     * Create an instance of label styles to be used in label option.
     * @param resIds resource id's of styles to be set in label option
     * @return instance of LabelStyles
     */
    public static LabelStyles from(Context context, int... resIds){
        // No ids gives null rather than an empty LabelStyles.
        if(resIds == null || resIds.length == 0){
            return null;
        }
        List<LabelStyle> array = new ArrayList<>();
        for (int resId : resIds) {
            LabelStyle style = LabelStyle.from(context, resId);
            // Resources that yield no style are skipped. If all are skipped, an empty array is
            // stored and the count stays 0.
            if (style != null) {
                array.add(style);
            }
        }
        return new LabelStyles("", array.toArray(new LabelStyle[array.size()]));
    }

    /**
     * Create an instance of label styles to be used in label option.
     * @param styles array of styles of label to be set in label option
     * @return instance of LabelStyles
     */
    public static LabelStyles from(LabelStyle... styles){
        return new LabelStyles("", styles);
    }

    /**
     * Create an instance of label styles to be used in label option.
     * @param styles list of styles of label to be set in label option
     * @return instance of LabelStyles
     */
    public static LabelStyles from(List<LabelStyle> styles){
        return new LabelStyles("", styles.toArray(new LabelStyle[styles.size()]));
    }

    /**
     * Create an instance of label styles to be used in label option.
     * @param styles list of styles of label to be set in label option
     * @return instance of LabelStyles
     */
    public static LabelStyles from(String styleId, List<LabelStyle> styles){
        return new LabelStyles(styleId, styles.toArray(new LabelStyle[styles.size()]));
    }

    /**
     * Create an instance of label styles to be used in label option.
     * @param styles array of styles of label to be set in label option
     * @return instance of LabelStyles
     */
    public static LabelStyles from(String styleId, LabelStyle... styles){
        return new LabelStyles(styleId, styles);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LabelStyles)) return false;
        LabelStyles that = (LabelStyles) o;
        return Objects.equals(styleId, that.styleId) &&
                (this.styles == null && that.styles == null ? true : (this.styles == null || that.styles == null) ?  false : Arrays.deepEquals(styles, that.styles));
    }

    @Override
    public int hashCode() {
        int hash = Objects.hash(styleId);
        if(styles != null && styles.length > 0){
            for(int i = 0, len = styles.length; i < len; i++){
                // Order-sensitive. For two styles, hash = 31 * (31 * h0 + s0) + s1, where h0 is
                // the hash of styleId.
                hash = 31 * hash + styles[i].hashCode();
            }
        }
        return hash;
    }

    public String getStyleId() {
        return styleId;
    }

    public LabelStyle[] getStyles(){
        return styles;
    }

    public int getTextStyleCount() {
        // Reports the highest count minus one, and never goes below 0. For example, a maximum of 3
        // gives 2, and a maximum of 1 gives 0.
        return textStyleCount == 0 ? 0 : textStyleCount - 1;
    }
}
