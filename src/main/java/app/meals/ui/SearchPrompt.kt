/*
 * Builds a scrollable, centered prompt for a search query: an image, a message with the query
 * coloured, a second line of text, and a small primary button that calls openCustomMeal. The
 * keyboard's bottom inset is read in pixels, clamped and converted to dp. That value sizes a
 * trailing spacer, so the content can still be scrolled above the keyboard. Only the first match
 * of the query inside the formatted message is coloured.
 */
package app.meals.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.clickable.spacerHeight
import app.compose.components.ButtonSize
import app.compose.components.ActionButtons.PrimaryButton
import theme.AppTheme

@Composable
fun SearchPrompt(
    searchQuery: String,
    openCustomMeal: () -> Unit,
) {
    // Bottom inset of the on-screen keyboard in pixels, for the current density.
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
    // Clamping at zero keeps the spacer height from going negative before the dp conversion; for
    // example, 840 px at density 2.625 gives 320 dp.
    val bottomSpace = with(LocalDensity.current) { imeBottom.coerceAtLeast(0).toDp() }
    val scrollState = rememberScrollState()

    // verticalScroll keeps the content reachable when the keyboard spacer pushes the total height
    // past the visible area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(2131231141), contentDescription = null)

        val promptText = stringResource(R.string.common_search_result_1, searchQuery)
        val highlightColor = AppTheme.colors.core.secondary
        val text = buildAnnotatedString {
            append(promptText)

            // Highlights the first occurrence of the query in the prompt
            val startIndex = promptText.indexOf(searchQuery)
            // indexOf returns -1 when the formatted text doesn't contain the query verbatim; in
            // that case no style is added and the message stays one colour.
            if (startIndex != -1) {
                // The end index is exclusive: a query "egg" found at index 12 styles indices 12 to
                // 14. An empty query matches at 0 and yields a zero-length span.
                val endIndex = searchQuery.length + startIndex
                val spanStyle = SpanStyle(color = highlightColor)
                addStyle(spanStyle, startIndex, endIndex)
            }
        }

        Text(
            text = text,
            color = AppTheme.colors.base.text,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.medium,
        )

        Text(
            text = stringResource(2132018136),
            color = AppTheme.colors.base.text,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )

        spacerHeight(24.dp)

        // 78 dp of padding on each side narrows the button compared with the full column width.
        Box(modifier = Modifier.padding(horizontal = 78.dp)) {
            PrimaryButton(
                modifier = Modifier,
                text = stringResource(R.string.common_search_result_3),
                size = ButtonSize.Small,
                onClick = { openCustomMeal() },
            )
        }

        // Keeps the content clear of the on-screen keyboard
        Spacer(modifier = Modifier.height(bottomSpace))
    }
}
