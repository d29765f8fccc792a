package com.cydelor.mobileapp.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.cydelor.mobileapp.databinding.LayoutAlbumShowBinding
import com.cydelor.mobileapp.util.image.ImageHandler

/**
 * Full-screen image pages of ImageShowFragment, each a zoomable image.
 */
class ImagePagerAdapter : PagerAdapter() {
    private val imageUrlList = arrayListOf<String>()

    override fun getCount(): Int {
        return imageUrlList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    fun setData(data: ArrayList<String>) {
        imageUrlList.clear()
        imageUrlList.addAll(data)
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemBinding = LayoutAlbumShowBinding.inflate(LayoutInflater.from(container.context), container, false)
        ImageHandler.load(itemBinding.layoutImageview, imageUrlList[position])
        container.addView(itemBinding.root)
        return itemBinding.root
    }
}
