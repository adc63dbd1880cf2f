/*
 * Builds the app's AnalyticsImpl as a Dagger factory. Each get call first resolves all injected
 * providers. It then builds five trackers (Amplitude, AppsFlyer, Firebase, server and local) and
 * hands them to AnalyticsImpl as one list. The same call also passes the app preferences, the
 * common event data provider and the exception logger. The module parameter is taken by the
 * constructor but not used by get.
 */
package app.analytics4

import analytics.bridge.AmplitudeAnalytics
import analytics.bridge.AppsFlyerAnalytics
import analytics.bridge.FirebaseAnalyticsTracker
import analytics.bridge.LocalAnalyticsTracker
import analytics.bridge.ServerAnalyticsTracker
import analytics2.AnalyticsImpl
import android.app.Application
import android.content.SharedPreferences
import analytics.CommonEventDataProvider
import app.analytics.ServerAnalytics
import app.settings3.AppSettings
import app.analytics4.AnalyticsModule
import app.di.ApplicationProvider
import dagger.internal.Factory
import javax.inject.Provider
import logging.ExceptionLogger
import app.preferences.AppPreferences
import app.provider3.Providers
import repository.MealPlanRepository
import com.veltelio.uniwell.R
import kotlinx.coroutines.CoroutineScope

class AnalyticsProvider(
    module: AnalyticsModule,
    private val appContext: ApplicationProvider,
    private val settingsRepository: Provider<AppPreferences>,
    private val analyticsRepository: Provider<MealPlanRepository>,
    private val serverAnalytics: Provider<ServerAnalytics>,
    private val authManager: Provider<AppSettings>,
    private val commonEventDataProvider: Provider<CommonEventDataProvider>,
    private val coroutineScope: Provider<CoroutineScope>,
    private val dispatcherProvider: Provider<Providers>,
    private val sharedPreferences: Provider<SharedPreferences>,
    private val exceptionLogger: Provider<ExceptionLogger>,
) : Factory<AnalyticsImpl> {
    /**
     * Every call builds new tracker objects and a new AnalyticsImpl; only what the providers
     * return can be shared between calls. The cast needs the application provider to yield an
     * Application.
     */
    override fun get(): AnalyticsImpl {
        // Every dependency is resolved once, before any tracker is built.
        val application = appContext.get() as Application
        // This one preferences instance goes both to the AppsFlyer tracker and to AnalyticsImpl as
        // settingsRepository, so both read the same store.
        val settings = settingsRepository.get()
        val analytics = analyticsRepository.get()
        val server = serverAnalytics.get()
        val auth = authManager.get()
        val eventDataProvider = commonEventDataProvider.get()
        val scope = coroutineScope.get()
        val dispatchers = dispatcherProvider.get()
        val preferences = sharedPreferences.get()
        val logger = exceptionLogger.get()

        return AnalyticsImpl(
            trackers = listOf(
                AmplitudeAnalytics(
                    analytics,
                    scope,
                    dispatchers,
                    preferences,
                    application,
                    application.getString(R.string.amplitude_api_key),
                ),
                AppsFlyerAnalytics(application, settings, auth),
                FirebaseAnalyticsTracker(application.applicationContext),
                ServerAnalyticsTracker(server),
                LocalAnalyticsTracker(),
            ),
            settingsRepository = settings,
            commonEventDataProvider = eventDataProvider,
            exceptionLoggerTracker = logger,
        )
    }
}
