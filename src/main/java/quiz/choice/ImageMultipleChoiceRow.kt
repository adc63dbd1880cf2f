/*
 * Draws one image card per choice item inside a flow row and marks the cards whose ids are
 * selected. Each card's click sends the choice and the item to the answer handler through a kind-0
 * ChoiceSelectCallback. After the last card, weighted empty spacers fill the final row when the
 * item count does not divide evenly by the column count.
 */
package quiz.choice

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.content.ImageMultipleChoice
import app.monetization.SingleSelectionHandler
import app.ui.cardPlaceholder
import app.clickable.localizedString

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.ImageMultipleChoiceRow(imageMultipleChoice: ImageMultipleChoice, bottomPadding: Dp, selectedIds: Collection<String>, columns: Int, onAnswerSelect: SingleSelectionHandler) {
    imageMultipleChoice.data.forEachIndexed { index, item ->
        val imageUrl = item.image?.url
        // Items without an image URL get no card, and the row padding is skipped too when the last
        // item has no image.
        if (imageUrl != null) {
            imageCard(
                Modifier.padding(bottom = bottomPadding).weight(1f, true),
                localizedString(item.title),
                imageUrl,
                selectedIds.contains(item.id),
                ChoiceSelectCallback(onAnswerSelect, imageMultipleChoice, item, 0)
            )
            val items = imageMultipleChoice.data
            // Pad an incomplete last row with empty cells so the cards keep their width
            if (index == items.lastIndex) {
                val size = items.size
                // columns must be positive, because a zero here makes the remainder throw
                // ArithmeticException.
                if (size % columns != 0) {
                    if (columns > 2) {
                        // For example, 7 items in 3 columns leave 7 - 6 = 1 card in the last row,
                        // so 2 spacers are added.
                        val missing = columns - (items.size - items.size / columns * columns)
                        for (i in 0 until missing) {
                            Spacer(cardPlaceholder(Modifier.padding(bottom = bottomPadding).weight(1f, true)))
                        }
                    } else {
                        // With 2 columns an uneven count always leaves one gap, so one spacer is
                        // enough.
                        Spacer(cardPlaceholder(Modifier.padding(bottom = bottomPadding).weight(1f, true)))
                    }
                }
            }
        }
    }
}
