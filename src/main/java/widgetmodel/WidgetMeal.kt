package widgetmodel

/**
 * One meal course as the widgets show it; the update workers store it as JSON in the Glance state.
 */
data class WidgetMeal(
    val id: String,
    val courseId: String,
    val mealName: String,
    val mealType: String,
    val eatingTime: String,
    val name: String,
    val imagePath: String,
    val additionalImagePath: String?,
    val isTracked: Boolean,
)
