/*
 * Backs a tracker food-info sheet. It loads either an already logged entry or a food to log, keeps
 * the chosen serving and amount in trackedItem, and publishes a FoodInfoState through LiveData. A
 * click runs the pending action (log, update, undo or forbidden-log navigation) through the
 * matching use case, then moves pendingAction, wasLogged and the state on. Results reach the
 * screen through one-shot channel flows for saving, errors and loading, a shared flow for
 * navigation, and the warningVisible LiveData. One of the two load methods must fill trackedItem
 * before the serving handlers, actions or element-click analytics run, because all of them read
 * it.
 */
package app.tracker.foodinfo

import app.analytics2.AlteTorMapper
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import app.customentry.CustomEntryTab
import app.customentry.FoodInfoState
import app.customentry.FoodInfoState.FoodLogAction.ForbiddenLog
import app.customentry.FoodInfoState.FoodLogAction.Log
import app.customentry.FoodInfoState.FoodLogAction.NoAction
import app.customentry.FoodInfoState.FoodLogAction.UndoLog
import app.customentry.FoodInfoState.FoodLogAction.Update
import db.FoodItem
import db.NutritionKind
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.ui.extensions.daysUntil
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.mapper2.toTrackedItem
import app.mapscore.MapScoreUseCase
import mealsource.MealSourceMapper
import app.model5.ApiError
import app.model5.Result
import app.model5.UnitResult
import reporting.ErrorReporter
import app.tracker.calculateTrackerValue
import app.domain.trackers.FetchTrackedFoodDetailsUseCase
import trackers.GetTrackedFoodUseCase
import app.domain.trackers.ObserveTrackedFoodUseCase
import usecases.ObserveTrackerFoodUseCase
import app.domain.trackers.RemoveTrackedFoodUseCase2
import app.domain.trackers.TrackFoodUseCase
import trackers.UpdateTrackedFoodUseCase
import analytics.Analytics
import app.ui2.LoadResult
import app.ui2.toIsoString
import app.ui2.toLoadResult
import app.util.createEventFlow
import java.time.LocalDate
import java.util.concurrent.CancellationException

