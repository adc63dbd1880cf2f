/*
 * Failed request result; the throwable it carries may be null.
 */
package result

data class RequestError(val throwable: Throwable?) : RequestResult
