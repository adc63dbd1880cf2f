/*
 * Renders one MealPlanPeriod as the shopping list screen. A period with categories becomes a share
 * row, then for each category a spacer, a title and its ingredient rows. The other periods each
 * become one model: progress, network error, expired plan or not-started plan. The empty period
 * adds nothing. Most listeners are copied into models when they are built, so the host should set
 * them before calling setData. Ingredient unit taps go through ShoppingListItemCallback, and
 * onShoppingItemClick forwards them to onIngredientClickListener.
 */
package com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers

import app.base.UiText
import app.epoxy.models.NetworkErrorEpoxyModel
import app.epoxy.models.ProgressEpoxyModel
import app.epoxy.models.ShareEpoxyModel
import app.mealplan.epoxy.ExpiredMealPlanModel
import app.mealplan.epoxy.PlanYourShoppingEpoxyModel
import app.mealplan.epoxy.ShoppingListCategoryTitleEpoxyModel
import app.mealplan.epoxy.ShoppingListIngredientEpoxyModel
import app.mealplan.epoxy.StartMealPlanEpoxyModel2
import app.mealplan3.IngredientModel
import app.mealplan3.MealPlanPeriod
import app.mealplan.ui2.ShoppingListItemCallback
import app.model5.Ingredient
import app.amounts.UnitFormatter
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import epoxy.models.SpaceItemDividerEpoxyModel
import java.time.LocalDate

