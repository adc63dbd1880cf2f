/*
 * Forwards a click to the owner model's textHandler, along with the model's item id and the
 * holder's value text view. Both are read at click time, and when no handler is set the click does
 * nothing.
 */
package app.mealplan.epoxy

import android.view.View

class HolderClickListener(
    private val owner: MealItemModel,
    private val holder: MealItemModel.MealItemHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(owner) {
            with(holder) {
                textHandler?.invoke(
                    itemId,
                    binding.valueText
                )
            }
        }
    }
}
