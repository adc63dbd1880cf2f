/*
 * Drives the shopping list screen for one meal plan and a date window held in DateRangeHolder. Two
 * streams set up in init, meal plan summaries and completed meal plan processes, both call
 * selectPeriod with the stored range. selectPeriod adjusts the dates according to the action and
 * stores them. It then splits the plan into windows and, for the window matching the range, sets a
 * before-plan or after-plan state or subscribes to that window's ingredients. selectedMealPlan is
 * shared state: until it is set, selectPeriod only stores dates. One-off results go out through
 * channels exposed as flows.
 */
package app.mealplan.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.amounts.UnitFormatter
import app.base.ShareContent
import analytics.Analytics
import app.analytics.events2.ShoppingListShown
import app.error.ErrorMessage
import logging.ErrorLogger
import app.mapscore.MapScoreUseCase
import app.mealplan.splitByMealPlan
import app.mealplan3.DateRangeType
import app.mealplan3.IngredientModel
import app.mealplan3.MealPlanPeriod
import app.mealplan3.PlanAction
import app.mealplan3.PlanAction.Back
import app.mealplan3.PlanAction.Close
import app.mealplan3.PlanAction.Retry
import app.mealplan3.PlanAction.Selected
import app.meal.MealPlan
import app.meals.ingredients.ShoppingListIngredient
import app.model.process.AsyncProcessStatus
import app.model.process.AsyncProcessType
import app.usecases.mealplan.ObserveMealPlanSummaryUseCase
import app.util.createEventFlow
import daterange.DateRangeHolder
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import mealplan.MealPlanProcessesUseCase
import shoppinglist.FetchShoppingListUseCase
import shoppinglist.SaveIngredientCheckUseCase
import shoppinglist.SubscribeShoppingListIngredientsUseCase

