package com.veltelio.uniwell.presentation.recipe.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

/** The actions of the cooking mode destination in the recipe graphs. */
class CookingModeFragmentDirections private constructor() {
    companion object {
        /**
         * To the full recipe screen, with no arguments: the graphs give cooking mode no action
         * there, so this names the recipe destination itself (navigate takes either id).
         */
        fun actionCookingModeFragmentToRecipeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.recipe_fragment)
    }
}
