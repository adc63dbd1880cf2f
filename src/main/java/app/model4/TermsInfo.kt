/*
 * Holds terms dates and a changes-notes URL; lastUserAgreementDate is null when no agreement date
 * is recorded.
 */
package app.model4

import java.time.ZonedDateTime

data class TermsInfo(
    val lastModificationDate: ZonedDateTime,
    val lastUserAgreementDate: ZonedDateTime?,
    val lastChangesNotesUrl: String
)
