/*
 * Carries a REST retry policy: interval values plus a backoff multiplier and a maximum retry
 * count.
 */
package zendesk.messaging.android.internal.rest.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RestRetryPolicyDto(
    val intervals: RetryIntervalDto?,
    val backoffMultiplier: Int,
    val maxRetries: Int
)
