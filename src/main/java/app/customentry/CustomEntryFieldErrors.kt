package app.customentry

/**
 * The custom entry form's field errors, which CustomEntryFragment shows on each of its view model's refreshes; an
 * empty message is no error. A refresh (after a log or an undo) clears them.
 */
data class CustomEntryFieldErrors(
    val caloriesErrorMessage: String = "",
    val proteinsErrorMessage: String = "",
    val carbsErrorMessage: String = "",
    val fatsErrorMessage: String = "",
)
