/*
 * Supplies ViewPager pages that each show one image from a URL list, with one optional click
 * listener shared by every image. setData replaces the list and listener and calls
 * notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, every existing page is then
 * destroyed through destroyItem and rebuilt through instantiateItem.
 */
package com.cydelor.mobileapp.ui.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.util.image.ImageHandler

class HouseDetailImagePagerAdapter : PagerAdapter() {
    private val imageUrlList = arrayListOf<String>()
    private var itemClickListener: View.OnClickListener? = null

    override fun getCount(): Int {
        return imageUrlList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the inflated page itself as the key, so a page matches its key
        // only by identity.
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    fun setData(data: ArrayList<String>, listener: View.OnClickListener?) {
        itemClickListener = listener

        // The entries are copied, so later changes to the caller's list don't reach the pager
        // until setData runs again.
        imageUrlList.clear()
        imageUrlList.addAll(data)

        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = SamSamM2Application.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because the layout is added to the container explicitly further
        // down.
        val layout = layoutInflater.inflate(R.layout.layout_house_image_pager_item, container, false)
        val imageView = layout.findViewById<ImageView>(R.id.layout_imageview)

        imageView.setOnClickListener(itemClickListener)

        // position indexes imageUrlList, and the pager keeps it below getCount; every image is
        // requested at the W750H560 size type.
        ImageHandler.load(imageView, imageUrlList[position], ImageHandler.Companion.ImageType.W750H560)
        container.addView(layout)

        return layout
    }

    // Forces pages to be recreated on notifyDataSetChanged
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
