/*
 * Returns a fixed error message for bitmap rendering when invoked, so the text is built only when
 * needed.
 */
package app.core

internal object BitmapErrorLambda : Function0<Any> {
    override fun invoke(): Any {
        return "Error getting base64 for bitmap rendering"
    }
}
