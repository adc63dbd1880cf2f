/*
 * Stacks tips vertically in a full-width column, drawing one TipItem per entry and passing the
 * same click callback to each.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fakechat.FakeChatScreenTipModel

@Composable
fun TipList(
    tipList: List<FakeChatScreenTipModel>,
    onTipClicked: (FakeChatScreenTipModel, String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        tipList.forEachIndexed { index, tip ->
            TipItem(tip = tip, onTipClicked = onTipClicked)
            // Spacers go only between items. For three tips, lastIndex is 2, so gaps follow
            // indices 0 and 1. An empty list draws an empty column.
            if (index < tipList.lastIndex) {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
