package app.model4

/** A nutrition restriction of the user's meal plan settings, as the screens see it. */
data class NutritionRestrictionEntity(
    val id: String,
    val isActive: Boolean,
    val title: String,
    val subtitle: String,
    val kind: RestrictionKind,
) {
    enum class RestrictionKind { Unknown, Diet, Allergic }
}
