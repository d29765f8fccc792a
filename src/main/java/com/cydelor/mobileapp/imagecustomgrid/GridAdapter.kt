/*
 * Feeds DemoItem entries to a grid through an ArrayAdapter and builds each cell from a layout
 * whose ImageView is loaded by ImageHandler. setItems clears the list and then delegates to
 * appendItems, which adds the items and notifies observers so the attached view redraws.
 */
package com.cydelor.mobileapp.imagecustomgrid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.image.ImageHandler

class GridAdapter(val mainBaseFragment: MainBaseFragment) :
    ArrayAdapter<DemoItem?>(mainBaseFragment.requireContext(), 0), DemoAdapter {
    override fun appendItems(newItems: List<DemoItem>) {
        addAll(newItems)
        notifyDataSetChanged()
    }

    override fun setItems(moreItems: List<DemoItem>) {
        clear()
        appendItems(moreItems)
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A new view is inflated on every call and convertView is not reused; with a null parent,
        // the layout's root params are not applied.
        val v = LayoutInflater.from(context).inflate(R.layout.custom_grid_item, null)
        val imageView = v.findViewById<ImageView>(R.id.imageView)
        val item = getItem(position)
        // A null item is loaded with an empty string instead of a URL.
        val url = item?.itemUrl ?: ""
        ImageHandler.load(imageView, url, ImageHandler.Companion.ImageType.W750H560)
        return v
    }
}
