/*
 * Looks up the declared field child on Modifier.Node and makes it accessible, returning null if
 * reflection fails.
 */
package app.core

import androidx.compose.ui.Modifier
import java.lang.reflect.Field

internal object ChildFieldAccessor : Function0<Field?> {

    override fun invoke(): Field? = runCatching {
        Modifier.Node::class.java
            .getDeclaredField("child")
            .apply { this.isAccessible = true }
    }.getOrNull()
}
