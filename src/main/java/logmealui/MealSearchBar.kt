/*
 * Search field row for log meal. The caller owns all state: query, mode and trailing icon come in,
 * and each user action goes out through a callback. Focusing the field while it is inactive calls
 * onClick. A back arrow shows only in Active mode. The trailing control shows voice input or
 * clearing, depending on the icon passed in.
 */
package logmealui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.tracker.ui.SearchQueryState
import com.veltelio.uniwell.R
import logmealstate.SearchBarMode
import logmealstate.SearchTrailingIcon
import theme.AppTheme

/**
 * The food search field. While inactive, focusing it counts as a click that opens search; while
 * active a back control closes it. The trailing control offers voice input or clearing.
 */
@Composable
fun MealSearchBar(
    field: SearchQueryState,
    onQueryChange: (String) -> Unit,
    mode: SearchBarMode,
    trailingIcon: SearchTrailingIcon,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    onClick: () -> Unit,
    onTrailingIconClick: () -> Unit,
    modifier: Modifier,
    focusRequester: FocusRequester,
    onBack: () -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // In Inactive mode there is no back control, and the field fills the row with the trailing
        // control.
        if (mode == SearchBarMode.Active) {
            Text(text = "←", modifier = Modifier.clickable(onClick = onBack).padding(end = 8.dp), style = AppTheme.typography.body2)
        }
        // The field shows field.query, so typed text appears only after the caller stores it back
        // through onQueryChange. Focus changes call onClick only while the mode is Inactive. Once
        // the caller switches to Active, refocusing does not call it again. Focus is set through
        // the caller's focusRequester.
        TextField(
            value = field.query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .onFocusChanged { if (it.isFocused && mode == SearchBarMode.Inactive) onClick() },
            placeholder = { Text(stringResource(R.string.meal_search_hint)) },
            singleLine = true,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
        // Voice shows a localized label and Clear shows a cross. Which action runs is up to
        // onTrailingIconClick.
        val iconText = when (trailingIcon) {
            SearchTrailingIcon.Voice -> stringResource(R.string.track_log_meal_voice)
            SearchTrailingIcon.Clear -> "×"
        }
        // Both icons share one click callback, so the caller must tell them apart by the state it
        // passed in.
        Text(text = iconText, modifier = Modifier.clickable(onClick = onTrailingIconClick).padding(8.dp), style = AppTheme.typography.button2)
    }
}
