/*
 * Replays a top app bar layout call. It uses the captured modifier, insets, three Long values,
 * text style, both arrangements and the content lambdas, and forwards them with the supplied
 * composer to ComposableCache.topAppBarLayout.
 */
package app.ui.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composition.ContentLambda
import app.compose.ComposeUtils.updateChangedFlags
import text.TextStyle2

class TopAppBarContent(
    private val captured0: Modifier,
    private val captured1: TopAppBarInsets,
    private val captured2: Long,
    private val captured3: Long,
    private val captured4: Long,
    private val captured5: ContentLambda,
    private val captured6: TextStyle2,
    private val captured7: Arrangement.Vertical,
    private val captured8: Arrangement.Horizontal,
    private val captured9: @Composable () -> Unit,
    private val captured10: ContentLambda,
    private val captured11: Int,
    private val captured12: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Re-invokes the layout with the captured arguments on recomposition.
        val flags = updateChangedFlags(captured11 or 1)
        // Unlike captured11, captured12 is converted without bit 0 set, and it is passed last,
        // after flags.
        val defaultFlags = updateChangedFlags(captured12)
        ComposableCache.topAppBarLayout(
            captured0,
            captured1,
            captured2,
            captured3,
            captured4,
            captured5,
            captured6,
            captured7,
            captured8,
            captured9,
            captured10,
            composer,
            flags,
            defaultFlags
        )
    }
}
