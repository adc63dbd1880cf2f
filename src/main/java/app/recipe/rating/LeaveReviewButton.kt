package app.recipe.rating

import com.veltelio.uniwell.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.compose.components.IconButton

/**
 * Full-width button; the modifier passed in is extended with fillMaxWidth.
 */
@Composable
fun LeaveReviewButton(
    modifier: Modifier = Modifier,
    onLeaveReviewClicked: () -> Unit,
) {
    val context = LocalContext.current

    IconButton(
        modifier = modifier.fillMaxWidth(),
        buttonText = stringResource(R.string.star_leave_review),
        onClick = remember(onLeaveReviewClicked) {
            { onLeaveReviewClicked() }
        }
    )
}
