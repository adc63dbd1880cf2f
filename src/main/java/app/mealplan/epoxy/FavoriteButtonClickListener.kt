/*
 * On each click, hides the keyboard starting from the favorites button, starts the icon animation,
 * and sets the label to the change string.
 */
package app.mealplan.epoxy

import android.view.View
import app.R
import app.ui.binding.CardItemBinding
import app.ui2.hideKeyboard

class FavoriteButtonClickListener(
    private val item: CardItemBinding,
    private val owner: MealItemModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(item) {
            favoritesButtonView.hideKeyboard()

            // Checking isAnimating keeps a repeated click from restarting an animation that is
            // already running.
            if (!icon.isAnimating) {
                icon.playAnimation()
            }

            labelText.text = root.context.getString(R.string.fragment_meal_plan_change)
        }
    }
}
