/*
 * Exception whose fixed message reports that authentication info is null.
 */
package com.veltelio.uniwell.feature.intercom.data.exceptions

class IntercomAuthInfoNullException : Exception("Auth info is null")
