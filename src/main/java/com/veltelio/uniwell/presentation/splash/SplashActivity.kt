package com.veltelio.uniwell.presentation.splash

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import app.deeplink.DeepLinkResolver
import app.intention.AuthTokenIntention
import app.parameters.ParameterHolder
import app.preferences2.ValueHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.app.App
import com.veltelio.uniwell.update.models.UpdatesAwareActivity
import logging.Logger

/**
 * The launcher. Keeps the UTM data and the deep link of the launch intent (notifications, widgets
 * and pushes arrive here with the link as the intent data), then hosts the splash navigation graph,
 * whose start is SplashFragment.
 */
class SplashActivity : BaseActivity(), UpdatesAwareActivity {

    lateinit var utmManager: ParameterHolder
    lateinit var deepLinkResolver: DeepLinkResolver
    lateinit var deepLinkManager: ValueHolder

    /** The sign-in token of a magic-link deep link, handed on to the splash graph's arguments. */
    var deepLinkSignInToken: String? = null

    override fun attachBaseContext(newBase: Context) {
        // Injection comes first: BaseActivity reads the localization provider in attachBaseContext.
        (newBase.applicationContext as App).appComponent.injectSplashActivity(this)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the restored navigation host keeps its state.
        if (savedInstanceState != null) return
        val deepLink = intent.data
        if (deepLink == null) {
            utmManager.reset()
            proceedToNextScreen(::showSplash)
        } else {
            utmManager.restoreState(deepLink.utmParameters())
            handleDeepLinkUri(deepLink, ::showSplash)
        }
    }

    /**
     * Keeps the destination of [uri] for the screen that handles it (a sign-in token is kept for
     * the login), then goes on with [onHandled].
     */
    fun handleDeepLinkUri(uri: Uri, onHandled: () -> Unit) {
        when (val destination = deepLinkResolver.resolveDeepLink(uri)) {
            null -> Logger.d("SplashActivity - no destination for the deep link")
            is AuthTokenIntention -> deepLinkSignInToken = destination.token
            else -> deepLinkManager.setPending(destination)
        }
        proceedToNextScreen(onHandled)
    }

    fun proceedToNextScreen(onHandled: () -> Unit) {
        onHandled()
    }

    private fun showSplash() {
        deepLinkSignInToken?.let { intent.putExtra(EXTRA_SIGN_IN_TOKEN, it) }
        // The token is a credential, so only its presence is logged.
        Logger.log("SplashActivity - deepLinkSignInToken: " + if (deepLinkSignInToken != null) "<hidden>" else "null")
        navigateWithArgs(R.navigation.nav_splash_start, intent.extras)
    }

    override fun showForceUpdate() = showBlockingScreen(R.id.forceUpdateFragment)

    override fun showMaintenance() = showBlockingScreen(R.id.maintenanceFragment)

    /** Replaces the whole splash back stack with [destinationId]. */
    private fun showBlockingScreen(destinationId: Int) {
        val host = supportFragmentManager.primaryNavigationFragment as? NavHostFragment ?: return
        val navController = host.navController
        if (navController.currentDestination?.id == destinationId) return
        navController.navigate(
            destinationId,
            null,
            NavOptions.Builder().setPopUpTo(navController.graph.id, true).build(),
        )
    }

    private fun Uri.utmParameters(): Bundle = Bundle().apply {
        UTM_KEYS.forEach { key -> getQueryParameter(key)?.let { putString(key, it) } }
    }

    companion object {
        const val EXTRA_SIGN_IN_TOKEN = "aom.veltelio.uniwell.deepLinkKeyToken"
        private val UTM_KEYS = listOf("utm_id", "utm_source", "utm_medium", "utm_campaign")
    }
}
