/*
 * Replays one LabeledIconRow call, with its captured modifier, texts, step, active flag and back
 * handler, as a two-argument function whose first argument must be the Composer.
 */
package app.fasting.ui2

import app.compose.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class FeatureStubTitleLambda(
  val `$modifier`: Modifier,
  val `$title`: String,
  val `$step`: Int,
  val `$isActive`: Boolean,
  val `$subtitle`: String,
  val `$onBackClick`: () -> Unit,
  val `$$changed`: Int,
) : Function2<Any?, Any?, Any> {
  override operator fun invoke(param1: Any?, param2: Any?): Any {
    return LabeledIconRow(`$modifier`, `$title`, `$step`, `$isActive`, `$subtitle`, `$onBackClick`, param1 as Composer, ComposeUtils.updateChangedFlags(`$$changed` or 1))
  }
}
