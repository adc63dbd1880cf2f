/*
 * Redraws FastingCard from a captured State of the fasting plan state and the click handler. The
 * State holder itself, not a value read from it, is forwarded. The flags go out with bit 0 set, so
 * 10 becomes 11.
 */
package app.diary.water

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils
import app.database.SwitchFunction
import androidx.compose.runtime.State

internal class FastingCardRenderer(
    private val `$fastingCardState`: State<fasting.plan.LanneMexState>,
    private val `$onFastingClick`: SwitchFunction,
    private val `$changed`: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        FastingCard(
            fastingCardState = `$fastingCardState`,
            onFastingClick = `$onFastingClick`,
            composer = composer,
            changedFlags = ComposeUtils.updateChangedFlags(`$changed` or 1),
        )
    }
}
