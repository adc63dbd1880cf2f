/*
 * Forwards the app's analytics calls to an Amplitude client that is built once, at construction,
 * with session autocapture and a session-replay plugin. Each user-property setter wraps one SET or
 * UNSET operation in an Identify and sends it straight away. Events go through
 * trackEventWithProperties, which also watches Amplitude's session id. When a new session id
 * appears, it is saved to the given SharedPreferences, and the repository's first-launch flag
 * decides whether the first-week-sessions property is set. setUserId suspends until the identity
 * change is reported back, and purchases and plugin identifiers are not forwarded.
 */
package analytics.bridge

import android.annotation.SuppressLint
import android.app.Application
import android.content.SharedPreferences
import androidx.core.content.edit
import analytics3.ParamsEvent
import analytics3.AnalyticsEvent
import analytics3.Purchase2
import analytics3.UserProperty
import app.provider3.Providers
import app.sessions.AnalyticsIdentifier
import analytics.Analytics
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import repository.MealPlanRepository
import com.amplitude.core.State
import kotlinx.coroutines.SupervisorJob
import com.amplitude.android.`Amplitude$registerShutdownHook$1`
import com.amplitude.android.Amplitude
import com.amplitude.android.AutocaptureOption
import com.amplitude.android.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import com.amplitude.core.events.Identify
import sessionreplay.SessionReplayPlugin
import java.util.concurrent.Executors
import kotlin.coroutines.suspendCoroutine

