/*
 * Turns a meal plan state into an Epoxy list. For each meal it adds a title row and then a
 * horizontal carousel of that meal's custom recipe cards. An empty state gets one placeholder
 * model instead. Tapping a card image calls customRecipeClickListener with the course, the meal
 * id, its AlteTor and the tapped ImageView.
 */
package com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers

import android.widget.ImageView
import app.epoxy.HorizontalCarouselModel
import app.epoxy.models.TitleEpoxyModel_
import app.mealplan.epoxy.EmptyCustomRecipeEpoxyModel
import app.mealplan.epoxy.FavoriteMealModel
import app.mealplan3.MealPlanState
import app.meal.CustomRecipeQuariRix
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor

class MyRecipeController : TypedEpoxyController<MealPlanState>() {

    /**
     * Each card's lambda reads this property when the image is tapped, not when models are built,
     * so setting it after a build still reaches existing cards. While it is null, taps do nothing.
     */
    var customRecipeClickListener: ((course: CustomRecipeQuariRix, mealId: String, alteTor: AlteTor, imageView: ImageView) -> Unit)? =
        null

    override fun buildModels(state: MealPlanState) {
        when (state) {
            is MealPlanState.Default -> showDefaultState(state)
            is MealPlanState.EmptyState -> showEmptyState()
            is MealPlanState.ErrorState -> showErrorState()
        }
    }

    private fun showDefaultState(state: MealPlanState.Default) {
        state.items.forEach { meal ->
            add(
                TitleEpoxyModel_().apply {
                    // Ids are built from meal.id so each meal's title, carousel and cards stay
                    // distinct when Epoxy diffs the list. Two meals with the same id would produce
                    // duplicate model ids.
                    id("title_${meal.id}")
                    // Snacks get a fixed title resource instead of the meal name
                    if (meal.alteTor == AlteTor.Snack) {
                        titleRes(R.string.meal_type_snack)
                    } else {
                        title(meal.name)
                    }
                }
            )

            add(
                HorizontalCarouselModel()
                    .id("custom_recipe_carousel_${meal.id}")
                    .hasFixedSize(false)
                    .padding(Carousel.Padding.resource(R.dimen.carousel_padding_horizontal, R.dimen.carousel_item_spacing))
                    .numViewsToShowOnScreen(CAROUSEL_VISIBLE_ITEMS)
                    .models(meal.mealCourses.map { course ->
                        FavoriteMealModel()
                            .id("custom_recipe_${course.customRecipeId}_${meal.id}")
                            .itemId(course.customRecipeId)
                            .title(course.name)
                            .imageUrl(course.image.orEmpty())
                            .imageClickListener { imageView ->
                                customRecipeClickListener?.invoke(
                                    course,
                                    meal.id,
                                    meal.alteTor,
                                    imageView
                                )
                            }
                    })
            )
        }
    }

    private fun showEmptyState() {
        add(
            EmptyCustomRecipeEpoxyModel()
                .id("empty_custom_recipe")
        )
    }

    private fun showErrorState() {

    }

    companion object {
        /**
         * At 1.2, one full card shows plus a fifth of the next, which signals that the row
         * scrolls.
         */
        private const val CAROUSEL_VISIBLE_ITEMS = 1.2f
    }
}
