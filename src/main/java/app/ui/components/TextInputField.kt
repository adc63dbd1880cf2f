/*
 * Draws a multi-line text input of up to five lines and gets its look from TextFieldDecoration.
 * The caller owns the text: value is displayed and each edit is passed to onValueChange. A
 * remembered focus flag is set by onFocusChanged and read by the decoration for its border and
 * background. The send label calls onActionButtonClicked.
 */
package app.ui.components

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import theme.LocalAppColors
import theme.LocalAppTypography
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.focus.onFocusChanged

@Composable
fun TextInputField(
    modifier: Modifier,
    value: String,
    hint: String,
    onActionButtonClicked: () -> Unit,
    onValueChange: (String) -> Unit,
) {
    // Focus state is remembered across recompositions, created once as false.
    val focused = remember { mutableStateOf(false) }
    // One interaction source is kept across recompositions and given to the send label's
    // clickable, which shows no indication.
    val interactionSource = remember { MutableInteractionSource() }

    Column(modifier = modifier) {
        val bodyStyle = LocalAppTypography.current.body
        // The body style is copied with its colour swapped for the theme's main text colour.
        val textStyle = bodyStyle.copy(color = LocalAppColors.current.text.main)
        val fieldModifier = Modifier.fillMaxWidth()
        // The decoration is built with the current value, so the hint and the send label follow
        // the text.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            // The focus flag follows the field's focus; the decoration reads it for its border.
            modifier = fieldModifier.onFocusChanged { focused.value = it.isFocused },
            textStyle = textStyle,
            singleLine = false,
            maxLines = 5,
            decorationBox = { innerTextField ->
                TextFieldDecoration(focused, value, Modifier, interactionSource, onActionButtonClicked, hint)(innerTextField)
            },
        )
    }
}
