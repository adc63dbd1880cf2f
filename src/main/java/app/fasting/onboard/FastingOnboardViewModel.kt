/*
 * Runs a multi-step fasting onboarding sheet: it shows a primary plan picker, a full plan list, an
 * eating window picker and a closing step, then saves the chosen plan. Navigation runs from
 * onPrimaryAction through nextAfter and onStepSelected, which reloads categories and then calls
 * showStep or showPlanStep. Both of those build a FastingScreenState into uiState, save the
 * onboarding model and track the screen. Plain mutable fields hold the selection, the current step
 * and the flags. The meal reminders collected in init supply the default first meal time, and
 * plans must be filled before any step is shown.
 */
package app.fasting.onboard

import analytics.Analytics
import android.content.Context
import android.text.format.DateFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fasting3.FastingCategory
import channels.eventChannel
import app.util.emitUnit
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.domain.models.Reminder
import com.veltelio.uniwell.presentation.fasting.onboard.models.FastingOnboardSource
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import app.errors.trackError
import app.analytics.events2.ErrorType
import app.analytics.events2.LanneMexShown
import app.analytics.events2.FastingStepShown
import app.analytics.events2.Screen
import app.analytics.events2.ScreenSource
import fastingplan.ClearCurrentLanneMexUseCase
import extensions.catchErrors
import time.format.formatTime
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mealplan4.MealPlanMapper
import app.fasting.label.TimePickerType
import app.time4.mealRange
import app.ui2.formatTime
import app.error.ErrorMessage
import fasting.onboard2.Difficulty
import fasting.onboard2.FastingOnboardModel
import fasting.onboard2.FastingOnboardPrimaryPlansModel
import app.compose.FastingPrimaryPlanState
import app.fasting6.FastingRepositoryHolder
import app.fasting6.FastingRepositoryHolder2
import app.fasting6.FastingRepositoryWrapper
import app.fasting6.GetOrFetchFastingOnboardPrimaryPlansUseCase
import fasting4.LanneMexUseCase
import fasting4.AdjustFastingStartUseCase
import reminders.GetRemindersUseCase
import app.setup.mapper.toFlowScreen
import plan.selection.BeginnerPlanBuilder
import plan.selection.LightPlanBuilder
import plan.selection.LightPremiumPlanBuilder
import plan.selection.ClassicPlanBuilder
import plan.selection.ClassicPremiumPlanBuilder
import plan.selection.IntensePlanBuilder
import app.fasting4.FastingScreenState
import app.fasting4.FastingStep
import app.fasting4.MealTimeRange
import app.fasting4.StepTag
import app.ui2.LoadResult
import fasting3.LanneMex

/**
 * Repositories are reached through their wrappers' repository fields rather than being invoked,
 * except for the primary plans use case and the current-plan fetch, which are called directly.
 */
