package app.sync4

import java.time.LocalDateTime

/**
 * Every call returns Any, so callers cast the result themselves.
 */
interface RemoteDataSource {
    suspend fun fetchPage(token: String, page: Int): Any
    suspend fun fetchBetween(userId: String, start: LocalDateTime, end: LocalDateTime): Any
    suspend fun save(): Any
    suspend fun update(id: String): Any
}
