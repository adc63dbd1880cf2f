/*
 * Acts on the Graph reply to an instrument report: only an error-free response whose JSON has
 * success true deletes the stored report by key. A missing success field throws JSONException,
 * which leaves the report kept.
 */
package app.instrument

import org.json.JSONException
import org.json.JSONObject
import com.facebook.GraphRequest
import com.facebook.GraphResponse

class InstrumentResponseCallback(
    private val instrumentData: InstrumentData
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        var data: JSONObject?
        try {
            if (response.error == null) {
                data = response.jsonObject
                if (data?.getBoolean("success") == true) {
                    InstrumentReports.delete(instrumentData.key)
                }
            }
        } catch (jsonEx: JSONException) {
            return
        }
    }
}
