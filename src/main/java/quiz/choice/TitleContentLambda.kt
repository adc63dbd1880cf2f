/*
 * Captures a showTitle call's modifier, title and style so the title can be redrawn later as a
 * (Composer, Int) function.
 */
package quiz.choice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Re-runs [showTitle] with the captured arguments when its scope restarts.
 */
class TitleContentLambda(
    val modifier: Modifier,
    val title: String,
    val style: TextStyle,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {

        // Passes the given composer and the captured changed flags, with their lowest bit set by
        // or 1 and then adjusted through updateChangedFlags.
        showTitle(modifier, title, style, composer, updateChangedFlags(changed or 1))

    }
}
