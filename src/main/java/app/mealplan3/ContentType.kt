package app.mealplan3

/**
 * The tabs of the meal plan screen.
 */
enum class ContentType {
    MealPlan,
    ShoppingList,
    Favorites,
    MyRecipes
}
