/*
 * Runs one of several unrelated actions chosen by caseIndex, casting target to the type that case
 * needs, so a mismatched target throws ClassCastException. Most cases return Unit. Case 0 returns
 * a new exercise DAO, and case 3 returns whatever dismiss returns. The shopping-list case reads a
 * state snapshot, builds the text, logs analytics and then starts the share in the view model's
 * scope. Any index not handled above, including negative ones, navigates up from the log-meal
 * fragment.
 */
package app.database2

import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.viewModelScope
import app.database.dao.ExerciseDaoImpl
import app.mealplan.viewmodel.ShoppingListShareTask
import app.mealplan3.MealPlanPeriod
import app.quizresults.retryClicked
import app.quizresults.QuizViewModel
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.fasting.changePlanTime.fragment.OnEventReference
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import profile.ProfileDetail
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import com.veltelio.uniwell.presentation.paywall.consultations.ConsultationsPaywallFragment
import com.veltelio.uniwell.presentation.zalnoVo.ZalnoVoHelpBottomDialog
import fasting.changeplantime.ChangePlanTimeAction
import kotlinx.coroutines.launch

class ActionDispatcher(val target: Any?, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        // Each call builds a fresh DAO over the given database.
        0 -> ExerciseDaoImpl(target as AppDatabase_Impl)
        1 -> {
            // Builds the shopping list text, logs the export and shares it.
            val fragment = target as MealPlanFragment
            // The header starts the text and is also handed to the share task on its own.
            val header = fragment.requireContext().getString(R.string.shopping_list_share_header)
            val sb = java.lang.StringBuilder(header)
            sb.append("\n\n")
            val viewModel = fragment.shoppingListViewModel
            // Reads the state once, so edits made after this point don't reach the shared text.
            val period = viewModel.state.value
            // Any other state builds nothing, logs nothing and shares nothing; the case still
            // returns Unit.
            if (period is MealPlanPeriod.CategoryPeriod) {
                val categories = `period`.categories
                val categoryIterator = categories.iterator()
                while (categoryIterator.hasNext()) {
                    val categoryModel = categoryIterator.next()
                    // Per category the text becomes e.g. "Vegetables\nCarrot - 200 g\n\n": the
                    // name, then one line per ingredient, then a blank line.
                    sb.append(categoryModel.category.name)
                    sb.append("\n")
                    val ingredients = categoryModel.ingredients
                    val ingIterator = ingredients.iterator()
                    while (ingIterator.hasNext()) {
                        val ingModel = ingIterator.next()
                        sb.append(ingModel.ingredient.name)
                        sb.append(" - ")
                        // The amount as the list's row shows it (the extra amount where the amount has no text).
                        sb.append(viewModel.unitFormatter.formatIngredient(ingModel.ingredient))
                        sb.append("\n")
                    }
                    sb.append("\n")
                }
                // The selected range's first and second values are sent as dateFrom and dateTo.
                val dates = viewModel.shoppingListManager.getSelectedRange()
                val startDate = dates.first
                val endDate = dates.second
                // Tracked before the share is launched, so the event is logged even if the share
                // later fails.
                viewModel.analytics.track(
                    Event.ShoppingListExported,
                    mapOf(Pair("dateFrom", startDate), Pair("dateTo", endDate))
                )
                // The share runs asynchronously, so this case returns Unit before the share task
                // finishes.
                viewModel.viewModelScope.launch(block = ShoppingListShareTask(viewModel, header, sb, null))
            }
            Unit
        }
        // The profile details target-weight row: the controller's click listener gets ProfileDetail.TargetWeight.
        2 -> {
            (target as (ProfileDetail) -> Unit).invoke(ProfileDetail.TargetWeight)
            Unit
        }
        3 -> (target as ZalnoVoHelpBottomDialog).dismiss()
        4 -> { val frag = target as ConsultationsPaywallFragment; frag.viewModel.launchPaywall(frag.requireActivity()); Unit }
        // Intercom's own lambda (TopActionBarKt.TopActionBar_NpQZenA$lambda$11$lambda$6$lambda$5), merged here by the optimizer; the served SDK keeps its copy.
        5 -> error("Intercom lambda: the served SDK keeps it (TopActionBarKt.TopActionBar_NpQZenA\$lambda\$11\$lambda\$6\$lambda\$5, private)")
        // Intercom's own lambda (DropDownQuestionKt: one of DropDownQuestion's MutableState lambdas), merged here by the optimizer; the served SDK keeps its copy.
        6 -> error("Intercom lambda: the served SDK keeps it (DropDownQuestionKt.DropDownQuestion MutableState lambda, private)")
        7 -> { val ref = target as OnEventReference; ref.invoke(ChangePlanTimeAction.OnUpdateButtonClicked); Unit }
        // retryClicked suspends, so it is launched in the view model's scope; the case returns
        // Unit, not the Job.
        8 -> { val vm = target as QuizViewModel; vm.viewModelScope.launch { vm.retryClicked() }; Unit }
        else -> { NavHostFragment.findNavController(target as LogMealFragment).navigateUp(); Unit }
    }
}
