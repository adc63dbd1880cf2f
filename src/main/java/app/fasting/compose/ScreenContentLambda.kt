/*
 * Restart callback for the fasting intro. Each call reruns FastingOnboardContent with the captured
 * onEvent, passing the stored change flags with their lowest bit set through updateChangedFlags.
 */
package app.fasting.compose

import androidx.compose.runtime.Composer
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import androidx.compose.runtime.updateChangedFlags

// Restarts FastingOnboardContent on recomposition.
class ScreenContentLambda(
    val onEvent: FastingFragment.FastingEventHandler,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) = FastingOnboardContent(onEvent, composer, updateChangedFlags(changedFlags or 1))
}
