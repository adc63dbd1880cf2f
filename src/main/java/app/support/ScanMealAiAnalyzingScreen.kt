/*
 * Draws the full-screen scan analysis page under a header bar and reports back through onEvent
 * when the back arrow is pressed, when the progress content appears and when an error appears. The
 * state may carry content, an error, both or neither. Each non-null part is drawn and reported on
 * its own, in the Column's top-to-bottom order. The header title comes from headerRes, read
 * through derivedStateOf.
 */
package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.base.UiText
import app.compose.components.HeaderBar
import app.ui.state.ScreenState
import com.veltelio.uniwell.R
import scanmeal.ScanMealAiAnalyzingAction
import scanmeal.ScanMealAiAnalyzingContentState
import scanmeal.ScanMealAiErrorState
import theme.ThemeAccessors

@Composable
internal fun ScanMealAiAnalyzingScreen(
    state: ScreenState<ScanMealAiAnalyzingContentState, ScanMealAiErrorState>,
    onEvent: (ScanMealAiAnalyzingAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ThemeAccessors.colors.primary, shape = RectangleShape)
            .systemBarsPadding()
    ) {
        // headerRes gives the same resource for any state, so this remembered value is fixed for
        // as long as the screen stays composed.
        val title by remember { derivedStateOf { state.headerRes } }
        HeaderBar(text = UiText.Resource(title), onBackClicked = {
            onEvent(ScanMealAiAnalyzingAction.OnBackInvoked)
        })
        val content = state.content
        if (content != null) {
            PermissionScreen.PermissionContent(content) {}
            // Keyed on Unit, so OnMainScreenShown is sent once each time this branch enters
            // composition, not on every recomposition. If content becomes null and then returns,
            // the event is sent again.
            LaunchedEffect(Unit) {
                onEvent(ScanMealAiAnalyzingAction.OnMainScreenShown)
            }
        }
        val error = state.error
        if (error != null) {
            AnalyzingContent(error, onEvent)
            // Keyed on the error, so each different error is reported once, including one arriving
            // while this branch stays composed.
            LaunchedEffect(error) {
                onEvent(ScanMealAiAnalyzingAction.OnErrorScreenShown(error))
            }
        }
    }
}

// The header names the scan that the screen belongs to, for its progress and its errors alike.
private val ScreenState<ScanMealAiAnalyzingContentState, ScanMealAiErrorState>.headerRes: Int
    get() = R.string.track_log_meal_scan_photo
