package toolbar

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.base.UiText
import app.compose.components.HeaderBar

/** The screen's top row: the app's back arrow and title (HeaderBar), placed by [modifier]. */
@Composable
fun TipRow(
    @StringRes titleRes: Int,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    Box(modifier = modifier) {
        HeaderBar(text = UiText.Resource(titleRes), onBackClicked = onBackClick)
    }
}
