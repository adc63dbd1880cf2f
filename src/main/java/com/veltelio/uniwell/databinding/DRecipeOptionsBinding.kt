/*
 * Finds the edit, swap and delete text views of the ingredient options sheet under a given root
 * and keeps that root.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of d_recipe_options: the edit, swap and delete options of a recipe ingredient.
 */
class DRecipeOptionsBinding private constructor(
    private val rootView: View,
    val editTextView: TextView,
    val swapTextView: TextView,
    val deleteTextView: TextView,
) : ViewBinding {
    /**
     * The root is whatever view was passed to bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lookups run edit, swap, delete, and the first absent id throws.
         */
        @JvmStatic
        fun bind(view: View): DRecipeOptionsBinding = DRecipeOptionsBinding(
            view,
            view.requireViewById(R.id.edit_text_view),
            view.requireViewById(R.id.swap_text_view),
            view.requireViewById(R.id.delete_text_view),
        )
    }
}
