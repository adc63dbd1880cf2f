/*
 * Stores analytics events and user properties locally, then sends them to the server in chunks of
 * 50, deleting stored items only after a successful response. Each of the two paths has an insert
 * lock guarding local writes and deletes, and a sync lock that allows one send loop at a time.
 * Nothing is sent while the account is premium, and event sends share a throttling timestamp.
 */
package app.sync2

import analytics.ServerAnalyticsEvent
import network.ApiResponse
import app.settings3.AppSettings
import app.sync.SyncDataSource
import app.sync.SyncDataStore
import app.tracker.storage.FoodEntryStorage
import logging.Logger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * это репозиторий для работы с аналитикой
 *
 * на вход подаем ивенты и свойства пользователя, он сохраняет их в локальное хранилище и отправляет
 * сохраненные; то, что отправить не получилось, остается сохраненным до следующей успешной отправки
 *
 */
class AnalyticsSyncRepository(
        private val localDataSource: SyncDataSource,
        private val remoteDataSource: SyncDataStore,
        private val authManager: AppSettings,
) : FoodEntryStorage {

    /**
     * Held for a whole send loop, so a second caller waits until the loop finishes. Inside the
     * loop the insert lock is taken only briefly, always after this one.
     */
    private val eventSyncMutex = Mutex()
    private val eventInsertMutex = Mutex()
    private val propertySyncMutex = Mutex()
    private val propertyInsertMutex = Mutex()

    /**
     * Starts at construction, so no events are sent in the first 10 seconds. For example, created
     * at 0 ms, an insert at 5000 ms sends nothing, and an insert at 10001 ms sends.
     */
    private var lastSyncTime = System.currentTimeMillis()

    override suspend fun insertFoodEntry(analytics: ServerAnalyticsEvent) {
        //сохраняем ивент под блокировкой и отпускаем ее до отправки сохраненных, иначе будет дедлок
        eventInsertMutex.withLock {
            Logger.log("insertEvent = $analytics")
            localDataSource.saveWorkoutLog(analytics)
        }

        if (authManager.isPremium()) return

        val currentTime = System.currentTimeMillis()

        // отправляем не чаще раза в 10 секунд
        if (currentTime - 10000 > lastSyncTime) {
            // Set before sending, so a failed send still blocks another attempt for 10 seconds.
            lastSyncTime = currentTime
            sendSavedEvents()
        }
    }

    override suspend fun updateFoodEntry(property: Pair<String, String>) {
        propertyInsertMutex.withLock {
            Logger.log("insertEvent = $property")
            localDataSource.saveSyncResult(property)
        }

        if (authManager.isPremium()) return

        // Property sends are not throttled, so every update starts or waits for a send loop.
        sendUserProperties()
    }

    override suspend fun deleteFoodEntry(id: String) {
        propertyInsertMutex.withLock {
            localDataSource.fetchRemoteData(id)
        }
    }

    private suspend fun sendSavedEvents() {
        eventSyncMutex.withLock {
            // The list is read once, so events saved during the loop wait for a later trigger. For
            // example, 120 events become chunks of 50, 50 and 20.
            val list = localDataSource.loadSyncState().toList().chunked(50)

            list.forEach {
                if (!coroutineContext.isActive) return@withLock

                val response = remoteDataSource.removeEntries(it)

                if (response is ApiResponse.Success) {

                    eventInsertMutex.withLock {
                        val eventIds = it.map { it.eventId }
                        Logger.log("send saved events and delete from db = $eventIds")

                        localDataSource.deleteSyncItems(eventIds)
                    }

                    delay(10000)
                } else {
                    // The first failed chunk ends the loop, and that chunk and all later ones stay
                    // stored.
                    return@withLock
                }
            }
        }
    }

    private suspend fun sendUserProperties() {
        propertySyncMutex.withLock {
            val list = localDataSource.loadSyncToken().toList().chunked(50)

            list.forEach {
                if (!coroutineContext.isActive || authManager.isPremium()) return@withLock
                // If a key appears twice in a chunk, only its last value is sent.
                val payload = it.toMap()
                val response = remoteDataSource.storeEntries(payload)

                //todo проверить что свойства не перезаписываем а добавляем
                if (response is ApiResponse.Success) {
                    propertyInsertMutex.withLock {
                        val stored = localDataSource.loadSyncToken().toList()
                        // Only pairs still stored unchanged are deleted. If ("a","1") was sent
                        // while ("a","2") was saved, key a stays queued.
                        val propertiesIds = it.filter { sent -> sent in stored }.map { it.first }
                        Logger.log("send user properties and delete from db = $propertiesIds")

                        localDataSource.uploadSyncItems(propertiesIds)
                    }

                    delay(10000)
                }
            }
        }
    }
}
