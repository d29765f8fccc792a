package com.cydelor.mobileapp.ui.fragment.host

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutRoomInfoBasicBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoCostBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoFacilitiesBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoIntroduceBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.network.model.PhotoItem
import com.cydelor.mobileapp.network.model.RoomFacilitiesInfo
import com.cydelor.mobileapp.network.model.RoomOptionItem
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.NetworkUtils
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.image.ImageHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Host screen that registers or edits a room in steps. Each step's layout is inflated once and
 * then shown or hidden.
 */
class EditHouseInfoFragment : MainBaseFragment() {

    private var roomInfoCostBinding: LayoutRoomInfoCostBinding? = null
    private var roomInfoFacilitiesBinding: LayoutRoomInfoFacilitiesBinding? = null
    internal var basicInfoLayoutBinding: LayoutRoomInfoBasicBinding? = null
    private var roomIntroduceBinding: LayoutRoomInfoIntroduceBinding? = null

    private var currentStep = 1
    private var editRoomMode = AppConstants.EditRoomMode.REGIST
    /**
     * 0 means no room yet, and loadFacilitiesInfo fetches nothing in that case.
     */
    private var roomId: Int = 0

    val basicOptionSelectedItemList = ArrayList<RoomOptionItem>()
    val additionalOptionSelectedItemList = ArrayList<RoomOptionItem>()
    val convenienceOptionSelectedItemList = ArrayList<RoomOptionItem>()

    private var mPhotoGridAdapter = DraggableGridAdapter()

    internal fun uploadRoomImage(){

        if(NetworkUtils.isNetworkConnected() == false) {
            PopupUtil.showBottomToast(requireActivity() as Activity, getString(R.string.msg_network_error))
            ProgressDialogHelper.dismiss()
            return
        }

        ProgressDialogHelper.show(requireActivity() as Activity)

        // Uploads one pending photo at a time; the listener continues with the rest
        for (item in mPhotoGridAdapter.itemList) {
            // Only photos with a local file but no saved path are uploaded. Already-saved photos
            // and items with neither are skipped.
            if (item.savedPath.isNullOrEmpty() && item.localUri != null) {
                ImageHandler.uploadToS3WithFile(ImageHandler.Companion.UploadType.room, item.localUri!!, UploadRoomImageListener(item, this))
                return
            }
        }

        // Reached only when no photo still needs uploading, including when the grid is empty.
        saveFacilitiesInfo()
    }

