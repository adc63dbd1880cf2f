/*
 * Builds a one-argument function whose branch is fixed by kind: kind 0 fills a ButtonStyleBuilder
 * from the captured guidance, view and int array, and any other kind passes the three captured
 * callbacks and the given SpaceItemType to HomeContentScreenKt.g. The untyped fields are cast per
 * branch, so a mismatch with kind throws ClassCastException.
 */
package app.recipe.ui

import android.view.View
import app.ui.util2.toBitmap
import app.ui2.tint
import app.guidance.Guidance
import kj.ButtonStyleBuilder
import io.intercom.android.sdk.m5.home.data.SpaceItemType
import io.intercom.android.sdk.m5.home.ui.HomeContentScreenKt

// Several lambdas share this class; kind selects which body runs
class DispatchLambda(
    private val target: Any?,
    private val source: Any?,
    private val extra: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val res: Any?
        when (kind) {
            0 -> {
                val builder = p1 as ButtonStyleBuilder
                builder.setGuidance(target as Guidance)
                builder.padding = View.GONE
                builder.textAppearance = 2132018190
                val tmp = (source as View).toBitmap()
                // When the source view yields no bitmap, the builder's bitmap is set to null
                // instead of being tinted.
                builder.bitmap = if (tmp != null) tmp.tint() else null
                builder.location = extra as IntArray
                res = Unit
            }
            else -> {
                val flag = p1 as SpaceItemType
                res = HomeContentScreenKt.g(
                    target as Function0<Unit>,
                    source as Function0<Unit>,
                    extra as Function0<Unit>,
                    flag,
                )
            }
        }
        return res
    }
}
