/*
 * Shows five tappable stars, each with its own outline and filled drawable, above two caption
 * labels, and reports the chosen rating, from 1 to 5, through onClicked. A tap passes through
 * clickableSingleWithDelay and then the remembered ClickDebouncer. After that, the body gives
 * haptic feedback, stores the zero-based index and calls back. Only the star whose index equals
 * the stored one switches to its filled drawable, and every other star, including the lower ones,
 * stays outlined.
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

// Outline and filled drawable for each of the five star positions.
private val starDrawablePairs =
    listOf(
        R.drawable.ic_star_first to R.drawable.ic_star_first_solid,
        R.drawable.ic_star_second to R.drawable.ic_star_second_solid,
        R.drawable.ic_star_third to R.drawable.ic_star_third_solid,
        R.drawable.ic_star_fourth to R.drawable.ic_star_fourth_solid,
        R.drawable.ic_star_fifth to R.drawable.ic_star_fifth_solid
    )

@Composable
fun ShowStarPicker(modifier: Modifier, onClicked: (Int) -> Unit) {

    val clickThrottler = remember { ClickDebouncer() }
    // -1 matches no index, so all stars show their outline drawable until the first tap. The value
    // is local to this composable and is not set by the caller.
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
            // The count of 5 must stay equal to the size of starDrawablePairs, because each index
            // reads its pair directly from that list.
            repeat(5) { index ->
                val clickableModifier = Modifier.clickableSingleWithDelay(
                    onClick = {
                        clickThrottler.debounce {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            selectedStar = index
                            // Reports a one-based rating: tapping the fourth star stores index 3
                            // and sends 4.
                            onClicked(index + 1)
                        }
                    }
                )

                // With selectedStar 3, index 3 uses ic_star_fourth_solid, and indices 0 to 2 and 4
                // use their outline drawables.
                Image(
                    modifier = clickableModifier,
                    painter = painterResource(
                        id = if (index == selectedStar) starDrawablePairs[index].second
                        else starDrawablePairs[index].first
                    ),
                    contentDescription = null
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.star_not_satisfied),
                style = AppTheme.typography.captionSmall,
                color = AppTheme.colors.base.black,
                textAlign = TextAlign.Center
            )
            // Weights 1, 3 and 1 give each label one fifth of the row, at the left and right
            // edges, while the spacer takes the middle three fifths.
            Spacer(modifier = Modifier.weight(3f))
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.star_utts_needed),
                style = AppTheme.typography.captionSmall,
                color = AppTheme.colors.base.black,
                textAlign = TextAlign.Center
            )
        }
    }
}
