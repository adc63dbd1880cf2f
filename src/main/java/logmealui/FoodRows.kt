/*
 * One food row. Tapping the row anywhere opens the food, and an optional "+" on the right logs it
 * at once.
 */
package logmealui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import theme.AppTheme

/** One food: its name opens it; the optional add control logs it at once. */
@Composable
internal fun FoodRow(food: TrackerFood, onClick: (TrackerFood) -> Unit, onAdd: ((TrackerFood) -> Unit)? = null) {
    // The whole padded row is the tap target for onClick.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick(food) }.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the name all the width left over, which pushes the "+" to the end.
        Text(text = food.name, modifier = Modifier.weight(1f), style = AppTheme.typography.body2)
        // With no onAdd the row shows only the name.
        if (onAdd != null) {
            // The "+" has its own clickable, which takes the tap, so tapping it adds the food
            // without also opening it.
            Text(text = "+", modifier = Modifier.clickable { onAdd(food) }.padding(8.dp), style = AppTheme.typography.button2)
        }
    }
}
