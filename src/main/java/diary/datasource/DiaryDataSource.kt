package diary.datasource

import app.intercom4.GetAuthDataContinuation

interface DiaryDataSource {

    /**
     * Returns Any?, so callers must cast or check the result themselves.
     */
    fun getDiary(request: GetAuthDataContinuation): Any?
}
