/*
 * Renders a Material 3 dropdown that lists each contextual menu option by its title; choosing an
 * item first passes that option to onMenuItemClick, then calls onDismissRequest.
 */
package zendesk.ui.compose.android.conversation

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import zendesk.ui.compose.android.common.model.ContextualMenuOption
import zendesk.ui.compose.android.common.model.ContextualMenuOptionsList

@Composable
internal fun ContextualDropdownMenu(
    contextualMenuOptionsList: ContextualMenuOptionsList,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {},
    onMenuItemClick: (ContextualMenuOption) -> Unit = {},
) {
    DropdownMenu(
        expanded = contextualMenuOptionsList.items.isNotEmpty(),
        onDismissRequest = onDismissRequest,
        modifier = modifier
    ) {
        contextualMenuOptionsList.items.forEach { option ->
            DropdownMenuItem(
                text = {
                    Text(text = option.optionTitle)
                },
                onClick = {
                    onMenuItemClick(option)
                    onDismissRequest()
                }
            )
        }
    }
}
