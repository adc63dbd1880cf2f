package guidance2

import app.guidance.Guidance
import app.injection.presenter.SaveGuidanceShownUseCase
import app.injection.presenter.SetGuidanceShownUseCase

abstract class AbstractGuidanceHelper(
    private val isGuidanceShownUseCase: SaveGuidanceShownUseCase,
    protected val setGuidanceShownUseCase: SetGuidanceShownUseCase,
) {

    // True while the given guidance has not been shown yet.
    suspend fun tryGuidance(guidance: Guidance): Boolean {
        // Inverts the stored flag: guidance already shown returns false. The call suspends while
        // the flag is read.
        return !isGuidanceShownUseCase(SaveGuidanceShownUseCase.Params(guidance))
    }
}
