package payment.utm

import mapping.Mapper

import fasting.model.LanneMexDetails

import com.veltelio.uniwell.feature.payment.registration.api.UtmParamsApiModel

class UtmParamsMapper : Mapper<LanneMexDetails, UtmParamsApiModel>() {
    /**
     * Copies the four fields one to one, so null values pass through unchanged; the holder keeps
     * id, source, medium and campaign in that order (see SharedPreferencesUtmStorage).
     */
    override fun map(from: LanneMexDetails) = UtmParamsApiModel(
        id = from.startTime,
        source = from.startDate,
        medium = from.endTime,
        campaign = from.endDate
    )
}
