package com.cydelor.mobileapp.ui.fragment.host

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.network.model.PhotoItem
import com.cydelor.mobileapp.util.image.ImageHandler
import java.util.Collections
import java.util.IdentityHashMap

/**
 *  이미지 관리하는 뷰에 사용하는 드래그 가능한 그리드 어댑터
 */
class DraggableGridAdapter : RecyclerView.Adapter<DraggableGridAdapter.MyViewHolder>(),
    DraggableItemAdapter<DraggableGridAdapter.MyViewHolder> {
    // PhotoItem 리스트
    val itemList = ArrayList<PhotoItem>()
    // 이동 모드
    var itemMoveMode = 0
    // Ids assigned per item instance
    private val itemIds = IdentityHashMap<PhotoItem, Long>()
    private var nextItemId = 0L

    init {
        setHasStableIds(true)
    }

    // 목록 데이터 설정
    fun setData(data: ArrayList<PhotoItem>) {
        // Appends to the current items without clearing, so calling setData twice shows both
        // lists.
        itemList.addAll(data)
        notifyDataSetChanged()
    }

    // 아이템 수 리턴
    override fun getItemCount(): Int {
        return itemList.size
    }

    // 아이템 만들때
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.photo_grid_item, parent, false)

        // 레이아웃 리턴
        return MyViewHolder(itemView)
    }

    // 아이템 바인딩
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = itemList[position]

        // localUri wins over savedPath; with neither set, the image view is left unchanged.
        if (item.localUri != null) {
            // 로컬 이미지 Uri를 가지는 아이템 적용
            holder.photoImageView.setImageURI(item.localUri)
        } else if (item.savedPath.isNullOrEmpty() == false) {
            // 서버로 부터 받은 이미지 사용할 경우
            ImageHandler.load(holder.photoImageView, item.savedPath!!, ImageHandler.Companion.ImageType.W300H0)
        }

        // The first item is the main image, so anything that changes order or removes items must
        // rebind to move this label.
        if (position == 0) {
            // 가장 앞에 있는 이미지가 메인이 되므로 대표 이미지 라벨을 보여 줌
            holder.mainImageTextView.visibility = View.VISIBLE
        } else {
            // 대표 이미지 라벨을 숨김
            holder.mainImageTextView.visibility = View.GONE
        }

        // 삭제 버튼 클릭시
        holder.deleteImage.setOnClickListener { _ ->
            if (itemList.size > position) {
                // 아이템 삭제
                itemList.removeAt(position)
                // 아이템 삭제 처리 이벤트 보내기
                notifyItemRemoved(position)
            }

            // 맨앞 아이템 변경되었을 경우를 위해 아이템 모두 정보 변경 이벤트 보내기
            notifyDataSetChanged()
        }
    }

    // 목록 드래그 중
    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        // 0이면 moveItem, 그 외에는 swapItem 사용
        if (itemMoveMode == 0) {
            // Move shifts the items in between, while swap exchanges two: [A,B,C,D] with 0 to 2
            // gives [B,C,A,D] by move and [C,B,A,D] by swap.
            moveItem(fromPosition, toPosition)
        } else {
            swapItem(fromPosition, toPosition)
        }
    }

    // 드래그 시작 할 때
    override fun onItemDragStarted(position: Int) {
        notifyItemChanged(position)
    }

    // 드래그 종료 될 때
    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        // Full rebind after a drag so the main image label follows whichever item is now first.
        notifyDataSetChanged()
    }

    // x 위치에 있는 아이템을 y 위치로 이동
    private fun moveItem(fromPosition: Int, toPosition: Int) {
        // Same position is a no-op.
        if (fromPosition == toPosition) {
            return
        }

        // 이동할 아이템 위치의 데이터를 백업
        val moveItem = itemList.removeAt(fromPosition)

        //새로운 위치로 데이터 이동
        itemList.add(toPosition, moveItem)
    }

    // x 위치에 있는 아이템과 y 위치에 있는 아이템의 위치를 변경
    private fun swapItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) {
            return
        }

        // x, y 아이템 위치 변경
        Collections.swap(itemList, toPosition, fromPosition)
    }

    override fun getItemId(position: Int): Long {
        // The id belongs to the item instance, so it stays the same when the item moves.
        return itemIds.getOrPut(itemList[position]) { nextItemId++ }
    }

    // 아이템 놓을 수 있는지 체크 하는 함수
    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean {
        // Any drop target is accepted.
        return true
    }

    // 아이템 드래그 시작 전 체크 하는 함수
    override fun onCheckCanStartDrag(holder: MyViewHolder, position: Int, x: Int, y: Int): Boolean {
        return true
    }

    // 아이템 드래그 범위 설정
    override fun onGetItemDraggableRange(holder: MyViewHolder, position: Int): ItemDraggableRange? {
        // No draggable range is set.
        return null
    }

    /**
     *  뷰홀더 생성
     * */
    class MyViewHolder(v: View) : AbstractDraggableItemViewHolder(v) {
        // 삭제 버튼
        var deleteImage: ImageView = v.findViewById(R.id.deleteImageView)
        // 사진 이미지
        var photoImageView: ImageView = v.findViewById(R.id.photoImageView)
        // 대표 이미지 라벨
        var mainImageTextView: TextView = v.findViewById(R.id.mainImageMarkTextView)
    }
}
