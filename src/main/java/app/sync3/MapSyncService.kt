package app.sync3

interface MapSyncService {
    /**
     * Values may be null.
     */
    suspend fun updateIntercomProperties(data: Map<String, Any?>)
}
