/*
 * Captures everything the weight input needs: the settings, unit system, index, current height,
 * weight, and the weight and unit-system callbacks. It returns a body that draws the weight input
 * with those fixed values whenever the composer invokes it. The composer's own int is ignored, and
 * the captured flags are forwarded with the lowest bit set.
 */
package Ok

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.content.BottomInputWeightSettings
import onboarding.model.HeightWrapper
import onboarding.model.WeightWrapper
import app.units2.UnitSystem

@Suppress("FunctionName")
fun WeightSettingsLambda(
    settings: BottomInputWeightSettings,
    unitSystem: UnitSystem,
    index: Int,
    currentHeight: HeightWrapper?,
    weight: WeightWrapper?,
    onWeightChanged: (WeightWrapper) -> kotlin.Unit,
    updateUnitSystem: (UnitSystem) -> kotlin.Unit,
    changedFlags: Int
): Function2<Composer, Int, kotlin.Unit> = { composer: Composer, unused: Int ->
    SignUpInputsKt.WeightInput(settings, unitSystem, index, currentHeight, weight, onWeightChanged, updateUnitSystem, composer, updateChangedFlags(changedFlags or 1))
    kotlin.Unit
}
