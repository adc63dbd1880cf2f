/*
 * Renders ingredient details into IngredientDetailsDialog whenever its ui state arrives. Hidden
 * and Shown leave the dialog untouched. Only Selected writes the ingredient's name, formatted
 * amount and photo into the dialog's binding, then hands the whole state to the dialog's
 * controller. The photo loads from the image URL with the placeholder drawable shown meanwhile, or
 * is the placeholder alone when the URL is null or empty.
 */
package app.mealplan2

import com.veltelio.uniwell.R

import app.mealplan3.IngredientState
import app.ui2.ResourceUtils
import app.ui2.loadImage
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.IngredientDetailsDialog

class IngredientDetailsObserver(
    private val dialog: IngredientDetailsDialog
) : suspend (IngredientState) -> Unit {
    override suspend fun invoke(uiState: IngredientState) {
        when (uiState) {
            IngredientState.Hidden,
            IngredientState.Shown -> {}
            is IngredientState.Selected -> with(uiState.ingredient) {
                with(dialog.binding) {
                    title.text = name
                    amount.text = dialog.unitFormatter.formatIngredient(uiState.ingredient)
                    val url = imageUrl
                    if (!url.isNullOrEmpty()) {
                        photo.loadImage(
                            image = url,
                            placeholder = ResourceUtils.getDrawable(
                                photo.context,
                                R.drawable.placeholder_1_1
                            )
                        )
                    } else {
                        // Without an image URL the placeholder itself is shown
                        val placeholder = ResourceUtils.getDrawable(
                            photo.context,
                            R.drawable.placeholder_1_1
                        )
                        // If getDrawable returns null, the photo view keeps whatever image it
                        // already had.
                        if (placeholder != null) {
                            photo.loadImage(placeholder)
                        }
                    }
                }
                dialog.controller.setData(uiState)
            }
        }
    }
}
