/*
 * Holds the regular and aggressive retry interval values as plain integers.
 */
package zendesk.messaging.android.internal.rest.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RetryIntervalDto(
    val regular: Int,
    val aggressive: Int
)
