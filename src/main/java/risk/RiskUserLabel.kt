package risk

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import theme.AppTheme

/** The diary's last line for a user at risk: the help title, tapping it asks for help. */
@Composable
fun RiskUserLabel(onClick: () -> Unit) {
    Text(
        text = stringResource(R.string.risk_user_help_title),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        color = AppTheme.colors.text.primary,
        style = AppTheme.typography.body,
    )
}
