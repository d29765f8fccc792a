package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Chat message list that reports size changes, such as the keyboard opening or closing.
 */
class ChattingRoomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    interface ViewResizeEventListener {
        fun onResized()
    }

    private var resizeEventListener: ViewResizeEventListener? = null

    fun setOnResizeEventListener(listener: ViewResizeEventListener) {
        resizeEventListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resizeEventListener?.onResized()
    }
}
