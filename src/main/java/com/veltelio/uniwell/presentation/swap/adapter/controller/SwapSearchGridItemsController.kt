/*
 * Turns search content into one grid cell per item, in list order, with text, badge and up to two
 * image URLs, and routes image clicks to a callback with the item's id.
 */
package com.veltelio.uniwell.presentation.swap.adapter.controller

import android.content.Context
import android.widget.ImageView
import com.airbnb.epoxy.TypedEpoxyController
import searchstate.SwapSearchData
import searchviews.SwapSearchGridItemModel

class SwapSearchGridItemsController(val context: Context) :
    TypedEpoxyController<SwapSearchData.Content>() {

    /**
     * Read when a click happens, so it can be set after models are built; while null, clicks do
     * nothing.
     */
    var onCourseClickListener: ((String) -> Unit)? = null

    override fun buildModels(data: SwapSearchData.Content) {
        data.items.forEach { item ->
            val model = SwapSearchGridItemModel()
            model.id("swap_search_item_${item.id}")
            model.title(item.title)
            model.subtitle(item.subtitle.orEmpty())
            model.badge(item.badge)
            val itemImages = item.images
            if (itemImages.isNotEmpty()) {
                model.image(itemImages.first().url)
                // With three images, only the first two URLs are shown.
                if (itemImages.size > 1) {
                    model.image2(itemImages[1].url)
                }
            }
            model.clickListener { _: ImageView ->
                onCourseClickListener?.invoke(item.id)
            }
            add(model)
        }
    }
}
