package app.diary.viewmodel

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshotFlow
import app.chat.OpenConsultationChat
import app.dashboard.cards.ActiveChallengeCardState
import app.dashboard.cards.ConsultationsIconState
import app.dashboard.cards.MealPlanCardState
import app.dashboard.cards.NutritionCardState
import app.dashboard.cards.WaterCardState
import app.dashboard.cards.WeightCardState
import app.dashboard.cards.AccessState
import com.veltelio.uniwell.presentation.home.screens.diary.models.ConsultationsPaywallScreenSource
import app.dashboard.cards.CoachCardState
import app.dashboard.cards.WorkoutCardState
import app.analytics.events2.ConsultationCardTap
import app.diary.navigation.CoachCardClickHandler
import cardstate.ConsultationCardState
import cardstate.DiaryCardEvent
import com.veltelio.uniwell.R
import calendar.models.CalendarResultModel
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import com.veltelio.uniwell.presentation.calendar.models.CalendarSelectionType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events2.ConsultationCardPressed
import app.analytics.events2.ErrorType
import app.analytics.events2.NavigationTab
import app.analytics.events2.Screen
import app.analytics.events2.SupportBannerPressed
import app.binding.FastingRepositoryHolder
import app.binding.SubscribeCurrentFastingInfoUseCase
import app.model5.ConsultationsCoach
import app.di.wiring.GetConsultationsCoachUseCase
import app.consultation.GetConversationListUseCase
import app.domain.trackers.TrackWaterUseCase
import reporting.ErrorReporter
import app.fasting.timer.FastingTimerState
import app.injection.presenter.ObserveUserProfileUseCase
import app.mapscore.MapScoreUseCase
import app.provider3.Providers
import app.usecases.mealplan.GetMealPlanRangeUseCase
import app.usecases.mealplan.HasMealsOnDatesUseCase
import app.usecases.mealplan.MealPlanV3
import app.util.createEventFlow
import app.util.runCatchingCancellable
import feature.factory.GetProductAccessUseCase
import feature.factory.HasProductAccessAsyncUseCase
import feature.factory.SubscribeProductAccessUseCase
import app.ui.extensions.daysUntil
import app.ui2.LoadResult
import app.ui2.toLoadResult
import app.usecase.mealplan.IsRecipeScreenShowedUseCase
import app.usecase.mealplan.IsRecipeScreenSuppressedUseCase
import app.fasting6.FetchLanneMexUseCase
import app.model5.Amount
import app.units2.UnitSystem
import app.model.process.AsyncProcessStatus
import app.model.process.AsyncProcessType
import app.intercom3.IntercomChatHelper
import mealplan.MealPlanProcessesUseCase
import app.time4.join
import app.math.FloatInterpolator
import analytics.Analytics
import availability.Entitlement
import riskuser.IsRiskUserUseCase
import learn.GetLessonUseCase
import learn.GetLastOpenedLessonIdUseCase
import learn.RemoveLastOpenedLessonIdUseCase
import learn.IsLearnTabAvailableUseCase
import learn.GetLearnOverviewUseCase
import learn.FetchLessonUseCase
import learn.FetchLessonsByCourseUseCase
import onetoone.ObserveOneToOneOnboardingUseCase
import fasting.plan.usecase.GetCurrentFastingFullPlanUseCase
import fasting.timer.usecase.FastingTimerUseCase
import fasting.plan.LanneMexState
import diaryevents.DiaryProgressBarPressed
import diaryevents.DiaryProgressPlace
import app.diary.model.Diary
import app.diary.model.DiaryContent
import app.diary.state.DiaryErrorEvent
import diary.state.ConsultationChatState
import diary.state.DiaryEvent
import app.diary.state.DiaryState
import app.diary.state.EatingDayInfo
import app.dashboard.cards.DashboardState
import app.diary.domain.FetchDiaryUseCase
import app.diary.domain.FetchDiaryFlowUseCase
import app.session.SessionManager2
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import android.content.Context
import android.text.format.DateFormat

