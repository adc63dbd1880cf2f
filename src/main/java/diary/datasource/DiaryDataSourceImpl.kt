package diary.datasource

import app.intercom4.GetAuthDataContinuation
import auth.api.AuthApi

class DiaryDataSourceImpl(
    private val api: AuthApi
) : DiaryDataSource {

    /**
     * Delegates straight to getAuthInfo and passes the request through unchanged.
     */
    override fun getDiary(request: GetAuthDataContinuation): Any? =
        api.getAuthInfo(request)
}
