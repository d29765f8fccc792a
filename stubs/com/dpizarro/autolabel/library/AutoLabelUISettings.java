// Stand-in for autolabel's AutoLabelUISettings (not served):
// the label look that AutoLabelUI applies to each label it adds.
package com.dpizarro.autolabel.library;

public class AutoLabelUISettings {
    final int backgroundResource;
    final boolean labelsClickables;
    final int labelPadding;
    final boolean showCross;
    final int textColor;
    final int textSize;

    private AutoLabelUISettings(Builder b) {
        backgroundResource = b.backgroundResource;
        labelsClickables = b.labelsClickables;
        labelPadding = b.labelPadding;
        showCross = b.showCross;
        textColor = b.textColor;
        textSize = b.textSize;
    }

    public static class Builder {
        private int backgroundResource;
        private boolean labelsClickables;
        private int labelPadding;
        private boolean showCross;
        private int textColor;
        private int textSize;

        public Builder withBackgroundResource(int drawableRes) { backgroundResource = drawableRes; return this; }
        public Builder withLabelsClickables(boolean clickables) { labelsClickables = clickables; return this; }
        public Builder withLabelPadding(int paddingPx) { labelPadding = paddingPx; return this; }
        public Builder withShowCross(boolean show) { showCross = show; return this; }
        /** A colour resource. */
        public Builder withTextColor(int colorRes) { textColor = colorRes; return this; }
        /** A dimension resource. */
        public Builder withTextSize(int dimenRes) { textSize = dimenRes; return this; }

        public AutoLabelUISettings build() { return new AutoLabelUISettings(this); }
    }
}
