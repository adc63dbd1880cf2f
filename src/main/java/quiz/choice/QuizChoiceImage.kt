/*
 * Composable content that maps a selection's image resource name to a fixed drawable id and draws
 * that drawable as an image with no content description. A null or blank name draws nothing, and a
 * name outside the table throws IllegalStateException.
 */
package quiz.choice

import androidx.compose.runtime.Composer
import selection.SingleSelection
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource

class QuizChoiceImage(val choice: SingleSelection) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.i()) {
            composer.G()
            return
        }
        val imageName = choice.imageResource
        // isNullOrBlank covers both a missing name and an empty or whitespace one, so neither
        // reaches the lookup below.
        if (imageName.isNullOrBlank()) return
        // The question yes and no names map to the same drawable ids that QuizFeedbackImage uses
        // for its check and cross names.
        val drawableRes = when (imageName) {
            "quiz-goal-weight-loss" -> 2131231305
            "quiz-goal-weight-normal" -> 2131231485
            "quiz-goal-weight-gain" -> 2131231484
            "quiz-fasting-newbie" -> 2131231793
            "quiz-fasting-regularly" -> 2131231794
            "quiz-fasting-tried" -> 2131231795
            "quiz-on-my-feet-day-icon" -> 2131231798
            "quiz-physical-activity-day-icon" -> 2131231799
            "quiz-work-day-icon" -> 2131231804
            "quiz-question-yes" -> 2131231801
            "quiz-question-no" -> 2131231802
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
