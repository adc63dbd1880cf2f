package app.ui.components

import coil.compose.rememberAsyncImagePainter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.components.RiveView
import app.rive.input.RiveViewConfig
import app.clickable.clickableSingleWithDelay
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box

@Composable
fun PhotoAvatar(
    modifier: Modifier = Modifier,
    drawableResId: Int,
    photoUrl: String,
    avatarSize: Float,
    viewHeight: Float,
    onPhotoClick: (() -> Unit)?,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val painter = rememberAsyncImagePainter(photoUrl)
        val contentScale = ContentScale.Crop
        // The image is clipped to a circle and sized by avatarSize; the animation below is sized by
        // viewHeight.
        Image(painter, null, Modifier.size(avatarSize.dp).clip(CircleShape), contentScale = contentScale)
        RiveView(Modifier.size(viewHeight.dp), riveAttributes = RiveViewConfig(drawableResId, emptyList()))
        // The click layer exists only when onPhotoClick is given; without it the avatar does not
        // react to taps.
        if (onPhotoClick != null) {
            val clickArea = Modifier.size(viewHeight.dp)
            // A new ClickAction is made only when onPhotoClick changes, so the debounced modifier
            // keeps its state.
            val clickAction = remember(onPhotoClick) { ClickAction(0, onPhotoClick) }
            // Taps within 5000 ms of a handled one are dropped.
            Box(clickArea.clickableSingleWithDelay(5000L, clickAction))
        }
    }
}
