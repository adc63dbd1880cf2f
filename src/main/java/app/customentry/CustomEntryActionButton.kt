package app.customentry

/**
 * Defaults describe a disabled button of the Log type.
 */
data class CustomEntryActionButton(
    val isButtonEnabled: Boolean = false,
    val buttonType: ActionButtonType = ActionButtonType.Log,
) {
    /** The same button, disabled (while an action runs). */
    fun copyDisabled() = copy(isButtonEnabled = false)
}
