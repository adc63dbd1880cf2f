/*
 * Looks up getOuterCoordinator$ui_release on the class held in ReflectionCache.layoutNodeClass,
 * and yields null when that cached value is null.
 */
package app.core

import app.reflection.ReflectionHelper
import kotlin.jvm.internal.Lambda

object OuterCoordinatorFinder : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return ReflectionCache.layoutNodeClass.value?.let {
            ReflectionHelper.findMethod(it as Class<*>, "getOuterCoordinator\$ui_release")
        }
    }
}
