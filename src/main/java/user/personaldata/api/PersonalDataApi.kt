package user.personaldata.api

import com.veltelio.uniwell.feature.user.dataManagement.data.network.model.RequestPersonalDataFailureApiModel
import cv.o_2
import t8.d_2

interface PersonalDataApi {
    @o_2("/api/mobile/service_provider/v1.0/user/request-personal-data")
    suspend fun requestPersonalData(): d_2<Unit, RequestPersonalDataFailureApiModel>
}
