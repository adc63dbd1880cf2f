package quiz.choice

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.b_2
import app.content.SingleChoice
import app.monetization.SelectionHandler
import selection.SingleSelection
import theme.AppTheme
import app.clickable.SpacersKt
import app.serial.ComposerHelper
import C0.q5_2
import C0.t5_2
import F0.h_2
import F0.v1_2
import androidx.compose.foundation.layout.C_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.ui.f_2

class SingleChoiceItemContent(
    val choice: SingleSelection,
    val selectedIds: Collection<String>,
    val onAnswerSelect: SelectionHandler,
    val singleChoice: SingleChoice,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition only when the changed flags mark the parameters as unchanged and the
        // composer allows skipping, keeping the current output.
        if ((changed and 11) == 2 && composer.i()) {
            composer.G()
            return
        }
        val choice = this.choice
        // Options that are not selectable emit nothing at all, not even the trailing spacer.
        if (choice.isSelectable) {
            val modifier = C_2.g(Modifier.a_2.a, AppTheme.defaultTheme(composer).horizontalPadding, 0f, 2)
            val arrangement = Arrangement.a
            val alignment = Alignment.a_2
            val horizontalAlignment = alignment.j
            val rowMeasurePolicy = z_2.a(arrangement, horizontalAlignment, composer, 0)
            val compositeKeyHash = composer.I()
            val compositionLocalMap = composer.n()
            val modifierMaterialized = f_2.c(composer, modifier)
            val applierConverter = b_2.a_2.b_5
            // Emitting a layout node requires an applier; without one the call throws and nothing
            // is emitted.
            if (composer.j() == null) {
                h_2.d()
                throw KotlinNothingValueException()
            }
            composer.D()
            // While inserting, a new node is created through the factory; otherwise the existing
            // node is reused.
            if (composer.f()) {
                composer.F(applierConverter)
            } else {
                composer.o()
            }
            v1_2.a(composer, rowMeasurePolicy, b_2.a_2.g_5)
            v1_2.a(composer, compositionLocalMap, b_2.a_2.f_4)
            val service = b_2.a_2.j
            // The composite key hash is rewritten only on insert or when it differs, which avoids
            // redundant writes on recomposition.
            if (composer.f() || composer.y() != compositeKeyHash) {
                ComposerHelper.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, service)
            }
            v1_2.a(composer, modifierMaterialized, b_2.a_2.d_4)
            val modifierButton = C_2.m(
                Modifier.a_2.a,
                AppTheme.defaultTheme(composer).selectorSize
            )
            // Selection is decided by id membership, so options that share an id show as selected
            // together.
            val selected = selectedIds.contains(choice.id)
            val colors = q5_2.a(
                AppTheme.getColors(composer).selectedControl,
                AppTheme.getColors(composer).unselectedControl,
                composer,
            )
            // The click action captures the handler, question and option; kind 0 routes it to the
            // answer handler.
            t5_2.a(
                selected,
                ChoiceClickAction2(onAnswerSelect, singleChoice, choice, 0),
                modifierButton,
                false,
                colors,
                null,
                composer,
                0,
            )
            // Closes the node opened above; it must stay paired with the start call before the
            // spacer is added.
            composer.r()
            SpacersKt.VerticalSpacer(AppTheme.defaultTheme(composer).itemSpacing, composer, 0)
        }
    }
}
