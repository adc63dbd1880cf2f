/*
 * Re-invokes one of two composables with arguments captured at construction, in the (Composer,
 * Int) lambda shape that Compose uses to restart a composable. The callbackType tag picks
 * TextInputField for 0 and HeightInput for every other value. The untyped stored values are cast
 * to the parameter types of the chosen composable, in a fixed order.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import app.content.BottomInputHeightSettings
import app.units2.UnitSystem
import Ok.HeightChangedHandler
import onboarding.height.HeightInput
import Ok.HeightUnitListener
import onboarding.model.HeightWrapper

class ComposeCallbackLambda(
    private val argument1: Any?,
    private val argument2: Any?,
    private val argument3: Any?,
    private val argument4: Function<*>,
    private val callback: (Any?) -> Any,
    private val int: Int,
    private val callbackType: Int,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (callbackType) {
            // Text input field
            0 -> {
                TextInputField(
                    modifier = argument1 as Modifier,
                    value = argument2 as String,
                    hint = argument3 as String,
                    onActionButtonClicked = argument4 as () -> Unit,
                    onValueChange = callback as (String) -> Unit,
                    composer,
                    updateChangedFlags(int or 1)
                )
            }
            
            // HeightInput
            else -> {
                HeightInput(
                    settings = argument1 as BottomInputHeightSettings,
                    unitSystem = argument2 as UnitSystem,
                    height = argument3 as HeightWrapper?,
                    onHeightChanged = argument4 as HeightChangedHandler,
                    updateUnitSystem = callback as HeightUnitListener,
                    composer,
                    updateChangedFlags(int or 1)
                )
            }
        }
    }
}
