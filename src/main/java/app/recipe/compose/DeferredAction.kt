package app.recipe.compose

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import android.net.Uri
import com.veltelio.uniwell.R
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.login.fragments.WelcomeLoginFragment
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSwapIngredientFragment
import com.veltelio.uniwell.presentation.splash.fragments.SplashFragment
import com.veltelio.uniwell.presentation.swap.adapter.controller.SelectDishController
import androidx.activity.OnBackPressedDispatcher
import analytics3.AnalyticsEvent
import app.analytics.EventScreen
import app.analytics.PolicyType
import app.database.AppDao_Impl
import app.utils.hideKeyboard
import app.utils.openUrl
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
        1 -> ((target as MutableState).getValue() as List<*>).filter { (it as NavBackStackEntry).b.a == "composable" }
        2 -> {
            val it = target as WelcomeLoginFragment
            it.analytics.trackEvent(AnalyticsEvent(PolicyType.REFUND_POLICY, EventScreen.WELCOME_SCREEN))
            hideKeyboard(it.requireView())
            val localeController = it.localeController
            val string = it.getString(R.string.feature_offering_hardOffer_item2)
            val string2 = it.getString(R.string.deep_link_referral)
            val parse = Uri.parse(localeController.localizedUrl(string, string2))
            val requireContext = it.requireContext()
            openUrl(requireContext, parse)
        }
        3 -> (target as MonetizationFragment).onBackRequested()
        4 -> AppDao_Impl(target as AppDatabase_Impl)
        5 -> {
            val it = target as RecipeSwapIngredientFragment
            it.viewModel.load(it.args.ingredient.id)
        }
        6 -> target as ViewModelFactory
        7 -> (target as SplashFragment).arguments?.getString("aom.veltelio.uniwell.deepLinkKeyToken")
        else -> SelectDishController.rebuild(target as SelectDishController)
    }
}
