package com.kakao.vectormap.label;

import android.graphics.Bitmap;

import com.kakao.vectormap.LatLng;
import com.kakao.vectormap.internal.ILabelOptions;
import com.kakao.vectormap.utils.MapUtils;

import java.util.Objects;

/**
 * Options described about label.
 *
 * Set the label style, position, additional texts.
 */
public class LabelOptions extends ILabelOptions {
    public double lat = 0;
    public double lng = 0;
    public LabelStyles styles;
    public boolean clickable = true;
    public Object tag;
    public int transform;
    public int textStyleCount = 0;


    /**
     * transform -1 marks that no transform method was chosen; setTransform overwrites it with the
     * method's value.
     */
    LabelOptions(String labelId, LatLng position) {
        this.labelId = labelId;
        this.lat = position.latitude;
        this.lng = position.longitude;
        this.transform = -1;
    }

    /**
     * Create an options object for creating a label.
     * You must set the position(lat, lng) of label
     * @param position It is a latitude and longitude for locating label.
     * @return label options instance.
     * @see LatLng
     */
    public static LabelOptions from(LatLng position){
        return new LabelOptions(MapUtils.getUniqueId(), position);
    }

    /**
     * Create an options object for creating a label.
     * You must set the position(lat, lng) of label
     * @param position It is a latitude and longitude for locating label.
     * @return label options instance.
     * @see LatLng
     */
    public static LabelOptions from(String labelId, LatLng position){
        // The id is passed through MapUtils.getUniqueId, so getLabelId returns that result, not
        // necessarily labelId as given.
        return new LabelOptions(MapUtils.getUniqueId(labelId), position);
    }

    /**
     * Set the styles of label in the option.
     * @param styles The styles of label for setting.
     * @return label options instance.
     * @see LabelStyles
     */
    public LabelOptions setStyles(LabelStyles styles){
        // styles must be non-null. The text style count is copied now, so later changes to styles
        // are not reflected here.
        this.styles = styles;
        this.textStyleCount = styles.getTextStyleCount();
        return this;
    }

    /**
     * Set the styles of label in the option.
     * @param styles It is an array of style of label for setting.
     * @return label options instance.
     * @see LabelStyle
     */
    public LabelOptions setStyles(LabelStyle... styles){
        // A null array makes LabelStyles throw when it walks the styles.
        this.styles = LabelStyles.from(styles);
        this.textStyleCount = this.styles.getTextStyleCount();
        return this;
    }

    /**
     * Set the styles of label in the option.
     * @param resId The style resource of label for setting.
     * @return label options instance.
     */
    public LabelOptions setStyles(int resId){
        this.styles = LabelStyles.from(LabelStyle.from(resId));
        this.textStyleCount = this.styles.getTextStyleCount();
        return this;
    }

    /**
     * Set the styles of label in the option.
     * @param bitmap The styles of label for setting.
     * @return label options instance.
     */
    public LabelOptions setStyles(Bitmap bitmap){
        this.styles = LabelStyles.from(LabelStyle.from(bitmap));
        this.textStyleCount = this.styles.getTextStyleCount();
        return this;
    }

    /**
     * Set the rank of label in the option.
     * @param rank score of label rank.
     * @return Label options instance.
     */
    public LabelOptions setRank(long rank){
        this.rank = rank;
        return this;
    }

    /**
     * Set the visibility option of the label.
     * @param visible visibility of label
     * @return the instance with the label visible options.
     */
    public LabelOptions setVisible(boolean visible){
        this.visible = visible;
        return this;
    }

    /**
     * Set how the label is transformed with the map.
     * @param method transform method of label
     * @return the instance with the label transform option
     */
    public LabelOptions setTransform(TransformMethod method){
        this.transform = method.getValue();
        return this;
    }

    /**
     * Get the labelId in the requested option.
     * @return labelId of the requested option.
     */
    public String getLabelId() {
        return labelId;
    }


    // A single text is split into lines at the system line separator.
    public LabelOptions setTexts(String... texts){
        // Only a single non-null text is split, as a regex on the line separator. For example,
        // "A\nB" on a "\n" platform becomes {"A", "B"}. Trailing empty lines are dropped by split.
        // Several texts, or a null array, are stored as given without splitting.
        if(texts != null && texts.length == 1 && texts[0] != null){
            this.texts = texts[0].split(System.lineSeparator());
        } else {
            this.texts = texts;
        }
        return this;
    }

    /**
     * Get the additional texts of the label in the requested option.
     * @return additional texts of the requested option.
     */
    public String[] getTexts(){
        return texts;
    }

    /**
     * Get the position(geographic coordinates) of the label in the option.
     * @return the position(geographic coordinates) of the label.
     * @see LatLng
     */
    public LatLng getPosition() {
        // Built from the stored lat and lng on each call, so changing the returned object does not
        // move the label.
        return LatLng.from(lat, lng);
    }

    /**
     * Get the rank of label in the option.
     * @return rank score of label.
     */
    public long getRank(){
        return rank;
    }

    /**
     * Get the transform method of label in the option.
     * @return transform method of label.
     */
    public TransformMethod getTransform(){
        return TransformMethod.getEnum(transform);
    }

    /**
     * Get the visibility status of label from the option.
     * @return visibility of label
     */
    public boolean isVisible(){
        return visible;
    }

    /**
     * Identity is the label id alone. Two options with the same id but different styles or texts
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LabelOptions)) return false;
        LabelOptions that = (LabelOptions) o;
        return Objects.equals(labelId, that.labelId);
    }

    /**
     * Hashes labelId only, to stay consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(labelId);
    }

    public LabelStyles getStyles() {
        return styles;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Get whether the label is clickable in the option.
     * @return clickable options
     */
    public boolean isClickable() {
        return clickable;
    }

    /**
     * Set whether the label is clickable in the option.
     * @param clickable clickable options
     */
    public LabelOptions setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    /**
     * Set the tag of label in the option.
     * @param tag object to be attached to the label
     */
    public LabelOptions setTag(Object tag) {
        this.tag = tag;
        return this;
    }
}
