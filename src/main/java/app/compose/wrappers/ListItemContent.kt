/*
 * Draws the step at index as a CreatingPlanStep with its title and subtitle. An index outside
 * items throws.
 */
package app.compose.wrappers

import androidx.compose.foundation.layout.q
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import quiz.CreatingPlanContent

@Composable
fun LazyItemScope.ListItemContent(
    items: ArrayList<CreatingPlanContent.Step>,
    index: Int,
) {
    val item = items[index]
    CreatingPlanStep(
        Modifier
            .q(255),
        item.title,
        item.subtitle,
    )
}
