package app.crashreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import Eq.y_2
import Eq.z_2
import Fq.d_2
import Fq.m_2
import android.util.Log
import logging.Logger

class CrashlyticsReporter : CrashReporter {

    override fun logEvent(message: String) {
        val core = FirebaseCrashlytics.getInstance().core
        val currentTimeMillis = System.currentTimeMillis() - core.d
        val controller = core.g
        controller.e.a(y_2(controller, currentTimeMillis, message))
    }

    override fun setUserProperties(extra: Map<String, Any?>) {
        with(FirebaseCrashlytics.getInstance()) {
            for ((key, value) in extra) {
                when (value) {
                    is String -> core.setCustomKey(key, value)
                    is Boolean -> core.setCustomKey(key, value.toString())
                    is Double -> core.setCustomKey(key, value.toString())
                    is Float -> core.setCustomKey(key, value.toString())
                    is Long -> core.setCustomKey(key, value.toString())
                    is Int -> core.setCustomKey(key, value.toString())
                    else -> Logger.w("can't setCustomKey for value = $value")
                }
            }
        }
    }

    override fun setUserId(id: String) {
        val userMetadata = FirebaseCrashlytics.getInstance().core.g.d
        // Ids longer than 1024 characters are cut down
        val sanitizedId = d_2.a(1024, id)
        synchronized(userMetadata.g) {
            val currentId = userMetadata.g.reference
            if (sanitizedId == currentId) {
                return
            }
            userMetadata.g.set(sanitizedId, true)
        }
        userMetadata.b.a(m_2(userMetadata, 0))
    }

    override fun recordException(e: Throwable) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        if (e == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", null)
        } else {
            val controller = crashlytics.core.g
            val thread = Thread.currentThread()
            val currentTimeMillis = System.currentTimeMillis()
            controller.e.a(Eq.m_2(z_2(controller, currentTimeMillis, e, thread)))
        }
    }
}
