package app.splash2

import analytics.Analytics
import analytics3.UserProperty
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.contract.DataContract
import app.onboarding.DefaultScreen
import app.util.createEventFlow
import app.util.emitUnit
import auth.AuthManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter
import update.UpdateManager

/** The format of the dates that the splash records, e.g. the join date "2024-05-01". */
internal val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

/**
 * Decides where the splash goes: the update check first (forced update and maintenance block the
 * start), then a user without a stored session goes to the login gate (quiz or login) and a
 * signed-in user goes through the meal plan check.
 */
class SplashViewModel(
    private val authManager: AuthManager,
    val updateManager: UpdateManager,
    val configProvider: DataContract,
    private val analytics: Analytics,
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

    suspend fun startSplash(areNotificationsEnabled: Boolean, deepLinkUrl: String) {
        analytics.setUserPropertyString(
            UserProperty.PushPermissionProperty,
            if (areNotificationsEnabled) "positive" else "negative"
        )
        // The screen asks the update manager for its blocking screens while the check runs.
        checkForUpdates()
        updateManager.checkAppVersion { initialize(deepLinkUrl) }
    }

    internal suspend fun initialize(deepLinkUrl: String) {
        if (authManager.isLoggedIn()) {
            checkTimeoutAndProceed(CheckMealPlanLauncher(this, false, null))
        } else {
            checkTimeoutAndProceed { navigateNext() }
        }
    }

    /** The update check is over (no update, or it failed): the start goes on with [deepLinkUrl]. */
    fun onUpdateCheckFinished(deepLinkUrl: String) {
        viewModelScope.launch { initialize(deepLinkUrl) }
    }

    /** Goes on to the login gate, which opens the quiz, the login or home. */
    fun navigateNext() {
        viewModelScope.launch { _loginSignal.emitUnit() }
    }
}
