// Stand-in: Firebase Performance Monitoring's OkHttp wrapper (not served by Maven Central). The call
// is enqueued as it is; no network metrics are recorded.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Callback

object FirebasePerfOkHttpClient {

    @JvmStatic
    fun enqueue(call: Call, callback: Callback) {
        call.enqueue(callback)
    }
}
