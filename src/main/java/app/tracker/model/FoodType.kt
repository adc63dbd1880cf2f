package app.tracker.model

/** Kind of a tracked food, stored by name. */
enum class FoodType { Api, Recipe, MealCalculation, Custom, CustomLanvaNor, Food, Unknown }
