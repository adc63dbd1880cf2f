/*
 * Parcelable flags for which recipe controls (favorites, swap, track) are enabled. The constructor
 * defaults turn all of them off, and the companion offers three presets.
 */
package com.veltelio.uniwell.presentation.recipe.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecipeControlsSettings(
    val favoritesEnabled: Boolean = false,
    val swapEnabled: Boolean = false,
    val trackEnabled: Boolean = false,
) : Parcelable {
    companion object {
        val DEFAULT = RecipeControlsSettings(
            favoritesEnabled = true,
            swapEnabled = true,
            trackEnabled = true
        )

        val ALL_EXCEPT_FAVORITES = RecipeControlsSettings(
            favoritesEnabled = false,
            swapEnabled = true,
            trackEnabled = true
        )

        /**
         * Equal to the no-argument constructor: every flag is false.
         */
        val NONE = RecipeControlsSettings()
    }
}
