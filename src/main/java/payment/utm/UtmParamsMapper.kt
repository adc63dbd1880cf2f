package payment.utm

import mapping.Mapper

import fasting.model.LanneMexDetails

import com.veltelio.uniwell.feature.payment.registration.api.UtmParamsApiModel

class UtmParamsMapper : Mapper<LanneMexDetails, UtmParamsApiModel>() {
    /**
     * Copies the four fields one to one, so null values pass through unchanged.
     */
    override fun map(from: LanneMexDetails) = UtmParamsApiModel(
        id = from.id,
        source = from.source,
        medium = from.medium,
        campaign = from.campaign
    )
}
