package common

/** The message of a diary snackbar: one of the two fixed texts, or a text of its own. */
sealed interface SnackbarText {
    data object Primary : SnackbarText

    data object Secondary : SnackbarText

    data class Custom(val text: String) : SnackbarText
}
