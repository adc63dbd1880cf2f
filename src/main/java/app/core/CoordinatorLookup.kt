/*
 * When invoked, looks up getCoordinator$ui_release on Modifier.Node through
 * ReflectionHelper.findMethod and returns whatever that call gives.
 */
package app.core

import androidx.compose.ui.Modifier
import app.reflection.ReflectionHelper
import kotlin.jvm.internal.Lambda

object CoordinatorLookup : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return ReflectionHelper.findMethod(Modifier.Node::class.java, "getCoordinator\$ui_release")
    }
}
