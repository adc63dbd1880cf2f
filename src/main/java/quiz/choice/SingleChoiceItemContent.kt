/*
 * Composable content for one single-choice answer. When the selection is selectable, it emits a
 * row layout node with a radio button inside and then adds a vertical spacer. Non-selectable
 * selections emit nothing. The button is checked when selectedIds contains the selection's id. Its
 * click action is a ChoiceClickAction2 of kind 0, which forwards the single choice and this
 * selection to onAnswerSelect.
 */
package quiz.choice

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.heightIn
import app.content.SingleChoice
import app.monetization.SelectionHandler
import selection.SingleSelection
import theme.AppTheme
import components.SpacersKt
import app.serial.PeriodicTaskStarter
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.RadioButton

class SingleChoiceItemContent(
    val choice: SingleSelection,
    val selectedIds: Collection<String>,
    val onAnswerSelect: SelectionHandler,
    val singleChoice: SingleChoice,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.i()) {
            composer.G()
            return
        }
        val choice = this.choice
        if (choice.isSelectable) {
            // The row's minimum height is taken from the theme's horizontalPadding value.
            val modifier = heightIn(Modifier, AppTheme.defaultTheme(composer).horizontalPadding, 0f, 2)
            val arrangement = Arrangement.Start
            val alignment = Alignment.Companion
            val horizontalAlignment = alignment.j
            val rowMeasurePolicy = androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, horizontalAlignment, composer, 0)
            val compositeKeyHash = composer.I()
            val compositionLocalMap = composer.n()
            val modifierMaterialized = materializeModifier(composer, modifier)
            val applierConverter = ComposeUiNode.Constructor
            // The row node is created only when composer.j() returns non-null. Otherwise
            // invalidApplier is called, and the thrown KotlinNothingValueException marks this path
            // as never returning.
            if (composer.j() == null) {
                invalidApplier()
                throw KotlinNothingValueException()
            }
            composer.D()
            if (composer.f()) {
                composer.F(applierConverter)
            } else {
                composer.o()
            }
            Updater.a(composer, rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.a(composer, compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val service = ComposeUiNode.SetCompositeKeyHash
            if (composer.f() || composer.y() != compositeKeyHash) {
                PeriodicTaskStarter.applyIndexedCall(compositeKeyHash, composer, compositeKeyHash, service)
            }
            Updater.a(composer, modifierMaterialized, ComposeUiNode.SetModifier)
            val modifierButton = size(
                Modifier,
                AppTheme.defaultTheme(composer).selectorSize
            )
            // Selection is decided by id membership alone, so duplicate ids in the collection
            // change nothing and an empty collection leaves the button unchecked.
            val selected = selectedIds.contains(choice.id)
            val colors = RadioButtonDefaults.colors(
                AppTheme.getColors(composer).selectedControl,
                AppTheme.getColors(composer).unselectedControl,
                composer,
            )
            // The button is enabled and takes its selected and unselected colours from the theme.
            // This class never changes selectedIds itself, so the checked state only changes when
            // a new collection is passed in.
            RadioButton(
                selected,
                ChoiceClickAction2(onAnswerSelect, singleChoice, choice, 0),
                modifierButton,
                true,
                colors,
                null,
                composer,
                0,
            )
            composer.r()
            // The spacer sits inside the selectable branch, so non-selectable items add no spacing
            // either.
            SpacersKt.VerticalSpacer(AppTheme.defaultTheme(composer).itemSpacing, composer, 0)
        }
    }
}
