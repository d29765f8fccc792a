/*
 * Shows one guide banner image in this FrameLayout. setData hands the banner's image string to
 * ImageHandler with the W700H0 image type.
 */
package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.cydelor.mobileapp.databinding.LayoutGuideItemBinding
import com.cydelor.mobileapp.network.model.Banner
import com.cydelor.mobileapp.util.image.ImageHandler

class GuideImageLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = LayoutGuideItemBinding.inflate(LayoutInflater.from(context), this, true)


    fun setData(guideBanner: Banner) {
        // A null image is passed on as an empty string rather than skipped.
        ImageHandler.load(binding.guideImageView, guideBanner.image ?: "", ImageHandler.Companion.ImageType.W700H0)
    }
}
