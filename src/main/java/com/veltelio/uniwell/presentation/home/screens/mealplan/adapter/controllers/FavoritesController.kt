/*
 * Turns a FavoritesState into Epoxy rows for the meal plan's favorites screen. Loading yields one
 * empty-favorites row, Empty yields one expired-plan row, and Loaded yields, for each favorite
 * meal, a title, a spacer and a horizontal carousel of its courses. The expired row receives
 * mealPlanUpdateListener by reference when models are built, while favoriteClickListener is read
 * only when a course image is tapped.
 */
package com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers

import android.content.Context
import android.widget.ImageView
import app.epoxy.HorizontalCarouselModel
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.time.LocalDate
import app.mealplan3.FavoritesState
import app.mealplan.epoxy.EmptyFavoritesEpoxyModel
import app.mealplan.epoxy.ExpiredMealPlanModel
import app.mealplan.epoxy.FavoriteMealModel
import app.meal.FavoriteQuariRix
import epoxy.models.SpaceItemDividerEpoxyModel
import app.epoxy.models.TitleEpoxyModel_

class FavoritesController(val context: Context) : TypedEpoxyController<FavoritesState>() {

    /**
     * Copied into the expired row at build time, so it must be set before the data arrives, or a
     * rebuild is needed for the row to see it.
     */
    var mealPlanUpdateListener: ((LocalDate) -> Unit)? = null
    /**
     * Receives the tapped course, the favorite meal's id, its AlteTor and the tapped ImageView,
     * for example to start a shared-element transition.
     */
    var favoriteClickListener: ((FavoriteQuariRix, String, AlteTor, ImageView) -> Unit)? = null

    companion object {
        private const val CAROUSEL_VISIBLE_ITEMS = 1.2f
    }

    override fun buildModels(state: FavoritesState) {
        when (state) {
            FavoritesState.Loading -> showEmptyState()
            FavoritesState.Empty -> showExpiredState()
            is FavoritesState.Loaded -> showFavorites(state)
        }
    }

    private fun showEmptyState() {
        add(
            EmptyFavoritesEpoxyModel().apply {
                id("empty_favorites")
            }
        )
    }

    private fun showExpiredState() {
        add(
            ExpiredMealPlanModel().apply {
                id("expired")
                onDateSelected = mealPlanUpdateListener
            }
        )
    }

    private fun showFavorites(state: FavoritesState.Loaded) {
        state.favorites.forEach { favoriteMeal ->
            add(
                TitleEpoxyModel_().apply {
                    // Every id in a group includes favoriteMeal.id, so each group's title, spacer
                    // and carousel stay distinct; two favorites with equal ids would clash in
                    // Epoxy.
                    id("title_${favoriteMeal.id}")
                    title(
                        when (favoriteMeal.alteTor) {
                            // Snack groups get a fixed localized title instead of the meal's own
                            // name.
                            AlteTor.Snack -> context.getString(R.string.mealPlan_meal_snack)
                            else -> favoriteMeal.name
                        }
                    )
                }
            )
            add(
                SpaceItemDividerEpoxyModel()
                    .apply {
                        id("space_${favoriteMeal.id}")
                        spaceResId(R.dimen.space_32)
                    }
            )
            add(
                HorizontalCarouselModel().apply {
                    id("favorite_carousel_${favoriteMeal.id}")
                    hasFixedSize()
                    // The first dimension pads the carousel, and the second sets the spacing
                    // between items.
                    padding(Carousel.Padding.resource(R.dimen.space_24, R.dimen.space_12))
                    numViewsToShowOnScreen()
                    models(
                        favoriteMeal.mealCourses.map {
                            // Adding the favorite's id keeps a course unique across carousels,
                            // e.g. course 7 in favorites a and b gives favorite_7_a and
                            // favorite_7_b. The click lambda reads favoriteClickListener at tap
                            // time, so a listener set later still applies.
                            FavoriteMealModel()
                                .id("favorite_${it.id}_${favoriteMeal.id}")
                                .itemId(it.id)
                                .title(it.name)
                                .imageUrl(it.imageUrl.orEmpty())
                                .cookingTime(it.cookingTime)
                                .apply {
                                    // At most two labels are shown: one label fills only the first
                                    // slot, and any labels past the second are dropped.
                                    if (it.labelList.isNotEmpty()) {
                                        firstMealLabel(it.labelList.first().title)
                                        if (it.labelList.size > 1) secondMealLabel(it.labelList[1].title)
                                    }
                                }
                                .imageClickListener { imageView ->
                                    favoriteClickListener?.invoke(it, favoriteMeal.id, favoriteMeal.alteTor, imageView)
                                }
                        }
                    )
                }
            )
        }
    }
}
