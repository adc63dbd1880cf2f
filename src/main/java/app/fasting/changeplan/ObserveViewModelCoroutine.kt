/*
 * Handles a Unit signal by leaving the EvmeVia screen through navigateUpOrFinish.
 */
package app.fasting.changeplan

import com.veltelio.uniwell.presentation.fasting.changePlan.fragment.EvmeViaFragment

internal class ObserveViewModelCoroutine(
    private val fragment: EvmeViaFragment
) {

    suspend operator fun invoke(unit: Unit) {
        with(fragment) { navigateUpOrFinish(this) }
    }
}
