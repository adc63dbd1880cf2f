package app.quizresults

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import units.UnitSystemManager
import app.bodymetrics.BodyMeasurementUserData
import app.bodymetrics.StepAnswer
import app.provider3.Providers
import app.quiz.Question
import app.quiz.QuizOption
import app.quiz.QuizRestriction
import app.signup.model.SignupQuiz
import app.injection.presenter.GenerateProfileUseCase
import app.units2.UnitSystem
import app.model5.Amount
import app.units.DefaultUnitConverter
import com.veltelio.uniwell.presentation.quiz.models.QuizForecastInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import math.roundValue
import presentation.logmeal.validation.ProfileValidator
import quiz.SaveQuizResultUseCase
import usecase.SuspendUseCase

/**
 * State of the sign-up quiz, shared by the quiz screen, its step pages and the profile creation
 * dialog of one activity: the questions, one answer state per question, the current step and the
 * events that move the screen on.
 */
class QuizViewModel(
    internal val fetchSignupQuizUseCase: SuspendUseCase<List<Question>>,
    internal val unitSystemManager: UnitSystemManager,
    internal val savedQuizUseCase: SaveQuizResultUseCase,
    private val generateProfileUseCase: GenerateProfileUseCase,
    internal val dispatcherProvider: Providers,
    val analytics: Analytics,
) : ViewModel() {

    internal val quizUserDataValidator = ProfileValidator

    private val unitConverter = DefaultUnitConverter()

    /** One answer state per question, in question order. */
    val steps = MutableStateFlow<List<StepAnswer>>(emptyList())
    val stepsFlow: StateFlow<List<StepAnswer>> = steps.asStateFlow()

    /** The questions; the pager makes one page per question. */
    internal val stepIds = MutableStateFlow<List<Question>>(emptyList())
    val stepIdsFlow: StateFlow<List<Question>> = stepIds.asStateFlow()

    internal val currentStepIndex = MutableStateFlow(0)
    val currentStepIndexFlow: StateFlow<Int> = currentStepIndex.asStateFlow()

    /** The dimension resource of the top panel's elevation; nothing is emitted before a step sets it. */
    internal val stepTitleRes = MutableStateFlow<Int?>(null)
    val stepTitleFlow: Flow<Int> = stepTitleRes.filterNotNull()

    private val continueEnabled = MutableStateFlow(false)
    val continueEnabledFlow: StateFlow<Boolean> = continueEnabled.asStateFlow()

    /** True after the quiz failed to load, until a retry starts. */
    internal val loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()

    internal val navigationChannel = Channel<Unit>(Channel.BUFFERED)
    val navigationEvents: Flow<Unit> = navigationChannel.receiveAsFlow()

    internal val finishChannel = Channel<Unit>(Channel.BUFFERED)
    val finishEvents: Flow<Unit> = finishChannel.receiveAsFlow()

    internal val forecastChannel = Channel<QuizForecastInfo>(Channel.BUFFERED)
    val forecastEvents: Flow<QuizForecastInfo> = forecastChannel.receiveAsFlow()

    private val errorChannel = Channel<Throwable>(Channel.BUFFERED)
    val errorEvents: Flow<Throwable> = errorChannel.receiveAsFlow()

    /** Passed to [StepAnswer.isValid] as its strict flag when steps are skipped. */
    internal var isInitialLaunch = true

    /** The restriction ids of every option selected so far. */
    internal val selectedOptionIds: Set<String>
        get() = steps.value.flatMap { answer ->
            when (answer) {
                is StepAnswer.MultipleChoiceAnswer -> answer.selectedItems.values.flatten()
                is StepAnswer.SingleChoiceAnswer -> answer.selectedItems.values.toList()
                else -> emptyList()
            }
        }.flatMap { option -> option.extra?.restrictions.orEmpty() }.toSet()

    /** The options selected on the current step when it is a multiple choice. */
    internal val multiChoiceAnswers: List<QuizOption>
        get() = (steps.value.getOrNull(currentStepIndex.value) as? StepAnswer.MultipleChoiceAnswer)
            ?.selectedItems?.values?.flatten().orEmpty()

    init {
        viewModelScope.launch { fetchQuiz() }
    }

    fun onBackRequested() {
        viewModelScope.launch { filterEmptyStepsAndMoveBackward(currentStepIndex.value) }
    }

    /**
     * Leaves the current step as it is and goes on to the next one; a step that the results need (the body
     * measurements, the target weight) takes only Continue, which checks its answer.
     */
    fun onSkipClick() {
        val answer = steps.value.getOrNull(currentStepIndex.value)
        if (answer !is StepAnswer.BodyMeasurementAnswer && answer !is StepAnswer.TargetWeightAnswer) moveForward(currentStepIndex.value)
    }

    /** Goes to the next valid step after [index]; past the last one the quiz is complete. */
    internal fun moveForward(index: Int) {
        val answers = steps.value
        val next = (index + 1 until answers.size).firstOrNull { answers[it].isValid(isInitialLaunch) }
        if (next == null) {
            viewModelScope.launch { quizCompleted() }
        } else {
            currentStepIndex.value = next
            updateContinueButtonVisibility()
        }
    }

    /** Continue is offered once the current step holds a complete answer. */
    fun updateContinueButtonVisibility() {
        val answer = steps.value.getOrNull(currentStepIndex.value)
        continueEnabled.value = when (answer) {
            is StepAnswer.BodyMeasurementAnswer -> answer.userData.isComplete()
            is StepAnswer.TargetWeightAnswer -> answer.userData.targetWeight != null
            is StepAnswer.MultipleChoiceAnswer ->
                !answer.step.requireSelection || answer.selectedItems.values.any { it.isNotEmpty() }
            is StepAnswer.SingleChoiceAnswer -> answer.selectedItems.isNotEmpty()
            else -> answer != null
        }
    }

    /** Makes [option] the chosen one of [group] in the single-choice step that holds the group. */
    fun onSingleChoiceSelected(group: QuizRestriction, option: QuizOption) {
        steps.update { answers ->
            answers.map {
                if (it is StepAnswer.SingleChoiceAnswer && group in it.step.groups) {
                    it.copy(selectedItems = it.selectedItems + (group to option))
                } else it
            }
        }
        updateContinueButtonVisibility()
    }

    /**
     * Checks or unchecks [option] in [group] of the multiple-choice step that holds the group. An
     * UnselectAll option, when checked, stands alone in its group; checking another option drops it.
     */
    fun onMultipleChoiceSelected(group: QuizRestriction, option: QuizOption, checked: Boolean) {
        steps.update { answers ->
            answers.map {
                if (it is StepAnswer.MultipleChoiceAnswer && group in it.step.groups) {
                    val selected = it.selectedItems[group].orEmpty()
                    val updated = when {
                        !checked -> selected - option
                        option.action == QuizOption.Action.UnselectAll -> listOf(option)
                        else -> selected.filter { chosen -> chosen.action != QuizOption.Action.UnselectAll } + option
                    }
                    it.copy(selectedItems = it.selectedItems + (group to updated))
                } else it
            }
        }
        updateContinueButtonVisibility()
    }

    /**
     * Switches the body measurement and target weight answers to [unitSystem], the values typed in another unit system
     * converted to it, and keeps it as the app's unit system.
     */
    fun selectUnitSystem(unitSystem: UnitSystem) {
        unitSystemManager.setUnitSystem(unitSystem)
        steps.update { answers ->
            answers.map {
                when {
                    it is StepAnswer.BodyMeasurementAnswer && it.userData.unitSystem != unitSystem ->
                        it.copy(userData = convertBody(it.userData, unitSystem))
                    it is StepAnswer.TargetWeightAnswer && it.userData.unitSystem != unitSystem ->
                        it.copy(userData = it.userData.copy(unitSystem = unitSystem, targetWeight = convertWeight(it.userData.targetWeight, unitSystem)))
                    else -> it
                }
            }
        }
        updateContinueButtonVisibility()
    }

    /**
     * [body], typed in the other unit system, in [unitSystem]: the height in feet and whole inches (178 cm is 5 ft 10 in,
     * as the profile shows it), or in centimetres to one decimal; the weight as [convertWeight] gives it.
     */
    private fun convertBody(body: BodyMeasurementUserData, unitSystem: UnitSystem): BodyMeasurementUserData {
        val weight = convertWeight(body.currentWeight, unitSystem)
        if (unitSystem == UnitSystem.Metric) {
            val height = body.height?.let { unitConverter.calculate(it + (body.heightIn ?: 0f) / 12f, Amount.AmountUnit.Length, UnitSystem.Imperial, UnitSystem.Metric) }
            return body.copy(unitSystem = unitSystem, currentWeight = weight, height = height?.let { (it * 10f).roundValue() / 10f }, heightIn = null)
        }
        val inches = body.height?.let { (unitConverter.calculate(it, Amount.AmountUnit.Length, UnitSystem.Metric, UnitSystem.Imperial) * 12f).roundValue() }
        return body.copy(unitSystem = unitSystem, currentWeight = weight, height = inches?.div(12)?.toFloat(), heightIn = inches?.rem(12)?.toFloat())
    }

    /** [weight], typed in the other unit system, in [unitSystem]'s kilograms or pounds (through grams and ounces), to one decimal. */
    private fun convertWeight(weight: Float?, unitSystem: UnitSystem): Float? = weight?.let {
        val converted = if (unitSystem == UnitSystem.Imperial) {
            unitConverter.calculate(it * 1000f, Amount.AmountUnit.Weight, UnitSystem.Metric, UnitSystem.Imperial) / 16f
        } else unitConverter.calculate(it * 16f, Amount.AmountUnit.Weight, UnitSystem.Imperial, UnitSystem.Metric) / 1000f
        (converted * 10f).roundValue() / 10f
    }

    /** The answers as the quiz result that the profile is created from. */
    internal fun collectQuizResult(): SignupQuiz {
        val answers = steps.value
        val body = answers.filterIsInstance<StepAnswer.BodyMeasurementAnswer>().first().userData
        val target = answers.filterIsInstance<StepAnswer.TargetWeightAnswer>().first().userData
        val chosen = answers.mapNotNull { answer ->
            when (answer) {
                is StepAnswer.MultipleChoiceAnswer ->
                    answer.key to answer.selectedItems.values.flatten().map { it.systemName }
                is StepAnswer.SingleChoiceAnswer ->
                    answer.key to answer.selectedItems.values.map { it.systemName }
                else -> null
            }
        }.toMap()
        // The results and the server take metric values, as the profile keeps them: the weights in grams
        // (kilograms times 1000, pounds through ounces), the height in centimetres (feet and inches as feet).
        val metric = body.unitSystem == UnitSystem.Metric
        fun grams(weight: Float) = if (metric) weight * 1000f
            else unitConverter.calculate(weight * 16f, Amount.AmountUnit.Weight, UnitSystem.Imperial, UnitSystem.Metric)
        val height = requireNotNull(body.height)
        return SignupQuiz(
            measurementUnit = body.unitSystem,
            currentWeight = grams(requireNotNull(body.currentWeight)),
            targetWeight = grams(requireNotNull(target.targetWeight)),
            height = if (metric) height
                else unitConverter.calculate(height + (body.heightIn ?: 0f) / 12f, Amount.AmountUnit.Length, UnitSystem.Imperial, UnitSystem.Metric),
            age = requireNotNull(body.age),
            diet = chosen["diet"]?.firstOrNull(),
            steps = chosen,
        )
    }

    /**
     * Saves the result once the profile animation ended, then creates the profile from it with the server
     * (for the session that the sign-in registered); a failure is shown on the dialog.
     */
    fun onGenerationAnimationFinished() {
        viewModelScope.launch {
            runCatching {
                generationAnimationFinished()
                generateProfileUseCase(GenerateProfileUseCase.GenerateProfileParams(collectQuizResult()))
            }.onFailure { errorChannel.send(it) }
        }
    }
}
