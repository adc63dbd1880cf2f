// Stand-in: Firebase Performance Monitoring (not served by Maven Central). Traces are timed locally
// and kept in memory; nothing is uploaded.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {

    fun newTrace(name: String): Trace = Trace(name)

    companion object {
        private val shared by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = shared
    }
}
