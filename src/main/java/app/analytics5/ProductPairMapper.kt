/*
 * Copies the application's device id and ad id into a common event payload, passing both values
 * through unchanged.
 */
package app.analytics5

import app.model5.ApplicationInfo
import analytics.CommonEventData
import mapping.Mapper

/**
 * CommonEventData Mapper
 */
class ProductPairMapper : Mapper<ApplicationInfo, CommonEventData>() {
    override fun map(from: ApplicationInfo): CommonEventData = CommonEventData(
        deviceId = from.deviceId,
        idfa = from.adId,
    )
}
