/*
 * Sends properties through IntercomPropertiesApi in one request body.
 */
package intercom.properties

import com.veltelio.uniwell.feature.intercom.properties.data.api.model.IntercomPropertiesBodyApiModel
import app.intercom.api.IntercomPropertiesApi

class IntercomPropertiesRepositoryImpl(
    private val api: IntercomPropertiesApi,
) : IntercomPropertiesRepository {

    override suspend fun updateProperties(properties: Map<String, Any?>) {
        // Values become strings via toString and nulls stay null, so 3 becomes "3" and true
        // becomes "true".
        val body = IntercomPropertiesBodyApiModel(properties.mapValues { it.value?.toString() })
        api.updateIntercomProperties(body)
    }
}
