package app.fasting.compose

import app.base.UiText
import app.ui2.showLongSnackbar
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment

/** A screen's callback for a value, picked by [kind]; kind 5 shows the cooking mode's in-app notifications. */
class ValueCallback(private val target: Any, private val kind: Int) : (UiText) -> Unit {
    override fun invoke(message: UiText) {
        when (kind) {
            // Skipped when the view is already gone, as on the recipe screen.
            5 -> (target as CookingModeFragment).view?.showLongSnackbar(message, R.id.bottom_button_container)
            else -> error("ValueCallback kind $kind is not in this program")
        }
    }
}
