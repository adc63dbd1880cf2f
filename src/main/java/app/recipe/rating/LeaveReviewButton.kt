/*
 * Renders one full-width, enabled, big button with a single-line ellipsized review label that
 * forwards each tap to the caller.
 */
package app.recipe.rating

import com.veltelio.uniwell.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.compose.components.ActionButtons.IconButton
import app.compose.components.ButtonSize

@Composable
fun LeaveReviewButton(
    modifier: Modifier = Modifier,
    onLeaveReviewClicked: () -> Unit,
) {
    val context = LocalContext.current

    // The click lambda is remembered with onLeaveReviewClicked as its key, so recompositions reuse
    // one instance until the caller supplies a different callback.
    IconButton(
        modifier = modifier.fillMaxWidth(),
        text = stringResource(R.string.star_leave_review),
        overflow = TextOverflow.Ellipsis, maxLines = 1, size = ButtonSize.Big, enabled = true,
        onClick = remember(onLeaveReviewClicked) {
            { onLeaveReviewClicked() }
        }
    )
}
