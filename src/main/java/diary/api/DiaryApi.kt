package diary.api

import com.veltelio.uniwell.feature.diary.data.datasource.remote.api.model.DiaryApiModel

import cv.f_2
import cv.t_2

interface DiaryApi {

    /**
     * Both query values go out as plain strings, so the caller decides their format.
     */
    @f_2("/api/mobile/service_provider/v3.1/diary")
    suspend fun getDiary(
        @t_2("dateFrom") dateFrom: String,
        @t_2("dateTo") dateTo: String,
    ): DiaryApiModel
}
