/*
 * Composes ProgressOverlayHolder.overlayContent with 0 as its changed value. It skips only when
 * changed masked with 11 equals 2 and the composer reports that it is skipping.
 */
package app.compose.components

import androidx.compose.runtime.Composer
import app.download.ProgressOverlayHolder

class PopupContentSlot : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) != 2 || !composer.skipping) {
            @Suppress("UNCHECKED_CAST")
            (ProgressOverlayHolder.overlayContent as Function2<Composer, Int, Unit>).invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
