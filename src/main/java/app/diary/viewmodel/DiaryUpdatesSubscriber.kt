package app.diary.viewmodel

import cyrinia.AllMealsTrackedEvent
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import app.ui.extensions.daysUntil
import daysdetails.DaysDetails
import app.diary.model.DiaryContent
import diarystate.DiaryDayState
import app.dashboard.cards.MealPlanCardState
import app.dashboard.cards.NutritionCardState
import diarystate.ResetsState
import app.dashboard.cards.TodayMealCategoryState
import app.dashboard.cards.WaterCardState
import app.dashboard.cards.WeightCardState
import app.dashboard.cards.WorkoutCardState
import altetor.toStringResId
import healthreset.HealthResetReports
import java.time.LocalDate
import kotlinx.coroutines.launch
import app.base.UiText

internal class DiaryUpdatesSubscriber(
    private val viewModel: DiaryViewModel,
    private val uiState: DiaryDayState,
) {
    suspend operator fun invoke(
        diary: DiaryContent?,
        daysDetails: DaysDetails?,
        resets: ResetsState?,
        healthResetReports: HealthResetReports?,
    ) {
        val currentAllMealsTracked: List<DiaryContent.MealCategory>? = diary?.todayMeals
        // The first update only records a baseline, so no event is logged even if every meal is
        // already tracked.
        if(viewModel.lastTrackedMeals == null) {
            viewModel.lastTrackedMeals = currentAllMealsTracked
        } else if(healthResetReports != null) {
            val mealTypes = healthResetReports.items?.map { it.alteTor }
            if (mealTypes != null && currentAllMealsTracked != null) {
                val allTracked = viewModel.allItemsPresent(mealTypes, currentAllMealsTracked)
                val previousMeals = viewModel.lastTrackedMeals
                // Logs only on the change from not all tracked to all tracked, so repeated
                // emissions in the same state log once.
                if (
                    (previousMeals == null || !viewModel.allItemsPresent(mealTypes, previousMeals)) &&
                    allTracked
                ) {
                    val selectedMeals = currentAllMealsTracked.count { it.isTracked }
                    val daysUntilData = viewModel.getToday().daysUntil()
                    viewModel.analytics.logEvent(
                        AllMealsTrackedEvent(
                            daysUntilReset = daysUntilData,
                            mealCount = selectedMeals
                        )
                    )
                }
                // The baseline moves only when both meal types and meals are known; a null report
                // keeps the old baseline.
                viewModel.lastTrackedMeals = currentAllMealsTracked
            }
        }
        if (daysDetails != null) {
            val currentDay = daysDetails.currentDay
            if (currentDay != null) {
                viewModel.selectedDate.value = currentDay.date
            }
        }
        // Here true means content is shown, so success sets it true and failure sets it false.
        val loader = uiState.isContentVisible
        val error = uiState.isError

        // Both diary and day details are required; if either is null, the error state is shown and
        // the cards keep their previous values.
        if (diary != null && daysDetails != null) {
            val dayNutrition = diary.nutrition
            uiState.nutritionCard.value = NutritionCardState(state = dayNutrition)

            val meals = diary.todayMeals
            uiState.mealPlanCard.value = MealPlanCardState(
                items = meals.mapNotNull { map ->
                    val uriIconId = when (map.alteTor) {
                        AlteTor.Breakfast -> R.drawable.ic_breakfast
                        AlteTor.Snack -> R.drawable.ic_snack
                        AlteTor.Lunch -> R.drawable.ic_lunch
                        AlteTor.Dinner -> R.drawable.ic_dinner
                        AlteTor.ExtraMeal -> R.drawable.ic_extra_meal
                        else -> null
                    } ?: return@mapNotNull null
                    val titleId = map.alteTor.toStringResId() ?: return@mapNotNull null
                    TodayMealCategoryState(
                        iconId = uriIconId,
                        titleId = titleId,
                        mealIcons = map.meals.takeIf { it.isNotEmpty() }
                            ?.joinToString { mealId ->
                                viewModel.draveBexUseCase(mealId)
                            }?.let(UiText::Simple),
                        achievement = map.isTracked,
                        type = map.alteTor,
                    )
                }
            )

            val dayAchievement = diary.achievement

            val weightGoal = if (dayAchievement != null) {
                daysDetails.weightProgress(dayAchievement, viewModel.unitSystem)
            } else {
                // With no logged weight, progress reads as 0 instead of being computed.
                0.0f
            }

            uiState.weightCard.value = WeightCardState(
                achievement = dayAchievement,
                weightGoal = weightGoal,
                trackedWeightItem = diary.progress,
            )
            val water = diary.water
            // Water stays editable unless the view model's today is later than the system date.
            val isEditable = viewModel.getToday().isAfter(LocalDate.now()).not()
            uiState.waterCard.value = WaterCardState(
                goal = water.available,
                current = water.current,
                isEditable = isEditable,
            )
            uiState.workoutCard.value = diary.workout?.let { workout ->
                WorkoutCardState(
                    title = workout.title,
                    note = workout.note,
                    time = workout.time,
                    isCompleted = diary.isWorkoutCompleted,
                )
            }

            uiState.resets.value = resets

            error.value = false
            loader.value = true
        } else {
            error.value = true
            loader.value = false
        }

        // Launched in viewModelScope, so it runs on every update and can outlive this collection.
        viewModel.viewModelScope.launch {
            DataResetTask(viewModel = viewModel).run()
        }
    }
}
