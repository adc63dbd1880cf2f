/*
 * Stores the arguments of one GlassItem call so that the composable can be run again later as a
 * plain two-argument function.
 */
package app.diary.water

import androidx.compose.runtime.Composer
import com.airbnb.lottie.LottieComposition
import app.state.WaterGlassState
import app.compose.ComposeUtils

/**
 * Re-runs GlassItem with the captured arguments when its scope recomposes.
 */
class WaterGlassLambda(
    val state: LottieComposition,
    val waterGlass: WaterGlassState,
    val onClick: GlassClickHandler,
    val changed: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changedFlags: Int) {
    // The captured flags, with their lowest bit set, are adjusted by
    // ComposeUtils.updateChangedFlags and passed to GlassItem in place of the flags given to
    // invoke.
    val dirty = ComposeUtils.updateChangedFlags(changed or 1)
    GlassItem(state, waterGlass, onClick, composer, dirty)
  }
}
