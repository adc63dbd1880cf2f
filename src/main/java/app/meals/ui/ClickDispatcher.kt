/*
 * Serves as one no-argument function that stands for several callbacks: kind picks the case, and
 * target is cast to the type that case needs. Some cases only run a side effect and return Unit,
 * while others return a new object or value, so callers must know which kind they hold. A target
 * of the wrong type fails with ClassCastException only when invoked, not when the object is built.
 */
package app.meals.ui

import androidx.navigation.NavController
import androidx.navigation.NavInflater
import analytics.Analytics
import app.analytics.events.ProfileEvent
import app.database.dao.WeightHistoryDaoImpl
import logging.Logger
import app.mealplan.viewmodel.FavoritesViewModel
import app.mealplan.viewmodel.MealActionCallback
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.common.dialog.RateDishesBottomSheet
import com.veltelio.uniwell.presentation.home.screens.diary.dialog.FakeChatDialogFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment
import com.veltelio.uniwell.presentation.splash.SplashActivity

// Groups small lambdas; [kind] selects which one runs against [target].
class ClickDispatcher(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kinds outside 0 to 7, negatives included, fall through to the else branch and are
        // treated as the dialog-dismiss case.
        return when (kind) {
            0 -> {
                (target as MealActionCallback).invoke()
                Unit
            }
            1 -> {
                val navController = target as NavController
                // A new inflater is built on every call, and nothing is cached between
                // invocations.
                NavInflater(navController.context, navController.navigatorProvider)
            }
            2 -> WeightHistoryDaoImpl(target as AppDatabase_Impl)
            3 -> {
                (target as FavoritesViewModel).scrollToTopAfterFavorites()
                Unit
            }
            4 -> {
                val fragment = target as ProfileFragment
                Analytics.AnalyticsLogger.log(fragment.analytics, ProfileEvent.Click)
                Unit
            }
            // Intercom's own lambda (AppIdentityInjector.l), merged here by the optimizer; the served SDK keeps its copy.
            5 -> error("Intercom lambda: the served SDK keeps it (AppIdentityInjector.l, private)")
            6 -> (target as RateDishesBottomSheet).args.currentRate
            7 -> {
                val activity = target as SplashActivity
                val token = activity.deepLinkSignInToken
                // With a null token no extra is written, so the intent keeps whatever it already
                // held under that key.
                if (token != null) {
                    activity.intent.putExtra("aom.veltelio.uniwell.deepLinkKeyToken", token)
                }
                // The token itself is a credential, so only its presence is logged
                Logger.log(
                    "SplashActivity - deepLinkSignInToken: " +
                        (if (activity.deepLinkSignInToken != null) "<hidden>" else "null")
                )
                activity.navigateWithArgs(2131820570, null)
                Unit
            }
            else -> {
                (target as FakeChatDialogFragment).dismissAllowingStateLoss()
                // dismissAllowingStateLoss still dismisses after the fragment's state has been
                // saved, where a plain dismiss would throw.
                Unit
            }
        }
    }
}
