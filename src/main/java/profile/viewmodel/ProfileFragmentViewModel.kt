/*
 * Holds the profile screen's state by combining four observed streams (profile, weight chart,
 * achievement flags and promo access) into one ProfileState in a StateFlow, keeping the user's
 * chosen chart interval and current challenge across re-emissions. Suspend refresh methods call
 * use cases for time zone, first day of week, achievements and the current challenge, and log
 * failures instead of rethrowing them. One-shot signals leave through a LiveData for weight
 * changes, a channel of UI events and a channel of error messages. Edits to the state made before
 * the first combined state arrives are dropped, because the updates work on a null value.
 */
package profile.viewmodel

import achievements.usecases.FetchProfileRecentAchievementsUseCase
import achievements.usecases.ObserveAchievementFlagsUseCase
import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.ErrorLogger
import app.features3.FeatureFlag
import app.injection.presenter.GetUserTimeZoneOffsetUseCase
import app.injection.presenter.ObserveUserProfileUseCase
import app.injection.presenter.SubscribeWeightChartDataUseCase
import app.injection.presenter.UpdateWeightChartDataUseCase
import logging.Logger
import app.mapscore.MapScoreUseCase
import app.model5.Amount
import app.model5.Result
import app.remoteconfig.BmiOptions
import app.split.usecase.IsSplitEnabledUseCase
import app.state2.ProfileAction
import app.state2.ProfileState
import app.util.createEventFlow
import app.base.UiText
import com.veltelio.uniwell.R
import app.weight.chart.ChartData
import app.core.contract.DataContract
import feature.factory.GetProductAccessUseCase
import feature.factory.SubscribePromoAccessStateUseCase
import learn.FetchLessonsByCourseUseCase
import learn.GetLastOpenedLessonIdUseCase
import learn.GetLearnOverviewUseCase
import learn.RemoveLastOpenedLessonIdUseCase
import profile.ProgressChartInterval
import riskuser.IsRiskUserUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.ZoneId
import java.time.temporal.WeekFields
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * The first four use cases are used only in init, as the flow sources. The internal properties are
 * reachable from other classes in the module, including the helpers that receive this instance in
 * updateProfile, updateProductAccess and selectInterval.
 */
