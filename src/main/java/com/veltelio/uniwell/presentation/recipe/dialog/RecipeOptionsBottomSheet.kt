/*
 * Offers edit, swap and delete actions for one ingredient. Each click records the matching
 * RecipeAlertType and dismisses the sheet. When the fragment is destroyed, the recorded type and
 * the ingredient id are sent as a fragment result. Closing the sheet any other way leaves the type
 * null and sends nothing.
 */
package com.veltelio.uniwell.presentation.recipe.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import app.recipe.dialogs.RecipeOptionsBottomSheetArgs
import app.ui.util2.setThrottledClickListener
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DRecipeOptionsBinding
import com.veltelio.uniwell.presentation.recipe.models.RecipeAlertType
import com.google.android.material.bottomsheet.BottomSheetDialog

class RecipeOptionsBottomSheet : BaseBottomSheetFragment(R.layout.d_recipe_options) {
    private val args: RecipeOptionsBottomSheetArgs by navArgs()
    private val binding by viewBinding(DRecipeOptionsBinding::bind)
    /**
     * Stays null until an option is clicked, and that null is what suppresses the result in
     * onDestroy.
     */
    internal var alertType: RecipeAlertType? = null

    override fun getTheme() = R.style.BottomSheetIngredientInfo

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener {
        }
        return dialog
    }

    /**
     * Runs after the dismiss, so the result is sent once per closed sheet, and only if an option
     * was picked.
     */
    override fun onDestroy() {
        // Reports the chosen option back to the fragment that opened the sheet
        alertType?.let {
            // The listener must use these literal keys to read the chosen type and the ingredient
            // id.
            setFragmentResult(
                requestKey = "com.veltelio.uniwell.recipe.options.dialog.closed",
                result = bundleOf(
                    "com.veltelio.uniwell.recipe.options.dialog.type" to it,
                    "com.veltelio.uniwell.recipe.options.dialog.ingredient.id" to args.ingredientId
                )
            )
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The type must be set before dismiss, because onDestroy reads it. The throttled listener
        // limits repeated taps.
        binding.editTextView.setThrottledClickListener {
            alertType = RecipeAlertType.EditIngredient
            dismiss()
        }
        binding.swapTextView.setThrottledClickListener {
            alertType = RecipeAlertType.SwapIngredient
            dismiss()
        }
        binding.deleteTextView.setThrottledClickListener {
            alertType = RecipeAlertType.DeleteIngredient
            dismiss()
        }
    }
}
