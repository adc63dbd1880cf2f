package com.veltelio.uniwell.data.error.exceptions

/**
 * A failed over-the-air translation update, by the kind of failure the localization SDK reports.
 */
class LocalizationServiceException(val errorType: ErrorType) : Exception("Localization update failed: $errorType") {
    enum class ErrorType { NOT_ENOUGH_SPACE, UNKNOWN_HOST, TIMEOUT, UNKNOWN }
}
