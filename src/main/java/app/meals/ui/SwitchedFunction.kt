/*
 * A one-argument function whose behavior depends on kind. Kind 1 draws a stored outline into the
 * draw scope it receives, using a color read from handler.
 */
package app.meals.ui

import C0.E6_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import lists.NullValueFunction
import kotlin.Unit

class SwitchedFunction(
    val kind: Int,
    val target: Any?,
    val handler: Any?
) : Function1<Any?, Any?> {

    override fun invoke(payload: Any?): Any? {
        when (kind) {
            0 -> {
                val result = (payload as Number).toInt()
                val item = (handler as List<*>)[result]
                val context = target as NullResultFunctionB
                return null
            }
            1 -> {
                // In this branch payload is the DrawScope, target is the Outline and handler
                // supplies the color. Any other arrangement fails the casts.
                val writer = payload as DrawScope
                val t = handler as E6_2.c
                val color = t.a()
                val callback = target as Outline
                drawOutline(writer, callback, color)
                return Unit
            }
            else -> {
                val result = (payload as Number).toInt()
                val item = (handler as ArrayList<*>)[result]
                val context = target as NullValueFunction
                return null
            }
        }
    }
}
