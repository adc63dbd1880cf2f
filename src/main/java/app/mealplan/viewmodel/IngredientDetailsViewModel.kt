/*
 * Shows the details of one shopping-list ingredient over the date range that DateRangeHolder holds
 * at construction. calculateState subscribes to the per-day ingredient lists and adds up every
 * meal's amount of the chosen ingredient. It then publishes Selected with the meals that use the
 * ingredient, or Hidden when none match. fetchAndShowShoppingList first refreshes the shopping
 * list for each date in the range and calls calculateState only if that succeeds. Each method
 * cancels its own previous job, so a new call replaces the earlier one.
 */
package app.mealplan.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mealplan.datesBetween
import app.meal.MealPlan
import app.mealplan3.IngredientModel
import app.mealplan3.IngredientState
import app.model5.Amount
import app.model5.Ingredient
import app.usecases.mealplan.GetMealPlanStatusUseCase
import logging.ErrorLogger
import daterange.DateRangeHolder
import java.time.LocalDate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import shoppinglist.FetchShoppingListUseCase
import shoppinglist.SubscribeShoppingListIngredientsUseCase

internal class IngredientDetailsViewModel(
    private val getMealPlanUseCase: GetMealPlanStatusUseCase,
    private val subscribeShoppingListIngredientsUseCase: SubscribeShoppingListIngredientsUseCase,
    private val fetchShoppingListUseCase: FetchShoppingListUseCase,
    shoppingListManager: DateRangeHolder,
) : ViewModel() {
    /**
     * Starts as Shown until the first ingredient list arrives.
     */
    private val mutableState = MutableStateFlow<IngredientState>(IngredientState.Shown)
    private var fetchJob: Job? = null
    private var calculateJob: Job? = null
    private var selectedMealPlan: MealPlan = MealPlan.EMPTY
    private val startDate: LocalDate
    private val endDate: LocalDate
    val state = mutableState.asStateFlow()

    /**
     * The range is read once, so a later change in DateRangeHolder is not seen by this instance.
     */
    init {
        val shoppingListDate = shoppingListManager.getSelectedRange()
        startDate = shoppingListDate.first
        endDate = shoppingListDate.second
    }

    fun calculateState(ingredientId: String) {
        // Cancelling the previous job also stops its flow subscription, because the flow is
        // launched in the job's own scope.
        calculateJob?.cancel()
        calculateJob = viewModelScope.launch {
            // When execute() yields no first element, the coroutine ends here and no subscription
            // starts.
            if (selectedMealPlan.isValid) selectedMealPlan = getMealPlanUseCase.execute().firstOrNull() ?: return@launch
            subscribeShoppingListIngredientsUseCase(SubscribeShoppingListIngredientsUseCase.DateRangeParams(startDate, endDate))
                .distinctUntilChanged()
                .onEach { ingredients ->
                    val mealInfos: ArrayList<IngredientModel.MealModel> = arrayListOf()
                    // Running total: the first match copies its ingredient, and later matches add
                    // their amount, e.g. 100 and 50 give 150. The extra amount is added only onto
                    // a non-null total, and a missing optional amount counts as zero.
                    var ingredient: Ingredient? = null
                    ingredients?.forEach { dailyIngredients ->
                        dailyIngredients.ingredients.filter { it.value.ingredientId == ingredientId }.forEach { mealIngredient ->
                            ingredient = ingredient?.copy(
                                amount = ingredient!!.amount + mealIngredient.getAmount(),
                                extraAmount = ingredient!!.extraAmount?.plus(mealIngredient.getOptionalAmount() ?: Amount.ZERO)
                            ) ?: mealIngredient.value.copy(
                                amount = mealIngredient.getAmount(),
                                extraAmount = mealIngredient.getOptionalAmount()
                            )
                            // A match without a meal still counts in the total but adds no row.
                            mealIngredient.meal?.let { mealInfos.add(IngredientModel.MealModel(it, dailyIngredients.date, mealIngredient.alteTor)) }
                        }
                    }
                    // No match across all days, or a null list, gives Hidden.
                    mutableState.value = ingredient?.let { IngredientState.Selected(it, mealInfos) } ?: IngredientState.Hidden
                }
                .catch { ErrorLogger.log(it) }
                .launchIn(this)
        }
    }

    fun fetchAndShowShoppingList(ingredientId: String) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            if (selectedMealPlan.isValid) selectedMealPlan = getMealPlanUseCase.execute().firstOrNull() ?: return@launch
            try {
                fetchShoppingListUseCase(FetchShoppingListUseCase.Params(startDate.datesBetween(endDate)))
            } catch (error: Throwable) {
                // Rethrown so that cancelling the job, e.g. by a new call, is not logged as an
                // error.
                if (error is CancellationException) throw error
                ErrorLogger.log(error)
                return@launch
            }
            // Reached only after a successful fetch, so the new subscription reflects the
            // refreshed list.
            calculateState(ingredientId)
        }
    }
}
