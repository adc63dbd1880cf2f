/*
 * Builds the carousel's Epoxy models, one per item in list order: slides become slide models and
 * images become image models, each carrying its item's image resource.
 */
package com.veltelio.uniwell.presentation.onboarding2.adapter.controller

import com.airbnb.epoxy.TypedEpoxyController

import app.client.core.presentation.onboarding.adapter.model.ImageModel_
import app.client.core.presentation.onboarding.adapter.model.SlideModel_
import app.client.core.presentation.onboarding.item.CarouselItem

class OnBoarding2CarouselController : TypedEpoxyController<List<CarouselItem>>() {

    override fun buildModels(data: List<CarouselItem>) {
        data.forEach { item ->
            when (item) {
                is CarouselItem.Slide -> {
                    add(SlideModel_().apply {
                        // The id is the item's string form, so items whose string forms match get
                        // the same model id.
                        id(item.toString())
                        imageResId(item.imageResId)
                    })
                }
                is CarouselItem.Image -> {
                    add(ImageModel_().apply {
                        id(item.toString())
                        imageResId(item.imageResId)
                    })
                }
            }
        }
    }
}
