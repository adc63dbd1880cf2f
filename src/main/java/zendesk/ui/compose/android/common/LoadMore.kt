/*
 * Draws the footer of a paged list for a "load more" status: nothing for NONE, a centered spinner
 * for LOADING, and a tappable retry row for FAILED. LoadMore picks the branch from the status, and
 * for FAILED it hands the text, colors and click callback to the private LoadMoreError row. The
 * caller owns the status and decides what onClick does, such as starting another load. The three
 * previews show the failed, long failed text and loading states inside the app theme.
 */
package zendesk.ui.compose.android.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.common.model.LoadMoreStatus
import zendesk.ui.compose.android.theme.UiComposeAndroidTheme
import zendesk.ui.compose.android.theme.loadMoreFailedTextSize
import zendesk.ui.compose.android.theme.loadMoreTextLineHeight
import zendesk.ui.compose.android.theme.maxWeight
import zendesk.ui.compose.android.utils.PreviewThemes

/**
 * Load more component with loading and error state
 */
@Composable
fun LoadMore(
    failedRetryText: String,
    status: LoadMoreStatus,
    progressIndicatorColor: Color,
    failedRetryTextColor: Color,
    failedRetryIconColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    progressIndicatorSize: Dp = dimensionResource(id = R.dimen.zuic_load_more_indicator_size),
) {
    // Checked before the Box so that NONE adds no full-width container at all and takes up no
    // space in the list.
    if (status != LoadMoreStatus.NONE) {
        // Fills the width and centers its child, so the spinner sits in the middle of the row
        // whatever size it is given.
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The branch follows the status, and only LOADING and FAILED draw anything.
            when (status) {
                LoadMoreStatus.LOADING ->
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.zuic_spacing_large),
                                vertical = dimensionResource(id = R.dimen.zuic_spacing_medium),
                            )
                            .size(size = progressIndicatorSize),
                        color = progressIndicatorColor,
                    )

                LoadMoreStatus.FAILED ->
                    LoadMoreError(
                        failedRetryText = failedRetryText,
                        failedRetryTextColor = failedRetryTextColor,
                        failedRetryIconColor = failedRetryIconColor,
                        onClick = onClick,
                    )

                // Never reached at runtime, because the check above already filters NONE out.
                LoadMoreStatus.NONE -> {
                    // noop
                }
            }
        }
    }
}

/**
 * Builds the retry row shown for FAILED: the message, a small gap, then the refresh icon, all
 * centered.
 */
@Composable
private fun LoadMoreError(
    failedRetryText: String,
    failedRetryTextColor: Color,
    failedRetryIconColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the tap area is the whole full-width row including its
    // padding, not just the text and icon.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.zuic_spacing_large),
                vertical = dimensionResource(id = R.dimen.zuic_spacing_medium),
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // With weight and fill = false, the text gets only the width left after the spacer and
        // icon, and no more than it needs. A long message therefore wraps rather than pushing the
        // icon out of the row.
        Text(
            text = failedRetryText,
            color = failedRetryTextColor,
            fontSize = loadMoreFailedTextSize,
            lineHeight = loadMoreTextLineHeight,
            textAlign = TextAlign.Center,
            modifier = Modifier.weight(maxWeight, fill = false),
        )
        // Fixed gap between the message and the icon.
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.zuic_spacing_x_small)))
        // The content description gives screen readers a label for the retry action, since the
        // icon has no visible text of its own.
        Icon(
            painter = painterResource(id = R.drawable.zuic_tap_to_refresh_icon),
            contentDescription = stringResource(R.string.zuia_connection_refresh_button_accessibility_label),
            modifier = Modifier.size(dimensionResource(id = R.dimen.zuic_load_more_icon_size)),
            tint = failedRetryIconColor,
        )
    }
}

/**
 * Preview of the failed state with a short message that fits on one line.
 */
@PreviewThemes
@Composable
private fun PreviewLoadMoreFailed() {
    UiComposeAndroidTheme {
        LoadMore(
            failedRetryText = "Could not load more",
            status = LoadMoreStatus.FAILED,
            progressIndicatorColor = Color.Blue,
            failedRetryTextColor = Color.Red,
            failedRetryIconColor = Color.Blue,
            onClick = {},
        )
    }
}

/**
 * Preview of the failed state with a long message, to check how the weighted text behaves next to
 * the icon.
 */
@PreviewThemes
@Composable
private fun PreviewLoadMoreFailedLongText() {
    UiComposeAndroidTheme {
        LoadMore(
            failedRetryText = "Could not load more, this is a long error message that should be truncated",
            status = LoadMoreStatus.FAILED,
            progressIndicatorColor = Color.Blue,
            failedRetryTextColor = Color.Red,
            failedRetryIconColor = Color.Blue,
            onClick = {},
        )
    }
}

/**
 * Preview of the loading state; the retry text is left empty because only the FAILED branch shows
 * it.
 */
@PreviewThemes
@Composable
private fun PreviewLoadMoreLoading() {
    UiComposeAndroidTheme {
        LoadMore(
            failedRetryText = "",
            status = LoadMoreStatus.LOADING,
            progressIndicatorColor = Color.Blue,
            failedRetryTextColor = Color.Red,
            failedRetryIconColor = Color.Blue,
            onClick = {},
        )
    }
}