class ShoppingListController(
    private val unitFormatter: UnitFormatter
) : TypedEpoxyController<MealPlanPeriod>() {

    /**
     * This listener is copied into each ingredient model during the build. Setting it later only
     * affects rows built by a later setData.
     */
    var onIngredientCheckedListener: ((ingredient: IngredientModel, isChecked: Boolean) -> Unit)? =
        null
    /**
     * This value is copied into the share model at build time.
     */
    var shareClickListener: (() -> Unit)? = null
    var infoClickListener: (() -> Unit)? = null
    var onIngredientClickListener: ((ingredientId: String, startDate: LocalDate, endDate: LocalDate) -> Unit)? =
        null
    /**
     * The expired model receives this value at build time. Its onDateSelected is that same
     * function, or null.
     */
    var onMealPlanUpdateListener: ((date: LocalDate) -> Unit)? = null
    /**
     * Unlike most listeners here, this one is read inside a lambda when the user taps, so late
     * assignment still works.
     */
    var onSelectStartDateClicked: ((date: LocalDate) -> Unit)? = null
    /**
     * This value is copied into the network error model at build time.
     */
    var retryClickListener: (() -> Unit)? = null

    override fun buildModels(data: MealPlanPeriod) {
        // A period with categories is the list; the other periods stand for the list's states: a
        // plain period while the first fetch runs, an ongoing one after a failed fetch, a current
        // one past the plan's end and a start period before it begins.
        when (data) {
            is MealPlanPeriod.CategoryPeriod -> showShoppingList(
                result = data
            )
            is MealPlanPeriod.OngoingPeriod -> showNetworkError()
            is MealPlanPeriod.SimplePeriod -> showLoadingState()
            is MealPlanPeriod.CurrentPeriod -> showExpiredState(
                state = data
            )
            is MealPlanPeriod.MealPlanStartPeriod -> showNotStartedState(
                state = data
            )
            is MealPlanPeriod.EmptyPeriod -> Unit
        }
    }

    private fun showEmptyState() {
        add(
            SpaceItemDividerEpoxyModel()
                .id("plan_shopping_spacing")
                .spaceResId(R.dimen.list_section_bottom_space)
        )

        add(
            PlanYourShoppingEpoxyModel()
                .id("plan_shopping")
        )
    }

    private fun showExpiredState(state: MealPlanPeriod.CurrentPeriod) {
        add(
            ExpiredMealPlanModel().apply {
                id("expired")
                date = state.currentDate
                subTitleText = UiText.Resource(R.string.shopping_list_expired_meal_plan_subtitle)
                firstDayOutsideMealPlan = state.firstDayOutsideMealPlan
                onDateSelected = onMealPlanUpdateListener
            }
        )
    }

    private fun showLoadingState() {
        add(
            ProgressEpoxyModel()
                .id("progress")
        )
    }

    private fun showNetworkError() {
        add(
            NetworkErrorEpoxyModel().apply {
                id("network_error")
                clickListener = retryClickListener
            }
        )
    }

    private fun showNotStartedState(state: MealPlanPeriod.MealPlanStartPeriod) {
        add(
            StartMealPlanEpoxyModel2().apply {
                id("shopping_list_start_meal_plan")
                iconRes = R.drawable.ic_shopping_list_start_meal_plan
                date = state.startDate
                title = UiText.Resource(R.string.shopping_list_start_meal_plan_title)
                subtitle = UiText.Resource(R.string.shopping_list_start_meal_plan_subtitle)
                // The start date shown in the model is state.startDate, but the callback passes
                // state.mealPlanStartDate.
                onClick = { onSelectStartDateClicked?.invoke(state.mealPlanStartDate) }
            }
        )
    }

    private fun showShoppingList(result: MealPlanPeriod.CategoryPeriod) {
        add(
            SpaceItemDividerEpoxyModel()
                .id("share_space_divider")
                .spaceResId(R.dimen.list_space_default)
        )

        add(
            ShareEpoxyModel().apply {
                id("share")
                onClick = shareClickListener
            }
        )

        // The index only chooses the spacer size. The first category gets its own dimension, and
        // every later one shares the other.
        result.categories.forEachIndexed { index, categoryWithIngredient ->
            val category = categoryWithIngredient.category

            add(
                SpaceItemDividerEpoxyModel()
                    .id("space_divider_${category.id}")
                    .spaceResId(
                        if (index == 0) {
                            R.dimen.shopping_list_first_category_space
                        } else {
                            R.dimen.shopping_list_category_space
                        }
                    )
            )

            add(
                ShoppingListCategoryTitleEpoxyModel()
                    .id("category_${category.id}")
                    .categoryTitle(category.name)
            )

            val ingredients = categoryWithIngredient.ingredients

            ingredients.forEachIndexed { ingredientIndex, ingredient ->
                val ingredientData = ingredient.ingredient
                add(
                    ShoppingListIngredientEpoxyModel().apply {
                        // calculationId serves as the model id across every category, so it must
                        // be unique within the whole list, not just within its category.
                        id(ingredientData.calculationId)
                        this.ingredient = ingredient
                        // The unit text comes from the full Ingredient data, while the buy-more
                        // range comes from the wrapper's buyMoreAmount and buyMoreExtraAmount.
                        unitText = unitFormatter.formatIngredient(ingredientData)
                        buyMoreText = unitFormatter.formatRange(
                            ingredient.buyMoreAmount,
                            ingredient.buyMoreExtraAmount,
                            1f,
                            false,
                            false
                        )
                        checked = ingredient.isChecked
                        // With three ingredients, index 0 is first and index 2 is last. A category
                        // with one ingredient marks that row both first and last.
                        isFirstItem = ingredientIndex == 0
                        isLastItem = ingredientIndex == ingredients.size - 1
                        onCheckedChange = onIngredientCheckedListener
                        // The callback holds the controller, this ingredient and the whole period,
                        // so a later tap can pass the period's start and end dates.
                        unitInfo = ShoppingListItemCallback(this@ShoppingListController, ingredientData, result)
                    }
                )
            }
        }
    }

    companion object {
        /** Body of ShoppingListItemCallback: opens the ingredient's details for the list's dates. */
        @JvmStatic
        fun onShoppingItemClick(controller: ShoppingListController, ingredient: Ingredient, item: MealPlanPeriod.CategoryPeriod): Any {
            // When no listener is set the tap is ignored. The dates come from the period the row
            // was built from, not from any newer data.
            controller.onIngredientClickListener?.invoke(ingredient.ingredientId, item.startDate, item.endDate)
            return Unit
        }
    }
}
