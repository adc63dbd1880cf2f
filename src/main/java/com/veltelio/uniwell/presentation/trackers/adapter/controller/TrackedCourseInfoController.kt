/*
 * Builds the Epoxy models for a tracked food's info screen from a FoodInfoState. The models are a
 * title with an optional grayed description, a nutrient summary scaled to the chosen serving size,
 * and either a fixed single-serving row or an editable serving picker, depending on the food type.
 * The callback fields are read only while models are built, so they should be set before setData
 * or they take effect only on the next build.
 */
package com.veltelio.uniwell.presentation.trackers.adapter.controller

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import db.FoodItem
import dividers.spaceItemDivider
import app.customentry.FoodInfoState
import titles.mediumTitle
import trackedfood.trackedFoodEnergy
import trackedfood.trackedFoodServing
import trackedfood.trackedFoodSingleServing
import app.amounts.UnitFormatter

class TrackedCourseInfoController(
    private val unitFormatter: UnitFormatter,
    private val context: Context,
) : TypedEpoxyController<FoodInfoState>() {

    var onCaloriesClicked: (() -> Unit)? = null
    var onPfcClicked: (() -> Unit)? = null
    var onTitleClicked: (() -> Unit)? = null

    var onServingNumberChanged: ((value: Float) -> Unit)? = null
    var onServingSelected: ((FoodItem) -> Unit)? = null

    /**
     * The with receiver makes unitFormatter's members callable unqualified inside every model
     * block below.
     */
    public override fun buildModels(data: FoodInfoState) = with(unitFormatter) {
        val food = data.food
        // Only meal calculations get the extra 12 and 16 spacers, which come before the header
        // spacer shared by all types.
        if (food.type == TrackerFood.Type.MealCalculation) {
            spaceItemDivider {
                id("tags_top_divider")
                spaceResId(R.dimen.space_12)
            }

            spaceItemDivider {
                id("tags_bottom_divider")
                spaceResId(R.dimen.space_16)
            }
        }

        // header
        spaceItemDivider {
            id("header_divider")
            spaceResId(R.dimen.space_16)
        }

        mediumTitle {
            id("header")
            // A blank description leaves the title as the bare name; otherwise the formatted
            // description follows it in secondary gray.
            text(SpannableStringBuilder(food.name).apply {
                if (food.description.isNotBlank()) {
                    append(
                        context.getString(R.string.course_short_desc, food.description),
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_secondary_100)),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            })
            clickListener(onTitleClicked)
        }

        // scaled calories
        val servingSize = data.servingSize

        // With no selected serving, the energy row is skipped, but the divider after it is still
        // built.
        data.selectedFood?.let { serving ->
            trackedFoodEnergy {
                id("calories")
                calories(serving.calories.scaledTo(servingSize))
                // Title, subtitle and detail carry carbs, protein and fats in that order, each
                // scaled by the same servingSize as the calories.
                title(UnitFormatter.format(formatAmount(serving.carbs.scaledTo(servingSize), true)))
                subtitle(UnitFormatter.format(formatAmount(serving.protein.scaledTo(servingSize), true)))
                detail(UnitFormatter.format(formatAmount(serving.fats.scaledTo(servingSize), true)))
                unitFormatter(unitFormatter)
                // The this@ label makes these read the controller's callbacks rather than a member
                // of the model builder receiver.
                onCaloriesClick(this@TrackedCourseInfoController.onCaloriesClicked)
                onInfoClick(this@TrackedCourseInfoController.onPfcClicked)
            }
        }

        spaceItemDivider {
            id("course_energy_divider")
            spaceResId(R.dimen.space_6)
        }

        // Meal calculations and both custom types show a fixed single serving; every other type
        // gets the picker, fed with the food's servings, the current size and the current
        // selection.
        when (food.type) {
            TrackerFood.Type.MealCalculation, TrackerFood.Type.Custom, TrackerFood.Type.CustomLanvaNor -> {
                trackedFoodSingleServing {
                    id("single_serving")
                }
            }
            else -> {
                trackedFoodServing {
                    id("serving")
                    suggestions(food.servings)
                    servingSize(servingSize)
                    selectedFood(data.selectedFood)
                    // The optional error is resolved to text with the controller's context at
                    // build time.
                    errorMessage(data.errorMessage?.asString(context))
                    logAction(data.action)
                    onServingChanged(this@TrackedCourseInfoController.onServingNumberChanged)
                    onFoodSelected(this@TrackedCourseInfoController.onServingSelected)
                }
            }
        }
    }
}
