/*
 * Redraws NutritionCard with a captured State of the card state, the unit formatter and the
 * DiaryEvent callback when invoked with a Composer. The Int argument is ignored, and changedFlags
 * is forwarded with its lowest bit set, so 12 becomes 13.
 */
package app.diary.water

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils
import diary.state.DiaryEvent
import androidx.compose.runtime.State
import app.amounts.UnitFormatter

internal class NutritionCardRenderer(
    private val nutritionCardState: State<app.dashboard.cards.NutritionCardState>,
    private val unitFormatter: UnitFormatter,
    private val onEvent: (DiaryEvent) -> Unit,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        NutritionCard(
            nutritionCardState = nutritionCardState,
            unitFormatter = unitFormatter,
            onEvent = onEvent,
            composer = composer,
            changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1),
        )
    }
}
