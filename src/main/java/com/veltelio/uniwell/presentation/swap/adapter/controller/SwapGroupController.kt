/*
 * Builds the Epoxy models for one swap group's full list from a SwapListState. Loading shows a
 * shimmer, Empty shows the empty model, and Loaded shows a vertical column of course cards, each
 * followed by a spacer. Course taps go to onCourseClickListener, tagged with
 * SourceValue.SwapGroup.
 */
package com.veltelio.uniwell.presentation.swap.adapter.controller

import android.widget.ImageView
import cards.imageCardWithControlsEpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import widgets.spaceItemDividerEpoxyModel
import app.swap.SwapListState
import swapviews.swapEmptyModel
import swapviews.swapShimmerModel

class SwapGroupController : TypedEpoxyController<SwapListState>() {
    /**
     * Receives the course id and the source. It is read when models are built, not when the tap
     * happens.
     */
    var onCourseClickListener: ((String, Event.SourceValue?) -> Unit)? = null

    private fun handleLoadingState() {
        swapShimmerModel {
            id("swap_group_shimmer")
        }
    }

    private fun handleEmptyState() {
        swapEmptyModel {
            id("swap_group_empty")
        }
    }

    private fun handleDefaultState(state: SwapListState.Loaded) {
        // A Loaded state with an empty list adds no models at all, so the screen is blank rather
        // than showing the empty model.
        if (state.groups.isNotEmpty()) {
            state.groups.forEach { course ->
                imageCardWithControlsEpoxyModel {
                    // Each course id serves as the card id and inside its spacer id, so course ids
                    // must be unique within the list.
                    id(course.id)
                    description(course.id)
                    imageUrl(course.imageUrl.orEmpty())
                    title(course.name)
                    cookingTime(course.cookingTime)
                    // Only the first two labels are shown; any further labels are dropped.
                    if (course.labelList.isNotEmpty()) {
                        firstMealLabel(course.labelList[0].title)
                        if (course.labelList.size > 1) {
                            secondMealLabel(course.labelList[1].title)
                        }
                    }
                    // The click is only wired when a listener is set at build time
                    onCourseClickListener?.let { listener ->
                        imageLoadListener { id, view -> swapCourseClick(listener, id, view) }
                    }
                    controlsVisible(false)
                }

                spaceItemDividerEpoxyModel {
                    id("spacing_${course.id}")
                    spaceResId(R.dimen.list_space_default)
                }
            }
        }
    }

    override fun buildModels(state: SwapListState) {
        when (state) {
            is SwapListState.Loading -> handleLoadingState()
            is SwapListState.Empty -> handleEmptyState()
            is SwapListState.Loaded -> handleDefaultState(state)
        }
    }

    companion object {
        private fun swapCourseClick(listener: (String, Event.SourceValue?) -> Unit, id: String?, view: ImageView) {
            // The listener captured at build time is the one called, so a listener assigned later
            // only takes effect after the models are rebuilt. A null id from the card throws here.
            listener(id!!, Event.SourceValue.SwapGroup)
        }
    }
}
