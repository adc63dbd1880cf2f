/*
 * Builds the Intercom auth model by fetching a record from the remote DiaryDataSource and copying
 * its token, uuid, email and name.
 */
package app.intercom4

import app.intercom.auth.IntercomAuthModel
import diary.datasource.DiaryDataSource
import intercomauth.IntercomAuthRepository

class IntercomAuthRepositoryImpl(
    private val remote: DiaryDataSource,
) : IntercomAuthRepository {
    override suspend fun getAuthData(): IntercomAuthModel {
        val result = remote.getDiary()
        return IntercomAuthModel(
            token = result.token,
            uuid = result.uuid,
            email = result.email,
            name = result.name
        )
    }

}
