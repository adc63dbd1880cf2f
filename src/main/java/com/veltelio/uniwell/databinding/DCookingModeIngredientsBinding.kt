/*
 * Wraps a given view as the root and finds the Epoxy ingredients list under it by
 * R.id.recyclerView.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.R

/**
 * View binding of d_cooking_mode_ingredients: the cooking mode's ingredients list.
 */
class DCookingModeIngredientsBinding private constructor(
    private val rootView: View,
    val recyclerView: EpoxyRecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * requireViewById throws IllegalArgumentException when no view under view has this id.
         */
        @JvmStatic
        fun bind(view: View): DCookingModeIngredientsBinding = DCookingModeIngredientsBinding(
            view,
            view.requireViewById(R.id.recyclerView),
        )
    }
}
