package app.core

import g0.Q_2
import java.io.Serializable
import u0.l1_2

/**
 * Key 0 expects data to be a Throwable; any other key expects a Q_2, and a mismatch throws
 * ClassCastException.
 */
internal class LifecycleCallbackMessage(private val key: Int, private val data: Serializable) : () -> Any {

    override fun invoke(): Any {
        return when(key) {
            0 -> {
                "Error registering activity lifecycle callbacks: ${data as Throwable}"
            }
            else -> {
                l1_2(data as Q_2)
            }
        }
    }
}
