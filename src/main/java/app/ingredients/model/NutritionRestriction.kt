package app.ingredients.model

/**
 * One diet or allergy restriction of the meal plan, and whether the user has it switched on.
 */
data class NutritionRestriction(
    val id: String,
    val isActive: Boolean,
    val title: String,
    val subtitle: String,
    val kind: PlanRestrictionKind
) {
    enum class PlanRestrictionKind { Unknown, Diet, Allergic }
}
