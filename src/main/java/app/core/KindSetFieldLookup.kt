/*
 * Finds the declared kindSet field of Modifier.Node by reflection and makes it accessible, or
 * returns null if the lookup throws.
 */
package app.core

import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object KindSetFieldLookup : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        runCatching { Modifier.Node::class.java.getDeclaredField("kindSet").apply { isAccessible = true } }.getOrNull()
}
