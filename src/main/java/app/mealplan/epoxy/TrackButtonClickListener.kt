/*
 * A click only calls hideKeyboard, starting from the card binding's track button view.
 */
package app.mealplan.epoxy

import android.view.View
import app.ui.binding.CardItemBinding
import app.ui2.hideKeyboard

class TrackButtonClickListener(
    private val item: CardItemBinding,
    private val owner: MealItemModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(item) {
            trackButton.hideKeyboard()
        }
    }
}
