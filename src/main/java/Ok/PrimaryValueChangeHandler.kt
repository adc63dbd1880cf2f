/*
 * Turns text typed into a whole-kilogram field into a weight that keeps the current tenths
 * fraction. The result is sent to the callback and then stored in the shared state. Text that does
 * not parse clears the state.
 */
package Ok

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import onboarding.model.WeightWrapper
import app.content.BottomInputWeightSettings

class PrimaryValueChangeHandler(
    val scope: BottomInputWeightSettings,
    val currentWeight: MutableState<WeightWrapper?>,
    val onWeightChanged: Function1<WeightWrapper, Unit>
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        val number = value.toIntOrNull()
        if (number != null) {
            val current = currentWeight.value
            // toInt truncates, so with 70.4 kg stored, typing "70" changes nothing and fires no
            // callback.
            if (current == null || current.weightKg.toInt() != number) {
                // With no stored weight, the base is 0 kg, so "72" gives exactly 72 kg.
                val base = currentWeight.value ?: WeightWrapper(0f)
                // The input replaces the whole part; the current fraction is kept
                val result = WeightWrapper.fromKilograms(getTenthsFraction(base.weightKg) + number)
                onWeightChanged.invoke(result)
                currentWeight.value = result
            }
        } else {
            // Empty or non-numeric text, such as "" or "7a", clears the weight without calling
            // onWeightChanged.
            currentWeight.value = null
        }
    }
}
