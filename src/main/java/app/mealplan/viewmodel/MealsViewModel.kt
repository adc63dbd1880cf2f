/*
 * Drives a meal plan page that shows either one day or a period of days. loadMealPlan stores the
 * chosen DateRange and MealPlan, then sets uiState by the range type. For an active range it
 * collects the range's days from GetMealPlanRangeUseCase. Load failures, fetch failures and track
 * failures end up in the snackbar or in a LoadingState, and a returning connection retries them.
 * One-shot fetch and track requests go out through channels; tracking runs one job per course id,
 * with retries routed through the no-internet snackbar.
 */
package app.mealplan.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.base.UiText
import connectivity.ConnectivityProvider
import app.course.model.CourseKey
import app.error.ErrorMessageWithAction
import logging.ErrorLogger
import app.mealplan.datesBetween
import app.mealplan3.DateRange
import app.mealplan3.DateRangeType
import app.mealplan3.DayMealPlanUiModel
import app.mealplan3.PlanDayState
import app.meal.DayMealPlan
import app.meal.MealPlan
import app.model5.QuariRix
import app.domain.trackers.TrackMealPlanCourseUseCase
import reporting.ErrorReporter
import app.ui2.LoadResult
import app.usecases.mealplan.GetMealPlanRangeUseCase
import app.usecases.mealplan.HasMealsOnDatesUseCase
import app.util.createEventFlow
import app.util.emitUnit
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import meal.logging.MealLogger
import riskuser.IsRiskUserUseCase
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.LinkedHashMap

/**
 * connectivityProvider is a plain constructor parameter, read only by the init block.
 */
