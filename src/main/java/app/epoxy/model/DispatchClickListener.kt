/*
 * Routes one click to one of three actions picked by the integer kind: 0 steps up a recipe's
 * servings, 1 navigates back from the help screen, and any other value runs the target as a plain
 * function.
 */
package app.epoxy.model

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui2.performHapticFeedback
import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.HelpFragment

// Shared click handler; [kind] selects how [target] is handled.
class DispatchClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A target whose type does not match its kind fails the cast at click time with a
        // ClassCastException.
        when (kind) {
            0 -> {
                val me = target as RecipeServingModel
                performHapticFeedback(1, view!!)
                me.onIncrease?.invoke()
            }
            1 -> {
                val me = target as HelpFragment
                NavHostFragment.findNavController(me).navigateUp()
            }
            else -> {
                val code = target as Function0<Unit>
                code.invoke()
            }
        }
    }
}
