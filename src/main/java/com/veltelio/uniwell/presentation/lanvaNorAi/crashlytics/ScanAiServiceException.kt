/*
 * Internal exception type that requires a non-null message at construction.
 */
package com.veltelio.uniwell.presentation.lanvaNorAi.crashlytics

internal class ScanAiServiceException(override val message: String) : Exception(message)
