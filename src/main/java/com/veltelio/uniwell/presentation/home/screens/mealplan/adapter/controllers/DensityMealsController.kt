/*
 * Builds the meal plan list from a MealPlanState.Content: an optional research banner, a fixed
 * spacer, then one meal card per course. Days are regrouped so those whose meals are all tracked
 * follow the rest, and each group keeps its plan order. Click listeners are read once into locals,
 * and each card forwards its course, its day's alteTor and the state date to them.
 */
package com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers

import android.content.Context
import com.unimeal.android.R
import core.buildUrl
import mealcard.mealCard
import mealplan.MealPlanState
import planmodels.Day
import researchbanner.researchBanner
import spacing.space
import java.util.LinkedList

class DensityMealsController(private val context: Context) :
    AbstractMealsController(context) {

    override fun buildDayPlan(state: MealPlanState.Content) {
        // The click lambdas below close over these locals, not over the controller's properties.
        val onSwapClickListener = this.onSwapClickListener
        val onTrackClickListener = this.onTrackClickListener
        val onCourseClickListener = this.onCourseClickListener
        val researchBannerCloseListener = this.researchBannerCloseListener
        val researchBannerActionListener = this.researchBannerActionListener

        state.researchBanner?.let { banner ->
            researchBanner {
                id("research_banner_$banner.id")
                title(banner.title)
                description(banner.description)
                buttonText(banner.buttonText)
                onCloseClick {
                    researchBannerCloseListener?.invoke(banner)
                }
                onActionClick {
                    researchBannerActionListener?.invoke(banner)
                }
            }
        }

        space {
            id("space")
            heightRes(R.dimen.spacing_lg)
        }

        // Days whose meals are all tracked are shown after the rest
        val mealsList = LinkedList<Day>()
        val trackedMealsList = LinkedList<Day>()
        for (meal in state.plan.days) {
            // all() is true for an empty list, so a day with no meals lands in the tracked group,
            // though it adds no cards.
            if (meal.meals.all { it.isTracked }) {
                trackedMealsList.add(meal)
            } else {
                mealsList.add(meal)
            }
        }
        // Days A (untracked), B (all tracked) and C (untracked) come out as A, C, B.
        val allMeals = mealsList + trackedMealsList
        for (meal in allMeals) {
            for (course in meal.meals) {
                mealCard {
                    id(course.id)
                    key(course.id)
                    tracked(course.isTracked)
                    // A course with no image gets an empty URL, and one with no nutrition gets an
                    // empty subtitle below.
                    imageUrl(course.image?.let { it.buildUrl(context) } ?: "")
                    onSwapClick { _ ->
                        onSwapClickListener?.invoke(course.name, course.id, meal.alteTor)
                    }
                    onTrackClick { _ ->
                        onTrackClickListener?.invoke(course, meal.alteTor)
                    }
                    onCourseClick { view, imageView ->
                        onCourseClickListener?.invoke(
                            course.name,
                            course.id,
                            meal.alteTor,
                            state.date,
                            imageView
                        )
                    }
                    locked(course.isLocked)
                    subtitle(course.nutrition?.summary ?: "")
                    dayPlan(meal)
                }
            }
        }
    }
}
