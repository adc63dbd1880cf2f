/*
 * Describes which recipe screen variant to open and with what arguments, as a Parcelable sealed
 * hierarchy so any variant can be written to a Parcel. Every variant carries alteTor and source.
 * RecipeTab, ShoppingListRecipe and TrackDialog locate content by course calculation id and date.
 * FavoriteTab and CustomRecipeTab locate it by their own id plus a meal id.
 */
package com.veltelio.uniwell.presentation.recipe.models

import android.os.Parcelable
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import kotlinx.parcelize.Parcelize
import app.recipe.model.RecipeControlsSettings

sealed class RecipeContentType() : Parcelable {

    /**
     * Abstract so callers can read alteTor and source from any variant without matching on the
     * subtype.
     */
    abstract val alteTor: AlteTor
    abstract val source: Event.SourceValue

    /**
     * The only variant with successMsg; otherwise it has the same fields as ShoppingListRecipe.
     */
    @Parcelize
    data class RecipeTab(
        val courseId: String,
        val courseCalculationId: String,
        val date: LocalDateArgWrapper,
        val controlsSettings: RecipeControlsSettings,
        val successMsg: String,
        override val alteTor: AlteTor,
        override val source: Event.SourceValue
    ) : RecipeContentType()

    @Parcelize
    data class ShoppingListRecipe(
        val courseId: String,
        val courseCalculationId: String,
        val date: LocalDateArgWrapper,
        val controlsSettings: RecipeControlsSettings,
        override val alteTor: AlteTor,
        override val source: Event.SourceValue
    ) : RecipeContentType()

    /**
     * Holds no course, date or controls settings, only the favourite and meal ids.
     */
    @Parcelize
    data class FavoriteTab(
        val favoriteId: String,
        val mealId: String,
        override val alteTor: AlteTor,
        override val source: Event.SourceValue
    ) : RecipeContentType()

    @Parcelize
    data class CustomRecipeTab(
        val customRecipeId: String,
        val mealId: String,
        override val alteTor: AlteTor,
        override val source: Event.SourceValue
    ) : RecipeContentType()

    /**
     * Unlike the other course-based variants, it has no courseId or controlsSettings.
     */
    @Parcelize
    data class TrackDialog(
        val courseCalculationId: String,
        override val alteTor: AlteTor,
        val date: LocalDateArgWrapper,
        override val source: Event.SourceValue
    ) : RecipeContentType()
}
