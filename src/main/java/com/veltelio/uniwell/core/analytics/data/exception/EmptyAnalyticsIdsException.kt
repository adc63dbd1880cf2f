/*
 * Exception type that carries only a message and adds no fields or behavior.
 */
package com.veltelio.uniwell.core.analytics.data.exception

class EmptyAnalyticsIdsException(message: String) : Exception(message)
