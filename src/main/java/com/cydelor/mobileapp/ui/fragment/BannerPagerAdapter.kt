/*
 * Feeds a ViewPager with banner pages, one inflated image view per Banner held in its own list.
 * setData replaces that list, and POSITION_NONE makes the pager rebuild every page. Each page's
 * view is also its key, which is why isViewFromObject compares against it and destroyItem removes
 * it. Tapping a page passes the banner's link to the owning fragment.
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
import com.cydelor.mobileapp.network.model.Banner
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.image.ImageHandler

class BannerPagerAdapter(val fragment: MainBaseFragment) : PagerAdapter() {
    /**
     * This is the adapter's own copy; setData copies entries into it instead of keeping the
     * caller's list.
     */
    private val itemList = arrayListOf<Banner>()

    override fun getCount(): Int {
        return itemList.size
    }

    override fun isViewFromObject(view: View, objects: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so equality with the view
        // identifies the page.
        return view == objects
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    fun setData(data: ArrayList<Banner>) {
        itemList.clear()
        itemList.addAll(data)
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The page is inflated with the application context rather than the fragment's.
        val view: View = (SamSamM2Application.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.layout_banner_item, container, false)

        val imageView: ImageView = view.findViewById(R.id.layout_imageview)
        val data = itemList[position]
        // A null image URL is passed as an empty string, so the loader always gets a non-null
        // value.
        ImageHandler.loadBannerImage(imageView, data.image ?: "")
        imageView.setOnClickListener {
            fragment.startActionViewIntent(data.link)
        }
        // The view must be added to the container here, because the pager only gets back the
        // returned key.
        container.addView(view)
        return view
    }

    // Forces every page to be rebuilt when the data changes
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
