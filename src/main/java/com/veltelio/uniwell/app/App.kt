/*
 * Application entry point that builds the dependency graph, injects its fields and then wires
 * process-wide services in one pass of onCreate. Injection must run first, because every lateinit
 * field read later in onCreate depends on it. Most work is hung on flows launched into the
 * injected coroutineScope: process foreground events, login state, install-attribution state,
 * connectivity and the remote maintenance flag. Two of those flows, login loss and maintenance
 * changes, converge on restartApp, which tears down the current task and relaunches from the
 * launcher intent.
 */
package com.veltelio.uniwell.app

import analytics.Analytics
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.SnapHelper
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.rive.runtime.kotlin.core.Rive
import app.deeplink3.AppsFlyerManager
import auth.AuthManager
import com.airbnb.epoxy.Carousel
import com.veltelio.uniwell.data.notifications.worker.ReminderDailySchedulerWorker
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import connectivity.ConnectivityProvider
import app.crashreporting.CrashReporter
import app.logging2.CrashReportingTree
import time.AppComponent
import time.DaggerAppComponent
import app.model5.Language
import app.model5.SplitType
import analytics3.AnalyticsEvent
import extensions.catchErrors
import extensions.logErrors
import fasting.plan.usecase.SubscribeCurrentFastingFullPlanUseCase
import features.FeatureToggles
import app.intercom3.ChatSessionLifecycleTracker
import app.factory.main.IterableManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import app.ui2.LifecycleEvent
import lifecycle.observeLifecycleEvents
import app.locale.LocalizationProvider
import logging.ExceptionLogger
import preferences.PreferenceStore
import push.PushTokenRegistrar
import app.config.usecase.InitializeFirebaseConfigUseCase
import app.config.usecase.ObserveConfigUseCase
import research.ResearchTool
import session.SessionTracker
import app.split.usecase.SubscribeSplitsUseCase
import sync.SyncManager
import timber.log.Timber
import tracking.SessionAnalytics
import workers.WorkerManagersFactory

class App : Application() {

    /**
     * Built on first access only, so the component exists from the first read of appComponent,
     * which onCreate performs before touching any injected field.
     */
    private val appComponentLazy = lazy { DaggerAppComponent.builder().application(this).build() }

    val appComponent: AppComponent
        get() = appComponentLazy.value

    /**
     * Read by the logout and maintenance handlers; while it is null those handlers skip the
     * restart.
     */
    var currentActivity: Activity? = null

    /**
     * Guards the fasting-plan subscription so repeated foreground starts launch it once; it is
     * never reset to null.
     */
    private var lanneMexJob: Job? = null

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var syncManager: SyncManager

    @Inject
    lateinit var workerManagersFactory: WorkerManagersFactory

    @Inject
    lateinit var subscribeMaintenanceEnabledUseCase: ObserveConfigUseCase

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var researchTool: ResearchTool

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var subscribeSplitsUseCase: SubscribeSplitsUseCase

    @Inject
    lateinit var subscribeCurrentFastingFullPlanUseCase: SubscribeCurrentFastingFullPlanUseCase

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    @Inject
    lateinit var connectivityProvider: ConnectivityProvider

    @Inject
    lateinit var iterableManager: IterableManager

    @Inject
    lateinit var appsFlyerManager: AppsFlyerManager

    @Inject
    lateinit var pushTokenRegistrar: PushTokenRegistrar

    @Inject
    lateinit var initializeFirebaseConfigUseCase: InitializeFirebaseConfigUseCase

    @Inject
    lateinit var featureToggles: FeatureToggles

    @Inject
    lateinit var intercomChatTracker: ChatSessionLifecycleTracker

    @Inject
    lateinit var sessionTracker: SessionTracker

    @Inject
    lateinit var sessionAnalytics: SessionAnalytics

    @Inject
    lateinit var preferenceStore: PreferenceStore

    @Inject
    lateinit var localizationProvider: LocalizationProvider

    override fun onCreate() {
        super.onCreate()
        // Fills every @Inject field; any field read before this line throws
        // UninitializedPropertyAccessException.
        appComponent.injectApp(this)

        // Planted after injection because the tree needs the injected exceptionLogger.
        Timber.plant(
            CrashReportingTree(
                this,
                exceptionLogger
            )
        )

        researchTool.init(context = this)
        researchTool.isEnabled.value = true

        workerManagersFactory
            .run {
                // Installs the injected factory as the worker factory; this must precede the
                // getInstance call below, and WorkManager throws if initialize runs twice.
                WorkManager.initialize(
                    this@App,
                    Configuration.Builder()
                        .setWorkerFactory(this)
                        .build()
                )
            }

        // The reminders' notifications are planned once a day; the first run plans the coming day at once.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            ReminderDailySchedulerWorker::class.java.simpleName,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<ReminderDailySchedulerWorker>(1, TimeUnit.DAYS).build()
        )

