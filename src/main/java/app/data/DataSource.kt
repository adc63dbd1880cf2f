package app.data

/**
 * Lookup and storage keyed by strings; every result is nullable, so callers must handle null.
 */
interface DataSource {
    suspend fun fetchValue(key: String): Any?
    fun store(key: String, value: String): Unit?
    fun countItems(key: String, name: String): Int?
    fun isAvailable(key: String, name: String): Boolean?
    fun measureSize(key: String, name: String): Int?
    fun listKeys(key: String, name: String): Set<*>?
    suspend fun loadState(): Any?
}
