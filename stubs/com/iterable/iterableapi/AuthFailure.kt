// Stand-in: Iterable Android SDK (not served by Maven Central): a failed auth token.
package com.iterable.iterableapi

class AuthFailure(
    val userKey: String?,
    val failedAuthToken: String?,
    val failedRequestTime: Long,
    val failureReason: AuthFailureReason,
)
