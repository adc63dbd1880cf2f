/*
 * Dispatches one parameterless callback to one of several unrelated actions, chosen by an integer
 * code fixed at construction. invoke casts the stored target to the type that code expects. It
 * then either performs a side effect and returns Unit, or returns a built value such as a
 * formatted string or a new DAO. Target and code are read-only, so one instance runs the same
 * branch on every call.
 */
package app.dashboard

import android.net.Uri
import android.view.View
import com.veltelio.uniwell.R
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.guidance.view.UserGuidanceLayout
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import com.veltelio.uniwell.presentation.localization.fragment.LanguageFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSearchIngredientFragment
import fasting.FastingScreenEvent
import app.database.dao.WorkoutCompleteDaoImpl
import app.ui2.hideKeyboard
import app.ui2.openCustomTab

// Shared no-argument callback; [kind] selects which action runs on [target].
class ClickAction(
    val target: Any?,
    val kind: Int
) : Function0<Any> {
    /**
     * Any code other than 0 to 6, negatives included, falls to the last branch; a null target or
     * one of the wrong type makes the cast throw.
     */
    override fun invoke(): Any {
        val target = this.target
        when (kind) {
            0 -> {
                val action = target as Function0<*>
                action.invoke()
                return Unit
            }
            1 -> {
                // The fasting header's icon: the one fasting event nothing else sends, the feedback
                // (rate-us) sheet.
                val fragment = target as FastingFragment
                fragment.viewModel.onEvent(FastingScreenEvent.ShowFeedbackDialog)
                return Unit
            }
            2 -> {
                val value = target as String
                // Example: a target of "abc" yields "Data from config: abc".
                return "Data from config: " + value
            }
            3 -> {
                val database = target as AppDatabase_Impl
                // A new DAO is built on each call rather than cached.
                return WorkoutCompleteDaoImpl(database)
            }
            4 -> {
                val fragment = target as RecipeSearchIngredientFragment
                // The query is read from the search view at invoke time, so the next page follows
                // whatever text is in the box at that moment.
                fragment.viewModel.loadMore(
                    fragment.navArgs.data.ingredientId,
                    fragment.binding.searchView.query.toString(),
                    fragment.navArgs.eventType
                )
                return Unit
            }
            5 -> {
                (target as View).isEnabled = true
                return Unit
            }
            6 -> {
                val layout = target as UserGuidanceLayout
                layout.removeAllViews()
                return Unit
            }
            else -> {
                val fragment = target as LanguageFragment
                // requireView and requireContext throw if the fragment has no view or is detached;
                // the keyboard is hidden before the browser tab opens.
                val view = fragment.requireView()
                view.hideKeyboard()
                val config = fragment.localizationProvider
                val key = fragment.getString(R.string.legal_docs_base_url)
                val fallback = fragment.getString(R.string.legal_privacy_policy_page)
                // The localization provider builds the URL from the docs base and the page.
                val uri = Uri.parse(config.resolveString(key, fallback))
                val context = fragment.requireContext()
                context.openCustomTab(uri)
                return Unit
            }
        }
    }
}
