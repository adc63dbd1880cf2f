/*
 * Redraws IconLabelButton from the captured text, colours, optional Int icon and click callback. A
 * null icon is passed on as null, and the Int argument of invoke is not read. changedFlags goes on
 * with bit 0 set, so 20 becomes 21.
 */
package app.diary.water

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.ComposeUtils

internal class TextButtonRenderer(
    private val `$text`: String,
    private val `$textColor`: Color,
    private val `$icon`: Int?,
    private val `$iconColor`: Color,
    private val `$onClick`: Function0<Unit>,
    private val `$changed`: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        IconLabelButton(
            text = `$text`,
            textColor = `$textColor`,
            icon = `$icon`,
            iconColor = `$iconColor`,
            onClick = `$onClick`,
            composer = composer,
            changedFlags = ComposeUtils.updateChangedFlags(`$changed` or 1),
        )
    }
}
