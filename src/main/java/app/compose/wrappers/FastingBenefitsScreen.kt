/*
 * Builds a scrollable screen with a headline and five benefit rows. Each row pairs a numbered
 * localization key with an icon resource of the same number. FastingBenefits supplies the keys and
 * images in a fixed order. BenefitOption draws each one as an icon followed by localized text.
 * Theme spacing, colors and typography are read from AppTheme on every composition, so a theme
 * change updates both composables together.
 */
package app.compose.wrappers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.clickable.localize
import app.clickable.spacerHeight
import app.clickable.spacerWidth
import app.content.Image as ImageContent
import app.content.ImageSource
import Ok.renderIconContent
import theme.AppTheme

/**
 * Fills the whole screen area it is given. The top padding adds the caller's scaffold top inset to
 * the large theme padding, so with a 56dp bar and 24dp paddingLarge the headline starts 80dp down.
 * The bottom padding adds bottomInset to paddingMedium.
 */
@Composable
fun FastingBenefits(modifier: Modifier = Modifier, paddingValues: PaddingValues) {
    val theme = AppTheme.defaultTheme
    val colors = AppTheme.colors
    val type = AppTheme.typography
    // The padding comes before verticalScroll, so the padding stays fixed around the viewport
    // while only the content inside it scrolls. The caller's modifier is chained last, which
    // places it inside the scroll container rather than on the outer frame.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colors.background)
            .padding(
                start = theme.paddingMedium,
                top = paddingValues.calculateTopPadding() + theme.paddingLarge,
                end = theme.paddingMedium,
                bottom = theme.bottomInset + theme.paddingMedium
            ).verticalScroll(rememberScrollState())
            .then(modifier)
    ) {

        Text(
            text = localize("quiz_fasting_benefits_title"),
            style = type.headline,
        )

        spacerHeight(theme.paddingLarge)

        // The first argument is a localization key, not display text. BenefitOption resolves it
        // through localize, so a misspelled key reaches localize unchanged.
        BenefitOption(
            "quiz_fasting_benefits_option_1",
            ImageContent(ImageSource.ResourceName("ic_quiz_fasting_1"))
        )

        spacerHeight(theme.paddingLarge)

        BenefitOption(
            "quiz_fasting_benefits_option_2",
            ImageContent(ImageSource.ResourceName("ic_quiz_fasting_2"))
        )

        spacerHeight(theme.paddingLarge)

        BenefitOption(
            "quiz_fasting_benefits_option_3",
            ImageContent(ImageSource.ResourceName("ic_quiz_fasting_3"))
        )
        spacerHeight(theme.paddingLarge)

        BenefitOption(
            "quiz_fasting_benefits_option_4",
            ImageContent(ImageSource.ResourceName("ic_quiz_fasting_4"))
        )

        spacerHeight(theme.paddingLarge)

        BenefitOption(
            "quiz_fasting_benefits_option_5",
            ImageContent(ImageSource.ResourceName("ic_quiz_fasting_5"))
        )

        // This spacer follows the last option as well, so the list ends with the same large gap it
        // uses between rows before the bottom padding.
        spacerHeight(theme.paddingLarge)

    }
}

/**
 * Lays out a full-width row with the icon and text centered vertically against each other. title
 * must be a localization key. The icon is always drawn at theme.iconSize, whatever the image's own
 * dimensions.
 */
@Composable
fun BenefitOption(title: String, image: ImageContent) {
    val theme = AppTheme.defaultTheme
    val type = AppTheme.typography
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // Image here
        renderIconContent(
            Modifier.size(theme.iconSize),
            image,
        )

        // The medium gap keeps the text from touching the icon. A long localized string then wraps
        // within the remaining width.
        spacerWidth(theme.paddingMedium)

        // Text here
        Text(
            text = localize(title),
            style = type.body,
        )
    }
}
