/*
 * Shows the fasting indicator title as a full-width text block on a secondary background with 10
 * dp rounded corners.
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R as DesignSystemR
import theme.AppTheme
import theme.LocalAppTypography

@Composable
fun TitleSection() {
    Text(
        text = stringResource(DesignSystemR.string.fasting_indicator_title),
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.backgrounds.secondary, shape = RoundedCornerShape(10.dp))
            .padding(16.dp),
        style = LocalAppTypography.current.body
    )
}