class FastingOnboardViewModel(
    internal val analytics: Analytics,
    internal val context: Context,
    subscribeRemindersUseCase: GetRemindersUseCase,
    private val getFastingCategories: LanneMexUseCase,
    private val getFastingOnboardData: FastingRepositoryWrapper,
    private val saveNewLanneMexUseCase: AdjustFastingStartUseCase,
    private val saveFastingOnboardData: FastingRepositoryHolder2,
    private val fetchCurrentLanneMex: ClearCurrentLanneMexUseCase,
    private val deleteFastingOnboardData: FastingRepositoryHolder,
    private val getOnboardPrimaryPlans: GetOrFetchFastingOnboardPrimaryPlansUseCase,
) : ViewModel() {

    /**
     * Stays null until showStep or showPlanStep first writes a state; updateReminderToggle and
     * onPlanSelected return a null state unchanged.
     */
    internal val _uiState = MutableStateFlow<FastingScreenState?>(null)
    val uiState = _uiState.asStateFlow()

    // The feature stub shown over the plan step, while one is open.
    private val _reminders = MutableStateFlow<FeatureStub?>(null)
    val reminders = _reminders.asStateFlow()
    /**
     * Each Unit sent here asks the UI to close the sheet; receiveAsFlow hands each event to a
     * single collector, so it is consumed once.
     */
    private val closeDialogChanel = eventChannel<Unit>()
    val closeDialogEvents = closeDialogChanel.receiveAsFlow()

    internal val selectPlanChanel = eventChannel<Unit>()
    val selectPlanEvents = selectPlanChanel.receiveAsFlow()

    /**
     * Carries ErrorMessage(LoadResult.Unknown) when category loading fails or the final save
     * throws.
     */
    private val finishChanel = eventChannel<ErrorMessage>()
    val finishEvents = finishChanel.receiveAsFlow()

    /**
     * Set only by onSecondaryAction; it makes selectedFastingType read savedPlanId and makes
     * onStepSelected route PrimaryPlanStep to showPlanStep.
     */
    internal var useCurrentPlan = false
    internal var isSaving: Boolean = false
    internal var timeChanged: Boolean = false
    private var eatingTimeStepVisited: Boolean = false
    /**
     * Set by the primary picker and also by onPlanSelected while useCurrentPlan is false;
     * findSelectedPlan falls back to the default plan while it is null.
     */
    internal var selectedPlanId: String? = null
    /**
     * Set from the full plan list, from the stored onboarding model when still null, or from
     * selectedPlanId when "more plans" is pressed.
     */
    internal var savedPlanId: String? = null
    /**
     * When set, it overrides the first meal reminder and the 09:00 default in mealTimeFor, and
     * savePlan uses it as is.
     */
    internal var manualTime: MealTimeRange? = null
    internal var planTimes : MealTimeRange? = null

    /**
     * Fallback first meal time when there is no manual time and no meal reminder.
     */
    private val defaultTime = LocalTime.parse("09:00")
    internal var plans: List<StepTag> = emptyList()
    /**
     * The flow starts on the primary picker; nextAfter uses this field to find the following step,
     * and saveOnboardData stores its name.
     */
    internal var currentStep: StepTag = StepTag.PrimaryPlanStep
    internal var source: FastingOnboardSource = FastingOnboardSource.Diary

    private val mealReminders = mutableListOf<Reminder>()
    init {
        // Each emission replaces mealReminders with only its Meal-type reminders; clearing first
        // means an emission without meal reminders leaves the list empty, so mealTimeFor drops
        // back to 09:00.
        subscribeRemindersUseCase()
            .onEach { reminders ->
                mealReminders.clear()
                val filtered = reminders.filter { reminder -> reminder.type == Reminder.Type.Meal }
                if (filtered.isNotEmpty()) mealReminders.addAll(filtered)
            }
            .catchErrors()
            .launchIn(viewModelScope)
    }

    /**
     * Enables or disables only the primary button and keeps the secondary one; a missing primary
     * button stays null.
     */
    private fun updateReminderToggle(isChecked: Boolean) {
        _uiState.update { state ->
            state?.let {
                it.copy(
                    bottomButtonsState = FastingScreenState.BottomButtonsState(
                        primaryButton = it.bottomButtonsState.primaryButton?.copy(
                            isEnabled = isChecked
                        ),
                        secondaryButton = it.bottomButtonsState.secondaryButton
                    )
                )
            }
        }
    }

    /**
     * Returns the "fastingHours:eatingHours" key of the type with this id; first throws
     * NoSuchElementException when no type matches.
     */
    internal suspend fun findPlanLabel(id: String): String {
        return getAllFastingTypes()
            .first { it.typeId == id }
            .let { planKey(it) }
    }

    // navigation
    internal suspend fun onStepSelected(step: StepTag) {
        // Categories are reloaded on every step change, and planTimes is recomputed from the plan
        // selected at that moment; on failure the error event is sent and the sheet closes.
        if (loadCategories().isSuccess) {
            planTimes = mealTimeFor(selectedFastingType())
            if (step is StepTag.PrimaryPlanStep && useCurrentPlan) {
                showPlanStep()
            } else {
                showStep(step)
            }
        } else {
            onLoadingFailed()
            closeDialog()
        }
    }

    internal suspend fun loadCurrentPlan(): FastingOnboardModel? {
        val model = getFastingOnboardData.fastingRepository.getOnboardModel()
        // Only fills savedPlanId when it is still null, so a plan picked in this session is not
        // overwritten by the stored one.
        if (model != null && savedPlanId == null) {
            savedPlanId = model.secondarySelectedLanneMexId
        }
        return model
    }

    private fun FastingOnboardPrimaryPlansModel.toPlansState(
        selectedId: String?
    ): FastingStep.PrimaryPlansStep {
        // Only Type entries become cards, and only the first three of them: their position picks
        // the builder, and the set of builders depends on the difficulty; a fourth type gets no
        // builder and is dropped.
        val types = primaryPlans.filterIsInstance<FastingCategory.Type>()
        val generatedPlans = when (complexity) {
            Difficulty.Easy -> types.mapIndexedNotNull { index, type ->
                val builder: ((Int, Int, String) -> FastingPrimaryPlanState)? = when (index) {
                    0 -> BeginnerPlanBuilder()
                    1 -> LightPremiumPlanBuilder()
                    2 -> ClassicPremiumPlanBuilder()
                    else -> null
                }
                builder?.invoke(type.fastingHours, type.eatingHours, type.typeId)
            }
            Difficulty.Medium -> types.mapIndexedNotNull { index, type ->
                val builder: ((Int, Int, String) -> FastingPrimaryPlanState)? = when (index) {
                    0 -> LightPlanBuilder()
                    1 -> ClassicPlanBuilder()
                    2 -> IntensePlanBuilder()
                    else -> null
                }
                builder?.invoke(type.fastingHours, type.eatingHours, type.typeId)
            }
        }
        // With no selection the recommended plan is used; if neither id is among the cards,
        // selectedIndex is -1.
        val selected = selectedId ?: recommendedPlanId
        val selectedIndex = generatedPlans.indexOfFirst { it.planId == selected }
        // The plans are repeated and the selection is placed in the middle copy
        val plansWrapper = List(33) { generatedPlans }.flatten()
        return FastingStep.PrimaryPlansStep(
            startIndex = generatedPlans.size * (plansWrapper.size / 2 / generatedPlans.size) + selectedIndex,
            plans = ArrayList(plansWrapper),
            segmentBarItemsSize = generatedPlans.size,
        )
    }

    /**
     * A type with 16 fasting hours and 8 eating hours gives "16:8".
     */
    internal fun planKey(fasting: FastingCategory.Type) =
        "${fasting.fastingHours}:${fasting.eatingHours}"

    /**
     * Returns the element after the first occurrence of item that has a successor: for [A, B, C],
     * B gives C, while C or a missing item gives null, and onPrimaryAction treats null as the end
     * of the flow.
     */
    internal fun <T> nextAfter(items: Iterable<T>, item: T): T? {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == item && iterator.hasNext()) {
                return iterator.next()
            }
        }
        return null
    }

    /**
     * plansList must not be empty, because last() throws NoSuchElementException on an empty list.
     */
    internal fun findSelectedPlan(
        planId: String?,
        plansList: List<FastingCategory.Type>
    ): FastingCategory.Type {
        // the plan with the given id, else the default plan, else the last plan
        return plansList.firstOrNull { it.typeId == planId }
            ?: plansList.firstOrNull { it.isDefault }
            ?: plansList.last()
    }

    /**
     * The when is used as an expression with no else branch, so a new StepTag will not compile
     * until it gets a title here; the primary and eating time steps share the same title.
     */
    private fun titleFor(step: StepTag) = when (step) {
        StepTag.PrimaryPlanStep -> FastingScreenState.ButtonState(
            R.string.fasting_step_title,
            isEnabled = true
        )
        StepTag.PlanStep -> FastingScreenState.ButtonState(
            R.string.fasting_step_plan,
            true
        )

        StepTag.NewEatingTimeStep -> FastingScreenState.ButtonState(
            R.string.fasting_step_title,
            true
        )

        StepTag.AllSetInteractiveStep -> FastingScreenState.ButtonState(
            R.string.fasting_step_all_set,
            true
        )
    }

    /**
     * Becomes the secondary button, so only the primary plan step has one, which matches
     * onSecondaryAction returning early on any other step.
     */
    private fun subtitleFor(step: StepTag) = when (step) {
        StepTag.PrimaryPlanStep -> FastingScreenState.ButtonState(
            R.string.fasting_step_subtitle,
            true
        )
        else -> null
    }

    /**
     * Has no effect at runtime; it only repeats every StepTag in one when.
     */
    private fun checkStepKnown(step: StepTag) {
        when (step) {
            StepTag.PrimaryPlanStep -> Unit
            StepTag.PlanStep -> Unit
            StepTag.NewEatingTimeStep -> Unit
            StepTag.AllSetInteractiveStep -> Unit
        }
    }

    /**
     * The primary picker and the plan list share a single description.
     */
    private fun descriptionFor(step: StepTag) = when (step) {
        StepTag.PrimaryPlanStep -> R.string.fasting_desc_step
        StepTag.PlanStep -> R.string.fasting_desc_step
        StepTag.NewEatingTimeStep -> R.string.fasting_desc_eating
        StepTag.AllSetInteractiveStep -> R.string.fasting_desc_all_set
    }

    private fun trackTimeChanged(
        event: Event,
        newTime: LocalTime,
        oldTime: LocalTime,
        manual: Boolean,
    ) {
        // Both times are placed on today's date, so the difference is plain minutes: 09:00 to
        // 10:30 gives 90, and 09:00 to 08:00 gives -60.
        val timeDiff = Duration.between(
            oldTime.atDate(LocalDateTime.now().toLocalDate()),
            newTime.atDate(LocalDateTime.now().toLocalDate()),
        ).toMinutes()
        analytics.track(
            event,
            mapOf(
                "newTime" to newTime.formatTime(),
                "source" to ScreenSource.Onboarding.value,
                "oldTime" to oldTime.formatTime(),
                "timeDiff" to timeDiff,
                "manualChange" to manual,
            )
        )
    }

    /**
     * Gives the 1-based position of step, used as the "n/count" progress number. A step missing
     * from the list returns plans.size, which shows as complete; an empty list returns 0.
     */
    private fun indexOfStep(step: StepTag): Int {
        var index = 0
        for (item in plans) {
            index++
            if (item == step) break
        }
        return index
    }

    internal fun mealTimeFor(type: FastingCategory.Type): MealTimeRange {
        // The priority is manual time, then the first meal reminder, then 09:00; seconds and
        // nanoseconds are dropped before the window is built from the plan's eating hours.
        val time = manualTime?.firstMealTime ?: mealReminders.firstOrNull()?.time ?: defaultTime
        return LocalTime.of(time.hour, time.minute).mealRange(TimePickerType.FirstMeal, type.eatingHours.toLong())
    }

    private suspend fun buildEatingTimeState(): FastingStep.NewEatingTimeStep {
        val type = selectedFastingType()
        val times = mealTimeFor(type)
        val content = _uiState.value?.step
        val start = times.firstMealTime
        val end = times.lastMealTime
        // When the eating step is already shown, only the times and the intro flag are copied in,
        // so the plan key, the hours and the 24-hour flag keep their earlier values.
        return if (content is FastingStep.NewEatingTimeStep) {
            content.copy(
                firstMealTime = start,
                lastMealTime = times.lastMealTime,
                firstMealFormattedTime = start.formatTime(context),
                lastMealFormattedTime = end.formatTime(context),
                needShowIntroAnimation = !eatingTimeStepVisited,
            )
        } else {
            FastingStep.NewEatingTimeStep(
                start,
                times.lastMealTime,
                start.formatTime(context),
                end.formatTime(context),
                planKey(type),
                type.eatingHours,
                type.fastingHours,
                !eatingTimeStepVisited,
                DateFormat.is24HourFormat(context),
            )
        }
    }

    /**
     * Back press on the sheet: steps back through the flow, or closes the dialog on the first step.
     */
    fun onBackPressed() {
        viewModelScope.launch(block = OnBackPressedLambda(this, null))
    }

    internal fun closeDialog() {
        // Launched in viewModelScope so that callers need not suspend while the event is sent.
        viewModelScope.launch {
            closeDialogChanel.emitUnit()
        }
    }

    /** A time picked for the eating window: the first meal moves to it and the last follows the plan's eating hours. */
    fun launchIntent(hour: Int, minute: Int, timeSlot: TimePickerType) {
        viewModelScope.launch { HandleEatingTimeSelectedLambda(hour, minute, this@FastingOnboardViewModel, timeSlot)() }
    }

    internal suspend fun loadCategories(): Result<List<FastingCategory>> {
        return try {
            // The primary plans are fetched first and the result is discarded, so a failure there
            // also makes the whole load a failure.
            getOnboardPrimaryPlans.invoke()
            Result.success(getFastingCategories.repository.getFastingCategories())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Reads the categories again on each call and flattens the types of all of them into one list.
     */
    private suspend fun getAllFastingTypes(): List<FastingCategory.Type> =
        getFastingCategories.repository.getFastingCategories().flatMap { it.types }

    private suspend fun planKeys() =
        MealPlanMapper.buildMealGroups(":", getFastingCategories.repository.getFastingCategories())

    internal suspend fun selectedFastingType(): FastingCategory.Type {
        val types = getAllFastingTypes()
        // In "more plans" mode the plan comes from savedPlanId; otherwise it comes from
        // selectedPlanId, and both fall back through findSelectedPlan.
        return if (useCurrentPlan) {
            findSelectedPlan(savedPlanId, types)
        } else {
            findSelectedPlan(selectedPlanId, types)
        }
    }

    internal suspend fun showStep(step: StepTag) {
        // This must be computed before currentStep is overwritten; with plans [Primary, Eating,
        // AllSet], going from Primary (0) to Eating (1) is forward, and a step missing from plans
        // counts as -1.
        val isForward = plans.indexOf(step) > plans.indexOf(currentStep)
        currentStep = step
        val index = indexOfStep(step)
        val count = plans.size
        checkStepKnown(step)
        val descriptionRes = descriptionFor(step)
        // A zero step count gives NaN or infinity here, so plans has to be filled before any step
        // is shown.
        val progress = index.toFloat() / count
        // With index 2 and count 4 the text is "2/4" and the progress 0.5.
        val progressText = "$index/$count"
        val content = when (step) {
            // The primary plans are fetched again here, and the cards are centred on
            // selectedPlanId or else on the recommended plan.
            StepTag.PrimaryPlanStep -> getOnboardPrimaryPlans.invoke().toPlansState(selectedPlanId)
            StepTag.PlanStep -> {
                val features = listOf(FeatureStub.WATER_FASTING, FeatureStub.AGE_FASTING)
                val planId = selectedFastingType().typeId
                FastingStep.PlanStep(features, planKeys(), planId)
            }
            StepTag.NewEatingTimeStep -> buildEatingTimeState()
            StepTag.AllSetInteractiveStep -> {
                val type = selectedFastingType()
                FastingStep.AllSetInteractiveStep(type.fastingHours, type.eatingHours)
            }
        }
        // The arguments are positional, so their order must follow the FastingScreenState
        // constructor.
        _uiState.value = FastingScreenState(
            true,
            descriptionRes,
            true,
            progress,
            progressText,
            isForward,
            content,
            FastingScreenState.BottomButtonsState(titleFor(step), subtitleFor(step)),
        )
        if (step == StepTag.NewEatingTimeStep) {
            eatingTimeStepVisited = true
        }
        // Saving after every shown step keeps the stored step name and plan ids in line with what
        // is on screen.
        saveOnboardData()
        trackScreen(currentStep)
    }

    /**
     * Shows the full plan list with its title and description, but leaves currentStep at
     * PrimaryPlanStep, so the progress, the next step and the tracked screen are those of the
     * primary step, and the transition is never forward.
     */
    internal suspend fun showPlanStep() {
        val features = listOf(FeatureStub.WATER_FASTING, FeatureStub.AGE_FASTING)
        val planId = selectedFastingType().typeId
        val content = FastingStep.PlanStep(features, planKeys(), planId)
        currentStep = StepTag.PrimaryPlanStep
        // Unlike showStep, this saves before the state is written.
        saveOnboardData()
        val index = indexOfStep(StepTag.PrimaryPlanStep)
        val count = plans.size
        _uiState.update {
            val progressText = "$index/$count"
            val step = StepTag.PlanStep
            checkStepKnown(step)
            val descriptionRes = descriptionFor(step)
            FastingScreenState(
                true,
                descriptionRes,
                true,
                index.toFloat() / count,
                progressText,
                false,
                content,
                FastingScreenState.BottomButtonsState(titleFor(step), subtitleFor(step)),
            )
        }
        trackScreen(currentStep)
    }

    private suspend fun saveOnboardData() {
        // loadCurrentPlan later reads secondarySelectedLanneMexId back from this model into
        // savedPlanId.
        saveFastingOnboardData.fastingRepository.saveOnboardModel(
            FastingOnboardModel(currentStep.name, savedPlanId, selectedPlanId, useCurrentPlan)
        )
    }

    private fun trackScreen(step: StepTag) {
        val screen = "screen" to step.toFlowScreen().value
        val analyticsSource = when (source) {
            FastingOnboardSource.Diary -> ScreenSource.Diary
            FastingOnboardSource.Tab -> ScreenSource.TabBar
        }
        analytics.track(
            FastingStepShown,
            mapOf(screen, "source" to analyticsSource.value)
        )
        // Both plan screens also send LanneMexShown, which always carries the onboarding source.
        if (step == StepTag.PlanStep || step == StepTag.PrimaryPlanStep) {
            analytics.track(LanneMexShown, mapOf("source" to ScreenSource.Onboarding.value))
        }
    }

    /** A primary plan card was picked: it becomes the selected plan. */
    fun onPrimaryPlanSelected(planId: String) {
        selectedPlanId = planId
    }

    /** A plan of the full list was picked: the flow goes on with it rather than with the primary picker's. */
    fun onPlanSelected(planId: String) {
        // savedPlanId always takes the pick; the step state is updated only while the plan list is
        // shown.
        savedPlanId = planId
        if (!useCurrentPlan) selectedPlanId = planId
        _uiState.update { state ->
            val step = state?.step as? FastingStep.PlanStep ?: return@update state
            state.copy(step = step.copy(selectedPlanId = planId))
        }
    }

    /** The bottom primary button: the step after the current one; after the last step the plan is saved. */
    fun onPrimaryAction() {
        viewModelScope.launch {
            // At the last step next is null, so the save path runs instead of a step change.
            val next = nextAfter(plans, currentStep)
            if (next != null) {
                onStepSelected(next)
            } else {
                try {
                    updateLanneMex()
                    OpenInfoScreenLambda(this@FastingOnboardViewModel)()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    finishChanel.send(ErrorMessage(LoadResult.Unknown))
                }
            }
        }
    }

    /** The secondary button of the primary step ("more plans"): the full plan list, from the plan picked so far. */
    fun onSecondaryAction() {
        // Ignored on every step except the primary one; an already saved plan id wins over the
        // primary picker's selection.
        if (currentStep != StepTag.PrimaryPlanStep) return
        useCurrentPlan = true
        savedPlanId = savedPlanId ?: selectedPlanId
        viewModelScope.launch(block = OnMorePlansPressedLambda(this, null))
    }

    fun onFeatureStubClick(stub: FeatureStub) {
        // A non-null value shows that stub over the plan step, and onFeatureStubClosed clears it
        // again.
        _reminders.value = stub
    }

    fun onFeatureStubShown(stub: FeatureStub) {
        viewModelScope.launch { OnFeatureStubShownLambda(stub, this@FastingOnboardViewModel)() }
    }

    fun onFeatureStubClosed() {
        _reminders.value = null
    }

    /**
     * Saves the plan picked in this flow with its fasting start, the last meal time today (as the plan change posts
     * it; the use case moves it to tomorrow while today's window is running), then the current plan is fetched again.
     */
    internal suspend fun savePlan() {
        val type = selectedFastingType()
        // A manual time is used as it is; otherwise the window comes from the reminder or from the
        // default.
        val times = manualTime ?: mealTimeFor(type)
        val now = LocalDateTime.now()
        // With a last meal at 17:00, the plan is written with today's date at 17:00, and the
        // current eating hours are passed along.
        saveNewLanneMexUseCase.adjustStartDate(
            now,
            type.eatingHours,
            LanneMex.WritablePlan(type.typeId, now.toLocalDate().atTime(times.lastMealTime)),
        )
        // The current plan is fetched again only after the save succeeds; a throw from the save
        // skips it.
        fetchCurrentLanneMex()
    }

    internal suspend fun handleEatingTimeSelected(hour: Int, minute: Int, timeSlot: TimePickerType) {
        HandleEatingTimeSelectedLambda(hour, minute, this, timeSlot)()
    }

    internal suspend fun onLoadingFailed() {
        // The error event is sent before the error is tracked, and both happen on every load
        // failure.
        finishChanel.send(ErrorMessage(LoadResult.Unknown))
        trackError(ErrorType.Unknown, Screen.FastingOnboard, analytics)
    }
}
