/*
 * Backs the home screen. It runs start-up checks that queue popups (terms update, first-time
 * guidance, risk-user help, meal-plan generation, rate-us prompts) through the user flow
 * coordinator, and reports to it once the app is ready. It also turns feature, achievement,
 * navigation and consultation signals into one-shot event flows for the screen to collect. It
 * keeps Intercom registration and a readiness flag in step with product access. Other methods
 * route learn deep links and send meal and swap analytics, where the meal view's open time is held
 * between calls.
 */
package app.home

import analytics.Analytics
import app.analytics.events2.AttemptToShowFeatureMapScore
import app.analytics.events3.AnalyticsEvent
import app.analytics2.AlteTorMapper
import app.deeplink.DeepLinkDestination
import app.diary.source.DiarySource
import app.factory.main.IterableManager
import app.intention.*
import app.injection.presenter.GetUserInfoUseCase
import app.injection.presenter.GetUserUseCase
import app.injection.presenter.MarkProfileGuidanceShownUseCase
import app.injection.presenter.ProfileSettingUseCase
import logging.Logger
import app.mapscore.RateManager
import app.model.process.AsyncProcessStatus
import app.model.process.AsyncProcessType
import app.model5.UnitResult
import app.preferences2.ValueHolder
import app.rateus.RateUsData
import app.rateus.RateUsStateMapper
import app.rating.GetLoginDayPeriodicallyRateUsUseCase
import app.rating.GetLoginDayRateUsIfNotShownUseCase
import app.rating.GetStartFastRateUsUseCase
import app.rating.GetTrackTimesRateUsIfNotShownUseCase
import app.rating.GetWeightUpdatedTimesRateUsIfNotShownUseCase
import app.rating.IsRateUsShownUseCase
import app.remoteconfig.RateUsRule
import app.session.SessionManager2
import app.util.createEventFlow
import app.state.ConsultationChatStatus
import logging.ErrorLogger
import achievements.usecases.ObserveRecentAchievementsUseCase
import achievements.usecases.SetShowNewAchievementsUseCase
import achievements3.Achievement
import availability.Entitlement
import feature.async.task.SendUserVisitActivityUseCase
import feature.factory.GetProductAccessUseCase
import feature.factory.SubscribeProductAccessUseCase
import app.intercom3.IntercomChatHelper
import learn.IsLearnTabAvailableUseCase
import mealplan.MealPlanProcessesUseCase
import popup.PopupEvent
import popup.UserFlowCoordinator
import recipe.listeners.TermsDialogData
import riskuser.ShouldShowRiskUserPopupUseCase
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.util.concurrent.CancellationException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import lesson.state.PlaybackState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class HomeViewModel(
    rateManager: RateManager,
    subscribeNewAchievementUseCase: ObserveRecentAchievementsUseCase,
    setShowRecentAchievementsAnimationUseCase: SetShowNewAchievementsUseCase,
    getLoginDayRateUsIfNotShownUseCase: GetLoginDayRateUsIfNotShownUseCase,
    getLoginDayPeriodicallyRateUsUseCase: GetLoginDayPeriodicallyRateUsUseCase,
    getTrackTimesRateUsIfNotShownUseCase: GetTrackTimesRateUsIfNotShownUseCase,
    getWeightUpdatedTimesRateUsIfNotShownUseCase: GetWeightUpdatedTimesRateUsIfNotShownUseCase,
    getStartFastRateUsUseCase: GetStartFastRateUsUseCase,
    rateUsManager: DiarySource,
    asyncMealPlanProcessStatusListenerUseCase: MealPlanProcessesUseCase,
    fetchProductAccessesUseCase: GetProductAccessUseCase,
    sendUserVisitActivityUseCase: SendUserVisitActivityUseCase,
    internal val analytics: Analytics,
    internal val intercomChatHelper: IntercomChatHelper,
    private val intercomChatIntegration: SessionManager2,
    private val isLearnTabAvailableUseCase: IsLearnTabAvailableUseCase,
    private val userFlowCoordinator: UserFlowCoordinator,
    private val shouldShowRiskUserPopup: ShouldShowRiskUserPopupUseCase,
    private val subscribeProductAccessUseCase: SubscribeProductAccessUseCase,
    private val setOnBoardingShownUseCase: MarkProfileGuidanceShownUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val getOnBoardingShownUseCase: ProfileSettingUseCase,
    private val isRateUsDialogDailyLimitReached: IsRateUsShownUseCase,
    private val getTermsInfo: GetUserInfoUseCase,
    private val iterableManager: IterableManager,
    private val deepLinkManager: ValueHolder,
) : ViewModel() {

    /** The deep link that the launcher or the home activity keeps until a tab opens it. */
    internal val deepLinks: ValueHolder get() = deepLinkManager

    // Public mutable playback state, starting at NOT_PLAYING; nothing in this class changes it.
    val playingState = MutableStateFlow(PlaybackState.NOT_PLAYING)

    // Each event stream pairs a private sender with a receiveAsFlow view, so every sent value goes
    // to one collector only and is not replayed.
    private val featureEvents = createEventFlow<String>()
    val featureEventsState = featureEvents.receiveAsFlow()

    private val mealPlanEvents = createEventFlow<String>()
    val mealPlanEventsState = mealPlanEvents.receiveAsFlow()

    // Internal rather than private so code outside this class in the module, such as the deep-link
    // coroutine, can also send tab ids.
    internal val navigationEvents = createEventFlow<Int>()
    val navigationEventsState = navigationEvents.receiveAsFlow()

    private val achievementEvents = createEventFlow<Achievement>()
    val achievementState = achievementEvents.receiveAsFlow()

    private val rateUsEvents = createEventFlow<RateUsData>()
    val rateUsState = rateUsEvents.receiveAsFlow()

    private val popupEvents = createEventFlow<PopupEvent>()
    val popupEventsState = popupEvents.receiveAsFlow()

    internal val statusEvents = createEventFlow<ConsultationChatStatus>()
    val statusEventsState = statusEvents.receiveAsFlow()

    // Replays the last value to new collectors. The value is whether MealPlan access is available,
    // emitted from the subscription in init.
    internal val readyState = MutableSharedFlow<Boolean>(
        replay = 1,
    )

    init {
        // These steps run in sequence in one coroutine. Terms and guidance popups are enqueued
        // before onAppReady(), and the risk-user popup only after it. checkRiskUserPopup() logs its
        // own failures and still marks the queue ready, so the risk-user check always runs.
        viewModelScope.launch {
            // The visit waits for a signed-up user (a quiz person's temporary account waits until the sign-up), so
            // it runs by itself and the popups don't wait for it.
            launch {
                // Any failure here is dropped without logging, and it never delays the popup
                // checks that follow.
                runSuspendCatching { sendUserVisitActivityUseCase.execute() }
            }

            checkTermsUpdate()
            checkRiskUserPopup()
            // A failure in the risk-user check is discarded, so no popup is queued and nothing is
            // logged.
            runSuspendCatching {
                if (shouldShowRiskUserPopup.execute()) {
                    userFlowCoordinator.enqueueEvent(PopupEvent.RiskUserHelpPopup)
                }
            }
        }

        // Each emission whose MealPlan entry is InProgress queues a new MealPlanGeneration popup,
        // so repeated InProgress emissions queue it again. A missing entry reads as null and
        // queues nothing. An error is logged and ends this collection.
        asyncMealPlanProcessStatusListenerUseCase.getProcesses()
            .onEach { processes ->
                val mealPlanProcessStatus = processes[AsyncProcessType.MealPlan]

                if (mealPlanProcessStatus == AsyncProcessStatus.InProgress) {
                    userFlowCoordinator.enqueueEvent(PopupEvent.MealPlanGeneration())
                }
            }.catch { ErrorLogger.logError(it) }
            .launchIn(viewModelScope)

        // Forwards each feature id from the rating flow to the one-shot feature events.
        rateManager.getShowRatingFlow()
            .onEach { featureId ->
                featureEvents.send(featureId)
            }.launchIn(viewModelScope)

        // On every diary state emission, all three rule checks run in list order before any is
        // picked. The first rule that is non-null and maps to presentation data wins. For example,
        // if track-times gives null and weight-updated gives a rule, the weight rule is shown and
        // start-fast's result is ignored.
        rateUsManager.state
            .onEach {
                listOf(
                    getTrackTimesRateUsIfNotShownUseCase.execute(),
                    getWeightUpdatedTimesRateUsIfNotShownUseCase.execute(),
                    getStartFastRateUsUseCase.execute(),
                )
                    .firstNotNullOfOrNull { rule ->
                        rule?.let { RateUsStateMapper.toPresentation(it) }
                    }
                    ?.let { rateUsData ->
                        showAchievementPopup(rateUsData)
                    }
            }.launchIn(viewModelScope)

        // Tracks each value from the enabled flow as the "feature" property of an attempt-to-show
        // event.
        rateManager.getEnabledFlow()
            .onEach { eatingStyle ->
                analytics.track(
                    AttemptToShowFeatureMapScore,
                    mapOf(
                        "feature" to eatingStyle,
                    ),
                )
            }.launchIn(viewModelScope)

        // Null achievements are skipped; each non-null one is sent as a one-shot event.
        subscribeNewAchievementUseCase.execute()
            .onEach { achievement ->
                achievement?.let { achievementEvents.send(it) }
            }.launchIn(viewModelScope)

        // Turns the new-achievements animation flag on every time this view model is created.
        viewModelScope.launch {
            setShowRecentAchievementsAnimationUseCase.execute(
                SetShowNewAchievementsUseCase.Params(show = true),
            )
        }

        viewModelScope.launch {
            // Both login-day checks run at once. awaitAll keeps list order, so when both return a
            // rule, the login-day rule is preferred over the periodic one. filterIsInstance drops
            // the nulls, and with no rule left the coroutine returns.
            val rateApp = listOf(
                async { getLoginDayRateUsIfNotShownUseCase.execute() },
                async { getLoginDayPeriodicallyRateUsUseCase.execute() },
            )
                .awaitAll()
                .filterIsInstance<RateUsRule>()
                .firstOrNull()
                ?:return@launch
            val rateUsData = RateUsStateMapper.toPresentation(rateApp)
            // Waits three seconds before queuing; if the view model is cleared during the wait,
            // the popup is never queued.
            delay(3000L)
            showAchievementPopup(rateUsData)
        }

        viewModelScope.launch {
            // A failed fetch is only logged at debug level, and a null result is treated like
            // success. Either way, both subscriptions below start only after this call returns.
            when (val result = fetchProductAccessesUseCase.execute()) {
                is UnitResult.Failed -> {
                    Logger.d("Can't fetch Product Accesses", result.apiError.cause)
                }
                UnitResult.Success, null -> Unit
            }

            subscribeProductAccessUseCase.execute(
                SubscribeProductAccessUseCase.ProductAccessParams(
                    accessType = Entitlement.AccessType.Consultations
                )
            ).onEach { isAvailable ->
                analytics.setUserProperty(
                    userProperty = AnalyticsEvent.Consultation,
                    value = isAvailable == true,
                )
                // A null availability counts as false, so it clears the chat session just like an
                // explicit false.
                if (isAvailable == true) {
                    intercomChatHelper.registerUser()
                } else {
                    intercomChatIntegration.clearSession()
                }
            }.launchIn(viewModelScope)

            subscribeProductAccessUseCase.execute(
                SubscribeProductAccessUseCase.ProductAccessParams(
                    accessType = Entitlement.AccessType.MealPlan
                )
            ).onEach { isAvailable ->
                readyState.emit(isAvailable == true)
            }.launchIn(viewModelScope)
        }
    }

    // Queues the terms popup when the user never agreed, or agreed strictly before the last
    // change. For example, agreement on the 1st and change on the 5th shows it; equal dates do
    // not.
    private suspend fun checkTermsUpdate() {
        runSuspendCatching {
            val termsInfo = getTermsInfo.execute()
            val lastModificationDate = termsInfo.lastModificationDate
            val lastUserAgreementDate = termsInfo.lastUserAgreementDate
            if (lastUserAgreementDate == null || lastUserAgreementDate.isBefore(lastModificationDate)) {
                userFlowCoordinator.enqueueEvent(
                    PopupEvent.TermsUpdate(
                        TermsDialogData(
                            updateUrl = termsInfo.lastChangesNotesUrl,
                            lastTermUpdate = termsInfo.lastModificationDate
                        )
                    )
                )
            }
        }.onFailure {
            // Errors are logged and swallowed, so the next start-up step still runs.
            ErrorLogger.logError(it)
        }
    }

    // Queues the eating-schedule guidance once per profile: the popup is enqueued first, then the
    // profile is marked as shown.
    private suspend fun checkRiskUserPopup() {
        runSuspendCatching {
            val profile = getProfileUseCase.execute()
            val isOnBoardingShown = getOnBoardingShownUseCase.execute(
                ProfileSettingUseCase.Params(profileId = profile.id),
            )
            if (!isOnBoardingShown) {
                userFlowCoordinator.enqueueEvent(PopupEvent.SetEatingScheduleTime)
                setOnBoardingShownUseCase.execute(
                    MarkProfileGuidanceShownUseCase.Params(profileId = profile.id),
                )
            }
        }.onFailure {
            ErrorLogger.logError(it)
        }
        // Called outside the catching block, so the coordinator is told the app is ready even when
        // the profile or setting lookup throws.
        userFlowCoordinator.onAppReady()
    }

    // Defaults to true when the check throws, so navigation still goes ahead on error.
    private suspend fun isLearnTabAvailable(): Boolean {
        return runSuspendCatching {
            isLearnTabAvailableUseCase.execute()
        }.getOrDefault(true)
    }

    // Queues a RateUs popup only when the limit check returns false; otherwise the data is
    // dropped.
    suspend fun showAchievementPopup(data: RateUsData) {
        if (!isRateUsDialogDailyLimitReached.execute()) {
            userFlowCoordinator.enqueueEvent(
                PopupEvent.RateUs(data)
            )
        }
    }

    /** Opens the tab (or screen) of the pending deep link, if any. */
    fun enqueueHandleDeepLink() {
        // Runs the deep-link coroutine with this view model in viewModelScope, so it stops when
        // the view model is cleared.
        viewModelScope.launch { EnqueueDeepLinkCoroutine(this@HomeViewModel)() }
    }

    fun enqueueHandleLearnDeeplinkIfNeeded(action: DeepLinkDestination) {
        viewModelScope.launch { handleNavigationAction(action) }
    }

    suspend fun handleNavigationAction(action: DeepLinkDestination) {
        // When the learn tab is unavailable, no tab switch happens and no deep link is stored.
        if (!isLearnTabAvailable()) return
        // Article and course links switch to the learn tab and are stored as the last deep link
        // only when their id is null. ObjectIntentionFive is always stored. Any other destination
        // does nothing.
        when (action) {
            is OpenArticleIntention -> {
                navigationEvents.send(R.id.learn_tab)
                action.articleId ?: run {
                    deepLinkManager.setLast(action)
                }
            }
            is OpenCourseIntention -> {
                navigationEvents.send(R.id.learn_tab)
                action.courseId ?: run {
                    deepLinkManager.setLast(action)
                }
            }
            is ObjectIntentionFive -> {
                navigationEvents.send(R.id.learn_tab)
                deepLinkManager.setLast(action)
            }
        }
    }

    // Zero means no meal view is being timed. It is set on open and reset on close.
    private var mealStartTimeMillis: Long = 0L

    fun trackMealEvent(
        event: Event,
        source: Event.SourceValue,
        mealId: String,
        groupId: String,
        alteTor: AlteTor,
    ) {
        // Only meal-view open and close are tracked; any other event is ignored.
        when (event) {
            Event.MealViewOpened -> {
                mealStartTimeMillis = System.currentTimeMillis()
                val properties = mutableMapOf<String, Any>(
                    "source" to source,
                    "mealID" to mealId,
                    "alteTor" to AlteTorMapper.map(alteTor),
                )
                // groupId is added only for the swap-group source, and only when it is not blank.
                if (source == Event.SourceValue.SwapGroup && groupId.isNotBlank()) {
                    properties["groupId"] = groupId
                }
                analytics.track(
                    event = Event.MealViewOpened,
                    params = properties,
                )
            }
            Event.MealViewClosed -> {
                // A close without a prior open (start still 0) is not tracked. This also covers a
                // second close after the first one reset the start time.
                if (mealStartTimeMillis > 0) {
                    // Integer division truncates the duration, so 2,500 ms elapsed is reported as
                    // 2 seconds.
                    val durationSeconds = (System.currentTimeMillis() - mealStartTimeMillis) / 1000
                    mealStartTimeMillis = 0
                    analytics.track(
                        event = Event.MealViewClosed,
                        params = mapOf(
                            "source" to source,
                            "mealID" to mealId,
                            "duration" to durationSeconds,
                            "alteTor" to AlteTorMapper.map(alteTor),
                        ),
                    )
                }
            }
            else -> Unit
        }
    }

    /** Tracks a swap preview event with its source, course, meal type and (for swap groups) group. */
    fun trackSwapEvent(
        event: Event,
        source: Event.SourceValue,
        courseId: String,
        groupId: String,
        alteTor: AlteTor,
    ) {
        // The event passed in is tracked as given. Unlike trackMealEvent, it is not filtered by
        // type and no duration is measured.
        val properties = mutableMapOf<String, Any>(
            "source" to source,
            "courseId" to courseId,
            "alteTor" to AlteTorMapper.map(alteTor),
        )
        // Same groupId rule as meal tracking: swap-group source with a non-blank id only.
        if (source == Event.SourceValue.SwapGroup && groupId.isNotBlank()) {
            properties["groupId"] = groupId
        }
        analytics.track(event = event, params = properties)
    }

}

// Like runCatching, but lets coroutine cancellation propagate.
private inline fun <T> runSuspendCatching(block: () -> T): Result<T> =
    try {
        // The block is inlined, so callers can make suspend calls inside it from their own suspend
        // context.
        Result.success(block())
    } catch (e: CancellationException) {
        // Rethrowing lets a cancelled coroutine stop instead of running on as if the call had
        // merely failed.
        throw e
    } catch (e: Throwable) {
        // Every other Throwable, Errors included, becomes a failure result for the caller to log
        // or default.
        Result.failure(e)
    }
