/*
 * Exception carrying a request's status code, URL, optional method and response body.
 */
package com.veltelio.uniwell.core.dev.domain

class FailedNetworkRequestException(
    val statusCode: Int,
    val url: String,
    val method: String?,
    val responseBody: String,
) : Exception("Request failed $url")
