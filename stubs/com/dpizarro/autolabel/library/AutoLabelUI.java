// Stand-in for autolabel's AutoLabelUI (not served): a view
// that lays its labels out in rows, wrapping when a row is full. Each label is a LinearLayout
// (id R.id.ll1, also found as R.id.labelBackground) holding a TextView (id R.id.textLabel, also
// found as R.id.labelText): the app's two screens look the parts up under either name.
package com.dpizarro.autolabel.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cydelor.mobileapp.R;

import java.util.ArrayList;
import java.util.List;

public class AutoLabelUI extends ViewGroup {

    public interface OnLabelClickListener {
        void onClickLabel(View label);
    }

    private AutoLabelUISettings settings = new AutoLabelUISettings.Builder().build();
    private OnLabelClickListener onLabelClickListener;

    public AutoLabelUI(Context context) {
        super(context);
    }

    public AutoLabelUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLabelUISettings getSettings() {
        return settings;
    }

    public void setSettings(AutoLabelUISettings settings) {
        this.settings = settings;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    public List<View> getLabels() {
        List<View> labels = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) labels.add(getChildAt(i));
        return labels;
    }

    public void addLabel(String text) {
        Context context = getContext();
        LinearLayout label = new Box(context);
        label.setGravity(android.view.Gravity.CENTER_VERTICAL);
        int p = settings.labelPadding;
        label.setPadding(p, p, p, p);
        if (settings.backgroundResource != 0) label.setBackgroundResource(settings.backgroundResource);
        TextView textView = new Text(context);
        textView.setText(text);
        if (settings.textColor != 0) textView.setTextColor(ContextCompat.getColor(context, settings.textColor));
        if (settings.textSize != 0)
            textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(settings.textSize));
        label.addView(textView);
        if (settings.showCross) {
            TextView cross = new TextView(context);
            cross.setText(" \u2715");
            cross.setTextColor(textView.getTextColors());
            cross.setOnClickListener(v -> removeView(label));
            label.addView(cross);
        }
        if (settings.labelsClickables) label.setOnClickListener(v -> {
            if (onLabelClickListener != null) onLabelClickListener.onClickLabel(v);
        });
        addView(label, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The label: id R.id.ll1, also found by findViewById(R.id.labelBackground). */
    private static final class Box extends LinearLayout {
        Box(Context context) {
            super(context);
            setId(R.id.ll1);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected <T extends View> T findViewTraversal(int id) {
            return id == R.id.labelBackground ? (T) this : super.findViewTraversal(id);
        }
    }

    /** The label's text: id R.id.textLabel, also found by findViewById(R.id.labelText). */
    private static final class Text extends TextView {
        Text(Context context) {
            super(context);
            setId(R.id.textLabel);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected <T extends View> T findViewTraversal(int id) {
            return id == R.id.labelText ? (T) this : super.findViewTraversal(id);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new LinearLayout.LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof LinearLayout.LayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight;
                x = rowHeight = 0;
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
            width = Math.max(width, x);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + w > maxRight) {
                y += rowHeight;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
