/*
 * Keeps analytics events and user properties locally for syncing. Events are written to
 * serverAnalyticsDao and read back as ServerAnalyticsEvent through serverAnalyticsMapper.
 * Field/value pairs go to userPropertyDao. Each override makes just one DAO call, so ordering is
 * left to callers.
 */
package app.analytics.data

import analytics.ServerAnalyticsEvent
import app.analytics.mapping.EventModelMapper
import app.analytics.mapping.StoredEventMapper
import app.analytics.model.AnalyticsEvent
import app.analytics.model.EventField
import app.storage.ClientEventDao
import app.storage.ServerAnalyticsDao
import app.sync.SyncDataSource
import mapping.Mapper

internal class ServerAnalyticsLocalDataSource(
	private val serverAnalyticsDao: ServerAnalyticsDao,
	private val userPropertyDao: ClientEventDao,
	private val serverAnalyticsToEntityMapper: StoredEventMapper,
	private val serverAnalyticsMapper: EventModelMapper
) : SyncDataSource {

	/**
	 * Copies the event's id, name, time and payload unchanged into a stored AnalyticsEvent.
	 */
	override suspend fun saveWorkoutLog(from: ServerAnalyticsEvent) {
		val entity = AnalyticsEvent(
			id = from.eventId,
			name = from.eventName,
			dateTime = from.dateTime,
			payload = from.payload
		)
		serverAnalyticsDao.insert(entity)
	}

	override suspend fun saveSyncResult(data: Pair<String, Any>) {
		// The value is stored as its toString() text, so any type becomes a string; for example,
		// 42 is saved as "42".
		userPropertyDao.insert(
			EventField(
				field = data.first,
				value = data.second.toString()
			)
		)
	}

	override suspend fun fetchRemoteData(productId: String) {
		userPropertyDao.deleteUserProperty(productId)
	}

	override suspend fun getAllUserProperties(): Map<String, String?> {
		// If two rows share a field name, associate keeps the value of the last one.
		return userPropertyDao.query().associate { it.field to it.value }
	}

	override suspend fun getAllEvents(): List<ServerAnalyticsEvent> {
		val entities = serverAnalyticsDao.loadEvents()
		return serverAnalyticsMapper.mapAll(entities)
	}

	override suspend fun uploadSyncItems(ids: ArrayList<Any>) {
		userPropertyDao.deleteByIds(ids)
	}

	override suspend fun deleteSyncItems(data: ArrayList<Any>) {
		serverAnalyticsDao.deleteByIds(data)
	}
}
