/*
 * Draws a fixed-size status slot that switches between a static done icon and an indeterminate
 * spinner based on one Boolean, so callers only need to recompose with a new flag.
 */
package stopdialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import theme.AppTheme

// Shows the image once done, otherwise a small progress spinner.
@Composable
fun StatusIndicator(isDone: Boolean) {
    // The 20dp box keeps the footprint the same in both states, so the surrounding layout does not
    // shift when isDone flips.
    Box(modifier = Modifier.size(20.dp)) {
        if (isDone) {
            // With a null contentDescription, accessibility services treat the icon as decorative.
            Image(
                painter = painterResource(R.drawable.ic_stop_status_done),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        } else {
            // The 16dp spinner is centered in the 20dp box, leaving 2dp on each side; with no
            // progress value it animates indeterminately.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(16.dp),
                color = AppTheme.colors.accent.primary,
                strokeWidth = 2.dp
            )
        }
    }
}
