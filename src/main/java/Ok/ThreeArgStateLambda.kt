/*
 * Returns the animated content body for a height picker that switches by unit system. Metric shows
 * a single-column picker over unitsList and valueCount. Any other system shows a dual-list picker
 * over the imperial and height lists. When the first argument's change bits are unset, the body
 * asks the composer whether targetState changed and marks the dirty flags 4 or 2. Each branch
 * remembers its unit-click action against the state listener.
 */
package Ok

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.galdara.ComposedUiAction
import app.galdara.ConverterInputHandler
import app.content.BottomInputHeightSettings
import app.mealplan.ui.ActionInvoker
import onboarding.model.HeightWrapper
import quiz.choice.WheelPickerKt
import app.ui.callbacks.FastingActionThunk
import app.units2.UnitSystem

@Suppress("FunctionName")
fun ThreeArgStateLambda(
    state: HeightUnitListener,
    unitsList: MutableState<List<String>>,
    valueCount: MutableState<Int>,
    settings: BottomInputHeightSettings,
    currentHeight: MutableState<HeightWrapper?>,
    onHeightChanged: HeightChangedCallback,
    unitSystem: MutableState<UnitSystem>,
    imperialList: MutableState<List<String>>,
    imperialCount: MutableState<Int>,
    heightList: MutableState<List<String>>,
    heightCount: MutableState<Int>
): Function3<UnitSystem, Composer, Int, kotlin.Unit> = { targetState: UnitSystem, composer: Composer, changed: Int ->
    val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(targetState)) 4 else 2) else changed
    // Nothing to redraw when the target state is unchanged and recomposition may be skipped.
    if ((dirty and 0x5b) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else if (targetState == UnitSystem.Metric) {
        composer.startReplaceableGroup(1518538410)
        // The width is 343/192 times the height, which is about 1.79.
        val modifier = Modifier.aspectRatio(343 / 192f)
        // Reading these state values during composition makes this scope recompose when they
        // change.
        val units = unitsList.value
        val count = valueCount.value
        // Kind 0 parses the picked value as centimetres and turns it into a HeightWrapper.
        val onValueChanged = HeightInputCallback(settings, currentHeight, onHeightChanged, 0)
        composer.startReplaceableGroup(-2029201398)
        val stateChanged = composer.changed(state)
        var onUnitClick = composer.rememberedValue()
        // The cached action is rebuilt only when state differs from the last composition or
        // nothing has been stored yet.
        if (stateChanged || onUnitClick === Composer.Empty) {
            onUnitClick = FastingActionThunk(3, state, unitSystem)
            composer.updateRememberedValue(onUnitClick)
        }
        val onUnitClickAction = onUnitClick as () -> kotlin.Unit
        composer.endReplaceableGroup()
        WheelPickerKt.SingleColumnWithUnitPicker(modifier, count, units, onValueChanged, onUnitClickAction, composer, 518)
        composer.endReplaceableGroup()
    } else {
        composer.startReplaceableGroup(1519473277)
        val modifier = Modifier.aspectRatio(343 / 192f)
        val imperialItems = imperialList.value
        val imperialValue = imperialCount.value
        val heightItems = heightList.value
        val heightValue = heightCount.value
        // Both column handlers receive the same settings, height state and callback, and each is
        // built with kind 1.
        val onLeftChanged = ConverterInputHandler(settings, currentHeight, onHeightChanged, 1)
        val onRightChanged = ComposedUiAction(settings, currentHeight, onHeightChanged, 1)
        composer.startReplaceableGroup(-2029153882)
        val stateChanged = composer.changed(state)
        var onUnitClick = composer.rememberedValue()
        // This follows the same caching rule as the metric branch, but inside its own group so
        // that the two cached actions are kept apart.
        if (stateChanged || onUnitClick === Composer.Empty) {
            onUnitClick = ActionInvoker(1, state, unitSystem)
            composer.updateRememberedValue(onUnitClick)
        }
        val onUnitClickAction = onUnitClick as () -> kotlin.Unit
        composer.endReplaceableGroup()
        WheelPickerKt.DualListPicker(modifier, imperialValue, imperialItems, heightValue, heightItems, onLeftChanged, onRightChanged, onUnitClickAction, composer, 33286)
        composer.endReplaceableGroup()
    }
    kotlin.Unit
}
