package app.crashreporting

import Aq.i_2
import Eq.y_2
import Eq.z_2
import Fq.d_2
import Fq.m_2
import android.util.Log
import logging.Logger

class CrashlyticsReporter : CrashReporter {

    override fun logEvent(message: String) {
        val core = i_2.a().a
        val currentTimeMillis = System.currentTimeMillis() - core.d
        val controller = core.g
        controller.e.a(y_2(controller, currentTimeMillis, message))
    }

    override fun setUserProperties(extra: Map<String, Any?>) {
        with(i_2.a()) {
            for ((key, value) in extra) {
                when (value) {
                    is String -> a.c(key, value)
                    is Boolean -> a.c(key, value.toString())
                    is Double -> a.c(key, value.toString())
                    is Float -> a.c(key, value.toString())
                    is Long -> a.c(key, value.toString())
                    is Int -> a.c(key, value.toString())
                    else -> Logger.w("can't setCustomKey for value = $value")
                }
            }
        }
    }

    override fun setUserId(id: String) {
        val userMetadata = i_2.a().a.g.d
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
        val crashlytics = i_2.a()
        if (e == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", null)
        } else {
            val controller = crashlytics.a.g
            val thread = Thread.currentThread()
            val currentTimeMillis = System.currentTimeMillis()
            controller.e.a(Eq.m_2(z_2(controller, currentTimeMillis, e, thread)))
        }
    }
}
