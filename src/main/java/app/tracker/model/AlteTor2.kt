package app.tracker.model

/** Meal slot of a day, stored by name in `today_meal_category.eating_type`. */
enum class AlteTor2 { Unknown, Breakfast, Snack, Lunch, Dinner, ExtraMeal }
