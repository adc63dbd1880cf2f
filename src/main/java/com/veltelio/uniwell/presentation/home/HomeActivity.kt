/*
 * Hosts the home screen and connects app-wide services to it. Dependencies are injected from the
 * application's component in attachBaseContext, before onCreate runs, and that component is kept
 * so getBinding can return it. onCreate subscribes several flows on lifecycleScope: locale changes
 * restart the activity, a downloaded update offers a restart snackbar, string and feature
 * notifications appear in a bottom snackbar, audio requests open and release the media controller,
 * and research prompts feed the user flow. Deep links from the launch intent and onNewIntent are
 * resolved and passed to the deep-link manager, and chat sessions sync on each resume while logged
 * in.
 */
package com.veltelio.uniwell.presentation.home

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.session.MediaController
import appupdate.UpdateState
import app.module.AudioPlayerManager
import app.module.AudioPlaybackTracker
import auth.AuthManager
import app.base.BaseActivity
import app.base.UiText
import app.deeplink.DeepLinkResolver
import app.home.HomeViewModel
import app.home.ResearchDialogFactory
import app.home.ResearchToolLifecycleCollector
import app.home.ResearchToolUserFlowCollector
import app.home.TermsDialogFactory
import app.injection.presenter.AgreeWithTermsUseCase
import chat.sync.ChatSessionSyncManager
import com.veltelio.uniwell.R
import config.ConfigRemoteSource
import databinding.ActivityHomeBinding
import deeplink.DeepLinkManager
import com.veltelio.uniwell.app.App
import time.AppComponent
import app.ui2.setUiText
import extensions.showActionSnackbar
import extensions.showTemporarily
import features.FeatureNotification
import javax.inject.Inject
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import locale.updateLocale
import logging.Logger
import navigation.Navigator
import popup.UserFlowCoordinator
import app.notifications2.NotificationMessage
import app.notifications2.StringMessage
import app.notifications2.InnerNotificationManager
import app.model5.Language
import app.mapscore.RateManager
import research.ResearchTool
import routes.ConsumableDeepLink
import state.Reducer
import analytics3.UserProperty
import update.UpdateManager
import app.mapscore.MapScoreSyncUseCase

class HomeActivity : BaseActivity() {

    @Inject lateinit var deepLinkManager: DeepLinkManager
    @Inject lateinit var deepLinkHelper: DeepLinkResolver
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var updateManager: UpdateManager
    @Inject lateinit var innerNotificationManager: InnerNotificationManager
    @Inject lateinit var logger: Logger
    @Inject lateinit var audioPlayerManager: AudioPlayerManager
    @Inject lateinit var rateManager: RateManager
    @Inject lateinit var mapScoreSyncUseCase: MapScoreSyncUseCase
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var researchTool: ResearchTool
    @Inject lateinit var reducer: Reducer
    @Inject lateinit var remoteConfig: ConfigRemoteSource
    @Inject lateinit var chatSessionSyncManager: ChatSessionSyncManager
    @Inject lateinit var authManager: AuthManager
    @Inject lateinit var userFlowCoordinator: UserFlowCoordinator
    @Inject lateinit var researchDialogFactory: ResearchDialogFactory
    @Inject lateinit var termsDialogFactory: TermsDialogFactory
    @Inject lateinit var agreeWithTerms: AgreeWithTermsUseCase

    lateinit var binding: ActivityHomeBinding

    private var playbackTracker: AudioPlaybackTracker? = null
    private var mediaController: MediaController? = null

