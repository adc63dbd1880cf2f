/*
 * Shows the first and last meal times side by side, each under an icon and a label. The row splits
 * its width evenly between two items with a 16dp gap between them. Each item is tappable and
 * reports taps through its own callback. Times arrive as ready-made strings and are shown
 * unchanged.
 */
package app.fasting.slider

import androidx.compose.material3.Text
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.clickable.clickableSingle
import app.clickable.spacerWidth
import com.veltelio.uniwell.R
import theme.AppTheme

@Composable
public fun MealTimesRow(modifier: Modifier, firstMealTime: String, lastMealTime: String, onFirstMealClick: () -> Unit, onLastMealClick: () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f, true) makes each item fill an equal share of the width left after the gap, so
        // the two columns line up even when the text lengths differ.
        MealTimeItem(
            iconId = R.drawable.ic_first_meal_time,
            time = firstMealTime,
            modifier = Modifier.weight(1f, true).clickableSingle(true, onClick = onFirstMealClick),
            labelId = R.string.fasting_first_meal_label,
        )
        spacerWidth(16.dp)
        MealTimeItem(
            iconId = R.drawable.ic_last_meal_time,
            time = lastMealTime,
            modifier = Modifier.weight(1f, true).clickableSingle(true, onClick = onLastMealClick),
            labelId = R.string.fasting_last_meal_label,
        )
    }
}

@Composable
public fun MealTimeItem(iconId: Int, time: String, modifier: Modifier, labelId: Int) {
    // The caller's modifier comes first, so its weight and click handling wrap the whole column.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // A null content description marks the icon as decorative. Its meaning is carried by
            // the label text beside it.
            Image(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp).size(22.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.content.icon),
            )
            Text(
                text = stringResource(labelId),
                color = AppTheme.colors.content.secondaryText,
                style = AppTheme.typography.label,
            )
        }

        // The time is centered under the icon-and-label row and uses the title style, which sets
        // it apart from the smaller label.
        Text(
            text = time,
            color = AppTheme.colors.content.primaryText,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )
    }
}
