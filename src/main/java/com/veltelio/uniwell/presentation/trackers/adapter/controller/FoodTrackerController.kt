/*
 * Turns each FoodTrackerState into an Epoxy list of header, food and empty-result rows, rebuilt
 * whenever the controller receives new data. Search results and recommendations each produce a
 * header followed by one addable FoodModel per food. The content state may also start with the
 * tracked foods, under a header showing their total amount, and those rows carry a delete action.
 * Row clicks and action buttons forward to the six nullable callback properties, which are read
 * only while models are being built. Loading and Initial states produce no rows.
 */
package com.veltelio.uniwell.presentation.trackers.adapter.controller

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.domain.models.trackers.TrackedFood
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import app.amounts.UnitFormatter
import models.EmptyResultsModel
import models.FoodModel
import models.HeaderModel
import nutrition.AmountSelector
import serving.ServingType
import state.FoodTrackerState
import tracking.portionAmount
import tracking.selectedServing
import kotlin.math.roundToInt

class FoodTrackerController(
    private val unitFormatter: UnitFormatter,
    private val context: Context
) : TypedEpoxyController<FoodTrackerState>() {

    /**
     * Each callback is invoked with a null-safe call, so leaving one unset makes the matching
     * click do nothing.
     */
    var onAddActionClicked: ((TrackerFood) -> Unit)? = null
    var onAddCustomFoodClick: (() -> Unit)? = null
    var onDeleteActionClicked: ((TrackedFood) -> Unit)? = null
    var recommendationClickListener: ((String, TrackerFood.Type) -> Unit)? = null
    var searchClickListener: ((String, TrackerFood.Type) -> Unit)? = null
    var trackedFoodClickListener: ((String, TrackerFood.Type) -> Unit)? = null

    override fun buildModels(state: FoodTrackerState) {
        // Listeners are captured as they are when the models are built
        val onAddCustomFoodClick = onAddCustomFoodClick
        val searchClickListener = searchClickListener
        val recommendationClickListener = recommendationClickListener
        val trackedFoodClickListener = trackedFoodClickListener
        val onAddActionClicked = onAddActionClicked
        // Because of these copies, assigning a listener after a build only affects rows created by
        // the next build.
        val onDeleteActionClicked = onDeleteActionClicked

        when (state) {
            is FoodTrackerState.SearchResults -> {
                val header = HeaderModel()
                header.id("title")
                header.title(context.getString(R.string.tracker_food_search_title))
                add(header)
                for (food in state.foods) {
                    val model = FoodModel()
                    // Epoxy diffs rows between builds by this id, so food ids are expected to be
                    // distinct within the results.
                    model.id(food.id)
                    model.title(food.id)
                    model.category(food.category)
                    model.type(food.typeLabel)
                    model.tags(food.tags)
                    val servingInfo = food.servingInfo
                    model.nutritionInfo(servingInfo.description)
                    // The serving quantity goes through the injected unitFormatter's convert with
                    // the flag set to true, and the result is then turned into display text by the
                    // static UnitFormatter.format.
                    model.amount(
                        UnitFormatter.format(
                            unitFormatter.convert(servingInfo.quantity, true)
                        )
                    )
                    model.onClick { _ ->
                        searchClickListener?.invoke(food.id, food.type)
                    }
                    model.onActionClick { _ ->
                        onAddActionClicked?.invoke(food)
                    }
                    // Only the add action is gated by canAdd, so the row click still reaches
                    // searchClickListener.
                    model.actionEnabled(state.canAdd)
                    add(model)
                }
            }

            is FoodTrackerState.Content -> {
                if (state.trackedFoods.isNotEmpty()) {
                    val trackedFoods = state.trackedFoods
                    var totalAmount = 0.0
                    for (trackedFood in trackedFoods) {
                        // Each tracked food's portionAmount is added up as a double. For example,
                        // 1.4 + 2.3 = 3.7, which the header shows rounded as 4.
                        totalAmount += trackedFood.portionAmount(AmountSelector(2)).toDouble()
                    }
                    val header = HeaderModel()
                    header.id("tracked_title")
                    header.title(
                        context.getString(
                            R.string.tracker_food_tracked_results,
                            totalAmount.roundToInt()
                        )
                    )
                    add(header)
                    for (trackedFood in trackedFoods) {
                        val food = trackedFood.food
                        // A custom name replaces food.id as the row id, the title and the value
                        // passed to trackedFoodClickListener. Two tracked entries with the same
                        // name therefore share a row id.
                        val name = trackedFood.customName ?: food.id
                        val model = FoodModel()
                        model.id(name)
                        model.title(name)
                        model.category(food.category)
                        model.tags(food.tags)
                        model.type(food.typeLabel)
                        model.addNamingToAddFood(true)
                        model.nutritionInfo(trackedFood.selectedServing().description)
                        val quantity = trackedFood.selectedServing().quantity
                        model.amount(
                            UnitFormatter.format(
                                unitFormatter.convert(
                                    quantity.times(trackedFood.portionAmount(AmountSelector(2))),
                                    true
                                )
                            )
                        )
                        model.portionSize(
                            if (trackedFood.selectedServing().servingType == ServingType.CUSTOM) {
                                0.0f
                            } else {
                                trackedFood.portionSize
                            }
                        )
                        // In the tracked section the action button deletes the entry rather than
                        // adding it.
                        model.onActionClick { _ ->
                            onDeleteActionClicked?.invoke(trackedFood)
                        }
                        model.onClick { _ ->
                            trackedFoodClickListener?.invoke(name, trackedFood.food.type)
                        }
                        add(model)
                    }
                }

                val recommendations = state.recommendations
                if (recommendations.isNotEmpty()) {
                    val header = HeaderModel()
                    // This reuses the "title" id from the search header; the two never share a
                    // build because they sit in different state branches.
                    header.id("title")
                    header.title(context.getString(R.string.tracker_food_recommended_title))
                    add(header)
                    for (food in recommendations) {
                        val model = FoodModel()
                        model.id(food.id)
                        model.title(food.id)
                        model.category(food.category)
                        model.tags(food.tags)
                        model.type(food.typeLabel)
                        val servingInfo = food.servingInfo
                        model.nutritionInfo(servingInfo.description)
                        model.amount(
                            UnitFormatter.format(
                                unitFormatter.convert(servingInfo.quantity, true)
                            )
                        )
                        model.onClick { _ ->
                            recommendationClickListener?.invoke(food.id, food.type)
                        }
                        model.onActionClick { _ ->
                            onAddActionClicked?.invoke(food)
                        }
                        // As with search results, canAdd disables only the add action, not the row
                        // click.
                        model.actionEnabled(state.canAdd)
                        add(model)
                    }
                }
            }

            is FoodTrackerState.EmptyResults -> {
                val model = EmptyResultsModel()
                model.id("empty_results")
                model.title(state.query)
                // The captured callback is passed along even when it is null.
                model.onAddCustomFood(onAddCustomFoodClick)
                add(model)
            }

            is FoodTrackerState.Loading, FoodTrackerState.Initial -> Unit
        }
    }
}
