/*
 * Drives a form for logging a hand-entered food (name, calories, carbs, fats, proteins) for a date
 * and meal slot, and for undoing that log. Each form edit replaces `formData` and rebuilds the
 * action button. `onActionClicked` runs one save or undo at a time, then rebuilds the button
 * again. A save stores the returned record, which flips the button to undo; an undo clears it.
 * Successes go out on `eventFlow`, failures on `errorFlow`, and failure messages are also mapped
 * into `eventFlow`. `refreshes` tells listeners that tracked data changed, and `date` must be set
 * before any action runs.
 */
package app.tracker.foodinfo

import entrymodels.ValidationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.events.ScanMealAdded
import analytics.Analytics
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.analytics2.AlteTorMapper
import mealsource.MealSourceMapper
import app.customentry.ActionButtonType
import app.customentry.CustomEntryAction
import app.customentry.CustomEntryActionButton
import app.customentry.CustomEntryState
import app.customentry.CustomEntryTab
import app.domain.trackers.RemoveTrackedFoodUseCase2
import app.domain.trackers.TrackCustomFoodUseCase
import reporting.ErrorReporter
import logging.ErrorLogger
import app.mapper2.toTrackedItem
import app.mapscore.MapScoreUseCase
import app.math.FloatInterpolator
import app.model5.Amount
import app.model5.ApiError
import app.model5.FoodSource
import app.model5.UnitResult
import app.units2.UnitSystem
import app.tracker.calculateTrackerValue
import app.ui.extensions.daysUntil
import app.ui2.LoadResult
import app.ui2.toIsoString
import app.ui2.toLoadResult
import units.UnitSystemManager
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tracker.food.models.ServingSummary
import tracker.food.models.TrackedFoodRecord
import java.time.LocalDate

/**
 * Actions run on the injected `coroutineScope`, while refresh signals and the shared flows use
 * `viewModelScope`.
 */
