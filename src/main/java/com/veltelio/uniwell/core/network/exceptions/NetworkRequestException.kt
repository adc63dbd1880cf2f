package com.veltelio.uniwell.core.network.exceptions

/**
 * A request the server answered with an error status; kept for the error log.
 */
class NetworkRequestException(
    val method: String,
    val responseBody: String,
    val url: String,
    val code: Int
) : Exception("$method $url failed with $code: $responseBody")
