/*
 * Adapts the API to RemoteDataSource, with each method forwarding to exactly one API call. The
 * page method sends perPage in a reaction body. The range method sends both dates, formatted by
 * formatLocalDateTime, in a record body. The update method passes its string straight to the
 * delete call.
 */
package app.fasting.data

import app.sync4.RemoteDataSource
import app.time3.formatLocalDateTime
import com.veltelio.uniwell.feature.fasting.history.api.model.SolriNexReactionBody
import com.veltelio.uniwell.feature.fasting.history.api.model.SolriNexRecordBody
import fasting.history.api.SolriNexApi
import java.time.LocalDateTime

class SolriNexRepositoryImpl(
    private val solriNexApi: SolriNexApi
) : RemoteDataSource {
    override suspend fun fetchPage(page: String, perPage: Int) {
        val body = SolriNexReactionBody(perPage)
        solriNexApi.setFastingReaction(page, body)
    }

    override suspend fun fetchBetween(id: String, startDate: LocalDateTime, endDate: LocalDateTime) {
        val body = SolriNexRecordBody(startDate.formatLocalDateTime(), endDate.formatLocalDateTime())
        solriNexApi.updateFastingRecord(id, body)
    }

    /**
     * Returns whatever getSolriNex yields, despite the name.
     */
    override suspend fun save() = solriNexApi.getSolriNex()

    override suspend fun update(reaction: String) {
        solriNexApi.deleteFastingRecord(reaction)
    }
}
