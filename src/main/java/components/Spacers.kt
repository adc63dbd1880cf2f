package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Empty vertical gap of the given height. */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

/** Empty vertical gap of the given height in dp. */
@Composable
fun VerticalSpacer(height: Int) {
    VerticalSpacer(height.dp)
}
