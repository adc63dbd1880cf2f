/*
 * Wraps one of two composable calls as a Function2 of Composer and flags. Kind 0 draws
 * FastingInfoCard from two UiText values and a click callback, and any other kind draws TitledCard
 * from a Modifier and two strings. rawChanges is not read, and the flags come from
 * rawInstanceHashCode with bit 0 forced on.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import app.base.UiText
import app.compose.wrappers.TitledCard
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils
import kotlin.jvm.functions.Function2

class ComposeThunk(
    val modifier: Any?,
    val arg0: Any?,
    val arg1: Any?,
    val rawInstanceHashCode: Int,
    /**
     * @see [ComposeThunk.invoke] for possible values
     */
    val kind: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, rawChanges: Int) {
        when (kind) {
            0 -> FastingInfoCard(
                modifier as UiText,
                arg0 as UiText,
                arg1 as () -> Unit,
                composer,
                ComposeUtils.updateChangedFlags(rawInstanceHashCode or 1),
            )
            else -> {
                // The casts run in order, so a non-String arg0 fails before arg1 is checked.
                val title = arg0 as String
                val value = arg1 as String
                val changes = ComposeUtils.updateChangedFlags(rawInstanceHashCode or 1)
                TitledCard(
                    modifier as Modifier,
                    title,
                    value,
                    composer,
                    changes,
                )
            }
        }
    }
}
