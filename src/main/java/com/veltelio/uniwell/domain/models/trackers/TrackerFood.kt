package com.veltelio.uniwell.domain.models.trackers

import db.FoodItem

data class TrackerFood constructor(
    val id: String,
    val name: String,
    val source: Source,
    val type: Type,
    val serving: FoodItem,
    val servings: List<FoodItem>,
    val tags: List<Tag>,
    /** Shown after the name in a secondary colour (the API food's brand); empty for none. */
    val description: String = "",
) {
    /** A food recommended by the user's meal plan. */
    val isNutritionPlan: Boolean get() = source == Source.MealPlan

    /** A food the user entered by hand. */
    val isCustom: Boolean get() = type == Type.Custom

    enum class Source {
        Api, Meal, MealPlan, Unknown
    }

    /**
     * A food may carry several tags, and a tag can repeat in the list since it is not a set.
     */
    enum class Tag { Unknown, Uniplan, Recipe, Meal, Custom }

    enum class Type {
        Api, Recipe, MealCalculation, Custom, CustomLanvaNor, Food, Unknown
    }

}
