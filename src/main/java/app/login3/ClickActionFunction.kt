package app.login3

import android.app.SearchManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.getSystemService
import app.database.NutritionRestrictionsDao_Impl
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSwapIngredientFragment
import com.veltelio.uniwell.presentation.lanvaNorAi.camera.fragment.LanvaNorAiCameraFragment
import diary.state.DiaryEvent
import androidx.fragment.app.Fragment
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.launch

/**
 * Runs one of several screen actions on [target], picked by [selector]; any selector
 * not listed falls through to the log meal search service lookup.
 */
class ClickActionFunction(
    val target: Any?,
    val selector: Int,
) : Function0<Any?> {

    object Selector {
        const val ACTION1 = 0
        const val ACTION2 = 1
        const val ACTION3 = 2
        const val ACTION4 = 3
        const val ACTION5 = 4
        const val ACTION6 = 5
        const val ACTION7 = 6
        const val ACTION8 = 7
        const val ACTION9 = 8
    }

    /**
     * The cast of target is unchecked, so a target that does not match the selector fails with
     * ClassCastException only when invoked, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (selector) {
        Selector.ACTION1 -> {
            // Was the welcome screen's terms link: track TERMS_OF_SERVICE on WELCOME_SCREEN, hide
            // the keyboard, then open the localized terms page (settings_terms_condition) in a
            // custom tab.
            error("ClickActionFunction kind 0: WelcomeLoginFragment (unsettled welcome login screen) is not in this program")
        }
        Selector.ACTION2 -> {
            val onBackClick = target as () -> Unit
            onBackClick()
        }
        Selector.ACTION3 -> {
            // A null state or a null value yields true, so an absent selection counts the same as
            // a non-empty one; only an empty set gives false.
            val mutableState: State<*>? = target as MutableState<*>?
            (mutableState?.value as Set<*>?)?.isNotEmpty() ?: true
        }
        Selector.ACTION4 -> {
            val db = target as AppDatabase_Impl
            NutritionRestrictionsDao_Impl(db)
        }
        Selector.ACTION5 -> {
            val fragment = target as RecipeSwapIngredientFragment
            fragment.viewModelFactory
        }
        // Intercom's own lambda (helpcenter.ui.components.f), merged here by the optimizer; the served SDK keeps its copy.
        Selector.ACTION6 -> error("Intercom lambda: the served SDK keeps it (helpcenter.ui.components.f, private)")
        Selector.ACTION7 -> {
            val fragment = target as LanvaNorAiCameraFragment
            fragment.defaultViewModelProviderFactory
        }
        Selector.ACTION8 -> {
            // The target was the scan intro screen, LanvaNorAiIntroFragment.
            val lanvaNorAiIntroFragment: Fragment = error("ClickActionFunction kind 7: LanvaNorAiIntroFragment (its ScanMealAiIntroScreen) is not in this program")
            // The collector is tied to the view lifecycle, so it stops when the view is destroyed
            // and a new one starts on each invocation.
            lanvaNorAiIntroFragment.viewLifecycle.launch {
                // receiveAsFlow hands each action to only one collector, so two active collectors
                // would split the actions between them.
                error("ClickActionFunction kind 7: lanvaNorAi.intro.IntroAction, LanvaNorAiIntroFragment.viewModel and launchImagePicker are not in this program")
            }
            // The launched Job is dropped and Unit returned, so callers cannot cancel the
            // collection directly.
            Unit
        }
        Selector.ACTION9 -> {
            val onEvent = target as (DiaryEvent) -> Unit
            onEvent.invoke(DiaryEvent.OnCaloriesClick)
            Unit
        }
        else -> {
            // Every selector outside 0..8 lands here, so a wrong selector value surfaces as a
            // failed cast to LogMealFragment rather than a missing branch.
            val fragment = target as LogMealFragment
            // May return null when the system has no SearchManager for this context.
            fragment.requireContext().getSystemService<SearchManager>()
        }
    }
}
