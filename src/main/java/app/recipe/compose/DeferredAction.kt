/*
 * Callable that picks its work by kind on an untyped target: back navigation through a dispatcher
 * or a monetization fragment, returning the target as a view model factory, reading a deep-link
 * token from a splash fragment, or rebuilding a dish controller. The target is cast inside each
 * branch, so pairing a kind with a target of another type throws ClassCastException when invoked,
 * and any kind outside 0 to 7 falls to the controller branch.
 */
package app.recipe.compose

import com.veltelio.uniwell.presentation.monetization.MonetizationFragment
import com.veltelio.uniwell.presentation.splash.fragments.SplashFragment
import com.veltelio.uniwell.presentation.swap.adapter.controller.SelectDishController
import androidx.activity.OnBackPressedDispatcher
import app.viewmodel.factory.ViewModelFactory

/** Runs one of several unrelated actions, chosen by [kind], on [target]. */
class DeferredAction(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as OnBackPressedDispatcher?)?.onBackPressed()
            Unit
        }
        // Navigation-compose's own lambda (the back stack filtered to "composable" entries), merged here by the optimizer.
        1 -> error("DeferredAction kind 1: NavHost's back-stack filter, the served library keeps it")
        2 -> {
            error("DeferredAction kind 2: WelcomeLoginFragment.localeController, app.analytics.PolicyType/EventScreen and app.utils.hideKeyboard/openUrl are not in this program")
        }
        3 -> (target as MonetizationFragment).onBackRequested()
        4 -> error("DeferredAction kind 4: app.database.AppDao_Impl is not in this program")
        5 -> {
            error("DeferredAction kind 5: RecipeSwapIngredientFragment (its args and its view model's load) is not in this program")
        }
        // Only casts and returns the target, so a target of another type throws here.
        6 -> target as ViewModelFactory
        // Yields null when the fragment has no arguments bundle or the key is absent.
        7 -> (target as SplashFragment).arguments?.getString("aom.veltelio.uniwell.deepLinkKeyToken")
        else -> SelectDishController.rebuild(target as SelectDishController)
    }
}
