package app.meal

/**
 * The background a meal-plan widget card is drawn with.
 */
enum class WidgetBackground {
    Default
}
