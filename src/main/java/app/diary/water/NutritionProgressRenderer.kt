/*
 * Replays a NutritionValueRow call with the caller's modifier and a title. The tracked amount must
 * be a single ValueRange, while the recommended amount may be any ValueRange. The formatter and
 * the progress state reach the row unchanged.
 */
package app.diary.water

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils
import app.dashboard.cards.ProgressState
import app.model3.ValueRange
import app.amounts.UnitFormatter

internal class NutritionProgressRenderer(
    private val modifier: Modifier,
    private val firstTitle: String,
    private val trackedValue: ValueRange.Single,
    private val recommendedValue: ValueRange,
    private val unitFormatter: UnitFormatter,
    private val nutritionProgressState: ProgressState,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The Int argument is not read. The row gets changedFlags with bit 0 set, so 14 becomes 15 and
     * 15 stays 15.
     */
    override fun invoke(composer: Composer?, int: Int) {
        NutritionValueRow(
            modifier = modifier,
            firstTitle = firstTitle,
            trackedValue = trackedValue,
            recommendedValue = recommendedValue,
            unitFormatter = unitFormatter,
            nutritionProgressState = nutritionProgressState,
            composer = composer,
            changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1),
        )
    }
}
