/*
 * Builds the NavDirections for each action leaving the recipe screen. Every companion function
 * pairs one action id with a new Bundle, filled with the caller's data under fixed string keys.
 * Some functions pass a whole object as one Parcelable. Others split a model into separate
 * primitive or Serializable entries. The navigation component then reads these entries back by key
 * at the destination.
 */
package com.veltelio.uniwell.presentation.recipe.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import app.course.model.CourseKey
import app.recipe.model.RecipeEditScreenData
import app.recipe.model.RecipeIngredientOptionsDialogData
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.domain.cylarex.models.Feature
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import com.veltelio.uniwell.presentation.recipe.models.RecipeConfirmAlertData
import com.veltelio.uniwell.presentation.recipe.models.RecipeSwapScreenData

/**
 * The actions of the recipe destination in nav_recipe. Argument keys are the ones the
 * destinations' Args classes read.
 */
class RecipeFragmentDirections private constructor() {

    /**
     * Private, so callers only ever see NavDirections. The arguments getter hands back the very
     * Bundle built in the factory call, not a copy.
     */
    private data class Action(override val actionId: Int, private val args: Bundle) : NavDirections {
        override val arguments: Bundle get() = args
    }

    companion object {
        fun actionRecipeFragmentToCylaRex(feature: Feature): NavDirections =
            Action(R.id.action_recipeFragment_to_cylaRex, Bundle().apply { putSerializable("feature", feature) })

        /**
         * The date may be null; the "date" key is still written, mapped to null, so the
         * destination sees a present key with no value.
         */
        fun actionRecipeFragmentToSwapSelectDishFragment(
            courseId: String,
            alteTor: AlteTor,
            date: LocalDateArgWrapper?,
        ): NavDirections = Action(R.id.action_recipe_fragment_to_swap_select_dish, Bundle().apply {
            putString("courseId", courseId)
            putSerializable("alteTor", alteTor)
            putSerializable("date", date)
        })

        /**
         * The alert data is flattened into four entries. Note that its source field travels under
         * the key "recipeSource", not "source".
         */
        fun actionRecipeFragmentToConfirmRecipeAlertBottomNavFragment(data: RecipeConfirmAlertData): NavDirections =
            Action(R.id.action_recipeFragment_to_recipeConfirmAlertDialog, Bundle().apply {
                putSerializable("type", data.type)
                putString("courseId", data.courseId)
                putSerializable("recipeSource", data.source)
                putString("ingredientId", data.ingredientId)
            })

        /**
         * Mixes three Bundle types: the calculation id as a String, alteTor and date as
         * Serializable, and editIngredientData as a Parcelable under "ingredientData".
         */
        fun actionRecipeFragmentToEditRecipeNavFragment(data: RecipeEditScreenData): NavDirections =
            Action(R.id.action_recipeFragment_to_editRecipe, Bundle().apply {
                putString("courseCalculationId", data.courseCalculationId)
                putSerializable("alteTor", data.alteTor)
                putSerializable("date", data.date)
                putParcelable("ingredientData", data.editIngredientData)
            })

        /**
         * Unlike the other edit actions, the whole swap data object goes as one Parcelable under
         * "data".
         */
        fun actionRecipeFragmentToSwapIngredientNavFragment(recipeSwapScreenData: RecipeSwapScreenData): NavDirections =
            Action(R.id.action_recipe_fragment_to_recipe_swap_ingredient_fragment, Bundle().apply {
                putParcelable("data", recipeSwapScreenData)
            })

        fun actionRecipeFragmentToRecipeOptionsDialog(data: RecipeIngredientOptionsDialogData): NavDirections =
            Action(R.id.action_recipe_fragment_to_recipe_options_bottom_sheet, Bundle().apply {
                putString("ingredientId", data.ingredientId)
                putString("ingredientName", data.ingredientName)
            })

        /**
         * Only two fields of the CourseKey are sent, e.g. a courseId and isFirstTrack = true
         * become two separate entries.
         */
        fun actionRecipeFragmentToAnimationFragment(data: CourseKey): NavDirections =
            Action(R.id.action_recipeFragment_to_trackAnimationDialog, Bundle().apply {
                putString("courseId", data.courseId)
                putBoolean("isFirstTrack", data.isFirstTrack)
            })

        /**
         * The calendar info passes through whole as a Parcelable.
         */
        fun actionRecipeFragmentToCalendarDialog(calendarInfo: CalendarInfo): NavDirections =
            Action(R.id.action_recipeFragment_to_calendarDialog, Bundle().apply {
                putParcelable("calendarInfo", calendarInfo)
            })
    }
}
