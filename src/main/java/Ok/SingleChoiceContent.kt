/*
 * Composable content that draws a single-choice slider from the selected values and the
 * BottomSlider, sending picks to the held handler and passing the stored change flags with bit 1
 * set.
 */
package Ok

import androidx.compose.runtime.Composer
import app.content.BottomSlider
import app.monetization.ItemSelectionHandler
import app.compose.ComposeUtils

class SingleChoiceContent(
    val selectedValue: Collection<String?>,
    val bottomSlider: BottomSlider,
    val onSingleChoiceClick: ItemSelectionHandler,
    val changed: Int
) : Function2<Composer,Int,kotlin.Unit> {

    override operator fun invoke(composer:Composer,force:Int) {
        ScreenSections.SingleChoiceSlider(selectedValue, bottomSlider, onSingleChoiceClick, composer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}
