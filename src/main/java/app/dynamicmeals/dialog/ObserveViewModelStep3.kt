/*
 * Briefly reveals the view tagged with the follow-meal-plan string inside the dialog's second
 * fragment container, then hides it again one second later.
 */
package app.dynamicmeals.dialog

import android.view.View
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.rensafen.dialog.RensaFenDialog
import app.ui.binding.FragmentPairBinding

internal class ObserveViewModelStep3(
    private val dialog: RensaFenDialog
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        // Throws ClassCastException if the dialog holds any other binding type.
        val binding = dialog.binding.value as FragmentPairBinding
        val tag = dialog.getString(R.string.follow_meal_plan_tag)
        val viewWithTag: View? = binding.secondFragment.findViewWithTag(tag)
        // Does nothing when no view carries the tag.
        viewWithTag?.run {
            visibility = View.VISIBLE
            postDelayed({ visibility = View.GONE }, 1000L)
        }
    }
}
