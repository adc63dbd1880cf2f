/*
 * Pushes property maps to the remote repository, logging any failure there instead of passing it
 * to the caller.
 */
package app.intercom2

import app.sync3.MapSyncService
import intercom.properties.IntercomPropertiesRepository
import errorlog.log
import java.util.concurrent.CancellationException

class IntercomPropertiesRepositoryImpl(private val remote: IntercomPropertiesRepository) :
    MapSyncService {

    override suspend fun updateIntercomProperties(data: Map<String, Any?>) {
        try {
            remote.updateProperties(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.log()
        }
    }
}
