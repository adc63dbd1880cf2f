/*
 * Serves getDiary by returning the injected API's getAuthInfo result unchanged.
 */
package diary.datasource

import intercom.auth.api.IntercomAuthApi

class DiaryDataSourceImpl(
    private val api: IntercomAuthApi
) : DiaryDataSource {

    /**
     * Delegates straight to getAuthInfo.
     */
    override suspend fun getDiary() = api.getAuthInfo()
}
