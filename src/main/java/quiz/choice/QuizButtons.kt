/*
 * Draws the quiz's answer and action buttons with Compose. StylizedButton wraps a Material3 Button
 * with a rounded shape, a border, and a text column between optional start and end slots.
 * ChoiceButton and IconButton call it with theme sizes and colours, and their enabled flag picks
 * thick accent styling or thin muted styling. ChoiceButton also turns a ChoiceImage into an image
 * model for its end slot. TitleButton is a padded, clickable Text, not a Button.
 */
package quiz.choice

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.clickable.spacerWidth
import androidx.compose.material3.ButtonDefaults.buttonElevation
import components.imageModelOf
import model.ChoiceImage
import theme.AppTheme

@Composable
fun StylizedButton(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    enabled: Boolean,
    textStyle: TextStyle,
    cornerShape: Dp,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    borderStroke: Dp,
    borderColorEnabled: Color,
    borderColorDisabled: Color = Color.Transparent,
    textColorEnabled: Color = AppTheme.colors.onAccent,
    textColorDisabled: Color = AppTheme.colors.textPrimary,
    buttonColorEnabled: Color,
    buttonColorDisabled: Color = AppTheme.colors.surfaceMuted,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)
) {
    // Material3 Button uses the disabled container and content colours only when its enabled
    // argument is false.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = buttonColorEnabled,
        contentColor = textColorEnabled,
        disabledContainerColor = buttonColorDisabled,
        disabledContentColor = textColorDisabled
    )
    // The border is not part of buttonColors, so its colour is chosen here from the same enabled
    // flag.
    val border = BorderStroke(borderStroke, if (enabled) borderColorEnabled else borderColorDisabled)
    Button(
        onClick = onClick,
        shape = RoundedCornerShape(cornerShape),
        contentPadding = contentPadding,
        colors = buttonColors,
        border = border,
        enabled = enabled,
        modifier = modifier,
        interactionSource = remember { MutableInteractionSource() },
        elevation = buttonElevation()
    ) {
        // Button lays its content out in a row, so the start icon sits to the left of the text
        // column.
        startIcon?.let { it() }
        // weight(1f) gives the column all the width the icons leave. This pushes the end icon to
        // the far edge, and long titles wrap rather than displace it.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = textStyle
            )
            // The spacer and caption are added for any non-null subtitle, including an empty
            // string.
            subtitle?.let {
                Spacer(Modifier.height(AppTheme.dimens.spacingSmall))
                Text(
                    text = subtitle,
                    style = AppTheme.typography.caption.copy(
                        color = AppTheme.colors.textSecondary
                    )
                )
            }
        }
        // The medium gap is emitted only together with an end icon, so a button without one has no
        // trailing space after the text.
        endIcon?.let {
            spacerWidth(AppTheme.dimens.spacingMedium)
            it()
        }
    }
}

@Composable
fun ChoiceButton(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean,
    selected: Boolean,
    image: ChoiceImage? = null,
    onClick: () -> Unit
) {
    // Local images go through imageModelOf and Remote images pass their value through unchanged. A
    // null image gives a null model, which is still handed to ConditionalLogo.
    val imageModel = when (image) {
        is ChoiceImage.Local -> imageModelOf(image)
        is ChoiceImage.Remote -> image.value
        null -> null
    }
    // Here enabled only picks the styling: true gives a thick accent border on an accent fill, and
    // false gives a thin muted border on a muted fill. Both branches pass enabled = true to
    // StylizedButton, so onClick fires in either state.
    if (enabled) {
        // Full width and a minimum height come first, and the caller's modifier is chained after
        // them. Callers can add to these constraints but cannot replace them.
        StylizedButton(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = AppTheme.dimens.buttonMinHeight)
                .then(modifier),
            title = title,
            enabled = true,
            cornerShape = AppTheme.dimens.buttonCornerRadius,
            borderStroke = AppTheme.dimens.borderWidthThick,
            borderColorEnabled = AppTheme.colors.accentBorder,
            buttonColorEnabled = AppTheme.colors.accent,
            textStyle = AppTheme.typography.button.copy(
                color = AppTheme.colors.textPrimary
            ),
            onClick = onClick,
            startIcon = {
                ConditionalIcon(selected)
            },
            endIcon = {
                ConditionalLogo(imageModel)
            }
        )
    } else {
        StylizedButton(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = AppTheme.dimens.buttonMinHeight)
                .then(modifier),
            title = title,
            enabled = true,
            cornerShape = AppTheme.dimens.buttonCornerRadius,
            borderStroke = AppTheme.dimens.borderWidthThin,
            borderColorEnabled = AppTheme.colors.mutedBorder,
            buttonColorEnabled = AppTheme.colors.surfaceMuted,
            textStyle = AppTheme.typography.button.copy(
                color = AppTheme.colors.textPrimary
            ),
            onClick = onClick,
            startIcon = {
                ConditionalIcon(selected)
            },
            endIcon = {
                ConditionalLogo(imageModel)
            }
        )
    }
}

@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    enabled: Boolean,
    startIcon: @Composable () -> Unit,
    trailingIcon: (@Composable () -> Unit)?,
    onClick: () -> Unit
) {
    // This is the same split as in ChoiceButton, but the text colour changes too: onAccent on the
    // accent fill, textPrimary on the muted fill. The subtitle and both icon slots pass through
    // unchanged.
    if (enabled) {
        StylizedButton(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = AppTheme.dimens.buttonMinHeight)
                .then(modifier),
            title = title,
            subtitle = subtitle,
            enabled = true,
            cornerShape = AppTheme.dimens.buttonCornerRadius,
            borderStroke = AppTheme.dimens.borderWidthThick,
            borderColorEnabled = AppTheme.colors.accentBorder,
            buttonColorEnabled = AppTheme.colors.accent,
            textStyle = AppTheme.typography.button.copy(
                color = AppTheme.colors.onAccent
            ),
            onClick = onClick,
            startIcon = startIcon,
            endIcon = trailingIcon
        )
    } else {
        StylizedButton(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = AppTheme.dimens.buttonMinHeight)
                .then(modifier),
            title = title,
            subtitle = subtitle,
            enabled = true,
            cornerShape = AppTheme.dimens.buttonCornerRadius,
            borderStroke = AppTheme.dimens.borderWidthThin,
            borderColorEnabled = AppTheme.colors.mutedBorder,
            buttonColorEnabled = AppTheme.colors.surfaceMuted,
            textStyle = AppTheme.typography.button.copy(
                color = AppTheme.colors.textPrimary
            ),
            onClick = onClick,
            startIcon = startIcon,
            endIcon = trailingIcon
        )
    }

}

@Composable
fun TitleButton(
    modifier: Modifier = Modifier,
    title: String,
    textColor: Color = AppTheme.LocalTheme.current.palette.action,
    backgroundColor: Color = AppTheme.colors.textPrimary,
    textStyle: TextStyle,
    contentPadding: Dp = AppTheme.dimens.spacingMedium,
    onClick: () -> Unit
) {
    // padding comes before clickable, so the padding surrounds the tappable area and taps on the
    // padding are not handled. There is no button container, border or elevation here.
    Text(
        modifier = modifier
            .padding(all = contentPadding)
            .clickable {
                onClick.invoke()
            },
        text = title,
        style = textStyle
    )
}
