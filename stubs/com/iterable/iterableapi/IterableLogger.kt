// Stand-in: Iterable SDK logger (the SDK is not served by Maven Central); writes to android.util.Log.
package com.iterable.iterableapi

import android.util.Log

object IterableLogger {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
