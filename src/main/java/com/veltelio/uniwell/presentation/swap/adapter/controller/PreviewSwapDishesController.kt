/*
 * Turns one set of dish details into the Epoxy rows of a swap preview, in a fixed order: the image
 * with up to two labels, a summary line, the title, the macros, the essentials and taste
 * ingredient groups, then a cooking header and numbered steps. Callers push data through
 * setUiState. The two click lambdas are read while the models are built, so set them before the
 * data arrives.
 */
package com.veltelio.uniwell.presentation.swap.adapter.controller

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import courseinfo.briefCourseInfo
import courseinfo.foodEnergy
import dividers.spaceItemDivider
import app.meal.QuariRixDetails
import products.mealProductAmount
import recipe.recipeImage
import app.ui2.formatTime
import titles.bigTitle
import titles.step
import components.title
import app.amounts.UnitFormatter

/**
 * Builds the swap preview from one QuariRixDetails: image, summary, macros, ingredient groups,
 * then numbered cooking steps.
 */
class PreviewSwapDishesController(
    private val context: Context,
    private val unitFormatter: UnitFormatter,
) : TypedEpoxyController<QuariRixDetails>() {

    /**
     * Passed to the image row's onClick. A change takes effect only on the next build.
     */
    var onClickCloseButton: (() -> Unit)? = null
    /**
     * Shared by the info icon of every ingredient row in both groups.
     */
    var infoClickListener: (() -> Unit)? = null

    /** The preview's dish as it loads: the list is built once the details are there. */
    fun setUiState(details: QuariRixDetails?) {
        // Null details are skipped, so the rows built last stay on screen.
        details?.let(::setData)
    }

    override fun buildModels(quariRixDetails: QuariRixDetails) {
        recipeImage {
            id("course_image")
            // At most two labels are shown. With three labels, the first two titles fill the slots
            // and the third is dropped.
            if (quariRixDetails.labelList.isNotEmpty()) {
                firstMealLabel(quariRixDetails.labelList.first().title)
                if (quariRixDetails.labelList.size > 1) {
                    secondMealLabel(quariRixDetails.labelList[1].title)
                }
            }
            // A missing image URL becomes an empty string.
            imageUrl(quariRixDetails.image.orEmpty())
            onClick(onClickCloseButton)
        }

        spaceItemDivider {
            id("image_divider")
            spaceResId(R.dimen.margin_s)
        }

        briefCourseInfo {
            id("brief_info")
            withPadding(true)
            firstText(quariRixDetails.eatingTime?.formatTime(context).orEmpty())
            // The calories and the cooking time pass through formatAmount before they are shown as
            // text.
            thirdText(unitFormatter.formatAmount(quariRixDetails.calories, true).toString())
            secondText(unitFormatter.formatAmount(quariRixDetails.cookingTime, true).toString())
        }

        bigTitle {
            id("course_title")
            useOwnPadding(true)
            title(quariRixDetails.name)
        }

        foodEnergy {
            id("course_energy")
            withPadding(true)
            // The macros are set in protein, carbs, fats order, each wrapped as a grams span.
            firstText(UnitFormatter.gramsSpan(unitFormatter.formatAmount(quariRixDetails.proteins, true)))
            secondText(UnitFormatter.gramsSpan(unitFormatter.formatAmount(quariRixDetails.carbs, true)))
            thirdText(UnitFormatter.gramsSpan(unitFormatter.formatAmount(quariRixDetails.fats, true)))
        }

        // The group header is added together with the first item, so an empty list adds no header.
        quariRixDetails.essentialsIngredients.forEachIndexed { index, ingredient ->
            if (index == 0) {
                title {
                    id("essentials_title")
                    title(context.getString(R.string.recipe_essentials_title))
                    useOwnPadding(true)
                }
            }
            mealProductAmount {
                // calculationId serves as the model id here and in the taste group, so it must not
                // repeat across either list.
                id(ingredient.calculationId)
                title(ingredient.name)
                brandName(ingredient.brandName.orEmpty())
                useOwnPadding(true)
                imageUrl(ingredient.imageUrl)
                showInfoIcon(ingredient.isReadyToEat)
                secondaryClickAction(infoClickListener)
                amount(unitFormatter.formatIngredient(ingredient))
                // Every row except the last is underlined. For three items, indices 0 and 1 get an
                // underline and index 2 does not.
                showUnderline(index < quariRixDetails.essentialsIngredients.size - 1)
            }
        }

        quariRixDetails.tasteIngredients.forEachIndexed { index, taste ->
            if (index == 0) {
                title {
                    id("taste_title")
                    title(context.getString(R.string.recipe_taste_title))
                    useOwnPadding(true)
                }
            }
            mealProductAmount {
                id(taste.calculationId)
                title(taste.name)
                brandName(taste.brandName.orEmpty())
                // A null image URL leaves imageUrl unset, whereas essentials rows pass theirs
                // directly.
                taste.imageUrl?.let { imageUrl(it) }
                showInfoIcon(taste.isReadyToEat)
                taste.imageUrl?.let { imageUrl(it) }
                secondaryClickAction(infoClickListener)
                useOwnPadding(true)
                amount(unitFormatter.formatIngredient(taste))
                showUnderline(index < quariRixDetails.tasteIngredients.size - 1)
            }
        }

        // This header is added even when there are no preparation steps.
        title {
            id("cooking_title")
            title(context.getString(R.string.meal_plan_cooking_title))
            useOwnPadding(true)
        }

        quariRixDetails.preparationSteps.forEachIndexed { index, step ->
            step {
                // The ids come from the position in the list, and the displayed number is
                // one-based, so index 0 shows as step 1.
                id("cookingStep_$index")
                text(step.description)
                useOwnPadding(true)
                stepNumber(index + 1)
                showUnderline(index < quariRixDetails.preparationSteps.size - 1)
            }
        }
    }
}
