/*
 * Passes each emitted integer straight to the fragment's weight error display, without checking
 * its value here.
 */
package app.profile.nav

import com.veltelio.uniwell.presentation.home.screens.profile.fragments.LogWeightFragment

class LogWeightValueObserver(
    private val fragment: LogWeightFragment,
) : suspend (Int) -> Unit {
    override suspend fun invoke(state: Int) {
        fragment.showWeightError(state)
    }
}
