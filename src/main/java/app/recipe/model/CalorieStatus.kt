/*
 * Names three calorie states, each paired with a lowercase string value.
 */
package app.recipe.model

enum class CalorieStatus(val value: String) {
    Norm("norm"),
    Above("above"),
    Less("less")
}
