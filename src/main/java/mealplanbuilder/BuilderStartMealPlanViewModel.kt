/*
 * Keeps the start screen's picked start moment and runs the start use case for it. onInitialDate
 * sets a default only while nothing is picked, while onDateSelected always overwrites. The date
 * and time flows stay silent until a moment exists. create does nothing without a moment.
 * Otherwise it marks uiState as loading with the old result cleared, calls the use case with the
 * moment's local date, and stores the returned result with loading off.
 */
package mealplanbuilder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model5.UnitResult
import app.usecases.mealplan.GetWeekMealPlanUseCase
import com.veltelio.uniwell.presentation.mealplanbuilder.models.MealPlanBuilderType
import java.time.LocalTime
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The builder's start screen: the picked start day and time, and the meal plan started on the server from that day.
 */
class BuilderStartMealPlanViewModel(
    private val startMealPlanUseCase: GetWeekMealPlanUseCase,
) : ViewModel() {

    data class UiState(
        val builderType: MealPlanBuilderType = MealPlanBuilderType.Auto,
        val isLoading: Boolean = false,
        val result: UnitResult? = null,
    )

    private val selectedDate = MutableStateFlow<ZonedDateTime?>(null)
    val selectedDateFlow = selectedDate.filterNotNull()
    /**
     * Keeps only the hour and minute, so 08:30:45 becomes 08:30.
     */
    val selectedTimeFlow = selectedDateFlow.map { LocalTime.of(it.hour, it.minute) }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun start(builderType: MealPlanBuilderType) = _uiState.update { it.copy(builderType = builderType) }

    fun onDateSelected(date: ZonedDateTime) {
        selectedDate.value = date
    }

    fun onInitialDate(date: ZonedDateTime) {
        // Once any date is set, a later initial date is ignored, so it cannot replace a date the
        // user already picked.
        selectedDate.compareAndSet(null, date)
    }

    /** Starts the meal plan on the server from the picked day. */
    fun create() {
        val date = selectedDate.value ?: return
        _uiState.update { it.copy(isLoading = true, result = null) }
        viewModelScope.launch {
            val result = startMealPlanUseCase(GetWeekMealPlanUseCase.GetWeekMealPlanParams(date.toLocalDate()))
            _uiState.update { it.copy(isLoading = false, result = result) }
        }
    }
}
