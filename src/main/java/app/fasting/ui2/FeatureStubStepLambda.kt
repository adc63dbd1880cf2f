/*
 * Replays one FeatureStubContent call with its captured arguments as a two-argument function;
 * invoke needs a Composer as its first argument, ignores the second and passes no default mask.
 */
package app.fasting.ui2

import app.compose.ComposeUtils
import androidx.compose.runtime.Composer
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub

internal class FeatureStubStepLambda(
  val `$featureStub`: FeatureStub,
  val `$title`: String,
  val `$step`: Int,
  val `$isActive`: Boolean,
  val `$isCompleted`: Boolean,
  val `$subtitle`: String,
  val `$onFeatureStubShown`: (String) -> Unit,
  val `$onBack`: () -> Unit,
  val `$$changed`: Int,
) : Function2<Any?, Any?, Any> {
  override operator fun invoke(param1: Any?, param2: Any?): Any {
    // The lowest bit of the captured changed flags is set before they go through
    // ComposeUtils.updateChangedFlags.
    return FeatureStubContent(`$featureStub`, `$title`, `$step`, `$isActive`, `$isCompleted`, `$subtitle`, `$onFeatureStubShown`, `$onBack`, param1 as Composer, ComposeUtils.updateChangedFlags(`$$changed` or 1))
  }
}
