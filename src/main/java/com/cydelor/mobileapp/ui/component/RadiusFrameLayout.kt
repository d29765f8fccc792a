/*
 * A frame layout that clips its drawing to a path from RadiusUtils, fills a rectangle with that
 * helper's background color, draws its content, then paints an optional stroke on top. RadiusUtils
 * holds all radius, color and size state: the setters write to it, resizing and state restore
 * recompute it from the view size, and both draw passes read it.
 */
package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout

class RadiusFrameLayout : FrameLayout {
    private val mRadiusUtils: RadiusUtils

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, set: AttributeSet?, defStyle: Int) : super(
        context,
        set,
        defStyle
    ) {
        mRadiusUtils = RadiusUtils(context, set)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Passes the new size to the helper; setWillNotDraw(false) below clears the flag a
        // ViewGroup carries by default, so this view's own drawing pass is not skipped.
        mRadiusUtils.onSizeChanged(w, h)
        // Disable hardware acceleration
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private fun drawBackGround(canvas: Canvas) {
        val circlePaint = Paint()
        circlePaint.isAntiAlias = true
        circlePaint.color = mRadiusUtils.getBackgroundColor()
        circlePaint.style = Paint.Style.FILL
        canvas.drawRect(mRadiusUtils.getRectF(), circlePaint)
    }

    private fun drawStroke(canvas: Canvas) { // Stroke
        // A zero stroke width skips the stroke. The stroke uses the single uniform radius for both
        // corner axes, even if per-corner radii were set.
        if (mRadiusUtils.getRadiusStrokeWidth() == 0f) {
            return
        }
        val radius: Float = mRadiusUtils.getUtilRadius()
        val widthStroke: Float = mRadiusUtils.getRadiusStrokeWidth()
        val circlePaint = Paint()
        circlePaint.color = mRadiusUtils.getRadiusStrokeColor()
        circlePaint.strokeWidth = widthStroke
        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.STROKE
        canvas.drawRoundRect(mRadiusUtils.getRectF(), radius, radius, circlePaint)
    }

    public override fun draw(canvas: Canvas) {
        // Order matters: clipping first keeps the fill, children and stroke inside the path, and
        // drawing the stroke last puts it over the content.
        canvas.clipPath(mRadiusUtils.getPath())
        drawBackGround(canvas)
        super.draw(canvas)
        drawStroke(canvas)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Repeats the same clip, fill and stroke around child drawing; any exception in this pass
        // is caught and discarded.
        try {
            canvas.clipPath(mRadiusUtils.getPath())
            drawBackGround(canvas)
            super.dispatchDraw(canvas)
            drawStroke(canvas)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Setters return this so calls can be chained.
     */
    fun setRadius(radius: Float): RadiusFrameLayout {
        mRadiusUtils.setUtilRadius(radius)
        return this
    }

    fun setRadiusLeftTop(radiusLeftTop: Int): RadiusFrameLayout {
        mRadiusUtils.setUtilRadiusLeftTop(radiusLeftTop)
        return this
    }

    fun setRadiusLeftBottom(radiusLeftBottom: Float): RadiusFrameLayout {
        mRadiusUtils.setUtilRadiusLeftBottom(radiusLeftBottom)
        return this
    }

    fun setRadiusRightTop(radiusRightTop: Float): RadiusFrameLayout {
        mRadiusUtils.setUtilRadiusRightTop(radiusRightTop)
        return this
    }

    fun setRadiusRightBottom(radiusRightBottom: Float): RadiusFrameLayout {
        mRadiusUtils.setUtilRadiusRightBottom(radiusRightBottom)
        return this
    }

    fun getRadius(): Float {
        return mRadiusUtils.getUtilRadius()
    }

    fun getRadiusLeftTop(): Float {
        return mRadiusUtils.getUtilRadiusLeftTop()
    }

    fun getRadiusLeftBottom(): Float {
        return mRadiusUtils.getUtilRadiusLeftBottom()
    }

    fun getRadiusRightTop(): Float {
        return mRadiusUtils.getUtilRadiusRightTop()
    }

    fun getRadiusRightBottom(): Float {
        return mRadiusUtils.getUtilRadiusRightBottom()
    }

    override fun onSaveInstanceState(): Parcelable? {
        return mRadiusUtils.onSaveInstanceState(super.onSaveInstanceState())
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The helper unwraps the object it returned from onSaveInstanceState and hands back the
        // superclass state; the size is then reapplied so the restored radii take effect.
        super.onRestoreInstanceState(mRadiusUtils.onRestoreInstanceState(state))
        mRadiusUtils.onSizeChanged(width, height)
    }
}
