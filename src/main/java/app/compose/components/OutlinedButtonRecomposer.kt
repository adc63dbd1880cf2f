/*
 * OutlinedButtonRecomposer stores the arguments of one ActionButtons.OutlinedButton call so that
 * call can be replayed with a Composer. The `$force` argument is ignored. Bit 1 is set on
 * changedFlags before it goes through updateChangedFlags, and changedFlags1 is passed on as given.
 */
package app.compose.components

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier

class OutlinedButtonRecomposer(
    val modifier: Modifier,
    val text: String,
    val iconResId: Int,
    val iconTintResId: Int,
    val size: ButtonSize,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, `$force`: Int) {
        val param = updateChangedFlags(changedFlags or 1)
        ActionButtons.OutlinedButton(
            modifier,
            text,
            iconResId,
            iconTintResId,
            size,
            enabled,
            onClick,
            composer,
            param,
            changedFlags1
        )
    }
}
