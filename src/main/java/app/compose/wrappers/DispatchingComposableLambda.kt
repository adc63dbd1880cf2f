/*
 * Replays one of four composables with the arguments stored at construction. Primary and secondary
 * are cast to each target's parameter types, so a kind that does not match them throws
 * ClassCastException.
 */
package app.compose.wrappers

import advantages.AdvantagesList
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import header.TitleBar
import io.intercom.android.sdk.m5.conversation.ui.components.row.QuickRepliesKt
import navigation.PreviousAction
import app.compose.ComposeUtils.updateChangedFlags
import app.base.UiText

/** Shared recomposition lambda; [kind] selects which composable is invoked again. */
class DispatchingComposableLambda(
    @JvmField val primary: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val secondary: Any?,
) : Function2<Composer, Int, Any?> {

    override operator fun invoke(composer: Composer, changedFlags: Int): Any? {
        when (kind) {
            0 -> {
                // For kinds 0 and 1 and the fallback, bit 0 is set on the stored changed before
                // updateChangedFlags, so 6 becomes 7. The incoming changedFlags is ignored on
                // these paths.
                StepButtons.previousButton(primary as Modifier, secondary as PreviousAction, composer,
                    updateChangedFlags(changed or 1))
                return Unit
            }
            1 -> {
                AdvantagesList.advantagesList(primary as Modifier, secondary as List<*>, composer,
                    updateChangedFlags(changed or 1))
                return Unit
            }
            2 -> {
                // Kind 2 alone passes the stored changed and the incoming changedFlags through
                // unaltered. It returns the callee's own result instead of Unit.
                return QuickRepliesKt.f(primary as List<*>, secondary as Function1<*, *>, changed, composer,
                    changedFlags)
            }
            else -> {
                // Every kind other than 0, 1 and 2, such as 3 or -1, reaches the title bar.
                TitleBar.titleBar(primary as UiText.Resource, secondary as Function0<*>, composer,
                    updateChangedFlags(changed or 1))
                return Unit
            }
        }
    }
}
