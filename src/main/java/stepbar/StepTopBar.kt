/*
 * Lays out a full-width row whose background also covers its vertical padding, with the back
 * button and the title side by side and vertically centred. Each part shows only when its argument
 * is non-null.
 */
package stepbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import theme.AppTheme

/** Top bar of the step screens: an optional back icon and an optional title on a coloured row. */
object StepTopBar {

    @Composable
    fun stepTopBar(
        modifier: Modifier = Modifier,
        title: String?,
        backgroundColor: Color,
        icon: Int?,
        onBack: () -> Unit,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(vertical = AppTheme.dimens.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With icon null there is no button, so onBack can't be reached from this bar.
            if (icon != null) {
                IconButton(onClick = onBack) {
                    // contentDescription is null, so accessibility services get no label for this
                    // button.
                    Icon(painter = painterResource(icon), contentDescription = null)
                }
            }
            if (title != null) {
                Text(text = title, style = AppTheme.typography.mediumTitle)
            }
        }
    }
}