public class MealsViewModel(
    internal val analytics: Analytics,
    public val fetchMealPlanUseCase: HasMealsOnDatesUseCase,
    private val subscribeMealPlanDaysUseCase: GetMealPlanRangeUseCase,
    private val mealLogger: MealLogger,
    public val isRiskUser: IsRiskUserUseCase,
    private val trackMealPlanCourseUseCase: TrackMealPlanCourseUseCase,
    connectivityProvider: ConnectivityProvider,
) : ViewModel() {

    /**
     * Null until loadMealPlan runs; while null, onFailedToFetchMealPlan returns at once and
     * emitDayState falls back to the range end.
     */
    internal var mealPlan: MealPlan? = null
    /**
     * The single live subscription to a range's days; it is cancelled before each new one, so an
     * older range stops pushing state.
     */
    private var mealPlanJob: Job? = null
    internal var mealPlanActive = false
    /**
     * Latest fetchMealPlan coroutine; onFailedToFetchMealPlan ignores failures while this job is
     * still active.
     */
    private var fetchJob: Job? = null

    /**
     * The range on screen. Fetch, error handling and tracking read it when they run, not when they
     * were started.
     */
    internal var dayModel: DateRange = DateRange()

    internal val uiState = MutableStateFlow<PlanDayState>(PlanDayState.InitialState)
    public val uiStates: StateFlow<PlanDayState> = uiState.asStateFlow()

    /**
     * After a successful track, onTrackClicked emits here; receiveAsFlow hands each element to a
     * single collector.
     */
    public val fetchTrigger: Channel<Unit> = createEventFlow()
    public val fetchEvents: Flow<Unit> = fetchTrigger.receiveAsFlow()

    /**
     * Cleared at the start of every load and fetch; the init block reads it to replay a
     * no-internet action.
     */
    public val snackbarState: MutableStateFlow<ErrorMessageWithAction?> = MutableStateFlow(null)
    public val snackbarStates: StateFlow<ErrorMessageWithAction?> = snackbarState.asStateFlow()

    /** The day that the page holds selected; null clears the selection. */
    internal val selectedDate = MutableStateFlow<LocalDate?>(null)

    fun setSelectedDate(date: LocalDate?) {
        selectedDate.value = date
    }

    private val trackTrigger: Channel<CourseKey> = createEventFlow()
    public val trackEvents: Flow<CourseKey> = trackTrigger.receiveAsFlow()

    /**
     * Keyed by course id, so a second click on the same course cancels the first before it
     * finishes.
     */
    private val trackingJobs = LinkedHashMap<String, Job>()

    init {
        // Once the connection is back, reload a failed day or repeat the action of the no-internet message.
        connectivityProvider.flow
            .onEach { hasInternet ->
                val snackbarError = snackbarState.value
                // LoadingState takes precedence: a failed load is refetched even when a
                // no-internet snackbar is also showing. False emissions do nothing.
                val currentState = uiState.value
                if (hasInternet) {
                    if (currentState is PlanDayState.LoadingState) {
                        fetchMealPlan()
                    } else if (snackbarError?.errorType == LoadResult.NoInternet) {
                        snackbarError.action()
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Replaces any current snackbar; the retry action is what the connectivity observer or the
     * user triggers.
     */
    private suspend fun showNoInternet(action: () -> Unit) {
        snackbarState.value = ErrorMessageWithAction(
            errorType = LoadResult.NoInternet,
            action = action,
        )
        ErrorReporter.report(ErrorType.NoInternet, Screen.MealPlanDay, analytics)
    }

    public fun loadMealPlan(
        mealPlan: MealPlan,
        dayModel: DateRange,
    ) {
        // Both fields are set before launching, because emitDayState and the active branch's error
        // path read the fields, not the parameters.
        this.dayModel = dayModel
        this.mealPlan = mealPlan
        viewModelScope.launch {
            snackbarState.value = null
            when (this@MealsViewModel.dayModel.type) {
                DateRangeType.BeforeMealPlan -> {
                    uiState.value = PlanDayState.NotStartedState(
                        mealPlanStartDate = (this@MealsViewModel.mealPlan ?: MealPlan.EMPTY).mealPlanStartDate,
                        firstDate = this@MealsViewModel.dayModel.startDate,
                        secondDate = this@MealsViewModel.dayModel.endDate
                    )
                }

                DateRangeType.ActiveMealPlan -> {
                    val date = this@MealsViewModel.dayModel.startDate
                    // Counts the range start as a 1-based plan day. Example: plan start epoch day
                    // 100, duration 7. Start day 106 gives 7, which is not above 7, so the range
                    // is active. Day 107 gives 8, which is expired.
                    val isEndReached = (date.toEpochDay() - mealPlan.mealPlanStartDate.toEpochDay() + 1).toInt() > mealPlan.mealPlanDurationDays
                    if (isEndReached) {
                        emitDayState()
                    } else {
                        mealPlanActive = true

                        val startDate = this@MealsViewModel.dayModel.startDate
                        val endDate = this@MealsViewModel.dayModel.endDate

                        // Cancel first, so only the newest range feeds the state.
                        // distinctUntilChanged drops an identical repeated list. catch ends this
                        // collection and reports through the failure path.
                        mealPlanJob?.cancel()
                        subscribeMealPlanDaysUseCase(GetMealPlanRangeUseCase.GetMealPlanRangeParams(startDate, endDate))
                            .distinctUntilChanged()
                            .onEach { plan ->
                                // The range's days go to the day/period state builder (SubscribeDayMealPlan).
                                @Suppress("UNCHECKED_CAST")
                                SubscribeDayMealPlan(mealPlan, date, plan as List<DayMealPlan>)
                            }
                            .catch { throwable -> onFailedToFetchMealPlan(throwable) }
                            .launchIn(viewModelScope)
                            .let { job -> mealPlanJob = job }
                    }
                }

                // A range after the plan is shown the same way as a range past its last day.
                DateRangeType.AfterMealPlan -> emitDayState()
            }
        }
    }

    private fun emitDayState() {
        // firstDayOutsideMealPlan uses the plan's dayAfterEnd; it uses the range end only if no
        // plan is stored.
        val dayAfterMealPlan = mealPlan?.dayAfterEnd ?: dayModel.endDate
        val startDate = dayModel.startDate
        val endDate = dayModel.endDate
        uiState.value = PlanDayState.ExpiredState(
            firstDayOutsideMealPlan = dayAfterMealPlan,
            firstDate = startDate,
            secondDate = endDate,
        )
    }

    internal fun mapWeekDay(
        plan: DayMealPlan,
        today: LocalDate,
    ): DayMealPlanUiModel {
        // dateChar is the first letter of the default locale's short weekday name. dayNum is
        // zero-padded, so day 5 becomes "05". Logging is allowed for today and earlier days.
        return DayMealPlanUiModel(
            meals = plan.meals,
            date = plan.date,
            dateChar = UiText.Simple(plan.date.format(DateTimeFormatter.ofPattern("EEE")).first().toString()),
            dayNum = UiText.Simple(plan.date.format(DateTimeFormatter.ofPattern("dd"))),
            isLogAvailable = !plan.date.isAfter(today),
        )
    }

    public fun fetchMealPlan() {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            snackbarState.value = null
            try {
                // The range is expanded into individual dates by datesBetween before being passed
                // to the use case.
                val range = dayModel.startDate.datesBetween(dayModel.endDate)
                fetchMealPlanUseCase(HasMealsOnDatesUseCase.HasMealsOnDatesParams(range))
            } catch (error: Throwable) {
                // This coroutine is still active inside catch, so fetchJob must be cleared or the
                // failure would be ignored. If a newer fetch cancelled this one, fetchJob already
                // points at the newer, active job. In that case it stays, and the
                // CancellationException is dropped by onFailedToFetchMealPlan.
                if (fetchJob === coroutineContext[Job]) fetchJob = null
                onFailedToFetchMealPlan(error)
            }
        }
    }

    private fun onFailedToFetchMealPlan(throwable: Throwable?) {
        val mealPlan = mealPlan ?: return
        if (fetchJob?.isActive == true) return
        throwable?.let { ErrorLogger.reportErrorWithoutAnalytics(it) }
        uiState.value.let {
            // When the same start date is already showing content, the content is kept and only a
            // retry snackbar appears. Otherwise the page falls back to LoadingState, which the
            // connectivity observer refetches.
            if ((it is PlanDayState.ActivePlanState || it is PlanDayState.PeriodState) && it.date == dayModel.startDate) {
                viewModelScope.launch {
                    showNoInternet { fetchMealPlan() }
                }
            } else {
                // Example: start day 100, duration 7 gives last day 106. A range starting at 104
                // can move right; a range starting at 106 cannot.
                val lastDate = mealPlan.mealPlanStartDate.plusDays(mealPlan.mealPlanDurationDays - 1L)
                val isAfterToday = dayModel.startDate < lastDate

                uiState.value = PlanDayState.LoadingState(
                    firstDate = dayModel.startDate,
                    secondDate = dayModel.endDate,
                    canNavigateLeft = isDayLocked(mealPlan),
                    canNavigateRight = isAfterToday,
                )
            }
        }
    }

    /**
     * Returns false only when the range starts today or earlier and ends on or before the plan
     * start. Every other range counts as locked, which then enables left navigation.
     */
    internal fun isDayLocked(mealPlan: MealPlan): Boolean {
        val isActivePlan = !dayModel.startDate.isAfter(LocalDate.now())
            && !dayModel.endDate.isAfter(mealPlan.mealPlanStartDate)
        return !isActivePlan
    }

    public fun onTrackClicked(
        quariRix: QuariRix,
        alteTor: AlteTor,
    ) {
        // Cancelling the prior job for this course stops an earlier toggle from finishing after a
        // newer click.
        trackingJobs[quariRix.courseId]?.cancel()

        val job = viewModelScope.launch {
            val isTracked = quariRix.isTracked
            val currentDayModel = dayModel
            // A one-day range spans 0 days and logs with source MealPlan. A seven-day range spans
            // 6 days and logs as MealPlanOverview.
            val isOverview = ChronoUnit.DAYS.between(currentDayModel.startDate, currentDayModel.endDate) > 0
            val source = if (isOverview) Event.SourceValue.MealPlanOverview else Event.SourceValue.MealPlan
            mealLogger.log(
                track = {
                    trackMealPlanCourseUseCase(
                        TrackMealPlanCourseUseCase.TrackMealPlanCourseParams(quariRix.id, !quariRix.isTracked)
                    )
                },
                alteTor = alteTor,
                source = source,
                date = currentDayModel.startDate,
                location = "mealPlan",
                screen = "mealPlan",
                onSuccess = { trackedCourse ->
                    if (trackedCourse.isLocked) {
                        // A course that comes back locked is sent to trackEvents before the
                        // refetch is requested.
                        trackTrigger.send(CourseKey(trackedCourse.id))
                    }
                    fetchTrigger.emitUnit()
                },
                onFailure = { error ->
                    showNoInternet { onTrackClicked(quariRix, alteTor) }
                },
            )
        }
        // The map key is courseId, while the track request uses id.
        trackingJobs[quariRix.courseId] = job
    }
}
