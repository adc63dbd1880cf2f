/*
 * Turns a CourseDetailsState into the rows of a recipe details screen. The screen is built with
 * Epoxy. buildModels picks the branch by state. The Default branch emits rows in a fixed order:
 * brief info, name, calories, macros, an optional edit button, essential ingredients with a
 * servings stepper, to-taste ingredients, preparation steps with an optional cooking button, and a
 * rating card. The host sets the public listener properties. Some listeners are passed on as the
 * value they hold at build time, while others are wrapped in lambdas that read the property when
 * tapped.
 */
package com.veltelio.uniwell.presentation.recipe.adapter.controller

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import app.epoxy.model.BriefCourseInfoEpoxyModel
import app.epoxy.model.FoodCaloriesEpoxyModel
import app.epoxy.model.FoodEnergyEpoxyModel
import app.epoxy.model.RateDishEpoxyModel
import app.epoxy.model.ServingEpoxyModel
import epoxy.models.SpaceItemDividerEpoxyModel
import app.epoxy.models.BigTitleEpoxyModel_
import app.epoxy.models.RecipeButtonEpoxyModel
import app.epoxy.models.SecondaryMediumButtonEpoxyModel
import app.epoxy.models.StepModel
import app.epoxy.models.TitleEpoxyModel_
import app.epoxy.models.TitleUiTextModel2
import app.model5.Ingredient
import app.mealplan.epoxy.ProductAmountEpoxyModel_
import app.recipe.model.CourseDetailsState
import app.base.UiText
import app.ui2.formatTime
import app.amounts.UnitFormatter

/**
 * The context resolves strings and formats the eating time, and the unitFormatter turns each
 * amount into display text.
 */
