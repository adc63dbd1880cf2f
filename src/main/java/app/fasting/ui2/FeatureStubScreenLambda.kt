/*
 * Captures the arguments of one FeatureStubScreen call so it can run later as a two-argument
 * function; invoke casts its first argument to Composer, which throws for anything else, and
 * ignores the second.
 */
package app.fasting.ui2

import app.compose.ComposeUtils
import androidx.compose.runtime.Composer
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub

internal class FeatureStubScreenLambda(val `$featureStub`: FeatureStub, val `$title`: String, val `$isActive`: Boolean, val `$isCompleted`: Boolean, val `$step`: Int, val `$subtitle`: String, val `$onFeatureStubShown`: (String) -> Unit, val `$onBack`: () -> Unit, val `$$changed`: Int, val `$$default`: Int) : Function2<Any?, Any?, Any> {
  override operator fun invoke(param1: Any?, param2: Any?): Any {
    // The lowest bit of the captured changed flags is set before ComposeUtils.updateChangedFlags,
    // while the default mask passes through unchanged.
    return FeatureStubScreen(`$featureStub`, `$title`, `$isActive`, `$isCompleted`, `$step`, `$subtitle`, `$onFeatureStubShown`, `$onBack`, param1 as Composer, ComposeUtils.updateChangedFlags(`$$changed` or 1), `$$default`)
  }
}
