/*
 * Holds terms metadata: two required strings and lastUserAgreementDate, which may be null; the
 * dates are kept as unparsed strings.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermsInfoApiModel(
    @Json(name = "lastModificationDate")
    val lastModificationDate: String,
    @Json(name = "lastUserAgreementDate")
    val lastUserAgreementDate: String?,
    @Json(name = "lastChangesNotesUrl")
    val lastChangesNotesUrl: String,
)
