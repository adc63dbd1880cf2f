/*
 * Draws a centred retry prompt: an error message above a tappable row that holds a label and a
 * refresh icon. The public RetryError sets out the column and passes the button's text, colours
 * and click callback to the private RetryErrorButton. Sizes, spacing and line limits come from
 * Android resources and theme getters, so callers only supply the strings, colours and callback.
 */
package zendesk.ui.compose.android.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.theme.UiComposeAndroidTheme
import zendesk.ui.compose.android.theme.getMaxWeight
import zendesk.ui.compose.android.theme.getRetryErrorButtonTextLineHeight
import zendesk.ui.compose.android.theme.getRetryErrorButtonTextSize
import zendesk.ui.compose.android.theme.getRetryErrorTextLineHeight
import zendesk.ui.compose.android.theme.getRetryErrorTextSize
import zendesk.ui.compose.android.utils.PreviewThemes

@PreviewThemes
@Composable
private fun PreviewRetryError() {
    UiComposeAndroidTheme {
        RetryError(
            retryErrorText = "Attachment upload failed",
            retryButtonText = "Tap here to try again",
            retryErrorTextColor = getErrorPrimaryColor(),
            retryButtonTextColor = getErrorPrimaryColor(),
            retryButtonIconColor = getErrorPrimaryColor(),
            onRetryButtonClick = { }
        )
    }
}

/**
 * Long strings show how the message is cut off at its line limit and how the button label wraps
 * beside the icon.
 */
@PreviewThemes
@Composable
@Suppress("MaxLineLength")
private fun PreviewRetryErrorLongTexts() {
    UiComposeAndroidTheme {
        RetryError(
            retryErrorText = "Attachment upload failed because of unknown server issues in here",
            retryButtonText = "Tap here to try again if you feel like doing that",
            retryErrorTextColor = getErrorPrimaryColor(),
            retryButtonTextColor = getErrorPrimaryColor(),
            retryButtonIconColor = getErrorPrimaryColor(),
            onRetryButtonClick = { }
        )
    }
}

/**
 * The column always fills the available width, so the centred text lines up with the parent's
 * width. The passed modifier is applied before those settings.
 */
@Composable
fun RetryError(
    retryErrorText: String,
    retryButtonText: String,
    retryErrorTextColor: Color,
    retryButtonTextColor: Color,
    retryButtonIconColor: Color,
    onRetryButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.zuic_spacing_large)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only this message has a maxLines limit, which is read from an integer resource. The
        // button label below has no such limit and can grow to any number of lines.
        Text(
            text = retryErrorText,
            color = retryErrorTextColor,
            fontSize = getRetryErrorTextSize(),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = getRetryErrorTextLineHeight(),
            maxLines = integerResource(id = R.integer.zuic_retry_error_text_maximum_line)
        )
        RetryErrorButton(
            retryButtonText = retryButtonText,
            retryButtonTextColor = retryButtonTextColor,
            retryButtonIconColor = retryButtonIconColor,
            onRetryButtonClick = onRetryButtonClick
        )
    }
}

/**
 * The whole row is the touch target, so a tap on the label, the gap or the icon runs the callback.
 */
@Composable
private fun RetryErrorButton(
    retryButtonText: String,
    retryButtonTextColor: Color,
    retryButtonIconColor: Color,
    onRetryButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keyed on the callback keeps the same click lambda across recompositions. A new
    // lambda is made only when a different callback is passed in.
    Row(
        modifier = modifier.clickable(onClick = remember(onRetryButtonClick) { { onRetryButtonClick() } }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because fill is false, the label takes only the width it needs, up to its weighted
        // share. A long label therefore wraps inside the row instead of pushing the icon out.
        Text(
            text = retryButtonText,
            modifier = Modifier.weight(getMaxWeight(), fill = false),
            color = retryButtonTextColor,
            fontSize = getRetryErrorButtonTextSize(),
            textAlign = TextAlign.Center,
            lineHeight = getRetryErrorButtonTextLineHeight()
        )
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.zuic_spacing_x_small)))
        // The content description is null, so accessibility services skip the icon and rely on the
        // label text.
        Icon(
            painter = painterResource(id = R.drawable.zuic_tap_to_refresh_icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.zuic_load_more_icon_size)),
            tint = retryButtonIconColor
        )
    }
}
