/*
 * Splits review items into pages of three for a ViewPager, and each page is one inflated layout
 * holding three cards. setData replaces the whole list and notifies the pager. Because
 * getItemPosition always returns POSITION_NONE, the pager then drops and rebuilds every page.
 * instantiateItem maps page position p to items 3p, 3p+1 and 3p+2, fills each present slot through
 * updateReviewContents, and makes a click on that slot open the room detail through HouseHelper
 * with the item's rid. Slots with no item on the last page are made invisible. Each page object is
 * the view itself, and isViewFromObject and destroyItem rely on that.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.network.model.ReviewItem
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.image.ImageHandler

class RecentReviewPagerAdapter(val fragment: MainBaseFragment) : PagerAdapter() {
    /**
     * setData copies elements into this list, so later adds or removals on the caller's list are
     * not seen here.
     */
    private val itemList = arrayListOf<ReviewItem>()

    override fun getCount(): Int {
        val sz = itemList.size
        if(sz == 0) return 0 // 비어있다.

        // Rounds sz / 3 up: 7 items give 2 + 1 = 3 pages, and 6 items give exactly 2.
        return sz / 3 + if(sz % 3 == 0) 0 else 1
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone forces a full rebuild on notifyDataSetChanged, so no page
        // keeps showing items from before setData.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun setData(data: ArrayList<ReviewItem>) {
        itemList.clear()
        itemList.addAll(data)
        notifyDataSetChanged()
    }

    @SuppressLint("ClickableViewAccessibility", "InflateParams")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = SamSamM2Application.getContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.layout_recent_review_item, container, false)

        val card1 = layout.findViewById<CardView>(R.id.cardView1Layout)
        val card2 = layout.findViewById<CardView>(R.id.cardView2Layout)
        val card3 = layout.findViewById<CardView>(R.id.cardView3Layout)
        // First item of this page: for position 2 that is index 6, with indexes 7 and 8 following.
        var idx = position * 3
        // This holds for every position below getCount, so the first card is never hidden and
        // needs no visibility change.
        if (idx < itemList.size) {
            val item = itemList[idx]
            val img1 = layout.findViewById<ImageView>(R.id.house1ImageView)
            val addr1 = layout.findViewById<TextView>(R.id.house1AddrTextView)
            val star1 = layout.findViewById<TextView>(R.id.house1StarTextView)
            val roomNm1 = layout.findViewById<TextView>(R.id.house1NameTextView)
            val review1 = layout.findViewById<TextView>(R.id.house1ReviewTextView)
            updateReviewContents(item, img1, addr1, star1, roomNm1, review1)
            card1.setOnClickListener {
                HouseHelper.startRoomDetail(fragment, item.rid)
            }
        }
        idx++
        if (idx < itemList.size) {
            // Visibility is set on both branches, so every page states explicitly whether its
            // second card shows.
            card2.visibility = View.VISIBLE
            val item = itemList[idx]
            val img2 = layout.findViewById<ImageView>(R.id.house2ImageView)
            val addr2 = layout.findViewById<TextView>(R.id.house2AddrTextView)
            val star2 = layout.findViewById<TextView>(R.id.house2StarTextView)
            val roomNm2 = layout.findViewById<TextView>(R.id.house2NameTextView)
            val review2 = layout.findViewById<TextView>(R.id.house2ReviewTextView)
            updateReviewContents(item, img2, addr2, star2, roomNm2, review2)
            card2.setOnClickListener {
                HouseHelper.startRoomDetail(fragment, item.rid)
            }
        } else {
            // INVISIBLE keeps the card's space in the layout instead of collapsing it as GONE
            // would.
            card2.visibility = View.INVISIBLE
        }
        idx++
        if (idx < itemList.size) {
            card3.visibility = View.VISIBLE
            val item = itemList[idx]
            val img3 = layout.findViewById<ImageView>(R.id.house3ImageView)
            val addr3 = layout.findViewById<TextView>(R.id.house3AddrTextView)
            val star3 = layout.findViewById<TextView>(R.id.house3StarTextView)
            val roomNm3 = layout.findViewById<TextView>(R.id.house3NameTextView)
            val review3 = layout.findViewById<TextView>(R.id.house3ReviewTextView)
            updateReviewContents(item, img3, addr3, star3, roomNm3, review3)
            card3.setOnClickListener {
                HouseHelper.startRoomDetail(fragment, item.rid)
            }
        } else {
            card3.visibility = View.INVISIBLE
        }
        // The pager requires instantiateItem to add the page to the container itself, and the
        // returned view is the key later passed to isViewFromObject and destroyItem.
        container.addView(layout)
        return layout
    }

    private fun updateReviewContents(
        item : ReviewItem,
        img : ImageView,
        addr: TextView,
        star: TextView,
        roomNm: TextView,
        review : TextView,) {
        // The main picture is loaded with the W240H240 image type, and the score is shown through
        // toString with no formatting.
        ImageHandler.load(img, item.pic_main, ImageHandler.Companion.ImageType.W240H240)
        addr.text = item.area
        star.text = item.score.toString()
        roomNm.text = item.room_name
        review.text = item.review
    }
}
