/*
 * Composes one constraint layout pass. It writes the trigger state, creates six references and
 * emits a label, an optional start icon, a clickable card, an optional end icon, a two-line text
 * block and a stroke bar, each bound to its reference by a constraint block. Blocks that capture
 * another reference are kept in remembered slots and rebuilt only when that reference changes or
 * the slot is still empty. Both icons take their vertical position from the card, and bits of
 * flags decide when the click adapter is rebuilt and what renderExpandIcon receives.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.callbacks5.ActionFunction0
import app.clickable.clickableWithIndication
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Composable content of a constraint layout: a label, optional start and end
 * controls, a clickable card and two padded sections laid out after it.
 */
class ConstrainedContentLambda(
    @JvmField val resetTrigger: MutableState<Unit>,
    @JvmField val constraintScope: ConstraintLayoutScope,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val style: FastingPrimaryPlanState,
    @JvmField val spacing: Float,
    @JvmField val showHeader: Boolean,
    @JvmField val barState: PreviousPageAction,
    @JvmField val flags: Int,
    @JvmField val endStyle: NextPageAction,
    @JvmField val padding: Float,
    @JvmField val onInfoClick: ActionFunction0
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer may
        // skip. For example changed = 6 gives 6 and 3 = 2, while changed = 1 always recomposes.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reset the measurement trigger before building the constraint layout pass.
            resetTrigger.setValue(Unit)

            val scope = constraintScope
            scope.a.e.clear()
            scope.c = 0
            composer.N(-510715161)

            // The reference holder is created lazily; it belongs to this scope,
            // so the references are taken from the scope itself.
            if (scope.referencesObject == null) {
                scope.referencesObject = scope.ConstrainedLayoutReferences()
            }
            // All six references exist before any element is emitted, because the card's block
            // already needs timeLabelsRef and the text block needs barRef, and both are
            // constrained later.
            val labelRef = scope.createRef()
            val startExpandRef = scope.createRef()
            val endExpandRef = scope.createRef()
            if (scope.referencesObject == null) {
                scope.referencesObject = scope.ConstrainedLayoutReferences()
            }
            val cardRef = scope.createRef()
            val timeLabelsRef = scope.createRef()
            val barRef = scope.createRef()

            // --- Section 1: Label constrained to the parent ---
            val labelModifier = ConstraintLayoutScope.constrainAs(Modifier, labelRef, ParentConstraintsBlock)
            val state = style
            renderColoredLabel(labelModifier, state.labelText, state.isBestFit, spacing, composer, 3072)

            // --- Section 2: Start control (only when the header is shown) ---
            composer.N(-1401936486)
            val empty = Composer.Empty
            val header = showHeader
            val changedFlags = flags
            // When showHeader is false neither icon is emitted. The card, text block and bar still
            // lay out, because none of their blocks captures an icon reference.
            if (header) {
                composer.N(-1401933046)
                val cardChanged = composer.changed(cardRef)
                var startBlock = composer.rememberedValue()
                // The block is rebuilt when cardRef differs from the last stored value, or on
                // first composition when the slot holds Composer.Empty. Otherwise the remembered
                // instance is reused across recompositions.
                if (cardChanged || startBlock === empty) {
                    startBlock = ChainedConstraintsBlock(cardRef)
                    composer.updateRememberedValue(startBlock)
                }
                val constraintBlock = startBlock as (ConstrainScope) -> Unit
                composer.H()
                // Moves bits 16 to 18 of flags down to bits 7 to 9 and drops the rest, so flags =
                // 0x70000 gives 0x380 and flags = 0x4000 gives 0. Bits 4 and 5 are then set by or
                // 48.
                val expandIconModifier = changedFlags shr 9 and 0x380
                val isNext = false
                val expandModifier = ConstraintLayoutScope.constrainAs(Modifier, startExpandRef, constraintBlock)
                renderExpandIcon(expandIconModifier or 48, composer, expandModifier, barState, isNext)
            }
            composer.H()

            // --- Section 3: Clickable card ---
            composer.N(-1401918752)
            val labelsChanged = composer.changed(timeLabelsRef)
            var cardBlock = composer.rememberedValue()
            if (labelsChanged || cardBlock === empty) {
                cardBlock = SecondaryConstraintsBlock(timeLabelsRef)
                composer.updateRememberedValue(cardBlock)
            }
            val cardConstraints = cardBlock as (ConstrainScope) -> Unit
            composer.H()
            val cardEntryModifier = ConstraintLayoutScope.constrainAs(Modifier, cardRef, cardConstraints)
            composer.N(-1401910099)
            // This is true only when bits 13 to 15 of flags are exactly 010. With flags = 0x4000
            // the adapter is rebuilt, but not with 0x6000. The slot is keyed on these bits, not on
            // onInfoClick itself.
            val infoClickChanged = (0xe000 and changedFlags) == 16384
            var lambdaAdapter = composer.rememberedValue()
            if (infoClickChanged || lambdaAdapter === empty) {
                lambdaAdapter = InvokeActionAdapter(onInfoClick)
                composer.updateRememberedValue(lambdaAdapter)
            }
            val clickAction = lambdaAdapter as () -> Unit
            composer.H()
            val wrappedClick = cardEntryModifier.clickableWithIndication(onClick = clickAction)
            renderTitledBlock(
                state.plan,
                state.planRatio,
                state.planColor,
                wrappedClick,
                composer,
                0
            )

            // --- Section 4: End control (only when the header is shown) ---
            composer.N(-1401907208)
            if (header) {
                composer.N(-1401903737)
                val cardChangedForEnd = composer.changed(cardRef)
                var endBlockValue = composer.rememberedValue()
                if (cardChangedForEnd || endBlockValue === empty) {
                    endBlockValue = EndConstraintsBlock(cardRef)
                    composer.updateRememberedValue(endBlockValue)
                }
                val endBlock = endBlockValue as (ConstrainScope) -> Unit
                composer.H()
                // Uses the same packing as the start icon but shifted by 12, so bits 19 to 21 land
                // in bits 7 to 9. For example flags = 0x380000 gives 0x380.
                val endExpandModifier = changedFlags shr 12 and 0x380
                val isNext = true
                val endIconModifier = ConstraintLayoutScope.constrainAs(Modifier, endExpandRef, endBlock)
                renderExpandIcon(endExpandModifier or 48, composer, endIconModifier, endStyle, isNext)
            }
            composer.H()

            // --- Section 5: Text block between the card and the bar ---
            composer.N(-1401892405)
            // The two results are combined with or rather than ||, so both changed() calls run on
            // every pass and the slots are read in a fixed order.
            val betweenChanged = composer.changed(cardRef) or composer.changed(barRef)
            var betweenValue = composer.rememberedValue()
            if (betweenChanged || betweenValue === empty) {
                betweenValue = ConstrainBetweenRefs(cardRef, barRef)
                composer.updateRememberedValue(betweenValue)
            }
            val betweenBlock = betweenValue as (ConstrainScope) -> Unit
            composer.H()
            val labelsEntry = ConstraintLayoutScope.constrainAs(Modifier, timeLabelsRef, betweenBlock)
            val gap = padding
            // The first padding value is 16 plus padding, so padding = 4 gives 20. The bar below
            // uses padding plus 12, which gives 16 for the same input.
            val padded = androidx.compose.foundation.layout.padding(labelsEntry, 16 + gap, 0f, 2)
            renderTwoLineLabel(padded, state.title, state.subtitle, composer, 0)

            // --- Section 6: Bar placed after the text block ---
            composer.N(-1401877418)
            // The bar's block captures timeLabelsRef, so the bar follows the text block and its
            // block is rebuilt only when that reference changes.
            val labelsChangedForBar = composer.changed(timeLabelsRef)
            var barValue = composer.rememberedValue()
            if (labelsChangedForBar || barValue === empty) {
                barValue = ConstrainAfterRef(timeLabelsRef)
                composer.updateRememberedValue(barValue)
            }
            val barBlock = barValue as (ConstrainScope) -> Unit
            composer.H()
            val barEntry = ConstraintLayoutScope.constrainAs(Modifier, barRef, barBlock)
            val barPadded = androidx.compose.foundation.layout.padding(barEntry, gap + 12, 0f, 2)
            renderStrokeBar(barPadded, state.advantages, composer, 64)
            composer.H()
        }
    }
}
