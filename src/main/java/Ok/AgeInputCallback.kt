/*
 * Returns a handler that parses entered age text; a whole number is stored in currentAge and then
 * passed to onAgeChanged.
 */
package Ok

import androidx.compose.runtime.MutableState
import app.content.BottomInputSettingsItem
import kotlin.text.toIntOrNull

@Suppress("FunctionName")
fun AgeInputCallback(
    settings: BottomInputSettingsItem,
    onAgeChanged: PopupHandler,
    currentAge: MutableState<Int>,
    ageInputItem: BottomInputSettingsItem
): (String) -> kotlin.Unit = object : (String) -> kotlin.Unit {
    override fun invoke(value: String) {
        val parsed = value.toIntOrNull()
        if (parsed != null) {
            currentAge.value = parsed
            onAgeChanged.invoke(currentAge.value)
        } else {
            // Text that is not a whole number, such as 4a, resets the age to the field's minimum
            // and notifies no one.
            currentAge.value = ageInputItem.min
        }
    }
}
