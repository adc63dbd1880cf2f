/*
 * On each emitted signal, hides the soft keyboard from the screen's root view, then leaves the
 * weight-log screen by navigating up or finishing.
 */
package app.profile.nav

import app.ui2.hideKeyboard
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.LogWeightFragment

class LogWeightLayoutObserver(
    private val fragment: LogWeightFragment,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(state: Unit) {
        fragment.binding.root.hideKeyboard()
        fragment.navigateUpOrFinish(fragment)
    }
}
