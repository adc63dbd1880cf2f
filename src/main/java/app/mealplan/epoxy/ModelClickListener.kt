/*
 * On a click, passes the owner's item id and the card binding's value text view to the owner's
 * textHandler; when the handler is null the click does nothing.
 */
package app.mealplan.epoxy

import android.view.View
import app.ui.binding.CardItemBinding

class ModelClickListener(
    private val item: CardItemBinding,
    private val owner: MealItemModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(owner) {
            with(item) {
                textHandler?.invoke(
                    itemId,
                    valueText
                )
            }
        }
    }
}
