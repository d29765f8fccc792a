// Stand-in for the Kakao vector map SDK's LabelManager (not served): one default label layer,
// made again after the layers are removed.
package com.kakao.vectormap.label;

public class LabelManager {
    private LabelLayer layer;

    public LabelLayer getLayer() {
        if (layer == null) layer = new LabelLayer();
        return layer;
    }

    public void removeAllLabelLayer() {
        layer = null;
    }
}
