/*
 * Redraws NutritionProgressIndicator for a given Nutrition record with the captured modifier and
 * progress state. On each invoke the stored changedFlags are passed with bit 0 set, so 16 becomes
 * 17. The second argument of invoke is never read.
 */
package app.diary.water

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils
import app.dashboard.cards.ProgressState
import db.NutritionData.Nutrition

internal class NutritionSummaryRenderer(
    private val modifier: Modifier,
    private val nutritionProgressState: ProgressState,
    private val nutrition: Nutrition,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        NutritionProgressIndicator(
            modifier = modifier,
            nutritionProgressState = nutritionProgressState,
            nutrition = nutrition,
            composer = composer,
            changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1),
        )
    }
}
