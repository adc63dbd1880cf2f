/*
 * Stores the arguments of one QuizButtons.titleButton call, including two colours held as Long
 * values, a text style and an elevation, so the call can be run again as a composable lambda.
 * invoke discards its flags parameter and passes the stored changed value with its lowest bit set.
 */
package quiz.choice

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.wrappers.QuizTextClickAction
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.updateChangedFlags

class TitledClickableContent(
    private val modifier: Modifier,
    private val title: String,
    private val primaryColor: Long,
    private val secondaryColor: Long,
    private val textStyle: TextStyle,
    private val elevation: Float,
    private val onClick: QuizTextClickAction,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // Recomposes the button with the stored change flags.
        QuizButtons.titleButton(modifier = modifier, title = title, primaryColor = primaryColor, secondaryColor = secondaryColor, textStyle = textStyle, elevation = elevation, onClick = onClick, composer, updateChangedFlags(changed or 1))
    }
}
