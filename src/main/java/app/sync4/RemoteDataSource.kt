package app.sync4

import com.veltelio.uniwell.feature.fasting.history.api.model.SolriNexRecordApiModel
import java.time.LocalDateTime

/**
 * Only save returns a value callers read: the fasting records.
 */
interface RemoteDataSource {
    suspend fun fetchPage(token: String, page: Int): Any
    suspend fun fetchBetween(userId: String, start: LocalDateTime, end: LocalDateTime): Any
    suspend fun save(): List<SolriNexRecordApiModel>
    suspend fun update(id: String): Any
}
