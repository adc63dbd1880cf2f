/*
 * Redraws NutritionProgressBar from the stored colour, values and progress state whenever it is
 * invoked with a Composer. The Int argument is ignored, and changedFlags goes on with bit 0 set,
 * so 18 becomes 19.
 */
package app.diary.water

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.ComposeUtils
import app.dashboard.cards.ProgressState
import app.model3.ValueRange

internal class NutritionValueRenderer(
    private val color: Color,
    private val trackedValue: ValueRange.Single,
    private val recommendedValue: ValueRange,
    private val nutritionProgressState: ProgressState,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        NutritionProgressBar(
            color = color,
            trackedValue = trackedValue,
            recommendedValue = recommendedValue,
            nutritionProgressState = nutritionProgressState,
            composer = composer,
            changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1),
        )
    }
}
