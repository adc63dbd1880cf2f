/*
 * Click handler for one water glass: it works out a glass count from the clicked glass's position,
 * reports it through onGlassClick, then restarts the haptic coroutine. maxCount is the last filled
 * position passed in by GlassRowContent, and a filled glass's count is capped at the last index of
 * the card's icon list.
 */
package app.diary.water

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.dashboard.cards.WaterCardState
import app.database.dao.UiActionCallback
import app.state.WaterGlassState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GlassClickAction(
    private val glass: WaterGlassState,
    private val maxCount: Int,
    private val onGlassClick: UiActionCallback,
    private val coroutineScope: CoroutineScope,
    private val waterCardState: MutableState<WaterCardState>,
    private val hapticJob: MutableState<Job?>,
    private val haptic: HapticFeedback
) : () -> Unit {

    override fun invoke() {
        // Despite the name, this holds the clicked glass's own position.
        val lastFilledIndex = glass.glassPosition
        if (glass.filled) {
            // E.g. with last filled position 3: filled glass 1 reports 2, filled glass 3 reports
            // 3, and empty glass 5 reports 6.
            val nextGlassDrinkCount = if (maxCount > lastFilledIndex) {
                lastFilledIndex + 1
            } else {
                lastFilledIndex
            }
            val finalGlassCount = waterCardState.value
                .glassIcons.value.size - 1
            onGlassClick(
                if (nextGlassDrinkCount > finalGlassCount) finalGlassCount
                else nextGlassDrinkCount
            )
        } else {
            val currentGlassCount = lastFilledIndex + 1
            onGlassClick(currentGlassCount)
        }

        // Cancelling first means only the latest click's haptic job keeps running.
        hapticJob.value?.cancel()
        hapticJob.value = coroutineScope.launch {
            PerformHapticCoroutine(
                glass, haptic
            )
        }
    }
}
