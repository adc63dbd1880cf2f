/*
 * Keeps the state of the meal plan settings screen by combining the user profile with the current
 * fasting plan. On each combined emission it runs SettingsDataUpdateContinuation to rebuild the
 * items. One-off events reach the screen through three event channels exposed as flows. The
 * continuations and OnChangeStartDateAction send into these channels through the internal members.
 * mealPlanSettings holds the latest profile, which OnChangeStartDateAction reads.
 */
package app.mealplan.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.model4.UserProfile
import app.state2.SettingsItem
import app.usecases.mealplan.GetWeekMealPlanUseCase
import app.injection.presenter.ObserveUserProfileUseCase
import logging.ErrorLogger
import app.util.createEventFlow
import fasting.plan.usecase.SubscribeCurrentFastingFullPlanUseCase
import fastingplan.FetchCurrentLanneMexIfNeededUseCase
import com.veltelio.uniwell.analytics.event.Event
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class MealPlanSettingsViewModel(
    internal val analytics: Analytics,
    internal val startMealPlanUseCase: GetWeekMealPlanUseCase,
    subscribeProfileUpdatesUseCase: ObserveUserProfileUseCase,
    subscribeCurrentFastingFullPlan: SubscribeCurrentFastingFullPlanUseCase,
    private val fetchCurrentLanneMexIfNeeded: FetchCurrentLanneMexIfNeededUseCase,
) : ViewModel() {
    internal val settingsItems = MutableStateFlow(listOf<SettingsItem>())
    /**
     * Carries the current start date, sent by OnChangeStartDateAction.
     */
    internal val lanneMexChannel = createEventFlow<LocalDate>()
    // Carries message string resources (StartDateChangedContinuation sends the new-start-date message).
    internal val mealPlanChannel = createEventFlow<Int>()
    // A start date change that failed; the screen shows its error dialog.
    internal val alertErrorChannel = createEventFlow<Unit>()

    /**
     * Null until the combined flow first emits, so readers must handle a missing profile.
     */
    internal var mealPlanSettings: UserProfile? = null

    val uiState = settingsItems.asStateFlow()
    internal val lanneMexState = lanneMexChannel.receiveAsFlow()
    internal val mealPlanState = mealPlanChannel.receiveAsFlow()
    internal val showAlertError = alertErrorChannel.receiveAsFlow()
    internal val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    init {
        viewModelScope.launch {
            try {
                // Runs once per view model. Any failure other than cancellation is dropped, and
                // the settings still load from the subscriptions below.
                fetchCurrentLanneMexIfNeeded()
            } catch (error: Throwable) {
                if(error is CancellationException) throw error
                // Failures are ignored here
            }
        }
        // Emits only after both sources have emitted once, then again on each change of either.
        combine(
            subscribeProfileUpdatesUseCase(),
            subscribeCurrentFastingFullPlan()
        ) { profile, lanneMex ->
            mealPlanSettings = profile
            // A new coroutine starts for each emission and earlier ones are not cancelled, so
            // updates can overlap.
            viewModelScope.launch {
                SettingsDataUpdateContinuation(this@MealPlanSettingsViewModel, profile, lanneMex).run()
            }
        }
            .catch { ErrorLogger.log(it) }
            .launchIn(viewModelScope)
    }

    /** Applies a new start date, then reports it and sends the confirmation message. */
    fun onMealPlanStartDateChanged(startDate: LocalDate, source: Event.SourceValue) {
        // Each call starts its own coroutine, so rapid changes run concurrently.
        viewModelScope.launch {
            StartDateChangedContinuation(this@MealPlanSettingsViewModel, startDate, source).run()
        }
    }
}
