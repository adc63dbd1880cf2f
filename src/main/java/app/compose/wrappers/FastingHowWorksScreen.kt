/*
 * Builds a scrollable explainer screen. It shows a headline, four numbered steps, a diagram image
 * and a secondary-colored caption. HowWorksContent passes each step a localization key and a
 * display number. HowWorksOption renders that number in a filled circle beside the localized text.
 * All sizes, colors and text styles come from AppTheme.
 */
package app.compose.wrappers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.clickable.localize
import app.clickable.spacerHeight
import app.clickable.spacerWidth
import app.content.Image
import app.content.ImageSource
import Ok.renderIconContent
import theme.AppTheme

/**
 * Unlike the benefits screen, this one sets no fillMaxHeight. Its top padding is only the caller's
 * top inset with no extra theme padding. The padding-then-verticalScroll order still keeps the
 * padding outside the scrolling content.
 */
@Composable
fun HowWorksContent(modifier: Modifier = Modifier, paddingValues: PaddingValues) {
    val theme = AppTheme.defaultTheme
    val colors = AppTheme.colors
    val type = AppTheme.typography
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.background)
            .padding(
                start = theme.paddingMedium,
                top = paddingValues.calculateTopPadding(),
                end = theme.paddingMedium,
                bottom = theme.bottomInset + theme.paddingMedium
            ).verticalScroll(rememberScrollState())
            .then(modifier)
    ) {

        Text(
            text = localize("quiz_fasting_how_works_title"),
            style = type.headline,
        )

        spacerHeight(theme.paddingLarge)

        // The number passed is shown as typed and is not derived from the key. Adding or
        // reordering a step means updating both the key suffix and the index.
        HowWorksOption("quiz_fasting_how_works_option_1", 1)
        spacerHeight(theme.paddingMedium)
        HowWorksOption("quiz_fasting_how_works_option_2", 2)
        spacerHeight(theme.paddingMedium)
        HowWorksOption("quiz_fasting_how_works_option_3", 3)
        spacerHeight(theme.paddingMedium)
        HowWorksOption("quiz_fasting_how_works_option_4", 4)

        spacerHeight(theme.paddingExtraLarge)

        // The diagram uses fillMaxSize inside a vertically scrolling column. It takes the full
        // padded width, and its height comes from the image content rather than the unbounded
        // scroll height.
        renderIconContent(Modifier.fillMaxSize(), Image(ImageSource.ResourceName("ic_quiz_fasting_diagram")))

        spacerHeight(theme.paddingLarge)

        // The caption keeps the caption typography but overrides its color with textSecondary via
        // copy. All other style attributes stay the same.
        Text(
            text = localize("quiz_fasting_research_text"),
            style = type.caption.copy(color = colors.textSecondary),
        )
    }
}

/**
 * title is a localization key, and index is printed verbatim in the badge, so 12 would show as
 * "12" in the same circle.
 */
@Composable
fun HowWorksOption(title: String, index: Int) {
    val theme = AppTheme.defaultTheme
    val colors = AppTheme.colors
    val type = AppTheme.typography
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The badge reuses theme.paddingLarge as its diameter and fills a circle with the accent
        // color. The digit is drawn in the background color, so it reads as a cut-out against the
        // accent.
        Text(
            modifier = Modifier
                .size(theme.paddingLarge)
                .background(colors.accent, CircleShape),
            text = "$index",
            textAlign = TextAlign.Center,
            style = type.subtitle.copy(color = colors.background)
        )

        spacerWidth(theme.paddingMedium)

        Text(
            text = localize(title),
            style = type.body,
        )
    }

}
