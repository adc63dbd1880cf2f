/*
 * Turns one combined update into dashboard state for the diary's day. First, the diary's meal
 * categories are compared with the meal types of the day's plan, and an AllMealsTracked event is
 * logged when the plan becomes complete between two updates. The last meals seen are kept on the
 * view model. With both diary and profile present, the nutrition, meal plan, weight, water,
 * workout and coach cards are filled and the error is cleared; otherwise the error is set. Each
 * call ends by launching DataResetTask without waiting for it.
 */
package app.diary.viewmodel

import diaryevents.AllMealsTracked
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import app.ui.extensions.daysUntil
import app.model4.UserProfile
import app.diary.model.DiaryContent
import app.dashboard.cards.DashboardState
import app.dashboard.cards.MealPlanCardState
import app.dashboard.cards.NutritionCardState
import app.dashboard.cards.CoachCardState
import app.dashboard.cards.TodayMealCategoryState
import app.dashboard.cards.WaterCardState
import app.dashboard.cards.WeightCardState
import app.dashboard.cards.WorkoutCardState
import mealtype.toStringResId
import app.meal.DayMealPlan
import app.ui2.LoadResult
import java.time.LocalDate
import kotlinx.coroutines.launch
import app.base.UiText

internal class DiaryUpdatesSubscriber(
    private val viewModel: DiaryViewModel,
    private val uiState: DashboardState,
) {
    suspend operator fun invoke(
        diary: DiaryContent?,
        daysDetails: UserProfile?,
        resets: CoachCardState,
        healthResetReports: DayMealPlan?,
    ) {
        val currentAllMealsTracked: List<DiaryContent.MealCategory>? = diary?.todayMeals
        // While lastTrackedMeals is null, the update only records the meals, so a day that is
        // already complete when first seen logs no event.
        if(viewModel.lastTrackedMeals == null) {
            viewModel.lastTrackedMeals = currentAllMealsTracked
        } else if(healthResetReports != null) {
            val mealTypes = healthResetReports.meals.map { it.trackerType }
            if (mealTypes != null && currentAllMealsTracked != null) {
                val allTracked = viewModel.allItemsPresent(mealTypes, currentAllMealsTracked)
                val previousMeals = viewModel.lastTrackedMeals
                // Logs only when allItemsPresent is false for the previous meals and true for the
                // current ones; a later update where both are true logs nothing, so one completion
                // gives one event.
                if (
                    (previousMeals == null || !viewModel.allItemsPresent(mealTypes, previousMeals)) &&
                    allTracked
                ) {
                    // mealsNum counts the categories marked as tracked, not the plan's meal types.
                    val selectedMeals = currentAllMealsTracked.count { it.isTracked }
                    val daysUntilData = viewModel.today.daysUntil()
                    viewModel.analytics.logEvent(
                        AllMealsTracked(
                            daysFromToday = daysUntilData,
                            mealsNum = selectedMeals
                        )
                    )
                }
                // Updated only when both lists are non-null, so a missing list keeps the earlier
                // baseline.
                viewModel.lastTrackedMeals = currentAllMealsTracked
            }
        }
        if (daysDetails != null) {
            // The meal plan's start date, from which the day's number in the plan is counted.
            val currentDay = daysDetails.mealPlanWithDates
            // A profile without a plan leaves selectedDate unchanged.
            if (currentDay != null) {
                viewModel.selectedDate.value = currentDay.mealPlanStartDate
            }
        }
        // The day shows as loading until an update arrives; success clears its error, failure sets it.
        val loader = uiState.isRefreshing
        val error = uiState.plan

        if (diary != null && daysDetails != null) {
            val dayNutrition = diary.nutrition
            uiState.nutrition.value = NutritionCardState(nutrition = dayNutrition)

            val meals = diary.todayMeals
            uiState.mealPlan.value = MealPlanCardState(
                todayMeals = meals.mapNotNull { map ->
                    val uriIconId = when (map.alteTor) {
                        AlteTor.Breakfast -> R.drawable.ic_breakfast
                        AlteTor.Snack -> R.drawable.ic_snack
                        AlteTor.Lunch -> R.drawable.ic_lunch
                        AlteTor.Dinner -> R.drawable.ic_dinner
                        AlteTor.ExtraMeal -> R.drawable.ic_extra_meal
                        else -> null
                    } ?: return@mapNotNull null
                    val titleId = map.alteTor.toStringResId() ?: return@mapNotNull null
                    // An empty meal list gives a null subtitle; otherwise each entry goes through
                    // SwitchLambda and the results are joined with the default ", " separator.
                    TodayMealCategoryState(
                        imageRes = uriIconId,
                        titleRes = titleId,
                        subtitle = map.meals.takeIf { it.isNotEmpty() }
                            ?.joinToString { mealId ->
                                SwitchLambda(viewModel, 0)(mealId) as String
                            }?.let(UiText::Simple),
                        isChecked = map.isTracked,
                        alteTor = map.alteTor,
                    )
                }
            )

            val dayAchievement = diary.achievement

            // Without an achievement, the weight progress falls back to 0.
            val weightGoal = if (dayAchievement != null) {
                daysDetails.progressFor(dayAchievement, viewModel.converter)
            } else {
                0.0f
            }

            uiState.weight.value = WeightCardState(
                weightAchievement = dayAchievement,
                weightGoalProgress = weightGoal,
                trackedWeight = diary.progress,
            )
            val water = diary.water
            // Water glasses are editable unless viewModel.today lies after the current date, so
            // today and past days qualify.
            val isEditable = viewModel.today.isAfter(LocalDate.now()).not()
            uiState.water.value = WaterCardState(
                totalMl = water.available,
                trackedMl = water.current,
                showGlassIcons = isEditable,
            )
            // A diary without a workout sets the workout card to null.
            uiState.workout.value = diary.workout?.let { workout ->
                WorkoutCardState(
                    id = workout.id,
                    name = workout.name,
                    imageUrl = workout.imageUrl,
                    isCompleted = diary.isWorkoutCompleted,
                )
            }

            uiState.coach.value = resets

            error.value = null
            loader.value = false
        } else {
            // A missing diary or profile shows the unknown error but still ends the loading state.
            error.value = LoadResult.Unknown
            loader.value = false
        }

        // A new task is launched on every update, including those where the data was missing.
        viewModel.viewModelScope.launch {
            DataResetTask(viewModel = viewModel).run()
        }
    }
}
