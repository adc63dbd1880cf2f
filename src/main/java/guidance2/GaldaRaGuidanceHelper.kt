/*
 * Offers the ReadLesson guidance when a state change reaches a cached lesson, provided it has not
 * been shown before.
 */
package guidance2

import valtaro.EvmeViaUiEvent
import app.guidance.Guidance
import lesson.state.LessonState
import app.injection.presenter.SaveGuidanceShownUseCase
import app.injection.presenter.SetGuidanceShownUseCase

class GaldaRaGuidanceHelper constructor(
    isGuidanceShownUseCase: SaveGuidanceShownUseCase,
    setGuidanceShownUseCase: SetGuidanceShownUseCase,
) : AbstractGuidanceHelper(
    isGuidanceShownUseCase = isGuidanceShownUseCase,
    setGuidanceShownUseCase = setGuidanceShownUseCase,
) {

    internal suspend fun nextGuidance(event: EvmeViaUiEvent): Guidance {
        // Any other event type returns None without querying the shown-guidance store.
        if (event !is EvmeViaUiEvent.StateChanged) return Guidance.None
        // The shown check runs first, so the store is queried even when the state is not
        // CachedLesson.
        val tryGuide = tryGuidance(Guidance.ReadLesson) &&
                event.state is LessonState.CachedLesson
        return if (tryGuide) Guidance.ReadLesson else Guidance.None
    }
}
