package app.instrument

import org.json.JSONException
import org.json.JSONObject
import requests.Dispatcher
import requests.Response2

class InstrumentResponseCallback(
    private val instrumentData: InstrumentData
) : Dispatcher.DispatchCallback {

    /**
     * The stored report is deleted only on a response with no error and "success" true; otherwise
     * it is kept.
     */
    override fun onResponse(response: Response2) {
        var data: JSONObject?
        try {
            if (response.error == null) {
                data = response.json
                if (data?.getBoolean("success") == true) {
                    InstrumentReports.delete(instrumentData.key)
                }
            }
        } catch (jsonEx: JSONException) {
            return
        }
    }
}
