/*
 * Shows a static ingredient info bottom sheet from its layout, styled with the
 * BottomSheetIngredientInfo theme. It reads no arguments and returns no result.
 */
package com.veltelio.uniwell.presentation.recipe.dialog

import android.app.Dialog
import android.os.Bundle
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DRecipeSwapIngredientInfoDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class RecipeIngredientInfoBottomSheet : BaseBottomSheetFragment(R.layout.d_recipe_swap_ingredient_info_dialog) {
    private val binding by viewBinding(DRecipeSwapIngredientInfoDialogBinding::bind)

    /**
     * The override makes onCreateDialog build the sheet with this style, because that method
     * passes the theme value.
     */
    override fun getTheme() = R.style.BottomSheetIngredientInfo

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener {
        }
        return dialog
    }
}
