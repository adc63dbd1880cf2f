/*
 * Wraps one of three composable calls as a Function2 that takes a Composer and change flags. kind
 * selects the composable, and modifier and arg0 are cast to that composable's parameter types.
 * Every branch ignores the incoming rawChanges and instead passes rawInstanceHashCode, with its
 * lowest bit set, through ComposeUtils.updateChangedFlags.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.base.UiText
import app.diary.Function0Dispatcher
import recipe.listeners.TermsDialogLambda
import app.recipe.rating.RatingSelector
import app.ui.actions3.ConfirmationContent
import app.compose.ComposeUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class ComposeClickThunk(
    val modifier: Any?,
    val rawInstanceHashCode: Int,
    /**
     * @see [ComposeClickThunk.invoke] for possible values
     */
    val kind: Int,
    val arg0: Any?,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, rawChanges: Int) {
        when (kind) {
            0 -> SolriNexItem(
                modifier as UiText.Resource,
                arg0 as UiText.Simple,
                composer,
                ComposeUtils.updateChangedFlags(rawInstanceHashCode or 1),
            )
            1 -> {
                val onClicked = arg0 as Function1<Int, Unit>
                // For example, a rawInstanceHashCode of 6 becomes 7 before updateChangedFlags, and
                // a value that is already odd is unchanged.
                val changes = ComposeUtils.updateChangedFlags(rawInstanceHashCode or 1)
                RatingSelector(
                    modifier as Modifier,
                    onClicked,
                    composer,
                    changes,
                )
            }
            else -> ConfirmationContent(
                modifier as TermsDialogLambda,
                arg0 as Function0Dispatcher,
                composer,
                ComposeUtils.updateChangedFlags(rawInstanceHashCode or 1),
            )
        }
    }
}
