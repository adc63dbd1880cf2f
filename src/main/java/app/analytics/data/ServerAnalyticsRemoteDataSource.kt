/*
 * Sends analytics data to the server through AuthApi. storeEntries wraps the property map in a
 * UserPropertiesRequest, while removeEntries first batches the items with the mapper and then
 * sends them as events. Both return the raw response untyped.
 */
package app.analytics.data

import api.AuthApi
import app.analytics.mapping.AnalyticsBatchMapper
import app.sync.SyncDataStore
import com.veltelio.uniwell.core.server.analytics.data.api.model.UserPropertiesRequest
import java.util.LinkedHashMap

class ServerAnalyticsRemoteDataSource(
	private val serverAnalyticsApi: AuthApi,
	private val serverAnalyticsToApiModelMapper: AnalyticsBatchMapper
) : SyncDataStore {

	override suspend fun storeEntries(data: LinkedHashMap<String, Any>): Any {
		val request = UserPropertiesRequest(data)
		val response = serverAnalyticsApi.sendUserProperties(request)
		return response
	}

	override suspend fun removeEntries(items: List<Any>): Any {
		val batched = serverAnalyticsToApiModelMapper.toApiModel(items)
		val response = serverAnalyticsApi.sendEvents(batched)
		return response
	}
}
