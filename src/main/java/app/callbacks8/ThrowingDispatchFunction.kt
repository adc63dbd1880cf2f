package app.callbacks8

import com.veltelio.uniwell.R
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.fasting.changePlanTime.fragment.OnEventReference
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import com.veltelio.uniwell.presentation.paywall.consultations.ConsultationsPaywallFragment
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeSwapIngredientController
import com.veltelio.uniwell.presentation.splash.SplashActivity
import fasting.changeplantime.ChangePlanTimeAction
import java.util.concurrent.Callable
import androidx.navigation.fragment.NavHostFragment
import app.database.ShoppingListDaoImpl

/** Runs the action chosen by [selector] against the bound [target]; some of the actions may throw. */
class ThrowingDispatchFunction(val target: Any?, val selector: Int) : () -> Any? {

    override fun invoke(): Any? = when (selector) {
        // The no-internet row's retry button: the controller's retry callback.
        0 -> {
            (target as RecipeSwapIngredientController).onRetryConnectionBtnClick?.invoke()
            Unit
        }
        1 -> ShoppingListDaoImpl(target as AppDatabase_Impl)
        // The list size is returned boxed as the result.
        2 -> (target as ArrayList<*>).size
        3 -> {
            (target as MealPlanFragment).shoppingListViewModel.refreshWithCurrentWeek()
            Unit
        }
        // Any exception thrown by call() passes straight to the caller.
        4 -> (target as Callable<*>).call()
        5 -> (target as ConsultationsPaywallFragment).run {
            // The paywall source comes from the fragment's arguments, so this fails if those
            // arguments are missing.
            viewModel.closePaywall(args.source)
            Unit
        }
        // Intercom's own lambda (AppIdentityInjector.inject), merged here by the optimizer; the served SDK keeps its copy.
        6 -> error("Intercom lambda: the served SDK keeps it (AppIdentityInjector.inject, private)")
        // Intercom's own lambda (DropDownQuestionKt: one of DropDownQuestion's MutableState lambdas), merged here by the optimizer; the served SDK keeps its copy.
        7 -> error("Intercom lambda: the served SDK keeps it (DropDownQuestionKt.DropDownQuestion MutableState lambda, private)")
        8 -> {
            (target as OnEventReference).invoke(ChangePlanTimeAction.OnErrorSnackbarShown)
            Unit
        }
        9 -> {
            // The splash graph (nav_splash_start) is hosted with no start arguments.
            (target as SplashActivity).navigateWithArgs(R.navigation.nav_splash_start, null)
            Unit
        }
        10 -> {
            (target as (() -> Unit)?)?.invoke()
            Unit
        }
        else -> {
            NavHostFragment.findNavController(target as LogMealFragment).navigateUp()
            Unit
        }
    }
}
