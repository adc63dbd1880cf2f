package Ok

import app.content.BottomSlider
import app.monetization.ItemSelectionHandler
import selection.SimpleSelection

class SingleChoiceItemClick(
    val slider: BottomSlider,
    val onSingleChoiceClick: ItemSelectionHandler,
    val bottomSlider: BottomSlider
) : Function1<Int,kotlin.Unit> {

    override operator fun invoke(it:Int) {
        // Positions are 1-based; anything outside the step list selects an empty value
        val selectedValue=slider.stepContent.getOrNull(it-1)?.value ?: ""
        // The same picked value fills all three selection fields, so an out-of-range position
        // sends three empty strings.
        onSingleChoiceClick.invoke(bottomSlider, SimpleSelection(selectedValue, selectedValue, selectedValue))
    }
}
