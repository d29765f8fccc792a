/*
 * Shortens long smooth scrolls in a RecyclerView by first jumping to within anchorPosition items
 * of the target when the layout manager is a LinearLayoutManager, then smooth-scrolling the
 * remaining distance.
 */
package com.cydelor.mobileapp

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.anchorSmoothScrollToPosition(position: Int, anchorPosition: Int = 3) {
    layoutManager?.let {
        if (it is LinearLayoutManager) {
            // Jump close to the target first so the smooth scroll only covers a few items
            val firstPositionVisible = it.findFirstVisibleItemPosition()
            // Example with anchorPosition 3: first visible 50 and target 10 gives 50 - 10 = 40 >
            // 3, so it jumps to 13 and then smooth-scrolls three items.
            val firstPositionFix = if (firstPositionVisible - position > anchorPosition) {
                position + anchorPosition
            } else if (firstPositionVisible - position < -anchorPosition) {
                position - anchorPosition
            } else {
                firstPositionVisible
            }
            if (firstPositionFix != firstPositionVisible) {
                it.scrollToPosition(firstPositionFix)
            }
            // Posting runs the smooth scroll in a later message on the view's queue, not in the
            // same call as the jump.
            post {
                smoothScrollToPosition(position)
            }
        } else {
            // Other layout managers get a plain smooth scroll; a null layout manager does nothing.
            smoothScrollToPosition(position)
        }
    }
}
