package app.sync3

internal interface MapSyncService {
    /**
     * Keys and values are untyped and may be null.
     */
    suspend fun submitMap(body: Map<Any?, Any?>)
}
