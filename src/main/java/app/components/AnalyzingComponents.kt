package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import theme.LocalUMColorScheme

/** The scan frame drawn over the meal photo while it is analysed. */
@Composable
fun BoxScope.ImageOverlay() {
    Box(
        modifier = Modifier
            .matchParentSize()
            .border(2.dp, LocalUMColorScheme.current.primary.primary50, RoundedCornerShape(16.dp))
    )
}

/** One analysis step's mark: a check once the step is done, a spinner while it runs. */
@Composable
fun PermissionStatusIcon(isDone: Boolean) {
    Box(modifier = Modifier.size(20.dp), contentAlignment = Alignment.Center) {
        if (isDone) {
            Image(painter = painterResource(R.drawable.ic_check), contentDescription = null, modifier = Modifier.size(20.dp))
        } else {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = LocalUMColorScheme.current.primary.primary50,
                strokeWidth = 2.dp,
            )
        }
    }
}
