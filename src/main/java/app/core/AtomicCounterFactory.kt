/*
 * Supplies a new AtomicInteger starting at 10 on each invoke.
 */
package app.core

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Lambda

object AtomicCounterFactory : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = AtomicInteger(10)
}
