/*
 * Binds an inflated ingredient-swap view with a LinearLayout root. bind casts the root, then finds
 * the toolbar, the search field and the list, and throws if any id is absent.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.R

/**
 * View binding of f_recipe_swap_ingredient: the ingredient swap screen: toolbar, search field and list.
 */
class FRecipeSwapIngredientBinding private constructor(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val searchView: SearchView,
    val list: EpoxyRecyclerView,
) : ViewBinding {
    /**
     * Typed as LinearLayout so callers need no cast.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The searchView id must name an androidx.appcompat SearchView, not the platform one.
         */
        @JvmStatic
        fun bind(view: View): FRecipeSwapIngredientBinding = FRecipeSwapIngredientBinding(
            view as LinearLayout,
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.searchView),
            view.requireViewById(R.id.list),
        )
    }
}
