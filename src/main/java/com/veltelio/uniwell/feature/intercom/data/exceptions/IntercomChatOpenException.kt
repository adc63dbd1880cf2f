/*
 * Exception with a fixed message reporting that opening chat failed unexpectedly.
 */
package com.veltelio.uniwell.feature.intercom.data.exceptions

class IntercomChatOpenException(code: Int = 0) : Exception("Failed to open Intercom chat due to an unexpected error.")
