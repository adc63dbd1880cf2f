/*
 * Chooses the first screen of the login navigation graph, opens it, and finishes itself when that
 * screen is home. getStartDestination makes the choice from the sign-up flags, the stored user,
 * meal-plan ownership, the premium check and product accesses, and openNavLoginGraph acts on it.
 * onCreate and onNewIntent both run that path. onCreate also refreshes widgets, may register a
 * temporary user, tracks the locale, records a pending paywall deep link and forwards research
 * prompts.
 */
package com.veltelio.uniwell.presentation.login

import feature.factory.GetProductAccessStatusUseCase
import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navArgs
import auth.AuthManager
import app.base.BaseActivity
import com.veltelio.uniwell.R
import app.preferences2.ValueHolder
import com.veltelio.uniwell.app.App
import timber.log.Timber
import app.ui.extensions.navigateWithArgs
import features.FeatureToggles
import app.domain.usecase.IsPremiumUserUseCase
import androidx.core.app.NotificationManagerCompat
import app.model5.Language
import app.intention.PaywallPushDestination
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger.logError
import app.login.LoginActivityArgs
import app.monetization2.MonetizationType
import app.billing2.OwnedPurchase
import billing.usecases.IsProductOwnedUseCase
import monetization.usecase.GetQuizTypeUseCase
import app.auth.usecase.RegisterTempUserUseCase
import research.ResearchTool
import app.home.ResearchDialogFactory
import app.login.ResearchToolSubscriptionCoroutine
import analytics3.UserProperty
import user.UserRepository
import app.meal.ui.updateAllWidgets

class LoginActivity : BaseActivity(R.layout.activity_login) {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var isUserPaidUseCase: IsProductOwnedUseCase

    @Inject
    lateinit var getProductAccessesUseCase: GetProductAccessStatusUseCase

    @Inject
    lateinit var deepLinkManager: ValueHolder

    @Inject
    lateinit var getQuizTypeUseCase: GetQuizTypeUseCase

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var registerTempUserUseCase: RegisterTempUserUseCase

    @Inject
    lateinit var isFreeUserFlowEnabledUseCase: IsPremiumUserUseCase

    @Inject
    lateinit var researchTool: ResearchTool

    @Inject
    lateinit var researchDialogFactory: ResearchDialogFactory

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var featureFlags: FeatureToggles

    private val args: LoginActivityArgs by navArgs()

    /**
     * Injection runs before super, so every injected field is set before onCreate reads it.
     */
    override fun attachBaseContext(newBase: Context) {
        (newBase.applicationContext as App).appComponent.injectLoginActivity(this)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The block runs while the activity is at least created and is cancelled with
        // lifecycleScope when the activity is destroyed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                updateAllWidgets(this@LoginActivity, false)
            }
        }

        // This runs in the injected scope, not lifecycleScope, so this activity's lifecycle does
        // not cancel it.
        coroutineScope.launch {
            val context: Context? = applicationContext
            // Registration is skipped when there is no application context or notifications are
            // disabled.
            if (context == null || !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                return@launch
            }
            if (!authManager.shouldRegisterTempUser()) {
                return@launch
            }
            try {
                registerTempUserUseCase()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                logError(e)
            }
        }

        // Every emitted locale sets the analytics property, including the first one that drop(1)
        // later removes.
        localizationProvider.currentLocale()
            .onEach { analytics.setUserProperty(UserProperty.LocaleProperty, (it as Language).languageCode) }
            // The first value is the current locale; only later changes recreate the screen.
            .drop(1)
            .onEach {
                // From API 28 the screen recreates at once. On older versions recreate is posted
                // to the main looper, so it runs after the current message.
                if (Build.VERSION.SDK_INT >= 28) {
                    recreate()
                } else {
                    Handler(mainLooper).post { recreate() }
                }
            }
            .launchIn(lifecycleScope)

        openNavLoginGraph(args.isSignUp, args.isFastingQuizLogin)

        // Only a pending PaywallPushDestination is passed to setLast; any other pending value is
        // left as it is.
        val deepLinkDestination = deepLinkManager.pending
        if (deepLinkDestination is PaywallPushDestination) {
            Timber.d("OpenOfferPaywallIntention: $deepLinkDestination")
            deepLinkManager.setLast(deepLinkDestination)
        }

        // Prompts are collected only while the activity is at least resumed; collection stops when
        // it drops below that.
        researchTool.prompts
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach(ResearchToolSubscriptionCoroutine(this@LoginActivity))
            .launchIn(lifecycleScope)
    }

    /**
     * Checks run in order and the first match wins. With either flag true, the result is home and
     * nothing is looked up. With no user, the quiz is chosen. A user without the meal plan, not
     * premium and with no product accesses gets the paywall options.
     */
    internal suspend fun getStartDestination(isSignUp: Boolean, isFastingQuizLogin: Boolean): Int {
        return when {
            isSignUp || isFastingQuizLogin -> R.id.homeMealPlannerFragment
            userRepository.getUser() == null -> getQuizStartDestination()
            isUserPaidUseCase(
                IsProductOwnedUseCase.IsProductOwnedParams(OwnedPurchase.ProductType.MealPlan)
            ) -> R.id.homeMealPlannerFragment
            isFreeUserFlowEnabledUseCase() -> R.id.homeMealPlannerFragment
            getProductAccessesUseCase().isEmpty() -> R.id.paywallOptionsFragment
            else -> R.id.homeMealPlannerFragment
        }
    }

    /**
     * MonetizationType.Fasting leads to the fasting quiz; any other type leads to the general
     * quiz.
     */
    internal suspend fun getQuizStartDestination(): Int {
        val quizType = getQuizTypeUseCase()
        return if (quizType == MonetizationType.Fasting) R.id.fastingQuizFragment
        else R.id.quizFragment
    }

    private fun openNavLoginGraph(isSignUp: Boolean, isFastingQuizLogin: Boolean) {
        // runBlocking holds the calling thread until all the suspend checks finish.
        val startDestination = runBlocking {
            getStartDestination(isSignUp, isFastingQuizLogin)
        }

        // For home or the paywall, the activity's current intent gets "isSignUp" set to true; the
        // quiz destinations leave the intent unchanged.
        if (startDestination == R.id.homeMealPlannerFragment || startDestination == R.id.paywallOptionsFragment) {
            intent.putExtra("isSignUp", true)
        }

        navigateWithArgs(R.navigation.auth_nav_graph) {
            startDestination
        }
        // Home is an activity of its own: the gate only hands over to it, and back must not return here.
        if (startDestination == R.id.homeMealPlannerFragment) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing extra counts as false, so an intent without extras goes through the user and
        // purchase checks.
        val isSignUp = intent.getBooleanExtra("isSignUp", false)
        val isFastingQuizLogin = intent.getBooleanExtra("isFastingQuizLogin", false)
        openNavLoginGraph(isSignUp, isFastingQuizLogin)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
