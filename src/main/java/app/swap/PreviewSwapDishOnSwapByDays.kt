/*
 * Swaps the previewed replacement recipe onto the picked days, then confirms it to the user. It
 * first starts the map score requests, loads the current course, runs the swap, and records survey
 * and analytics events. The coroutine returns after any failure in the load or the swap, so
 * nothing is tracked and no message is sent.
 */
package app.swap

import com.veltelio.uniwell.R

import androidx.lifecycle.viewModelScope
import app.analytics.source.AnalyticsSource
import app.base.UiText
import app.mealplan.swap.SwapByDaysUseCase
import app.usecase.mealplan.FetchCourseStatusUseCase
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.analytics.event.Event.SourceValue
import java.time.LocalDate
import kotlinx.coroutines.launch

fun PreviewSwapDishViewModel.onSwapByDays(selectedDates: List<LocalDate>, groupId: String?, type: SourceValue) = viewModelScope.launch {
    // Each map score request runs in its own child coroutine, so the swap does not wait for it.
    if (type == SourceValue.SwapFavorites) {
        viewModelScope.launch { swapSource(AnalyticsSource.FavoritesSource) }
    }

    viewModelScope.launch { swapSource(AnalyticsSource.SwapSource) }

    // Get the current meal course details
    val meal = runCatching {
        // courseId holds the calculation id that initPreview stored.
        getCourseUseCase.execute(FetchCourseStatusUseCase.FetchCourseStatusParams(courseId))
    }.getOrElse {
        it.logIfNotClientError()
        return@launch
    }

    val parameter = SwapByDaysUseCase.Params(mealId, meal.mealId, selectedDates)
    // Swap the meal for the selected days
    runCatchingNonCancel {
        swapByDaysUseCase.execute(parameter)
    }.getOrElse {
        it.logIfNotClientError()
        return@launch
    }

    surveyManager.trackEvent("mealPlanSwap")

    // groupId is added only for the SwapGroup source.
    analytics.track(
        Event.MealSwapped,
        mutableMapOf<String, Any?>(
            "source" to type,
            "mealID" to mealId,
            "day" to selectedDates.size,
        ).also { if (type == SourceValue.SwapGroup) it["groupId"] = groupId }
    )

    val mealName = currentMealDetails.value?.name.orEmpty()
    val selectedDayCount = selectedDates.size
    // Zero or one day gets the one-day text, and three days get the count 3.
    val message = if (selectedDayCount <= 1) {
        // The first name is the replaced dish, set by initPreview, and the second is the loaded
        // replacement, or empty if it has not loaded.
        UiText.Resource(R.string.meal_plan_meal_swapped_one_day, listOf(this@onSwapByDays.mealName, mealName))
    } else {
        val mealGroups = getMealsUseCase.execute()
        val mealGroup = mealGroups.find { it.id == meal.mealId }?.name.orEmpty()
        UiText.Resource(R.string.meal_plan_meal_n_swapped, listOf(mealName, mealGroup, selectedDayCount))
    }
    sendMessageAndEvent(message)
}
