/*
 * Holds a card's modifier, texts and click handler. When invoked with a Composer, it renders
 * LessonCard by calling a composable lambda in the same two-argument form.
 */
package app.diary.water

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils

class LessonNameLambda(
    private val modifier: Modifier,
    private val lessonName: String,
    private val lessonSubtitle: String,
    private val onClick: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        val card: @Composable () -> Unit = { LessonCard(
            modifier = modifier,
            lessonName = lessonName,
            lessonSubtitle = lessonSubtitle,
            onClick = onClick,
        ) }
        // The lambda gets the caller's composer and the stored changed bits, with the lowest bit
        // set, run through ComposeUtils.updateChangedFlags. The incoming Int is ignored.
        @Suppress("UNCHECKED_CAST")
        (card as Function2<Composer, Int, Unit>).invoke(
            composer,
            ComposeUtils.updateChangedFlags(changed or 1),
        )
    }
}
