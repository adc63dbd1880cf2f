package app.splash2

import analytics.Analytics
import analytics.usecases.TrackUserAnalyticsIdsUseCase
import analytics.usecases.UpdateUserPropertiesUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.contract.DataContract
import app.domain.usecase.GetFirstLaunchDateUseCase
import app.domain.usecase.GetLastSavedDateUseCase
import app.domain.usecase.SaveFirstLaunchDateUseCase
import app.domain.usecase.SaveLastLaunchDateUseCase
import app.fasting6.FetchFastingOnboardPrimaryPlansIfNeededUseCase
import app.injection.presenter.GetUserTimeZoneOffsetUseCase
import app.injection.presenter.GetUserUseCase
import app.onboarding.DefaultScreen
import app.preferences.AppPreferences
import app.util.createEventFlow
import app.util.emitUnit
import auth.AuthManager
import feature.factory.SubscribeProductAccessUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import fastingplan.FetchCurrentLanneMexIfNeededUseCase
import update.UpdateManager
import user.UserRepository

/** The format of the dates that the splash records, e.g. the join date "2024-05-01". */
internal val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

/**
 * Decides where the splash goes: the update check first (forced update and maintenance block the
 * start), then a user without a stored session or stored profile (the gate's own check) goes to the
 * login gate (quiz or login) and a signed-in user goes through the meal plan check.
 */
class SplashViewModel(
    private val authManager: AuthManager,
    val updateManager: UpdateManager,
    val configProvider: DataContract,
    internal val analytics: Analytics,
    internal val preferences: AppPreferences,
    internal val buildConfiguration: BuildConfiguration,
    internal val getFirstLaunchDateUseCase: GetFirstLaunchDateUseCase,
    internal val saveFirstLaunchDateUseCase: SaveFirstLaunchDateUseCase,
    internal val getLogInDateUseCase: GetLastSavedDateUseCase,
    internal val saveLogInDateUseCase: SaveLastLaunchDateUseCase,
    internal val fetchCurrentLanneMexIfNeeded: FetchCurrentLanneMexIfNeededUseCase,
    internal val fetchFastingOnboardPlansIfNeeded: FetchFastingOnboardPrimaryPlansIfNeededUseCase,
    private val updateTimeZoneAndFetchProfileUseCase: GetUserTimeZoneOffsetUseCase,
    internal val getProfileUseCase: GetUserUseCase,
    internal val subscribeProductAccessUseCase: SubscribeProductAccessUseCase,
    private val updateUserPropertiesUseCase: UpdateUserPropertiesUseCase,
    private val trackUserAnalyticsIdsUseCase: TrackUserAnalyticsIdsUseCase,
    private val userRepository: UserRepository,
) : ViewModel() {

    internal val _syncSignal = createEventFlow<Unit>()
    internal val _purchaseSignal = createEventFlow<Unit>()
    internal val _loginSignal = createEventFlow<Unit>()
    // Replayed, so a signal sent before the view subscribes still reaches it.
    internal val _onboardingSignal = MutableSharedFlow<DefaultScreen>(replay = 1)
    internal val _profileSignal = MutableSharedFlow<UpdateManager>(replay = 1)

    val syncFlow: Flow<Unit> = _syncSignal.receiveAsFlow()
    val purchaseFlow: Flow<Unit> = _purchaseSignal.receiveAsFlow()
    val loginFlow: Flow<Unit> = _loginSignal.receiveAsFlow()
    val onboardingFlow: SharedFlow<DefaultScreen> = _onboardingSignal
    val profileFlow: SharedFlow<UpdateManager> = _profileSignal

    /** When the splash was last shown; the routing keeps it on screen for at least two seconds. */
    var lastUpdateTime: Long = 0L

    init {
        // The screen asks the update manager for its blocking screens while the check runs.
        viewModelScope.launch { checkForUpdates() }
    }

    internal suspend fun initialize(deepLinkUrl: String) {
        if (authManager.isLoggedIn() && userRepository.getUser() != null) {
            // The fasting data loads alongside; the time zone update and the profile decide the route.
            viewModelScope.launch { fetchFastingDataAsynchronously() }
            saveLogInDateIfEmpty()
            onTimeZoneUpdate(updateTimeZoneAndFetchProfileUseCase(GetUserTimeZoneOffsetUseCase.Params(ZoneId.systemDefault().id)))
        } else {
            checkTimeoutAndProceed { navigateNext() }
        }
    }

    /** The update check is over (no update, or it failed): the start goes on with [deepLinkUrl]. */
    fun onUpdateCheckFinished(deepLinkUrl: String) {
        viewModelScope.launch { initialize(deepLinkUrl) }
    }

    /** Sends the user properties and the analytics ids of the signed-in user. */
    internal suspend fun trackUserAnalytics() {
        updateUserPropertiesUseCase()
        trackUserAnalyticsIdsUseCase.trackUserAnalyticsIds(analytics.getAnalyticsIds())
    }

    /** Goes on to the login gate, which opens the quiz, the login or home. */
    fun navigateNext() {
        viewModelScope.launch { _loginSignal.emitUnit() }
    }
}
