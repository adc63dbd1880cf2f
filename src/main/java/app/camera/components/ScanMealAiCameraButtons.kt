/*
 * Two stateless controls for the meal scan camera: a round white button and a pill-shaped flash
 * switch. Neither keeps state. Each only draws itself and passes taps to the caller's onClick. The
 * flash switch changes colour only when the caller passes a new enabled value.
 */
package app.camera.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clickable.clickableWithIndication
import com.veltelio.uniwell.R

/** The scan camera's shutter: a white disc with its word, which takes the picture. */
@Composable
fun ScanMealAiBackButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Modifier order sets the look: the 4dp ring is drawn on the full 72dp circle, and 6dp padding
    // leaves a gap before the filled disc. Because clickable comes after the padding, only the
    // inner 60dp disc takes taps.
    Box(
        modifier = modifier
            .size(72.dp)
            .border(4.dp, Color.White, CircleShape)
            .padding(6.dp)
            .background(Color.White, CircleShape)
            .clickableWithIndication(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(stringResource(R.string.track_scan_take_photo), color = Color.Black, fontSize = 11.sp)
    }
}

/** The scan camera's flash switch: amber while the flash is on, grey while off, with its word. */
@Composable
fun ScanMealAiFlashButton(enabled: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Here clickable comes before the padding, so the whole pill takes taps, including its 12dp by
    // 6dp padding.
    Box(
        modifier = modifier
            .background(if (enabled) Color(0xFFFFB300) else Color(0xFF5C5C5C), RoundedCornerShape(16.dp))
            .clickableWithIndication(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The text colour flips with enabled so the label stays dark on amber and white on grey.
        Text(stringResource(R.string.track_scan_flash), color = if (enabled) Color.Black else Color.White, fontSize = 12.sp)
    }
}
