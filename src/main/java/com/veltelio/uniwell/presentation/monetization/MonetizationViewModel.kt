package com.veltelio.uniwell.presentation.monetization

import analytics.Analytics
import analytics3.UserProperty
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.RegisterTempUserUseCase
import app.billing2.OwnedPurchase
import app.config.usecase.IsOptionEnabledUseCase
import app.locale.LocalizationProvider
import app.model.Screen
import app.content.ConditionalItem
import app.monetization.UserInputsProvider
import app.monetization2.ConditionData
import app.monetization2.ConditionName
import app.monetization2.MonetizationSystemData
import app.monetization2.MonetizationType
import onboarding.model.AnalyticsTracker
import selection.Selection2
import app.model5.UnitResult
import app.monetization2.MonetizationGraph
import app.quiz.QuizWeightLossData
import app.settings3.AppSettings
import app.usecase.promo.CreatePromoAccessUserUseCase
import app.usecase.promo.IsPromoAccessAvailableUseCase
import app.user.UserProfileFlow
import app.util.createEventFlow
import app.util.emitUnit
import app.util.runCatchingCancellable
import availability.Availability
import billing.usecases.ConnectBillingUseCase
import billing.usecases.IsProductOwnedUseCase
import com.veltelio.uniwell.analytics.event.Event
import feature.auth.usecase.IsFreeUserOrCreateUseCase
import feature.factory.GetProductAccessUseCase
import feature.factory.SubscribePromoAccessStateUseCase
import java.util.ArrayDeque
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import monetization.usecase.GetQuizTypeUseCase
import monetization.usecase.SetDisabledScreensUseCase
import onboarding.model.HeightWrapper
import onboarding.model.UserInputs
import onboarding.model.WeightWrapper
import purchase.RegisterPurchasesOnSignUpUseCase
import quiz.SaveQuizResultUseCase

/**
 * State of the monetization quiz: the screen graph and the current screen with its back stack, the
 * answers given per condition, the user's inputs, and the free/promo access decided at the end.
 */
