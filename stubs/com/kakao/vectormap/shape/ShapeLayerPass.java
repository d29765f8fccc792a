// Stand-in for the Kakao vector map SDK's ShapeLayerPass (not served).
package com.kakao.vectormap.shape;

public enum ShapeLayerPass {
    Default
}
