/*
 * Backs the meal plan screen by holding its state flows and one-shot event channels and by
 * reacting to meal plan data, product access and date range changes. The init block starts every
 * subscription. A finished background meal plan process triggers reloadMealPlan. Profile and
 * access updates set the access state, and each non-empty meal plan summary list goes to
 * MealPlanLoadedContinuation. The selected date range lives in mealPlanManager: loadPeriod writes
 * it, and currentDateRange and reloadMealPlan read it back. Start date changes pass through the
 * week use case, and errors go out through showSnackBarError.
 */
package app.mealplan.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.dates.DateRangeSource
import app.injection.presenter.ObserveUserProfileUseCase
import app.meal.MealPlan
import app.mealplan.splitByMealPlan
import app.mealplan3.AccessType
import app.mealplan3.ContentType
import app.mealplan3.DateRange
import app.model.process.AsyncProcessStatus
import app.model.process.AsyncProcessType
import app.model4.MealPlanSettings
import app.survey.SurveyModel
import app.usecases.mealplan.GetWeekMealPlanUseCase
import app.usecases.mealplan.ObserveMealPlanSummaryUseCase
import app.util.createEventFlow
import app.util.emitUnit
import availability.Entitlement
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.exceptions.MealPlanNullableException
import feature.factory.GetProductAccessUseCase
import feature.factory.SubscribeProductAccessUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import reporting.ErrorReporter
import mealplan.MealPlanProcessesUseCase
import survey.SurveyManager
import featuresatisfaction.IsNeedToShowMealPlanSatisfactionDialogUseCase
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import java.time.LocalDate
import kotlin.collections.HashMap

/**
 * Members marked internal can be reached by the continuation objects that receive this ViewModel,
 * such as MealPlanLoadedContinuation and CalendarClickContinuation.
 */
