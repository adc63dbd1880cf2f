/*
 * Adds a helper that ignores the given property and simply invokes the supplier.
 */
package app.concurrency2

import kotlin.reflect.KProperty

fun <T : Any> Supplier<T>.callSupplier(
    p: KProperty<*>
): T = invoke()
