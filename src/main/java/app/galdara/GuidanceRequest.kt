package app.galdara

import android.view.View
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import app.guidance.Guidance
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import kotlinx.coroutines.launch
import workout.guidance.FormItem
import java.io.ByteArrayOutputStream

/**
 * The lesson's guidance card for [guidance], pointing at a snapshot of [anchorView] where it stands in its window.
 */
fun GuidanceRequest(guidance: Guidance, anchorView: View): FormItem {
    val position = IntArray(2).also(anchorView::getLocationInWindow)
    val bytes = runCatching {
        ByteArrayOutputStream().also { anchorView.drawToBitmap().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }.getOrNull()
    val message = when (guidance) {
        Guidance.ListenLesson -> R.string.guidance_audio_start
        else -> R.string.guidance_slide_text
    }
    return FormItem.Bubble(
        guidance,
        FormItem.ContentCard.Content(messageRes = message, primaryButtonRes = R.string.guidance_slide_button_text),
        FormItem.Anchor(bytes, position),
    )
}

/** Shows [guidance] at the lesson's listen button; once answered, the next guidance is asked for. */
class ListenButtonCollector(
    private val fragment: LessonFragment,
    private val guidance: Guidance,
    private val button: View,
) {
    fun invoke() = fragment.guidanceManager.show(guidance, button) {
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.guidanceManager.requestGuidance() }
    }
}

/** Shows [guidance] at the word game's first letter card; once answered, the lesson looks up its next guidance. */
class WordGameFirstLetterCollector(
    private val fragment: LessonFragment,
    private val guidance: Guidance,
    private val letterCard: View,
) {
    fun invoke() = fragment.guidanceManager.show(guidance, letterCard) { fragment.viewModel.clearGuidanceFlag() }
}
