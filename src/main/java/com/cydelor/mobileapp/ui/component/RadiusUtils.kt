package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import com.cydelor.mobileapp.R

/**
 * Geometry and colours of RadiusFrameLayout, read from its styleable attributes. A corner radius
 * left at 0 takes radius_value.
 */
class RadiusUtils(context: Context, attrs: AttributeSet?) {
    private var radius = 0f
    private var radiusLeftTop = 0f
    private var radiusLeftBottom = 0f
    private var radiusRightTop = 0f
    private var radiusRightBottom = 0f
    private var backgroundColor = Color.TRANSPARENT
    private var strokeColor = Color.TRANSPARENT
    private var strokeWidth = 0f
    private var width = 0
    private var height = 0
    private val rectF = RectF()
    private val path = Path()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RadiusFrameLayout)
        radius = a.getDimension(R.styleable.RadiusFrameLayout_radius_value, 0f)
        radiusLeftTop = a.getDimension(R.styleable.RadiusFrameLayout_radius_left_top, 0f)
        radiusLeftBottom = a.getDimension(R.styleable.RadiusFrameLayout_radius_left_bottom, 0f)
        radiusRightTop = a.getDimension(R.styleable.RadiusFrameLayout_radius_right_top, 0f)
        radiusRightBottom = a.getDimension(R.styleable.RadiusFrameLayout_radius_right_bottom, 0f)
        backgroundColor = a.getColor(R.styleable.RadiusFrameLayout_radius_background_color, Color.TRANSPARENT)
        strokeColor = a.getColor(R.styleable.RadiusFrameLayout_radius_stroke_color, Color.TRANSPARENT)
        strokeWidth = a.getDimension(R.styleable.RadiusFrameLayout_radius_stroke_width, 0f)
        a.recycle()
    }

    fun onSizeChanged(w: Int, h: Int) {
        width = w
        height = h
        val half = strokeWidth / 2
        rectF.set(half, half, w - half, h - half)
        path.reset()
        val lt = corner(radiusLeftTop)
        val rt = corner(radiusRightTop)
        val rb = corner(radiusRightBottom)
        val lb = corner(radiusLeftBottom)
        path.addRoundRect(rectF, floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb), Path.Direction.CW)
    }

    private fun corner(value: Float) = if (value > 0f) value else radius

    fun getBackgroundColor(): Int = backgroundColor

    fun getRectF(): RectF = rectF

    fun getPath(): Path = path

    fun getRadiusStrokeWidth(): Float = strokeWidth

    fun getRadiusStrokeColor(): Int = strokeColor

    fun getUtilRadius(): Float = radius

    fun setUtilRadius(value: Float) {
        radius = value
        onSizeChanged(width, height)
    }

    fun setUtilRadiusLeftTop(value: Int) {
        radiusLeftTop = value.toFloat()
        onSizeChanged(width, height)
    }

    fun setUtilRadiusLeftBottom(value: Float) {
        radiusLeftBottom = value
        onSizeChanged(width, height)
    }

    fun setUtilRadiusRightTop(value: Float) {
        radiusRightTop = value
        onSizeChanged(width, height)
    }

    fun setUtilRadiusRightBottom(value: Float) {
        radiusRightBottom = value
        onSizeChanged(width, height)
    }

    fun getUtilRadiusLeftTop(): Float = radiusLeftTop

    fun getUtilRadiusLeftBottom(): Float = radiusLeftBottom

    fun getUtilRadiusRightTop(): Float = radiusRightTop

    fun getUtilRadiusRightBottom(): Float = radiusRightBottom

    fun onSaveInstanceState(superState: Parcelable?): Parcelable? {
        return Bundle().apply {
            putParcelable("super", superState)
            putFloatArray("radii", floatArrayOf(radius, radiusLeftTop, radiusLeftBottom, radiusRightTop, radiusRightBottom))
        }
    }

    /**
     * Returns the state that was wrapped by onSaveInstanceState.
     */
    fun onRestoreInstanceState(state: Parcelable): Parcelable? {
        if (state !is Bundle) return state
        state.getFloatArray("radii")?.let {
            radius = it[0]
            radiusLeftTop = it[1]
            radiusLeftBottom = it[2]
            radiusRightTop = it[3]
            radiusRightBottom = it[4]
        }
        @Suppress("DEPRECATION")
        return state.getParcelable("super")
    }
}
