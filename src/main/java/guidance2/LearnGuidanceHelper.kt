/*
 * Offers the MiniPlayer guidance once the Learn parameters report isChecked and that guidance has
 * not been shown yet.
 */
package guidance2

import com.veltelio.uniwell.presentation.guidance.helper.params.GuidanceHelperParams
import app.guidance.Guidance
import app.injection.presenter.SaveGuidanceShownUseCase
import app.injection.presenter.SetGuidanceShownUseCase

class LearnGuidanceHelper constructor(
    isGuidanceShownUseCase: SaveGuidanceShownUseCase,
    setGuidanceShownUseCase: SetGuidanceShownUseCase,
) : AbstractGuidanceHelper(
    isGuidanceShownUseCase = isGuidanceShownUseCase,
    setGuidanceShownUseCase = setGuidanceShownUseCase,
) {

    suspend fun nextGuidance(event: GuidanceHelperParams): Guidance {
        // Callers must pass GuidanceHelperParams.Learn, because any other subtype makes this cast
        // throw ClassCastException. An unchecked item returns None before the store is queried.
        if (!(event as GuidanceHelperParams.Learn).isChecked) return Guidance.None

        val tryGuide = tryGuidance(Guidance.MiniPlayer)
        return if (tryGuide) {
            Guidance.MiniPlayer
        } else {
            Guidance.None
        }
    }
}
