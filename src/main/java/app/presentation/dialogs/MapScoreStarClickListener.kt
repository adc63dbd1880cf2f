/*
 * On a star tap, gives haptic feedback, then sends the one-based rating to the view model's events
 * and the confirm-enabled flag to its effects.
 */
package app.presentation.dialogs

import android.view.HapticFeedbackConstants
import android.view.View
import com.veltelio.uniwell.presentation.common.dialog.DraveBexBottomSheet

class MapScoreStarClickListener(private val sheet: DraveBexBottomSheet, private val starIndex: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        val viewModel = sheet.viewModel
        // Index 0 gives rating 1.
        val rating = starIndex + 1
        viewModel.events.trySend(rating)
        // Confirmation is possible only once at least one star is chosen
        viewModel.effects.trySend(rating > 0)
    }
}
