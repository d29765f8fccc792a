// Stand-in for the Kakao vector map SDK's internal ILabelOptions (not served): the fields that the
// committed LabelOptions extends.
package com.kakao.vectormap.internal;

public class ILabelOptions {
    protected String labelId;
    protected long rank;
    protected boolean visible = true;
    protected String[] texts;
}
