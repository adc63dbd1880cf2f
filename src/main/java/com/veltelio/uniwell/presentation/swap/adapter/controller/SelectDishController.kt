/*
 * Turns a SwapDish state into the Epoxy models of the dish-swap selection screen and passes taps
 * on to callbacks that the host assigns. buildModels picks one builder per state. A loaded state
 * is laid out as a favorites carousel, then one carousel per swap group, then a vertical list of
 * all swaps, in that order. The companion functions take the controller and read its callback
 * properties when the tap happens, so the host may assign or change callbacks after the models are
 * built. Each tap carries an Event.SourceValue that names the section it came from.
 */
package com.veltelio.uniwell.presentation.swap.adapter.controller

import android.widget.ImageView
import app.mealplan.epoxy.SwapGroupItemEpoxyModel_
import cards.imageCardWithControlsEpoxyModel
import carousels.horizontalCarousel
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import widgets.spaceItemDividerEpoxyModel
import errormodels.errorConnectionFullScreen
import errormodels.errorLoadingFullScreen
import app.model2.SwapQuariRix
import swapstate.SwapDish
import swapstate.SwapDishSection
import swapviews.SeeAllModel_
import swapviews.swapEmptyModel
import swapviews.swapHeaderModel
import swapviews.swapShimmerModel

class SelectDishController : TypedEpoxyController<SwapDish>() {
    /**
     * Shared by the no-connection and unknown-error screens; both retry buttons call it, and a
     * null value makes them do nothing.
     */
    var onRetryConnectionBtnClick: (() -> Unit)? = null
    /**
     * Receives the group id and is fired with SourceValue.SwapGroup by both a group's header and
     * its See All tile.
     */
    var onGroupSeeAllBtnClick: ((String, Event.SourceValue?) -> Unit)? = null
    /**
     * Receives the course id; favorites items send SwapFavorites and all-swaps cards send
     * SwapAllRecipes.
     */
    var onCourseClickListener: ((String, Event.SourceValue?) -> Unit)? = null
    /**
     * Receives the course id and then the group id, for items inside a group carousel.
     */
    var onCourseFromGroupClickListener: ((String, String, Event.SourceValue?) -> Unit)? = null
    /**
     * Only the favorites section uses it, from both its header and its See All tile, and it always
     * passes SwapFavorites.
     */
    var onCustomUiGroupSeeAllBtnClick: ((Event.SourceValue?) -> Unit)? = null

    /**
     * The call order sets the screen order from top to bottom. A section whose course list is
     * empty adds nothing, so a Loaded state with every section empty shows a blank list, not the
     * empty model.
     */
    private fun handleDefaultState(state: SwapDish.Loaded) {
        favoriteGroupUI(state)
        groupListUI(state)
        allSwapsGroupUI(state)
    }

    private fun favoriteGroupUI(state: SwapDish.Loaded) {
        // The whole favorites block, including its trailing spacer, is skipped when there are no
        // favorite courses.
        if (state.favoritesGroup.courses.isNotEmpty()) {
            val favoritesGroup = state.favoritesGroup
            swapHeaderModel {
                id("favorites_title")
                title(favoritesGroup.title)
                hasSeeAll(favoritesGroup.hasSeeAll)
                // A header tap reaches the same callback as the See All tile at the end of the
                // carousel.
                onHeaderClick { onFavoritesSeeAll(this@SelectDishController) }
            }
            // Spacing, padding and item spacing values are dimension resource ids
            spaceItemDividerEpoxyModel {
                id("spacing_favorite_title")
                spaceResId(R.dimen.article_details_padding_top)
            }
            horizontalCarousel {
                id("favorite_carousel")
                setHasFixedSize(true)
                setPadding(Carousel.Padding.resource(R.dimen.carousel_padding_horizontal, R.dimen.carousel_item_spacing))
                // Epoxy sizes each item so that about 1.2 items fill the carousel width, which
                // leaves the next card partly visible at the edge.
                setNumViewsToShowOnScreen(CAROUSEL_VISIBLE_ITEMS)
                // The carousel gets its own model list, so the ids built here only need to be
                // unique within this carousel.
                val modelsGroup = mutableListOf<EpoxyModel<*>>()
                favoritesGroup.courses.forEach { course ->
                    modelsGroup += SwapGroupItemEpoxyModel_().apply {
                        id("swap_group_item_${course.id}")
                        // At most two labels are shown. With three labels the third is dropped,
                        // and an empty list sets neither.
                        if (course.labelList.isNotEmpty()) {
                            firstMealLabel(course.labelList[0].title)
                            if (course.labelList.size > 1) {
                                secondMealLabel(course.labelList[1].title)
                            }
                        }
                        cookingTime(course.cookingTime)
                        onImageClick { view -> bindDishImage(this@SelectDishController, course, view) }
                        title(course.name)
                        // A null image URL is passed on as an empty string.
                        imageUrl(course.imageUrl.orEmpty())
                    }
                }
                // The See All tile is appended after the last course, so it is always the final
                // item in the carousel.
                if (favoritesGroup.hasSeeAll) {
                    modelsGroup += SeeAllModel_().apply {
                        id("swap_favorite_carousel_see_all")
                        clickListener { onFavoritesSeeAllBtn(this@SelectDishController) }
                    }
                }
                models(modelsGroup)
            }
            // Group carousels don't add this spacer; they put list_section_bottom_space into the
            // carousel's own bottom padding instead.
            spaceItemDividerEpoxyModel {
                id("favorites_spacing")
                spaceResId(R.dimen.list_section_bottom_space)
            }
        }
    }

