/*
 * Shows the coach's photo as a round avatar that can be tapped. Coil loads coachImageUrl
 * asynchronously into a 44 dp image inside a 50 dp box. The image is cropped to a circle and
 * outlined with a 2 dp border in the theme's border colour.
 */
package app.diary.water

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.clickable.clickableWithIndication
import coil.compose.rememberAsyncImagePainter
import theme.LocalUMColorScheme

@Composable
internal fun CoachImageCard(
    coachImageUrl: String,
    coachHasNewMessage: Boolean,
    onConsultationsIconClick: () -> Unit,
) {
    // The click area is the whole 50 dp box, so the 3 dp ring around the avatar and the badge also
    // call onConsultationsIconClick. TopEnd alignment pins the badge to the box's corner, and it
    // reads 1 only while coachHasNewMessage is true.
    Box(
        modifier = Modifier
            .size(50.dp)
            .clickableWithIndication { onConsultationsIconClick() },
        contentAlignment = Alignment.TopEnd,
    ) {
        Image(
            painter = rememberAsyncImagePainter(coachImageUrl),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(44.dp)
                .clip(CircleShape)
                .border(2.dp, LocalUMColorScheme.current.palette.border, CircleShape)
                .align(Alignment.Center),
            contentScale = ContentScale.Crop,
        )
        if (coachHasNewMessage) {
            Badge { Text(text = 1.toString()) }
        }
    }
}
