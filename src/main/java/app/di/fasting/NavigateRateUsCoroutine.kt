/*
 * A suspending callback that ignores its Unit argument and opens the rate-us sheet from the
 * fasting fragment with the fasting source.
 */
package app.di.fasting

import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource

class NavigateRateUsCoroutine(
    val fragment: FastingFragment,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(p1: Unit) {
        fragment.navigateTo(RateUsSheetAction(RateUsSource.Fasting), null)
    }
}
