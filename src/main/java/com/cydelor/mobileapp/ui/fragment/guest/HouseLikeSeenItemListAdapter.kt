/*
 * Lists liked or recently viewed rooms, and likeMode picks each row's action button. In like mode
 * the button is a heart that calls HouseHelper.changeFavorite. Otherwise it is a trash icon that
 * sends a room-view delete request and, on success, removes the row by its rid. Rows are found by
 * rid, not by position, both when removing and in hasItem.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydelor.mobileapp.databinding.LayoutLikeSeenListItemBinding
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.network.model.HouseItem
import com.cydelor.mobileapp.ui.BaseViewHolder
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.convertFormat
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.image.ImageHandler

import kotlinx.android.extensions.LayoutContainer

class HouseLikeSeenItemListAdapter(val mainBaseFragment: MainBaseFragment, val likeMode: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is public, so callers can read it, but changing it directly sends no change
     * notifications to the RecyclerView.
     */
    val itemList = ArrayList<HouseItem>()

    fun setData(data: ArrayList<HouseItem>) {
        itemList.clear()
        itemList.addAll(data)
        this.notifyDataSetChanged()
    }

    /**
     * Only the first row with a matching rid is removed, and an unknown rid does nothing. The
     * break is needed because continuing the withIndex loop after removeAt would touch a list that
     * changed during iteration. After removal, the rows from index onward are marked changed so
     * that rows which shifted up rebind with their new position. For example, with 5 rows and
     * index 1 removed, this calls notifyItemRangeChanged(1, 4).
     */
    fun removeData(rid: Int) {
        for((index, item) in itemList.withIndex()) {
            if(item.rid == rid) {
                itemList.removeAt(index)
                notifyItemRemoved(index)
                notifyItemRangeChanged(index, itemCount)
                break
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        val item = itemList[position]
        itemViewHolder.updateItemView(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemBinding = LayoutLikeSeenListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(itemBinding)
    }

    inner class ItemViewHolder(private val itemBinding: LayoutLikeSeenListItemBinding) : BaseViewHolder(itemBinding.root), LayoutContainer {
        override val containerView: View
            get() = itemView

        /**
         * The trash click removes the row by its room id once the delete succeeds, so a stale
         * bound position is never used for removal.
         */
        fun updateItemView(position: Int, item: HouseItem) {

            itemBinding.root.setOnClickListener {
                HouseHelper.startRoomDetail(mainBaseFragment, item.rid)
            }

            ImageHandler.load(itemBinding.houseImageView, item.pic_main, ImageHandler.Companion.ImageType.W240H240)
            itemBinding.houseNameTextView.text = item.room_name
            itemBinding.houseInfoTextView.text = item.simpleAddr
            itemBinding.weeklyPriceTextView.text = item.using_fee.convertFormat()

            if(likeMode) {
                itemBinding.trashImageView.visibility = View.GONE
                itemBinding.favoriteImageView.visibility = View.VISIBLE

                // Here the click only asks HouseHelper to unset the favorite. The row stays in
                // itemList until removeData or setData is called.
                itemBinding.functionLayout.setOnClickListener {
                    HouseHelper.changeFavorite(item.rid, false)
                }
            } else {
                itemBinding.favoriteImageView.visibility = View.GONE
                itemBinding.trashImageView.visibility = View.VISIBLE

                itemBinding.functionLayout.setOnClickListener {
                    val param = HashMap<String, String>()
                    // The delete request identifies the viewed room by rid and the device by its
                    // UUID.
                    param["rid"]  = item.rid.toString()
                    param["uuid"] = Utils.getDeviceUUID()

                    RetroClient
                        .instance()
                        .requestRoomViewDelete(param)
                        .enqueue(object : RetroCallBack<DefaultResponse>() {
                            override fun sendRequestSuccess(receivedData: BaseResponse) {
                                removeData(item.rid)
                            }

                            // A failed delete is ignored, and the row stays in the list.
                            override fun sendRequestFail(response: BaseResponse?) {

                            }
                        })

                }
            }
        }
    }

    /**
     * This is a linear scan that returns true on the first rid match. An empty list returns false.
     */
    fun hasItem(rid: Int): Boolean {
        for((index) in itemList.withIndex()) {
            if(itemList[index].rid == rid) {
                return true
            }
        }

        return false
    }
}
