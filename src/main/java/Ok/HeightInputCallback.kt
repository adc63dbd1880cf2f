/*
 * Returns a one-argument callback whose behaviour, and the meaning of its parameters, depend on
 * kind. With kind 0 it takes text from a centimetre height picker, turns a whole number into a
 * HeightWrapper holding feet and inches, reports that wrapper and stores it. Any other kind reads
 * the same parameters as a recipe controller, a meal and a course, and forwards an image click.
 * The casts are unchecked, so the arguments must match the kind.
 */
package Ok

import android.widget.ImageView
import androidx.compose.runtime.MutableState
import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.MyRecipeController
import app.content.BottomInputHeightSettings
import kotlin.math.roundToInt
import kotlin.text.toIntOrNull
import onboarding.model.HeightWrapper
import app.meal.CustomRecipeMeal
import app.meal.CustomRecipeQuariRix
import app.units2.UnitSystem

@Suppress("FunctionName")
fun HeightInputCallback(
    settings: Any,
    currentHeight: Any,
    onHeightChanged: Any,
    kind: Int
): (Any?) -> Any? = object : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val height = p0 as String
                var state = (settings as BottomInputHeightSettings)
                var state2 = (currentHeight as MutableState<HeightWrapper?>)
                var onUpdated = (onHeightChanged as (HeightWrapper) -> Unit)

                height.toIntOrNull()?.let {
                    val currentValue = state2.value
                    // A centimetre value equal to the stored heightCm changes nothing, so picking
                    // the same value again does not fire the callback again.
                    if (currentValue?.heightCm != it.toFloat()) {
                        var feet = HeightWrapper.HeightConverter.convert(it.toFloat(), UnitSystem.Metric, UnitSystem.Imperial).toInt()
                        // If convert returns 5.95, feet is 5 and inches is 5.95*12 - 60 = 11.4,
                        // which rounds to 11.
                        var inches = (HeightWrapper.HeightConverter.convert(it.toFloat(), UnitSystem.Metric, UnitSystem.Imperial) * 12 - (feet * 12)).roundToInt()
                        // A rounded-up 12 inches carries over into the next foot.
                        if (inches == 12) {
                            feet++
                            inches = 0
                        }
                        val updatedWrapper = HeightWrapper(feet, it.toFloat(), inches)
                        // The callback receives the new value before state2 is updated.
                        onUpdated.invoke(updatedWrapper)
                        state2.value = updatedWrapper
                    }
                } ?: run {
                    // Text that is not a whole number clears the height without calling onUpdated.
                    state2.value = null
                }
                // Kind 0 always yields Unit. The other branch yields the listener's result, or
                // null when there is no listener.
                return kotlin.Unit
            }
            else -> {
                val course = onHeightChanged as CustomRecipeQuariRix
                val it = p0 as ImageView
                var adjacentImages = (currentHeight as CustomRecipeMeal)
                // The controller's image click: the course with its meal's id and eating type.
                return (settings as MyRecipeController).customRecipeClickListener?.invoke(course, adjacentImages.id, adjacentImages.alteTor, it)
            }
        }
    }
}
