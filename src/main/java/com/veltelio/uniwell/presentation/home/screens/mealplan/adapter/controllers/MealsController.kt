/*
 * Turns a PlanDayState into Epoxy rows for the meal plan screen. buildModels picks one builder per
 * state variant, and each builder adds its own set of models: loading placeholders, a start
 * prompt, an expired notice, a network error, a single day's course list, or grouped per-meal-type
 * lists spanning many days. The host sets the public nullable listener properties; a listener left
 * null makes the matching click do nothing. Row ids come from fixed strings, course ids and group
 * titles, and Epoxy uses them to tell rows apart between builds.
 */
package com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers

import app.callbacks7.LessonLayoutOrMealsAction
import app.mealplan3.MealPlanGroupData
import app.mealplan3.MealType
import app.mealplan3.PlanDayState
import models.densityMealsEpoxyModel
import models.expiredMealPlan
import models.groupMealPlanItem
import models.groupMealPlanItemItem
import models.groupMealPlanWeekTitle
import models.loadingMealPlan
import models.loadingPeriodMealPlan
import models.startMealPlan
import app.fasting.ui3.ActionButton
import app.base.UiText
import errors.networkError
import app.model5.QuariRix
import dividers.spaceItemDivider
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.composableInterop
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import android.widget.ImageView
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * As a TypedEpoxyController, each setData call with a PlanDayState triggers buildModels with that
 * state.
 */
class MealsController() : TypedEpoxyController<PlanDayState>() {

    /**
     * Receives course id, row id, tracker type and a date: firstDate in the day view, the row's
     * own day in the period view.
     */
    var onSwapClickListener: Function4<String, String, AlteTor, LocalDate, Unit>? =
        null

    /**
     * Receives the not-started state's firstDate, not the start date shown in the row.
     */
    var onSelectStartDateClicked: ((LocalDate) -> Unit)? = null

    /**
     * Handed unchanged to the expired row's date callback, so a null here gives that row a null
     * callback.
     */
    var mealPlanUpdateListener: ((LocalDate) -> Unit)? = null

    /**
     * Receives the clicked course and its meal's tracker type.
     */
    var onTrackClickListener: ((QuariRix, AlteTor) -> Unit)? = null

    /**
     * The Boolean is true when the course's customRecipeId is neither null nor blank; the
     * ImageView is the one the row reports as clicked.
     */
    var onCourseClickListener: Function6<String, String, Boolean, AlteTor, LocalDate, ImageView, Unit>? =
        null

    /**
     * Only invoked through setGroup.
     */
    var onGroupClickListener: ((MealType) -> Unit)? = null

    var retryClickListener: (() -> Unit)? = null

    var onRiskLabelHelpClicked: (() -> Unit)? = null

    override fun buildModels(state: PlanDayState) {
        // InitialState adds no models, so the list stays empty; EmptyState shows the network error
        // and UnavailableState shows the period loading placeholder.
        when (state) {
            is PlanDayState.InitialState -> Unit
            is PlanDayState.LoadingState -> showLoadingState()
            is PlanDayState.EmptyState -> showNetworkError()
            is PlanDayState.NotStartedState -> showNotStartedState(state)
            is PlanDayState.ActivePlanState -> buildDayPlan(state)
            is PlanDayState.ExpiredState -> showExpiredState(state)
            is PlanDayState.PeriodState -> buildPeriodPlan(state)
            is PlanDayState.UnavailableState -> showLoadingPeriodState()
        }
    }

