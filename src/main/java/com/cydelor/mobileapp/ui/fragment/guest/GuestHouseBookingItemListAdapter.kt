/*
 * Feeds a RecyclerView with a guest's house bookings, optionally topped by one banner row that
 * holds a ViewPager of banners, and shows an empty-state row when there are no bookings. setData
 * or clearData replaces both lists and redraws everything. getItemCount and getItemViewType then
 * derive the row layout from the two list sizes, and onBindViewHolder shifts positions by one when
 * a banner row exists. The banner row advances its pager every three seconds through a Timer kept
 * in adapter fields; the timer starts on bind and attach, stops on detach, and skips while the
 * user drags the pager. Taps on a booking row go to the listener.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.databinding.LayoutBookingResultEmptyItemBinding
import com.cydelor.mobileapp.databinding.LayoutGuestBookingListBannerBinding
import com.cydelor.mobileapp.databinding.LayoutGuestBookingListItemBinding
import com.cydelor.mobileapp.network.model.Banner
import com.cydelor.mobileapp.network.model.GuestBookingItem
import com.cydelor.mobileapp.network.model.GuestHouseBookingListDataResult
import com.cydelor.mobileapp.ui.BaseViewHolder
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.fragment.BannerPagerAdapter
import com.cydelor.mobileapp.util.image.ImageHandler
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.extensions.LayoutContainer

/**
 * mainBaseFragment supplies each BannerPagerAdapter, and the timer task polls it for its added,
 * detached and hidden state. listener receives the tapped booking.
 */
