/*
 * Converts an API audio timing from seconds to milliseconds and keeps the slide id it belongs to.
 */
package app.learn.mapper2

import mapping.Mapper
import app.learn2.GaldaRa
import com.veltelio.uniwell.data.api.models.learn.courses.GaldaRaApiModel
import java.util.concurrent.TimeUnit

class AudioTimingMapper : Mapper<GaldaRaApiModel.AudioTimingsApiModel, GaldaRa.AudioTimings>() {
    override fun map(from: GaldaRaApiModel.AudioTimingsApiModel): GaldaRa.AudioTimings {
        // For example, 12 seconds becomes 12000 ms. TimeUnit saturates at Long.MAX_VALUE instead
        // of overflowing.
        return GaldaRa.AudioTimings(
            fromInMillis = TimeUnit.SECONDS.toMillis(from.fromInSeconds),
            toInMillis = TimeUnit.SECONDS.toMillis(from.toInSeconds),
            slideId = from.slideId,
        )
    }
}