class DiaryViewModel internal constructor(
    subscribeProfileUpdatesUseCase: ObserveUserProfileUseCase,
    asyncMealPlanProcessStatusListenerUseCase: MealPlanProcessesUseCase,
    internal val analytics: Analytics,
    internal val converter: FloatInterpolator,
    private val isRiskUser: IsRiskUserUseCase,
    internal val context: Context,
    internal val intercomChatHelper: IntercomChatHelper,
    internal val intercomChatIntegration: SessionManager2,
    private val mapScoreUseCase: MapScoreUseCase,
    private val getLessonUseCase: GetLessonUseCase,
    internal val fetchDiaryUseCase: FetchDiaryUseCase,
    private val trackWaterUseCase: TrackWaterUseCase,
    private val fetchLessonUseCase: FetchLessonUseCase,
    internal val dispatcherProvider: Providers,
    internal val fetchMealPlanUseCase: HasMealsOnDatesUseCase,
    internal val subscribeDiaryUseCase: FetchDiaryFlowUseCase,
    internal val fetchCourseInfoUseCase: FetchLessonsByCourseUseCase,
    private val isLearnTabAvailableUseCase: IsLearnTabAvailableUseCase,
    private val getCurrentChallengeUseCase: GetLearnOverviewUseCase,
    internal val isRecipeScreenShowedUseCase: IsRecipeScreenShowedUseCase,
    internal val fetchProductAccessesUseCase: GetProductAccessUseCase,
    private val isUserOnboardedInFasting: FetchLanneMexUseCase,
    internal val subscribeFastingTimerUseCase: FastingTimerUseCase,
    internal val getLastOpenedLessonIdUseCase: GetLastOpenedLessonIdUseCase,
    internal val subscribeMealPlanDaysUseCase: GetMealPlanRangeUseCase,
    internal val isFakeChatDialogShownUseCase: IsRecipeScreenSuppressedUseCase,
    internal val subscribeProductAccessUseCase: SubscribeProductAccessUseCase,
    internal val subscribeCurrentFastingInfo: SubscribeCurrentFastingInfoUseCase,
    internal val subscribeConversationsUseCase: GetConversationListUseCase,
    internal val fetchCurrentFastingIfNeeded: FastingRepositoryHolder,
    internal val removeLastOpenedLessonIdUseCase: RemoveLastOpenedLessonIdUseCase,
    private val getCurrentFastingFullPlanUseCase: GetCurrentFastingFullPlanUseCase,
    internal val getConsultationsCoachUseCase: GetConsultationsCoachUseCase,
    internal val subscribeToOneToOneOnboardingCompleteUseCase: ObserveOneToOneOnboardingUseCase,
    internal val hasConsultationsAccessUseCase: HasProductAccessAsyncUseCase
) : ViewModel() {

    var diaryItems: List<Diary.Item>? = null
        private set

    internal val todayState = MutableStateFlow(LocalDate.now())
    val todayFlow = todayState.asStateFlow()
    val today: LocalDate
        get() = todayFlow.value

    // DashboardState caching per day
    private val dayStateCache = mutableStateMapOf<LocalDate, DashboardState>()

    // Each day gets one DashboardState, kept for the life of this view model. A newly created
    // state starts with isRefreshing set to true, so the day shows as loading until data arrives.
    // The map is Compose snapshot state, so adding a day is observable by the UI.
    internal fun getDayState(day: LocalDate): DashboardState {
        return dayStateCache.getOrPut(day) {
            DashboardState(day).also {
                it.isRefreshing.value = true
            }
        }
    }

    // The cards of the shown day, read from that day's DashboardState; switching the day switches
    // every card to the new day's state. The state is made before snapshotFlow reads it: a day's
    // first state is written, which its read-only snapshot refuses.
    private fun <T> dayCard(read: (DashboardState) -> T): StateFlow<T> =
        todayState.flatMapLatest { day -> getDayState(day).let { state -> snapshotFlow { read(state) } } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, read(getDayState(todayState.value)))

    val nutritionCard: StateFlow<NutritionCardState> = dayCard { it.nutrition.value }
    val mealPlanCard: StateFlow<MealPlanCardState> = dayCard { it.mealPlan.value }
    val weightCard: StateFlow<WeightCardState> = dayCard { it.weight.value }
    val waterCard: StateFlow<WaterCardState> = dayCard { it.water.value }
    val activeChallengeCard: StateFlow<ActiveChallengeCardState?> = dayCard { it.challenge.value }

    // OnCalendarClicked sends the calendar's window and selection here; the screen opens the dialog.
    internal val calendarInfoFlow = createEventFlow<CalendarInfo>()
    val openCalendar = calendarInfoFlow.receiveAsFlow()

    internal val fastingStatusState = MutableStateFlow<LanneMexState>(LanneMexState.TurnOff)
    val fastingStatusFlow = fastingStatusState.asStateFlow()
    private val mealPlanState = MutableStateFlow<List<MealPlanV3>?>(null)
    val mealPlanFlow = mealPlanState.asStateFlow()
    // The consultations icon of the header; updateConsultationIconState sets it, null hides it.
    internal val consultationState = MutableStateFlow<ConsultationsIconState?>(null)
    val consultationFlow = consultationState.asStateFlow()
    val headerState: StateFlow<ConsultationsIconState?> get() = consultationFlow
    val fastingCard: StateFlow<LanneMexState> get() = fastingStatusFlow
    private val billingAccessState = MutableStateFlow(false)
    val billingAccessFlow: StateFlow<Boolean> = billingAccessState

    private val fastingTimerFlow = createEventFlow<Unit>()
    val fastingTimerStateFlow = fastingTimerFlow.receiveAsFlow()

    private val mealPlanDaysFlow = createEventFlow<Unit>()
    val mealPlanDaysStateFlow = mealPlanDaysFlow.receiveAsFlow()

    internal val productAccessFlow = createEventFlow<ConsultationSource>()
    val productAccessStateFlow = productAccessFlow.receiveAsFlow()

    private val unresolvedState: MutableStateFlow<DiaryState> =
        MutableStateFlow(DiaryState.Unresolved)
    val unresolvedFlow = unresolvedState.asStateFlow()

    internal val conversationsFlow = createEventFlow<Unit>()
    val conversationsStateFlow = conversationsFlow.receiveAsFlow()

    private val fastingInfoFlow = createEventFlow<Unit>()
    val fastingInfoStateFlow = fastingInfoFlow.receiveAsFlow()

    val chatOnboardingStateFlow = createEventFlow<Unit>().receiveAsFlow()


    // A null event hides the shown snackbar (DateResubscribeFlow sends one when a day's updates start again).
    internal val currentChallengeFlow = createEventFlow<DiaryErrorEvent?>()

    val currentChallengeStateFlow = currentChallengeFlow.receiveAsFlow()


    // A failed consultation chat open (shown as the error screen) and its reset once that closes.
    internal val consultationsAccessFlow = createEventFlow<ConsultationChatState>()
    val consultationsAccessStateFlow = consultationsAccessFlow.receiveAsFlow()
    val errorEvents get() = consultationsAccessStateFlow

    internal val alteTorFlow = createEventFlow<EatingDayInfo>()
    val alteTorStateFlow = alteTorFlow.receiveAsFlow()

    // (courseId, lessonId) of the lesson to open when a course is continued.
    internal val sessionIdFlow = createEventFlow<Pair<String, String>>()
    val sessionIdStateFlow = sessionIdFlow.receiveAsFlow()

    // The screen's names for flows declared above.
    val isRiskUserLabelAvailable: StateFlow<Boolean> get() = billingAccessFlow
    val openFakeChatDialog get() = productAccessStateFlow
    val logMealNavDirection get() = alteTorStateFlow

    // The consultation card of the shown day: the coach card with access, the offer without it.
    val consultationCard: StateFlow<ConsultationCardState> =
        dayCard { ConsultationCardState.of(it.coach.value) }
    // The stored day's workout; a day without one shows the empty card.
    val workoutCard: StateFlow<WorkoutCardState?> = dayCard { it.workout.value }
    // A failed load with its retry, shown as a snackbar.
    val snackbarEvents get() = currentChallengeStateFlow
    // The risk label's tap opens the diary's help screen.
    private val riskLabelFlow = createEventFlow<Unit>()
    val navigationEvents = riskLabelFlow.receiveAsFlow()
    // A consultation card tap that needs a screen: the paywall or the consultations onboarding.
    internal val consultationCardFlow = createEventFlow<AccessState>()
    internal val consultationCardClicks = consultationCardFlow.receiveAsFlow()
    // (label, link) of a link to open outside the app.
    internal val externalLinkFlow = createEventFlow<Pair<String, String>>()
    val openExternalLink = externalLinkFlow.receiveAsFlow()
    // The shown day's details.
    internal val dayDetailsFlow = createEventFlow<LocalDate>()
    val openDayDetails = dayDetailsFlow.receiveAsFlow()
    // System prompts the diary asks the screen to show.
    internal val promptFlow = createEventFlow<Unit>()
    val promptEvents = promptFlow.receiveAsFlow()

    private var refreshJob: Job? = null

    // Eagerly starts collecting as soon as the view model is created. The value stays null until
    // the first profile arrives, and repeated equal profiles are dropped.
    val billingFlow = subscribeProfileUpdatesUseCase
        .execute()
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    // replay = 1 keeps the latest access value for collectors that subscribe later.
    internal val billingEmitter = MutableSharedFlow<Boolean>(replay = 1)

    internal val selectedDate = MutableStateFlow<LocalDate?>(null)

    // The day's meal categories at the last diary update, against which DiaryUpdatesSubscriber tells when all
    // of the day's planned meals have become tracked.
    internal var lastTrackedMeals: List<DiaryContent.MealCategory>? = null

    // Every meal time of the day's plan has its meal category tracked.
    internal fun allItemsPresent(mealTypes: List<AlteTor>, meals: List<DiaryContent.MealCategory>): Boolean =
        mealTypes.all { type -> meals.any { it.alteTor == type && it.isTracked } }

    init {
        // Only the MealPlan process is watched, and only its Completed status triggers a refresh.
        // A failed refresh is swallowed, so the collection keeps running.
        asyncMealPlanProcessStatusListenerUseCase.getProcesses()
            .mapNotNull { it[AsyncProcessType.MealPlan] }
            .onEach { status ->
                if (status == AsyncProcessStatus.Completed) {
                    runCatchingCancellable { refreshDiary() }
                }
            }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            fetchProductAccessesUseCase.execute()
        }

        subscribeProductAccessUseCase(
            SubscribeProductAccessUseCase.ProductAccessParams(Entitlement.AccessType.MealPlan)
        ).filterNotNull().onEach { hasAccess ->
            billingEmitter.emit(hasAccess)
            // Without MealPlan access the screen state becomes Billing; with access it becomes
            // Diary. billingEmitter receives every value, including repeats.
            unresolvedState.emit(if (!hasAccess) DiaryState.Billing else DiaryState.Diary)
        }.launchIn(viewModelScope)

        // The fasting card follows the running fast and the plan.
        viewModelScope.launch { FastingCardStateSubscriber(this@DiaryViewModel).subscribe(this) }

        refreshJob?.cancel()
        // flatMapLatest cancels the fetch for the previous day whenever today changes, so only the
        // latest day is loaded.
        refreshJob = todayState.flatMapLatest { day ->
            flow { emit(fetchDiaryUseCase(FetchDiaryUseCase.Params(day))) }.catch { }
        }.launchIn(viewModelScope)
        // The day's cards (nutrition, meal plan, weight, water, workout) and the consultation card follow the shown
        // day's stored diary, the profile, the consultations access and the day's meal plan (DateResubscribeFlow,
        // DiaryUpdatesSubscriber); a failed update shows as the day's error.
        todayState.flatMapLatest { day ->
            flow<Unit> { DateResubscribeFlow(this@DiaryViewModel)(this, day) }
                .catch { DiaryUpdateErrorHandler(getDayState(day), this@DiaryViewModel).invoke(it) }
        }.launchIn(viewModelScope)
        viewModelScope.launch {
            runCatchingCancellable {
                // If the check fails, billingAccessState keeps its initial value of false.
                billingAccessState.emit(isRiskUser.execute())
            }
        }
    }

    fun onPreviousDateClicked() {
        todayState.value = todayState.value.minusDays(1)
    }

    fun onNextDateClicked() {
        todayState.value = todayState.value.plusDays(1)
    }

    fun onCalendarClicked() {
        viewModelScope.launch { OnCalendarClicked(this@DiaryViewModel).run() }
    }

    /**
     * The calendar dialog's result: a picked single day becomes the shown day; anything else is
     * ignored.
     */
    fun onCalendarResult(result: Any?) {
        val selection = (result as? CalendarResultModel)?.selectionType
        val day = (selection as? CalendarSelectionType.SingleDaySelection)?.day ?: return
        todayState.value = day
    }

    /**
     * The one-to-one onboarding's result: the chat opens with the message (and tip) picked there.
     */
    fun onOpenOneToOneResult(result: Any?) {
        val chat = result as? OpenConsultationChat ?: return
        sendMessage(chat.message, chat.tipId, ConsultationSource.Onboarding)
    }

    fun onCardEvent(event: DiaryCardEvent) = onEvent(event)

    fun onRiskLabelClicked() {
        viewModelScope.launch { riskLabelFlow.send(Unit) }
    }

    /** The header's consultations icon opens the chat, as the icon's source. */
    fun onHeaderActionClicked(state: ConsultationsIconState?) {
        if (state == null) return
        viewModelScope.launch {
            DiaryConsultationsIconClickLambda(
                this@DiaryViewModel,
                context.getString(R.string.intercom_consultation_name)
            ).invoke()
        }
    }

    /**
     * A consultation card tap: with a chat (after onboarding, or expired) the chat opens; the
     * paywall and the consultations onboarding are screens the diary opens from consultationCardClicks.
     */
    fun onConsultationCardClicked() {
        val coachState = getDayState(todayState.value).coach.value
        val coachId = coachState.coach.id
        val ownerName = context.getString(R.string.intercom_consultation_name)
        when (coachState) {
            is CoachCardState.OnboardingState.OnboardingCompleted ->
                startConsultation(ownerName, coachId, coachState.hasUnreadMessages)
            is CoachCardState.ExpiryState.Expired ->
                startConsultation(ownerName, coachId, coachState.hasUnreadMessages)
            is CoachCardState.ExpiryState.Paywall -> {
                logConsultationCardClick(ConsultationCardPressed.ConsultationTrigger.IN_APP_PURCHASES, coachId)
                viewModelScope.launch { consultationCardFlow.send(AccessState.NoAccessPaywall) }
            }
            is CoachCardState.OnboardingState.OnboardingNotCompleted -> {
                logConsultationCardClick(ConsultationCardPressed.ConsultationTrigger.ONBOARDING, coachId)
                viewModelScope.launch { consultationCardFlow.send(AccessState.HasAccessBeforeOnboarding) }
            }
        }
    }

    /** A tap on the coach's name in the consultation card is logged with the card's type. */
    fun onConsultationPlaceTapClicked() {
        val state = getDayState(todayState.value)
        val entryPoint = when (val coachState = state.coach.value) {
            is CoachCardState.ExpiryState.Paywall -> ConsultationCardTap.ConsultationEntryPoint.IN_APP_PURCHASES
            is CoachCardState.OnboardingState.OnboardingNotCompleted -> ConsultationCardTap.ConsultationEntryPoint.ONBOARDING
            is CoachCardState.ExpiryState.Expired -> if (coachState.hasUnreadMessages) {
                ConsultationCardTap.ConsultationEntryPoint.NEW_MESSAGE
            } else {
                ConsultationCardTap.ConsultationEntryPoint.ACTIVATED
            }
            is CoachCardState.OnboardingState.OnboardingCompleted -> if (coachState.hasUnreadMessages) {
                ConsultationCardTap.ConsultationEntryPoint.NEW_MESSAGE
            } else {
                ConsultationCardTap.ConsultationEntryPoint.ACTIVATED
            }
        }
        CoachCardClickHandler(this, state)(entryPoint, ConsultationCardTap.ConsultationProfileItem.NAME)
    }

    /**
     * The fake chat closed with (the sent message or null, its source): a sent message opens the chat with it as the
     * conversation's first message; the diary reloads, so the consultation card shows the new chat.
     */
    fun onFakeChatResult(result: Any?) {
        val (event, source) = result as? Pair<*, *> ?: return
        val message = (event as? chatevents.SendMessageEvent)?.message
        if (!message.isNullOrBlank()) sendMessage(message, null, source as ConsultationSource)
        refreshDiary()
    }

    /**
     * The consultations paywall reported back (the bought consultations, or a link's paywall closed): the product
     * accesses are fetched again, and the coach takes over: from the card the coach's stories open, from a link
     * the chat with the first message.
     */
    fun onConsultationsPaywallResult(result: Any?) {
        viewModelScope.launch { runCatchingCancellable { fetchProductAccessesUseCase.execute() } }
        when (result) {
            ConsultationsPaywallScreenSource.Banner ->
                viewModelScope.launch { consultationCardFlow.send(AccessState.HasAccessBeforeOnboarding) }
            ConsultationsPaywallScreenSource.Deeplink ->
                sendMessage(context.getString(R.string.consultation_initial_message), null, ConsultationSource.Paywall)
        }
    }

    fun onErrorDialogResultReceived() {
        viewModelScope.launch { CloseError(this@DiaryViewModel).run() }
    }

    suspend fun fetchEatingDayInfo(alteTor: AlteTor): EatingDayInfo? {
        return runCatchingCancellable {
            val date = today
            val startDate = selectedDate.filterNotNull().first()
            // Day number counted from the selected start date, inclusive: start Jan 1 and today
            // Jan 3 gives 2 + 1 = 3. This suspends until selectedDate is non-null. Any failure
            // makes the function return null.
            val day = ChronoUnit.DAYS.between(startDate, date).toInt() + 1
            EatingDayInfo(date, day, alteTor, today.daysUntil())
        }.getOrNull()
    }

    suspend fun isLearnTabAvailable(): Boolean {
        return runCatchingCancellable {
            // On failure the Learn tab is treated as available.
            isLearnTabAvailableUseCase.execute()
        }.getOrDefault(true)
    }

    fun onEvent(event: DiaryEvent) {
        when (event) {
            is DiaryEvent.OnCaloriesClick ->
                analytics.log(DiaryProgressBarPressed(DiaryProgressPlace.CALORIES))

            is DiaryEvent.OnProteinsClick ->
                analytics.log(DiaryProgressBarPressed(DiaryProgressPlace.PROTEINS))

            is DiaryEvent.OnFatsClick ->
                analytics.log(DiaryProgressBarPressed(DiaryProgressPlace.FATS))

            is DiaryEvent.OnCarbsClick ->
                analytics.log(DiaryProgressBarPressed(DiaryProgressPlace.CARBS))

            is DiaryEvent.OnTodayMealCategoryClick -> {
                // Without a start date no event is sent, because the day number cannot be
                // computed.
                val startDate = selectedDate.value ?: return
                val day = ChronoUnit.DAYS.between(startDate, today).toInt() + 1
                viewModelScope.launch {
                    alteTorFlow.send(
                        EatingDayInfo(today, day, event.diaryAlteTor, today.daysUntil())
                    )
                }
            }

            DiaryEvent.OnSupportBannerClick ->
                analytics.log(
                    SupportBannerPressed(NavigationTab.Diary)
                )
        }
    }

    // A meal slot's log button on the card of `date`: opens meal logging for that day like a meal
    // category tap does for today. mealIndex is the slot's AlteTor position.
    fun onLogMealClicked(date: LocalDate, mealIndex: Int, source: Event.SourceValue) {
        val startDate = selectedDate.value ?: return
        val day = ChronoUnit.DAYS.between(startDate, date).toInt() + 1
        val alteTor = AlteTor.entries.getOrElse(mealIndex) { AlteTor.Unknown }
        viewModelScope.launch {
            alteTorFlow.send(EatingDayInfo(date, day, alteTor, date.daysUntil()))
        }
    }

    // Updates the water tracker optimistically: the new amount is shown at once and rolled back if
    // the request fails. Nothing is tracked while the stored today is later than the device's
    // current date.
    fun onGlassClicked(day: LocalDate, value: Int, source: Event.SourceValue) {
        if (today.isAfter(LocalDate.now())) return

        val state = getDayState(day)
        // This copy is taken before the state changes, so it keeps the previous value for the
        // rollback in onError and supplies the previous totalMl sent to the use case.
        val trackerState = state.water.value.copy()
        // One glass is 250 ml, so the amount is in millilitres: value 4 gives 4 × 250 = 1000 ml,
        // and value 0 gives 0 ml.
        val waterSize = 250

        val amount = Amount(
            waterSize * value.toFloat(),
            Amount.AmountUnit.Volume,
            UnitSystem.Metric
        )

        val optimisticState = trackerState.copy(trackedMl = amount)
        state.water.value = optimisticState

        // Reports the failure, offers a retry and restores the previous water state
        val onError: (Throwable) -> Unit = { throwable ->
            viewModelScope.launch {
                handleNetworkResult(throwable.toLoadResult()) {
                    // The retry calls this method again with the same day, count and source, which
                    // repeats the optimistic update as well as the request.
                    onGlassClicked(day, value, source)
                }
                // The rollback runs only after handleNetworkResult returns, and only while this tap's value is shown.
                if (state.water.value === optimisticState) state.water.value = trackerState
            }
        }

        viewModelScope.launch {
            runCatchingCancellable {
                trackWaterUseCase.execute(TrackWaterUseCase.TrackWaterParams(day, amount))
            }.onFailure(onError)
        }
    }

    /**
     * Restarts the diary updates for the current day and refreshes the current fasting.
     */
    internal fun refreshDiary() {
        // The running collection is cancelled before a new one starts, so two collectors never
        // fetch the diary at the same time.
        refreshJob?.cancel()
        refreshJob = todayState.flatMapLatest { day ->
            flow { emit(fetchDiaryUseCase(FetchDiaryUseCase.Params(day))) }.catch { }
        }.launchIn(viewModelScope)
        viewModelScope.launch {
            runCatchingCancellable {
                // A failure while loading the fasting plan is caught and ignored; the diary
                // restart above is not affected.
                fetchCurrentFastingIfNeeded.repository.fetchCurrentFastingIfEmpty()
            }
        }
    }

    private suspend fun handleNetworkResult(
        result: LoadResult,
        retry: () -> Unit
    ) {
        // The UI gets the error together with its retry action first; the error is reported to
        // analytics afterwards.
        currentChallengeFlow.send(DiaryErrorEvent(result, retry))
        // Only NoInternet and Unknown have their own error types; every other result is reported
        // as Unsupported.
        val error = when (result) {
            LoadResult.NoInternet -> ErrorType.NoInternet
            LoadResult.Unknown -> ErrorType.Unknown
            else -> ErrorType.Unsupported
        }
        ErrorReporter.report(
            error,
            Screen.Diary,
            analytics
        )
    }

    /**
     * Screen resumed: refetches product accesses, refreshes the diary and logs the diary view.
     */
    fun onResume() {
        viewModelScope.launch { DiaryResumeScreenLambda(this@DiaryViewModel).invoke() }
    }

    /**
     * Runs action when the user is premium; otherwise signals the conversations flow.
     */
    suspend fun openDirectionBasedOnPaidState(action: suspend () -> Unit) =
        DiaryOpenDirectionBasedOnPaidStateLambda(this, action).invoke()

    fun logConsultationCardClick(
        type: ConsultationCardPressed.ConsultationTrigger,
        coachId: String
    ) {
        val params = mapOf(
            "cardType" to type.value,
            "coachId" to coachId
        )
        analytics.logEvent(ConsultationCardPressed, params)
    }

    suspend fun handleCourseContinueClick(courseId: String, lessonId: String) {
        HandleCourseContinueClick(this, courseId, lessonId).run()
    }

    fun sendMessage(initialMessage: String, conversationId: Int?, source: ConsultationSource) {
        viewModelScope.launch {
            intercomChatHelper.openConversation(
                initialMessage,
                conversationId,
                source
            )
        }
    }

    fun startConsultation(initialMessage: String, coachId: String, new: Boolean) {
        // A new conversation is logged as NEW_MESSAGE and opened with the NewMessage source;
        // otherwise ACTIVATED and Activated are used. The conversation id is always null here.
        val (trigger, conversationSource) = if (new) {
            ConsultationCardPressed.ConsultationTrigger.NEW_MESSAGE to ConsultationSource.NewMessage
        } else {
            ConsultationCardPressed.ConsultationTrigger.ACTIVATED to ConsultationSource.Activated
        }
        logConsultationCardClick(trigger, coachId)
        sendMessage(initialMessage, null, conversationSource)
    }

    internal suspend fun mapFastingCardState(
        itemStage: FastingTimerState,
        targetDay: LocalDate
    ): LanneMexState {
        val is24HourFormat = DateFormat.is24HourFormat(context)
        val today = LocalDate.now()
        // Past days map to History, the current day maps to the live timer stage, and future days
        // show the current plan summary. Inside this branch the date is neither before nor after
        // today, so it equals today.
        return if (targetDay.isBefore(today)) {
            LanneMexState.History
        } else if (!targetDay.isAfter(today)) {
            when (itemStage) {
                is FastingTimerState.ActiveFasting -> {
                    LanneMexState.InProgress(itemStage.secondsFromFastingStart)
                }

                is FastingTimerState.ExceededFasting -> {
                    LanneMexState.InProgressMoreLimit(itemStage.secondsFromFastingStart)
                }

                is FastingTimerState.ActiveEating -> {
                    LanneMexState.WaitingFasting(itemStage.secondsToFastingStart)
                }

                is FastingTimerState.ExceededEating -> {
                    LanneMexState.NotStartOnTime
                }

                is FastingTimerState.Empty -> LanneMexState.TurnOff
            }
        } else {
            val now = LocalDateTime.now()
            val plan = getCurrentFastingFullPlanUseCase.invoke(now)
            // The plan parts are joined with "/" and a trailing space is added; for example, parts
            // 16 and 8 give "16/8 ". The target time gets a leading space. Both spaces are part of
            // the text handed to CurrentLanneMex.
            val planName = plan.hours.join("/") + " "
            val targetTime = " " + plan.shortPlan.endDate.format(
                DateTimeFormatter.ofPattern(
                    if (is24HourFormat) "HH:mm" else "hh:mm a",
                    Locale.getDefault()
                )
            )
            LanneMexState.CurrentLanneMex(planName, targetTime)
        }
    }

    /**
     * Opens the existing Intercom conversation, or the fake chat when there is none yet.
     */
    internal suspend fun openIntercomOrFakeChat(consultationId: String, source: ConsultationSource) =
        sendInitialMessageIfNeeded(consultationId, source)

    private suspend fun sendInitialMessageIfNeeded(
        text: String,
        source: ConsultationSource
    ) {
        // If a conversation already exists, it is opened directly. Otherwise the source is handed
        // to the UI through productAccessFlow.
        if (intercomChatHelper.isExistingConversation()) {
            sendMessage(text, null, source)
        } else {
            productAccessFlow.send(source)
        }
    }

    companion object {
        // Every item whose id is listed has to be checked
        private fun allItemsPresent(ids: ArrayList<String>, items: List<Diary.Item>): Boolean {
            // Items whose id is not listed are ignored. An empty item list yields true.
            return items.all { item ->
                if (ids.contains(item.id)) item.isChecked else true
            }
        }
    }

    /** The fasting link's screen (DiaryRouteWrapper): the onboarding before a fasting plan, else the fasting tracker. */
    suspend fun checkHasAccess(): LanneMexState.FastingEvent =
        if (checkFastingInfo() == LanneMexState.Empty.NotOnboarded) LanneMexState.FastingEvent.Onboarding
        else LanneMexState.FastingEvent.FastingInfo

    /** A meal's link: the log-meal screen of today's [alteTor], as the meal plan card's row opens it. */
    suspend fun enqueueOpeningTrackerDeeplink(alteTor: AlteTor) = EnqueueOpeningTrackerDeeplink(this, alteTor).run()

    /** An e-mail's consultation link: the chat opens with [message] (a person with consultations). */
    suspend fun openConsultationChatFromEmailLink(message: String) =
        DiaryOpenConsultationChatFromEmailLinkLambda(this, message).invoke()

    /** Whether the person has the meal plan (billingEmitter, from which the diary's Billing state comes). */
    suspend fun checkBillingAccess(): Boolean = billingEmitter.first()

    suspend fun checkFastingInfo(): LanneMexState {
        // The result only tells apart onboarded and not-onboarded users; both results are Empty
        // states.
        return if (!isUserOnboardedInFasting.hasLanneMex()) LanneMexState.Empty.NotOnboarded
        else LanneMexState.Empty.Onboarded
    }
}
