/*
 * Draws a screen from a ScreenState: a centred spinner while loading, otherwise a back header over
 * the caller's content, with an optional bar pinned to the bottom. The bottom bar reports its
 * height through onSizeChanged into a remembered dp value, which the content column uses as bottom
 * padding so its end is not hidden under the bar. On the first frame that value is 0, and it takes
 * effect after the measurement triggers a recomposition. When the state is not loading and has no
 * content, nothing is drawn.
 */
package app.recipe.compose

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import app.fasting.snackbar.BackHeader
import app.ui.shadow.coloredShadow
import androidx.compose.material3.CircularProgressIndicator
import app.clickable.modifierIf
import app.ui.shadow.toolbarBottomShadow
import app.ui.state.ScreenState
import theme.AppTheme
import theme.LocalAppColors
import app.ui.util.pxToDp

/**
 * Minimum height of the bottom bar slot.
 */
val DefaultHeight = 80.dp

@Composable
fun <T : Any> ScreenContent(
    screenState: ScreenState<T, *>,
    style: ScrollState? = null,
    iconRes: Int?,
    flags: Int = com.veltelio.uniwell.R.drawable.ic_cross,
    header: (@Composable () -> Unit)?,
    content: @Composable (T) -> Unit,
){
    // A local copy lets the null check below smart-cast it to T for the content lambda.
    val data = screenState.content
    // Loading wins even when content is already present.
    if (screenState.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            CircularProgressIndicator(
                Modifier.align(Alignment.Center),
                AppTheme.colors.brand.main,
            )
        }
    } else if (data != null) {
        // Height of the bottom bar in dp, used to keep the content above it
        var bottomBarHeight by remember { mutableIntStateOf(0) }
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .padding(bottom = bottomBarHeight.dp)
                    .fillMaxSize()
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Null when no owner is in the composition; the back tap then does nothing.
                val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                val headerModifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.surface.primary)
                    .statusBarsPadding()
                // Shadow under the top bar once the content is scrolled
                val isScrolled = (style?.value ?: 0) != 0
                BackHeader(
                    iconRes,
                    flags,
                    headerModifier.modifierIf(
                        isScrolled,
                        toolbarBottomShadow(AppTheme.colors.surface.primary, 10f)
                    ),
                    { backDispatcher?.onBackPressed() }
                )
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    content(data)
                }
            }
            // Without the slot the measured height stays 0, so the column gets no bottom padding.
            if (header != null) {
                // onSizeChanged sits after the top padding and heightIn but before
                // navigationBarsPadding. The height it reports therefore includes the
                // navigation-bar inset, is at least DefaultHeight and leaves out the 8 dp top
                // padding. For example, 60 dp of content plus a 24 dp inset gives 84 dp of column
                // padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .coloredShadow(Color.Black.copy(alpha = 0.1f), 8.dp, 16.dp)
                        .padding(top = 8.dp)
                        .heightIn(min = DefaultHeight)
                        .background(AppTheme.colors.surface.primary)
                        .onSizeChanged { bottomBarHeight = pxToDp(it.height) }
                        .navigationBarsPadding()
                        .align(Alignment.BottomCenter)
                ) {
                    header()
                }
            }
        }
    }
}
