/*
 * Captures every argument of a FeetInchesPicker call, including both selections, both item lists
 * and the three callbacks, so the picker can be invoked again later as a (Composer, Int) function.
 */
package quiz.choice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.galdara.ComposedUiAction
import app.galdara.ConverterInputHandler

/**
 * Re-runs [FeetInchesPicker] with the captured arguments when its scope restarts.
 */
class HeightPickerLambda(
    val modifier: Modifier,
    val feetSelection: Int,
    val feetItems: List<*>,
    val inchesSelection: Int,
    val inchesItems: List<*>,
    val onFeetItemChanged: ConverterInputHandler,
    val onInchesItemChanged: ComposedUiAction,
    val updateUnitSystem: () -> Unit,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Each replay passes the given composer and the captured changed flags, with their lowest bit
     * set by or 1 and then adjusted through updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) {
        FeetInchesPicker(
            modifier,
            feetSelection,
            feetItems,
            inchesSelection,
            inchesItems,
            onFeetItemChanged,
            onInchesItemChanged,
            updateUnitSystem,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