    private fun buildDayPlan(data: PlanDayState.ActivePlanState) {
        // Listeners are copied at build time, so these rows keep calling the listeners present at
        // the last build even if the properties change later.
        val currentSwapListener = onSwapClickListener
        val currentTrackListener = onTrackClickListener
        val currentImageListener = onCourseClickListener

        spaceItemDivider {
            id("space")
            this.spaceResId(R.dimen.spacing_standard)
        }
        // Rows follow meal order, then course order; a meal with no courses adds no row.
        data.plan.meals.forEach { meal ->
            meal.mealCourses.forEach { quariRix ->
                densityMealsEpoxyModel {
                    // The row id is quariRix.id. Each course id must be unique across all meals
                    // of the day, or Epoxy ids will clash.
                    id(quariRix.id)
                    mealId(quariRix.id)
                    added(quariRix.isTracked)
                    time(quariRix.eatingTime)
                    // Both "" and whitespace-only ids count as no custom recipe.
                    customRecipe(!quariRix.customRecipeId.isNullOrBlank())
                    onSwapClick { _ ->
                        currentSwapListener?.invoke(
                            quariRix.courseId,
                            quariRix.id,
                            meal.trackerType,
                            data.firstDate
                        )
                    }
                    onItemClick { _ -> currentTrackListener?.invoke(quariRix, meal.trackerType) }
                    onTrackClick { _, imageView ->
                        currentImageListener?.invoke(
                            quariRix.courseId,
                            quariRix.id,
                            !quariRix.customRecipeId.isNullOrBlank(),
                            meal.trackerType,
                            data.firstDate,
                            imageView
                        )
                    }
                    title(quariRix.name)
                    imageUrl(quariRix.image.orEmpty())
                    meal(meal)
                    // Trackability is a day-level flag, so every course row of the day shares it.
                    trackable(data.isLogAvailable)
                }
            }
        }

        // The help button block comes after all course rows and uses fixed ids, so it appears at
        // most once per build.
        if (data.isRiskLabelHelpAvailable) {
            // spacing before the risk label help button
            spaceItemDivider {
                id("risk_label_help_bottom_spacing")
                spaceResId(R.dimen.spacing_x1)
            }
            composableInterop("risk_label_help") {
                ActionButton(onClick = { onRiskLabelHelpClicked?.invoke() })
            }
        }
    }

    /**
     * Forwards the group's type to onGroupClickListener; does nothing when that listener is null.
     */
    fun setGroup(group: MealPlanGroupData) {
        onGroupClickListener?.invoke(group.type)
    }

