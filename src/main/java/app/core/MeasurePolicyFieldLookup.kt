/*
 * Finds the declared measurePolicy field on a reflected class and makes it accessible. It returns
 * null if the class is absent or the reflection throws.
 */
package app.core

import java.lang.reflect.Field

internal object MeasurePolicyFieldLookup : () -> Field? {
        override fun invoke(): Field? {
            val c = ReflectedClasses.measurePolicyOwnerClass ?: return null
            return try {
                val f = c.getDeclaredField("measurePolicy")
                f.isAccessible = true
                f
            } catch (_: Throwable) {
                null
            }
        }
    }
