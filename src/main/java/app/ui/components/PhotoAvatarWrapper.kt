package app.ui.components

import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Restarts PhotoAvatar on recomposition.
class PhotoAvatarWrapper(
    val modifier: Modifier,
    val count: Int,
    val photoUrl: String,
    val width: Float,
    val height: Float,
    val onClick: (() -> Unit)?,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        PhotoAvatar(
            modifier,
            count,
            photoUrl,
            width,
            height,
            onClick,
            composer,
            updateChangedFlags(changed or 0x1),
            defaults
        )
    }
}