class MonetizationViewModel(
    private val setDisabledScreensUseCase: SetDisabledScreensUseCase,
    private val isOptionEnabledUseCase: IsOptionEnabledUseCase,
    private val localizationProvider: LocalizationProvider,
    val saveQuizResultUseCase: SaveQuizResultUseCase,
    val quizDataUseCase: UserProfileFlow,
    private val getQuizTypeUseCase: GetQuizTypeUseCase,
    private val registerTempUserUseCase: RegisterTempUserUseCase,
    val isProductOwnedUseCase: IsProductOwnedUseCase,
    private val registerPurchasesOnSignUpUseCase: RegisterPurchasesOnSignUpUseCase,
    val analytics: Analytics,
    private val appSettings: AppSettings,
    private val isFreeUserOrCreateUseCase: IsFreeUserOrCreateUseCase,
    private val connectBillingUseCase: ConnectBillingUseCase,
    private val isPromoAccessAvailableUseCase: IsPromoAccessAvailableUseCase,
    private val createPromoAccessUserUseCase: CreatePromoAccessUserUseCase,
    private val getProductAccessUseCase: GetProductAccessUseCase,
    private val subscribePromoAccessStateUseCase: SubscribePromoAccessStateUseCase,
) : ViewModel(), UserInputsProvider {

    var graph: MonetizationGraph? = null
    var quizData: QuizWeightLossData? = null
    var job: Job? = null

    val screen = MutableStateFlow<Screen?>(null)
    val screenState: StateFlow<Screen?> = screen.asStateFlow()

    /** The screen to come back to after the weight-loss quiz. */
    var savedScreen: Screen? = null
        private set

    fun saveScreenData(screen: Screen) {
        savedScreen = screen
    }

    /** Screens left behind, newest first; back pops the previous one. */
    val stack = ArrayDeque<Screen>()

    val availabilityState = MutableStateFlow<Availability>(Availability.NotAvailable)
    val availability: StateFlow<Availability> = availabilityState.asStateFlow()

    private val overlayState = MutableStateFlow(false)
    val overlayVisible: StateFlow<Boolean> = overlayState.asStateFlow()

    override val userInputsFlow = MutableStateFlow(UserInputs())
    val userInputsState: StateFlow<UserInputs> = userInputsFlow.asStateFlow()

    private val clearChannel = createEventFlow<Unit>()
    val clearEvent: Flow<Unit> = clearChannel.receiveAsFlow()
    private val resetChannel = createEventFlow<Unit>()
    val resetEvent: Flow<Unit> = resetChannel.receiveAsFlow()
    private val freeAccessDialogChannel = createEventFlow<Unit>()
    val freeAccessDialogEvent: Flow<Unit> = freeAccessDialogChannel.receiveAsFlow()
    val checkoutEvents = createEventFlow<Unit>()

    /** The answer given for each condition name. */
    private val conditions = mutableMapOf<String, MutableStateFlow<Any?>>()

    override var monetizationType = MonetizationType.Default
        private set

    /** The system settings the chosen options carry, by system name. */
    val systemData = mutableMapOf<String, String>()

    init {
        viewModelScope.launch {
            runCatchingCancellable { quizData = quizDataUseCase.execute() }.onFailure(ErrorLogger::log)
        }
        viewModelScope.launch {
            runCatchingCancellable { monetizationType = getQuizTypeUseCase.execute() }.onFailure(ErrorLogger::log)
        }
    }

    private fun conditionFlow(conditionName: String) = conditions.getOrPut(conditionName) { MutableStateFlow(null) }

    /** The analytics tracker of each screen, holding the options picked on it. */
    override val trackers = mutableMapOf<Screen, AnalyticsTracker>()

    /** Restrictions added by the chosen multiple-choice variants. */
    val selectedRestrictions = mutableSetOf<String>()

    /** The options chosen for each multiple-choice condition. */
    private val selections = mutableMapOf<String, MutableStateFlow<Set<String>>>()

    fun selectedValuesFlow(conditionName: String) = selections.getOrPut(conditionName) { MutableStateFlow(emptySet()) }

    fun selectedValuesFlow(conditionName: ConditionName) = selectedValuesFlow(conditionName.name)

    override val answers: Map<ConditionName, StateFlow<Set<String>>>
        get() = selections.mapKeys { ConditionName(it.key) }

    override fun isMale(): Boolean = get("gender")?.toString().equals("male", ignoreCase = true)

    override fun weight(): WeightWrapper? = userInputsFlow.value.currentWeightWrapper

    override fun height(): HeightWrapper? = userInputsFlow.value.heightWrapper

    override fun age(): Int? = userInputsFlow.value.age

    override fun bmi(): Float {
        val weightKg = weight()?.weightKg ?: return 0f
        val heightM = (height()?.heightCm ?: return 0f) / 100f
        if (heightM <= 0f) return 0f
        return weightKg / (heightM * heightM)
    }

    override fun setSystemData(data: MonetizationSystemData?) {
        if (data != null) systemData[data.systemName] = data.systemValue
    }

    /** A single pick of [selection] answers [item]'s condition and is tracked for [screen]. */
    fun handleItemSelection(screen: Screen, item: ConditionalItem, selection: Selection2) {
        trackers.getOrPut(screen) { AnalyticsTracker() }.apply { clearSelection(item); addSelection(item, selection) }
        conditionFlow(item.conditionName.name).value = selection.conditionValue
    }

    operator fun get(conditionName: String): Any? = conditions[conditionName]?.value

    /**
     * Moves on from [screen]: [item], when given, answers its condition; the next screen is the one
     * that the screen's branch names for its condition's answer, else the screen's default target.
     * [screen] goes on the back stack unless it skips it.
     */
    fun openNextScreen(screen: Screen, item: ConditionData?) {
        if (item != null) conditionFlow(item.conditionName).value = item.conditionValue
        val nextStep = screen.nextStepConditions
        val branch = nextStep.condition
        val target = branch?.values?.get(get(branch.conditionName)) ?: nextStep.default
        val next = graph?.graphs?.get(target.graphName)?.screens?.get(target.screenName) ?: return
        if (!screen.skipBackStack) stack.push(screen)
        this.screen.value = next
    }

    fun observeCondition(conditionName: String): Flow<Any?> = conditionFlow(conditionName)

    /**
     * Counts the screens of [graphName] from [screen] on, following each screen's default next step
     * while it stays in the same graph: [onCurrent] gets the number of the screen being shown, and
     * [onTotal] the number of the last screen of the graph.
     */
    fun loadScreen(
        graphName: String,
        screen: Screen,
        number: Int,
        onCurrent: (Int) -> Unit,
        onTotal: (Int) -> Unit,
    ) {
        if (screen == this.screen.value) onCurrent(number)
        val next = screen.nextStepConditions.default
        val nextScreen = graph?.graphs?.get(graphName)?.screens?.get(next.screenName)
        if (next.graphName == graphName && nextScreen != null && nextScreen != screen) {
            loadScreen(graphName, nextScreen, number + 1, onCurrent, onTotal)
        } else {
            onTotal(number)
        }
    }

    /** Notifications are allowed: the quiz moves on from [screen]. */
    fun proceed(screen: Screen, context: Context) = openNextScreen(screen, null)

    /**
     * How far the target weight is from the current one, relative to the current weight (0 when
     * either is unknown).
     */
    fun progressFraction(): Float {
        val inputs = userInputsFlow.value
        val current = inputs.currentWeightWrapper?.weightKg ?: return 0f
        val target = inputs.targetWeightWrapper?.weightKg ?: return 0f
        if (current <= 0f) return 0f
        return ((current - target) / current).coerceIn(0f, 1f)
    }

    fun onPromoGotClick() {
        analytics.log(Event.PromoClicked)
        viewModelScope.launch { checkoutEvents.emitUnit() }
    }

    /**
     * The end of the quiz for a user who has not paid: an owner of the meal plan goes on to checkout;
     * with [freeAccess] a free (Ukrainian) user is created when allowed; otherwise a promo access is
     * granted when one is on offer, and shown; else checkout.
     */
    suspend fun handleNonPaidUser(freeAccess: Boolean) {
        val owned = isProductOwnedUseCase.execute(
            IsProductOwnedUseCase.IsProductOwnedParams(OwnedPurchase.ProductType.MealPlan)
        )
        if (owned || (freeAccess && isFreeUserOrCreateUseCase.execute())) {
            checkoutEvents.emitUnit()
            return
        }
        if (!isPromoAccessAvailableUseCase.execute()) {
            checkoutEvents.emitUnit()
            return
        }
        overlayState.value = true
        runCatchingCancellable {
            createPromoAccessUserUseCase.execute()
            analytics.setUserProperty(UserProperty.PromoAccessProperty, true)
            if (getProductAccessUseCase.execute() !is UnitResult.Success) {
                throw IllegalArgumentException("CommonApiResult is not success")
            }
            availabilityState.value = subscribePromoAccessStateUseCase.execute().first()
        }.onFailure {
            ErrorLogger.log(it)
            checkoutEvents.emitUnit()
        }
        overlayState.value = false
    }
}
