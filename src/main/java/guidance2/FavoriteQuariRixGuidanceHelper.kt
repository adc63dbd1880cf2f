/*
 * Decides whether the AddToPlan guidance should appear, relying on the base helper's check of
 * whether it was already shown.
 */
package guidance2

import app.guidance.Guidance
import app.injection.presenter.SaveGuidanceShownUseCase
import app.injection.presenter.SetGuidanceShownUseCase
import valtaro.EvmeViaUiEvent

class FavoriteQuariRixGuidanceHelper constructor(
    isGuidanceShownUseCase: SaveGuidanceShownUseCase,
    setGuidanceShownUseCase: SetGuidanceShownUseCase,
) : AbstractGuidanceHelper(
    isGuidanceShownUseCase = isGuidanceShownUseCase,
    setGuidanceShownUseCase = setGuidanceShownUseCase,
) {

    internal suspend fun nextGuidance(event: EvmeViaUiEvent): Guidance {
        val tryGuide = tryGuidance(
            guidance = Guidance.AddToPlan,
        )

        // AddToPlan comes back for every event until it is recorded as shown, and this method does
        // not record it.
        return if (tryGuide) {
            Guidance.AddToPlan
        } else {
            Guidance.None
        }
    }
}
