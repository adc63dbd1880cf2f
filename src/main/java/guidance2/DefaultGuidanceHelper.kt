/*
 * View-model-free guidance helper that adds nothing of its own and hands both guidance use cases
 * to AbstractGuidanceHelper.
 */
package guidance2

import app.injection.presenter.SaveGuidanceShownUseCase
import app.injection.presenter.SetGuidanceShownUseCase

class DefaultGuidanceHelper(
    isGuidanceShownUseCase: SaveGuidanceShownUseCase,
    setGuidanceShownUseCase: SetGuidanceShownUseCase
) :
    AbstractGuidanceHelper(isGuidanceShownUseCase, setGuidanceShownUseCase)