class CustomEntryViewModel(
    private val trackCustomFoodUseCase: TrackCustomFoodUseCase,
    internal val unitSystemManager: UnitSystemManager,
    private val converter: FloatInterpolator,
    private val coroutineScope: CoroutineScope,
    private val mapScoreUseCase: MapScoreUseCase,
    internal val analytics: Analytics,
    private val removeTrackedFoodUseCase: RemoveTrackedFoodUseCase2,
) : ViewModel() {
    /**
     * Read by both save and undo, and by analytics. Reading it before assignment throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var date: LocalDate
    /**
     * Holds the record from the last successful save. While it is non-null the button is
     * `UndoLog`, and undo removes this record.
     */
    private var trackedFood: TrackedFoodRecord? = null
    /**
     * Keeps the last launched action, so a click that arrives while it is still active is dropped.
     */
    private var actionJob: Job? = null

    /**
     * Keeps its default button until the first `updateActionState` call.
     */
    private val formStateFlow = MutableStateFlow(CustomEntryActionButton())
    val formState = formStateFlow.asStateFlow()
    internal val uiStateFlow = MutableStateFlow<CustomEntryAction>(CustomEntryAction.Create)
    val uiState = uiStateFlow.asStateFlow()
    /**
     * Created with the default rendezvous capacity, so `send` suspends until the eagerly started
     * share collector takes the value.
     */
    private val eventChannel = Channel<ValidationEvent>()
    private val errorChannel = Channel<LoadResult>()
    /**
     * Shared eagerly with no replay. An error emitted while no one collects is not delivered to
     * later subscribers.
     */
    val errorFlow: Flow<LoadResult> = errorChannel.receiveAsFlow().shareIn(viewModelScope, SharingStarted.Eagerly)
    // A completed save, or the message of an entry the server rejected (a LoadResult.Error); shared, so both the
    // sheet (which closes on a save) and its form (which shows the message) hear each event.
    val eventFlow: Flow<ValidationEvent> = merge(
        eventChannel.receiveAsFlow(),
        errorFlow.mapNotNull { (it as? LoadResult.Error)?.let { error -> ValidationEvent.Error(error.message) } },
    ).shareIn(viewModelScope, SharingStarted.Eagerly)
    /**
     * Has no replay or buffer, so `emit` waits for every current subscriber. An empty
     * `CustomEntryFieldErrors` serves only as the signal.
     */
    private val refreshSignals = MutableSharedFlow<app.customentry.CustomEntryFieldErrors>()
    val refreshes = refreshSignals.asSharedFlow()
    internal val caloriesError = MutableSharedFlow<app.base.UiText?>()
    /**
     * Replaced as a whole by `updateForm`. `saveCustomFood` reads a snapshot of it.
     */
    var formData: CustomEntryState = CustomEntryState()

    fun onActionClicked(buttonType: ActionButtonType, alteTor: AlteTor, photoSource: String?, tab: String) {
        // Ignores repeat clicks while a save or undo is still running.
        if (actionJob?.isActive == true) return

        actionJob = coroutineScope.launch {
            when (buttonType) {
                ActionButtonType.Log -> saveCustomFood(alteTor, photoSource, tab)
                ActionButtonType.UndoLog -> undoTrackedFood(alteTor, tab)
            }
            // Both branches disable the button, so this re-enables it. After a save it shows
            // `UndoLog`; after a successful undo it shows `Log`. After a failure the type is
            // unchanged.
            updateActionState()
        }
    }

    private suspend fun saveCustomFood(alteTor: AlteTor, photoSource: String?, tab: String) {
        // Snapshot taken so that edits made while the request suspends don't change what is saved.
        val savedState = formData
        formStateFlow.value = formStateFlow.value.copyDisabled()

        try {
            // Missing calories become 0, a missing name becomes empty, and each macro is converted
            // from the user's unit system to metric.
            val summary = ServingSummary(
                energy = savedState.calories ?: 0.0f,
                carbs = savedState.carbs.toMetricWeight(),
                fats = savedState.fats.toMetricWeight(),
                proteins = savedState.proteins.toMetricWeight(),
                name = savedState.description.orEmpty(),
            )

            // Any non-null `photoSource` selects `LanvaNor`; only null gives `Custom`.
            val source = when (photoSource) {
                null -> FoodSource.Custom
                else -> FoodSource.LanvaNor
            }

            val trackedFoodRecord = trackCustomFoodUseCase.execute(
                params = TrackCustomFoodUseCase.TrackCustomFoodParams(
                    date = date,
                    alteTor = alteTor,
                    customFood = summary,
                    sourceType = source,
                )
            )

            trackAnalytics(
                event = Event.TrackFoodAdded,
                trackedFood = trackedFoodRecord.toTrackedItem(alteTor == AlteTor.ExtraMeal),
                alteTor = alteTor,
                tab = tab,
            )
            // Runs while `uiState` may still be `CreateWithPrepared`, so edits are compared
            // against the prepared form.
            trackEditedFields(photoSource)

            // Notify listeners that tracked data changed
            viewModelScope.launch {
                refreshSignals.emit(app.customentry.CustomEntryFieldErrors())
            }

            // Set last, so if the request or analytics throws, no record is kept and undo stays
            // unavailable.
            trackedFood = trackedFoodRecord
        } catch (error: Throwable) {
            // The return skips the `Success` event, so listeners get only the error.
            handleError(error.toLoadResult())
            return
        }

        // Sent only after the whole try block has completed.
        eventChannel.send(ValidationEvent.Success)
    }

    private suspend fun undoTrackedFood(alteTor: AlteTor, tab: String) {
        // With nothing to undo it returns without disabling the button. The caller still rebuilds
        // the button afterwards.
        val trackedFood = this@CustomEntryViewModel.trackedFood ?: return
        val item = trackedFood.toTrackedItem(true)
        formStateFlow.value = formStateFlow.value.copyDisabled()

        // Sent before the request, so the removal is tracked even if it then fails.
        trackAnalytics(
            event = Event.TrackFoodRemoved,
            trackedFood = item,
            alteTor = alteTor,
            tab = tab,
        )

        try {
            val result = removeTrackedFoodUseCase.execute(
                params = RemoveTrackedFoodUseCase2.RemoveTrackedFoodParams(
                    trackedFoodId = item.trackedFoodId.orEmpty(),
                    alteTor = alteTor,
                    date = date,
                )
            )
            if (result is UnitResult.Failed) {
                // A validation error shows its first detail message, or an empty one if there are
                // no details. Any other API error is treated as no internet.
                val (errorResult, errorType) = when (val error = result.apiError) {
                    is ApiError.ValidationError ->
                        LoadResult.Error(error.details.firstOrNull()?.message.orEmpty()) to ErrorType.Validation
                    else -> LoadResult.NoInternet to ErrorType.NoInternet
                }

                handleError(errorResult, errorType)
            } else {
                // Cleared only on success, so a failed undo keeps the `UndoLog` button available
                // for a retry.
                this@CustomEntryViewModel.trackedFood = null
                // Leaving `CreateWithPrepared` also stops later saves from reporting edited fields
                // against the prepared form.
                uiStateFlow.value = CustomEntryAction.Create

                // Notify listeners that tracked data changed
                viewModelScope.launch {
                    // Listeners are told to refresh only once the removal has succeeded.
                    refreshSignals.emit(app.customentry.CustomEntryFieldErrors())
                }
            }
        } catch (error: CancellationException) {
            // Rethrown so cancellation ends the job instead of being reported as an error.
            throw error
        } catch (error: Throwable) {
            ErrorLogger.log(error)
            handleError(error.toLoadResult())
        }
    }

    /**
     * Null counts as 0. The value is passed through `converter` as a weight from the current unit
     * system to `Metric`.
     */
    private fun Float?.toMetricWeight(): Float {
        val value = this ?: 0.0f
        val from = unitSystemManager.unitSystem
        val to = UnitSystem.Metric

        return converter.calculate(
            value = value,
            unit = Amount.AmountUnit.Weight,
            from = from,
            to = to
        )
    }

    /**
     * Sends on the rendezvous channel first, so reporting waits until the share collector takes
     * the result.
     */
    private suspend fun handleError(loadResult: LoadResult, errorType: ErrorType? = null) {
        errorChannel.send(loadResult)

        // An explicit `errorType` wins. Otherwise `NoInternet` and `Unknown` map directly, and any
        // other result, such as `LoadResult.Error`, is reported as `Unsupported`.
        val resolvedErrorType = errorType ?: when (loadResult) {
            LoadResult.NoInternet -> ErrorType.NoInternet
            LoadResult.Unknown -> ErrorType.Unknown
            else -> ErrorType.Unsupported
        }

        ErrorReporter.report(resolvedErrorType, Screen.CustomEntry, analytics)
    }

    private fun trackAnalytics(
        event: Event,
        trackedFood: TrackedItem,
        alteTor: AlteTor,
        tab: String,
    ) {
        val food = trackedFood.food

        val params = mutableMapOf<String, Any?>()
        params["module"] = Event.Module.Tracker
        // Each nutrient value comes from `calculateTrackerValue` applied to its own selector on
        // the tracked item.
        params["calories"] = trackedFood.calculateTrackerValue { calories }
        params["proteins"] = trackedFood.calculateTrackerValue { protein }
        params["carbs"] = trackedFood.calculateTrackerValue { carbs }
        params["fats"] = trackedFood.calculateTrackerValue { fats }
        params["date"] = date.toIsoString()
        params["alteTor"] = AlteTorMapper.map(alteTor)
        params["source"] = Event.SourceValue.TrackNutritionCustomEntry.toString()
        params["mealSource"] = MealSourceMapper.toString(food.source)
        params["tab"] = tab

        // `mealID` is sent only for nutrition-plan foods, and `daysFromToday` only for additions.
        if (food.isNutritionPlan) {
            params["mealID"] = food.id
        }
        if (event == Event.TrackFoodAdded) {
            params["daysFromToday"] = date.daysUntil()
        }

        analytics.track(event, params)
    }

    private fun trackEditedFields(photoSource: String?) {
        // Reports only for a prepared form that came with a photo source. In any other case
        // nothing is tracked.
        val preparedForm = (uiStateFlow.value as? CustomEntryAction.CreateWithPrepared)?.prepared ?: return
        if (photoSource == null) return

        val mealChanged = mutableListOf<CustomEntryTab>()
        if (preparedForm.description != formData.description) mealChanged.add(CustomEntryTab.Title)
        if (preparedForm.calories != formData.calories) mealChanged.add(CustomEntryTab.Calories)

        // `originalPFC` holds the current form values. If any one macro differs, `Pfc` is added
        // once; for example, prepared carbs of 20 against entered carbs of 25 add only `Pfc`.
        val originalPFC = listOf(formData.proteins, formData.carbs, formData.fats)
        val preparedPFC = listOf(preparedForm.proteins, preparedForm.carbs, preparedForm.fats)

        if (originalPFC != preparedPFC) {
            mealChanged.add(CustomEntryTab.Pfc)
        }

        analytics.track(
            ScanMealAdded,
            mapOf(
                "photoSource" to photoSource,
                "mealChanged" to mealChanged.map { it.analyticsValue }
            )
        )
    }

    // Each edit of the form replaces its field and rebuilds the log button from the new form.
    fun onDescriptionChanged(description: String) = updateForm { copy(description = description) }

    // The calories are also checked against their limit, and the field shows why a value over it can't be logged.
    fun onCaloriesChanged(calories: Float?) = updateForm { copy(calories = calories) }
        .also { viewModelScope.launch(block = CustomEntryCaloriesChangedAction(calories, this)) }

    fun onCarbsChanged(carbs: Float?) = updateForm { copy(carbs = carbs) }

    fun onProteinsChanged(proteins: Float?) = updateForm { copy(proteins = proteins) }

    fun onFatsChanged(fats: Float?) = updateForm { copy(fats = fats) }

    /**
     * Every setter goes through here, so the button always reflects the latest form.
     */
    private fun updateForm(change: CustomEntryState.() -> CustomEntryState) {
        formData = formData.change()
        updateActionState()
    }

    internal fun updateActionState() {
        // The calories field must be non-null and at most 5000, and the description must not be
        // blank. For example, "Soup" at 5000 enables the button, but 5000.1 or a blank name
        // disables it.
        val isEnteredDataValid =
            formData.description.isNullOrBlank().not() && formData.calories != null && formData.calories!! <= 5000f
        val isUndoEnabled = trackedFood != null
        // The type depends only on whether a record is held, not on whether the form is valid.
        val buttonType = when (isUndoEnabled) {
            true -> ActionButtonType.UndoLog
            false -> ActionButtonType.Log
        }

        formStateFlow.value = CustomEntryActionButton(
            isButtonEnabled = isEnteredDataValid,
            buttonType = buttonType,
        )
    }
}
