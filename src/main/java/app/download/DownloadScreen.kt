package app.download

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import androidx.compose.foundation.layout.statusBarsPadding
import app.clickable.clickableSingle
import app.base.UiText
import theme.AppTheme
import app.compose.components.AnchoredPopup
import app.compose.components.HeaderBar
import app.compose.components.AppText
import app.compose.components.TitleBlock

@Composable
fun DownloadScreen(
    onDownloadClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Whether the info popup is shown
    var dateString by remember {
        mutableStateOf(false)
    }
    // Bounds of the info icon the popup is anchored to
    var isSelecting by remember {
        mutableStateOf(Rect.Zero)
    }
    // Background is applied before statusBarsPadding wraps the modifier, so whatever that wrapper adds sits
    // outside the painted background.
    Column(
        modifier.background(
            color = AppTheme.colors.background
        ).statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderBar(text = UiText.Resource(
            R.string.download_title
        ),
            onBackClicked = onBackClick,
        )
        TitleBlock(
            title = stringResource(
                R.string.download_subtitle
            ),
            modifier = Modifier.padding(start = 16.dp),
            leadingIcon = R.drawable.ic_download,
            onClick = onDownloadClick,
        )
        Box(modifier = Modifier.padding(24.dp)) {
            // End padding keeps the description text clear of the info icon aligned to the top end
            // of the same Box.
            AppText(
                text = stringResource(R.string.download_description),
                modifier = Modifier
                    .padding(end = 32.dp)
                    .align(Alignment.TopStart),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )
            // The icon records its root bounds on every layout pass, so the popup anchor follows
            // the icon if the screen scrolls or resizes.
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .onGloballyPositioned { isSelecting = it.boundsInRoot() }
                    .clickableSingle { dateString = true },
                colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)
            )
            // The popup is in composition only while the flag is true; clearing it removes the
            // popup entirely rather than hiding it.
            if (dateString) {
                // Width, gap and arrow offset are fixed, so longer translated text must fit in
                // a popup at most 280 dp wide.
                AnchoredPopup(
                    anchorRect = isSelecting,
                    offsetX = 280.dp,
                    onDismiss = { dateString = false },
                    gap = 80.dp,
                    arrowOffset = 22.dp,
                    content = ProgressOverlayHolder.overlayContent
                )
            }
        }
    }
}