@SuppressLint("CheckResult")
class AmplitudeAnalytics(
    private val analyticsRepository: MealPlanRepository,
    private val coroutineScope: CoroutineScope,
    private val dispatcherProvider: Providers,
    private val analyticsPrefs: SharedPreferences,
    application: Application,
    apiKey: String
) : Analytics {
    /**
     * Building inside run means configuration, the shutdown hook and plugin setup all finish
     * before any method can use the field. The client gets its own SupervisorJob scope and its own
     * executors: a cached pool for general work, and one single-thread executor each for network
     * and storage I/O, so each of those two kinds of task runs one at a time.
     */
    private val amplitude: Amplitude = run {
        val configuration = Configuration(
            apiKey,
            application.applicationContext,
            setOf(AutocaptureOption.SESSIONS)
        )

        val newAmplitude = Amplitude(
            configuration = configuration,
            state = State(),
            amplitudeScope = CoroutineScope(SupervisorJob()),
            amplitudeDispatcher = Executors.newCachedThreadPool().asCoroutineDispatcher(),
            networkIODispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
            storageIODispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        )
        Runtime.getRuntime().addShutdownHook(`Amplitude$registerShutdownHook$1`(newAmplitude))

        // The set built above holds only SESSIONS, so this condition is false as written;
        // lifecycle callbacks get registered only if APP_LIFECYCLES is added to that set.
        if (configuration.autocapture.contains(AutocaptureOption.APP_LIFECYCLES)) {
            (configuration.context as Application).registerActivityLifecycleCallbacks(newAmplitude.activityLifecycleCallbacks)
        }
        // The session-replay plugin is added with a default PrivacyConfig before the client is
        // returned.
        newAmplitude.add(SessionReplayPlugin(PrivacyConfig()))
        newAmplitude.e()

        newAmplitude
    }

    /**
     * When no session was stored yet, -1 is read, and it can never equal the positive session ids
     * that trackEventWithProperties checks, so the first real session always counts as new.
     */
    private var lastSessionId = analyticsPrefs.getLong(LAST_SESSION_ID, -1L)

    /**
     * Returns at once when the stored id already equals userId, so repeated calls register no
     * listener and send nothing. If isBuilt reports false, the id is not set at all. Otherwise the
     * listener is added inside the synchronized block before amplitude.setUserId runs, so a change
     * reported right after that call cannot be missed.
     */
    override suspend fun setUserId(userId: String) {
        // When l is null, storedUserId is null, so it never equals the non-null userId and the
        // method goes on.
        val storedUserId = if (amplitude.l != null) amplitude.g().a.a().a else null
        if (storedUserId == userId) return

        if (amplitude.isBuilt.await()) {
            // Resumes once the listener reports the identity change.
            suspendCoroutine<Unit> { continuation ->
                val listener = DiaryViewModel(continuation, this)
                val identityManager = amplitude.g().a
                synchronized(identityManager.d) {
                    identityManager.e.add(listener)
                }
                amplitude.setUserId(userId)
            }
        }
    }

    override fun unsetUserProperty(userProperty: UserProperty.CustomProperty) {
        val identify = Identify()
        identify.setUserProperty(com.amplitude.core.events.IdentifyOperation.UNSET, userProperty.propertyName, "-")
        amplitude.identify(identify, null)
    }

    /**
     * Uses the Analytics interface's default behaviour unchanged.
     */
    override fun <T : ParamsEvent> trackEvent(event: T) {
        super.trackEvent(event)
    }

    override fun setUserPropertyInt(userProperty: UserProperty, value: Int) {
        val identify = Identify()
        identify.setUserProperty(com.amplitude.core.events.IdentifyOperation.SET, userProperty.propertyName, value)
        amplitude.identify(identify, null)
    }

    override fun setUserPropertyBoolean(userProperty: UserProperty, value: Boolean) {
        val identify = Identify()
        identify.setUserProperty(com.amplitude.core.events.IdentifyOperation.SET, userProperty.propertyName, value)
        amplitude.identify(identify, null)
    }

    /**
     * Null values are dropped: {"a" to 1, "b" to null} sends one SET for "a" and leaves "b"
     * untouched. An empty or all-null map still sends an Identify, just one with no operations.
     */
    override fun setUserProperties(userProperties: Map<String, Any?>) {
        val identify = Identify()
        for ((key, value) in userProperties) {
            if (value != null) {
                identify.setUserProperty(com.amplitude.core.events.IdentifyOperation.SET, key, value)
            }
        }
        amplitude.identify(identify, null)
    }

    override fun setUserPropertyArray(userProperty: UserProperty, values: Array<String>) {
        val identify = Identify()
        identify.setUserProperty(com.amplitude.core.events.IdentifyOperation.SET, userProperty.propertyName, values)
        amplitude.identify(identify, null)
    }

    /**
     * The event is tracked first, and the session check runs afterwards. The check runs on the
     * first event seen with a positive session id, and again on every AppExpandedEvent. For
     * example, if lastSessionId is 100 and sessionId is 105, then 105 is stored and the
     * first-launch coroutine starts; a later check that still sees 105 does nothing.
     */
    override fun trackEventWithProperties(event: AnalyticsEvent, extra: Map<String, Any?>) {
        amplitude.track(event.eventName, extra)

        if (amplitude.sessionId > 0 && (event == AnalyticsEvent.AppExpandedEvent || !sessionChecked)) {
            sessionChecked = true
            val session = amplitude.sessionId
            timber.log.Timber.d("checkSession, sessionId = $session")
            if (lastSessionId != session) {
                lastSessionId = session
                analyticsPrefs.edit { putLong(LAST_SESSION_ID, session) }
                // Runs in the injected scope, so tracking returns without waiting for the
                // repository. setFirstLaunch is called only when isFirstLaunch returned true, and
                // only after the property has been sent.
                coroutineScope.launch {
                    val firstLaunch = analyticsRepository.isFirstLaunch()
                    if (firstLaunch) {
                        setUserProperties(mapOf(
                            UserProperty.FirstWeekSessionsProperty.propertyName to true
                        ))
                        analyticsRepository.setFirstLaunch()
                    }
                }
            }
        }
    }

    /**
     * Stays false until the first event with a positive session id, and nothing in this class sets
     * it back.
     */
    private var sessionChecked = false

    override fun setUserPropertyString(userProperty: UserProperty, value: String) {
        val identify = Identify()
        identify.setUserProperty(com.amplitude.core.events.IdentifyOperation.SET, userProperty.propertyName, value)
        amplitude.identify(identify, null)
    }

    override fun setUserPropertyFloat(userProperty: UserProperty.CustomProperty, value: Float) {
        val identify = Identify()
        identify.setUserProperty(com.amplitude.core.events.IdentifyOperation.SET, userProperty.propertyName, value)
        amplitude.identify(identify, null)
    }

    /**
     * Purchases are not sent to Amplitude.
     */
    override fun trackPurchase(event: Purchase2.PurchaseData) {
    }

    override val plugins: List<AnalyticsIdentifier>
        get() = emptyList()

    companion object {
        private const val LAST_SESSION_ID = "last_session_id"
    }

}
