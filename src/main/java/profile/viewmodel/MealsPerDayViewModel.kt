/*
 * Holds the meal-plan eating groups and the profile's current group, and applies a newly chosen
 * group. On creation it starts a fetch and subscribes to a stream of group lists, pairing each
 * distinct list with the group read from the profile. confirm compares a choice against that
 * current group and signals saveEvents. recalculate performs the change, then tracks it and
 * signals recalculateEvents, or publishes an error whose retry runs it again.
 */
package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.analytics.events2.SettingsMealPlanNumberOfMealsChanged
import app.injection.presenter.ChangeUserEatingGroupUseCase
import logging.ErrorLogger
import app.model2.EatingGroup
import app.analytics6.AppsFlyerSetup
import app.ui2.LoadResult
import app.usecases.mealplan.ObserveRecipesUseCase
import app.util.createEventFlow
import app.util.emitUnit
import app.workouts.FetchEatingGroupsUseCase
import com.veltelio.uniwell.analytics.event.MealPlanSettingsEvents
import diary.state.ErrorWithRetry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class MealsPerDayViewModel(
    fetchEatingGroupsUseCase: FetchEatingGroupsUseCase,
    subscribeEatingGroupsUseCase: ObserveRecipesUseCase,
    private val changeUserEatingGroupUseCase: ChangeUserEatingGroupUseCase,
    internal val profileManager: AppsFlyerSetup,
    internal val analytics: Analytics
) : ViewModel() {

    /**
     * The first value is the available groups and the second is the profile's current group; the
     * list is empty and the group null until the first emission.
     */
    private val eatingGroupsState = MutableStateFlow(listOf<EatingGroup>() to (null as EatingGroup?))
    /**
     * Public so SaveClickedAction can send through the same channel.
     */
    val saveEvents = createEventFlow<Unit>()
    private val recalculateEvents = createEventFlow<Unit>()

    val eatingGroups = eatingGroupsState.asStateFlow()
    /**
     * Built with receiveAsFlow, so each event reaches only one collector.
     */
    val saveEventsShared = saveEvents.receiveAsFlow()
    val recalculateEventsShared = recalculateEvents.receiveAsFlow()

    private val errorState = MutableStateFlow<ErrorWithRetry?>(null)
    val error = errorState.asStateFlow()

    init {
        viewModelScope.launch {
            try {
                // A failed fetch is only logged; the subscription below still runs.
                fetchEatingGroupsUseCase.execute()
            } catch (error: Throwable) {
                ErrorLogger.log(error)
            }
        }

        subscribeEatingGroupsUseCase
            .observe()
            .distinctUntilChanged()
            .onEach {
                // Null when the profile or its diet plan is missing.
                val eatingGroup = profileManager.getProfile()?.dietPlan?.eatingGroup
                eatingGroupsState.value = it to eatingGroup
            }
            .launchIn(viewModelScope)

    }

    /** The save button's choice: a group other than the profile's asks the screen to confirm the change (saveEvents). */
    fun confirm(eatingGroup: EatingGroup, source: MealPlanSettingsEvents.Source) {
        if (eatingGroup != eatingGroupsState.value.second) saveEvents.trySend(Unit)
    }

    fun recalculate(eatingGroup: EatingGroup, source: MealPlanSettingsEvents.Source) {
        viewModelScope.launch {
            // Read before the change so the analytics event can report the old id next to the new
            // one.
            val oldEatingGroup = eatingGroupsState.value.second
            try {
                changeUserEatingGroupUseCase.execute(ChangeUserEatingGroupUseCase.Params(eatingGroup.id))
                // Clears an error left by an earlier failed attempt.
                errorState.value = null
            } catch (error: Throwable) {
                // Retrying repeats the same change with the same source
                errorState.value =
                    ErrorWithRetry(LoadResult.NoInternet) { recalculate(eatingGroup, source) }
                analytics.track(ErrorShownOnScreen(ErrorType.NoInternet, Screen.MealsPerDay))
                ErrorLogger.log(error)
                // Skips both tracking and recalculateEvents, so they follow only a successful
                // change.
                return@launch
            }
            analytics.track(SettingsMealPlanNumberOfMealsChanged(source, oldEatingGroup?.id, eatingGroup.id))
            recalculateEvents.emitUnit()
        }
    }
}
