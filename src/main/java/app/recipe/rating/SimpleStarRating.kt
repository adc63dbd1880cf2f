/*
 * Shows a row of five tappable star images above two caption labels and reports the chosen rating,
 * from 1 to 5, through onClicked. Each tap goes through clickableSingleWithDelay and then the
 * remembered ClickDebouncer. Only after that does its body give haptic feedback, store the
 * zero-based star index in local state and call back. The stored index drives the tint, so every
 * star up to and including the chosen one is drawn in the theme's primary color.
 */
package app.recipe.rating

import com.veltelio.uniwell.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.base.ClickDebouncer
import androidx.compose.ui.platform.LocalHapticFeedback as LocalHapticController
import app.clickable.clickableSingleWithDelay
import theme.AppTheme
import theme.UMTypography

@Composable
fun SimpleStarRating(
    modifier: Modifier,
    onClicked: (Int) -> Unit
) {
    val clickThrottler = remember { ClickDebouncer() }
    // -1 means no selection. Every index is 0 or more, so no star is tinted before the first tap.
    // The value is held only here and is never set by the caller.
    var selectedStar by remember { mutableIntStateOf(-1) }
    val hapticFeedback = LocalHapticController.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(26.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(5) { index ->
                val clickableModifier = Modifier.clickableSingleWithDelay(
                    onClick = {
                        clickThrottler.debounce {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            selectedStar = index
                            // The callback gets a one-based rating: tapping the third star stores
                            // index 2 and reports 3.
                            onClicked(index + 1)
                        }
                    }
                )

                // Stars with index <= selectedStar are tinted, while the others keep the
                // drawable's own colors. For example, with selectedStar 2 the stars at indices 0,
                // 1 and 2 are tinted.
                Image(
                    painter = painterResource(id = R.drawable.ic_star),
                    contentDescription = null,
                    modifier = clickableModifier,
                    colorFilter = if (index <= selectedStar)
                        ColorFilter.tint(AppTheme.colors.base.primary)
                    else
                        null
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.simple_star_not_satisfied),
                style = AppTheme.typography.captionSmall,
                color = AppTheme.colors.base.black,
                textAlign = TextAlign.Center
            )
            // Weights 1, 3 and 1 split the row into fifths. Each label takes one fifth of the
            // width at its edge, and the spacer fills the middle three fifths.
            Spacer(modifier = Modifier.weight(3f))
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.star_satisfied),
                style = AppTheme.typography.captionSmall,
                color = AppTheme.colors.base.black,
                textAlign = TextAlign.Center
            )
        }
    }
}
