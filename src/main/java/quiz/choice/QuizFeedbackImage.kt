/*
 * Draws the drawable for a horizontal selection's feedback image name, and maps only the check and
 * cross names. A null or blank name draws nothing, and any other name throws
 * IllegalStateException.
 */
package quiz.choice

import androidx.compose.runtime.Composer
import selection.SingleHorizontalSelection
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource

class QuizFeedbackImage(val feedback: SingleHorizontalSelection) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.i()) {
            composer.G()
            return
        }
        // Null is handled here and blank on the next line. Together they give the same outcome as
        // a single isNullOrBlank check.
        val imageName = feedback.imageResource ?: return
        if (imageName.isBlank()) return
        val drawableRes = when (imageName) {
            "quiz-question-check" -> 2131231801
            "quiz-question-cross" -> 2131231802
            else -> throw IllegalStateException("Unsupported image name: $imageName".toString())
        }

        Image(
            painterResource(drawableRes, composer, 0),
            null,
            null,
            null,
            null,
            0.0f,
            null,
            composer,
            56,
            124,
        )
    }
}
