// Stand-in: the crash reporting SDK (not served by Maven Central); keeps the user id, custom keys,
// log lines and recorded exceptions of this process and writes them to the Android log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    var userId: String = ""
        private set

    val customKeys: MutableMap<String, String> = LinkedHashMap()
    val logs: MutableList<String> = ArrayList()
    val recordedExceptions: MutableList<Throwable> = ArrayList()

    @Synchronized
    fun log(message: String) {
        logs += message
        Log.d(TAG, message)
    }

    @Synchronized
    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    @Synchronized
    fun setUserId(identifier: String) {
        userId = identifier
    }

    @Synchronized
    fun recordException(throwable: Throwable) {
        recordedExceptions += throwable
        Log.w(TAG, "Recorded exception", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