    private fun buildPeriodPlan(data: PlanDayState.PeriodState) {
        spaceItemDivider {
            id("space")
            spaceResId(R.dimen.spacing_standard)
        }
        // Each group yields a header, its course rows when open, and a trailing spacer, in the
        // map's iteration order.
        data.groupDataMap.values.forEach { groupData ->
            groupMealPlanItem {
                id("meal_plan_group_${groupData.type.title}")
                title(groupData.type.title)
                iconResId(groupData.type.icon)
                placeholderRes(groupData.type.backgroundColor)
                time(groupData.eatingTime)
                expanded(groupData.isOpen)
                // The header's options action gets this controller and the group.
                optionsListener(LessonLayoutOrMealsAction(2, this@MealsController, groupData))
            }
            if (groupData.isOpen) {
                groupData.planList.forEachIndexed { index, planDay ->
                    // title and number of the week that starts on this day, if any
                    var currentWeekTitle: UiText.Simple? = null
                    var currentWeekNumber = 0
                    // Every week is checked; if several weeks start on this day, the last match
                    // wins because later hits overwrite the title and number. A null weekList
                    // leaves the title null.
                    groupData.weekList?.forEachIndexed { weekIndex, weekUiModel ->
                        if (weekUiModel.startWeekDate == planDay.date) {
                            val startDate =
                                weekUiModel.startWeekDate.format(DateTimeFormatter.ofPattern("EEE dd"))
                            // The end is start plus six days, clamped to mealPlanEndDate. For a
                            // week starting on the 1st with the plan ending on the 5th, the title
                            // reads "<day> 01 - <day> 05"; day names follow the default locale.
                            val endDate = weekUiModel.startWeekDate.run {
                                val endDate = plusDays(6)
                                if (endDate.isAfter(weekUiModel.mealPlanEndDate)) {
                                    weekUiModel.mealPlanEndDate
                                } else endDate
                            }.format(DateTimeFormatter.ofPattern("EEE dd"))
                            currentWeekTitle = UiText.Simple("$startDate - $endDate")
                            // The week number is 1-based, so the third entry in weekList shows 3.
                            currentWeekNumber = weekIndex + 1
                        }
                    }
                    planDay.meals.forEachIndexed { mealIndex, planMeal ->
                        planMeal.mealCourses.forEachIndexed { courseIndex, planQuariRix ->
                            val showWeekTitle = mealIndex == 0 && courseIndex == 0 && currentWeekTitle != null
                            if (showWeekTitle) {
                                groupMealPlanWeekTitle {
                                    // The id holds the group title and the week number. Epoxy
                                    // wants ids unique within one build.
                                    id("meal_plan_group_${groupData.type.title}_week_title_$currentWeekNumber")
                                    weekNumber(currentWeekNumber)
                                    subtitle(currentWeekTitle!!)
                                }
                            }
                            groupMealPlanItemItem {
                                // The group title prefix lets the same course id appear in
                                // different groups, but within one group it must be unique across
                                // all days.
                                id("meal_plan_group_${groupData.type.title}_item_${planQuariRix.id}")
                                itemId(planQuariRix.id)
                                // The row directly below a week title hides its divider.
                                dividerVisible(!showWeekTitle)
                                title(UiText.Simple(planQuariRix.name))
                                backgroundColor(groupData.type.backgroundColor)
                                tracked(planQuariRix.isTracked)
                                imageUrl(planQuariRix.image.orEmpty())
                                // True for the last course of every meal on the group's last day;
                                // two meals of three courses each on that day mark courseIndex 2
                                // in both.
                                lastItem(
                                    index == groupData.planList.lastIndex &&
                                            courseIndex == planMeal.mealCourses.lastIndex
                                )
                                dayChar(planDay.dateChar)
                                dayNum(planDay.dayNum)
                                meal(planMeal)
                                // Unlike the day view, these handlers read the listener properties
                                // when clicked and pass the row's own planDay.date.
                                swapHandler { _ ->
                                    onSwapClickListener?.invoke(
                                        planQuariRix.courseId,
                                        planQuariRix.id,
                                        planMeal.trackerType,
                                        planDay.date
                                    )
                                }
                                textHandler { _ ->
                                    onTrackClickListener?.invoke(planQuariRix, planMeal.trackerType)
                                }
                                trackHandler { _, imageView ->
                                    onCourseClickListener?.invoke(
                                        planQuariRix.courseId,
                                        planQuariRix.id,
                                        !planQuariRix.customRecipeId.isNullOrBlank(),
                                        planMeal.trackerType,
                                        planDay.date,
                                        imageView
                                    )
                                }
                                // Log availability is taken per day here, not per plan.
                                logAvailable(planDay.isLogAvailable)
                            }
                        }
                    }
                }
            }
            // The spacer is added whether the group is open or closed.
            spaceItemDivider {
                id("meal_plan_group_${groupData.type.title}_space")
                spaceResId(R.dimen.spacing_x2)
            }
        }
    }

    private fun showExpiredState(currentWeek: PlanDayState.ExpiredState) {
        expiredMealPlan {
            id("expired")
            date(currentWeek.firstDate)
            subTitleText(UiText.Resource(R.string.meal_plan_expired))
            firstDayOutsideMealPlan(currentWeek.firstDayOutsideMealPlan)
            // The listener property is passed as-is at build time.
            onDateSelected(mealPlanUpdateListener)
        }
    }

    private fun showLoadingState() {
        loadingMealPlan {
            id("progress")
        }
    }

    private fun showLoadingPeriodState() {
        loadingPeriodMealPlan {
            id("meal_plan_loading_period_state")
        }
    }

    private fun showNotStartedState(firstWeek: PlanDayState.NotStartedState) {
        startMealPlan {
            id("start_meal_plan")
            iconRes(firstWeek.imageResId)
            title(firstWeek.title)
            subtitle(firstWeek.subTitle)
            date(firstWeek.mealPlanStartDate)
            // The listener is read at click time.
            onClick { onSelectStartDateClicked?.invoke(firstWeek.firstDate) }
        }
    }

    private fun showNetworkError() {
        // The retry listener is captured once per build, so later changes only apply after the
        // next build.
        val currentRetryClickListener = retryClickListener

        networkError {
            id("network_error")
            clickListener(currentRetryClickListener)
        }
    }
}
