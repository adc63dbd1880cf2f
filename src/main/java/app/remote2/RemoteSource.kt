/*
 * Declares suspending fetches for all data, or for one request that may return null.
 */
package app.remote2

interface RemoteSource {
    suspend fun fetchAll(): Any
    suspend fun fetchByRequest(): Any?
}
