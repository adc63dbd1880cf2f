/*
 * Lazily resolves a "drawLayer" entry on a class held elsewhere by passing that class, the name
 * and the Canvas class to F0.o1_2.a.
 */
package app.core

import androidx.compose.ui.graphics.Canvas
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object DrawLayerMethodLookup : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Returns null without calling F0.o1_2.a when the lazy class value is null.
     */
    override fun invoke(): Any? = (IncrementTrackCounterUseCase.lazyClass.value as Class<*>?)?.let {
        F0.o1_2.a(
            it,
            "drawLayer",
            Canvas::class.java,
        )
    }
}
