/*
 * Handles a tap on one star by giving haptic feedback and passing the one-based rating to
 * CongratulationsModel.selectStars for the holder, then to the owner's callback.
 */
package app.quiz.epoxy

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView

class StarClickListener(
    private val starView: ImageView,
    private val index: Int,
    private val owner: CongratulationsModel,
    private val holder: CongratulationsModel.Holder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        starView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        // The rating is index + 1, so index 2 gives 3; the holder's stars are updated even when no
        // callback is set.
        CongratulationsModel.selectStars(holder, index + 1)
        owner.onRatingChanged?.invoke(index + 1)
    }
}