    private fun saveFacilitiesInfo(){
        // Only saved paths are sent, in grid order. A photo that never got a saved path is left
        // out of the request.
        val imgUrls = ArrayList<String>()
        for ( photoItem in mPhotoGridAdapter.itemList ){
            photoItem.savedPath?.let {
                imgUrls.add(it)
            }
        }

        val params = HashMap<String, String>()
        params["rid"] = roomId.toString()

        // Every listed option is sent, true or false, so unselected options are stored as false.
        // If two lists hold the same key, the later list's value wins.
        for(item in basicOptionSelectedItemList)
            params[item.key] = item.isSelected.toString()
        for(item in additionalOptionSelectedItemList)
            params[item.key] = item.isSelected.toString()
        for(item in convenienceOptionSelectedItemList)
            params[item.key] = item.isSelected.toString()

        RetroClient.instance()
            .setFacilitiesInfo(params, imgUrls)
            .enqueue(object : RetroCallBack<DefaultResponse>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    // The step advances only on success. On failure the user stays on this step
                    // and can retry.
                    currentStep++
                    showStep()
                }

                override fun sendRequestFail(response: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }

    private fun loadFacilitiesInfo(){
        // Only an existing room in edit mode has facilities to fetch.
        if(editRoomMode == AppConstants.EditRoomMode.REGIST)
            return

        if(roomId == 0)
            return

        ProgressDialogHelper.show(requireActivity() as Activity)

        val params = HashMap<String, String>()
        params["rid"] = roomId.toString()
        RetroClient.instance()
            .getFacilitiesInfo(params)
            .enqueue(object : RetroCallBack<RoomFacilitiesInfo>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    var receivedInfo = receivedData as RoomFacilitiesInfo

                    // If the facilities layout isn't inflated yet, nothing is applied, and the
                    // pictures are not loaded either.
                    roomInfoFacilitiesBinding?.let{

                        // A missing group or a false flag leaves the item unchanged. This only
                        // ever marks options selected and never clears earlier selections.
                        if(receivedInfo.opt_basic?.opt_basic_1 == true) updateOptionItemSelected("opt_basic_1")
                        if(receivedInfo.opt_basic?.opt_basic_2 == true) updateOptionItemSelected("opt_basic_2")
                        if(receivedInfo.opt_basic?.opt_basic_3 == true) updateOptionItemSelected("opt_basic_3")
                        if(receivedInfo.opt_basic?.opt_basic_4 == true) updateOptionItemSelected("opt_basic_4")
                        if(receivedInfo.opt_basic?.opt_basic_5 == true) updateOptionItemSelected("opt_basic_5")
                        if(receivedInfo.opt_basic?.opt_basic_6 == true) updateOptionItemSelected("opt_basic_6")
                        if(receivedInfo.opt_basic?.opt_basic_7 == true) updateOptionItemSelected("opt_basic_7")
                        if(receivedInfo.opt_basic?.opt_basic_8 == true) updateOptionItemSelected("opt_basic_8")

                        if(receivedInfo.opt_append?.opt_append_1 == true) updateOptionItemSelected("opt_append_1")
                        if(receivedInfo.opt_append?.opt_append_2 == true) updateOptionItemSelected("opt_append_2")
                        if(receivedInfo.opt_append?.opt_append_3 == true) updateOptionItemSelected("opt_append_3")
                        if(receivedInfo.opt_append?.opt_append_4 == true) updateOptionItemSelected("opt_append_4")
                        if(receivedInfo.opt_append?.opt_append_5 == true) updateOptionItemSelected("opt_append_5")
                        if(receivedInfo.opt_append?.opt_append_6 == true) updateOptionItemSelected("opt_append_6")
                        if(receivedInfo.opt_append?.opt_append_7 == true) updateOptionItemSelected("opt_append_7")
                        if(receivedInfo.opt_append?.opt_append_8 == true) updateOptionItemSelected("opt_append_8")
                        if(receivedInfo.opt_append?.opt_append_9 == true) updateOptionItemSelected("opt_append_9")
                        if(receivedInfo.opt_append?.opt_append_10== true) updateOptionItemSelected("opt_append_10")
                        if(receivedInfo.opt_append?.opt_append_11== true) updateOptionItemSelected("opt_append_11")
                        if(receivedInfo.opt_append?.opt_append_12== true) updateOptionItemSelected("opt_append_12")
                        if(receivedInfo.opt_append?.opt_append_13== true) updateOptionItemSelected("opt_append_13")
                        if(receivedInfo.opt_append?.opt_append_14== true) updateOptionItemSelected("opt_append_14")
                        if(receivedInfo.opt_append?.opt_append_15== true) updateOptionItemSelected("opt_append_15")

                        if(receivedInfo.opt_conv?.opt_conv_2 == true) updateOptionItemSelected("opt_conv_2")
                        if(receivedInfo.opt_conv?.opt_conv_3 == true) updateOptionItemSelected("opt_conv_3")
                        if(receivedInfo.opt_conv?.opt_conv_4 == true) updateOptionItemSelected("opt_conv_4")
                        if(receivedInfo.opt_conv?.opt_conv_5 == true) updateOptionItemSelected("opt_conv_5")
                        if(receivedInfo.opt_conv?.opt_conv_6 == true) updateOptionItemSelected("opt_conv_6")
                        if(receivedInfo.opt_conv?.opt_conv_7 == true) updateOptionItemSelected("opt_conv_7")
                        if(receivedInfo.opt_conv?.opt_conv_8 == true) updateOptionItemSelected("opt_conv_8")
                        if(receivedInfo.opt_conv?.opt_conv_9 == true) updateOptionItemSelected("opt_conv_9")
                        if(receivedInfo.opt_conv?.opt_conv_10== true) updateOptionItemSelected("opt_conv_10")
                        if(receivedInfo.opt_conv?.opt_conv_11== true) updateOptionItemSelected("opt_conv_11")
                        if(receivedInfo.opt_conv?.opt_conv_12== true) updateOptionItemSelected("opt_conv_12")
                        if(receivedInfo.opt_conv?.opt_conv_13== true) updateOptionItemSelected("opt_conv_13")
                        if(receivedInfo.opt_conv?.opt_conv_14== true) updateOptionItemSelected("opt_conv_14")
                        if(receivedInfo.opt_conv?.opt_conv_17== true) updateOptionItemSelected("opt_conv_17")

                        // Counts are refreshed after all flags are applied, so each label reflects
                        // the whole response.
                        setOptionCountText(it.basicOptionSelectedCountTextView, basicOptionSelectedItemList)
                        setOptionCountText(it.additionalOptionSelectedCountTextView, additionalOptionSelectedItemList)
                        setOptionCountText(it.convenienceOptionSelectedCountTextView, convenienceOptionSelectedItemList)

                        val pictures = receivedInfo.pictures
                        if(pictures != null)
                        {
                            val picList = ArrayList<PhotoItem>()
                            for(pic in pictures) {
                                picList.add(PhotoItem(pic, null))
                            }
                            // Replaces the grid contents with the server's pictures, each built
                            // with a null second argument.
                            mPhotoGridAdapter.setData(picList)
                        }
                    }
                }

                override fun sendRequestFail(response: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }

    /**
     * Marks the first item whose key matches, searching basic, then additional, then convenience
     * options. An unknown key changes nothing.
     */
    private fun updateOptionItemSelected(key:String){
        var isFind = false
        for(item in basicOptionSelectedItemList){
            if(item.key == key) {
                item.isSelected = true
                isFind = true
                break
            }
        }

        if(isFind == true)
            return

        for(item in additionalOptionSelectedItemList){
            if(item.key == key) {
                item.isSelected = true
                isFind = true
                break
            }
        }

        if(isFind == true)
            return

        for(item in convenienceOptionSelectedItemList){
            if(item.key == key) {
                item.isSelected = true
                break
            }
        }
    }

    private fun setRoomIntroduceView(){

        // Inflated only on the first visit. Later calls just switch visibility, so the intro is
        // loaded once.
        if(roomIntroduceBinding == null) {
            val inflater = LayoutInflater.from(context)
            // Not attached at inflation because it is added to contentsLayout explicitly below.
            roomIntroduceBinding =
                LayoutRoomInfoIntroduceBinding.inflate(inflater, binding.contentsLayout, false)

            roomIntroduceBinding?.let { introduceBinding ->

                binding.contentsLayout.addView(introduceBinding.root)

                initRoomInfoIntroduce(introduceBinding)

                // The intro load runs on the main thread 100 ms after the layout is added, not
                // during this call.
                val mainScope = CoroutineScope(Dispatchers.Main)
                mainScope.launch {
                    delay(100)
                    loadIntroInfo()
                }
            }
        }

        // Exactly one step layout stays visible. Layouts not inflated yet are skipped.
        roomIntroduceBinding?.let {
            it.root.visibility = View.VISIBLE
        }
        basicInfoLayoutBinding?.let{
            it.root.visibility = View.GONE
        }
        roomInfoCostBinding?.let{
            it.root.visibility = View.GONE
        }
        roomInfoFacilitiesBinding?.let {
            it.root.visibility = View.GONE
        }
    }

}
