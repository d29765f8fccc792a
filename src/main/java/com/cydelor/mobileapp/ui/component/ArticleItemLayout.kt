/*
 * A home-screen article card that fills in a title, a description and a 300x300 image from an
 * ArticleItem. It also makes the whole card clickable. The click hands the item's link to the
 * given fragment's startActionViewIntent.
 */
package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cydelor.mobileapp.databinding.LayoutHomeArticleBinding
import com.cydelor.mobileapp.network.model.ArticleItem
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.image.ImageHandler

class ArticleItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this layout when the view is built, so every child view exists
     * before setData runs.
     */
    val binding = LayoutHomeArticleBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(
        baseFragment: MainBaseFragment,
        itemData: ArticleItem
    ) {
        with(binding) {
            articleTitleTextView.text = itemData.title
            articleSubTextView.text = itemData.description
            ImageHandler.Companion.load(
                articleImageView,
                itemData.image,
                ImageHandler.Companion.ImageType.W300H300
            )
        }
        // Setting a listener replaces any earlier one, so calling setData again points the click
        // at the newer item's link.
        setOnClickListener {
            baseFragment.startActionViewIntent(itemData.link)
        }
    }
}
