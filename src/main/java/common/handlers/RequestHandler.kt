/*
 * Contract for a suspending request handler whose result type is left as Any.
 */
package common.handlers

interface RequestHandler {
    suspend fun handle(): Any
}
