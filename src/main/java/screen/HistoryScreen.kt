/*
 * Renders the fasting history screen and two of its list parts. renderHistoryRoot picks between
 * the list and a spinner from the ScreenState; the list's rows come from LambdaDispatcher2, while
 * the header and footer composables here draw a block's title and the closing button, whose tap is
 * forwarded as OnGotItButtonClicked.
 */
package screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.base.UiText
import app.database.dao.LambdaDispatcher2
import app.solrinex.SolriNexAction
import app.solrinex.SolriNexContentState
import app.ui.components2.PrimaryButtonComponent
import app.ui.state.ScreenState
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.history.fragment.UiEventForwarder
import theme.AppTheme

/**
 * The fasting history: a spinner while loading, then the blocks' list (LambdaDispatcher2 kind 2:
 * each block's header and records, then the footer).
 */
@Composable
fun renderHistoryRoot(
    state: ScreenState<SolriNexContentState, Nothing>,
    getEvent: UiEventForwarder,
) {
    Box(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        val content = state.content
        // Content wins over loading: once content is present the list shows even if isLoading is
        // still true; with neither, the Box stays empty.
        if (content != null) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
            ) {
                // Invoked with the LazyListScope as receiver, so it adds the rows itself.
                LambdaDispatcher2(2, content, getEvent).invoke(this)
            }
        } else if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = AppTheme.colors.loader)
        }
    }
}

/** A block's title (the period its records fall in). */
@Composable
fun HistoryBlockHeader(title: UiText) {
    // Full width with 16 dp above and 12 dp below, which sets each block apart from the one
    // before.
    Text(
        text = title.asComposableString(),
        style = AppTheme.typography.titleMedium,
        color = AppTheme.colors.textPrimary,
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 12.dp),
    )
}

/** The end of the list: "Got it" leaves the history. */
@Composable
fun HistoryListFooter(onEvent: UiEventForwarder) {
    PrimaryButtonComponent.PrimaryButton(
        modifier = Modifier.padding(top = 24.dp),
        buttonTitle = stringResource(R.string.got_it),
        weight = 0.dp,
        onButtonClick = { onEvent(SolriNexAction.OnGotItButtonClicked) },
    )
}
