/*
 * Holds an inflated article row's root plus two image views and two text views, all resolved once
 * by the companion's bind.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of v_adapter_learn_search_found_article_item: the article picture, its two text
 * lines and the trailing icon.
 */
class VAdapterLearnSearchFoundArticleItemBinding private constructor(
    private val rootView: View,
    val image: ImageView,
    val textView2: TextView,
    val textView: TextView,
    val imageView: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lookups run from top to bottom. Each id must exist under the given view, or
         * requireViewById throws IllegalArgumentException before the constructor runs.
         */
        @JvmStatic
        fun bind(view: View): VAdapterLearnSearchFoundArticleItemBinding = VAdapterLearnSearchFoundArticleItemBinding(
            view,
            view.requireViewById(R.id.image),
            view.requireViewById(R.id.text_view2),
            view.requireViewById(R.id.text_view),
            view.requireViewById(R.id.image_view),
        )
    }
}
