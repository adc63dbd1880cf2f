/*
 * Turns the list of carousel items into one Epoxy model each, in list order; each setData call
 * rebuilds all the models.
 */
package com.veltelio.uniwell.presentation.buy.adapter.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.presentation.buy.adapter.epoxy.model.BuyCarouselItemModel_
import com.veltelio.uniwell.presentation.buy.model.BuyCarouselItem

class BuyCarouselController : TypedEpoxyController<List<BuyCarouselItem>>() {

    override fun buildModels(data: List<BuyCarouselItem>) {
        data.forEach { carouselItem ->
            add(BuyCarouselItemModel_().apply {
                // The item name is the Epoxy id, so names must be unique within the list.
                id(carouselItem.name)
                item(carouselItem)
            })
        }
    }

}
