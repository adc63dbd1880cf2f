package widgetmodel

/**
 * One meal course as the widgets show it; the update workers store it as JSON in the Glance state.
 */
data class WidgetMeal(
    val courseCalculationId: String,
    val courseId: String,
    val mealName: String,
    val alteTor: String,
    val eatingTime: String,
    val name: String,
    val imagePath: String,
    val secondaryImagePath: String?,
    val isTracked: Boolean,
)
