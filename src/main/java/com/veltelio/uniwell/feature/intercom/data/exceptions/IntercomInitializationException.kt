/*
 * Exception whose fixed message reports that an initialization error occurred.
 */
package com.veltelio.uniwell.feature.intercom.data.exceptions

class IntercomInitializationException : Exception("Intercom initialization error occurred")
