/*
 * Handles a request by returning, typed as Any, whatever the personal data source's
 * requestPersonalData yields.
 */
package app.consultation.data

import common.handlers.RequestHandler
import user.datamanagement.remote.PersonalDataSource

class ConversationRepositoryImpl(
    private val remote: PersonalDataSource
) : RequestHandler {
    override suspend fun handle(): Any {
        return remote.requestPersonalData()
    }
}
