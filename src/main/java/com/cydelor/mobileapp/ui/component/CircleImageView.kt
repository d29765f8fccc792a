package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.cydelor.mobileapp.R

/**
 * ImageView drawn inside a circle, with the optional civ_* border and fill colour.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val borderWidth: Float
    private val borderOverlay: Boolean
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val clipPath = Path()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0)
        borderWidth = a.getDimension(R.styleable.CircleImageView_civ_border_width, 0f)
        borderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false)
        borderPaint.color = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK)
        borderPaint.strokeWidth = borderWidth
        fillPaint.color = a.getColor(R.styleable.CircleImageView_civ_fill_color, Color.TRANSPARENT)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(cx, cy)
        // Without overlay the image stays inside the border.
        val inner = if (borderOverlay) radius else radius - borderWidth
        if (fillPaint.color != Color.TRANSPARENT) canvas.drawCircle(cx, cy, inner, fillPaint)
        clipPath.reset()
        clipPath.addCircle(cx, cy, inner, Path.Direction.CW)
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
        if (borderWidth > 0f) canvas.drawCircle(cx, cy, radius - borderWidth / 2, borderPaint)
    }
}
