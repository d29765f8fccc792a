/*
 * Holds the booking rows of a host's list and binds each one into a LayoutHostContractItemBinding
 * row. setData replaces the list, addData appends to it and clearItem empties it, and each sends
 * the matching RecyclerView notification. On bind, BookingItemViewHolder sends row clicks to the
 * listener, picks a notice banner, fills the room image and texts, and rebuilds the booking
 * history rows from extBookingList.
 */
package com.cydelor.mobileapp.ui.fragment.host

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutHostContractItemBinding
import com.cydelor.mobileapp.network.model.BookingItem
import com.cydelor.mobileapp.ui.BaseViewHolder
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.component.BookingInfoLayout
import com.cydelor.mobileapp.util.image.ImageHandler
import kotlinx.android.extensions.LayoutContainer

/**
 *  @param mainBaseFragment     상위 부모 Fragment
 *  @param listener             아이템 클릭 이벤트 리스너
 * */
class HostHouseBookingItemListAdapter(
    val mainBaseFragment: MainBaseFragment,
    val listener: IBookingItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's only data source; change it only through setData, addData or clearItem so that
     * the notifications match the contents.
     */
    private val itemList = ArrayList<BookingItem>()

    // 아이템 설정
    fun setData(data: ArrayList<BookingItem>) {
        itemList.clear()
        itemList.addAll(data)
        notifyDataSetChanged()
    }

    //  아이템 추가
    fun addData(data: ArrayList<BookingItem>) {
        // The old size is read before addAll so the inserted range starts at the old end: 5 items
        // plus 3 new ones gives notifyItemRangeInserted(5, 3).
        val beforeCount = itemList.count()
        itemList.addAll(data)
        notifyItemRangeInserted(beforeCount, data.size)
    }

    // 아이템 목록 비우기
    fun clearItem() {
        itemList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BookingItemViewHolder, as
        // there is one view type.
        with(holder as BookingItemViewHolder) {
            updateItemView(itemList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemBinding = LayoutHostContractItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return BookingItemViewHolder(itemBinding)
    }

    /**
     *  아이템 이벤트 리스너
     * */
    interface IBookingItemClickListener {
        fun onItemClicked(item: BookingItem)
    }

    /**
     *  아이템 홀더
     * */
    inner class BookingItemViewHolder(private val itemBinding: LayoutHostContractItemBinding) :
        BaseViewHolder(itemBinding.root), LayoutContainer {
        fun updateItemView(item: BookingItem) {
            // 아이템 클릭 이벤트
            itemBinding.root.setOnClickListener {
                listener.onItemClicked(item)
            }

            // 계약 확정을 해야되는 경우면
            if (item.has_approve_ready > 0) {
                itemBinding.apply {
                    noticeMessageTextView.text = mainBaseFragment.getString(R.string.new_contract_confirm)
                    noticeMessageLayout.visibility = View.VISIBLE
                }
            }
            // 방을 나가는 경우 면
            else if (item.has_leave_confirm > 0) {
                itemBinding.apply {
                    noticeMessageTextView.text = mainBaseFragment.getString(R.string.room_exit_confirm)
                    noticeMessageLayout.visibility = View.VISIBLE
                }
            }
            // 어떠한 경우도 아닐 경우
            else {
                // 메세지 감춤
                itemBinding.noticeMessageLayout.visibility = View.GONE
            }

            // The else branch above has to hide the banner, because a recycled row may still show
            // the banner of an earlier item.
            itemBinding.apply {
                // 방 이미지
                ImageHandler.load(roomImageView, item.picMain, ImageHandler.Companion.ImageType.W240H240)

                // 방 이름
                roomNameTextView.text = item.roomName

                // 계약 유저 이름
                userNameTextView.text = item.g_name

                // 방 주소
                roomAddressTextView.text = item.getAddr()

                // 예약 이력
                useHistoryLayout.removeAllViews()
                // useHistoryLayout is emptied just before this, so a recycled row does not keep
                // the old history views; a null list leaves it empty.
                item.extBookingList?.let {
                    for (data in it) {
                        // 나눠준 정보로 레이아웃 추가
                        useHistoryLayout.addView(BookingInfoLayout(mainBaseFragment.requireContext()).apply {
                            setData(data!!)
                        })
                    }
                }
            }
        }
    }
}
