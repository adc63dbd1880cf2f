/*
 * Holds a reusable composable lambda that shows a string resource as text, colored and styled from
 * the current theme locals.
 */
package app.ui.components2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltelio.uniwell.R
import theme.LocalAppColors
import theme.LocalAppTypography

object ButtonPreviews {
    /**
     * Theme values are read from the composition locals each time the lambda is invoked.
     */
    val DefaultContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.button_preview_text),
            color = LocalAppColors.current.black.text,
            style = LocalAppTypography.current.body2
        )
    }
}
