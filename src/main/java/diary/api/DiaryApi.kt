/*
 * Retrofit endpoint that fetches the diary for a date range given as the dateFrom and dateTo query
 * strings.
 */
package diary.api

import com.veltelio.uniwell.feature.diary.data.datasource.remote.api.model.DiaryApiModel

import retrofit2.http.GET
import retrofit2.http.Query

interface DiaryApi {

    @GET("/api/mobile/service_provider/v3.1/diary")
    suspend fun getDiary(
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
    ): DiaryApiModel
}
