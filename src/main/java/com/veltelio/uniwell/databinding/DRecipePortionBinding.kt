/*
 * Wraps a LinearLayout root and finds under it the close image, the amount field, the
 * AutoCompleteTextView for the unit and the save button.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of d_recipe_portion: the portion sheet: close, amount, unit choice and save.
 */
class DRecipePortionBinding private constructor(
    private val rootView: LinearLayout,
    val closeImageView: ImageView,
    val amountEditText: EditText,
    val suggestionInput: AutoCompleteTextView,
    val saveButton: Button,
) : ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The root cast comes first, so a root that is not a LinearLayout throws
         * ClassCastException before any id is looked up.
         */
        @JvmStatic
        fun bind(view: View): DRecipePortionBinding = DRecipePortionBinding(
            view as LinearLayout,
            view.requireViewById(R.id.closeImageView),
            view.requireViewById(R.id.amountEditText),
            view.requireViewById(R.id.suggestionInput),
            view.requireViewById(R.id.saveButton),
        )
    }
}
