/*
 * Sealed request outcome: Success, RequestError or RateLimitExceeded in this package.
 */
package result

sealed interface RequestResult {
    data object Success : RequestResult
}