        // A null NotificationManager skips channel setup entirely.
        ContextCompat.getSystemService(this, NotificationManager::class.java)?.run {
            val notificationChannelId = getString(app.core.R.string.default_notification_channel_id)
            // The channel is only built when its id is not yet registered, so later launches leave
            // an existing channel untouched.
            if (getNotificationChannel(notificationChannelId) == null) {
                NotificationChannel(
                    notificationChannelId,
                    getString(app.core.R.string.daily_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    enableLights(true)
                    enableVibration(true)
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                }.run {
                    createNotificationChannel(this)
                }
            }
        }

        Rive.init(context = applicationContext)

        coroutineScope.launch {
            // An empty or null stored token counts as logged out, so the install date is rewritten
            // on each launch until a token exists.
            if (authManager.token.first().isNullOrEmpty()) {
                authManager.setDateInstalled(Clock.System.now())
            }
        }

        iterableManager.checkStateChanged()

        appsFlyerManager.start()

        // Nineteen language and region pairs; Chinese is listed twice, told apart by its CN and TW
        // regions.
        localizationProvider.setAvailableLanguages(
            listOf(
                Language("en", "US"),
                Language("de", "DE"),
                Language("es", "ES"),
                Language("fr", "FR"),
                Language("pt", "PT"),
                Language("it", "IT"),
                Language("id", "ID"),
                Language("pl", "PL"),
                Language("vi", "VN"),
                Language("tr", "TR"),
                Language("zh", "CN"),
                Language("zh", "TW"),
                Language("th", "TH"),
                Language("ko", "KR"),
                Language("af", "AF"),
                Language("hi", "HI"),
                Language("ms", "MS"),
                Language("uk", "UA"),
                Language("ja", "JP")
            )
        )

        // Both diffing and model building run on Epoxy's background handler, so controllers are
        // built off the main thread.
        EpoxyController.defaultDiffingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()
        EpoxyController.defaultModelBuildingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()

        // Every Carousel without its own snap helper snaps items to the start edge.
        Carousel.setDefaultGlobalSnapHelperFactory(object : Carousel.SnapHelperFactory() {
            override fun buildSnapHelper(context: Context?): SnapHelper = GravitySnapHelper(Gravity.START)
        })

        // OnStart fires on each return to the foreground; the two null-checked subscriptions start
        // only on the first, while the analytics event and session start repeat each time.
        ProcessLifecycleOwner.get().lifecycle
            .observeLifecycleEvents()
            .onEach { event ->
                if (event == LifecycleEvent.OnStart) {

                    // The job is kept for the life of coroutineScope; errors are logged by catch,
                    // which also ends that flow.
                    if (splitsSubscriptionJob == null) {
                        splitsSubscriptionJob = subscribeSplitsUseCase
                            .execute(
                                params = SubscribeSplitsUseCase.Params(
                                    splitType = SplitType.Unimeal
                                )
                            )
                            .catch { error -> Timber.e(error) }
                            .onEach { splits -> analytics.setUserSplits(splits) }
                            .launchIn(coroutineScope)
                    }

                    if (lanneMexJob == null) {
                        lanneMexJob = subscribeCurrentFastingFullPlanUseCase()
                            .filterNotNull()
                            .onEach {
                                // Only an outdated plan triggers a full sync; null plans never get
                                // here because of filterNotNull.
                                if (it.isLanneMexOutdated) {
                                    Timber.e("Local -> fasting sync")
                                    syncManager.run()
                                } else {
                                    Timber.d("Local -> fasting plan is actual")
                                }
                            }
                            .catchErrors()
                            .launchIn(coroutineScope)
                    }

                    Timber.d("App process state: FOREGROUND")
                    analytics.trackEvent(event = AnalyticsEvent.AppExpandedEvent)

                    sessionAnalytics.startSession()
                } else if (event == LifecycleEvent.OnStop) {
                    Timber.d("App process state: BACKGROUND")
                }
            }
            .launchIn(coroutineScope)

        registerActivityLifecycleCallbacks(ActivityLifecycleTracker(this))

        authManager.observeSettings()
            .onEach { isLoggedIn ->
                if (!isLoggedIn) {
                    // A logged-out emission restarts from the current activity; with no current
                    // activity nothing happens.
                    currentActivity?.let { restartApp(this, it) }
                }
            }
            .logErrors()
            .launchIn(coroutineScope)

        // Any non-null attribution state runs the cohort, reinstall and one-time marking steps, on
        // every such emission.
        appsFlyerManager.state.onEach { afState ->
            if (afState != null) {
                sessionTracker.trackCohortDay()
                preferenceStore.retrieveReinstallStatus()
                preferenceStore.mark(
                    key = PreferenceStore.APPSFLYER_ONE_TIME_EVENTS_TRACKED,
                    value = true
                )
            }
        }.launchIn(coroutineScope)

        // Refreshed before subscribing so the flow reflects the current network state.
        connectivityProvider.refresh()
        connectivityProvider.flow
            .onEach(::onNetworkConnectionChanged)
            .launchIn(coroutineScope)

        // The app always uses the light theme, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        coroutineScope
            .launch {
                sessionTracker.startSession()
            }

        coroutineScope
            .launch {
                // Runs to completion before the maintenance flow is subscribed, since both calls
                // share one coroutine.
                initializeFirebaseConfigUseCase.execute()
                // Any change of the maintenance flag restarts the current activity stack
                subscribeMaintenanceEnabledUseCase.execute()
                    .onEach {
                        currentActivity?.let { activity -> restartApp(this@App, activity) }
                    }
                    .launchIn(coroutineScope)
            }

        intercomChatTracker.register()
    }

    /**
     * Same single-launch guard as lanneMexJob, used for the splits subscription on first
     * foreground start.
     */
    private var splitsSubscriptionJob: Job? = null
    /**
     * Suspend so it can be passed to onEach; a disconnect does nothing, and each reconnect starts
     * a sync.
     */
    private suspend fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            syncManager.run()
        }
    }

    companion object {

        /**
         * Relaunches the app from the given activity; the restart is driven by activity alone.
         */
        fun restartApp(app: App, activity: Activity) {
            activity.apply{
                // Set before finishing so a caller waiting for this activity's result receives
                // cancelled.
                setResult(Activity.RESULT_CANCELED)
                // Closes this activity and every activity below it in the same task.
                finishAffinity()
                // The launcher intent gains FLAG_ACTIVITY_CLEAR_TASK, so the relaunched entry
                // activity starts in a task with no activities left from before.
                startActivity(
                    packageManager.getLaunchIntentForPackage(packageName).apply {
                        this?.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                    }
                )
            }
        }
    }
}
