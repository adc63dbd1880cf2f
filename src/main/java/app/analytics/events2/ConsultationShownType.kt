package app.analytics.events2

/**
 * How the fake chat came to be shown, sent as the "type" parameter.
 */
enum class ConsultationShownType(val value: String) {
    AFTER_RECIPE_SHOWN("afterRecipeShown");

    fun paramValue(): String = value
}
