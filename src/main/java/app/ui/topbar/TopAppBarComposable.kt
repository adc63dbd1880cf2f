/*
 * Holds every argument of a top app bar call so the call can be replayed with the same values.
 * invoke forwards them, in order and with the supplied composer, to TopAppBarUtils.content.
 */
package app.ui.topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composition.ContentLambda
import interaction.GlassInteractionSource
import app.compose.ComposeUtils.updateChangedFlags
import spacing.Insets

class TopAppBarComposable(
    private val captured0: ContentLambda,
    private val captured1: () -> Unit,
    private val captured2: Modifier,
    private val captured3: @Composable () -> Unit,
    private val captured4: @Composable () -> Unit,
    private val captured5: Boolean,
    private val captured6: TopAppBarScrollBehavior,
    private val captured7: Insets,
    private val captured8: GlassInteractionSource,
    private val captured9: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Re-invokes the content with the captured arguments on recomposition.
        val flags = updateChangedFlags(captured9 or 1)
        TopAppBarUtils.content(
            captured0,
            captured1,
            captured2,
            captured3,
            captured4,
            captured5,
            captured6,
            captured7,
            captured8,
            composer,
            flags
        )
    }
}
