package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppColors
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.res.stringResource

// Decoration box of TextInputField: a bordered row holding the inner text field (with its hint while empty)
// and, once something is typed, a clickable action label.
class TextFieldDecoration(
    val focused: MutableState<Boolean>,
    val value: String,
    val modifier: Modifier,
    val interactionSource: MutableInteractionSource,
    val onClick: () -> Unit,
    val hint: String,
) : Function3<(Composer, Int) -> Unit, Composer, Int, Unit> {

    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        // Bits 0x2 and 0x4 report whether innerTextField differs from the last composition; they
        // are filled in only when the caller left the slot unset.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.A(innerTextField)) 4 else 2) else changed
        // 18 means the lambda is unchanged and only the stable bit is set; when the composer may
        // skip, the whole decoration is left as it was.
        if ((dirty and 0x5b) == 18 && composer.i()) {
            composer.G()
        } else {
            val companion = Modifier
            val sized = heightIn(fillMaxWidth(companion, 1.0f), 54f, 0.0f, 2)
            // The border thickens from 1 to 2 while the field has focus, with the same 8 radius
            // either way.
            val borderWidth = if (focused.value) 2f else 1f
            val borderColor = if (focused.value) {
                // The two branches open groups under different keys, so switching focus swaps the
                // group instead of reusing the other branch's slots.
                composer.N(-559733371)
                composer.N(-384930067)
                val colors = composer.t(LocalAppColors) as AppColors
                composer.H()
                val color = colors.brand.main
                composer.H()
                color
            } else {
                composer.N(-559731165)
                composer.N(-384930067)
                val colors = composer.t(LocalAppColors) as AppColors
                composer.H()
                val color = colors.text.hint
                composer.H()
                color
            }
            val radius = 8f
            // The same rounded shape is used for the border and for clipping, so the background
            // and ripple cannot leak past the corners.
            val bordered = clip(border(sized, borderWidth, borderColor, RoundedCornerShape(radius)), RoundedCornerShape(radius))
            composer.N(-559724627)
            // An unfocused field takes the fixed colour Color.Transparent; only focus reads the theme's light
            // brand colour.
            val background = if (focused.value) (composer.t(LocalAppColors) as AppColors).brand.light else Color.Transparent
            composer.H()
            // Padding is applied after the border and background, so the 20 horizontal and 16
            // vertical padding sits inside the frame.
            val padded = padding(20f, 16f, androidx.compose.foundation.background(bordered, background, RectangleShape))

            // Row node
            val verticalAlignment = Alignment.CenterVertically
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
            val rowKeyHash = composer.I()
            val rowLocals = composer.n()
            val rowModifier = materializeModifier(composer, padded)
            val constructor = ComposeUiNode.Constructor
            // A missing applier is reported before the node is emitted.
            if (composer.j() == null) {
                invalidApplier()
            }
            composer.D()
            // A new node is created only while inserting; otherwise the existing node is reused
            // and only its properties are updated.
            if (composer.f()) {
                composer.F(constructor)
            } else {
                composer.o()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater.a(composer, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.a(composer, rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insert or when it differs from the stored one, avoiding a
            // write on every recomposition.
            if (composer.f() || composer.y() != rowKeyHash) {
                C3.m_2.c(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater.a(composer, rowModifier, setModifier)

            // Weighted box holding the inner text field
            if (!(1.0f > 0.0)) {
                l0.a_2.a("invalid weight; must be greater than zero")
            }
            // A fill weight of 1 makes the text box take all width the action label leaves over.
            val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.I()
            val boxLocals = composer.n()
            val boxModifier = materializeModifier(composer, weight)
            if (composer.j() == null) {
                invalidApplier()
            }
            composer.D()
            if (composer.f()) {
                composer.F(constructor)
            } else {
                composer.o()
            }
            Updater.a(composer, boxPolicy, setMeasurePolicy)
            Updater.a(composer, boxLocals, setLocals)
            if (composer.f() || composer.y() != boxKeyHash) {
                C3.m_2.c(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            Updater.a(composer, boxModifier, setModifier)
            composer.N(-1450780291)
            // The hint is drawn in the same box, under the inner field, only while value is empty.
            if (value.isEmpty()) {
                composer.N(-665630490)
                val typography = composer.t(LocalAppTypography) as AppTypography
                composer.H()
                val style = typography.body
                composer.N(-384930067)
                val colors = composer.t(LocalAppColors) as AppColors
                composer.H()
                val hintColor = colors.text.hint
                Text(hint, companion, hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 48, 0, 65528)
            }
            composer.H()
            // Only the innerTextField bits (0xe) are passed on, since the lambda takes no other
            // parameters.
            innerTextField.invoke(composer, dirty and 0xe)
            composer.r()

            // Action label, shown only when there is text
            composer.N(1080090771)
            // The label is shown only once text exists; the 14 spacer keeps it apart from the
            // text.
            if (value.isNotEmpty()) {
                Spacer(composer, width(companion, 14f))
                // The caller's modifier goes onto the label, not onto the row, so clicks and any
                // outer modifier affect only the label.
                val clickable = androidx.compose.foundation.clickable(modifier, interactionSource, null, false, null, onClick, 28)
                val labelAlignment = Alignment.Bottom
                val labelModifier = clickable.m(VerticalAlignElement(labelAlignment))
                val label = stringResource(composer, 2132017816)
                composer.N(-665630490)
                val typography = composer.t(LocalAppTypography) as AppTypography
                composer.H()
                val style = typography.button
                composer.N(-384930067)
                val colors = composer.t(LocalAppColors) as AppColors
                composer.H()
                Text(label, labelModifier, colors.brand.main, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 65528)
            }
            composer.H()
            composer.r()
        }
    }

}
