/*
 * Backs an eating-schedule setup screen. It merges the user profile stream, an eating-groups
 * stream and the locally held meal timings into one ScreenState, so any later write to
 * mutableMealTimings reaches the UI through that merge. updateMealTimings fills the timings, and
 * onConfirmClicked syncs only the changed ones as reminders. Both paths put failures into the
 * state's error slot with a retry action and report them to analytics. A successful confirm sends
 * one Unit on events.
 */
package app.notifications3

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.EatingScheduleSet
import app.analytics.events2.EatingScheduleShown
import app.analytics.events2.Screen
import app.error.ErrorMessageWithAction
import app.meal.schedule.EatingScheduleState
import app.meal.schedule.UIMealTiming
import app.meal.ui2.toDisplayItem
import app.model2.ReminderShort
import app.injection.presenter.ChangeUserEatingGroupUseCase
import app.injection.presenter.ObserveUserProfileUseCase
import app.domain.usecase.GetNotificationsPermissionUseCase
import app.domain.usecase.SetNotificationsDialogShownUseCase
import app.ui.state.ScreenState
import app.usecases.mealplan.GetMealsUseCase
import app.usecases.mealplan.ObserveRecipesUseCase
import app.ui2.LoadResult
import app.ui2.formatTime
import app.ui2.toLoadResult
import app.util.createEventFlow
import app.workouts.FetchEatingGroupsUseCase
import analytics.Analytics
import java.time.LocalTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger
import reminders.SyncReminderUseCase