internal class ShoppingListViewModel(
    subscribeMealPlanUpdatesUseCase: ObserveMealPlanSummaryUseCase,
     internal val fetchShoppingListUseCase: FetchShoppingListUseCase,
     private val subscribeShoppingListIngredientsUseCase: SubscribeShoppingListIngredientsUseCase,
     internal val shoppingListManager: DateRangeHolder,
     internal val analytics: Analytics,
     internal val unitFormatter: UnitFormatter,
     internal val mapScoreUseCase: MapScoreUseCase,
     private val saveIngredientCheckUseCase: SaveIngredientCheckUseCase,
     asyncMealPlanProcessStatusListenerUseCase: MealPlanProcessesUseCase,
     ) : ViewModel() {

    /**
     * Set from the first plan in the summary stream; selectPeriod and showPreviousWeek stop early
     * while it is null.
     */
    internal var selectedMealPlan: MealPlan? = null
    /**
     * The active window's ingredient subscription; it is cancelled whenever another window is
     * selected, so only one window feeds the state.
     */
    private var shoppingListJob: Job? = null
    internal var ingredientsJob: Job? = null

    /**
     * Set to true by selectPeriod just before an active window's subscription starts.
     */
    internal var isLoadingShoppingList: Boolean = false

    internal val stateFlow = MutableStateFlow<MealPlanPeriod>(MealPlanPeriod.EmptyPeriod.EMPTY)
    val state: StateFlow<MealPlanPeriod> = stateFlow.asStateFlow()
    private val mealPlanChannel: Channel<Unit> = createEventFlow()
    val mealPlanFlow: Flow<Unit> = mealPlanChannel.receiveAsFlow()

    internal val errorChannel: Channel<ErrorMessage?> = createEventFlow()
    val errorFlow: Flow<ErrorMessage?> = errorChannel.receiveAsFlow()

    private val snackBarChannel: Channel<ErrorMessage?> = createEventFlow()
    val snackBarFlow: Flow<ErrorMessage?> = snackBarChannel.receiveAsFlow()

    /** The shopping list text to share (ShareClickedAction). */
    internal val shareChannel: Channel<ShareContent> = createEventFlow()
    val shareFlow: Flow<ShareContent> = shareChannel.receiveAsFlow()

    init {
        val asyncProcessFlow = asyncMealPlanProcessStatusListenerUseCase.getProcesses()


        // mapNotNull skips maps without a MealPlan entry, and distinctUntilChanged makes a reload
        // happen once each time the status changes to Completed, not on repeated Completed
        // emissions.
        asyncProcessFlow
            .mapNotNull { it[AsyncProcessType.MealPlan] }
            .distinctUntilChanged()
            .onEach { status ->
                if (status == AsyncProcessStatus.Completed) {
                    onMealPlanUpdated()
                }
            }
            .launchIn(viewModelScope)


        // Only the first plan of each emission is used; an error is logged and ends this
        // collection.
        subscribeMealPlanUpdatesUseCase()
            .onEach { mealPlans ->
                mealPlans.firstOrNull()?.let {
                    selectedMealPlan = it
                    val dates = shoppingListManager.getSelectedRange()
                    // Selected makes selectPeriod check the stored dates against this plan.
                    selectPeriod(dates.first, dates.second, Selected(it))
                }
            }
            .catch { ErrorLogger.logError(it) }
            .launchIn(viewModelScope)

    }

    fun selectPeriod(
        startDate: LocalDate,
        endDate: LocalDate,
        source: PlanAction
    ) {
        hideSnackBarWithError()
        var start = startDate
        var end = endDate
        // Whether the selected dates have to be stored as well
        var updateSelectedDates = false
        when (source) {
            // These actions keep the given dates and do not persist them; Close persists them
            // unchanged.
            Back, Retry, PlanAction.Dismissed, PlanAction.Refresh -> Unit
            Close -> {
                updateSelectedDates = true
            }
            is Selected -> {
                val mealPlan = source.mealPlan
                // The check is true only when the stored dates lie inside the plan, with the start
                // on or after mealPlanStartDate and the end on or before endDate.
                val currentDateRange = shoppingListManager.getSelectedDates()
                // Check if the selected range is already in selected meal plan
                val isDateRangeValid =
                    ((currentDateRange.first.isEqual(mealPlan.mealPlanStartDate) || currentDateRange.first.isAfter(
                        mealPlan.mealPlanStartDate
                    ))
                            && ((currentDateRange.second.isEqual(mealPlan.endDate) || currentDateRange.second.isBefore(
                        mealPlan.endDate
                    ))))

                // For example, for a plan from 1 to 20 March with stored dates of 25 February to 3
                // March, the range moves to 1 to 7 March; a plan ending 4 March gives 1 to 4
                // March. When the check passes, the passed-in dates stay as they are.
                if (isDateRangeValid.not()) {
                    // Otherwise move the range to the first week of the meal plan
                    start = mealPlan.mealPlanStartDate
                    end = mealPlan.endDate
                    val oneWeekEndDate = start.plusDays(6)
                    if (end.isBefore(oneWeekEndDate).not()) {
                        end = oneWeekEndDate
                    }
                    updateSelectedDates = true
                }

            }
        }

        // The range is always written; the selected dates are written only when the action or the
        // adjustment asks for it.
        shoppingListManager.setSelectedRange(Pair(start, end))
        if (updateSelectedDates) {
            shoppingListManager.setSelectedDates(start, end)
        }

        val plan = selectedMealPlan ?: return
        val dates = shoppingListManager.getSelectedDates()
        // Find the range of the meal plan split that matches the selected range
        val dateRanges = plan.splitByMealPlan(dates.first, dates.second)
        val currentDateRange = dateRanges.firstOrNull {
            it.startDate == start && it.endDate == end
        } ?: return

        val startDate = currentDateRange.startDate
        val endDate = currentDateRange.endDate

        when (currentDateRange.type) {
            // No ingredients exist before the plan starts, so the state carries the plan's start
            // date instead of a list.
            DateRangeType.BeforeMealPlan -> {
                shoppingListJob?.cancel()
                stateFlow.value = MealPlanPeriod.MealPlanStartPeriod(
                    startDate = startDate,
                    endDate = endDate,
                    mealPlanStartDate = plan.mealPlanStartDate
                )
            }
            DateRangeType.ActiveMealPlan -> {
                // Loading the ingredients of the selected range for the shopping list
                ingredientsJob?.cancel()
                shoppingListJob?.cancel()
                isLoadingShoppingList = true

                val params = SubscribeShoppingListIngredientsUseCase.DateRangeParams(
                    startDate = startDate,
                    endDate = endDate
                )
                // Identical ingredient emissions are dropped; each new one goes to
                // LoadShoppingListAction, and an error goes to LoadShoppingListErrorHandler and
                // stops this collection.
                shoppingListJob = subscribeShoppingListIngredientsUseCase.execute(params)
                    .distinctUntilChanged()
                    .onEach(
                        LoadShoppingListAction(
                            viewModel = this,
                            startDate = startDate,
                            endDate = endDate,
                            calendarState = plan
                        )::invoke
                    )
                    .catch { LoadShoppingListErrorHandler()(it) }
                    .launchIn(viewModelScope)

            }
            // After the plan there is also no list; the state points at the first day past the
            // plan.
            DateRangeType.AfterMealPlan -> {
                shoppingListJob?.cancel()
                stateFlow.value = MealPlanPeriod.CurrentPeriod(
                    startDate = startDate,
                    endDate = endDate,
                    currentDate = startDate,
                    // day after the last meal plan day
                    firstDayOutsideMealPlan = plan.dayAfterEnd
                )
            }
        }
    }

    fun hideSnackBarWithError() {
        viewModelScope.launch {
            // A null message tells the screen to hide the snackbar; the send runs in a coroutine
            // so callers need not suspend.
            snackBarChannel.send(null)
        }
    }

    /**
     * Stores the checked state for the ingredient's own calculation and every one merged into it from
     * other days (as CheckIngredientAction does); the list updates from the repository's flow.
     */
    fun onCheckIngredient(ingredient: IngredientModel, isChecked: Boolean) {
        viewModelScope.launch {
            runCatching {
                // The ids combine the linked ones with the ingredient's own, so linked [4, 7] with
                // own 9 are saved as [4, 7, 9]; a failure is only logged.
                saveIngredientCheckUseCase(
                    SaveIngredientCheckUseCase.Params(ArrayList(ingredient.linkedCalculationIds + ingredient.ingredient.calculationId), isChecked)
                )
            }.onFailure { ErrorLogger.logError(it) }
        }
    }

    /**
     * Moves the list to the plan window before the selected one; nothing happens without a plan or
     * when the selection is already the first window.
     */
    fun showPreviousWeek() {
        val plan = selectedMealPlan ?: return
        val (start, end) = shoppingListManager.getSelectedRange()
        // Windows come from the current range, and only active ones count, so an index of 0, or -1
        // when no window matches, leaves the selection as it is.
        val windows = plan.splitByMealPlan(start, end).filter { it.type == DateRangeType.ActiveMealPlan }
        val index = windows.indexOfFirst { it.startDate == start && it.endDate == end }
        if (index > 0) {
            val previous = windows[index - 1]
            // Close makes selectPeriod persist the earlier window as the selected dates.
            selectPeriod(previous.startDate, previous.endDate, Close)
        }
    }

    fun refreshWithCurrentWeek() {
        val dates = shoppingListManager.getSelectedRange()
        // Retry reloads the same range without persisting it.
        selectPeriod(dates.first, dates.second, Retry)
    }

    fun onMealPlanUpdated() {
        val dates = shoppingListManager.getSelectedRange()
        // Back reselects the stored range without changing or persisting it.
        selectPeriod(dates.first, dates.second, Back)

        // This checks the state as it stands when selectPeriod returns; the load coroutine runs
        // only for a category period.
        if (state.value is MealPlanPeriod.CategoryPeriod) {
            analytics.logEvent(ShoppingListShown)
            viewModelScope.launch { ShoppingListLoadCoroutine(this@ShoppingListViewModel)() }
        }

    }
    companion object {
        /**
         * Builds the UI model with the amounts copied into the ingredient; the buy-more fields
         * repeat those same amounts only when isBuyMoreIngredient is set, and linked ids and meals
         * start empty.
         */
        internal fun mapToUiState(
            ingredient: ShoppingListIngredient,
            isBuyMoreIngredient: Boolean = false
        ): IngredientModel {
            val amount = ingredient.getAmount()
            val extraAmount = ingredient.getOptionalAmount()
            return IngredientModel(
                ingredient = ingredient.value.copy(
                    amount = amount,
                    extraAmount = extraAmount
                ),
                isChecked = ingredient.checked,
                buyMoreAmount = if (isBuyMoreIngredient) amount else null,
                buyMoreExtraAmount = if (isBuyMoreIngredient) extraAmount else null,
                linkedCalculationIds = arrayListOf(),
                meals = emptyList(),
            )
        }
    }
}
