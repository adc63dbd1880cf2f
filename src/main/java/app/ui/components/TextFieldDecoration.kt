package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.veltelio.uniwell.R
import theme.LocalAppColors
import theme.LocalAppTypography
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// Decoration box of TextInputField: a bordered row holding the inner text field (with its hint while empty)
// and, once something is typed, a clickable action label.
class TextFieldDecoration(
    val focused: MutableState<Boolean>,
    val value: String,
    val modifier: Modifier,
    val interactionSource: MutableInteractionSource,
    val onClick: () -> Unit,
    val hint: String,
) {

    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        val companion = Modifier
        val sized = companion.fillMaxWidth().heightIn(min = 54.dp)
        // The border thickens from 1 to 2 while the field has focus, with the same 8 radius
        // either way.
        val borderWidth = if (focused.value) 2.dp else 1.dp
        val borderColor = if (focused.value) LocalAppColors.current.brand.main else LocalAppColors.current.text.hint
        val radius = 8.dp
        // The same rounded shape is used for the border and for clipping, so the background
        // and ripple cannot leak past the corners.
        val bordered = sized.border(borderWidth, borderColor, RoundedCornerShape(radius)).clip(RoundedCornerShape(radius))
        // An unfocused field takes the fixed colour Color.Transparent; only focus reads the theme's light
        // brand colour.
        val background = if (focused.value) LocalAppColors.current.brand.light else Color.Transparent
        // Padding is applied after the border and background, so the 20 horizontal and 16
        // vertical padding sits inside the frame.
        val padded = bordered.background(background, RectangleShape).padding(horizontal = 20.dp, vertical = 16.dp)

        Row(modifier = padded, verticalAlignment = Alignment.CenterVertically) {
            // Weighted box holding the inner text field
            // A fill weight of 1 makes the text box take all width the action label leaves over.
            Box(modifier = companion.weight(1.0f, true), contentAlignment = Alignment.TopStart) {
                // The hint is drawn in the same box, under the inner field, only while value is empty.
                if (value.isEmpty()) {
                    Text(hint, companion, LocalAppColors.current.text.hint, style = LocalAppTypography.current.body)
                }
                innerTextField()
            }

            // Action label, shown only when there is text
            // The label is shown only once text exists; the 14 spacer keeps it apart from the
            // text.
            if (value.isNotEmpty()) {
                Spacer(companion.width(14.dp))
                // The caller's modifier goes onto the label, not onto the row, so clicks and any
                // outer modifier affect only the label.
                val clickable = modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                val labelModifier = clickable.align(Alignment.Bottom)
                val label = stringResource(R.string.text_field_send)
                Text(label, labelModifier, LocalAppColors.current.brand.main, style = LocalAppTypography.current.button)
            }
        }
    }

}
