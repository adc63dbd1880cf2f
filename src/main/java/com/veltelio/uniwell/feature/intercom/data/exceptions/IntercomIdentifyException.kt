/*
 * Exception carrying a caller-supplied, possibly null, message about identification.
 */
package com.veltelio.uniwell.feature.intercom.data.exceptions

class IntercomIdentifyException(message: String?) : Exception(message)
