/*
 * Builds one API batch model from a list of server analytics events, one batch entry per event in
 * list order. Each event's time is shifted to UTC and then formatted with serverDateTimeFormatter.
 */
package app.analytics.mapping

import analytics.ServerAnalyticsEvent
import com.veltelio.uniwell.core.server.analytics.data.api.model.ServerAnalyticsApiModel
import formatting.serverDateTimeFormatter
import java.time.ZoneId
import mapping.Mapper

internal class AnalyticsBatchMapper : Mapper<List<ServerAnalyticsEvent>, ServerAnalyticsApiModel>() {
    override fun transform(from: List<ServerAnalyticsEvent>): ServerAnalyticsApiModel {
        return ServerAnalyticsApiModel(
            batchEvent = from.map {
                ServerAnalyticsApiModel.BatchEvent(
                    eventName = it.eventName,
                    dateTime = it.dateTime.withZoneSameInstant(ZoneId.of("UTC")).format(serverDateTimeFormatter),
                    payload = it.payload
                )
            }
        )
    }
}
