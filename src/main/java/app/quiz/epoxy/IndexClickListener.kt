/*
 * Gives haptic feedback on a tap and reports a rating to the owner's callback.
 */
package app.quiz.epoxy

import android.view.HapticFeedbackConstants
import android.view.View

class IndexClickListener(
    private val owner: CongratulationsModel,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        // The zero-based index becomes a one-based rating, so index 0 reports 1; a null callback
        // skips the report.
        owner.onRatingChanged?.invoke(index + 1)
    }
}
