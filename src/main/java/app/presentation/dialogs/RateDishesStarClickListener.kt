/*
 * On a star tap, gives haptic feedback and updates the sheet's stars. It then posts a fragment
 * result with the rating and the sheet's hintText under the course id key.
 */
package app.presentation.dialogs

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.veltelio.uniwell.presentation.common.dialog.RateDishesBottomSheet

class RateDishesStarClickListener(private val sheet: RateDishesBottomSheet, private val starIndex: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        sheet.updateStarView(starIndex + 1)
        // The rating is counted from the views selected after the update, not taken from starIndex
        // + 1.
        val rateCount = sheet.starViews.filter { it.isSelected }.size
        sheet.setFragmentResult(
            "com.veltelio.uniwell.event.rate.dishes.fragment.closed",
            bundleOf(
                "com.veltelio.uniwell.key.value.rate.dishes" to rateCount,
                "com.veltelio.uniwell.key.value.course.id" to sheet.hintText
            )
        )
    }
}
