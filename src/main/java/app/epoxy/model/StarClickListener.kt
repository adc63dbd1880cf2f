/*
 * Handles a tap on one of RateDishModel's stars: gives haptic feedback, selects that star and
 * every star before it, and passes the 1-based rating to onRatingChanged.
 */
package app.epoxy.model

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView

class StarClickListener(
    val starView: ImageView,
    val starIndex: Int,
    val model: RateDishModel,
    val holder: RateDishModel.RateDishHolder,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        starView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        val rating = starIndex + 1

        holder.stars.forEachIndexed { index, star ->
            star.isSelected = index <= starIndex
        }

        model.onRatingChanged?.invoke(rating)
    }
}
