/*
 * Adds calls to a ListAdapter that append items or replace the whole item list.
 */
package com.cydelor.mobileapp.imagecustomgrid

import android.widget.ListAdapter

interface DemoAdapter : ListAdapter {
    fun appendItems(newItems: List<DemoItem>)
    fun setItems(moreItems: List<DemoItem>)
}
