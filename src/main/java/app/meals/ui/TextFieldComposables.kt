/*
 * Draws a single-line text field with the theme's black text and cursor, inside a Column that
 * takes the caller's modifier while the field fills the column's width. The decoration is
 * delegated to TextFieldSlotContent, which arranges optional leading and trailing icons and a
 * placeholder around the editable text. The label serves only as that placeholder, and the current
 * value is passed along so the placeholder can hide once text is entered.
 */
package app.meals.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.TextFieldValue
import theme.ThemeAccessors

@Composable
fun renderTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    label: String?,
    leadingIconResId: Int?,
    trailingIconResId: Int?,
    leadingIconClicked: () -> Unit,
    trailingIconClicked: () -> Unit,
) {
    Column(modifier = modifier) {
        // Single-line mode keeps the text on one horizontally scrolling line, which suits the
        // fixed 48dp row built by the decoration box; a fresh TextFieldSlotContent is created each
        // time the decoration runs, so it always sees the latest value and icons.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            // The field is enabled as the caller asks.
            enabled = enabled,
            textStyle = ThemeAccessors.currentTypography.body1Text.copy(color = ThemeAccessors.currentColors.black),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            cursorBrush = SolidColor(ThemeAccessors.currentColors.black),
            decorationBox = { innerTextField ->
                TextFieldSlotContent(
                    leadingIconRes = leadingIconResId,
                    trailingIconRes = trailingIconResId,
                    onLeadingIconClick = leadingIconClicked,
                    placeholderText = label,
                    fieldValue = value,
                    onTrailingIconClick = trailingIconClicked,
                ).invoke(innerTextField)
            },
        )
    }
}