class ProfileFragmentViewModel internal constructor(
    subscribeProfileUpdatesUseCase: ObserveUserProfileUseCase,
    subscribeWeightChartDataUseCase: SubscribeWeightChartDataUseCase,
    subscribeProfileRecentAchievementsUseCase: ObserveAchievementFlagsUseCase,
    subscribePromoAccessStateUseCase: SubscribePromoAccessStateUseCase,
    private val updateTimeZoneAndFetchProfileUseCase: GetUserTimeZoneOffsetUseCase,
    private val updateWeightChartDataUseCase: UpdateWeightChartDataUseCase,
    private val fetchProfileRecentAchievementsUseCase: FetchProfileRecentAchievementsUseCase,
    private val getCurrentChallengeUseCase: GetLearnOverviewUseCase,
    private val configProvider: DataContract,
    private val isRiskUser: IsRiskUserUseCase,
    private val analytics: Analytics,
    internal val mapScoreUseCase: MapScoreUseCase,
    private val isSplitEnabledUseCase: IsSplitEnabledUseCase,
    internal val fetchProductAccessesUseCase: GetProductAccessUseCase,
    internal val getLastOpenedLessonIdUseCase: GetLastOpenedLessonIdUseCase,
    internal val removeLastOpenedLessonIdUseCase: RemoveLastOpenedLessonIdUseCase,
    internal val fetchCourseInfoUseCase: FetchLessonsByCourseUseCase
) : ViewModel() {

    /**
     * Posted as true by the weight watcher in init. It is never reset to false here.
     */
    val accessChangedEvent = MutableLiveData<Boolean>()

    val profileActionEvent = MutableLiveData<Pair<Boolean, ProfileAction>>()

    /**
     * Stays null until a combined state passes the unit-system filter. Until then, every
     * copy-based update below leaves it null.
     */
    private val _uiState = MutableStateFlow<ProfileState?>(null)
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Internal so that other classes in the module can send into it. receiveAsFlow hands each
     * event to only one collector.
     */
    internal val eventFlow: Channel<Any> = createEventFlow()
    val uiEvents = eventFlow.receiveAsFlow()

    /** Messages for failures the user caused by a tap (the course lookup of the continue tap). */
    private val errorMessageEvents = createEventFlow<UiText>()
    val errorMessage = errorMessageEvents.receiveAsFlow()

    init {
        // combine waits until all four sources have emitted once, then reruns the lambda whenever
        // any one of them emits.
        combine(
                subscribeProfileUpdatesUseCase(),
                subscribeWeightChartDataUseCase(),
                subscribeProfileRecentAchievementsUseCase(),
                subscribePromoAccessStateUseCase()
            ) { profileInfo, weightChartData, recentAchievements, promoAccessState ->
                val bmiOptions = configProvider.get()?.bmiOptions
                    ?: BmiOptions(Float.MIN_VALUE, Float.MAX_VALUE)
                // A failing risk check counts as not risky. Cancellation is rethrown so that the
                // collecting coroutine still stops.
                val isRisk = try {
                    isRiskUser()
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (throwable: Throwable) {
                    false
                }
                // Reading the current state carries forward fields that no source stream supplies.
                // The interval and challenge survive a new profile or chart emission, while the
                // first state starts at Week with no challenge.
                val value = _uiState.value
                if (value != null) {
                    ProfileState(
                        profile = profileInfo,
                        selectedProgressChartInterval = value.selectedProgressChartInterval,
                        weightChartData = weightChartData,
                        bmiOptions = bmiOptions,
                        recentAchievements = recentAchievements,
                        promoAccessState = promoAccessState,
                        currentChallenge = value.currentChallenge,
                        isRiskLabelHelpAvailable = isRisk
                    )
                } else {
                    ProfileState(
                        profile = profileInfo,
                        selectedProgressChartInterval = ProgressChartInterval.Week,
                        weightChartData = weightChartData,
                        bmiOptions = bmiOptions,
                        recentAchievements = recentAchievements,
                        promoAccessState = promoAccessState,
                        currentChallenge = null,
                        isRiskLabelHelpAvailable = isRisk
                    )
                }
            }
        // Solo publicar cuando el gráfico mensual use el mismo sistema de unidades que el perfil
        .filter { state ->
            state.profile.unitSystem ==
                state.weightChartData.pointsFor(ChartData.Period.Month).firstOrNull()?.weight?.unitSystem
        }
        .onEach(_uiState::emit)
        .catch { ErrorLogger.logError(it) }
        .launchIn(viewModelScope)

        // Avisar cuando cambie el peso del perfil
        viewModelScope.launch {
            // The first weight seen only sets the baseline. For example, 70 followed by 70 is
            // removed by distinctUntilChanged, while 70 followed by 72 posts true.
            var previousAmount: Amount? = null
            _uiState.filterNotNull().map { it.profile.weight }.distinctUntilChanged().collect { amount ->
                if (previousAmount != null && previousAmount != amount) {
                    accessChangedEvent.postValue(true)
                }
                previousAmount = amount
            }
        }
    }

    /**
     * coroutineScope returns only after the block and every child it launched have finished, and a
     * child's failure propagates to the caller.
     */
    suspend fun updateProfile() = coroutineScope(UpdateProfileContinuation(this))

    suspend fun updateProductAccess() = coroutineScope(UpdateProductAccessContinuation(this))

    fun selectInterval(interval: ProgressChartInterval) {
        // If no state exists yet, the chosen interval is lost.
        _uiState.update { it?.copy(selectedProgressChartInterval = interval) }
        // Runs in viewModelScope after the interval is stored, so it outlives the caller and is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch { CheckMapScoreWorker(this@ProfileFragmentViewModel).checkMapScore() }
    }

    /**
     * The course's last-opened lesson while it still belongs to the course; null when none is
     * stored, it left the course, or the lookup fails.
     */
    suspend fun getCourseLesson(courseId: String): String? = try {
        // The course's lessons are fetched only when a stored id exists. A stored id that is not
        // among those lessons yields null without an error message.
        getLastOpenedLessonIdUseCase.execute(GetLastOpenedLessonIdUseCase.CourseIdInput(courseId))
            ?.takeIf { lessonId ->
                fetchCourseInfoUseCase(FetchLessonsByCourseUseCase.Params(courseId)).lessons
                    .any { lesson -> lesson.lessonId == lessonId }
            }
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (error: Throwable) {
        ErrorLogger.logError(error)
        // trySend does not suspend, and its result is ignored.
        errorMessageEvents.trySend(UiText.Resource(R.string.something_went_wrong))
        null
    }

    internal suspend fun refreshAchievements() {
        // When the UmAchievements split is off, no fetch happens and nothing is logged.
        if (!isSplitEnabledUseCase(IsSplitEnabledUseCase.Params(FeatureFlag.UmAchievements))) {
            return
        }
        try {
            // Failures are logged and not rethrown, so callers continue.
            fetchProfileRecentAchievementsUseCase()
        } catch (error: Throwable) {
            ErrorLogger.logError(error)
        }
    }

    internal suspend fun updateCurrentChallenge() {
        try {
            val challenge = getCurrentChallengeUseCase()
            // The challenge is kept only if a state already exists. On failure the previous
            // challenge stays.
            _uiState.update { it?.copy(currentChallenge = challenge) }
        } catch (error: Throwable) {
            ErrorLogger.logError(error)
        }
    }

    internal suspend fun updateTimeZone() {
        try {
            // Uses the device's current default zone id at call time, so it picks up zone changes
            // made since the last call.
            val timeZoneId = ZoneId.systemDefault().id
            val result = updateTimeZoneAndFetchProfileUseCase(GetUserTimeZoneOffsetUseCase.Params(timeZoneId))
            // A Failed result is only written to the debug log, and the caller sees no difference.
            if (result is Result.Failed) {
                Logger.d("Error: $result")
            }
        } catch (error: Throwable) {
            ErrorLogger.logError(error)
        }
    }

    internal suspend fun updateFirstDayOfWeek() {
        try {
            // The first day comes from the default locale's week rules, for example SUNDAY for
            // Locale.US and MONDAY for Locale.GERMANY.
            val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
            updateWeightChartDataUseCase(UpdateWeightChartDataUseCase.Params(firstDayOfWeek))
        } catch (error: Throwable) {
            ErrorLogger.logError(error)
        }
    }
}
