/*
 * Asks the user to confirm editing the recipe or editing, swapping or deleting an ingredient. The
 * title, message and positive label come from the navigation arguments. The choice is not sent
 * when a button is pressed. The positive button only sets a flag, and onDestroy turns that flag
 * into a fragment result carrying the type, source and ingredient id. Cancelling, or any other way
 * out, sends nothing.
 */
package com.veltelio.uniwell.presentation.recipe.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.dialog.BaseDialogFragment
import app.recipe.dialogs.RecipeConfirmAlertDialogArgs
import analytics.Analytics
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.models.RecipeAlertType
import com.veltelio.uniwell.presentation.recipe.models.RecipeSource

class RecipeConfirmAlertDialog(private val analytics: Analytics) : BaseDialogFragment() {
    private val args: RecipeConfirmAlertDialogArgs by navArgs()
    /**
     * Only the positive button sets this to true, and only onDestroy reads it.
     */
    private var shouldNotifyClosed = false


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches cannot close the dialog, so one of the two buttons
        // always ends it.
        isCancelable = false
        // The EditButton source takes precedence over the type. For example, the source EditButton
        // with the type DeleteIngredient still shows the recipe edit warning.
        val (title, message, positiveButton) = if (args.recipeSource == RecipeSource.EditButton) {
            Triple(getString(R.string.recipe_edit_warning_dialog_title), getString(R.string.recipe_edit_warning_dialog_message), getString(R.string.recipe_edit_warning_dialog_positive))
        } else {
            // This when is used as an expression and has no else branch, so adding a
            // RecipeAlertType value requires a new branch here.
            when (args.type) {
                // Uses the same positive label as the recipe edit warning.
                RecipeAlertType.EditIngredient -> Triple(getString(R.string.recipe_edit_ingredient_warning_dialog_title), getString(R.string.recipe_edit_ingredient_warning_dialog_message), getString(R.string.recipe_edit_warning_dialog_positive))
                RecipeAlertType.SwapIngredient -> Triple(getString(R.string.swap_ingredient_warning_dialog_title), getString(R.string.swap_ingredient_warning_dialog_message), getString(R.string.swap_ingredient_warning_dialog_positive))
                RecipeAlertType.DeleteIngredient -> Triple(getString(R.string.delete_ingredient_warning_dialog_title), getString(R.string.delete_ingredient_warning_dialog_message), getString(R.string.delete_ingredient_warning_dialog_positive))
            }
        }
        val negativeButton = getString(R.string.universal_cancel)

        return AlertDialog.Builder(context, theme)
            .setCancelable(false)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton) { _, _ ->
                shouldNotifyClosed = true
            }
            .setNegativeButton(negativeButton) { _, _ -> }
            .create()
    }

    /**
     * Sending the result here means the listener receives it after the dialog has gone.
     */
    override fun onDestroy() {
        // Reports the confirmed choice back to the fragment that opened the dialog
        if (shouldNotifyClosed) {
            // The listener must use these same literal keys. The type and source values are sent
            // exactly as they were received.
            setFragmentResult(
                requestKey = "com.veltelio.uniwell.recipe.confirm.alert.closed",
                result = bundleOf(
                    "com.veltelio.uniwell.recipe.confirm.alert.type" to args.type,
                    "com.veltelio.uniwell.recipe.confirm.alert.source" to args.recipeSource,
                    "com.veltelio.uniwell.recipe.confirm.ingredient.id" to args.ingredientId
                )
            )
        }
        super.onDestroy()
    }
}
