/*
 * Reorders lists of tab ids in place by swapping neighbours, moving one id to the front or the
 * back while the others keep their relative order.
 */
package com.cydelor.mobileapp.util

import java.util.Collections

class StackListManager {

    companion object {
        // Moves tabId to index 0, shifting the entries before it back by one
        fun updateStackIndex(list: ArrayList<String>, tabId: String) {
            while (list.indexOf(tabId) != 0) {
                val pos = list.indexOf(tabId)
                Collections.swap(list, pos, pos - 1)
            }
        }

        /**
         * Moves tabId to the last index instead. For example, [a, b, c] with b becomes [a, c, b].
         */
        fun updateStackToIndexFirst(stackList: ArrayList<String>, tabId: String) {
            val lastIndex = stackList.size - 1
            while (stackList.indexOf(tabId) != lastIndex) {
                val pos = stackList.indexOf(tabId)
                Collections.swap(stackList, pos, pos + 1)
            }
        }

        /**
         * Unlike updateStackIndex, this appends an absent id before moving it to the front, so [a,
         * b] with c becomes [c, a, b].
         */
        fun updateTabStackIndex(tabList: MutableList<String>, tabId: String) {
            if (tabList.contains(tabId).not()) {
                tabList.add(tabId)
            }
            while (tabList.indexOf(tabId) != 0) {
                val pos = tabList.indexOf(tabId)
                Collections.swap(tabList, pos, pos - 1)
            }
        }
    }
}