    private fun allSwapsGroupUI(state: SwapDish.Loaded) {
        // This section is a flat vertical list, not a carousel, and its header sets no See All
        // flag or click.
        if (state.allSwapsGroup.courses.isNotEmpty()) {
            val title = state.allSwapsGroup.title
            swapHeaderModel {
                id("all_swaps_title")
                title(title)
            }
            spaceItemDividerEpoxyModel {
                id("spacing_all_swaps_title")
                spaceResId(R.dimen.article_details_padding_top)
            }
            state.allSwapsGroup.courses.forEach { course ->
                imageCardWithControlsEpoxyModel {
                    // Course ids are top-level model ids here, and each card is followed by a
                    // spacer whose id is "spacing_" plus the course id, so course ids must be
                    // unique within this list.
                    id(course.id)
                    description(course.id)
                    imageUrl(course.imageUrl.orEmpty())
                    title(course.name)
                    cookingTime(course.cookingTime)
                    if (course.labelList.isNotEmpty()) {
                        firstMealLabel(course.labelList[0].title)
                        if (course.labelList.size > 1) {
                            secondMealLabel(course.labelList[1].title)
                        }
                    }
                    // The card's id is unwrapped with !! in allSwapsCourseClick, so a null id
                    // throws instead of being ignored.
                    imageLoadListener { id, view -> allSwapsCourseClick(this@SelectDishController, id, view) }
                    controlsVisible(false)
                }
                spaceItemDividerEpoxyModel {
                    id("spacing_${course.id}")
                    spaceResId(R.dimen.list_space_default)
                }
            }
        }
    }

    private fun groupListUI(state: SwapDish.Loaded) {
        // The index is unused. return@forEachIndexed works like continue, so a group with no
        // courses gets no header, spacer or carousel.
        state.swapGroups.forEachIndexed { _, group ->
            if (group.courses.isEmpty()) {
                return@forEachIndexed
            }
            swapHeaderModel {
                // The group id also forms the spacer and carousel ids, so each group id must be
                // unique to keep the top-level model ids distinct.
                id("${group.id}_title")
                title(group.title)
                hasSeeAll(group.hasSeeAll)
                onHeaderClick { groupSeeAllClick(this@SelectDishController, group) }
            }
            spaceItemDividerEpoxyModel {
                id("spacing_${group.id}_title")
                spaceResId(R.dimen.article_details_padding_top)
            }

            horizontalCarousel {
                id("group_${group.id}_carousel")
                setHasFixedSize(true)
                // The five-value form takes left, top, right, bottom and item spacing. Here the
                // bottom is list_section_bottom_space, which stands in for the separate bottom
                // spacer that the favorites section adds.
                setPadding(Carousel.Padding.resource(R.dimen.carousel_padding_horizontal, R.dimen.carousel_padding_horizontal, R.dimen.carousel_padding_horizontal, R.dimen.list_section_bottom_space, R.dimen.carousel_item_spacing))
                setNumViewsToShowOnScreen(CAROUSEL_VISIBLE_ITEMS)
                val groupModels = mutableListOf<EpoxyModel<*>>()
                group.courses.forEach { course ->
                    groupModels += SwapGroupItemEpoxyModel_().apply {
                        // Unlike favorites, these items use the bare course id, which works
                        // because these ids live in this carousel's own list.
                        id(course.id)
                        imageUrl(course.imageUrl.orEmpty())
                        title(course.name)
                        if (course.labelList.isNotEmpty()) {
                            firstMealLabel(course.labelList[0].title)
                            if (course.labelList.size > 1) {
                                secondMealLabel(course.labelList[1].title)
                            }
                        }
                        cookingTime(course.cookingTime)
                        // Both the course and its group are passed on, so the callback learns
                        // which carousel the tap came from.
                        onImageClick { groupCourseClick(this@SelectDishController, course, group, it) }
                    }
                }
                if (group.hasSeeAll) {
                    groupModels += SeeAllModel_().apply {
                        id("group_${group.id}_carousel_see_all")
                        clickListener { groupSeeAllAltClick(this@SelectDishController, group) }
                    }
                }
                models(groupModels)
            }
        }
    }

