/*
 * Replays either the step action button or the avatar icon with stored arguments. Payload holds a
 * click callback when kind is 0 and a nullable string otherwise, and the cast fails if that
 * pairing is broken.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt
import app.compose.ComposeUtils.updateChangedFlags

/** Shared recomposition lambda for the action button (kind 0) and the avatar icon. */
class DispatchingIconLambda(
    @JvmField val modifier: Modifier,
    @JvmField val text: String,
    @JvmField val firstColor: Long,
    @JvmField val secondColor: Long,
    @JvmField val payload: Any?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Any?> {

    override operator fun invoke(composer: Composer, changedFlags: Int): Any? {
        when (kind) {
            0 -> {
                // The stored changed gets bit 0 set before updateChangedFlags, while defaults
                // passes through as is.
                StepButtons.actionButton(text, firstColor, secondColor, payload as Function0<*>, modifier, composer,
                    updateChangedFlags(changed or 1), defaults)
                return Unit
            }
            else -> {
                // Any nonzero kind lands here, forwarding changed, defaults and changedFlags
                // unaltered.
                return AvatarIconKt.c(modifier, text, firstColor, secondColor, payload as String?, changed, defaults,
                    composer, changedFlags)
            }
        }
    }
}