    /**
     * Reading the graph before attachBaseContext has run throws instead of returning null.
     */
    override fun getBinding(): AppComponent =
        activityComponent ?: throw IllegalArgumentException("Required value was null.")
    /**
     * Holds the same component that injected this activity, so getBinding hands out the graph used
     * for injection.
     */
    private var activityComponent: AppComponent? = null

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so the same
     * instance survives configuration changes.
     */
    val viewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    override fun attachBaseContext(newBase: Context) {
        val injector = (newBase.applicationContext as App).appComponent
        // Injecting here rather than in onCreate sets every injected field before
        // super.attachBaseContext and before any lifecycle callback reads them.
        injector.injectHomeActivity(this)
        activityComponent = injector
        super.attachBaseContext(newBase)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Launched as a coroutine so the callback returns at once; the work is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch { rateManager.onConfigurationChanged(newConfig) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every emitted language is recorded as a user property, but drop(1) keeps the first value
        // away from the restart step. For example, the current locale followed by one switch sets
        // the property twice and restarts once.
        localizationProvider.currentLocale()
            .onEach { language ->
                analytics.setUserProperty(UserProperty.LocaleProperty, (language as Language).languageCode)
            }
            .drop(1)
            .onEach {
                updateLocale(this@HomeActivity, true)
                // Restart the activity so the changed language is applied
                if (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP == Intent.FLAG_ACTIVITY_SINGLE_TOP) {
                    finish()
                    startActivity(intent)
                } else {
                    startActivity(intent)
                    finish()
                }
                // Zero animations make the restart look like the language changed in place.
                overridePendingTransition(0, 0)
            }
            .launchIn(lifecycleScope)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the snackbar above the navigation bar. The insets are returned unconsumed, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            binding.snackbarView.updatePadding(bottom = navigationBars.bottom)
            insets
        }

        lifecycleScope.launch {
            // Collection stops when the activity leaves RESUMED and starts again on resume. States
            // other than Downloaded are ignored.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                updateManager.updateState.collect { state ->
                    if (state == UpdateState.Downloaded) {
                        binding.root.showActionSnackbar(UiText.Resource(R.string.app_update_downloaded), R.string.app_update_restart, 0) {
                            updateManager.completeUpdate()
                        }
                    }
                }
            }
        }

        // Two collectors read the same messages flow, each taking one message type. Both write to
        // the one snackbar, so a later message overwrites the text of an earlier one.
        innerNotificationManager.messages.filterIsInstance<StringMessage>()
            .onEach { showSnackbar(it) }
            .launchIn(lifecycleScope)

        innerNotificationManager.messages.filterIsInstance<FeatureNotification>()
            .onEach { showSnackbar(it) }
            .launchIn(lifecycleScope)

        // The launch intent's link is handled only when the manager holds no pending deep link.
        if (deepLinkManager.pendingDeepLink == null) this.handleDeepLink(intent)

        audioPlayerManager.connectRequests
            .onEach {
                // The connect runs in its own coroutine so the request collector is not blocked
                // while connecting, and its result replaces mediaController.
                lifecycleScope.launch {
                    mediaController = audioPlayerManager.connect(this@HomeActivity)
                }
            }
            .launchIn(lifecycleScope)

        audioPlayerManager.releaseRequests
            .onEach {
                // The controller is cleared both here and in the manager, so a repeated release
                // request finds null and releases nothing.
                mediaController?.release()
                mediaController = null
                playbackTracker?.release()
                playbackTracker = null
                audioPlayerManager.controller = null
            }
            .launchIn(lifecycleScope)

        // Prompts are taken only while resumed, so a dialog is never attached to a paused
        // activity; each is queued as the user flow's research popup.
        researchTool.prompts
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { prompt -> ResearchToolUserFlowCollector(this@HomeActivity).emit(prompt) }
            .launchIn(lifecycleScope)

        // The terms update and research popups of the user flow are shown by the activity.
        ResearchToolLifecycleCollector(this).start(lifecycleScope)

        // The remote config fetch and the map score sync share one coroutine, so the sync starts
        // only after the fetch call returns.
        lifecycleScope.launch { remoteConfig.fetchAndActivate(); mapScoreSyncUseCase.execute() }
    }

    override fun onNewIntent(intent: Intent) {
        // Works on the new intent directly. getIntent still returns the launch intent because
        // setIntent is not called here.
        this.handleDeepLink(intent)
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen syncs again. Logged-out users skip
        // the sync.
        if (authManager.isLoggedIn()) {
            lifecycleScope.launch { chatSessionSyncManager.run() }
        }
    }

    /**
     * Reads the "deeplink" string extra as a URI. A missing extra or an unresolvable link does
     * nothing, and the return inside let leaves handleDeepLink itself.
     */
    fun handleDeepLink(intent: Intent) {
        intent.getStringExtra("deeplink")?.toUri()?.let { deepLink ->
            val parsedDeepLink = deepLinkHelper.resolveDeepLink(deepLink) ?: return

            deepLinkManager.handle(parsedDeepLink)

            // Removing the extra means a later handleDeepLink call on the same intent object finds
            // nothing to handle. The locale restart, which relaunches getIntent, therefore does
            // not repeat a consumable link from the launch intent.
            if (parsedDeepLink == ConsumableDeepLink) {
                intent.removeExtra("deeplink")
            }
        }
    }

    /**
     * Shared by both notification collectors. It sets the message text and then shows the snackbar
     * view for a limited time.
     */
    fun showSnackbar(notification: NotificationMessage) {
        binding.snackbarText.setUiText(notification.message)
        binding.snackbarView.showTemporarily(450L, 2750L, 300L)
    }
}
