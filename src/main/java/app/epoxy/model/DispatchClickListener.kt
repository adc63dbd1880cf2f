package app.epoxy.model

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui2.performHapticFeedback

// Shared click handler; [kind] selects how [target] is handled.
class DispatchClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // kind 0 expects a RecipeServingModel and any value but 1 a Function0 (kind 1, the help
        // screen's, is not in this program); a mismatched target makes the cast throw.
        when (kind) {
            0 -> {
                val me = target as RecipeServingModel
                // view is forced non-null here, so this branch must be reached from a real click.
                performHapticFeedback(1, view!!)
                me.onIncrease?.invoke()
            }
            1 -> {
                // Navigated up from the help screen, which is not in this program.
                error("DispatchClickListener kind 1: HelpFragment is not in this program")
            }
            else -> {
                // Unchecked cast: the generic type is erased at runtime, so only the invoke call
                // would fail.
                val code = target as Function0<Unit>
                code.invoke()
            }
        }
    }
}