class TrackerFoodInfoViewModel(
    private val fetchTrackedFoodDetailsUseCase: FetchTrackedFoodDetailsUseCase,
    private val subscribeTrackedFoodDetailsUseCase: ObserveTrackedFoodUseCase,
    private val updateTrackedFoodUseCase: UpdateTrackedFoodUseCase,
    private val trackFoodUseCase: TrackFoodUseCase,
    private val getTrackedFoodUseCase: GetTrackedFoodUseCase,
    internal val analytics: Analytics,
    internal val mapScoreUseCase: MapScoreUseCase,
    private val removeTrackedFoodUseCase: RemoveTrackedFoodUseCase2,
    internal val observeTrackerFoodUseCase: ObserveTrackerFoodUseCase,
) : ViewModel() {

    /**
     * Reading this before a load has set it throws UninitializedPropertyAccessException.
     * loadTrackedFood sets it only after its fetch succeeds, and loadFood sets it only on the
     * first emitted food.
     */
    internal lateinit var trackedItem: TrackedItem
    private var cachedDetails: FoodItem? = null
    private var actionJob: Job? = null
    /**
     * Set only after a successful logFood and cleared by a successful removeFood. updateFood sends
     * it as the save flag, so the screen can tell whether this sheet created the entry.
     */
    private var wasLogged = false

    /**
     * Assigned with .value, which must happen on the main thread. viewModelScope runs its
     * coroutines on the main dispatcher, so the launched blocks below can write it directly.
     */
    val state = MutableLiveData<FoodInfoState>()
    val warningVisible = MutableLiveData(false)

    /**
     * receiveAsFlow on a channel hands each value to a single collector, so a save, error or
     * loading signal is consumed once rather than replayed.
     */
    private val saveRequests = createEventFlow<Boolean>()
    val saveRequestsFlow = saveRequests.receiveAsFlow()

    private val errorRequests = createEventFlow<LoadResult>()
    val errorsFlow = errorRequests.receiveAsFlow()

    /**
     * A MutableSharedFlow with no replay and no buffer drops values emitted while nobody collects.
     * emit also suspends until every current collector has received the value.
     */
    internal val navigationEvents = MutableSharedFlow<Any?>()
    val navigationEventsFlow = navigationEvents.asSharedFlow()

    private val loadingRequests = createEventFlow<Boolean>()
    val loadingFlow = loadingRequests.receiveAsFlow()

    private var servingMultiplier = 1f
    private var pendingAction: FoodInfoState.FoodLogAction = FoodInfoState.FoodLogAction.NoAction
    private var alteTor: AlteTor = AlteTor.Unknown
    /**
     * A placeholder until one of the load methods overwrites it with the date the entry belongs
     * to.
     */
    private var date: LocalDate = LocalDate.now()

    /**
     * Loads a logged entry for editing. Custom and calculated entries can't be edited here, so they
     * get no action; any other entry is offered an update.
     */
    fun loadTrackedFood(date: LocalDate, trackedFoodId: String, type: TrackerFood.Type, alteTor: AlteTor) {
        this.date = date
        this.alteTor = alteTor
        viewModelScope.launch {
            loadingRequests.send(true)
            try {
                val record = getTrackedFoodUseCase.execute(GetTrackedFoodUseCase.Params(trackedFoodId))
                trackedItem = record.toTrackedItem(alteTor == AlteTor.ExtraMeal)
                // Custom and calculated entries fall into the NoAction branch. Every other type,
                // including types added later, falls through to Update.
                pendingAction = when (type) {
                    TrackerFood.Type.MealCalculation,
                    TrackerFood.Type.Custom,
                    TrackerFood.Type.CustomLanvaNor -> NoAction
                    else -> Update
                }
                state.value = FoodInfoState(record.food, trackedItem.servingAmount, trackedItem.serving, pendingAction, null)
                updateWarningVisibility()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorLogger.log(e)
                showError(e.toLoadResult())
            } finally {
                // Sent in finally, so the loading indicator is cleared after success and after a
                // handled failure alike.
                loadingRequests.send(false)
            }
        }
    }

    /**
     * Loads a food to log: the details are fetched into the tracker store and the screen follows
     * the stored food. A food whose logging is disabled offers ForbiddenLog instead of Log.
     */
    fun loadFood(date: LocalDate, foodId: String, type: TrackerFood.Type, alteTor: AlteTor, isDisabledLogMeal: Boolean) {
        this.date = date
        this.alteTor = alteTor
        pendingAction = if (isDisabledLogMeal) ForbiddenLog else Log
        val extraLog = alteTor == AlteTor.ExtraMeal
        // The collector and the fetch below run side by side. The fetch fills the tracker store,
        // and this observer turns each stored version of the food into a new state.
        observeTrackerFoodUseCase.observe(ObserveTrackerFoodUseCase.Params(foodId))
            .onEach { food ->
                // The food's default serving, once; later emissions keep the person's choice.
                if (!::trackedItem.isInitialized) trackedItem = food.toTrackedItem(extraLog)
                state.value = FoodInfoState(food, trackedItem.servingAmount, trackedItem.serving, pendingAction, null)
                updateWarningVisibility()
            }
            .launchIn(viewModelScope)
        // The fetch result is not used here. It reaches the screen only through the observer
        // started above.
        viewModelScope.launch {
            loadingRequests.send(true)
            try {
                fetchTrackedFoodDetailsUseCase.execute(FetchTrackedFoodDetailsUseCase.Params(foodId, type, extraLog))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorLogger.log(e)
                showError(e.toLoadResult())
            } finally {
                loadingRequests.send(false)
            }
        }
    }

    fun onServingNumberChanged(value: Float) {
        trackedItem = trackedItem.copy(servingAmount = value)
        // If no state has been published yet, the ?. leaves state null, while trackedItem still
        // records the new amount.
        state.value = state.value?.copy(servingSize = value)
        updateWarningVisibility()
        // Runs in its own coroutine so this handler returns straight away. It is cancelled
        // together with the ViewModel.
        viewModelScope.launch { ValidateInputLambda(this@TrackerFoodInfoViewModel).invoke() }
    }

    fun onServingSelected(serving: FoodItem) {
        trackedItem = trackedItem.copy(serving = serving)
        state.value = state.value?.copy(selectedFood = serving)
        updateWarningVisibility()
    }

    fun onActionClicked(tab: String) {
        // Ignore clicks while the previous action is still running
        if (actionJob?.isActive == true) return
        // Kept in actionJob so the guard above can see whether this click's work is still running.
        actionJob = viewModelScope.launch {
            when (pendingAction) {
                NoAction -> Unit
                Log -> { logFood(tab) }
                Update -> { updateFood() }
                UndoLog -> { removeFood(tab) }
                ForbiddenLog -> {
                    // Emitting in a separate coroutine lets actionJob finish without waiting for
                    // navigation collectors to receive the event.
                    viewModelScope.launch {
                        navigationEvents.emit(ForbiddenLog)
                    }
                }
            }
        }
    }

    private suspend fun logFood(tab: String) {
        // The analytics event goes out before the request, so it is sent even when logging then
        // fails.
        sendTrackingEvent(Event.LogFood, trackedItem, tab)
        try {
            val params = TrackFoodUseCase.TrackFoodParams(
                date = date,
                alteTor = alteTor,
                food = trackedItem
            )
            when (val result = trackFoodUseCase.execute(params)) {
                is Result.Success -> {
                    // The returned record replaces the local item, so a later removeFood reads the
                    // trackedFoodId of the entry that was actually created.
                    trackedItem = result.value.toTrackedItem(alteTor == AlteTor.ExtraMeal)
                    wasLogged = true

                    // An extra-meal entry keeps the sheet open and turns the button into undo. Any
                    // other alteTor asks the screen to save and close with true.
                    if (alteTor == AlteTor.ExtraMeal) {
                        pendingAction = UndoLog
                        state.value = state.value?.copy(action = UndoLog)
                    } else {
                        saveRequests.send(true)
                    }
                }
                is Result.Failed -> handleFailure(result.apiError)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            showError(e.toLoadResult())
        }
    }

    private suspend fun removeFood(tab: String) {
        sendTrackingEvent(Event.RemoveFood, trackedItem, tab)

        // Launched as a separate coroutine, so it runs alongside the removal below rather than
        // after it.
        viewModelScope.launch(block = TrackerFoodInfoCheckMapScoreAction(this@TrackerFoodInfoViewModel))

        try {
            val foodId = trackedItem.trackedFoodId ?: ""
            val params = RemoveTrackedFoodUseCase2.RemoveTrackedFoodParams(
                trackedFoodId = foodId,
                alteTor = alteTor,
                date = date
            )
            val result = removeTrackedFoodUseCase.execute(params)

            if (result is UnitResult.Failed) {
                handleFailure(result.apiError)
            } else {
                // After a successful undo the button offers logging again, so the same food can be
                // re-logged from this sheet.
                pendingAction = Log
                state.value = state.value?.copy(action = Log)
                wasLogged = false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            showError(e.toLoadResult())
        }
    }

    private suspend fun updateFood() {
        val food = trackedItem.food

        analytics.track(
            Event.FoodUpdated,
            buildMap {
                put("alteTor", AlteTorMapper.map(alteTor))
                // mealID is added only for nutrition-plan foods, so other foods send just alteTor
                // and mealSource.
                if (food.isNutritionPlan) put("mealID", food.id)
                put("mealSource", MealSourceMapper.toString(food.source))
            }
        )

        try {
            val params = UpdateTrackedFoodUseCase.UpdateTrackedFoodParams(
                alteTor = alteTor,
                trackedFood = trackedItem,
                date = date
            )
            when (val result = updateTrackedFoodUseCase.execute(params)) {
                UnitResult.Success -> {
                    // Example: opened through loadTrackedFood, wasLogged is false and the screen
                    // receives false. After an extra-meal log followed by an update, it receives
                    // true.
                    saveRequests.send(wasLogged)
                }
                is UnitResult.Failed -> handleFailure(result.apiError)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            showError(e.toLoadResult())
        }
    }

    // The sheet's title, calories and macros rows report which element was clicked.
    fun openEditMode(view: View) = sendElementClickedEvent(CustomEntryTab.Title)

    fun openCaloriesDetails() = sendElementClickedEvent(CustomEntryTab.Calories)

    fun openPfcDetails() = sendElementClickedEvent(CustomEntryTab.Pfc)

    /**
     * Reads trackedItem, so calling this before a load has finished throws.
     */
    fun sendElementClickedEvent(element: CustomEntryTab) {
        val properties = mapOf<String, Any>(
            "place" to element.analyticsValue,
            "mealSource" to MealSourceMapper.toString(trackedItem.food.source)
        )
        analytics.track(Event.ElementClicked, properties)
    }

    fun sendTrackingEvent(event: Event, trackedFood: TrackedItem, tab: String) {
        // Each call computes one nutrient for the item. The lambda names which one is taken.
        val calories = trackedFood.calculateTrackerValue { calories }
        val proteins = trackedFood.calculateTrackerValue { protein }
        val carbs = trackedFood.calculateTrackerValue { carbs }
        val fats = trackedFood.calculateTrackerValue { fats }
        val eventDate = date.toIsoString()
        val alteTorValue = AlteTorMapper.map(alteTor)
        val mealSource = MealSourceMapper.toString(trackedFood.food.source)

        val params = buildMap {
            putAll(
                listOf(
                    "module" to Event.Module.Tracker,
                    "calories" to calories,
                    "proteins" to proteins,
                    "carbs" to carbs,
                    "fats" to fats,
                    "date" to eventDate,
                    "alteTor" to alteTorValue,
                    "mealSource" to mealSource,
                    "tab" to tab
                )
            )

            // source separates extra-meal logging from every other alteTor, which is reported as
            // nutrition search.
            put(
                "source",
                if (alteTor == AlteTor.ExtraMeal) {
                    Event.LogSource.LogExtra.value
                } else {
                    Event.SourceValue.TrackNutritionSearch.toString()
                }
            )

            // daysFromToday is attached only to log events. Remove and other events carry just the
            // date.
            if (event is Event.LogFood) {
                put("daysFromToday", date.daysUntil())
            }

            if (trackedFood.food.isNutritionPlan) {
                put("mealID", trackedFood.food.id)
            }
        }

        analytics.track(event, params)
    }

    /**
     * A validation error shows its first detail message, or an empty message if it has no details.
     * Every other ApiError is shown and reported as no internet.
     */
    private suspend fun handleFailure(apiError: ApiError) {
        if (apiError is ApiError.ValidationError) {
            val message = apiError.details.firstOrNull()?.message ?: ""
            showError(error = LoadResult.Error(message), errorType = ErrorType.Validation)
        } else {
            showError(error = LoadResult.NoInternet, errorType = ErrorType.NoInternet)
        }
    }

    /**
     * The error is sent to the screen first and then reported. An explicit errorType wins over the
     * mapping below, so handleFailure's validation errors are reported as Validation, not
     * Unsupported.
     */
    private suspend fun showError(error: LoadResult, errorType: ErrorType? = null) {
        errorRequests.send(error)

        // Example: LoadResult.Error("x") with no errorType maps to Unsupported, and
        // LoadResult.Unknown maps to Unknown.
        val type = errorType ?: when (error) {
            LoadResult.NoInternet -> ErrorType.NoInternet
            LoadResult.Unknown -> ErrorType.Unknown
            else -> ErrorType.Unsupported
        }

        ErrorReporter.report(type, Screen.TrackerFoodInfo, analytics)
    }

    /**
     * Example: a 300-calorie serving at amount 2 gives 600, within 5000, so the value is true. At
     * amount 20, or at amount 0, it is false.
     */
    fun updateWarningVisibility() {
        // A missing serving counts as 0 calories. The null check below still decides visibility on
        // its own.
        val amount = trackedItem.serving?.calories?.value ?: 0f
        val servingAmount = trackedItem.servingAmount

        // Serving amount must be within (0, 10] and the total calories at most 5000
        val shouldBeVisible = trackedItem.serving != null &&
            servingAmount > 0f && servingAmount <= 10f && (servingAmount * amount) <= 5000f
        warningVisible.value = shouldBeVisible
    }

    companion object {
        /**
         * Refetches into the tracker store using the ViewModel's current alteTor. Any change
         * reaches the screen only through an observer that loadFood started.
         */
        fun loadTrackedFood(viewModel: TrackerFoodInfoViewModel, foodId: String, foodType: TrackerFood.Type, preferredServingId: NutritionKind? = null, keepAction: Boolean = false) {
            viewModel.viewModelScope.launch {
                viewModel.fetchTrackedFoodDetailsUseCase.execute(
                    FetchTrackedFoodDetailsUseCase.Params(foodId, foodType, viewModel.alteTor == AlteTor.ExtraMeal)
                )
            }
        }

        /**
         * Built from the arguments and the ViewModel's alteTor only, so it does not read
         * trackedItem and works before any load.
         */
        fun sendMealLoggedEvent(viewModel: TrackerFoodInfoViewModel, food: TrackerFood, mealSource: String) {
            viewModel.analytics.track(
                Event.MealLogged,
                buildMap {
                    putAll(
                        listOf(
                            "alteTor" to AlteTorMapper.map(viewModel.alteTor),
                            "mealSource" to mealSource
                        )
                    )
                    // As in updateFood, mealID is added only for nutrition-plan foods.
                    if (food.isNutritionPlan) put("mealID", food.id)
                }
            )
        }
    }
}
