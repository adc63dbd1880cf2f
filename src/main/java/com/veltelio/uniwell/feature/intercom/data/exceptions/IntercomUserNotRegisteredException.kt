/*
 * Exception whose fixed message reports that the user is not registered.
 */
package com.veltelio.uniwell.feature.intercom.data.exceptions

class IntercomUserNotRegisteredException : Exception("Intercom user is not registered")