    private fun handleEmptyState() {
        swapEmptyModel {
            id("swap_select_dishes_empty")
        }
    }

    private fun handleLoadingState() {
        swapShimmerModel {
            id("swap_select_dishes_shimmer")
        }
    }

    private fun handleNoInternetConnectionState() {
        errorConnectionFullScreen {
            id("swap_error_connection")
            clickListener { noInternetRetryClick(this@SelectDishController) }
        }
    }

    private fun handleUnknownErrorState() {
        errorLoadingFullScreen {
            id("swap_error_loading")
            clickListener { unknownErrorRetryClick(this@SelectDishController) }
        }
    }

    override fun buildModels(state: SwapDish) {
        // Idle adds no models, so the list stays blank until another state arrives. Empty,
        // Loading, NoInternet and UnknownError each add exactly one full-screen model.
        when (state) {
            is SwapDish.Idle -> Unit
            is SwapDish.Empty -> handleEmptyState()
            is SwapDish.Loading -> handleLoadingState()
            is SwapDish.Loaded -> handleDefaultState(state)
            is SwapDish.NoInternet -> handleNoInternetConnectionState()
            is SwapDish.UnknownError -> handleUnknownErrorState()
        }
    }

    companion object {
        /**
         * With 1.2, one card takes roughly the width divided by 1.2, about 83%, and the next card
         * shows in the rest.
         */
        private const val CAROUSEL_VISIBLE_ITEMS = 1.2f

        private fun allSwapsCourseClick(controller: SelectDishController, id: String?, view: ImageView) {
            // The tap is tagged as coming from the all-swaps list; the view parameter is not read.
            controller.onCourseClickListener?.invoke(id!!, Event.SourceValue.SwapAllRecipes)
        }

        /** A favorites card's image click; DbActionFunction's merged lambda runs it too. */
        fun bindDishImage(controller: SelectDishController, course: SwapQuariRix, view: ImageView) {
            controller.onCourseClickListener?.invoke(course.id, Event.SourceValue.SwapFavorites)
        }

        /**
         * The header and See All tile handlers are separate functions, but they send the same
         * callback and source.
         */
        private fun onFavoritesSeeAll(controller: SelectDishController) {
            controller.onCustomUiGroupSeeAllBtnClick?.invoke(Event.SourceValue.SwapFavorites)
        }

        private fun onFavoritesSeeAllBtn(controller: SelectDishController) {
            controller.onCustomUiGroupSeeAllBtnClick?.invoke(Event.SourceValue.SwapFavorites)
        }

        /**
         * The header and See All tile of a group lead to the same callback with the same
         * arguments.
         */
        private fun groupSeeAllClick(controller: SelectDishController, group: SwapDishSection.Group) {
            controller.onGroupSeeAllBtnClick?.invoke(group.id, Event.SourceValue.SwapGroup)
        }

        private fun groupCourseClick(controller: SelectDishController, course: SwapQuariRix, group: SwapDishSection.Group, view: ImageView) {
            controller.onCourseFromGroupClickListener?.invoke(course.id, group.id, Event.SourceValue.SwapGroup)
        }

        private fun groupSeeAllAltClick(controller: SelectDishController, group: SwapDishSection.Group) {
            controller.onGroupSeeAllBtnClick?.invoke(group.id, Event.SourceValue.SwapGroup)
        }

        /** Builds the models again from the data the controller holds; without data nothing happens. */
        fun rebuild(controller: SelectDishController) {
            // Passing the held data back to setData schedules buildModels again with the same
            // state.
            controller.currentData?.let { controller.setData(it) }
        }

        private fun noInternetRetryClick(controller: SelectDishController) {
            controller.onRetryConnectionBtnClick?.invoke()
        }

        private fun unknownErrorRetryClick(controller: SelectDishController) {
            controller.onRetryConnectionBtnClick?.invoke()
        }
    }
}
