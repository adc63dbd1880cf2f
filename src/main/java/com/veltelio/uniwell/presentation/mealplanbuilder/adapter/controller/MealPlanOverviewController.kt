/*
 * Renders a loaded meal plan as one course card for each course of each day, or no cards when the
 * plan is empty. buildModels dispatches on the state, and renderMealPlan walks the date-to-courses
 * map in its iteration order, adding cards and wiring course and swap clicks to listeners read
 * once per build.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller

import viewstate.MealPlanOverviewState
import kotlin.jvm.functions.Function5
import logging.MealPlanLogger
import android.widget.ImageView
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import models.MealCourseModel_

class MealPlanOverviewController : TypedEpoxyController<MealPlanOverviewState>() {

    var onCourseClickListener: Function5<String, String, AlteTor, LocalDate, ImageView, Unit>? = null
    var onSwapClickListener: ((String, AlteTor, LocalDate) -> Unit)? = null

    private fun renderMealPlan(state: MealPlanOverviewState.Loaded) {
        val onCourseClick = onCourseClickListener
        val onSwapClick = onSwapClickListener
        // Each card's id joins the day of month and the course name, so 5 March with Lunch gives
        // 5_Lunch. The day label is the first character of the short weekday name in the default
        // locale, uppercased, so Mon becomes M.
        state.mealPlan.forEach { (date, courses) ->
            courses.forEach { course ->
                MealCourseModel_()
                    .id("${date.dayOfMonth}_${course.name}")
                    .title(course.name)
                    .imageUrl(course.imageUrl)
                    .subtitle(course.subtitle.orEmpty())
                    .dayNumber(date.dayOfMonth.toString())
                    .dayName(
                        date.dayOfWeek
                            .getDisplayName(TextStyle.SHORT, Locale.getDefault())
                            .first()
                            .toString()
                            .uppercase(Locale.ROOT)
                    )
                    .onCourseClick { view ->
                        onCourseClick?.invoke(
                            course.id,
                            course.name,
                            state.settings.alteTor,
                            date,
                            view
                        )
                    }
                    .onSwapClick {
                        // Swap passes the course name rather than its id, along with the settings'
                        // AlteTor and the card's date.
                        onSwapClick?.invoke(
                            course.name,
                            state.settings.alteTor,
                            date
                        )
                    }
                    .addTo(this)
            }
        }
    }

    override fun buildModels(state: MealPlanOverviewState) {
        when (state) {
            is MealPlanOverviewState.Loaded -> renderMealPlan(state)
            // Empty adds no models, so this state clears any cards shown before and only writes a
            // log line.
            MealPlanOverviewState.Empty -> MealPlanLogger.log("MealPlan is empty")
        }
    }

}
