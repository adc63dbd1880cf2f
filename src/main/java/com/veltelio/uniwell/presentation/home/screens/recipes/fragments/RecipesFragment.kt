/*
 * A BaseFragment that adds nothing except reporting R.id.recipesFragment as its destination id.
 */
package com.veltelio.uniwell.presentation.home.screens.recipes.fragments

import app.dialog.BaseFragment
import com.unimeal.android.R

class RecipesFragment : BaseFragment() {
    override val destinationId: Int
        get() = R.id.recipesFragment
}
