/*
 * Wraps Material 3's ModalBottomSheet and fixes its look, so callers pass only the dismissal, an
 * optional sheet state and the column content. The sheet is built inside WrapWithTheme, where the
 * container and the handle read their AppTheme colours.
 */
package app.ui.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme
import theme.WrapWithTheme

/**
 * The app's modal bottom sheet (the source form of ShowSheet in SheetScreens.kt): rounded top
 * corners, a small drag handle, and a spacer under the content for the navigation bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UMBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
    content: @Composable ColumnScope.() -> Unit,
) {
    WrapWithTheme {
        // Only the top corners are rounded, by 16 dp, since the sheet sits on the bottom edge.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            containerColor = AppTheme.colors.surface.primary,
            dragHandle = { UMBottomSheetHandle() },
        ) {
            content()
            // Runs after the content, so the content's bottom is padded by the navigation bar's
            // height, which is zero when the bar is hidden or absent.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}

// Handle 48 wide and 4 high, 8 below the sheet's top edge.
@Composable
private fun UMBottomSheetHandle() {
    // The 9 dp corner radius exceeds half the 4 dp height, so the handle's ends draw fully round.
    Spacer(
        Modifier
            .padding(top = 8.dp)
            .height(4.dp)
            .width(48.dp)
            .background(AppTheme.colors.neutral.border, RoundedCornerShape(9.dp))
    )
}