class RecipeController(
    private val context: Context,
    private val unitFormatter: UnitFormatter,
) : TypedEpoxyController<CourseDetailsState>() {

    /**
     * Nullable hooks the host assigns; a null hook makes its row's taps do nothing.
     */
    var onIngredientClick: ((Ingredient) -> Unit)? = null
    var infoClickListener: (() -> Unit)? = null
    var startCookingClickListener: (() -> Unit)? = null
    /**
     * This one is handed to the model directly, so it must be set before the data is submitted or
     * the edit button keeps the old value until the next build.
     */
    var editRecipeClickListener: (() -> Unit)? = null
    var onServingIncreased: (() -> Unit)? = null
    var onServingDecreased: (() -> Unit)? = null

    var onRatingSetListener: ((Int) -> Unit)? = null
    var onGiveFeedBackClicked: (() -> Unit)? = null
    var onNoFeedBackClicked: (() -> Unit)? = null

    /**
     * Each row is added only when its data exists. An empty ingredient or step list drops the
     * whole section, header included.
     */
    private fun handleDefaultState(state: CourseDetailsState.Default) {
        val recipeDetails = state.recipeDetails
        val isNeedShowInfo = state.isNeedShowMessage

        // Brief info
        BriefCourseInfoEpoxyModel().apply {
            id("brief_info")
            // A null eating time is shown as an empty string, not left unset.
            eatingTime(recipeDetails.eatingTime?.let { it.formatTime(context) }.orEmpty())
            // Custom recipes never get a cooking time; the formatter result is only set for the
            // others.
            if (recipeDetails.hasCustomRecipeId.not()) cookingTime(
                unitFormatter.formatAmount(recipeDetails.cookingTime, true).toString()
            )
        }.addTo(this)

        // Food Name
        BigTitleEpoxyModel_().apply {
            id("course_title")
            title(recipeDetails.name)
        }.addTo(this)

        // Food calories
        FoodCaloriesEpoxyModel().apply {
            id("food_calories")
            calories(unitFormatter.formatAmount(recipeDetails.calories, true).toString())
        }.addTo(this)

        // Food energy
        FoodEnergyEpoxyModel().apply {
            id("course_energy")
            proteins(unitFormatter.formatAmount(recipeDetails.proteins, true).formatValue())
            carbs(unitFormatter.formatAmount(recipeDetails.carbs, true).formatValue())
            fats(unitFormatter.formatAmount(recipeDetails.fats, true).formatValue())
        }.addTo(this)

        // The edit button and the space above it both appear only when the state carries a
        // calculation id.
        if (state.hasCalculationId) {
            SpaceItemDividerEpoxyModel().apply {
                id("edit_button_space")
                setSpaceResId(R.dimen.default_spacing)
            }.addTo(this)
            RecipeButtonEpoxyModel().apply {
                id("edit_button")
                text(UiText.Resource(R.string.common_edit))
                iconRes(R.drawable.ic_edit)
                clickListener(editRecipeClickListener)
            }.addTo(this)
        }

        if (recipeDetails.essentialsIngredients.isNotEmpty()) {
            val list = recipeDetails.essentialsIngredients
            TitleUiTextModel2().apply {
                id("essentials_title")
                title(state.titleEssentialIngredients)
                paddingTop(R.dimen.default_spacing)
                showDivider(true)
            }.addTo(this)
            ServingEpoxyModel().apply {
                id("food_serving")
                // Both stepper callbacks are wrapped in lambdas, so they read onServingDecreased
                // and onServingIncreased at tap time and pick up later reassignments without a
                // rebuild.
                servingsListener { onServingDecreased?.invoke() }
                onIncrease { onServingIncreased?.invoke() }
                // The same portionSize feeds the stepper and every ingredient amount below, so
                // both sections show one serving count.
                servings(state.portionSize)
                showInfo(isNeedShowInfo)
            }.addTo(this)
            list.forEachIndexed { index, ingredient ->
                ProductAmountEpoxyModel_().apply {
                    id(ingredient.calculationId)
                    title(ingredient.name)
                    brandName(ingredient.brandName.orEmpty())
                    // The portion size is passed as a Float, so a portionSize of 2 reaches
                    // formatIngredient as 2.0f.
                    amount(unitFormatter.formatIngredient(ingredient, state.portionSize.toFloat()))
                    showInfoIcon(ingredient.isReadyToEat)
                    ingredient.imageUrl?.let { imageUrl(it) }
                    secondaryClickAction(infoClickListener)
                    // Every row except the last gets an underline; with three ingredients, indexes
                    // 0 and 1 are underlined and 2 is not.
                    showUnderline(index < list.lastIndex)
                    infoClickAction { onIngredientClick?.invoke(ingredient) }
                }.addTo(this)
            }
        }
        // This section mirrors the essentials block, but it has no servings stepper and no top
        // padding on its title.
        if (recipeDetails.tasteIngredients.isNotEmpty()) {
            val list = recipeDetails.tasteIngredients
            TitleUiTextModel2().apply {
                id("taste_title")
                title(state.titleToTasteIngredients)
                showDivider(true)
            }.addTo(this)
            list.forEachIndexed { index, ingredient ->
                ProductAmountEpoxyModel_().apply {
                    id(ingredient.calculationId)
                    title(ingredient.name)
                    brandName(ingredient.brandName.orEmpty())
                    amount(unitFormatter.formatIngredient(ingredient, state.portionSize.toFloat()))
                    showInfoIcon(ingredient.isReadyToEat)
                    ingredient.imageUrl?.let { imageUrl(it) }
                    secondaryClickAction(infoClickListener)
                    showUnderline(index < list.lastIndex)
                    infoClickAction { onIngredientClick?.invoke(ingredient) }
                }.addTo(this)
            }
        }
        if (recipeDetails.preparationSteps.isNotEmpty()) {
            val list = recipeDetails.preparationSteps
            TitleEpoxyModel_().apply {
                id("cooking_title")
                title(context.getString(R.string.course_cooking_cooking_instructions))
            }.addTo(this)
            SpaceItemDividerEpoxyModel().apply {
                id("cooking_title_divider")
                setSpaceResId(R.dimen.default_spacing)
                // The divider under the title shows only when the cooking button below is absent,
                // so the two never stack.
                showDivider(state.showCalculationDetails.not())
            }.addTo(this)
            if (state.showCalculationDetails) {
                SecondaryMediumButtonEpoxyModel().apply {
                    id("cooking_mode_button")
                    textResId(R.string.cook_cooking)
                    clickListener { startCookingClickListener?.invoke() }
                }.addTo(this)
                SpaceItemDividerEpoxyModel().apply {
                    id("cooking_button_divider")
                    setSpaceResId(R.dimen.default_spacing)
                }.addTo(this)
            }
            list.forEachIndexed { index, cookingStep ->
                StepModel().apply {
                    // Step ids come from the position in the list, not the text. Editing a step's
                    // text keeps its id, but inserting a step shifts every later id.
                    id("cookingStep_${index}")
                    text(cookingStep)
                    // Numbering is one-based, so the step at index 0 is labelled 1.
                    stepNumber(index + 1)
                    showUnderline(index < recipeDetails.preparationSteps.lastIndex)
                }.addTo(this)
            }
        }
        val recipeRate = recipeDetails.userRating

        // A rating of -1 hides the card, as does showCourseCalculation being false; any other
        // value, including 0, shows it.
        if ((recipeRate == -1).not() && state.showCourseCalculation) {
            SpaceItemDividerEpoxyModel().apply {
                id("rate_divider")
                setSpaceResId(R.dimen.default_double_spacing)
            }.addTo(this)
            RateDishEpoxyModel().apply {
                // The course id is part of the model id, so a different course yields a new model
                // rather than a rebind.
                id("rate_dish_${state.courseId}")
                rating(recipeRate)
                feedbackMode(state.isAskForFeedback)
                // The rating and feedback listeners are captured as their current values when the
                // models are built.
                onRatingChanged(onRatingSetListener)
                onPositiveClick(onGiveFeedBackClicked)
                onNegativeClick(onNoFeedBackClicked)
            }.addTo(this)
        }
    }

    override fun buildModels(state: CourseDetailsState) {
        // The Hidden state adds no models, so the list is emptied.
        when (state) {
            is CourseDetailsState.Default -> handleDefaultState(state)
            is CourseDetailsState.Hidden -> Unit
        }
    }

    /**
     * Static entry points that fire the controller's current stepper callbacks; a null callback
     * makes them no-ops.
     */
    companion object {
        /** The servings stepper's plus (the shared DispatchLambda's selector 1). */
        @JvmStatic
        fun invokeServingIncreased(controller: RecipeController) {
            controller.onServingIncreased?.invoke()
        }

        /** The servings stepper's minus (the shared ObjectDispatchFunction's selector 0). */
        @JvmStatic
        fun invokeServingDecreased(controller: RecipeController) {
            controller.onServingDecreased?.invoke()
        }
    }
}
