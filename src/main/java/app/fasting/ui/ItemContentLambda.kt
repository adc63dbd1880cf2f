package app.fasting.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fasting4.CategoryState
import theme.UniwellTheme

/**
 * Shows one category with a checkbox, its title and label, and its description. Tapping anywhere
 * in the row reports the new checked state through onChecked.
 */
@Composable
fun CheckableItem(
    checked: Boolean,
    item: CategoryState,
    onChecked: (Boolean) -> Unit,
) {
    // The row reports the new state through onChecked; since the checkbox is disabled, the row is
    // the only place that toggles state.
    CheckableRow(checked, { onChecked(!checked) }) {
        // The row handles the toggling; the checkbox only shows the state.
        Checkbox(
            checked = checked,
            onCheckedChange = onChecked,
            modifier = Modifier
                .padding(start = 18.dp, top = 18.dp)
                .size(20.dp),
            enabled = false,
            colors = CheckboxDefaults.colors(
                checkedColor = UniwellTheme.extendedColors.accent,
                uncheckedColor = UniwellTheme.extendedColors.content,
            ),
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .fillMaxWidth(),
        ) {
            CategoryTitle(item.title, item.label)
            Text(
                text = item.description.asString(),
                style = UniwellTheme.typography.body2.copy(color = UniwellTheme.extendedColors.content),
            )
        }
    }
}
