// Stand-in for the Kakao vector map SDK's LabelLayer (not served): keeps the labels added to it.
package com.kakao.vectormap.label;

import java.util.ArrayList;
import java.util.List;

public class LabelLayer {
    private final List<LabelOptions> labels = new ArrayList<>();

    public LabelOptions addLabel(LabelOptions options) {
        labels.add(options);
        return options;
    }

    public List<LabelOptions> getLabels() {
        return labels;
    }
}
