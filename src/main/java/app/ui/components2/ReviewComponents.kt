/*
 * Builds a review-entry section: a centered heading and subtitle, a themed text field whose value
 * is held by the caller, and an optional line with an embedded link. UserReviewField shows
 * ActionButton only when singleLine is true and keyboardOptions is non-null. It passes
 * keyboardOptions as ActionButton's enabled flag, which picks one of two message and link pairs;
 * tapping the link runs onDone.
 */
package app.ui.components2

import com.veltelio.uniwell.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ui.extensions.ClickableLink
import app.ui.extensions.withLinks
import theme.ThemeAccessors

/**
 * enabled only chooses the wording. onClick is attached to the link in both cases, so taps always
 * reach it.
 */
@Composable
fun ActionButton(enabled: Boolean, onClick: () -> Unit) {
    // true pairs the add_review_text_for sentence with a submit link, and false pairs
    // comment_deleted with an undo link.
    val (actionResId, buttonNameResId) =
        if (enabled) Pair(R.string.add_review_text_for, R.string.submit)
        else Pair(R.string.comment_deleted, R.string.undo)

    val buttonName = stringResource(buttonNameResId)
    // The button name is resolved first and passed as the format argument, so the same string can
    // serve as the ClickableLink placeholder below.
    val buttonFullText = stringResource(actionResId, buttonName)

    val buttonText = buttonFullText.withLinks(
        ThemeAccessors.currentColors.primary,
        TextDecoration.Underline,
        ClickableLink(
            placeholder = buttonName,
            onClick = onClick
        )
    )
    // fillMaxWidth gives TextAlign.Center the full parent width to center the line across.
    Text(
        text = buttonText,
        modifier = Modifier.fillMaxWidth(),
        style = ThemeAccessors.currentTypography.buttonSmall.copy(textAlign = TextAlign.Center)
    )
}

/**
 * The field shows userReview and reports each edit through userReviewChange without storing it.
 * The caller must pass the new text back, or typing has no visible effect.
 */
@Composable
fun UserReviewField(
    userReview: String,
    userReviewChange: (String) -> Unit,
    maxLength: Int = 4,
    singleLine: Boolean = true,
    keyboardOptions: Boolean?,
    onDone: () -> Unit = {},
) {
    // No bottom padding is set; the trailing 8dp spacer provides the space below the section.
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp
            )
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.review_heading),
            color = ThemeAccessors.currentColors.black,
            textAlign = TextAlign.Center,
            style = ThemeAccessors.currentTypography.h3,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.username),
            color = ThemeAccessors.currentColors.black,
            textAlign = TextAlign.Center,
            style = ThemeAccessors.currentTypography.body2Text
        )

        Spacer(modifier = Modifier.height(16.dp))

        // maxLength sets both minLines and maxLines, so with the default 4 the field is four lines
        // tall whether empty or full, and longer text scrolls inside it.
        TextField(
            value = userReview,
            onValueChange = userReviewChange,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp)),
            textStyle = ThemeAccessors.currentTypography.body1Text,
            placeholder = { Text(text = stringResource(R.string.review_placeholder)) },
            maxLines = maxLength,
            minLines = maxLength,
            colors = TextFieldDefaults.colors(
                focusedTextColor = ThemeAccessors.currentColors.black,
                unfocusedTextColor = ThemeAccessors.currentColors.black,
                focusedContainerColor = ThemeAccessors.currentColors.white,
                unfocusedContainerColor = ThemeAccessors.currentColors.white,
                cursorColor = ThemeAccessors.currentColors.primary,
                selectionColors = TextSelectionColors(
                    handleColor = ThemeAccessors.currentColors.primary,
                    backgroundColor = ThemeAccessors.currentColors.primaryLight
                ),
                focusedIndicatorColor = ThemeAccessors.currentColors.primary,
                unfocusedIndicatorColor = ThemeAccessors.currentColors.grey
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Both conditions must hold, or the link line is not drawn at all. For example, singleLine
        // true with keyboardOptions false shows the comment_deleted line with an undo link.
        if(singleLine == true && keyboardOptions != null) {
            ActionButton(keyboardOptions,onDone)
        }
        // This 8dp gap stays whether or not the link line is shown.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
