/*
 * Holds one composable lambda that shows the progress text with padding in the inverse text
 * colour.
 */
package app.download

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import app.compose.components.AppText
import theme.AppTheme

object ProgressOverlayHolder {
    /**
     * Created once with the object, so every caller, such as the download popup, gets the same
     * lambda instance.
     */
    val overlayContent: @Composable () -> Unit = {
        AppText(
            text = stringResource(
                R.string.progress_text
            ),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
            color = AppTheme.colors.text.inverse,
            style = AppTheme.typography.body
        )
    }
}
