/*
 * Turns a list of time values into one horizontal Epoxy carousel of feedback bubbles, rebuilt from
 * the whole list each time data is set on the controller. Each value's hour, minute and second
 * fields are reused as the bubble's id and resource ids.
 */
package com.veltelio.uniwell.presentation.rensafen.adapter.controller

import carousels.horizontalCarousel
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import feedback.bubble.FeedbackBubbleModel
import feedback.FeedbackBubbleModel_
import time.HourMinuteSecond

class FeedbackController : TypedEpoxyController<List<HourMinuteSecond>>() {

    override fun buildModels(feedbacks: List<HourMinuteSecond>) {
        val items = feedbacks.map { it.toEpoxyModel() }

        horizontalCarousel {
            id("feedback_carousel")
            setHasFixedSize(true)
            // Dimension resources for horizontal, vertical and item spacing
            setPadding(Carousel.Padding.resource(2131166157, 2131166159, 2131166157, 2131166159, 2131166160))
            models(items)
        }
    }

    /**
     * Seconds serves as both the model id and the subtitle, so two entries with equal seconds give
     * models with the same id.
     */
    private fun HourMinuteSecond.toEpoxyModel(): FeedbackBubbleModel = FeedbackBubbleModel_()
        .id(seconds)
        .titleResId(hours)
        .subtitleResId(seconds)
        .messageRes(minutes)
}
