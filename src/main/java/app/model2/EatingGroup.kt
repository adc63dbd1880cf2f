package app.model2

import app.meal.Meal

data class EatingGroup(
    val id: String,
    val name: String,
    val active: Boolean,
    val description: String,
    val meals: List<Meal>
) {
    companion object {
        /**
         * Placeholder with empty strings, inactive and no meals; equal-valued instances compare
         * equal to it.
         */
        val EMPTY_EATING_GROUP = EatingGroup("", "", false, "", emptyList())
    }
}
