package quiz.choice

import android.view.View
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment
import kotlinx.coroutines.launch
import recipe.viewmodel.trackClickedCoroutine
import recipe.viewmodel.trackClickedInnerCoroutine

/**
 * A screen's click action on [target], picked by [kind]; kind 3 is the cooking mode's action button: it tracks the
 * loaded recipe (or untracks a tracked one) for the screen's tab, and shows the error while no recipe is loaded.
 */
class ActionLambda(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            3 -> with((target as CookingModeFragment).viewModel) {
                val tab = target.args.tab
                viewModelScope.launch { meal?.let { trackClickedInnerCoroutine(it, tab) } ?: trackClickedCoroutine() }
            }
            else -> error("ActionLambda kind $kind is not in this program")
        }
    }
}
