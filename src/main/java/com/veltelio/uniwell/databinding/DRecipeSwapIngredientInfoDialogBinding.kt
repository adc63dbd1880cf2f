package com.veltelio.uniwell.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding of d_recipe_swap_ingredient_info_dialog: the sheet looks up no views of its own.
 */
class DRecipeSwapIngredientInfoDialogBinding private constructor(
    private val rootView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): DRecipeSwapIngredientInfoDialogBinding = DRecipeSwapIngredientInfoDialogBinding(view)
    }
}
