package com.cydelor.mobileapp.ui.fragment.host

import com.cydelor.mobileapp.network.model.PhotoItem
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.image.ImageHandler

/**
 * Keeps the uploaded path of one photo and lets the fragment upload the next one, or save once
 * all are uploaded. On failure the dialog closes and the user stays on the step.
 */
class UploadRoomImageListener(
    private val item: PhotoItem,
    private val fragment: EditHouseInfoFragment
) : ImageHandler.Companion.ImageUploadListener {
    override fun onFinished(isSuccess: Boolean, id: Int, fileName: String) {
        if (isSuccess) {
            item.savedPath = fileName
            fragment.uploadRoomImage()
        } else {
            ProgressDialogHelper.dismiss()
        }
    }
}
