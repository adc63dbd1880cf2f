package app.json.adapters

import com.veltelio.uniwell.data.api.models.learn.courses.GaldaRaApiModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A helper wrapper for Moshi to parse lists of [GaldaRaApiModel.AudioTimingsApiModel].
 */
class AudioTimingsAdapter(moshi: Moshi) {
    /**
     * Timings arrive as a JSON array, so the adapter is keyed on a List of the nested timings
     * model.
     */
    val timingsAdapter = moshi.adapter<List<GaldaRaApiModel.AudioTimingsApiModel>>(
        Types.newParameterizedType(List::class.java, GaldaRaApiModel.AudioTimingsApiModel::class.java)
    )
}
