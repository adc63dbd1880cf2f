/*
 * Passes each weight history state straight to the fragment's controller, unfiltered.
 */
package app.profile.nav

import com.veltelio.uniwell.presentation.home.screens.profile.fragments.WeightHistoryFragment
import profile.HistoryState

class WeightHistoryObserver(private val fragment: WeightHistoryFragment) : suspend (HistoryState) -> Unit {

    override suspend fun invoke(value: HistoryState) {
        fragment.controller.setData(value)
    }
}
