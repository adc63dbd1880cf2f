/*
 * Exception subtype with no message or cause; its class alone signals the failure.
 */
package com.veltelio.uniwell.data.error.exceptions

class AssetHashMismatchException : Exception()
