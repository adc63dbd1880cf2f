/*
 * Shows a timed progress screen with a progress circle and percentage title, a list of review
 * cards that scrolls by itself, and a caption, then passes the content to navigateNext once
 * progress reaches 1. ProcessingContent keeps the progress value and the list's scroll state in
 * remembered state. A single LaunchedEffect drives both together, so each step redraws the
 * percentage and moves the list. TitledCard draws one review as a fixed-size card with a localized
 * title, an image and a localized subtitle.
 */
package app.compose.wrappers

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.clickable.localize
import app.clickable.spacerHeight
import app.content.ProgressContent
import app.image.ResourceImage
import app.monetization.ClickCallbackDispatcher
import app.monetization.ScreenActionCallback
import app.monetization.UserInputsProvider
import app.monetization2.MonetizationType
import kotlinx.coroutines.delay
import quiz.choice.OptionRow
import Ok.ProgressWithLabel
import theme.AppTheme

@Composable
fun ProcessingContent(
    content: ProgressContent,
    userInputsProvider: UserInputsProvider,
    navigateNext: ScreenActionCallback,
    onPreviousPressed: ClickCallbackDispatcher,
) {
    // Progress runs from 0 to 1; the effect below is its only writer, and the label reads it on
    // each recomposition.
    val progressState = remember { mutableFloatStateOf(0f) }
    val reviewsListState = rememberLazyListState()
    // Read once when first composed, so a later change in monetizationType does not update it; it
    // feeds OptionRow's isAlpha.
    val isFastingState = remember {
        mutableStateOf(userInputsProvider.monetizationType == MonetizationType.Fasting)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OptionRow(
            isAlpha = isFastingState.value,
            color = AppTheme.colors.secondaryBackground,
            iconRes = 2131231202,
            onClick = onPreviousPressed,
        )
        // Shares the leftover height with the LazyColumn's weight 1f in a 0.15 to 1 ratio.
        Spacer(modifier = Modifier.weight(0.15f)) // flexible gap below the header
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The title is the localized progress template formatted with a whole percent, e.g.
            // progress 0.25 gives 25; a null template leaves the title null.
            ProgressWithLabel(
                progress = progressState.floatValue,
                modifier = Modifier.size(150.dp),
                title = content.getProgress?.let { localize(it) }
                    ?.format((progressState.floatValue * 100).toInt()),
                subtitle = content.getDescription?.let { localize(it) }
            )
        }
        // User scrolling is off, so the list moves only through the effect's animateScrollBy
        // calls.
        LazyColumn(
            modifier = Modifier
                .padding(top = AppTheme.defaultTheme.spacingLarge)
                .weight(1f),
            state = reviewsListState,
            contentPadding = PaddingValues(horizontal = AppTheme.defaultTheme.spacingMedium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.defaultTheme.spacingMedium),
            userScrollEnabled = false,
        ) {
            items(content.getReviews) { review ->
                TitledCard(
                    modifier = Modifier,
                    title = review.getTitle,
                    subtitle = review.getSubtitle
                )
            }
        }
        Text(
            text = localize("quiz_processing_reviews_text"),
            modifier = Modifier.padding(
                top = AppTheme.defaultTheme.spacingLarge,
                bottom = 40.dp
            ),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption.copy(color = AppTheme.colors.secondaryText)
        )
    }

    // The step count must be positive, since both the progress step and the delay are divided by
    // it; e.g. 4 steps and a delay of 2000 give a step of 0.25 every 500.
    val incrementSteps = content.getIncrementSteps
    val progressIncrement = 1f / incrementSteps
    val delayTime = content.getDelay / incrementSteps
    // animateScrollBy takes pixels, so the distance is converted with the current density to keep
    // the same physical size on every screen.
    val maxScrollValue = with(LocalDensity.current) { 255.dp.toPx() }

    // Advances the progress step by step, scrolling the reviews, then moves on.
    LaunchedEffect("progress") {
        // Keyed on a constant, the effect starts once when the screen enters composition and is
        // not restarted by recomposition; leaving composition cancels it, and navigateNext is then
        // not called.
        while (progressState.floatValue < 1f) {
            delay(delayTime)
            // The clamp keeps progress from passing 1, which ends the loop and caps the title at
            // 100.
            progressState.floatValue = (progressState.floatValue + progressIncrement).coerceAtMost(1f)
            // animateScrollBy suspends until its animation ends, so each step takes the delay plus
            // the scroll time and the whole run lasts longer than getDelay.
            reviewsListState.animateScrollBy(maxScrollValue)
        }
        // Reached only after progress hits 1.
        navigateNext(content)
    }
}

@Composable
private fun TitledCard(
    modifier: Modifier,
    title: String,
    subtitle: String
) {
    // The card's size is fixed by the theme; the inner Column's weight makes it fill the card's
    // height.
    Card(
        modifier = modifier
            .size(AppTheme.defaultTheme.cardWidth, AppTheme.defaultTheme.cardHeight)
            .background(AppTheme.colors.secondaryBackground, RectangleShape),
        shape = RoundedCornerShape(AppTheme.defaultTheme.cornerRadius),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(AppTheme.colors.cardContentBackground, RectangleShape)
                .padding(AppTheme.defaultTheme.spacingSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // title and subtitle are localization keys, passed through localize before they
                // are shown.
                Text(
                    text = localize(title),
                    style = AppTheme.typography.body.copy(
                        color = AppTheme.colors.titleText,
                        fontWeight = FontWeight.W900
                    ),
                )
                ResourceImage(2131231425, null, Modifier.size(AppTheme.defaultTheme.spacingMedium))
            }
            spacerHeight(AppTheme.defaultTheme.spacingSmall)
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                Text(
                    text = localize(subtitle),
                    style = AppTheme.typography.bodySmall,
                )
            }
        }
    }
}
