/*
 * Waits one second, then either opens the rate-us sheet with its result listener already
 * registered, or marks the current user-flow destination complete; the nested class does only the
 * wait and the completion.
 */
package app.home

import androidx.fragment.app.setFragmentResultListener
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource
import slider.SliderEventLambda
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class DelayedRateUsPrompt(
    val showRateUs: Boolean,
    val fragment: HomeFragment
) {
    suspend fun run() {
        delay(1.seconds)
        if (showRateUs) {
            // The listener is registered before navigating, so the sheet's result under this key
            // reaches SliderEventLambda with 2.
            fragment.setFragmentResultListener("RateUsBottomSheetDialogResultKey") { key, bundle -> SliderEventLambda(fragment, 2)(key, bundle) }
            val source = RateUsSource.SupportPopup
            val action = HomeToRateUsBottomSheet(source)
            fragment.navigateTo(action, null)
        } else {
            fragment.userFlowCoordinator.completeCurrentDestination()
        }
    }

    class DelayedProceed(
        val fragment: HomeFragment
    ) {
        suspend fun run() {
            delay(1.seconds)
            fragment.userFlowCoordinator.completeCurrentDestination()
        }
    }
}