class MealPlanViewModel(
    private val startMealPlanUseCase: GetWeekMealPlanUseCase,
    private val surveyManager: SurveyManager,
    private val mealPlanManager: DateRangeSource,
    internal val showMealPlanSatisfactionUseCase: IsNeedToShowMealPlanSatisfactionDialogUseCase,
    internal val analytics: Analytics,
    subscribeMealPlanUpdatesUseCase: ObserveMealPlanSummaryUseCase,
    internal val fetchProductAccessesUseCase: GetProductAccessUseCase,
    subscribeProfileUpdatesUseCase: ObserveUserProfileUseCase,
    subscribeProductAccessUseCase: SubscribeProductAccessUseCase,
    asyncMealPlanProcessStatusListenerUseCase: MealPlanProcessesUseCase,
) : ViewModel() {

    internal val selectedTab = MutableStateFlow(ContentType.MealPlan)
    /**
     * Stays Unresolved until the combined profile and access subscription in init has emitted at
     * least once.
     */
    private val accessState = MutableStateFlow<AccessType>(AccessType.Unresolved)
    /**
     * The event flows below are read through receiveAsFlow, so each sent value goes to only one
     * collector and is not replayed.
     */
    internal val loadingFlag = createEventFlow<CalendarInfo>()

    private val trackingFlag = createEventFlow<SurveyModel>()
    private val swapFlag = createEventFlow<Unit>()

    /**
     * Read only by reloadMealPlan, which stops and logs when this is null.
     */
    var mealPlan: MealPlan? = null
    val mealPlanStatus = MutableStateFlow<MealPlan>(MealPlan.EMPTY)

    /** Sent when the meal plan satisfaction screen should open (TrackAnalyticContinuation). */
    internal val showSatisfactionFlag = createEventFlow<Unit>()
    internal val profileFlag = createEventFlow<Unit>()

    internal val updateFlag = createEventFlow<LocalDate>()
    /** Sent when the calendar can't open because no plan is loaded (CalendarClickContinuation). */
    internal val errorFlag = createEventFlow<Unit>()
    private val refreshSignal = createEventFlow<Unit>()
    private val dayFlag = createEventFlow<LocalDate>()

    val viewState: StateFlow<ContentType> = selectedTab.asStateFlow()
    val accessStateReadOnly: StateFlow<AccessType> = accessState.asStateFlow()
    val loadingState = loadingFlag.receiveAsFlow()

    val trackingState = trackingFlag.receiveAsFlow()
    val swapState = swapFlag.receiveAsFlow()

    val mealPlanStatusReadOnly: StateFlow<MealPlan> = mealPlanStatus.asStateFlow()

    val featureState = showSatisfactionFlag.receiveAsFlow()
    val navigationEvents = profileFlag.receiveAsFlow()

    val selectedDate = updateFlag.receiveAsFlow()

    /** Sent after a tracking change, before the survey or satisfaction prompt (TrackAnalyticContinuation). */
    internal val analyticsFlag = createEventFlow<Unit>()
    val contextEvents = analyticsFlag.receiveAsFlow()

    val dialogEvents = errorFlag.receiveAsFlow()

    val messages = refreshSignal.receiveAsFlow()

    val dayStateReadOnly = dayFlag.receiveAsFlow()

    /**
     * First is the stored date range and second is the per-part ranges from splitByMealPlan. It
     * starts as a default DateRange with an empty list.
     */
    internal val mealPlanState =
        MutableStateFlow<Pair<DateRange, List<DateRange>>>(Pair(DateRange(), emptyList()))

    /**
     * Carries string resource ids, which showSnackBarError also maps to an ErrorType.
     */
    private val errorSignal = createEventFlow<Int>()

    val errorState = errorSignal.receiveAsFlow()

    /**
     * Maps each part index to its range and is cleared and refilled on every reloadMealPlan.
     */
    internal val dayRanges = HashMap<Int, DateRange>()

    init {
        currentDateRange()

        // mapNotNull drops status maps that have no MealPlan entry, so other process types are
        // ignored.
        asyncMealPlanProcessStatusListenerUseCase.getProcesses()
            .mapNotNull { it[AsyncProcessType.MealPlan] }
            .onEach {
                // Only Completed reloads. Any other status for the same process does nothing.
                if (it == AsyncProcessStatus.Completed) {
                    try {
                        reloadMealPlan()
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the collecting coroutine still stops with
                        // viewModelScope. Any other failure is swallowed, which keeps the status
                        // collection alive.
                        throw e
                    } catch (e: Throwable) {
                        // a failed reload is ignored here
                    }
                }
            }
            .launchIn(viewModelScope)

        // combine emits only after both the profile and the access flows have emitted, and then
        // again on each later change of either.
        subscribeProfileUpdatesUseCase()
            .distinctUntilChanged()
            .combine(
                subscribeProductAccessUseCase(
                    SubscribeProductAccessUseCase.ProductAccessParams(
                        Entitlement.AccessType.MealPlan
                    )
                )
            ) { profile, hasAccess -> Pair(profile, hasAccess) }
            .onEach { result ->
                val (profile, hasAccess) = result

                // Any value other than true, including false or null, selects Billing.
                val accessType = if (hasAccess != true) AccessType.Billing else AccessType.MealPlan

                val settings: MealPlanSettings = profile.dietPlan
                accessState.value = accessType
            }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            // Launched because sending to the event channel suspends, and init cannot suspend.
            refreshSignal.emitUnit()
        }

        selectedTab.value = ContentType.MealPlan

        // catch sits after onEach, so it logs failures from the source and from onMealPlanLoaded.
        // After that the collection ends and no further summaries arrive.
        subscribeMealPlanUpdatesUseCase.observe()
            .distinctUntilChanged()
            .filter { it.isNotEmpty() }
            .onEach { onMealPlanLoaded(it) }
            .catch { ErrorLogger.log(it) }
            .launchIn(viewModelScope)
    }

    /**
     * LocalDate.MIN in either slot counts as no stored range, and that case returns a default
     * DateRange.
     */
    fun currentDateRange(): DateRange {
        val pair = mealPlanManager.getDateRange()

        val first = pair.first
        val second = pair.second

        return if (first != LocalDate.MIN && second != LocalDate.MIN) DateRange(
            first,
            second
        ) else DateRange()
    }

    /**
     * Each non-empty summary list starts its own coroutine that runs the continuation.
     */
    private fun onMealPlanLoaded(list: List<MealPlan>) {
        viewModelScope.launch {
            MealPlanLoadedContinuation(list, this@MealPlanViewModel).run()
        }
    }

    /**
     * An empty list of validation details reports wrong_data_format. Any details at all report
     * invalid_date_range_format.
     */
    private suspend fun onMealPlanLoaded2(
        errors: List<app.model5.ApiError.ValidationDetail>,
    ) {
        when {
            errors.isEmpty() -> {
                showSnackBarError(app.shoppinglist2.R.string.wrong_data_format)
                return
            }
        }

        showSnackBarError(app.shoppinglist2.R.string.invalid_date_range_format)
    }

    /** Opens the calendar on the selected range, or reports that no plan is loaded. */
    fun onCalendarClicked() {
        viewModelScope.launch {
            CalendarClickContinuation(this@MealPlanViewModel).run()
        }
    }

    fun onMealPlanStartDateChanged(newDate: LocalDate) {
        viewModelScope.launch {

            runCatching {
                startMealPlanUseCase.execute(
                    GetWeekMealPlanUseCase.GetWeekMealPlanParams(
                        startDate = newDate,
                    )
                )
            }
                .onSuccess { result ->

                    when (result) {
                        is app.model5.UnitResult.Failed -> {
                            // Validation errors are turned into messages from their details. Every
                            // other API error is shown as the no-internet message.
                            when (val apiError = result.apiError) {
                                is app.model5.ApiError.ValidationError -> {
                                    onMealPlanLoaded2(apiError.details)
                                }

                                else -> {
                                    showSnackBarError(app.shoppinglist2.R.string.error_no_internet)
                                }
                            }
                        }

                        else -> {}
                    }

                    // Runs for failed results too, because the early return comes after it. The
                    // date is formatted as an ISO year-month-day string.
                    analytics.track(
                        Event.StartDateChanged,
                        mapOf(
                            "mealPlanStartDate" to newDate.format(
                                java.time.format.DateTimeFormatter.ISO_LOCAL_DATE
                            ),
                            "source" to Event.SourceValue.MealPlan,
                        )
                    )

                    // A failed result stops here, so the stored date range stays as it was.
                    if (result is app.model5.UnitResult.Failed) return@onSuccess

                    // Adding six days gives a seven-day inclusive week. A Monday start ends on the
                    // following Sunday.
                    val endDate = newDate.plusDays(6)

                    // Passing false only stores the range and does not call reloadMealPlan.
                    loadPeriod(newDate, endDate, false)

                    val today = LocalDate.now()
                    // Only start dates strictly after today emit a day event. Today or a past date
                    // emits nothing.
                    if (newDate.isAfter(today))
                        dayFlag.send(newDate)
                }
                .onFailure {
                    ErrorLogger.log(it)
                }
        }
    }


    fun reloadMealPlan() {
        val mp = mealPlan
        if (mp == null) {
            ErrorLogger.log(MealPlanNullableException("Can't reloadMealPlan"))
            return
        }
        val dateRange = this.currentDateRange()
        // Splits the current plan over the stored range, then renumbers dayRanges from 0 in the
        // order splitByMealPlan returns.
        val weeks = mp.splitByMealPlan(dateRange.startDate, dateRange.endDate)
            .also {
                dayRanges.clear()
                it.forEachIndexed { i, dayRange ->
                    dayRanges[i] = dayRange
                }
            }
        val weekRange = currentDateRange()

        // Publishing a new Pair replaces the previous value for collectors of mealPlanState.
        mealPlanState.value = Pair(weekRange, weeks)
    }

    internal suspend fun showSnackBarError(errorResId: Int) {
        // The resource id is sent before the error report, so the message goes out even if
        // reporting fails.
        errorSignal.send(errorResId)
        val errorType = when (errorResId) {
            app.shoppinglist2.R.string.error_no_internet -> ErrorType.NoInternet
            app.shoppinglist2.R.string.wrong_data_format -> ErrorType.Unknown
            app.shoppinglist2.R.string.invalid_date_range_format -> ErrorType.WrongDateFormat
            else -> ErrorType.Unsupported
        }
        ErrorReporter.report(errorType, Screen.MealPlan, analytics)
    }

    fun loadPeriod(startDate: LocalDate, endDate: LocalDate, shouldReload: Boolean) {
        // The range is always stored, whether or not a reload follows.
        mealPlanManager.setDateRange(Pair(startDate, endDate))
        if (shouldReload)
            reloadMealPlan()
    }

    internal suspend fun tryToShowSurvey(): Boolean {
        // The mealPlanTrack survey is tried first and mealPlanSwap second. If neither exists,
        // nothing is sent and the result is false.
        val survey = surveyManager.getSurvey("mealPlanTrack") ?: surveyManager.getSurvey("mealPlanSwap") ?: return false
        trackingFlag.send(survey)
        return true
    }
}
