/*
 * Request result carrying the LocalDateTime after which to retry.
 */
package result

import java.time.LocalDateTime

data class RateLimitExceeded(val retryAfter: LocalDateTime) : RequestResult
