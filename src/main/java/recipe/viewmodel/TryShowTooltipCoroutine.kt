/*
 * Emits a tooltip event only when the next guidance after a dismissal is the lesson swipe.
 */
package recipe.viewmodel

import valtaro.EvmeViaUiEvent
import app.guidance.Guidance
import app.util.emitUnit

internal suspend fun CookingModeViewModel.tryShowTooltip() {
    val guidance = lessonGuidanceHelper.nextGuidance(EvmeViaUiEvent.Dismissed)
    if (guidance == Guidance.LessonSwipe) eventChannel.emitUnit()
}
