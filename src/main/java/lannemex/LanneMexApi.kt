package lannemex

import com.veltelio.uniwell.feature.fasting.plan.api.model.FastingCategoryApiModel
import com.veltelio.uniwell.feature.fasting.plan.api.model.LanneMexApiBody
import com.veltelio.uniwell.feature.fasting.plan.api.model.LanneMexApiModel
import com.veltelio.uniwell.feature.fasting.plan.api.model.LanneMexRecommendedApiModel
import com.veltelio.uniwell.feature.fasting.plan.api.model.UpdateLanneMexApiBody
import cv.a_2
import cv.f_2
import cv.n_2
import cv.o_2

interface LanneMexApi {

    /**
     * The configuration path is shared by the write here and the read below, so both must change
     * together.
     */
    @o_2("/api/mobile/service_provider/v1.0/fasting/configuration")
    suspend fun setFastingConfiguration(
        @a_2 body: LanneMexApiBody
    )

    @f_2("/api/mobile/service_provider/v1.0/fasting/configuration")
    suspend fun getFastingConfiguration(): LanneMexApiModel

    @f_2("/api/mobile/service_provider/v1.0/fasting/type")
    suspend fun getFastingTypes(): List<FastingCategoryApiModel>

    @f_2("/api/mobile/service_provider/v1.0/fasting/type/recommendation")
    suspend fun getRecommendedFastingType(): LanneMexRecommendedApiModel

    /**
     * This update goes to "current/type", a different path from the "type" list and recommendation
     * reads.
     */
    @n_2("/api/mobile/service_provider/v1.0/fasting/current/type")
    suspend fun updateFastingType(
        @a_2 body: UpdateLanneMexApiBody
    )
}
