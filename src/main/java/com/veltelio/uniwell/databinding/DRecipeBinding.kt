package com.veltelio.uniwell.databinding

import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of d_recipe: the sheet that hosts the recipe detail navigation graph.
 */
class DRecipeBinding private constructor(
    private val rootView: View,
    val recipeDetail: FragmentContainerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): DRecipeBinding = DRecipeBinding(
            view,
            view.requireViewById(R.id.recipeDetail),
        )
    }
}
