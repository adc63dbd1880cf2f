/*
 * Click listener for one rating star: it gives haptic feedback, selects every star up to and
 * including this one, then reports the 1-based rating to the model's onRatingChanged.
 */
package app.quiz.epoxy

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView

class StarClickListener2(
    val starView: ImageView,
    val index: Int,
    val owner: CongratulationsModel,
    val holder: CongratulationsModel.Holder
) : View.OnClickListener {

    override fun onClick(view: View) {
        starView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        // For example, index 2 gives starCount 3, so the first three stars are selected and 3 is
        // reported.
        val starCount = index + 1
        CongratulationsModel.selectStars(holder,starCount)
        owner.onRatingChanged?.invoke(starCount)
    }

}
