/*
 * Wraps a WorkoutScreens.ExploreCard call as a function of a Composer and an Int. The click action
 * and change bits are captured when the wrapper is built.
 */
package app.diary.water

import app.recipe.ui.AdjustPortionAction
import androidx.compose.runtime.Composer
import app.compose.ComposeUtils

@Suppress("LambdaName", "ktlint:standard:function-naming")
internal class ExploreClickLambda(
    private val onExploreClick: AdjustPortionAction,
    private val `$changed`: Int,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // Bit 0x1 is set on the captured bits before they go through
        // ComposeUtils.updateChangedFlags.
        WorkoutScreens.ExploreCard(
            onExploreClick = onExploreClick,
            composer = p1,
            changed = ComposeUtils.updateChangedFlags(`$changed` or 0x1),
        )
    }
}
