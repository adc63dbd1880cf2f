/*
 * Emits one GlassItem per glass icon in the card state, each given the current Lottie composition
 * and its own GlassClickAction. Every action gets the same maxCount, which is the position of the
 * last filled glass.
 */
package app.diary.water

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.dashboard.cards.WaterCardState
import app.database.dao.UiActionCallback
import com.airbnb.lottie.compose.LottieCompositionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@Composable
fun FlowRowScope.GlassRowContent(
    waterCardState: MutableState<WaterCardState>,
    composition: LottieCompositionResult,
    onGlassClick: UiActionCallback,
    coroutineScope: CoroutineScope,
    hapticJob: MutableState<Job?>,
    haptic: HapticFeedback
) {
    val glassIcons = waterCardState.value
        .glassIcons.value
    // This is -1 when no glass is filled, and then every click takes the unfilled branch, so the
    // value is never compared. E.g. filled flags T,T,F,F give 1.
    val lastFilledIndex = glassIcons
        .lastOrNull { it.filled }
        ?.glassPosition ?: -1

    glassIcons.forEach {
        GlassItem(
            composition.value,
            it,
            GlassClickAction(
                it,
                lastFilledIndex,
                onGlassClick,
                coroutineScope,
                waterCardState,
                hapticJob,
                haptic
            )
        )
    }
}
