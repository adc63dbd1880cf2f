/*
 * Holds PhotoAvatar's arguments and calls it with them when invoked: count goes in as
 * drawableResId, width as avatarSize, height as viewHeight, and onClick as onPhotoClick.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Replays PhotoAvatar with the captured arguments.
class PhotoAvatarWrapper(
    val modifier: Modifier,
    val count: Int,
    val photoUrl: String,
    val width: Float,
    val height: Float,
    val onClick: (() -> Unit)?,
    val changed: Int,
    val defaults: Int
) {

    @Composable
    operator fun invoke() {
        PhotoAvatar(
            modifier,
            count,
            photoUrl,
            width,
            height,
            onClick,
        )
    }
}