internal class SetupEatingScheduleViewModel(
    internal val context: Context,
    internal val analytics: Analytics,
    private val fetchMealTimings: GetMealsUseCase,
    internal val changeUserEatingGroup: ChangeUserEatingGroupUseCase,
    private val syncReminder: SyncReminderUseCase,
    internal val isCanShowNotificationsDialog: GetNotificationsPermissionUseCase,
    internal val setNotificationsDialogShown: SetNotificationsDialogShownUseCase,
    internal val fetchEatingGroups: FetchEatingGroupsUseCase,
    subscribeProfileUpdates: ObserveUserProfileUseCase,
    subscribeEatingGroups: ObserveRecipesUseCase
) : ViewModel() {

    /**
     * content stays null until the combine in init first emits, so the content?.copy updates
     * elsewhere change nothing before that.
     */
    internal val mutableUiState = MutableStateFlow(ScreenState<EatingScheduleState, ErrorMessageWithAction>())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Carries one Unit per successful confirm; receiveAsFlow hands each value to a single
     * collector.
     */
    private val eventChannel = createEventFlow<Unit>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Current, possibly edited timings; every new value here re-runs the combine in init.
     */
    internal val mutableMealTimings = MutableStateFlow<List<UIMealTiming>>(emptyList())

    /**
     * Baseline taken from the first non-empty load; onConfirmClicked compares against it to find
     * edits.
     */
    private var savedMealTimings: List<UIMealTiming> = listOf()
    /**
     * Time overrides keyed by reminder id, applied on every load by applyCustomTimings; with
     * duplicate ids the first pair wins.
     */
    internal val mealTimingOverrides = mutableListOf<Pair<String, LocalTime>>()

    // Eating group id seen on the first profile emission
    private var displayName = null as String?

    init {
        // combine emits only after all three flows have emitted at least once, then again on each
        // later emission from any of them.
        combine(
            subscribeProfileUpdates(),
            subscribeEatingGroups(),
            mutableMealTimings
        ) { userProfile, eatingGroups, mealTimings ->
            val eatingGroupId = userProfile.dietPlan.eatingGroup.id

            // Set just once, so the group at confirm time can be compared with the group the
            // profile first reported.
            if (this.displayName == null) {
                this.displayName = eatingGroupId
            }

            mutableUiState.update {
                val content = it.content

                // Copying the existing content keeps showEatingGroupsDialog and
                // isOperationInProgress across re-emissions.
                it.copy(
                    content = if (content != null) {
                        content.copy(
                            mealTimings = mealTimings,
                            eatingGroups = eatingGroups,
                            currentEatingGroupId = eatingGroupId
                        )
                    } else {
                        // First emission starts with the dialog hidden and no operation running.
                        EatingScheduleState(
                            mealTimings = mealTimings,
                            eatingGroups = eatingGroups,
                            currentEatingGroupId = eatingGroupId,
                            showEatingGroupsDialog = false,
                            isOperationInProgress = false
                        )
                    }
                )
            }
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            fetchDataCoroutine()
        }
    }

    fun fetchData() {
        viewModelScope.launch { fetchDataCoroutine() }
    }

    fun changeEatingGroup(eatingGroupId: String) {
        viewModelScope.launch { changeEatingGroupCoroutine(eatingGroupId) }
    }

    fun showEatingGroupSelectionDialog() {
        mutableUiState.update { it.copy(content = it.content?.copy(showEatingGroupsDialog = true)) }
    }

    fun trackScreenShown() {
        analytics.track(EatingScheduleShown)
    }

    fun onConfirmClicked() {
        // Repeated taps are ignored while the state reports loading or a save is in progress.
        if (uiState.value.isLoading || uiState.value.content?.isOperationInProgress == true) return

        viewModelScope.launch {
            setLoading(true)

            // Only the timings whose time differs from the saved ones
            val updatedMealTimings = mutableMealTimings.value
                .filter { timing -> savedMealTimings.find { it.reminderId == timing.reminderId }?.time != timing.time }

            saveMealTimings(updatedMealTimings)
                .onSuccess {
                    val currentEatingGroupId = uiState.value.content?.currentEatingGroupId

                    // Example: displayName "A" and current "B" give old "A", new "B" and
                    // mealsPerDayChanged true. If both are "A", both group fields are null and the
                    // flag is false.
                    analytics.track(
                        EatingScheduleSet(
                            oldAlteTorGroup = displayName.takeUnless { it == currentEatingGroupId },
                            newAlteTorGroup = currentEatingGroupId.takeUnless { it == displayName },
                            mealsPerDayChanged = currentEatingGroupId != displayName,
                            mealTimingChanged = updatedMealTimings.isNotEmpty()
                        )
                    )

                    eventChannel.send(Unit)
                }

            // Reached after success or failure, because saveMealTimings returns a failed Result
            // instead of throwing; only a rethrown cancellation skips it.
            setLoading(false)
        }
    }

    /**
     * Starting an operation also clears any shown error, so a retry removes the old message.
     */
    internal fun setLoading(isLoading: Boolean) {
        mutableUiState.update {
            it.copy(
                content = it.content?.copy(
                    isOperationInProgress = isLoading
                ),
                error = it.error?.takeUnless { isLoading }
            )
        }
    }

    /**
     * NoInternet and Unknown map to their own analytics types; every other LoadResult is tracked
     * as Unsupported.
     */
    internal fun showError(errorType: LoadResult, retry: () -> Unit) {
        mutableUiState.update {
            it.copy(error = ErrorMessageWithAction(errorType, retry))
        }

        analytics.track(
            ErrorShownOnScreen(
                errorType = when (errorType) {
                    is LoadResult.NoInternet -> ErrorType.NoInternet
                    is LoadResult.Unknown -> ErrorType.Unknown
                    else -> ErrorType.Unsupported
                },
                screen = Screen.SetupEatingSchedule
            )
        )
    }

    fun dismissError() {
        mutableUiState.update {
            it.copy(
                content = it.content?.copy(
                    showEatingGroupsDialog = false
                )
            )
        }
    }

    /**
     * With no changed timings it succeeds without calling syncReminder, so confirm still tracks
     * the event and sends the Unit.
     */
    private suspend fun saveMealTimings(mealTimings: List<UIMealTiming>) =
        if (mealTimings.isEmpty()) Result.success(Unit)
        else runCatching {
            val reminders = mealTimings.map {
                ReminderShort(
                    id = it.reminderId,
                    isEnabled = true,
                    time = it.time,
                    days = null
                )
            }

            syncReminder(SyncReminderUseCase.Params(reminders))
        }.onFailure {
            // Cancellation has to reach the coroutine
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
            // The retry re-enters onConfirmClicked, which recomputes the changed timings from
            // current state.
            showError(it.toLoadResult(), ::onConfirmClicked)
        }

    internal suspend fun updateMealTimings() {
        runCatching {
            val fetchedMealTimings = fetchMealTimings().map {
                it.toDisplayItem(context)
            }

            val customizedMealTimings = applyCustomTimings(
                fetchedMealTimings,
                mealTimingOverrides
            )

            mutableMealTimings.value = customizedMealTimings

            // The baseline is filled only while empty, so later loads keep the first one. A load
            // that yields no timings leaves it empty for the next load to fill.
            if (savedMealTimings.isEmpty()) {
                savedMealTimings = customizedMealTimings
            }
        }.onFailure {
            // Cancellation has to reach the coroutine
            if (it is CancellationException) throw it
            showError(it.toLoadResult()) { viewModelScope.launch { updateMealTimings() } }
        }
    }

    /**
     * Example: meal r1 at 12:00 with override (r1, 13:15) becomes 13:15, with formattedTime
     * rebuilt from the context; meals without an override are returned unchanged.
     */
    private fun applyCustomTimings(
        mealSchedule: List<UIMealTiming>,
        customTimes: MutableList<Pair<String, LocalTime>>
    ) = mealSchedule.map { meal ->
        val customTime = customTimes.find { it.first == meal.reminderId }?.second ?: return@map meal

        meal.copy(
            time = customTime,
            formattedTime = customTime.formatTime(context)
        )
    }
}
