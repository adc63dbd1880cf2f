/*
 * Draws a full-width column with a title above a checklist, with one row for each string resource
 * in stringResIds, and each row pairs a check icon with its label. Text colors and type styles
 * come from AppTheme, and the order of the list sets the order of the rows.
 */
package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R as DesignSystemR
import theme.AppTheme

/**
 * The order here is the display order, and each added entry adds one checked row.
 */
val stringResIds = listOf(
    DesignSystemR.string.fasting_indicator_label_weekly_plan,
    DesignSystemR.string.fasting_indicator_label_calorie_deficit,
    DesignSystemR.string.fasting_indicator_label_macro_targets,
    DesignSystemR.string.fasting_indicator_label_meal_structure
)

@Composable
fun LabelList() {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(DesignSystemR.string.fasting_indicator_label_title),
            modifier = Modifier.padding(bottom = 12.dp),
            style = AppTheme.typography.titleLarge,
            color = AppTheme.colors.text.primary
        )
        // Each resource id yields one row, so an empty list would leave only the title.
        stringResIds.forEach { item ->
            val resId = item
            Row(
                modifier = Modifier
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                // The icon is decorative, so it has no content description, and it is fixed at 30
                // dp square.
                Image(
                    painter = painterResource(DesignSystemR.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier
                        .size(30.dp),
                )
                // The label sits right after the icon with no spacing between them, and only the 8
                // dp bottom padding separates the rows.
                Text(
                    text = stringResource(resId),
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.text.primary
                )
            }
        }

    }
}
