package Ok

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import onboarding.model.WeightWrapper
import app.content.BottomInputWeightSettings

/**
 * One class serves two handlers selected by kind: 0 edits the tenths of a weight, and 1 forwards
 * to a multiple-choice answer.
 */
class ValueChangeHandler private constructor(
    val kind: Int,
    val target: Any,
    val state: Any,
    val onChange: Function1<*, *>
) : Function1<String, Any> {

    constructor(
        scope: BottomInputWeightSettings,
        currentWeight: MutableState<WeightWrapper?>,
        onWeightChanged: Function1<WeightWrapper, Unit>
    ) : this(0, scope, currentWeight, onWeightChanged)

    // Kind 1 was built from Intercom's survey Answer (internal to the SDK); nothing here builds it.

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: String): Any {
        when (kind) {
            0 -> {
                val currentWeight = state as MutableState<WeightWrapper?>
                val onWeightChanged = onChange as Function1<WeightWrapper, Unit>
                val number = value.toIntOrNull()
                if (number != null) {
                    val current = currentWeight.value
                    val currentTenths = if (current != null) getTenthsFraction(current.weightKg) else null
                    // The input is the tenths digit; the whole part is kept
                    val tenths = number.toFloat() / 10
                    // Compares float tenths; a null current always differs, so the first digit
                    // entered always produces a weight.
                    if (currentTenths != tenths) {
                        val base = currentWeight.value ?: WeightWrapper(0f)
                        val result = WeightWrapper.fromKilograms(base.weightKg.toInt() + tenths)
                        onWeightChanged.invoke(result)
                        currentWeight.value = result
                    }
                } else {
                    // Input that isn't an integer clears the weight to null, and the callback
                    // isn't notified.
                    currentWeight.value = null
                }
                return Unit
            }
            else -> {
                // Intercom's own lambda (MultipleChoiceQuestionKt.a), merged here by the optimizer; the served SDK keeps its copy.
                error("Intercom lambda: the served SDK keeps it (MultipleChoiceQuestionKt.a, private)")
            }
        }
    }
}
