/*
 * An Epoxy model for one buy-carousel page that binds the page's title and description string
 * resources. item() sets the page before the model is added. equals and hashCode include the page,
 * so swapping pages counts as a model change.
 */
package com.veltelio.uniwell.presentation.buy.adapter.epoxy.model

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.buy.model.BuyCarouselItem

/** One page of the buy screen's carousel: the item's title and description. */
class BuyCarouselItemModel_ : EpoxyModel<View>() {
    private var item: BuyCarouselItem? = null

    fun item(item: BuyCarouselItem): BuyCarouselItemModel_ = apply { this.item = item }

    override fun getDefaultLayout(): Int = R.layout.v_buy_carousel_item

    override fun bind(view: View) {
        // If no item was set, bind leaves the view untouched.
        val page = item ?: return
        view.requireViewById<TextView>(R.id.title_view).setText(page.title)
        view.requireViewById<TextView>(R.id.description_view).setText(page.description)
    }

    override fun equals(other: Any?): Boolean = other is BuyCarouselItemModel_ && other.item == item && super.equals(other)

    /**
     * A null item hashes as 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int = super.hashCode() * 31 + item.hashCode()
}