class GuestHouseBookingItemListAdapter(val mainBaseFragment: MainBaseFragment,
                                       val listener: IBookingItemClickListener):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Only changed through setData and clearData, which always notify afterwards so row counts
     * stay consistent with the list.
     */
    private val bookingList = arrayListOf<GuestBookingItem>()
    /**
     * Read directly by the banner holder, the page listener and the timer for the page counter and
     * wrap-around. Its size decides whether row 0 is a banner.
     */
    val bannerList = arrayListOf<Banner>()
    private val ITEM_TYPE_BANNER = 1
    private val ITEM_TYPE_ITEM = 2
    private val ITEM_TYPE_EMPTY = 3
    /**
     * The timer and task belong to the adapter, not to a holder, so starting any banner holder's
     * timer first cancels whichever timer is running.
     */
    private var mTimerTask: TimerTask? = null
    private var mTimer: Timer? = null
    /**
     * Set by the pager's scroll-state listener: true while dragging or settling, false when idle.
     * The timer task reads it from its background thread.
     */
    var isPagerScrolling = false

    /**
     * A null result, or null lists inside it, leaves both lists empty, which yields the single
     * empty row.
     */
    fun setData(data: GuestHouseBookingListDataResult?) {
        bookingList.clear()
        bannerList.clear()

        data?.bookingList?.let { bookingList.addAll(it) }
        data?.bannerList?.let { bannerList.addAll(it) }

        notifyDataSetChanged()
    }

    fun clearData() {
        bookingList.clear()
        bannerList.clear()
        notifyDataSetChanged()
    }

    /**
     * Worked example: with banners and 3 bookings, position 0 is BANNER and 1 to 3 are ITEM. With
     * banners and no bookings, position 1 is EMPTY. With no banners, position 0 is ITEM when
     * bookings exist.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position) {
            0 -> {
                if(bannerList.size == 0 && bookingList.size == 0) {
                    ITEM_TYPE_EMPTY
                } else {
                    if(bannerList.size > 0) {
                        ITEM_TYPE_BANNER
                    } else {
                        ITEM_TYPE_ITEM
                    }
                }
            }
            else -> {
                if(bookingList.size == 0) {
                    ITEM_TYPE_EMPTY
                } else {
                    ITEM_TYPE_ITEM
                }
            }

        }
    }

    /**
     * Must match getItemViewType. Both lists empty gives 1 (the empty row). No banners gives one
     * row per booking. Banners but no bookings gives 2 (banner plus empty row). Otherwise it gives
     * bookings plus the banner row, e.g. 4 bookings and 3 banners give 5.
     */
    override fun getItemCount(): Int {
        if(bannerList.size == 0 && bookingList.size == 0) {
            return 1
        }

        if(bannerList.size == 0) {
            return bookingList.size
        }

        if(bookingList.size == 0) {
            return 2
        }

        return bookingList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is BannerItemViewHolder) {
            holder.updateItemView()
        } else if(holder is EmptyItemViewHolder) {

        } else {
            // The banner row takes position 0 when present, so booking rows shift down by one:
            // position 3 with banners binds bookingList[2].
            var itemPosition = position
            if(bannerList.size > 0) {
                itemPosition -= 1
            }

            val bookingItem = bookingList[itemPosition]
            (holder as BookingItemViewHolder).updateItemView(bookingItem)
        }
    }

    /**
     * A banner holder gets its own BannerPagerAdapter and page listener once, at creation. Any
     * view type other than banner or empty falls through to a booking row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if(viewType == ITEM_TYPE_BANNER) {
            val binding = LayoutGuestBookingListBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            val viewHolder = BannerItemViewHolder(binding)
            viewHolder.bannerAdapter = BannerPagerAdapter(mainBaseFragment)

            // This listener keeps isPagerScrolling current, which lets the timer skip
            // auto-advancing while the user touches the pager.
            binding.bannerPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager.SCROLL_STATE_DRAGGING -> {
                            isPagerScrolling = true
                        }
                        ViewPager.SCROLL_STATE_IDLE -> {
                            isPagerScrolling = false
                        }
                        ViewPager.SCROLL_STATE_SETTLING -> {
                            isPagerScrolling = true
                        }
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                        // Page indexes are zero-based, so index 0 of 3 banners is shown as the
                        // first of three.
                        binding.bannerCountTextView.text = "${position+1} / ${bannerList.size}"
                }
            })

            return viewHolder
        }

        if(viewType == ITEM_TYPE_EMPTY) {
            val binding =  LayoutBookingResultEmptyItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return EmptyItemViewHolder(binding)
        }

        val binding = LayoutGuestBookingListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return BookingItemViewHolder(binding)
    }

    /**
     * Restarts auto-scrolling whenever the banner row comes back on screen, since detaching
     * stopped it.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if(holder is BannerItemViewHolder) {
            holder.startAutoScrollingTimer()
        }
    }

    /**
     * Stops the shared timer when the banner row leaves the window, so no posts target an
     * off-screen pager.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if(holder is BannerItemViewHolder) {
            holder.stopAutoScrollingTimer()
        }
    }

    inner class BookingItemViewHolder(private val itemBinding: LayoutGuestBookingListItemBinding):
        BaseViewHolder(itemBinding.root), LayoutContainer {

        /**
         * Each bind sets a fresh click listener that captures this booking, so a recycled row
         * reports the item it currently shows.
         */
        fun updateItemView(bookingItem: GuestBookingItem) {
            itemBinding.root.setOnClickListener {
                listener.onItemClicked(bookingItem)
            }

            ImageHandler.load(itemBinding.roomImageView, bookingItem.picMain,
                ImageHandler.Companion.ImageType.W670H376)

            // A pending checkout takes priority over a pending check-in when both counters are
            // positive. The header message is hidden when neither is set. The status lookup is the
            // same in every branch.
            val bookingStatus: AppConstants.HouseBookingStatus = if(bookingItem.requre_checkout > 0) {
                itemBinding.headerMessageLayout.visibility = View.VISIBLE
                itemBinding.headerMessageTextView.text = "아직 보증금을 받아가지 않으셨어요!"
                AppConstants.HouseBookingStatus.get(bookingItem.status, bookingItem.is_extend)
            } else if(bookingItem.requre_checkin > 0) {
                itemBinding.headerMessageLayout.visibility = View.VISIBLE
                itemBinding.headerMessageTextView.text = "입주 확인을 해주세요"
                AppConstants.HouseBookingStatus.get(bookingItem.status, bookingItem.is_extend)
            } else {
                itemBinding.headerMessageLayout.visibility = View.GONE
                AppConstants.HouseBookingStatus.get(bookingItem.status, bookingItem.is_extend)
            }

            // Cancelled or rejected bookings show the cancellation message and clear the selected
            // state on the name and schedule text, which the layout can use to restyle them.
            val canceledBooking = bookingStatus == AppConstants.HouseBookingStatus.CANCEL ||
                    bookingStatus == AppConstants.HouseBookingStatus.REJECT

            if(canceledBooking) {
                itemBinding.canceledBookingMessageTextView.visibility = View.VISIBLE
            } else {
                itemBinding.canceledBookingMessageTextView.visibility = View.GONE
            }

            itemBinding.roomNameTextView.isSelected = !canceledBooking
            itemBinding.bookingScheduleTextView.isSelected = !canceledBooking
            itemBinding.bookingStatusTextView.setImageResource(bookingStatus.imageResId)
            itemBinding.bookingScheduleTextView.text = "${bookingItem.start_date} ~ ${bookingItem.end_date}"
            itemBinding.roomNameTextView.text = bookingItem.roomName
        }
    }

    inner class BannerItemViewHolder(private val bannerItemBinding: LayoutGuestBookingListBannerBinding):
        BaseViewHolder(bannerItemBinding.root), LayoutContainer {
        var bannerAdapter : BannerPagerAdapter? = null

        /**
         * Every bind reattaches and refills the pager adapter, resets the counter text to the
         * first page, and then restarts the timer.
         */
        fun updateItemView() {
            bannerAdapter?.let {
                bannerItemBinding.bannerPager.adapter = it
                it.setData(bannerList)
                bannerItemBinding.bannerCountTextView.text = "1 / ${bannerList.size}"
            }

            startAutoScrollingTimer()
        }

        /**
         * Stopping first means repeated binds or attaches never leave two timers running. With
         * zero or one banner, no timer is created at all.
         */
        fun startAutoScrollingTimer() {
            stopAutoScrollingTimer()

            if(bannerList.size <= 1) {
                return
            }

            val timer = Timer()
            mTimerTask = object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's own thread, so the pager is touched only through post,
                    // which runs on the UI thread. The timer cancels itself once the fragment is
                    // detached or no longer added, or while the pager is scrolling or the fragment
                    // is hidden.
                    if(!mainBaseFragment.isDetached && mainBaseFragment.isAdded) {
                        if(!isPagerScrolling && !mainBaseFragment.isHidden) {
                            bannerItemBinding.bannerPager.post {
                                try {
                                    val currentItemPosition = bannerItemBinding.bannerPager.currentItem
                                    // Wraps from the last page to the first: with 3 banners,
                                    // current item 2 is at least 2, so the next item is 0.
                                    // Otherwise the pager advances by one.
                                    val newItemPosition = if (currentItemPosition >= bannerList.size - 1) {
                                        0
                                    } else {
                                        currentItemPosition + 1
                                    }

                                    bannerItemBinding.bannerPager.setCurrentItem(newItemPosition, true)
                                } catch(e: Exception) {}
                            }
                        } else {
                            timer.cancel()
                        }
                    } else {
                        timer.cancel()
                    }
                }
            }

            mTimer = timer
            // The first advance comes after 3000 ms, and then every 3000 ms after that.
            mTimer!!.schedule(mTimerTask, 3000, 3000)
        }

        /**
         * Does nothing when no timer or task is set. It nulls both fields so a later start builds
         * a new Timer, because a cancelled Timer cannot schedule again.
         */
        fun stopAutoScrollingTimer() {
            mTimer?.let {
                it.purge()
                it.cancel()
                mTimer = null
            }

            mTimerTask?.let {
                it.cancel()
                mTimerTask = null
            }
        }
    }

    /**
     * Holds the empty-state layout. It has no bind logic, since onBindViewHolder leaves it
     * untouched.
     */
    inner class EmptyItemViewHolder(private val emptyItemBinding: LayoutBookingResultEmptyItemBinding):
        BaseViewHolder(emptyItemBinding.root), LayoutContainer {

    }

    /**
     * Implemented by the host to react to a tapped booking row.
     */
    interface IBookingItemClickListener {
        fun onItemClicked(item: GuestBookingItem)
    }
}
