/*
 * Immutable input for the terms dialog: the update link and the last-update timestamp.
 */
package recipe.listeners

import java.time.ZonedDateTime

data class TermsDialogData(
    val updateUrl: String,
    val lastTermUpdate: ZonedDateTime
)
