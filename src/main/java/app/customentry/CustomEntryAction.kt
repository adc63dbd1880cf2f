/*
 * Either a plain Create or a Create carrying a prepared CustomEntryState.
 */
package app.customentry

sealed interface CustomEntryAction {
    data object Create : CustomEntryAction
    data class CreateWithPrepared(
        val prepared: CustomEntryState,
    ) : CustomEntryAction
}
