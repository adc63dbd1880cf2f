package com.veltelio.uniwell.domain.models.trackers

import db.FoodItem

data class TrackerFood constructor(
    val id: String,
    val name: String,
    val source: Source,
    val type: Type,
    val serving: FoodItem,
    val servings: List<FoodItem>,
    val tags: List<Tag>
) {
    enum class Source {
        Api, Meal, MealPlan, Unknown
    }

    /**
     * A food may carry several tags, and a tag can repeat in the list since it is not a set.
     */
    enum class Tag { Unknown, Uniplan, Recipe, Meal, Custom }

    enum class Type {
        Api, Recipe, MealCalculation, Custom, Unknown
    }

}
