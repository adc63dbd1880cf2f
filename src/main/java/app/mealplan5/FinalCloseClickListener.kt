/*
 * Sends the final screen's button click to the parent's onConfirm when the flag is true and to
 * onCloseClicked otherwise; nothing happens while communication is null.
 */
package app.mealplan5

import android.view.View

class FinalCloseClickListener(private val isConfirmAction: Boolean, private val fragment: FollowMealPlanFinalFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            if (isConfirmAction) {
                communication?.onConfirm()
            } else {
                communication?.onCloseClicked()
            }
        }
    }
}
