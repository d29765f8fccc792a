/*
 * An abstract bottom sheet dialog that gets its content from a subclass, sizes the sheet to that
 * content after the first layout, and fades the window dim as the sheet is dragged. The init block
 * inflates and sets the content, then a one-shot layout listener records the dim amount, attaches
 * a slide callback and sets the sheet and peek heights. The callback and getTargetDim share
 * defaultDim, startOffSet and endOffSet. A drag or settle sets startOffSet, and the settled states
 * reset it to -1. changeDialogHeight and changeHeight resize the sheet after it is shown.
 */
package com.cydelor.mobileapp.ui.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.FirebaseHelper

abstract class BottomSheetDialogView(context: Context, needExpandMode: Boolean = false) :
    BottomSheetDialog(context, R.style.AppTheme_BottomSheetDialog) {

    /**
     * Window dim amount captured on first layout. While it is 0, onSlide leaves the dim unchanged.
     */
    var defaultDim : Float = 0F
    var contentsView: View
    abstract fun inflateView(inflater: LayoutInflater): View

    var originalContentsViewHeight = 0
    /**
     * -1 means no drag is being tracked; the first drag or settle event sets it to 1 or 0.
     * endOffSet is never reassigned in this class, so getTargetDim always sees -1 for it.
     */
    var startOffSet = -1f
    var endOffSet = -1f

    /**
     * Sets an absolute pixel height on the sheet container and expands it; does nothing if the
     * container is not found.
     */
    fun changeDialogHeight(height: Int) {
        findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Reassigning layoutParams makes the view lay out again with the new height.
            bottomSheet.layoutParams.also {
                it.height = height
                bottomSheet.layoutParams = it
            }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * height is a delta, not a target: with content 400 and height 100 it animates 400 to 500 over
     * 200 ms. Posting waits until contentsView has a measured height.
     */
    fun changeHeight(height: Int) {
        try {
            contentsView.post {
                val valueHolder = intArrayOf(contentsView.height, contentsView.height + height)

                findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.also {
                    val behavior = BottomSheetBehavior.from(it)
                    ValueAnimator.ofInt(*valueHolder).apply {
                        duration = 200L
                        addUpdateListener { valueAnimator ->
                            (valueAnimator.animatedValue as Int).let { value ->
                                it.layoutParams.also { layoutParams ->
                                    layoutParams.height = value
                                    // Peek height follows the animated height so the collapsed
                                    // state shows the whole resized sheet.
                                    behavior.peekHeight = value
                                    it.requestLayout()
                                }
                            }
                        }
                    }.start()
                }
            }
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    init {
        // Window features must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        with(window) {
            this?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this?.setWindowAnimations(R.style.BottomSheetDialogAnimation)
        }

        val inflater : LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        FirebaseHelper.addLog("onCreate $this")
        // inflateView runs during the base constructor, so subclass properties set in their own
        // declarations are not yet initialized when it is called.
        contentsView = inflateView(inflater)
        setContentView(contentsView)
        contentsView.requestLayout()
        // Sizing waits for the first layout pass, because before it contentsView.height is not
        // measured.
        contentsView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the sizing and callback registration happen only once.
                contentsView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                try {
                    window?.let {
                        defaultDim = it.attributes.dimAmount
                    }

                    findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.let { bottomSheet ->
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, state: Int) {
                                when(state) {
                                    BottomSheetBehavior.STATE_COLLAPSED -> {
                                        startOffSet = -1F
                                    }

                                    BottomSheetBehavior.STATE_EXPANDED -> {
                                        startOffSet = -1F
                                    }

                                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                                        startOffSet = -1F
                                    }

                                    BottomSheetBehavior.STATE_HIDDEN -> {
                                        // Hidden removes the dim entirely; the other settled
                                        // states only stop drag tracking.
                                        window?.setDimAmount(0F)
                                    }
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                // Slide events in settled states are ignored, so only dragging or
                                // settling changes the dim.
                                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED || behavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED || behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                                    CustomLogger.error("bottomSheetDialogFragment : onSlide isNotDragging or settling")
                                    return
                                }
                                if(slideOffset > 1F || slideOffset < -1F) {
                                    return
                                }
                                // A first positive offset sets the range start to 1, a zero or
                                // negative one sets it to 0.
                                if(startOffSet == -1F && (behavior.state == BottomSheetBehavior.STATE_SETTLING || behavior.state == BottomSheetBehavior.STATE_DRAGGING)) {
                                    startOffSet = if(slideOffset > 0) {
                                        1F
                                    } else {
                                        0F
                                    }
                                }
                                if (defaultDim == 0F) {
                                    return
                                }

                                var dim = 0F
                                // At offset -1 the sheet is fully hidden and the dim stays 0.
                                if (slideOffset != -1F) {
                                    var fIn = getTargetDim(slideOffset)

                                    if (Math.abs(fIn) > defaultDim) {
                                        CustomLogger.error("bottomSheetDialogFragment : getTargetDim is unNormal")
                                        return
                                    }
                                    // With defaultDim 0.6, startOffSet 0 and slideOffset -0.5, fIn
                                    // is 0.3 and dim becomes 0.3; at slideOffset 0, fIn is 0 and
                                    // the full 0.6 stays.
                                    dim = defaultDim - fIn
                                }
                                window?.setDimAmount(dim)
                            }
                        })

                        val viewLayoutHeight = contentsView.height
                        if (viewLayoutHeight != -1) {
                            // The measured content height becomes both the sheet height and the
                            // peek height, so collapsed shows all the content.
                            originalContentsViewHeight = viewLayoutHeight
                            val parent = bottomSheet.parent
                            bottomSheet.layoutParams.height = viewLayoutHeight

                            behavior.run {
                                peekHeight = viewLayoutHeight

                                if(needExpandMode) {
                                    CustomLogger.info("BottomSheet state expanded")
                                    state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            }
                            // Asks the sheet's grandparent to lay out again so the new height
                            // takes effect.
                            parent.parent.requestLayout()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Dismissing slides the sheet out instead of just closing the window.
        setDismissWithAnimation(true)
    }

    // offset 1 -> 0 -> -1
    // 1 show completely, 0 show widely, -1 hide completely.
    // slideOffset -> target dim
    // -1 -> default dim.
    // 1 -> 0, -1 -> 1
    private fun getTargetDim(slideOffset: Float) : Float {
        // Range is 2 when a drag started with a positive offset and 1 otherwise. With startOffSet
        // 1, defaultDim 0.6 and slideOffset 0.5, result is 0.5 and the return value is 0.15. With
        // slideOffset -0.5, result is 1.5 and the return value is 0.45.
        val offsetRange = Math.abs(startOffSet) + Math.abs(endOffSet)

        val result : Float = if(slideOffset > 0) {
            1 - slideOffset
        } else {
            startOffSet + Math.abs(slideOffset)
        }

        return defaultDim * (result / offsetRange)
    }

    override fun onAttachedToWindow() {
        // Includes the dialog's toString, so these entries can be matched with the onCreate log
        // from init.
        FirebaseHelper.addLog("onAttachedToWindow $this")
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        FirebaseHelper.addLog("onDetachedFromWindow $this")
        super.onDetachedFromWindow()
    }
}
