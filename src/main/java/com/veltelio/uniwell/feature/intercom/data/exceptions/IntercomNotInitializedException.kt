/*
 * Exception whose fixed message says the service must be initialized first.
 */
package com.veltelio.uniwell.feature.intercom.data.exceptions

class IntercomNotInitializedException : Exception("Intercom service must be initialized before use")
