package diary.datasource

import com.veltelio.uniwell.feature.intercom.auth.data.api.model.IntercomAuthApiModel

interface DiaryDataSource {

    /**
     * The Intercom sign-in data of the signed-in user.
     */
    suspend fun getDiary(): IntercomAuthApiModel
}
